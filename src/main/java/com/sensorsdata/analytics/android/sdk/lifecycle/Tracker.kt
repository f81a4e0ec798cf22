package com.sensorsdata.analytics.android.sdk.lifecycle

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.brasanix.aliyun.LogWriter
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.ImageUrlUtils

/**
 * The app's own tracking. Page visits (activities through the lifecycle, fragments through their
 * visibility, dialogs when they say so), clicks and requests each become one JSON event in the log
 * queue (LogWriter), which UploadLogService sends in batches. Each event names the page it
 * happened on, the user and the device's address.
 */
object Tracker : Application.ActivityLifecycleCallbacks {

    private var mIp = ""
    private var userId: String? = null
    private var currentPage = ""
    private var pageUnderDialog = ""

    fun init(application: Application) {
        mIp = ImageUrlUtils.getIpAddress(application)
        application.registerActivityLifecycleCallbacks(this)
    }

    @JvmStatic
    fun getMIp(): String = mIp

    /**
     * The next event reads the signed-in user again (after a logout or a new login).
     */
    fun clearUserId() {
        userId = null
    }

    @JvmStatic
    @JvmOverloads
    fun trackClick(element: String?, id: String? = null) {
        track("click", currentPage, JSONObject().fluentPut("element", element).fluentPut("id", id))
    }

    /**
     * A click on a view of a dialog, named by its id or else its text.
     */
    @JvmStatic
    fun trackDialogView(view: View) {
        val name = try {
            view.resources.getResourceEntryName(view.id)
        } catch (e: Resources.NotFoundException) {
            (view as? TextView)?.text?.toString() ?: view.javaClass.simpleName
        }
        trackClick(name)
    }

    @JvmStatic
    fun trackDialogPageIn(name: String) {
        pageUnderDialog = currentPage
        pageIn(name, null)
    }

    /**
     * backToPage: the dialog closed back onto the page under it, which is visited again.
     */
    @JvmStatic
    fun trackDialogPageOut(backToPage: Boolean) {
        pageOut(currentPage)
        if (backToPage && pageUnderDialog.isNotEmpty()) {
            pageIn(pageUnderDialog, null)
        }
    }

    @JvmStatic
    fun setUserVisibleHint(fragment: Fragment, isVisibleToUser: Boolean) {
        val name = pageName(fragment) ?: return
        if (isVisibleToUser) pageIn(name, (fragment as? ITrackerHelper)?.getTrackProperties(fragment.requireContext())) else pageOut(name)
    }

    @JvmStatic
    fun onHiddenChanged(fragment: Fragment, hidden: Boolean) {
        setUserVisibleHint(fragment, !hidden)
    }

    fun trackNetWorker(method: String, url: String, params: String) {
        track("request", currentPage, JSONObject().fluentPut("method", method).fluentPut("url", url).fluentPut("params", params))
    }

    override fun onActivityResumed(activity: Activity) {
        val name = pageName(activity) ?: return
        pageIn(name, (activity as? ITrackerHelper)?.getTrackProperties(activity))
    }

    override fun onActivityPaused(activity: Activity) {
        pageName(activity)?.let { pageOut(it) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Null for a page that asks to be left out.
     */
    private fun pageName(page: Any): String? {
        if ((page as? ITrackerIgnore)?.isIgnored() == true) return null
        val context = (page as? Activity) ?: (page as Fragment).context ?: return null
        return (page as? ITrackerHelper)?.getTrackName(context) ?: page.javaClass.simpleName
    }

    private fun pageIn(name: String, properties: Map<String, *>?) {
        currentPage = name
        track("page_in", name, JSONObject().fluentPut("properties", properties))
    }

    private fun pageOut(name: String) {
        track("page_out", name, JSONObject())
    }

    private fun track(event: String, page: String, fields: JSONObject) {
        if (userId == null) {
            userId = AppPrefs.getString("userID")
        }
        fields.fluentPut("event", event).fluentPut("page", page).fluentPut("userId", userId)
            .fluentPut("ip", mIp).fluentPut("time", System.currentTimeMillis())
        LogWriter.getOrCreate().enqueue(fields.toJSONString())
    }
}
