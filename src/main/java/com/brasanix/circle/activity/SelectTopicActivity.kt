/*
 * Lets the user pick a topic in two levels: a category list in the topicClass RecyclerView and one
 * TopicListFragment per category, shown in the topicClassList container. initData sends the circle
 * id from the intent to the presenter, which calls back showTopics or showError. showTopics builds
 * every fragment up front, in the same order as the categories, so a category's adapter position
 * is also its index in mFragments. selectTab relies on that order and on selectedPosition to swap
 * which fragment is visible.
 */
package com.brasanix.circle.activity

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.widget.RelativeLayout
import android.widget.TextView
import com.fensato.www.custom.TitleBar
import com.miteria.common.baseUI.BaseFragment
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.brasanix.circle.R
import com.brasanix.circle.adapter.SelectTopicAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.SelectTopicBean
import com.brasanix.circle.fragment.TopicListFragment
import com.brasanix.circle.model.SelectTopicRepository
import com.brasanix.circle.presenter.TopicSelectPresenter
import com.brasanix.circle.view.SelectTopicView
import java.util.LinkedList

/**
 * 选择话题页面
 */
class SelectTopicActivity : CircleBaseActivity<SelectTopicRepository, SelectTopicView,
        TopicSelectPresenter>(), SelectTopicView {

    override fun getLayoutUI() = R.layout.activity_select_topic

    /**
     * One fragment per category, indexed the same way as the category list.
     */
    private val mFragments = LinkedList<BaseFragment>()

    /**
     * Index of the fragment currently shown; -1 means none has been added yet, so the first
     * selection only adds a fragment without hiding another.
     */
    private var selectedPosition = -1

    override fun initView() {
        initTitleBar("选择话题")
        setClick()
    }

    override fun initData() {
        showLoading()
        mPresenter?.loadTopics(intent.getStringExtra(circleIdKey))
    }

    private fun setClick() {
        findViewById<TextView>(R.id.search).setOnClickListener(SelectTopicSearchClickListener(this))
    }

    /**
     * 选择一个tab
     */
    fun selectTab(position: Int) {
        // Until showTopics has filled the list there is nothing to switch to, so the call returns
        // without doing anything.
        if (mFragments.size == 0) {
            return
        }
        val fragment = mFragments[position]
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // A fragment is added on its first selection and afterwards only shown or hidden, so each
        // is put into the container once and keeps its state between switches.
        if(!fragment.isAdded) {
            if(selectedPosition == -1) {
                ft.add(R.id.topicClassList, fragment)
            }else {
                ft.add(R.id.topicClassList, fragment).hide(mFragments[selectedPosition])
            }
        }else {
            ft.show(fragment).hide(mFragments[selectedPosition])
        }
        //重新赋值
        selectedPosition = position
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved, and any exception from the commit is only logged.
        try {
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createTopicAdapter(beans: List<SelectTopicBean.ResultBean>): SelectTopicAdapter{
        val adapter = SelectTopicAdapter(beans)
        adapter.listener = SelectTopicItemListener(this)
        return adapter
    }

    override fun getLoadSirView() = findViewById<RelativeLayout>(R.id.rlContent)

    override fun getTitleBarView() = findViewById<TitleBar>(R.id.titleBar)

    override fun showError(t: Throwable?) {
        if (t is ServerResponseException) {
            if (!TextUtils.isEmpty(t.message)) {
                t.message?.let { showNetWork(it, R.drawable.empty_dynamic) }
            } else {
                showNetWork()
            }
        } else {
            showNetWork()
        }
    }

    override fun showTopics(selectTopicBean: SelectTopicBean) {
        selectTopicBean.result?.let {
            if(it.size > 0) {
                // The first category is marked as selected to match the selectTab(0) call below.
                it[0].isSelect = true
                val circleId = intent.getStringExtra(circleIdKey)
                for(item in it) {
                    // A missing circle id extra or a null category id is passed to the fragment as
                    // an empty string.
                    val fragment = TopicListFragment.newInstance("classification", true, false, item.id ?: "", if(TextUtils.isEmpty(circleId)) "" else circleId)
                    mFragments.add(fragment)
                }

                val topicClass = findViewById<RecyclerView>(R.id.topicClass)
                topicClass.adapter = createTopicAdapter(it)
                selectTab(0)

                showSuccess()
                return
            }
        }

        // Reached for a null or empty result, which shows the empty-content page.
        showEmpty("暂无内容哦", R.drawable.empty_content)
    }

    companion object {
        /**
         * Intent extra key under which the caller passes the circle id.
         */
        private var circleIdKey = "circle_id"
    }
}
