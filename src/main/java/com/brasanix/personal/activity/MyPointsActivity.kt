/*
 * Shows the user's points and a flat list of task groups, each followed by its tasks, as
 * MyPointsPresenter answers through the MyPointsView callbacks. Points and list load in onResume,
 * not initData, so they are fetched on first show and again on every return to the page. The same
 * list object backs the adapter, so showMyPoints refills it in place and then notifies. Detail and
 * ranking are plain launches from the two text views.
 */
package com.brasanix.personal.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.brasanix.personal.R
import com.brasanix.personal.adapter.MyPointAdapter
import com.brasanix.personal.entry.MyPointsData
import com.brasanix.personal.model.MyPointsModel
import com.brasanix.personal.mvp.view.MyPointsView
import com.brasanix.personal.presenter.MyPointsPresenter
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.ToastUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.utils.ViewUtils

/**
 * 我的积分: the points and the tasks that earn them, by group; the details and the ranking are one
 * tap away.
 */
class MyPointsActivity : ZmtMvpActivity<MyPointsModel, MyPointsView, MyPointsPresenter>(), MyPointsView {

    private val items = ArrayList<MultiItemEntity>()
    /**
     * The adapter holds this very list, so it has to be cleared and refilled, never replaced, for
     * changes to show.
     */
    private val adapter = MyPointAdapter(items)
    private var pendingNotificationCheck = false

    override fun getTitleBarView(): TitleBar? = findViewById(R.id.titleBar)

    override fun getLoadSirView(): Any? = null

    override fun getLayoutUI(): Int = R.layout.activity_my_points

    override fun initData() {
    }

    override fun initView() {
        initTitleBar("我的积分")
        val recycler = findViewById<RecyclerView>(R.id.base_recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        adapter.setOnItemChildClickListener(PointsItemClickListener(this))
        findViewById<TextView>(R.id.tv_point_detail).setOnClickListener {
            ViewUtils.createIntentBuilder(this, MyPointDetailActivity::class.java).start()
        }
        findViewById<TextView>(R.id.tv_point_rank).setOnClickListener {
            ViewUtils.createIntentBuilder(this, PointRankActivity::class.java).start()
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the settings a task sent the user to: the tasks are loaded again either way.
        pendingNotificationCheck = false
        mPresenter?.loadMyPoints()
    }

    override fun showMyPoints(data: MyPointsData) {
        findViewById<TextView>(R.id.tv_points).text = data.result.points.toString()
        // Cached under the same key LuckyDrawTimeCallback writes with the server's points after a
        // purchase.
        AppPrefs.putInt("MY_POINTS_NUM", data.result.points)
        items.clear()
        // Groups and tasks each become one row, in order: two groups with 2 and 3 tasks give 7
        // rows, each group row ahead of its tasks.
        for (group in data.result.list) {
            items.add(group)
            items.addAll(group.list)
        }
        adapter.notifyDataSetChanged()
    }

    override fun onError(error: String) {
        ToastUtils.showToast(error)
    }

    fun setPendingNotificationCheck(pending: Boolean) {
        pendingNotificationCheck = pending
    }

    companion object {
        /** Opens the app's page of the system settings, where notifications are turned on. */
        fun callOpenAppSettings(context: Context) {
            context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName)))
        }
    }
}
