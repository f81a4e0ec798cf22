/*
 * Hosts a TopicMoreItemFragment for searching topics. initView reads the selecting flag, builds
 * and adds the fragment with it, wires the text and editor-action listeners and the buttons, and
 * registers on EventBus. Any posted TopicBean closes the screen.
 */
package com.brasanix.circle.activity

import com.miteria.common.baseUI.BaseView
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import com.fensato.www.custom.TitleBar
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.TopicBean
import com.brasanix.circle.fragment.TopicMoreItemFragment
import kotlinx.android.synthetic.main.activity_select_topic_single.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TopicSearchActivity: CircleBaseActivity<BaseModel<*>, BaseView, BasePresenter<BaseModel<*>, BaseView>>(){
    override fun getLoadSirView(): Any? {
        return llContent
    }

    override fun getTitleBarView(): TitleBar? {
        return null
    }
    override fun getLayoutUI(): Int {
        return R.layout.activity_select_topic_single
    }
    //是否从选择话题跳过来
    private var selected = false
    override fun initData() {
    }


    private var clickListener = TopicSearchClickListener(this)
    private var fragment: TopicMoreItemFragment? = null
    /**
     * Returns the hosted fragment, which is null until initView has run.
     */
    fun getFragment(): TopicMoreItemFragment? = fragment
    override fun initView() {
        // The flag is read here, not in the empty initData, because the next step builds the
        // fragment from it.
        selected = intent.getBooleanExtra(TopicSquareActivity.key,false)
        fragment = TopicMoreItemFragment.newInstance(1, selected, true)
        addFragment(fragment!!,R.id.fragmentRl)
        setClick()
        EventBus.getDefault().register(this)
    }

    /**
     * 设置点击
     */
    private fun setClick() {
        // The safe calls skip wiring when a view is null.
        edit?.addTextChangedListener(TopicSearchTextWatcher(this))
        edit?.setOnEditorActionListener(TopicSearchEditorListener(this))
        right?.setOnClickListener(clickListener)
        clearText?.setOnClickListener(clickListener)
    }
    override fun onDestroy() {
        // This pairs with the registration made in initView.
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onSelectTopic(event: TopicBean){
        finish()
    }
}
