/*
 * Handles taps on either of two add-administrator views by opening SearchCircleMembersActivity in
 * manage mode. It passes the circle id taken from the intent that started
 * CircleAdministratorActivity, and starts the search screen for a result under
 * CircleAdministratorActivity.requestCode.
 */
package com.brasanix.circle.activity

import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.tools.SafeClickListener

class AddAdministratorClickListener(private val activity: CircleAdministratorActivity) : SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        when(id){
            R.id.addAdministrator,R.id.addAdministratorNull ->{
                val intentBuilder = activity.createIntentBuilder(SearchCircleMembersActivity::class.java)
                intentBuilder.putIntentExtra(SearchCircleMembersActivity.MODEL_TYPE_KEY, SearchCircleMembersActivity.MANAGE_KEY)
                intentBuilder.putIntentExtra(SearchCircleMembersActivity.CIRCLE_ID_KEY, activity.intent.getStringExtra(CircleAdministratorActivity.circleIdKey))
                intentBuilder.startForResult(CircleAdministratorActivity.requestCode)
            }
        }
    }
}
