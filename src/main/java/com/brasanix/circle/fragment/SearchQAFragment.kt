/*
 * Keyword search list of questions built on the shared circle list base. Each content update puts
 * the text on the adapter and into the presenter's keyword, then forces a refresh. The factory
 * packs the refresh and load-more flags into the arguments.
 */
package com.brasanix.circle.fragment

import android.os.Bundle
import com.brasanix.circle.R
import com.brasanix.circle.adapter.SearchQAAdapter
import com.brasanix.circle.bean.QuestionBean
import com.brasanix.circle.middleUI.CircleListBaseFragment
import com.brasanix.circle.middleUI.list.ListBaseAdapter
import com.brasanix.circle.model.QuestionListRepository
import com.brasanix.circle.presenter.KeywordListPresenter
import com.brasanix.circle.view.SearchQAView

class SearchQAFragment : CircleListBaseFragment<QuestionListRepository, SearchQAView, KeywordListPresenter, QuestionBean>(), SearchQAView {

    override fun getLayoutUI(): Int {
        // A refresh is requested while the layout id is being fetched, so loading starts before
        // the view is built; with no presenter yet, nothing is requested.
        mPresenter?.refresh()
        return R.layout.fragment_circle_list
    }

    /**
     * 创建一个列表项目适配器
     */
    override fun createAdapter(): ListBaseAdapter<QuestionBean, *> {
        return SearchQAAdapter()
    }

    override fun onReload() {

    }

    override fun onContentUpdated(content: String) {
        (adapter as SearchQAAdapter).searchString = content
        mPresenter?.keyword = content
        onRefresh(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object SearchQAFactory {
        /**
         * Defaults leave pull-to-refresh off and load-more on, under the same "is_refresh" and
         * "is_loadmore" keys that the list base reads.
         */
        fun newInstance(isRefresh: Boolean = false, isLoadMore: Boolean = true): SearchQAFragment {
            val args = Bundle()
            args.putBoolean("is_refresh", isRefresh)
            args.putBoolean("is_loadmore", isLoadMore)
            val fragment = SearchQAFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
