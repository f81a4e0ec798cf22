/*
 * Lets a user mute one member of a Tencent IM group for a chosen length of time. The user either
 * taps one of four preset durations in a list or sets days, hours and minutes on a three-wheel
 * picker. Both paths write the same shared state: mJinYanTime holds the seconds, mJinYanName holds
 * the label and isOk marks that a choice exists. Each path also clears the other path's selection.
 * The confirm button rejects anything under 60 seconds, then sends the time through
 * TIMGroupManager.modifyMemberInfo, and a success closes the screen.
 */
package com.tencent.qcloud.tim.uikit.modules.zmt

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.gyf.barlibrary.ImmersionBar
import com.miteria.common.utils.LogUtils
import com.miteria.common.utils.showToast
import com.brasanix.tools.ClickHelper
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMGroupManager
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.adapter.JinYanAdapter
import com.tencent.qcloud.tim.uikit.bean.JInyanBean
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.model.JInYanModel
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.prensenter.JinYanPresenter
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.view.JinYanViewI
import kotlinx.android.synthetic.main.activity_jinyan.*

class JInYanActivity : ZmtMvpActivity<JInYanModel, JinYanViewI, JinYanPresenter>() {
    // Group and member ids are read from the "gId" and "imId" intent extras in initView and are
    // force-unwrapped on confirm, so a missing extra throws there.
    var mGroupId: String? = null
    var mFromUserId: String? = null
    var showOptionsPicker: OptionsPickerView<String>? = null
    // Becomes true once any duration has been chosen; it gates the confirm action and picks the
    // button style.
    var isOk: Boolean = false
    // Index of the highlighted preset row, or -1 when no preset is highlighted (nothing chosen
    // yet, or a custom time was picked).
    var listPosition = -1
    var mJinYanTime: Long = 0
    var mJinYanName: String = ""
    var mAdapter: JinYanAdapter? = null
    var dataList = arrayListOf<JInyanBean>()



    override fun getLayoutUI(): Int {
        return R.layout.activity_jinyan
    }

    override fun initData() {

    }

    // Preset durations in seconds: 600 is 10 minutes, 3600 is 1 hour, 43200 is 12 hours and 86400
    // is 1 day.
    init {
        dataList.add(JInyanBean(600, "禁言10分钟", false))
        dataList.add(JInyanBean(3600, "禁言1小时", false))
        dataList.add(JInyanBean(43200, "禁言12小时", false))
        dataList.add(JInyanBean(86400, "禁言1天", false))
    }

    override fun initView() {

        //初始化沉浸式
        val sb1 = ImmersionBar.with(this)
        sb1.statusBarColor(R.color.white)
        sb1.statusBarDarkFont(true)
        sb1.fitsSystemWindows(true)
        sb1.init()
        initTitleBar("设置禁言")

        mGroupId = intent.getStringExtra("gId")
        mFromUserId = intent.getStringExtra("imId")

        mAdapter = JinYanAdapter()
        rvContent.layoutManager = LinearLayoutManager(this)
        rvContent.adapter = mAdapter
        mAdapter?.setNewData(dataList)
        setBtnBackground()

        initOptionsPicker()

        // Picking a preset copies its seconds and label, unhighlights the previously chosen row,
        // clears the custom checkbox and hides the custom time label.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mJinYanTime = dataList.get(position).time
            mJinYanName = dataList.get(position).name
            dataList.get(position).setSelect(true)

            if (listPosition >= 0) {
                dataList.get(listPosition).setSelect(false)
            }

            vChecks.isSelected = false
            dataList.get(position).setSelect(true)
            listPosition = position
            mAdapter?.notifyDataSetChanged()
            isOk = true
            setBtnBackground()
            tvTimeShow.visibility = View.GONE
        }

        rlCostom?.setOnClickListener {
            showOptionsPicker?.show()
        }


