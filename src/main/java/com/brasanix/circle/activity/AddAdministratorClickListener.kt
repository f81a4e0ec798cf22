package com.brasanix.circle.activity

import android.view.View
import com.fensato.www.utils.IntentHelper
import com.brasanix.circle.R
import com.brasanix.tools.SafeClickListener

class AddAdministratorClickListener(private val activity: CircleAdministratorActivity) : SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        when(id){
            // The normal button and the empty-state button both open member search in
            // add-administrator mode.
            R.id.addAdministrator,R.id.addAdministratorNull ->{
                val intentBuilder = IntentHelper.createIntentBuilder(activity, SearchCircleMembersActivity::class.java)
                intentBuilder.putIntentExtra(SearchCircleMembersActivity.KEY_TYPE, SearchCircleMembersActivity.TYPE_ADD_ADMINISTRATOR)
                // The circle id is passed on from this activity's intent and is null if that extra
                // is absent.
                intentBuilder.putIntentExtra(SearchCircleMembersActivity.KEY_CIRCLE_ID, activity.intent.getStringExtra(CircleAdministratorActivity.KEY_CIRCLE_ID))
                intentBuilder.startForResult(CircleAdministratorActivity.REQUEST_CODE_ADD_ADMINISTRATOR)
            }
        }
    }
}
