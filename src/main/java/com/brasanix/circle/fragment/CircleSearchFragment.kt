/*
 * Search screen whose presenter is set up by type, mode and content, and whose adapter gets the
 * same keyword. newInstance stores type and the refresh and load-more flags in the arguments, and
 * initView hands type to the presenter before the base setup runs. showState switches between the
 * history view and the results.
 */
package com.brasanix.circle.fragment

import android.os.Bundle
import android.view.View
import com.brasanix.tools.util.DensityUtils
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleSearchFragmentAdapter
import com.brasanix.circle.middleUI.CircleListBaseFragment
import com.brasanix.circle.model.ContentListRepository
import com.brasanix.circle.presenter.ContentListPresenter
import com.brasanix.circle.view.ContentListView
import kotlinx.android.synthetic.main.fragment_circle_search.*

class CircleSearchFragment :
    CircleListBaseFragment<ContentListRepository, ContentListView, ContentListPresenter, Any>(),
    ContentListView {

    companion object {
        fun newInstance(type: Int, isRefresh: Boolean = false, isLoadMore: Boolean = true): CircleSearchFragment {
            return CircleSearchFragment().apply {
                arguments = Bundle().apply {
                    this.putInt("type", type)
                    this.putBoolean("is_refresh", isRefresh)
                    this.putBoolean("is_loadmore", isLoadMore)
                }
            }

        }

    }

    var type: Int? = null
        private set

    // 为 1 时显示搜索历史
    var showState = 1
        set(value) {
            if (value == 1) {
                history.visibility = View.VISIBLE
            } else {
                history.visibility = View.GONE
            }
            mPresenter?.mode = value
            // field still holds the old value here because it is assigned last. resetData runs
            // only on a real change, but onRefresh(true) runs on every set.
            if (field != value) {
                resetData()
            }
            onRefresh(true)
            field = value
        }

    private var clearClickListener = DeleteHistoryClickListener(this)

    override fun updateHistoryView() {
    }

    override fun initView() {
        // getInt gives 0 for a missing key, so type is null only without a bundle. It is set
        // before super.initView, and createAdapter reads it.
        type = arguments?.getInt("type")
        mPresenter?.dataType = type
        super.initView()
        //设置清除历史搜索
        delete.setOnClickListener(clearClickListener)

    }

    override fun getLineSpacing(): Int {
        return DensityUtils.dp2px(context, 10f)
    }

    override fun stopRefresh() {
        onRefresh(false)
    }

    override fun getLayoutUI(): Int {
        // Asks the presenter to refresh as a side effect of the layout lookup.
        mPresenter?.refresh()
        return R.layout.fragment_circle_search
    }

    override fun createAdapter(): CircleSearchFragmentAdapter {
        return CircleSearchFragmentAdapter(
            type,
            CircleSearchItemListener(
                this@CircleSearchFragment
            )
        )
    }


    // Stores the query in the presenter and the adapter keyword, then redraws the rows; no request
    // is made here.
    fun search(content:String) {
        mPresenter?.content = content
        (adapter as CircleSearchFragmentAdapter).keyword = content
        adapter?.notifyDataSetChanged()
    }

    fun isCurrentContent(content: String):Boolean{
        mPresenter
        // Returns false without a presenter, since content is non-null.
        return content == mPresenter?.content
    }

}
