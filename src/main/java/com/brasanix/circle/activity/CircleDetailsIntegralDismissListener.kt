/*
 * When the dialog closes, a result code of "1" puts the circle details screen into its joined
 * state and, if the integral bean carries an updateTotal, hands that value to notifyUpdate.
 */
package com.brasanix.circle.activity

import android.content.DialogInterface
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.other.notifyUpdate

internal class CircleDetailsIntegralDismissListener(private val activity: CircleDetailsActivity,
                                                    private val resultCode: String?,
                                                    private val integralBean: IntegralBean?) :
        DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // Only the exact string "1" counts; a null or any other code leaves the screen as it was.
        if (resultCode == "1") {
            activity.applyJoinedState()
            if (integralBean != null) {
                // A null bean, result or updateTotal skips notifyUpdate, but the joined state has
                // already been applied.
                val updateTotal = integralBean.result?.updateTotal
                if (updateTotal != null) {
                    notifyUpdate(activity, updateTotal)
                }
            }
        }
    }
}
