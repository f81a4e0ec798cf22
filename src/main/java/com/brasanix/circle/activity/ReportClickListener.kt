/*
 * Drives the report screen's reason picker. Tapping one of nine reason rows stores its position
 * and text on ReportActivity, and releaseReport submits. Reasons 1 to 8 go through
 * onReasonSelected. Reason 9 shows the free-text row and turns releaseReport on or off depending
 * on whether that text is empty. After every branch except releaseReport, the check marks on all
 * nine rows are redrawn so that only selectedPosition shows the selected icon.
 */
package com.brasanix.circle.activity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.brasanix.circle.R
import com.brasanix.tools.ClickHelper
import com.brasanix.tools.util.DensityUtils

class ReportClickListener(private val reportActivity: ReportActivity) : ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        // The dispatch reads the inherited id, not v. An unmatched id still falls through to the
        // check-mark refresh below.
        when (id) {
            R.id.reportOne -> {
                // selectedPosition is set before the shared refresh below, which compares it with
                // 1 to 9 to choose each row's icon.
                reportActivity.selectedPosition = 1
                // reportContent takes the row's visible text, so the submitted reason is whatever
                // the layout shows for that row.
                reportActivity.reportContent = (reportActivity.findViewById(R.id.reportOne) as TextView).getText().toString()
                reportActivity.onReasonSelected(1)
            }
            R.id.reportTwo -> {
                reportActivity.selectedPosition = 2
                reportActivity.reportContent = (reportActivity.findViewById(R.id.reportTwo) as TextView).getText().toString()
                reportActivity.onReasonSelected(2)
            }
            R.id.reportThree -> {
                reportActivity.selectedPosition = 3
                reportActivity.reportContent = (reportActivity.findViewById(R.id.reportThree) as TextView).getText().toString()
                reportActivity.onReasonSelected(3)
            }
            R.id.reportFour -> {
                reportActivity.selectedPosition = 4
                reportActivity.reportContent = (reportActivity.findViewById(R.id.reportFour) as TextView).getText().toString()
                reportActivity.onReasonSelected(4)
            }
            R.id.reportFive -> {
                reportActivity.selectedPosition = 5
                reportActivity.reportContent = (reportActivity.findViewById(R.id.reportFive) as TextView).getText().toString()
                reportActivity.onReasonSelected(5)
            }
            R.id.reportSix -> {
                reportActivity.selectedPosition = 6
                reportActivity.reportContent = (reportActivity.findViewById(R.id.reportSix) as TextView).getText().toString()
                reportActivity.onReasonSelected(6)
            }
            R.id.reportSeven -> {
                reportActivity.selectedPosition = 7
                reportActivity.reportContent = (reportActivity.findViewById(R.id.reportSeven) as TextView).getText().toString()
                reportActivity.onReasonSelected(7)
            }
            R.id.reportEight -> {
                reportActivity.selectedPosition = 8
                reportActivity.reportContent = (reportActivity.findViewById(R.id.reportEight) as TextView).getText().toString()
                reportActivity.onReasonSelected(8)
            }
            R.id.reportNine -> {
                reportActivity.selectedPosition = 9
                (reportActivity.findViewById(R.id.otherRl) as RelativeLayout).visibility = View.VISIBLE
                // If the other box already holds text, releaseReport becomes clickable with the
                // main-stroke background. If it is empty, releaseReport is made unclickable with
                // the solid background. Example: choosing reason 9 before typing anything leaves
                // submit disabled.
                if (!TextUtils.isEmpty((reportActivity.findViewById(R.id.other) as EditText).getText().toString())) {
                    (reportActivity.findViewById(R.id.releaseReport) as TextView).isClickable = true
                    (reportActivity.findViewById(R.id.releaseReport) as TextView).setBackgroundResource(R.drawable.cornors_main_stroke22)
                } else {
                    (reportActivity.findViewById(R.id.releaseReport) as TextView).isClickable = false
                    (reportActivity.findViewById(R.id.releaseReport) as TextView).setBackgroundResource(R.drawable.cornors_f4f4f4_solid25)
                }
                reportActivity.reportContent = (reportActivity.findViewById(R.id.reportNine) as TextView).getText().toString()
                // otherReason is read only at the moment of this tap. Text typed into the box
                // afterwards is not read by this listener.
                reportActivity.otherReason = (reportActivity.findViewById(R.id.other) as EditText).getText().toString()
            }
            R.id.releaseReport -> {
                reportActivity.submitReport()
                // The return skips the check-mark refresh, so submitting leaves the current marks
                // as they are.
                return
            }
        }
        // Refresh the check marks so only the selected reason is marked
        val pixel = DensityUtils.dp2px(reportActivity.baseContext, 15F)
        // One selected drawable and one unselected drawable are loaded per click, and all nine
        // rows share them.
        val drawableP = reportActivity.resources.getDrawable(R.drawable.select_p)
        val drawableN = reportActivity.resources.getDrawable(R.drawable.select_n)
        // Both drawables get 15dp square bounds, converted to pixels. setCompoundDrawables draws
        // nothing for a drawable whose bounds are not set.
        drawableP.setBounds(0, 0, pixel, pixel)
        drawableN.setBounds(0, 0, pixel, pixel)
        (reportActivity.findViewById(R.id.reportOne) as TextView).setCompoundDrawables(if (reportActivity.selectedPosition === 1) drawableP else drawableN, null, null, null)
        (reportActivity.findViewById(R.id.reportTwo) as TextView).setCompoundDrawables(if (reportActivity.selectedPosition === 2) drawableP else drawableN, null, null, null)
        (reportActivity.findViewById(R.id.reportThree) as TextView).setCompoundDrawables(if (reportActivity.selectedPosition === 3) drawableP else drawableN, null, null, null)
        (reportActivity.findViewById(R.id.reportFour) as TextView).setCompoundDrawables(if (reportActivity.selectedPosition === 4) drawableP else drawableN, null, null, null)
        (reportActivity.findViewById(R.id.reportFive) as TextView).setCompoundDrawables(if (reportActivity.selectedPosition === 5) drawableP else drawableN, null, null, null)
        (reportActivity.findViewById(R.id.reportSix) as TextView).setCompoundDrawables(if (reportActivity.selectedPosition === 6) drawableP else drawableN, null, null, null)
        (reportActivity.findViewById(R.id.reportSeven) as TextView).setCompoundDrawables(if (reportActivity.selectedPosition === 7) drawableP else drawableN, null, null, null)
        (reportActivity.findViewById(R.id.reportEight) as TextView).setCompoundDrawables(if (reportActivity.selectedPosition === 8) drawableP else drawableN, null, null, null)
        (reportActivity.findViewById(R.id.reportNine) as TextView).setCompoundDrawables(if (reportActivity.selectedPosition === 9) drawableP else drawableN, null, null, null)
    }
}
