/*
 * Shows the topic square as a list of sections built from one server response. initData reads the
 * selecting flag, asks the presenter to load, and registers on EventBus. initView sets the title,
 * the clicks and the recycler. showTopicSquare then turns the response into section adapters and
 * hands them to the DelegateAdapter. Any posted TopicBean closes the screen, and onDestroy
 * unregisters it.
 */
package com.brasanix.circle.activity

import android.support.v7.widget.LinearLayoutManager
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.fensato.www.custom.TitleBar
import com.brasanix.circle.R
import com.brasanix.circle.adapter.TopicSquareRecommendAdapter
import com.brasanix.circle.adapter.TopicSquareTopicAdapter
import com.brasanix.circle.adapter.TopicSquareTypeAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.TopicBean
import com.brasanix.circle.bean.TopicSquareBean
import com.brasanix.circle.model.TopicSquareRepository
import com.brasanix.circle.presenter.CircleSettingsPresenter
import com.brasanix.circle.view.TopicSquareView
import com.brasanix.tools.ClickHelper
import kotlinx.android.synthetic.main.activity_topic_square.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.LinkedList

class TopicSquareActivity : CircleBaseActivity<TopicSquareRepository, TopicSquareView, CircleSettingsPresenter>(),
        TopicSquareView {

    companion object {
        /**
         * This is the intent extra name for the selecting flag; TopicMoreActivity and
         * TopicSearchActivity also read it, and it is put into topic tab bundles.
         */
        val key="selected"
    }
    //是否选择话题跳过来
    var selected = false
    override fun getLoadSirView(): Any? = rlContent

    override fun getTitleBarView(): TitleBar? {
        // Removes the title bar divider each time the base class asks for this view.
        titleBar.setDividerHeight(0)
        return titleBar
    }

    override fun getLayoutUI(): Int = R.layout.activity_topic_square

    fun isSelected(): Boolean = selected

    override fun initData() {
        selected = intent.getBooleanExtra(key,false)
        mPresenter?.loadSettings()
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        initTitleBar("话题广场")
        setClick()
        initRecycler()
    }


    private var delegateAdapter: DelegateAdapter? = null
    private var adapters = LinkedList<DelegateAdapter.Adapter<*>>()
    override fun showTopicSquare(t: TopicSquareBean?) {
        //推荐话题
        adapters.add(TopicSquareRecommendAdapter(t?.result?.topList,selected))
        //话题分类
        adapters.add(TopicSquareTypeAdapter(t?.result?.categoryList,selected))
        //第一个分类的话题
        if(t?.result?.firstMap?.topicList != null
                && t?.result?.firstMap?.topicList!!.isNotEmpty())
            adapters.add(TopicSquareTopicAdapter(t?.result?.firstMap?.name!!
                    ,t?.result?.firstMap?.categoryId!!,true,t?.result?.firstMap?.topicList,selected))
        //第二个分类的话题
        if(t?.result?.secondMap?.topicList != null
                && t?.result?.secondMap?.topicList!!.isNotEmpty())
            adapters.add(TopicSquareTopicAdapter(t?.result?.secondMap?.name!!
                    ,t?.result?.secondMap?.categoryId!!,true,t?.result?.secondMap?.topicList,selected))
        if(t?.result?.moreList != null && t?.result?.moreList!!.isNotEmpty())
            // The remaining topics go under a fixed title with category id -1, passing false where
            // the two named categories pass true.
            adapters.add(TopicSquareTopicAdapter("更多话题",-1,false,t?.result?.moreList,selected))
        // Example: with a non-empty first list and empty second and more lists, three adapters are
        // set: recommended, categories and the first category.
        delegateAdapter?.setAdapters(adapters)
        delegateAdapter?.notifyDataSetChanged()
    }

    private fun initRecycler() {
        val layoutManager = VirtualLayoutManager(mContext!!)
        delegateAdapter = DelegateAdapter(layoutManager, false)
        val linearLayoutManager = LinearLayoutManager(mContext!!)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = delegateAdapter
    }
    /**
     * One listener instance serves clicks on both edit and search.
     */
    private var clickListener: ClickHelper.SafeClickListener = TopicMoreClickListener(this)
    /**
     * 设置点击
     */
    private fun setClick() {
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
