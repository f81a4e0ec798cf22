/*
 * Hosts the question-and-answer screen: a statistics header above a tab strip and a ViewPager with
 * one AskAnswerFragment per channel. initView reads the title and code extras, and initData asks
 * the presenter for channels with that code. showChannels then builds the tabs and fragments and
 * requests data that later reaches showStatistics. EventBus messages adjust the header counters
 * and badges afterwards without reloading. The activity registers for EventBus in initData and
 * unregisters in onDestroy.
 */
package com.brasanix.question_answer.activity

import android.support.design.widget.AppBarLayout
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.fensato.www.bean.SortBean
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.EventAnswerMessage
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.QAViewPageAdapter
import com.brasanix.question_answer.base.QABaseActivity
import com.brasanix.question_answer.base.QABaseFragment
import com.brasanix.question_answer.bean.StatisticInfoBean
import com.brasanix.question_answer.fragment.AskAnswerFragment
import com.brasanix.question_answer.model.StatisticRequest
import com.brasanix.question_answer.presenter.QuestionPresenter
import com.brasanix.question_answer.mvp.view.QuestionView
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

import kotlinx.android.synthetic.main.activity_ask_answer.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/qa/ask/answer")
class AskAnswerActivity: QABaseActivity<StatisticRequest,QuestionView, QuestionPresenter>(),
    QuestionView {
    private var questionCount : Int =0 //提问
    private var answerCount : Int= 0  //回答
    /**
     * Index of the selected tab, updated in onPageSelected. It indexes both the adapter's
     * fragments and channelList.
     */
    var currentPosition: Int = 0
    var statisticInfo: StatisticInfoBean ?= null
    private var code: String = ""
    private var channelList: ArrayList<SortBean.ResultBean> = ArrayList()
    /**
     * Set by the AppBarLayout offset listener in setClick; it stays true until the bar has
     * collapsed past a tenth of its height.
     */
    var isAppBarExpanded:Boolean = true
    private var clickListener = AskAnswerClickListener(this)
    override fun initView() {
        val title = intent.getStringExtra("titleName")
        initTitleBar(title)
        code = intent.getStringExtra("code")
        titleBarV?.setDividerHeight(0)
        setClick()
    }
    /**
     * Registration is guarded so that a repeated initData does not register this subscriber twice.
     */
    override fun initData() {
        mPresenter?.loadByModelFlag(code)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * A null result leaves the pager unbuilt and skips loadTestData.
     */
    override fun showChannels(t: SortBean?) {
        t?.let {
            channelList = t.result
            setupViewPager()
            mPresenter?.loadTestData()
        }
    }

    private fun setupViewPager(){
        val adapter = QAViewPageAdapter(supportFragmentManager)


        // createTabContents also inserts the "all" entry into channelList. It must run before
        // createFragments, which reads channelList by tab index.
        adapter.tabs = createTabContents()

        if (adapter.fragments == null) {
            adapter.fragments = createFragments((adapter.tabs as ArrayList<String>).size)
        }
        viewPage.adapter = adapter
        viewPage.addOnPageChangeListener(object:ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Re-applies the channel filter to the newly shown fragment, using the same id rule as
            // createFragments.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                val adapter = viewPage.adapter as QAViewPageAdapter
                var fragment = adapter?.fragments?.get(currentPosition) as AskAnswerFragment
                if(channelList[position].id > 0) {
                    fragment?.setType(channelList[position].id.toString())
                }else{
                    fragment?.setType("")
                }
            }
        })
        tabs.setViewPager(viewPage)
        tabs.setOnTabSelectListener(TabPageChangeListener())
    }

    /**
     * For channels [A, B] this returns ["全部", A, B], and channelList becomes [empty bean, A, B].
     * This keeps tab i, channelList[i] and fragment i aligned.
     */
    private fun createTabContents(): ArrayList<String> {
        var all = SortBean.ResultBean()
        var tabs = ArrayList<String>()
        channelList?.let {
            for(bean in channelList){
                tabs.add(bean.categoryName)
            }
            channelList?.let {
                channelList.add(0,all)
            }
            tabs.add(0,"全部")
        }
        return tabs
    }

    /**
     * size is the tab count, which matches channelList's length after createTabContents.
     */
    private fun createFragments(size: Int): ArrayList<QABaseFragment<*,*,*>> {
        val fragments = ArrayList<QABaseFragment<*, *, *>>()
        for (i in 0 until size) {
            val fragment = AskAnswerFragment.newInstance(isRefresh = true)
            // A channel with a positive id filters the fragment by that id. Any other id, as on
            // the "all" bean, gets an empty type.
            var typeId = channelList[i]
            if(typeId.id > 0) {
                fragment.setType(typeId.id.toString())
            }else{
                fragment.setType("")
            }
            fragments.add(fragment)
        }
        return fragments
    }


    override fun getLayoutUI(): Int {
        return R.layout.activity_ask_answer
    }

    override fun getLoadSirView(): Any {
        return llContent
    }

    override fun getTitleBarView(): TitleBar {
        return  title_bar
    }

    private fun setClick(){
        search.setOnClickListener(clickListener)
        askQuestions.setOnClickListener(clickListener)
        one.setOnClickListener(clickListener)
        two.setOnClickListener(clickListener)
        three.setOnClickListener(clickListener)
        app_bar_layout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
                // The offset is 0 when fully expanded and negative while collapsing. With a height
                // of 500, an offset of -40 gives y = 10 (expanded), and an offset of -60 gives y =
                // -10 (collapsed).
                var y = i + (appBarLayout?.height?.times(0.1))!!
                if(y>=0){
                    isAppBarExpanded = true
                }else{
                    isAppBarExpanded = false
                }
            }
        })

    }

    override fun showStatistics(t: StatisticInfoBean?) {
      t?.let {
          statisticInfo = it
          head_ask_answer?.visibility = View.VISIBLE
          var result = t.result
          // If either string fails to parse, the counters keep their previous values. A failure on
          // questionCount also skips answerCount.
          try{
           questionCount = result.questionCount.toInt()
           answerCount = result.answerCount.toInt()
          }catch (e:Throwable){

          }
          var dp2px_35 = DensityUtils.dip2px(this,35f)
          Glide.with(this)
              .load(ImageUrlUtils.getUrl(result.appUserHeadImg,dp2px_35,dp2px_35))
              .into(headHead)
          status.text = "共提问${questionCount}次·回答${answerCount}次"

          // A badge is shown only for a non-empty count above zero. oneCount shows the invite
          // count and twoCount shows the answer count.
          if(!TextUtils.isEmpty(result.nowInviteCount) && result.nowInviteCount.toInt()>0){
              oneCount.visibility = View.VISIBLE
              oneCount.text = result.nowInviteCount
          }else{
              oneCount.visibility = View.GONE
          }
          if(!TextUtils.isEmpty(result.nowAnswerCount) && result.nowAnswerCount.toInt()>0){
              twoCount.visibility = View.VISIBLE
              twoCount.text = result.nowAnswerCount
          }else{
              twoCount.visibility = View.GONE
          }
      }
    }

    override fun showError(t: Throwable?) {

    }

    /**
     * Runs on the main thread because it touches views. Message type 1 and unlisted types change
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: EventAnswerMessage) {
      when(event.type){
          1 ->{
          }
          // Types 2 and 3 hide a badge and set a flag on the cached statistics, so later reads of
          // statisticInfo see the change.
          2->{
              oneCount?.visibility = View.GONE
              statisticInfo?.result?.isNewAnswerCountShow = true
          }
          3->{
              twoCount?.visibility = View.GONE
              statisticInfo?.result?.isNewInviteCountShow = true
          }
          // Types 5 and 6 raise the local counters by one and rebuild the status line, with no
          // reload from the presenter.
          5->{
              questionCount += 1
              status.text = "共提问${questionCount}次·回答${answerCount}次"
          }
          6->{
              answerCount += 1
              status.text = "共提问${questionCount}次·回答${answerCount}次"
          }
      }
    }


    /**
     * This is the counterpart to the registration in initData, so the bus keeps no reference to
     * the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
