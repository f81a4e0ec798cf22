/*
 * Answers each share callback for the poster with a toast. On success it also builds a points
 * request and passes it to the activity. An error whose message contains the not_installed string
 * gets a missing-app toast for WeChat, WeChat Moments, QQ or Sina, and any other error gets the
 * generic failure toast.
 */
package com.brasanix.circle.activity

import com.brasanix.circle.R
import com.brasanix.tools.log.Logger
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.ToastUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * DESC 分享监听
 */
class SharePosterShareListener(var activity: SharePosterActivity) : UMShareListener {
    /**
     * Nothing is shown when sharing starts.
     */
    override fun onStart(platform: SHARE_MEDIA) {
        //分享开始的回调
    }

    override fun onResult(platform: SHARE_MEDIA) {
        ToastUtils.showToast(activity.getString(R.string.share_success))
        // The request sends channel ANDROID, action SHARE_TOWX whatever the platform was, and the
        // stored userID as relationBizId.
        var pMap = MapBuilder.buildMap(
                "channelType", "ANDROID",
                "actionCode", "SHARE_TOWX",
                "relationBizId", AppPrefs.getString("userID"))
        activity.requestPoints(pMap)
    }

    override fun onError(platform: SHARE_MEDIA, t: Throwable) {
        Logger.info(platform.toString())
        Logger.info(t.message)
        // A null message matches none of the not-installed checks, so it ends in the generic
        // failure toast.
        val error = t.message

        if (platform === SHARE_MEDIA.WEIXIN) {
            if (error != null && error.contains(activity.getString(R.string.not_installed))) {
                ToastUtils.showToast(activity.getString(R.string.no_wechat_installed))
                return
            }
        }
        if (platform === SHARE_MEDIA.QQ) {
            if (error != null && error.contains(activity.getString(R.string.not_installed))) {
                ToastUtils.showToast(activity.getString(R.string.no_qq_installed))
                return
            }
        }
        // WeChat Moments reuses the WeChat missing-app toast.
        if (platform === SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (error != null && error.contains(activity.getString(R.string.not_installed))) {
                ToastUtils.showToast(activity.getString(R.string.no_wechat_installed))
                return
            }
        }

        if (platform === SHARE_MEDIA.SINA) {
            if (error != null && error.contains(activity.getString(R.string.not_installed))) {
                ToastUtils.showToast(activity.getString(R.string.no_wibo_installed))
                return
            }
        }
        // Reached for an error on any other platform, or for any error without the not_installed
        // text.
        ToastUtils.showToast(activity.getString(R.string.share_failure))
    }

    override fun onCancel(platform: SHARE_MEDIA) {
        // A cancelled share only shows the cancel toast and earns no points request.
        ToastUtils.showToast(activity.getString(R.string.share_cancel))
    }
}
