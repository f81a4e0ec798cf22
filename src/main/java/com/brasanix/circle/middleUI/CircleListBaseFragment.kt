/*
 * Base for circle list fragments that adds only an empty onContentUpdated hook to
 * ListBaseFragment; the repository, view and presenter types all share the item type S.
 */
package com.brasanix.circle.middleUI

import com.brasanix.circle.middleUI.list.BasePageListRepository
import com.brasanix.circle.middleUI.list.ListBaseFragment
import com.brasanix.circle.middleUI.list.ListPresenter
import com.brasanix.circle.middleUI.list.PageListView

/**
 * desc   : 圈子列表基类
 */
abstract class CircleListBaseFragment<M : BasePageListRepository<*, S>, V : PageListView<S>, P : ListPresenter<M, V, S>, S>: ListBaseFragment<M,V,P,S>(){
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * No-op by default; open for subclasses.
     */
    open fun onContentUpdated(content:String){}


    companion object {
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
