/*
 * Base fragment that inflates its layout once and keeps it in rootView, and runs initView only on
 * the first view creation. It defers prepareData until the fragment is both visible to the user
 * and past onActivityCreated. Visibility changes are forwarded to Tracker, and hide events are
 * sent only after a show has been seen.
 */
package com.miteria.common.baseUI

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sensorsdata.analytics.android.sdk.lifecycle.ITrackerHelper
import com.sensorsdata.analytics.android.sdk.lifecycle.ITrackerIgnore
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker

/**
 * Fragment的基类
 *
 */
abstract class BaseFragment : Fragment(), BaseView, ITrackerHelper, ITrackerIgnore {
    /**
     * 保存方用于快速查找View的rootView对象
     */
    var rootView: View? = null
        protected set
    // 是否已经为用户可见
    protected var isVisibleToUser: Boolean = false
        set
    // 是否已经初始化View
    protected var isInitView: Boolean = false
    protected var isDataInitiated: Boolean = false
    protected var isViewInitiated: Boolean = false
    var mIsShown: Boolean = false
    var isPoint: Boolean = false

    override fun onComplete() {
        super.onComplete()
    }

    override fun onError(error: String) {
        super.onError(error)
    }

    override fun onStartNet() {
        super.onStartNet()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            // The cached view is reused on later onCreateView calls, so the layout is inflated
            // once per fragment instance.
            rootView = inflater.inflate(getLayoutUI(), container, false)
        }
        //获取传递过来的参数
        if (arguments != null) {
            // initParams is skipped when no arguments were set.
            initParams()
        }
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.isViewInitiated = true
        // One of two triggers for performShowFragment; the other is setUserVisibleHint, which may
        // arrive before or after this one.
        performShowFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isInitView) {
            initView()
            isInitView = true
        }
    }


    /**
     * 从fragment中findview
     *
     * @param id   ViewId
     * @param <T> View
     * @return T
     */
    fun <T:View> findViewById(id:Int):T? {
        // Returns null before the view is inflated. The cast to T is unchecked, so a wrong type
        // only fails where the result is used.
        return if (rootView == null) null else rootView!!.findViewById<View>(id) as T
    }


    ////////////////////////////////抽象方法///////////////////////////////////

    /**
     * 抽象的获取布局视图方法
     */
    abstract fun getLayoutUI(): Int

    /**
     * 抽象的初始化方法
     */
    abstract fun initView()

    /**
     * 抽象的数据准备方法，对必要数据做准备工作
     */
    abstract fun prepareData()

    open fun initParams() {}

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // isPoint stays false until the first visible hint, so a hidden hint that comes before any
        // show is not reported to Tracker.
        if (!isVisibleToUser) {
            if (isPoint) {
                Tracker.setUserVisibleHint(this, isVisibleToUser)
            }
        } else {
            isPoint = true
            Tracker.setUserVisibleHint(this, isVisibleToUser)
        }

        this.isVisibleToUser = isVisibleToUser
        performShowFragment()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Tracker.onHiddenChanged(this, hidden)
    }

    fun performHideFragment() {}

    fun performShowFragment() {
        // Runs prepareData at most once per instance: both the visible hint and the view must be
        // ready, and isDataInitiated blocks later calls.
        if (this.userVisibleHint && this.isViewInitiated && !this.isDataInitiated) {
            onFragmentShow()
            this.isDataInitiated = true
        }
    }

    fun onFragmentShow() {
        this.prepareData()
    }

    fun onFragmentHidden() {
        mIsShown = false
    }

    override fun getTrackName(context: Context): String? {
       return null
    }

    override fun getTrackProperties(context: Context): MutableMap<String, Any>? {
        return null
    }

    override fun isIgnored(): Boolean {
        // Fragments report themselves as ignored to the tracker, unlike BaseActivity.
        return true
    }
}
