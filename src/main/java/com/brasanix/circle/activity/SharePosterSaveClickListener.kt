/*
 * On click, captures the card_layout view as a bitmap through ImageSaveUtil and asks the share
 * poster screen to save that bitmap.
 */
package com.brasanix.circle.activity

import android.support.constraint.ConstraintLayout
import android.view.View
import com.brasanix.circle.R
import com.brasanix.tools.util.ImageSaveUtil

class SharePosterSaveClickListener(private val activity: SharePosterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val cachebmp = ImageSaveUtil.captureView(activity.findViewById<ConstraintLayout>(R.id.card_layout));
        activity.savePoster(cachebmp);
    }
}
