/*
 * Handles the post-release picture grid's add, tap and remove actions. Add asks for storage,
 * camera and audio permissions under request code 1004. Tap opens PostTagActivity for result,
 * editable, with the full picture list and the tapped index. Remove asks for confirmation first
 * and wires PicDeleteConfirmListener to the chosen position, with PicDeleteCancelListener as the
 * shared cancel handler.
 */
package com.brasanix.circle.activity

import android.Manifest
import com.fensato.www.custom.JGDialogToast
import com.fensato.www.utils.createIntentBuilder
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.circle.adapter.TopicReleaseAdapter

internal class PostReleasePicListener(val activity: PostReleaseActivity) : TopicReleaseAdapter.OnReleaseActionListener {
    override fun onAddClick() {
        // The activity's permission handling receives 1004, so it must match whatever code that
        // handling checks.
        activity.requestPermission(1004,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    override fun onItemClick(position: Int) {
        Tracker.trackClick(activity.getString(R.string.CreatePostPage_click_picture))
        // A missing adapter or list throws here, before any tracking side effect is skipped or the
        // screen is opened.
        val list = activity.topicAdapter?.beans
                ?: throw NullPointerException()
        val intentBuilder = activity.createIntentBuilder(PostTagActivity::class.java)
        intentBuilder.putBundleParam("editable", true)
        intentBuilder.putBundleParam("list", list)
        intentBuilder.putBundleParam("current", position)
        // The result comes back under PostTagActivity.getTagRequestCode, so the activity's result
        // handler must check that code.
        intentBuilder.startForResult(PostTagActivity.getTagRequestCode)
    }

    override fun onItemRemove(position: Int) {
        val builder: JGDialogToast.Builder = JGDialogToast.Builder(activity.mContext)
        builder.run {
            setMessage("确认删除该图片吗?")
            setPositiveButton("确定", PicDeleteConfirmListener(this@PostReleasePicListener, position))
            setNegativeButton("取消", PicDeleteCancelListener)
            create().show()
        }
    }
}
