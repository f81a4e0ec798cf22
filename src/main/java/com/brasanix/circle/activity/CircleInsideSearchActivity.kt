/*
 * Runs a search limited to one circle, with a text field above a two-tab ViewPager of post results
 * and topic results. Listeners for clicks, text changes and the keyboard action are separate
 * classes that receive this activity. When the user switches tabs, the trimmed query is passed to
 * the fragment now showing. currentPage records which page is selected.
 */
package com.brasanix.circle.activity

import com.miteria.common.baseUI.BaseView
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import android.content.Context
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.custom.TitleBar
import com.miteria.common.baseUI.BaseMVPFragment
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleViewPageAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.fragment.PostSearchCircleFragment
import com.brasanix.circle.fragment.TopicSearchListFragment
import kotlinx.android.synthetic.main.activity_circle_inside_search.*

/**
 * 圈子内部搜索
 */
class CircleInsideSearchActivity : CircleBaseActivity<BaseModel<*>, BaseView, BasePresenter<BaseModel<*>, BaseView>>() {

    companion object

    // Created along with the activity and shared by the back, right and clearText views.
    private val clickListener = CircleInsideSearchClickListener(this)
    // Index of the selected page, which is also the index into the adapter's fragment list: 0 is
    // posts and 1 is topics.
    var currentPage: Int = 0

    override fun getLayoutUI(): Int {
        return R.layout.activity_circle_inside_search
    }

    // Listeners are attached first, then the pager and tabs are built.
    override fun initView() {
        setClick()
        setupViewPager()
    }

    private fun setClick(){
        this.back?.setOnClickListener(clickListener)
        this.right?.setOnClickListener(clickListener)
        this.clearText?.setOnClickListener(clickListener)
        this.edit?.addTextChangedListener(CircleSearchTextWatcher(this))
        this.edit?.setOnEditorActionListener(CircleSearchEditorActionListener(this))
    }

    private fun setupViewPager(){
        val adapter = CircleViewPageAdapter(supportFragmentManager)
        // If the activity is recreated, the fragment manager already holds the fragments added
        // before. Reusing them keeps the adapter on the attached instances rather than adding new
        // copies.
        if (supportFragmentManager.fragments!=null){
            if (supportFragmentManager.fragments.size > 0) {
                adapter.fragments = supportFragmentManager.fragments as java.util.ArrayList<BaseMVPFragment<*, *, *>>
            }
        }
        // On a first launch nothing was restored, so fresh fragments are built.
        if (adapter.fragments == null) {
            adapter.fragments = createFragments()
        }
        // Tab titles must follow the same order as the fragments: "内容" matches posts at 0, and
        // "话题" matches topics at 1.
        adapter.tabs = createTabContents()

        viewpager.adapter = adapter
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // For example, a user types "cat " on posts and swipes to topics: position becomes 1,
            // and "cat" is sent to the topics fragment. Blank or whitespace-only text sends
            // nothing.
            override fun onPageSelected(position: Int) {
                currentPage = position
                val editContent = edit?.text.toString()
                if (TextUtils.isEmpty(editContent.trim())) {
                    return
                }
                var fragment = (viewpager.adapter as CircleViewPageAdapter).fragments?.get(currentPage) as CircleBaseFragment<*, *, *>
                fragment?.setContent(edit.text.toString().trim())
            }

            override fun onPageScrollStateChanged(state: Int) {

            }


        })
        // Tabs are bound after the adapter is set, so they can read the pages from it.
        this.tabs.setViewPager(this.viewpager)
        this.tabs.setOnTabSelectListener(CircleInsideSearchTabListener(this))
    }

    private fun createFragments(): java.util.ArrayList<BaseMVPFragment<*, *, *>> {
        val fragments = arrayListOf<BaseMVPFragment<*, *, *>>()
        // Both fragments get the same circle id, and getStringExtra gives null if the extra is
        // absent.
        val circleId = intent.getStringExtra("circle_id")
        fragments.add(PostSearchCircleFragment.newInstance(true,false,"limit_circle",circleId))
        fragments.add(TopicSearchListFragment.newInstance("limit_circle",true,false,circleId))
        return fragments
    }

    private fun createTabContents(): java.util.ArrayList<String> {
        val tabContents = arrayListOf<String>()
        tabContents.add("内容")
        tabContents.add("话题")
        return tabContents
    }

    override fun initData() {
    }

    override fun getTrackName(context: Context): String {
        return context.getString(R.string.GroupSearchpage)
    }

    // No title bar is supplied; the layout's own back and right views take that role.
    override fun getTitleBarView(): TitleBar? {
        return null
    }

    override fun getLoadSirView(): Any? {
        return this.llContent
    }

    fun hideKeyboard(v: View){
        val inputMangager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Closes the soft keyboard for the window that v belongs to; 0 means no extra flags.
        inputMangager.hideSoftInputFromWindow(v.windowToken, 0)
    }

}
