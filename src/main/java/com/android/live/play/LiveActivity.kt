/*
 * Hosts a vertically paged set of audience fragments, one per live stream, so the viewer can swipe
 * between streams. initView reads the stream ids and the optional stream details from the intent
 * and builds one TcPAudienceFragment per id. It then opens the pager on the requested stream and,
 * on each page change, tells the fragment being left to call initHot(false) and exit. initHot
 * sends an enter or leave change for a stream to the server. The activity is registered on
 * EventBus from initView until onDestroy and closes itself when a stop-live event of type 1
 * arrives.
 */
package com.android.live.play

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.android.live.R
import com.android.live.bean.LiveBean
import com.android.live.bean.PushBean
import com.android.live.fragment.TcPAudienceFragment
import com.android.live.http.BaseApiService
import com.gyf.barlibrary.ImmersionBar
import com.miteria.common.http.RetrofitManager
import com.miteria.common.baseUI.BaseActivity
import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.LogUtils
import com.brasanix.customviews.viewpager.VerticalViewPager
import com.tencent.qcloud.tim.uikit.bean.StopLiveEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_live.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/live/show")
class LiveActivity : BaseActivity() {
    /**
     * Index of the page whose fragment is currently active; onPageSelected uses it to find the
     * fragment to shut down.
     */
    var lastPosition = 0
    var selectPosition = 0//当前选中
    override fun getLayoutUI(): Int {
        return R.layout.activity_live
    }

    override fun initData() {

    }

    override fun initView() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(false)
            keyboardEnable(false)
            init()
        }
        EventBus.getDefault().register(this)
        // live_list holds the ids of all the streams the viewer can swipe through. It may be
        // absent, which leads to the single-fragment branch below.
        val liveList = intent.getIntegerArrayListExtra("live_list")
        // Defaults to 0 when the extra is missing.
        val liveId = intent.getIntExtra("live_id", 0)
        val liveInfo: LiveBean? =
                intent.getSerializableExtra("live") as LiveBean?
        val isCreate = intent.getBooleanExtra("isCreate", false)

        vp.offscreenPageLimit = 0


        val list = java.util.ArrayList<TcPAudienceFragment>()
        var mIndex = 0
        // Example: live_list [5, 8, 9] with live.id 8 gives three fragments. Index 1 gets live_id
        // from the "live_id" extra plus the full LiveBean, indexes 0 and 2 get ids 5 and 9, and
        // mIndex becomes 1.
        if (liveList?.isNotEmpty() == true) {
            liveList.forEachIndexed { index, i ->
                if (liveInfo != null && i == liveInfo.id) {
                    list.add(TcPAudienceFragment().apply {
                        arguments = Bundle().apply {
                            putInt("live_id", liveId)
                            putBoolean("isCreate", isCreate)
                            putSerializable("live", liveInfo)
                        }
                    })
                    mIndex = index
                    // Acts as continue: it skips the generic fragment below, so the matching id is
                    // not added twice.
                    return@forEachIndexed
                }
                list.add(TcPAudienceFragment().apply {
                    arguments = Bundle().apply {
                        putInt("live_id", i)
                        putBoolean("isCreate", isCreate)
                    }
                })
            }
        } else {
            // Without a list there is a single page built from live_id and, when present, the
            // LiveBean; isCreate is not passed in this branch.
            list.add(TcPAudienceFragment().apply {
                arguments = Bundle().apply {
                    putInt("live_id", liveId)
                    if (liveInfo != null) {
                        putSerializable("live", liveInfo)
                    }

                }
            })
        }


        val mAdapter = MyPagerAdapter(list, supportFragmentManager)
        vp.adapter = mAdapter
        vp.overScrollMode = View.OVER_SCROLL_NEVER

        // Page 0 is the pager's default, so the jump is only needed for a later index. If the
        // LiveBean's id was not in the list, mIndex stays 0.
        if (mIndex > 0) {
            vp.currentItem = mIndex
            lastPosition = mIndex
        }
        vp.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Example: moving from page 2 to page 3 calls initHot(false) and exitLive on fragment
            // 2, then makes 3 the last position. Reselecting the same page does nothing.
            override fun onPageSelected(position: Int) {
                selectPosition = position
                if (selectPosition != lastPosition) {
                    list[lastPosition].initHot(false)
                    list[lastPosition].exitLive()
                    lastPosition = selectPosition//上一次位置变成当前位置
                }
            }

        })
    }

    //观众进入或离开时调整人气值
    fun initHot(isGo: Boolean, liveId: Int) {
        // Sends addSubFlag 1 when the viewer enters and 0 when they leave, with the stream id
        // under "id". The request runs on the io scheduler and its result is observed on the main
        // thread, where it is only logged.
        val params = HashMap<String, Any>().apply {
            put("id", liveId)
            put("addSubFlag", if (isGo) 1 else 0)
        }
        val hot = object : BaseSubscriber<PushBean>() {
            override fun onNext(t: PushBean) {
                super.onNext(t)
                if (isGo) {
                    LogUtils.verboseWithTag("DaLongLive", "热度加$liveId")
                } else {
                    LogUtils.verboseWithTag("DaLongLive", "热度减$liveId")
                }
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                LogUtils.verboseWithTag("DaLongLive", "热度减")
            }

        }
        RetrofitManager.Companion.getInstance(4).create(BaseApiService::class.java)
                .getHot(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(hot)
    }

    //停止直播
    @Subscribe
    fun violationEvent(event: StopLiveEvent) {
        // Only type 1 closes the screen; other event types are ignored.
        when (event.type) {
            1 -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.with(this).destroy()
        // Pairs with the register call in initView, so the activity stops receiving stop-live
        // events once destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Serves the prebuilt fragment list to the pager; a null list reports zero pages.
     */
    inner class MyPagerAdapter(
            private val list: List<TcPAudienceFragment>?,
            fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return list!![position]
        }

        override fun getCount(): Int {
            return list?.size ?: 0
        }

    }
}
