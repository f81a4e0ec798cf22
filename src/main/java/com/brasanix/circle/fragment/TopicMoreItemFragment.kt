/*
 * Shows a paged list of topics whose behaviour depends on a mode and two flags passed in the
 * fragment arguments. newInstance stores them in a Bundle, and initView reads them back and copies
 * them onto the presenter before the base list setup runs. setMode pushes the mode to both
 * presenter and model. In mode 1 a history view is shown and load-more is switched off after each
 * page.
 */
package com.brasanix.circle.fragment

import android.os.Bundle
import android.view.View
import com.brasanix.circle.R
import com.brasanix.circle.activity.TopicSquareActivity
import com.brasanix.circle.adapter.TopicAdapter
import com.brasanix.circle.bean.PageListBaseBean
import com.brasanix.circle.bean.TopicBean
import com.brasanix.circle.middleUI.CircleListBaseFragment
import com.brasanix.circle.middleUI.list.ListBaseAdapter
import com.brasanix.circle.model.TopicPageRequest
import com.brasanix.circle.presenter.TopicMoreItemPresenter
import com.brasanix.circle.view.StatusView
import kotlinx.android.synthetic.main.fragment_circle_search.*

class TopicMoreItemFragment : CircleListBaseFragment<TopicPageRequest, StatusView, TopicMoreItemPresenter, TopicBean>(), StatusView {

    companion object {
        /**
         * mode goes under "mode", selected under TopicSquareActivity.key and isCreateTop under
         * "isCreate", the same keys initView and createAdapter read.
         */
        fun newInstance(mode: Int, selected: Boolean, isCreateTop: Boolean): TopicMoreItemFragment {
            val bundle = Bundle()
            bundle.putBoolean(TopicSquareActivity.key, selected)
            bundle.putBoolean("isCreate", isCreateTop)
            bundle.putInt("mode", mode)
            val topicListFragment = TopicMoreItemFragment()
            topicListFragment.arguments = bundle
            return topicListFragment
        }
    }

    private var mode: Int = 0
    private var selected = false
    private var isCreate: Boolean = false


    override fun getLayoutUI(): Int {
        // Every layout request clears the presenter's state first.
        mPresenter?.reset()
        return R.layout.fragment_circle_search
    }

    private var deleteClickListener: DeleteRecordClickListener = DeleteRecordClickListener(this)

    fun getMode(): Int {
        return mode
    }

    fun setMode(value: Int) {
        if (value == 1) {
            history.visibility = View.VISIBLE
        } else {
            history.visibility = View.GONE
        }


        mPresenter?.listMode = value
        mModel?.setPageType(value)
        // Both checks see the previous mode, because mode is assigned only at the end. Data is
        // cleared only on an actual change, and a reload runs only when the previous mode was
        // nonzero, so the first call from initView (mode still 0) loads nothing here.
        if (mode != value) {
            resetData()
        }
        if (mode != 0) {

            onRefresh(true)
        }

        mode = value
    }

    override fun initView() {
        setMode(arguments!!.getInt("mode", 0))
        selected = arguments!!.getBoolean(TopicSquareActivity.key, false)
        isCreate = arguments!!.getBoolean("isCreate", true)
        mPresenter?.refreshing = selected
        mPresenter?.hot = isCreate
        // Bundle.getInt gives 0 when no categoryId key is present.
        mPresenter?.categoryId = arguments!!.getInt("categoryId")
        super.initView()
        delete.setOnClickListener(deleteClickListener)
    }

    fun search(content: String) {
        // Only stores the query; nothing reloads until the next refresh.
        mPresenter?.topicName = content
    }

    override fun createAdapter(): ListBaseAdapter<TopicBean, *> {
        // Read again here, defaulting to true when the key is missing.
        isCreate = arguments!!.getBoolean("isCreate", true)
        return TopicAdapter(selected, true, isCreate)
    }


    override fun onEmptyClick() {

    }

    fun onLoadMore() {
        // 加载更多的
        onRefresh(false)
    }


    override fun onPageLoaded(page: Int, t: PageListBaseBean<TopicBean>?) {
        super.onPageLoaded(page, t)
        if (mode == 1) {
            swipeRefreshView?.setEnableLoadMore(false)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
