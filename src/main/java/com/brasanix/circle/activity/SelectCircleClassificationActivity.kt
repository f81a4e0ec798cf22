/*
 * Shows the interest categories a circle can be filed under, laid out as a flow of tags. initData
 * reads the current classification from the launching intent and asks the presenter for interest
 * info. The presenter answers through showInterestInfo or showError. A successful reply clears the
 * loading state and hands the result list to InterestTagAdapter on the TagFlowLayout. A failure
 * shows the network state, with the server's message when one is given.
 */
package com.brasanix.circle.activity

import android.content.Context
import android.text.TextUtils
import android.widget.FrameLayout
import com.fensato.www.custom.TitleBar
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.QueryInterestInfoToCommunityBean
import com.brasanix.circle.model.InterestCommunityRepository
import com.brasanix.circle.presenter.InterestInfoPresenter
import com.brasanix.circle.view.CircleClassificationView
import com.brasanix.tools.util.ScreenUtils
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * des:选择圈子分类界面
 */
class SelectCircleClassificationActivity : CircleBaseActivity<InterestCommunityRepository,
        CircleClassificationView, InterestInfoPresenter>(), CircleClassificationView {

    companion object {
    }

    /**
     * Holds the value passed in under the "circle_classification" extra; it starts empty and is
     * overwritten in initData before the data request goes out.
     */
    var circleClassification: String = ""

    override fun getLayoutUI() = R.layout.activity_select_circle_classification

    override fun getLoadSirView() = findViewById<FrameLayout>(R.id.llContent)

    override fun getTitleBarView() = findViewById<TitleBar>(R.id.titleBar)

    override fun initView() {
        initTitleBar("选择圈子分类")
    }

    override fun initData() {
        circleClassification = intent.getStringExtra("circle_classification")
        mPresenter?.loadInterestInfo()
    }

    private fun setupTags(context: Context, beans: List<QueryInterestInfoToCommunityBean.ResultBean>) {
        // Tag gaps are converted from dp to pixels so they look the same on any screen density:
        // 10dp horizontally and 15dp vertically.
        val horizontalSpace = ScreenUtils.dp2px(context, 10f)
        val verticalSpace = ScreenUtils.dp2px(context, 15f)
        val selectLableFlowLayout = findViewById<TagFlowLayout>(R.id.selectLableFlowLayout)
        selectLableFlowLayout.adapter = InterestTagAdapter(this, context, verticalSpace, horizontalSpace, beans, beans)
    }

    override fun showError(t: Throwable) {
        // Only a ServerResponseException with a non-empty message shows that text with the
        // empty_dynamic image; any other error, or a server error without a message, falls back to
        // the default network view.
        if (t is ServerResponseException) {
            if (!TextUtils.isEmpty(t.message)) {
                t.message?.let { showNetWork(it, R.drawable.empty_dynamic) }
            } else {
                showNetWork()
            }
        } else {
            showNetWork()
        }
    }

    override fun showInterestInfo(t: QueryInterestInfoToCommunityBean?) {
        showSuccess()
        // A null reply still clears the loading state but leaves the tag layout without an
        // adapter.
        if (t != null) {
            setupTags(this, t.result)
        }
    }
}
