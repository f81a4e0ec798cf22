/*
 * Edits a single value for the settings screen: the caller passes a "type" and the current value
 * as "title", and the text comes back with that type under result code 200 when the user goes
 * back. Type "1" limits input to four characters. isContent records whether the field has text and
 * sets the confirm button's look through initBtnColor. The text watcher calls initBtnColor after
 * every change.
 */
package com.brasanix.circle.activity

import com.miteria.common.baseUI.BaseView
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.gyf.barlibrary.ImmersionBar
import com.brasanix.circle.R
import com.brasanix.circle.view.SettingEditView
import kotlinx.android.synthetic.main.activity_circle_settingedit.*

class CircleSettingEditActivity : ZmtMvpActivity<BaseModel<*>, SettingEditView, BasePresenter<BaseModel<*>, SettingEditView>>(), SettingEditView {


    var mType = ""
    var isContent = false
    override fun getLayoutUI(): Int {
        return R.layout.activity_circle_settingedit
    }

    override fun initData() {
    }

    override fun getTitleBarView(): TitleBar? {
        return findViewById(R.id.titleBar)
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun initView() {

        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()

        var title = intent.getStringExtra("title") ?: ""
        mType = intent.getStringExtra("type") ?: ""
        // A prefilled value shows the clear button and is drawn larger and bold; with no value the
        // clear button is hidden.
        if (title.isNotEmpty() && title.isNotEmpty()) {
            isContent = true
            etTitle.setText(title)
            ivClose.visibility = View.VISIBLE
            etTitle.textSize = 20.0f
            etTitle.paint.isFakeBoldText = true
        } else {
            ivClose.visibility = View.GONE
        }
        when (mType) {
            "0" -> {
                initTitleBar("")
                etTitle.hint = ""
            }
            "1" -> {
                initTitleBar("")
                etTitle.hint = ""
                // Only type "1" gets this four-character limit; type "0" accepts any length.
                etTitle.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            }
        }

        initBtnColor()
        initContent()

        btnOk.setOnClickListener(SubmitClickListener(this))
        ivClose.setOnClickListener(ClearClickListener(this))
    }

    private fun initContent() {
        etTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty or null text turns isContent off, so clearing the field switches the
                // button back to its muted style.
                isContent = !s.isNullOrEmpty()
                initBtnColor()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    fun initBtnColor() {
        // Content gives the filled background with white text; no content gives the muted
        // background with grey text.
        if (isContent) {
            btnOk.background = resources?.getDrawable(R.drawable.bg_20cba1_r50)
            btnOk.setTextColor(resources.getColor(R.color.white))
        } else {
            btnOk.background = resources.getDrawable(R.drawable.bg_f4f4f4_r50)
            btnOk.setTextColor(resources.getColor(R.color.color_999999))
        }
    }

    // Back always returns result 200 with the current text, even when it is empty;
    // CircleSettingActivity ignores an empty number.
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("type", mType)
        intent.putExtra("number", etTitle.text.toString())
        setResult(200, intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.with(this).destroy()
    }

    override fun getTrackName(context: Context): String {
        // Any type other than "1", including "0" and an empty type, reports the integral limit
        // page.
        return when (mType) {
            "1" -> context.getString(R.string.LimitOrderPage)
            else -> context.getString(R.string.LimitIntegralPage)
        }
    }


}
