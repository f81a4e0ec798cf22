/*
 * Loads a category list through the presenter and turns it into tabs of a
 * VerticalTabFragmentsView. prepareData requests the list and shows loading. onSortLoaded either
 * shows an empty state for a missing or empty list, or builds the tabs and shows content. Two
 * fixed tabs come first: "推荐", which is selected and uses pageType "recommended", and "热门", which
 * uses pageType "hot", both with an empty tag. Then comes one "common" tab per category, in server
 * order, carrying its id as the tag.
 */
package com.brasanix.circle.fragment

import android.os.Bundle
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.bean.SortBean
import com.brasanix.circle.R
import com.brasanix.circle.model.SortRepository
import com.brasanix.circle.presenter.SortPresenter
import com.brasanix.circle.view.SortView
import com.brasanix.customviews.VerticalTabFragmentsView
import com.brasanix.customviews.bean.VerticalTabFragmentsBean

/**
 * 功能：发现圈子
 */
class FoundCircleFragment: CircleBaseFragment<SortRepository, SortView, SortPresenter>(),
        SortView {
    override fun getLayoutUI(): Int {
        return R.layout.fragment_found_circle
    }

    override fun prepareData() {
        mPresenter?.loadSortList()
        showLoading()
    }

    override fun onSortLoaded(result: SortBean?) {
        // A null result builds no tabs, yet showSuccess below still runs.
        result?.let {
            val resultList = it.result
            if (resultList == null || resultList.size <= 0) {
                showEmpty("暂无内容哦", R.drawable.empty_content)
                // Returning here skips showSuccess, so the empty state stays visible.
                return
            }
            addTabs(resultList)
        }
        showSuccess()
    }

    private fun addTabs(result: ArrayList<SortBean.ResultBean>) {
        val beans = ArrayList<VerticalTabFragmentsBean>()
        val commonLabel = VerticalTabFragmentsBean().apply {
            // Only this first tab is marked selected.
            isSelected = true
            name = "推荐"
            type = 0
            bundle = Bundle().apply {
                putString("pageType", "recommended")
                putString("tag", "")
            }
        }
        beans.add(commonLabel)

        val commonHot = VerticalTabFragmentsBean().apply {
            name = "热门"
            type = 0
            bundle = Bundle().apply {
                putString("pageType", "hot")
                putString("tag", "")
            }
        }
        beans.add(commonHot)

        for (resultBean in result) {
            val vertical = VerticalTabFragmentsBean().apply {
                name = resultBean.categoryName
                type = 0
                bundle = Bundle().apply {
                    putString("pageType", "common")
                    // The category id is stored as a string under "tag" in the tab's bundle.
                    putString("tag", resultBean.id.toString())
                }
            }
            beans.add(vertical)
        }
        view!!.findViewById<VerticalTabFragmentsView>(R.id.contentRoot).setData(beans, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
