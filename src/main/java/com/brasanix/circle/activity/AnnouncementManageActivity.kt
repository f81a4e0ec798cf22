/*
 * Hosts the announcement management screen for one community. The title is set in initView, and
 * the circle ID extra is handed to a PostAnnouncementManageFragment in initData. rlContent holds
 * both the fragment and the load-state view.
 */
package com.brasanix.circle.activity

import com.miteria.common.baseUI.BaseView
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import android.content.Context
import android.widget.FrameLayout

import com.fensato.www.custom.TitleBar
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.fragment.PostAnnouncementManageFragment

/**
 *
 * 公告管理
 */
class AnnouncementManageActivity : CircleBaseActivity<BaseModel<*>, BaseView, BasePresenter<BaseModel<*>, BaseView>>() {
    companion object {
        /**
         * This is the intent extra key that callers must use for the community ID. It is a var, so
         * any code can reassign it.
         */
        var CIRCLE_ID = "circle_id"
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_announcement_manage
    }

    override fun initView() {
        initTitleBar("公告管理")

    }

    override fun initData() {
        // A missing extra passes null as the ID, because getStringExtra is not defaulted here.
        addFragment(PostAnnouncementManageFragment.newInstance(
                true, false, "", intent.getStringExtra(CIRCLE_ID)),
                R.id.rlContent)
    }

    override fun getLoadSirView(): Any {
        return findViewById<FrameLayout>(R.id.rlContent)
    }

    override fun getTitleBarView(): TitleBar {
        return findViewById(R.id.titleBar)
    }

    override fun getTrackName(context: Context): String {
        return context.getString(R.string.BulletinSetupPage)
    }
}
