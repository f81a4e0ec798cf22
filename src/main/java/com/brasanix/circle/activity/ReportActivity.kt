/*
 * Report screen for a topic: the user picks one of nine listed reasons and submits. Taps on all
 * reason views and the submit button share one ReportClickListener, and edits to the other-reason
 * field go to ReportOtherTextWatcher. initData starts the submit button disabled, and
 * onReasonSelected enables it. submitReport disables it again while the presenter's request runs,
 * and the success or failure callback turns it back on.
 */
package com.brasanix.circle.activity

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fensato.www.custom.TitleBar
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.model.NoticeRepository
import com.brasanix.circle.presenter.ReportPresenter
import com.brasanix.circle.view.ReportView
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.activity_report_p.*

@Route(path = "/circle/report")
class ReportActivity : CircleBaseActivity<NoticeRepository, ReportView, ReportPresenter>(), ReportView {

    // -1 means no reason has been chosen yet; onReasonSelected stores the chosen index.
    var selectedPosition = -1

    private val clickListener = ReportClickListener(this)

    // Both strings are passed unchanged to the presenter on submit; otherReason is cleared
    // whenever a listed reason is picked.
    var otherReason = ""
    var reportContent = ""

    override fun getLayoutUI(): Int = R.layout.activity_report_p

    override fun initView() {
        initTitleBar("举报")
        setClick()
    }

    // Greys out and disables submit so nothing can be sent before a reason is selected.
    override fun initData() {
        releaseReport.isClickable = false
        releaseReport.setBackgroundResource(R.drawable.cornors_f4f4f4_solid25)
    }

    private fun setClick() {
        reportOne.setOnClickListener(clickListener)
        reportTwo.setOnClickListener(clickListener)
        reportThree.setOnClickListener(clickListener)
        reportFour.setOnClickListener(clickListener)
        reportFive.setOnClickListener(clickListener)
        reportSix.setOnClickListener(clickListener)
        reportSeven.setOnClickListener(clickListener)
        reportEight.setOnClickListener(clickListener)
        reportNine.setOnClickListener(clickListener)
        releaseReport.setOnClickListener(clickListener)
        other.addTextChangedListener(ReportOtherTextWatcher(this))
    }

    override fun getLoadSirView(): Any? = slContent

    override fun getTitleBarView(): TitleBar? = titleBar

    // Picking a listed reason hides the free-text area, clears any typed other reason and switches
    // submit to its active style.
    fun onReasonSelected(position: Int) {
        selectedPosition = position
        otherRl.visibility = View.GONE
        releaseReport.isClickable = true
        releaseReport.setBackgroundResource(R.drawable.cornors_main_stroke22)
        otherReason = ""
    }

    fun submitReport() {
        // Disabled first so repeated taps cannot send duplicate reports while the request is
        // pending.
        releaseReport.isClickable = false
        // topic_id and author_user_id come from the launching intent; a missing extra is passed as
        // null.
        mPresenter?.reportNote(intent.getStringExtra("topic_id"), intent.getStringExtra("author_user_id"), otherReason, reportContent)
    }

    override fun onReportFailed() {
        // Re-enabling lets the user retry after a failed request.
        releaseReport?.isClickable = true
    }

    override fun onReportSuccess(t: com.google.gson.JsonObject) {
        ToastUtils.showToast("举报成功")
        releaseReport?.isClickable = true
        finish()
    }

    override fun getTrackName(context: Context): String = context.getString(R.string.Reportpostpage)

    companion object
}
