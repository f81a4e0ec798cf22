/*
 * On click, captures the card_layout view as a bitmap and asks the share poster screen to share it
 * to the WEIXIN_CIRCLE platform.
 */
package com.brasanix.circle.activity

import android.support.constraint.ConstraintLayout
import android.view.View
import com.brasanix.circle.R
import com.brasanix.tools.util.ImageSaveUtil
import com.umeng.socialize.bean.SHARE_MEDIA

class SharePosterWeixinCircleClickListener(private val activity: SharePosterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The capture is taken at click time, so the image matches what the card shows at that
        // moment.
        val cachebmp = ImageSaveUtil.captureView(activity.findViewById<ConstraintLayout>(R.id.card_layout));
        activity.shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE, cachebmp);
    }
}