        btn_ok?.setOnClickListener(object : ClickHelper.SafeClickListener() {
            override fun onClick(view: View?) {
                super.onClick(view)
                if (isOk) {
                    // A custom pick of 0 days, 0 hours and 0 minutes yields 0 seconds, so it is
                    // stopped here.
                    if (mJinYanTime < 60) {
                        showToast(this@JInYanActivity, "禁言时间必须大于一分钟")
                        return
                    }

                    setTime(mGroupId!!, mFromUserId!!, mJinYanTime)
                }
            }
        })
    }

    // Wheel entries carry a unit suffix, and each entry's index equals its number, so stripping
    // the suffix gives the value back.
    val dList = ArrayList<String>()
    val hList = ArrayList<String>()
    val mList = ArrayList<String>()

    init {
        // The wheels offer 0–29 days, 0–23 hours and 0–59 minutes.
        for (i in 0..29) {
            dList.add(i.toString() + "天")
        }
        for (i in 0..23) {
            hList.add(i.toString() + "时")
        }
        for (i in 0..59) {
            mList.add(i.toString() + "分")
        }
    }

    // The time is in the same seconds unit as the presets; on success a toast shows the current
    // label and the screen finishes.
    fun setTime(groudId: String, userId: String, time: Long) {
        var modifyMemberInfoParam = TIMGroupManager.ModifyMemberInfoParam(groudId, userId)
        modifyMemberInfoParam.setSilence(time)
        LogUtils.verboseWithTag("DaLongIM", "禁言${time}")
        TIMGroupManager.getInstance().modifyMemberInfo(modifyMemberInfoParam, object : TIMCallBack {
            override fun onSuccess() {
                Log.v("DaLong", "禁言成功")
                showToast(this@JInYanActivity, "禁言成功," + mJinYanName)
                finish()
            }

            // A failure is logged and shown; the screen stays open so another attempt can be made.
            override fun onError(code: Int, desc: String) {
                Log.v("DaLong", "禁言失败")
                showToast(this@JInYanActivity, "禁言失败")
            }
        })
    }

    // This only changes the look; the click listener still fires while isOk is false, but it does
    // nothing then.
    private fun setBtnBackground(){
        if (isOk){
            btn_ok.background = mContext?.getResources()?.getDrawable(R.drawable.bg_20cba1_r50)
            btn_ok?.setTextColor(mContext?.getResources()!!.getColor(R.color.white))
        }else{
            btn_ok.background = mContext?.getResources()?.getDrawable(R.drawable.bg_f4f4f4_r50)
            btn_ok?.setTextColor(mContext?.getResources()!!.getColor(R.color.color_999999))
        }
    }

    override fun getTitleBarView(): TitleBar? {
        return titleBar
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    // Switching to a custom time drops the preset highlight and resets listPosition to -1. Without
    // the reset, a later preset tap would unselect a stale row.
    fun clickCusmorTime() {
        if (listPosition >= 0) {
            dataList.get(listPosition).setSelect(false)
            listPosition = -1
            mAdapter?.notifyDataSetChanged()
        }

        vChecks.isSelected = true
    }

    fun initOptionsPicker() {
        showOptionsPicker = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
            var day = dList.get(options1).replace("天", "").toLong()
            var hor = hList.get(options2).replace("时", "").toLong()
            var m = mList.get(options3).replace("分", "").toLong()

            // The label drops a zero day, but it writes a zero hour as "0时" and a zero minute as
            // "0分钟". For example, positions 0, 0 and 5 give "禁言0时5分".
            mJinYanName = "禁言"
            mJinYanName += if (day > 0) "${day}天" else ""
            mJinYanName += if (hor > 0) "${hor}时" else "0时"
            mJinYanName += if (m > 0) "${m}分" else "0分钟"

            // For 1 day, 2 hours and 30 minutes: 86400 + 7200 + 1800 = 95400 seconds.
            mJinYanTime = 60 * 60 * 24 * day + 60 * 60 * hor + 60 * m
            isOk = true
            tvTimeShow.visibility = View.VISIBLE
            tvTimeShow.setText(mJinYanName)
            clickCusmorTime()
            setBtnBackground()
            //返回的分别是三个级别的选中位置
        }).setLayoutRes(R.layout.pickerview_custom_time, object : CustomListener{
            // The custom layout's submit button calls returnData, which runs the select listener
            // above, and then closes the picker.
            override fun customLayout(v: View?) {
                var tvSubmit: TextView? = v?.findViewById(R.id.tvSubmit)
                tvSubmit?.setOnClickListener(){
                    showOptionsPicker?.returnData()
                    showOptionsPicker?.dismiss()
                }
            }
        })
                .setCyclic(true,true,true)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(15)
                .setOutSideCancelable(false)
                .setDecorView(getWindow().decorView.findViewById(android.R.id.content) as ViewGroup)
                .build()

        // The three columns are independent (not linked), so any day, hour and minute can be
        // combined.
        showOptionsPicker?.setNPicker(dList, hList, mList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ImmersionBar state set up for this activity in initView.
        ImmersionBar.with(this).destroy()
    }
}
