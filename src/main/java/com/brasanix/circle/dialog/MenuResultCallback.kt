/*
 * Handles the menu data request. On success it fades in the first menu row and the second menu
 * block, and it writes the response's integer result into the welcome text.
 */
package com.brasanix.circle.dialog

import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.brasanix.circle.R
import com.brasanix.mitao.network.net.RxCallback

class MenuResultCallback(private val dialog: ReleaseMenuDialog, private val view: View?) : RxCallback<JSONObject>() {

    override fun onSuccess(result: JSONObject) {
        var time = result.getIntValue("result").toString()
        // When the callback was built without a root view, the result is read but no views change.
        val content = view ?: return
        //显示菜单
        val oneView = content.findViewById<View>(R.id.menu_first_ll)
        oneView.visibility = View.VISIBLE
        oneView.startAnimation(dialog.createFastFadeAnimation())
        (content.findViewById<View>(R.id.welcome) as TextView).text = time
        val twoView = content.findViewById<View>(R.id.menu_two)
        twoView.visibility = View.VISIBLE
        // Unlike the 300 ms fade on the first row, this one keeps its final state through
        // fillAfter.
        twoView.startAnimation(dialog.createFadeInFillAnimation())
    }

}
