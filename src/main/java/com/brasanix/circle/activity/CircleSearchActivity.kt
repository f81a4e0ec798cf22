/*
 * Hosts a search screen with one tab per content type, taken from the "type" int-array extra or,
 * if that is absent, from the "status" extra. initData builds a fragment for each type and keeps
 * pageIndex equal to the type of the selected tab. initView hands the search field and buttons to
 * helper objects that receive this activity. The screen is registered on EventBus from initView
 * until onDestroy and closes itself when a TopicBean event arrives.
 */
package com.brasanix.circle.activity

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import com.fensato.www.custom.TitleBar
import com.flyco.tablayout.listener.OnTabSelectListener
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.TopicBean
import com.brasanix.circle.fragment.CircleSearchFragment
import com.brasanix.circle.fragment.TopicMoreItemFragment
import com.brasanix.circle.middleUI.tab.TabItem
import com.brasanix.circle.model.CircleJsonRepository
import com.brasanix.circle.presenter.ContentReportPresenter
import com.brasanix.circle.view.CircleListView
import kotlinx.android.synthetic.main.activity_circle_search.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CircleSearchActivity : CircleBaseActivity<CircleJsonRepository, CircleListView, ContentReportPresenter>(), CircleListView {

    companion object

    /**
     * Holds the content type of the selected tab, not its position; it starts at 1 and changes
     * only when a tab is selected.
     */
    var pageIndex = 1
    private var trackLable: String? = null

    private var mTitles = arrayOf("", "", "", "", "")

    override fun getTitleBarView(): TitleBar? {
        return null
    }

    override fun getLoadSirView(): Any? {
        return findViewById<LinearLayout>(R.id.llContent)
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_circle_search
    }

    override fun initData() {
        // Without a type array, status 1 gives four tabs for types 0, 1, 3 and 4, and status 2
        // gives one tab for type 3; mTitles is resized at the same time so a title is read by the
        // same index as its type.
        var types = intent.getIntArrayExtra("type")
        val status = intent.getIntExtra("status", 0)
        if (types == null && status == 1) {
            mTitles = arrayOf("", "", "", "")
            types = intArrayOf(0, 1, 3, 4)
        } else if (types == null && status == 2) {
            mTitles = arrayOf("")
            types = intArrayOf(3)
        }

        val mTabEntities = ArrayList<TabItem>()
        if (types != null) {
            types?.forEachIndexed { index, i ->
                if (i == 5) {
                    val topicF = TopicMoreItemFragment.newInstance(1, true, false);
                    mTabEntities.add(com.brasanix.circle.middleUI.tab.TabItem(topicF, mTitles[index]))
                } else {
                    val fragment = CircleSearchFragment.newInstance(types!![index])
                    mTabEntities.add(com.brasanix.circle.middleUI.tab.TabItem(fragment, mTitles[index]))
                }
            }
        }
        updateTrackLable(types!!)
        getTabCompose().setupTabs(viewpager, tabs, mTabEntities)
        tabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Maps the tab position back to its type, e.g. with status 1, selecting the third
                // tab sets pageIndex to 3.
                pageIndex = types!![position]
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // A single tab needs no tab strip, so the strip is hidden and only the pager shows.
        if (types!!.size <= 1) {
            tabs.visibility = View.GONE
        }


    }

    override fun initView() {
        EventBus.getDefault().register(this)

        setClick()

    }

    private fun setClick() {
        right?.setOnClickListener(clickListener)
        clearText?.setOnClickListener(clickListener)

        edit?.addTextChangedListener(SearchTextWatcher(this))


    }


    override fun getTrackName(context: Context): String {
        // Falls back to the essay search label while trackLable is still null, either before
        // initData has run or when no rule in updateTrackLable matched.
        return trackLable ?: context.getString(R.string.SearchLabelForEssayPage)
    }

    private fun updateTrackLable(types: IntArray) {
        // Several types use the essay search label, and a single type 3 uses the plain search
        // label; any other single type leaves trackLable unset.
        if (types.size > 1) {
            trackLable = getString(R.string.SearchLabelForEssayPage)
        } else {
            types.forEach {
                if (it != 0 && it == 3) {
                    trackLable = getString(R.string.SearchLabelPage)
                }
            }
        }
    }

    /**
     * These property initializers run during construction in declaration order, so clickListener
     * and searchRunnable already exist when initView calls setClick.
     */
    var handler = Handler()
    private var clickListener = CircleSearchClickListener(this)

    var searchRunnable: Runnable = SearchTextRunnable(this)


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe
    fun onSelectTopic(event: TopicBean) {
        finish()
    }

}
