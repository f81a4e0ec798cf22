/*
 * Fills the cash-out amount box with the activity's full available amount when the bound view is
 * tapped.
 */
package com.brasanix.personal.activity

import android.view.View
import android.widget.EditText
import com.brasanix.personal.R

internal class CashOutMoneyFillListener(private val activity: CashOutActivity) :
    View.OnClickListener {
    override fun onClick(it: View) {
        val etMoney = activity.findViewById<EditText>(R.id.et_money)
        val points = activity.availableAmount
        etMoney.setText(points.toString())
    }
}
