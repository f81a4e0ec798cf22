/*
 * Lets the user pick one of three content-permission options for a circle and returns the choice
 * to the caller. The current choice arrives as the int extra "value" and is stored in
 * selectedValue, which createItems turns into the checked flags of the three rows. Pressing back
 * always finishes with RESULT_OK and returns selectedValue under the same "value" key. The status
 * bar styling set up in initView is released in onDestroy.
 */
package com.brasanix.circle.activity

import com.miteria.common.baseUI.BaseView
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.gyf.barlibrary.ImmersionBar
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CheckAdapter
import com.brasanix.circle.bean.SettingCheckBean
import com.brasanix.circle.view.PermissionSettingView
import kotlinx.android.synthetic.main.activity_circle_permission_setting.*

class CirclePermissionSettingActivity : ZmtMvpActivity<BaseModel<*>, PermissionSettingView, BasePresenter<BaseModel<*>, PermissionSettingView>>(), PermissionSettingView {
    override fun getLayoutUI(): Int {
        return R.layout.activity_circle_permission_setting
    }


    private var items: List<SettingCheckBean>? = null
    // Index of the chosen option, 0 to 2 in the order built by createItems; it is public, so code
    // outside the class can read and change it.
    var selectedValue = 0
    private var adapter = CheckAdapter()
    // Exposes the private adapter to code outside this class.
    public fun getMAdapter(): CheckAdapter = adapter
    override fun initData() {
        // Relies on selectedValue already holding the intent value from initView; otherwise the
        // row for the default 0 would be checked.
        items = createItems()
        adapter.setNewData(items)
    }

    override fun getTitleBarView(): TitleBar {
        return titleBar
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun initView() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            fitsSystemWindows(true)
        }.init()
        selectedValue = intent.getIntExtra("value", 0)
        initTitleBar("内容权限设置")
        titleBarV?.setLeftClickListener(CirclePermissionBackListener(this))
        rlContent.apply {
            layoutManager = LinearLayoutManager(this@CirclePermissionSettingActivity)
            adapter = this@CirclePermissionSettingActivity.adapter
        }
        adapter.setOnItemClickListener(PermissionItemClickListener(this))
    }

    override fun onBackPressed() {
        // The result is set even when nothing changed, so the caller always gets a value, which is
        // 0 if the extra was missing.
        var intent = Intent()
        intent.putExtra("value", selectedValue)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    fun createItems(): List<SettingCheckBean> {
        var items = arrayListOf<SettingCheckBean>()
        // Exactly one row is checked when selectedValue is 0, 1 or 2; any other value leaves all
        // three unchecked.
        items.add(SettingCheckBean("不设置任何限制", selectedValue == 0, false, "", false))
        items.add(SettingCheckBean("未入圈仅浏览", selectedValue == 1, false, "", false))
        items.add(SettingCheckBean("未入圈仅浏览一页", selectedValue == 2, false, "", false))
        return items
    }

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.with(this).destroy()
    }

    override fun getTrackName(context: Context): String {
        return context.getString(R.string.LimitContentPage)
    }
}
