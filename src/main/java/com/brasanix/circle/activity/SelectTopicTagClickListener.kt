/*
 * Returns the tapped tag from SelectTopicTagActivity. The clicked view's tag gives the position in
 * the adapter's beans, and that item's string form goes back as select_lable_type with RESULT_OK
 * before the activity finishes. The view must carry a non-null Int tag, and the adapter's context
 * must be an Activity, or the casts throw.
 */
package com.brasanix.circle.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.brasanix.tools.SafeClickListener

/**
 * LableAdapter 点击监听器
 */
internal class SelectTopicTagClickListener constructor(private val adapter: SelectTopicTagActivity.SelectTopicTagAdapter): SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        val position = v?.tag as Int
        val item = adapter.beans[position]
        val intent = Intent()
        intent.putExtra("select_lable_type", item.toString())
        (adapter.context as Activity).setResult(Activity.RESULT_OK, intent)
        (adapter.context as Activity).finish()
    }
}
