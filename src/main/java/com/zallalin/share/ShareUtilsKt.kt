/*
 * Starts web-link shares through the share SDK, copies topic links to the clipboard, and logs
 * analytics clicks keyed by drawable id. share8 wraps the caller's status listener in a
 * ShareResultListener and hands it to shareWeb, which builds a UMWeb card from the ShareBean and
 * shares to the bean's platform. The copy helpers build a URL from the topic id plus the stored
 * user id as referrer, and toast the outcome. The track functions match drawable ids passed in by
 * the dialog click listeners, so only the listed icons produce events.
 */
package com.zallalin.share

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.fensato.www.web.Urls
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.ToastUtils
import com.zallalin.share.bean.ShareBean
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.media.UMWeb

private fun shareWeb(shareBean: ShareBean, context: Context, sUMShareListener: UMShareListener) {
    // context must be an Activity, or this cast throws ClassCastException.
    val shareAction = ShareAction(context as Activity)
    val web = UMWeb(shareBean.shareUrl)
    web.setThumb(shareBean.image)
    web.setTitle(shareBean.title)
    web.setDescription(shareBean.content)
    shareAction.withMedia(web)
    shareAction.withText(shareBean.content)
    shareAction.setCallback(sUMShareListener)
    // The target platform comes from shareBean.share_media, and results arrive later through the
    // callback set above, not as a return value.
    shareAction.setPlatform(shareBean.share_media).share()
}

fun share8(context: Context,
           shareBean: ShareBean,
           onShareStatusListener: OnShareStatusListener) {
    shareWeb(shareBean, context, createShareListener(context, onShareStatusListener))
}

private fun createShareListener(context: Context, onShareStatusListener: OnShareStatusListener): UMShareListener {
    val mUmShareListener = ShareResultListener(onShareStatusListener, context)
    return mUmShareListener
}

fun copyTopicLink(context: Context, topicId: String) {
    // For example, topicId "42" yields answerDetailUrl followed by "id=42&userReferrer=" and the
    // userID pref. The string is appended directly, with no separator added after the base URL.
    val isSuccess = copyToClipboard(context, Urls.answerDetailUrl + "id=" + topicId + "&" + "userReferrer=" +
            AppPrefs.getString("userID"))
    ToastUtils.showToast(if (isSuccess) "复制成功" else "复制失败")
}

fun copyWebTopicLink(context: Context, topicId: String) {
    // Differs from copyTopicLink only in using questionUrl as the base.
    val isSuccess = copyToClipboard(context, Urls.questionUrl + "id=" + topicId + "&" + "userReferrer=" +
            AppPrefs.getString("userID"))
    ToastUtils.showToast(if (isSuccess) "复制成功" else "复制失败")
}

fun copyToClipboard(context: Context, content: String): Boolean {
    // An empty string returns false. The URLs built above always contain "id=", so their copies
    // never take this path.
    if (TextUtils.isEmpty(content)) {
        return false
    }
    // 得到剪贴板管理器
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager?
    // 创建一个新的文本clip对象
    val mClipData = android.content.ClipData.newPlainText("demoapp", content)
    // 把clip对象放在剪贴板中
    cm!!.primaryClip = mClipData
    return true
}

fun trackShareClick(drawableId: Int) {
    when (drawableId) {
        // Drawable ids not listed, including every menu icon, log nothing here. Both trackers run
        // on each tap, so each id matches at most one of them.
        R.drawable.share_wx_p -> Tracker.trackClick("ShareToWx")
        R.drawable.share_hi_p -> Tracker.trackClick("ShareToHi")
        R.drawable.share_circle_friends_p -> Tracker.trackClick("ShareToMoment")
        R.drawable.share_copy_p -> Tracker.trackClick("CopyLink")
        R.drawable.share_posters_p -> Tracker.trackClick("CreatGroupPoster")
    }
}

fun trackMenuClick(drawableId: Int) {
    when (drawableId) {
        // Only these four menu icons are tracked. Other types from getMenuItems produce no event.
        R.drawable.menu_collection_p -> Tracker.trackClick("Collect")
        R.drawable.menu_report_p -> Tracker.trackClick("Report")
        R.drawable.menu_delete_p -> Tracker.trackClick("Delete")
        R.drawable.menu_cancel_collection_p -> Tracker.trackClick("CancelKeep")
    }
}
