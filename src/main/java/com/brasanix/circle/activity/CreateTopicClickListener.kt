/*
 * Dispatches clicks on the create-or-update topic screen. Back closes it, and the tag row opens
 * tag selection for a result with request code 100. The cover and theme views open the picture
 * picker with codes 1001 and 1002, and delete asks for confirmation. Release and update both
 * request storage and camera permissions with code 1005.
 */
package com.brasanix.circle.activity

import android.Manifest
import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.tools.ClickHelper.SafeClickListener

class CreateTopicClickListener(private val activity: CreateAndUpdateTopicActivity) :
    SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        // Uses the id property from the base class; any other id does nothing.
        when (id) {
            R.id.back -> activity.finish()
            R.id.selectTextLl -> {
                activity.createIntentBuilder(SelectTopicTagActivity::class.java).startForResult(100)
            }
            R.id.coverRl -> {
                activity.showPicSelectDialog(1001)
            }
            R.id.topicTheme -> {
                activity.showPicSelectDialog(1002)
            }
            R.id.deleteTopic -> {
                activity.showPromptDialog("确定要删除该话题吗？", activity)
            }
            R.id.releaseTopic -> {
                // Release and update share request code 1005, so the permission result alone
                // doesn't show which button was pressed.
                activity.requestPermission(1005, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            }
            R.id.updateTopic -> {
                activity.requestPermission(1005, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            }
        }
    }
}
