/*
 * Checks the number typed on the settings edit screen and returns it to the caller. Empty content
 * shows a toast, and a value of zero or less shows a toast chosen by the activity's type.
 * Otherwise the type and the number go back with result code 200 and the activity finishes.
 */
package com.brasanix.circle.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.miteria.common.utils.showToast
import com.brasanix.circle.R

internal class SubmitClickListener(private val activity: CircleSettingEditActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (!activity.isContent) {
            showToast(activity, "填写内容不能为空")
            return
        }
        val s = activity.findViewById<EditText>(R.id.etTitle).text.toString()
        if (s.toInt() <= 0) {
            // Types other than 0 and 1 return without a toast.
            when (activity.mType) {
                "0" -> showToast(activity, "积分值为大于0的整数")
                "1" -> showToast(activity, "订单数为大于0的整数")
            }
            return
        }
        val intent = Intent()
        intent.putExtra("type", activity.mType)
        intent.putExtra("number", activity.findViewById<EditText>(R.id.etTitle).text.toString())
        activity.setResult(200, intent)
        activity.finish()
    }
}
