package com.brasanix.question_answer.activity

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.EventAnswerMessage
import com.flyco.tablayout.SlidingTabLayout
import com.brasanix.question_answer.R
import com.miteria.common.baseUI.BaseModel
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseView
import com.brasanix.question_answer.adapter.QAViewPageAdapter
import com.brasanix.question_answer.base.QABaseActivity
import com.brasanix.question_answer.base.QABaseFragment
import com.brasanix.question_answer.bean.StatisticInfoBean
import com.brasanix.question_answer.fragment.InvitationFragment
import com.brasanix.question_answer.fragment.MyAskAnswerFragment
import com.brasanix.question_answer.fragment.NoticeFragment
import kotlinx.android.synthetic.main.activity_my_ask_answer_terms.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts three tabs. The page order in createFragments must match the title order in
 * createTabTitles and the indices used in initData and onEventMessage.
 */
class MyAskAnswerTermsActivity : QABaseActivity<BaseModel<*>, BaseView, BasePresenter<BaseModel<*>, BaseView>>() {

    override fun getLayoutUI(): Int = R.layout.activity_my_ask_answer_terms

    override fun getTitleBarView(): TitleBar? = null

    override fun getLoadSirView(): Any = viewPage

    override fun initView() {
        back.setOnClickListener(FinishClickListener(this))
        viewPage.adapter = createAdapter()
        tabs.setViewPager(viewPage)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initData() {
        // The "skip_page" extra picks the starting tab and defaults to 0, the first page.
        viewPage.currentItem = intent.getIntExtra("skip_page",0)
        val skipValue = intent.getStringExtra("skip_message_value")
        // The extra holds a JSON StatisticInfoBean.ResultBean. When it is absent or empty, no tab
        // counts are applied.
        if (!TextUtils.isEmpty(skipValue)) {
            val resultBean = JSON.parseObject(skipValue,StatisticInfoBean.ResultBean::class.java)
            resultBean?.let {
                // Index 1 is the invitation tab and index 2 the notice tab, following
                // createFragments order. Counts are shown only when they are non-empty and above
                // zero.
                if (!it.isNewAnswerCountShow && !TextUtils.isEmpty(it.nowInviteCount) && it.nowInviteCount.toInt() > 0) {
                    tabs.showMsg(1,it.nowInviteCount.toInt())
                }
                if (!it.isNewInviteCountShow && !TextUtils.isEmpty(it.nowAnswerCount) && it.nowAnswerCount.toInt() > 0) {
                    tabs.showMsg(2,it.nowAnswerCount.toInt())
                }
            }
        }
    }

    private fun createAdapter(): QAViewPageAdapter {
        val adapter = QAViewPageAdapter(supportFragmentManager)
        adapter.fragments = createFragments()
        adapter.tabs = createTabTitles()
        return adapter
    }

    private fun createFragments(): ArrayList<QABaseFragment<*, *, *>> {
        val list = ArrayList<QABaseFragment<*, *, *>>()
        // isLazyLoad = false, so all three pages are created with loading enabled up front.
        list.add(MyAskAnswerFragment.newInstance(isRefresh = true, isLoadmore = false))
        list.add(InvitationFragment.newInstance(isRefresh = true, isLoadmore = false))
        list.add(NoticeFragment.newInstance(isRefresh = true, isLoadmore = false))
        return list
    }

    private fun createTabTitles(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add("问答")
        list.add("邀请")
        list.add("通知")
        return list
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: EventAnswerMessage) {
        // Event types 1, 2 and 3 map to tab indices 0, 1 and 2. Any other type is ignored.
        when(event.type) {
            1 -> {
                // The tab view is looked up again and skipped if it is null.
                findViewById<SlidingTabLayout>(R.id.tabs)?.let {
                    it.hideMsg(0)
                }
            }
            2 -> {
                findViewById<SlidingTabLayout>(R.id.tabs)?.let {
                    it.hideMsg(1)
                }
            }
            3 -> {
                findViewById<SlidingTabLayout>(R.id.tabs)?.let {
                    it.hideMsg(2)
                }
            }
        }
    }

    /**
     * Mirrors the guarded EventBus calls in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object

}
