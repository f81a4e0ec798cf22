/*
 * On click, captures the card_layout view as a bitmap and asks the share poster screen to share it
 * to the WEIXIN platform.
 */
package com.brasanix.circle.activity

import android.support.constraint.ConstraintLayout
import android.view.View
import com.brasanix.circle.R
import com.brasanix.tools.util.ImageSaveUtil
import com.umeng.socialize.bean.SHARE_MEDIA

class SharePosterWeixinClickListener(private val activity: SharePosterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val cachebmp = ImageSaveUtil.captureView(activity.findViewById<ConstraintLayout>(R.id.card_layout));
        activity.shareToPlatform(SHARE_MEDIA.WEIXIN, cachebmp);
    }
}
