/*
 * Click handler that treats a tap on its view as a back press on the permission setting activity.
 */
package com.brasanix.circle.activity

import android.view.View

class CirclePermissionBackListener(val activity: CirclePermissionSettingActivity) : View.OnClickListener {


    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
