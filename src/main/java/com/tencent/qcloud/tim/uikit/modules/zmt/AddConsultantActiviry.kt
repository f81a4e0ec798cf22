/*
 * Lets the user enter a code in etWxCode and submit it, with the stored user ID, through the
 * presenter. Typing updates isContent and restyles btnOk. A click sends the request only when
 * there is text and a saved user ID, and it shows the loading dialog first. Each presenter
 * callback then closes that dialog. On success the screen saves a flag, returns result code 2 and
 * finishes; on error it shows the message and stays open.
 */
package com.tencent.qcloud.tim.uikit.modules.zmt

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.gyf.barlibrary.ImmersionBar
import com.miteria.common.utils.showToast
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.model.WxConsultantModel
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.prensenter.AddConstultantPresenter
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.view.AddConsultantViewI
import kotlinx.android.synthetic.main.activity_consultant_add.*

class AddConsultantActiviry :
    ZmtMvpActivity<WxConsultantModel, AddConsultantViewI, AddConstultantPresenter>(),
    AddConsultantViewI {
    // True while etWxCode holds text. The text watcher sets it; initBtnColor and the click guard
    // read it.
    var isContent = false
    // Built in initLoaddingDialog and null until then, which is why every use is a safe call.
    var tDialog: TDialog? = null
    override fun getTitleBarView(): TitleBar? = titleBar
    override fun getLoadSirView(): Any? = null
    override fun getLayoutUI(): Int = R.layout.activity_consultant_add
    override fun initData() {

    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        // A missing extra becomes an empty string, and then neither branch below changes btnOk's
        // text.
        var status = intent.getStringExtra("status") ?: ""
        initTitleBar("绑定其他私人顾问")
        titleBar.setTitleColor(resources.getColor(R.color.color_333333))
        titleBar.setTitleSize(17f)
        // This runs before the watcher is attached, so the button starts in the empty style
        // because isContent begins false.
        initBtnColor()
        initContent()
        // This must run before any click, or tDialog?.show() would do nothing.
        initLoaddingDialog()
        if (status == "update") {
            btnOk.text = "匹配并绑定"
        } else if (status == "add") {
            btnOk.text = "匹配并绑定"
        }

        btnOk.setOnClickListener {
            // An empty-input click is ignored without a message; the grey style is the only hint.
            if (!isContent) return@setOnClickListener
            val uid = AppPrefs.getString("userID")
            // With no stored user ID, nothing is sent and no dialog appears.
            if (uid.isEmpty()) return@setOnClickListener
            // The dialog is shown before the request so that either presenter callback can dismiss
            // it.
            tDialog?.show()
            mPresenter?.saveConsultant(etWxCode.text.toString(), uid)
        }
    }

    fun initContent() {
        etWxCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any character counts as content, so a single space enables submit.
                if (s.toString().length > 0) {
                    isContent = true
                    initBtnColor()
                } else {
                    isContent = false
                    initBtnColor()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

        })
    }

    // Only changes the look; the click is actually blocked by the isContent check in the listener.
    fun initBtnColor() {
        if (isContent) {
            btnOk.setBackground(resources?.getDrawable(R.drawable.bg_20cba1_r50))
            btnOk.setTextColor(resources.getColor(R.color.white))
        } else {
            btnOk.setBackground(resources.getDrawable(R.drawable.bg_f4f4f4_r50))
            btnOk.setTextColor(resources.getColor(R.color.color_999999))

        }
    }

    private fun initLoaddingDialog() {
        val loddingTag = "loadingDialog"
        // The dialog is not cancelable, so only the presenter callbacks close it. Its width and
        // height are converted from dp to pixels.
        val builder = TDialog.Builder(supportFragmentManager)
            .setLayout(R.layout.loading_dialog)
            .setBindView { iViewHolder ->
                iViewHolder.setText(R.id.tvContent, "正在提交")
            }
            .setTag(loddingTag)
            .setDimAmount(this, 1f)
            .setGravity(Gravity.CENTER)
            .setCancelable(false)
            .setWidth(DensityUtils.dp2px(this, 100f))
            .setHeight(DensityUtils.dp2px(this, 200f))
        tDialog = builder.build()
    }

    override fun addConsultantSuccess() {
        showToast(this, "添加成功")
        AppPrefs.putString("is_bind_wx", "true")
        tDialog?.dismiss()
        // Result code 2 tells the launching activity, in onActivityResult, that binding succeeded.
        setResult(2)
        finish()
    }

    // The screen stays open after an error, so the user can edit the code and retry.
    override fun consultantError(errMsg: String) {
        tDialog?.dismiss()
        showToast(this, errMsg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ImmersionBar setup made in initView.
        ImmersionBar.with(this)
            .destroy()
    }
}
