/*
 * Lets the user pick one of four joining rules for a circle and returns the choice to the caller
 * on leaving. The incoming "value" and "number" extras choose the checked row and its number. The
 * last two rows need a number, which is typed in CircleSettingEditActivity and comes back through
 * onActivityResult. selectedIndex tracks the checked row, and pendingIndex remembers which numeric
 * row opened the editor. onBackPressed packs the index into the result and, for numeric rows, the
 * number as an Int.
 */
package com.brasanix.circle.activity

import com.miteria.common.baseUI.BaseView
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.gyf.barlibrary.ImmersionBar
import com.miteria.common.utils.LogUtils
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CheckAdapter
import com.brasanix.circle.bean.SettingCheckBean
import com.brasanix.circle.view.PermissionSettingView
import kotlinx.android.synthetic.main.activity_circle_setting.*

class CircleSettingActivity : ZmtMvpActivity<BaseModel<*>, BaseView, BasePresenter<BaseModel<*>, BaseView>>(), PermissionSettingView {

    // Index of the checked row; the same value is returned as the rule code under "value".
    var selectedIndex = 0
    private var number = ""

    private var checkItems: List<SettingCheckBean>? = null
    val mAdapter = CheckAdapter()

    override fun getLayoutUI(): Int {
        return R.layout.activity_circle_setting
    }

    override fun initData() {
        // buildCheckItems reads selectedIndex and number, so the rows match the incoming extras
        // only if initView has assigned them before this runs.
        checkItems = buildCheckItems()
        mAdapter.setNewData(checkItems)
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

        initTitleBar("")
        titleBarV?.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        selectedIndex = intent.getIntExtra("value", 0)
        number = intent.getStringExtra("number") ?: "0"

        rlContent.layoutManager = LinearLayoutManager(this@CircleSettingActivity)
        rlContent.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            if (position == 2 || position == 3) {
                val intent = Intent().apply {
                    putExtra("type", if (position == 2) "0" else "1")
                    putExtra("title", mAdapter.getItem(position)?.subTitle)
                    setClass(this@CircleSettingActivity, CircleSettingEditActivity::class.java)
                }
                pendingIndex = position
                startActivityForResult(intent, 100)
            } else {
                // Plain rows move the single check mark: the old row is cleared, the tapped one is
                // set, and selectedIndex follows.
                if (selectedIndex >= 0) {
                    mAdapter.getItem(selectedIndex)?.isSelect = false
                }
                mAdapter.getItem(position)?.isSelect = true
                selectedIndex = position
                mAdapter.notifyDataSetChanged()
            }

        }
    }


    /**
     * 0:无需任何限制 1:需要证验证 2: 积分加入 3: 订单加入
     */
    override fun onBackPressed() {
        val intent = Intent().apply {
            putExtra("value", selectedIndex)
            // Only numeric rules carry a number. An empty subtitle is stored as "0" first so the
            // parse gives 0, and a subtitle of "25" is returned as 25.
            if (selectedIndex == 2 || selectedIndex == 3) {
                if (checkItems?.get(selectedIndex)?.subTitle?.isEmpty()!!) checkItems?.get(selectedIndex)?.subTitle = "0"
                putExtra("number", checkItems?.get(selectedIndex)?.subTitle?.toInt())
            }
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    var pendingIndex = 0
    fun buildCheckItems(): List<SettingCheckBean> {
        LogUtils.verboseWithTag("SampleCircle", "    $selectedIndex      $number")
        val items = arrayListOf<SettingCheckBean>()
        items.add(SettingCheckBean("不需任何限制", selectedIndex == 0, false, "", false))
        items.add(SettingCheckBean("需要身份验证", selectedIndex == 1, false, "", false))
        // The number from the extras shows only on the selected row, e.g. selectedIndex 2 with
        // number "50" gives row 2 the subtitle "50" and leaves row 3 empty.
        items.add(SettingCheckBean("", selectedIndex == 2, false, if (selectedIndex == 2) number else "", true))
        items.add(SettingCheckBean("", selectedIndex == 3, false, if (selectedIndex == 3) number else "", true))
        return items
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 200 is the code CircleSettingEditActivity sets when it closes; any other code, or an
        // empty number, leaves the rows unchanged.
        if (requestCode == 100 && resultCode == 200) {
            val type = data?.getStringExtra("type")
            val number = data?.getStringExtra("number")
            if (checkItems != null) {
                if (number!!.isEmpty()) {
                    return
                }
                if (selectedIndex >= 0) {
                    mAdapter.getItem(selectedIndex)?.isSelect = false
                }
                mAdapter.getItem(pendingIndex)?.isSelect = true
                selectedIndex = pendingIndex
                mAdapter.notifyDataSetChanged()
                // Type "0" belongs to row 2 and "1" to row 3; writing the number to one row clears
                // the other, so at most one numeric row holds a value.
                when (type) {
                    "0" -> {
                        checkItems!![2].isSelect = true
                        checkItems!![2].subTitle = number
                        checkItems!![3].subTitle = ""
                    }
                    "1" -> {
                        checkItems!![3].isSelect = true
                        checkItems!![3].subTitle = number
                        checkItems!![2].subTitle = ""
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the status bar setup made in initView.
        ImmersionBar.with(this).destroy()
    }

    override fun getTrackName(context: Context): String {
        return context.getString(R.string.EnterGroupPage)
    }


}
