/*
 * Handles clicks on the create-circle form by view id. The two image pickers request storage and
 * camera permissions with different request codes. The release button starts a login check, the
 * classification row opens a picker for a result, and back finishes the activity. The when checks
 * the id inherited from SafeClickListener, not v.id.
 */
package com.brasanix.circle.activity

import android.Manifest
import android.view.View
import android.widget.TextView
import com.android.live.linstener.ModelLinsenterHelper
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.tools.SafeClickListener

class CreateCircleFormClickListener(val activity: CreateCircleActivity): SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        when (id) {
            R.id.circleThemeImg -> {
                // Request code 1003 belongs to the theme image and 1002 to the cover image, which
                // keeps the two permission requests apart.
                activity.requestPermission(1003, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            }
            R.id.coverImg -> {
                activity.requestPermission(1002, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            }
            R.id.releaseCircle -> {
                // The button stays disabled through the login check, and CreateCircleLoginCallback
                // re-enables it only on login error.
                activity.findViewById<TextView>(R.id.releaseCircle)?.isClickable = false
                ModelLinsenterHelper.getInstener().isLogin(CreateCircleLoginCallback(this))
            }
            R.id.circleClassificationLl -> {
                val builder = activity.createIntentBuilder(SelectCircleClassificationActivity::class.java)
                // The current classification is stored in the TextView's tag. With no tag set, an
                // empty string is sent instead, and a tag that is not a String throws at the cast.
                val circleClassification: String = if (activity.findViewById<TextView>(R.id.circleClassification).tag == null) {
                    ""
                } else {
                    activity.findViewById<TextView>(R.id.circleClassification).tag as String
                }

                builder.putIntentExtra("circle_classification", circleClassification)
                // Request code 2008 identifies the result coming back from the classification
                // picker.
                builder.startForResult(2008)
            }
            R.id.back -> {
                activity.finish()
            }
        }
    }

}
