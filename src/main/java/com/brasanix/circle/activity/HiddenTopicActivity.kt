/*
 * Hosts PostHiddenTopicFragment in rlContent for the circle id passed under CIRCLE_ID, below a
 * title bar reading "隐藏帖子".
 */
package com.brasanix.circle.activity

import com.miteria.common.baseUI.BaseView
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import android.content.Context

import com.fensato.www.custom.TitleBar
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.fragment.PostHiddenTopicFragment
import kotlinx.android.synthetic.main.activity_hidden_topic.*

class HiddenTopicActivity : CircleBaseActivity<BaseModel<*>, BaseView, BasePresenter<BaseModel<*>, BaseView>>() {

    override fun getLayoutUI(): Int = R.layout.activity_hidden_topic


    override fun initView() {
        initTitleBar("隐藏帖子")
    }

    override fun initData() {
        // The id is null when the extra is missing and is handed on unchanged as listId, with the
        // fragment's first argument set to true.
        val circle_id = intent.getStringExtra(CIRCLE_ID)
        addFragment(
            PostHiddenTopicFragment
                .newInstance(true, listId = circle_id), R.id.rlContent
        )
    }

    override fun getLoadSirView(): Any? = rlContent

    override fun getTitleBarView(): TitleBar? = titleBar

    // Reports the hidden post setup page string as this screen's tracking name.
    override fun getTrackName(context: Context): String = context.getString(R.string.HiddenPostSetupPage)

    // Extra key callers must use for the circle id when starting this screen.
    companion object {
        val CIRCLE_ID = "circle_id"
    }

}
