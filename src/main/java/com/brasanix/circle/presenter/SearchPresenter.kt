/*
 * Sends a paged content search, 10 results per page, through the SearchUserRequest model, and
 * SearchUserSubscriber reports back to the view through accessView.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.SearchUserRequest
import com.brasanix.circle.view.CircleSearchView
import com.brasanix.tools.params.MapBuilder

class SearchPresenter:BasePresenter<SearchUserRequest,CircleSearchView>() {
    // Lets the subscribers reach the attached view
    fun accessView() = mView

    fun searchPosts(page:Int,content:String){
        val param = MapBuilder.buildMap("page",page,
                "limit",10,
                "content",content) as HashMap<String, Any>
        toSubscribe(mModel?.getSearchUserList(param), SearchUserSubscriber(this))
    }
}
