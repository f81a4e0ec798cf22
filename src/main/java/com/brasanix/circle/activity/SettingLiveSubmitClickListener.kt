package com.brasanix.circle.activity

import android.view.View

/**
 * Submits the chosen live circle. It shows the loading dialog, then saves the selected id; with
 * nothing selected, the id sent is the string "null".
 */
internal class SettingLiveSubmitClickListener(
        private val activity: SettingLiveActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.loadingDialog?.show()
        activity.mPresenter?.saveSetting(activity.selectedBean?.id.toString())
    }

}
