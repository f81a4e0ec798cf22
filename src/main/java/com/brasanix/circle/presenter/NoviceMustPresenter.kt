/*
 * Requests novice categories from CategoryModel for the given modelFlag. The result goes to a
 * CategorySelectObserver bound to this presenter.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CategoryModel
import com.brasanix.circle.view.CategoryView

/**
 * @description 话题类别
 */
class NoviceMustPresenter : BasePresenter<CategoryModel, CategoryView>() {

    fun loadNoviceCategories(modelFlag:String) {
        toSubscribe(mModel?.getNoviceCategories(modelFlag),CategorySelectObserver(this))
    }

}
