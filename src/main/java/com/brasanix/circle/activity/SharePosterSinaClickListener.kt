/*
 * On click, snapshots card_layout into a bitmap with ImageSaveUtil and shares it to Sina through
 * the activity's shareToPlatform. Results come back to the share listener.
 */
package com.brasanix.circle.activity

import android.support.constraint.ConstraintLayout
import android.view.View
import com.brasanix.circle.R
import com.brasanix.tools.util.ImageSaveUtil
import com.umeng.socialize.bean.SHARE_MEDIA

internal class SharePosterSinaClickListener(var activity: SharePosterActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        var viewBmp = ImageSaveUtil.getViewBitmap(activity.findViewById<ConstraintLayout>(R.id.card_layout))
        activity.shareToPlatform(SHARE_MEDIA.SINA, viewBmp)
    }
}
