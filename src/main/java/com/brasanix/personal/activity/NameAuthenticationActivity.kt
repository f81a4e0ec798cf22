/*
 * Collects the name and id card number for IdCardAuthPresenter; the submit listener does the
 * sending, and a successful answer moves on to the success page. The id field gets two filters:
 * the character filter built with this activity, then an 18-character cap.
 */
package com.brasanix.personal.activity

import android.text.InputFilter
import android.widget.EditText
import android.widget.TextView
import com.brasanix.personal.R
import com.brasanix.personal.model.FollowRepository
import com.brasanix.personal.mvp.view.IdCardView
import com.brasanix.personal.presenter.IdCardAuthPresenter
import com.brasanix.tools.util.ToastUtils
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.utils.ViewUtils
import com.google.gson.JsonObject

/**
 * 实名认证: the real name and id card number that opening a live room needs.
 */
class NameAuthenticationActivity : ZmtMvpActivity<FollowRepository, IdCardView, IdCardAuthPresenter>(), IdCardView {

    /** The characters an id card number may hold; X only as the last of 18. */
    val idCardChars = "0123456789xX"

    override fun getTitleBarView(): TitleBar? = findViewById(R.id.titleBar)

    override fun getLoadSirView(): Any? = null

    override fun getLayoutUI(): Int = R.layout.activity_name_authentication

    override fun initData() {
    }

    override fun initView() {
        initTitleBar("实名认证")
        // Filters run in array order, so the length cap sees only what IdCardInputFilter let
        // through.
        findViewById<EditText>(R.id.et_id_card).filters = arrayOf(IdCardInputFilter(this), InputFilter.LengthFilter(18))
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(NameAuthSubmitListener(this))
    }

    override fun showIdCardAuth(result: JsonObject) {
        // Finishes after starting the next page, so going back from it skips this form.
        ViewUtils.createIntentBuilder(this, ApplySuccessActivity::class.java).start()
        finish()
    }

    override fun onError(error: String) {
        ToastUtils.showToast(error)
    }

    companion object {
        /**
         * Lets the listeners in this package reach the presenter; it may be null, as the field is.
         */
        fun presenterOf(activity: NameAuthenticationActivity): IdCardAuthPresenter? = activity.mPresenter
    }
}
