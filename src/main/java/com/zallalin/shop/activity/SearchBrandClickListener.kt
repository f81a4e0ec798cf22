/*
 * Handles clicks in the brand search header: the view with id right closes SearchBrandActivity,
 * and clearText empties the edit field.
 */
package com.zallalin.shop.activity

import android.view.View
import android.widget.EditText
import com.brasanix.tools.SafeClickListener
import com.zallalin.shop.R

/**
 * 品牌搜索顶部view的点击监听
 * 继承 SafeClickListener
 */
class SearchBrandClickListener constructor(private val activity: SearchBrandActivity) : SafeClickListener() {

    @Override
    override fun onClick(view: View) {
        super.onClick(view)
        // key comes from the inherited id property and not from the view argument, and an id that
        // matches neither branch does nothing.
        val key = id
        if (key == R.id.right) {
            //退出
            activity.finish()
        } else if (key == R.id.clearText) {
            //删除搜索关键词
            val text = activity.findViewById<EditText>(R.id.edit)
            text?.setText("")
        }
    }
}
