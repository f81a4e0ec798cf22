/*
 * Submits a prepared post parameter map through savePost. The SavePostBean stays with the
 * observer, which fills in the saved note ID on success.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.bean.SavePostBean
import com.brasanix.circle.model.ArticleIntegralRepository
import com.brasanix.circle.view.SavePostView

class SavePostPresenter : BasePresenter<ArticleIntegralRepository, SavePostView>() {

    fun savePost(map: Map<String, Any>, saveBean: SavePostBean) {
        toSubscribe(mModel?.savePost(map), SavePostObserver(this, saveBean))
    }

}
