/*
 * Shows topic categories as vertical tabs, one tab per category that the presenter returns.
 * initData reads whether the screen was opened to pick a topic, registers on EventBus and starts
 * the load. showTopicTypes then gives each tab a bundle holding its category id and that flag. Any
 * TopicBean posted on the bus closes the screen, and onDestroy unregisters it.
 */
package com.brasanix.circle.activity

import android.os.Bundle
import com.fensato.www.custom.TitleBar
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.ListBaseBean
import com.brasanix.circle.bean.TopicBean
import com.brasanix.circle.bean.TopicTypeBean
import com.brasanix.circle.model.TopicTypeRequest
import com.brasanix.circle.presenter.TopicMorePresenter
import com.brasanix.circle.view.TopicMoreView
import com.brasanix.customviews.bean.VerticalTabFragmentsBean
import kotlinx.android.synthetic.main.activity_topic_more.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TopicMoreActivity: CircleBaseActivity<TopicTypeRequest, TopicMoreView, TopicMorePresenter>(),
    TopicMoreView {
    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getTitleBarView(): TitleBar? {
        return null
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_topic_more
    }
    //是否从选择话题跳过来
    private var selected = false
    fun isSelected(): Boolean = selected
    override fun initData() {
        // This must be read before loading, because showTopicTypes copies it into every tab
        // bundle.
        selected = intent.getBooleanExtra(TopicSquareActivity.key,false)
        EventBus.getDefault().register(this)
        mPresenter?.loadList()
    }
    private var clickListener = TopicMoreTitleClickListener(this)
    override fun initView() {
        setClick()
    }

    override fun showTopicTypes(t: ListBaseBean<TopicTypeBean>?) {
        val data = ArrayList<VerticalTabFragmentsBean>()
        // -999 is the fallback when no typeId extra was passed, so no category matches and
        // typeIndex stays 0.
        val typeId = intent.getIntExtra("typeId",-999)
        var typeIndex = 0
        // result must be non-null here; an empty list gives no tabs.
        for(i in 0 until t?.result!!.size){
            val bean = VerticalTabFragmentsBean()
            bean.setName(t?.result!!.get(i).name)
            bean.setBundle(Bundle())
            bean.getBundle().putInt("categoryId",t?.result!!.get(i).categoryId)
            bean.getBundle().putBoolean(TopicSquareActivity.key,selected)
            bean.setType(0)
            data.add(bean)
            if(typeId == t?.result!!.get(i).categoryId){
                typeIndex = i
            }
        }
        contentRoot.setData(data, null)
        // Example: with category ids 5, 8 and 12 and a typeId of 12, typeIndex is 2 and the third
        // tab is selected; an index of 0 skips the call.
        if(typeIndex != 0){
            contentRoot.selectTab(typeIndex)
        }
    }
    /**
     * 设置点击
     */
    private fun setClick() {
        back.setOnClickListener(clickListener)
        edit.setOnClickListener(clickListener)
        search.setOnClickListener(clickListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onSelectTopic(event: TopicBean){
        finish()
    }
}
