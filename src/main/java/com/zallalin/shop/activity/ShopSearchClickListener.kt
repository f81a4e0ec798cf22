/*
 * Click handling for ShopSearchActivity: back and right both finish the activity, clearText
 * empties the search field, and any other id does nothing.
 */
package com.zallalin.shop.activity

import android.view.View
import android.widget.EditText
import com.brasanix.tools.SafeClickListener
import com.zallalin.shop.R

/**
 * ShopSearchActivity 的点击监听类
 */
class ShopSearchClickListener constructor( private val activity: ShopSearchActivity) : SafeClickListener(){
    @Override
    override fun onClick(view: View) {
        super.onClick(view)
        // key comes from the inherited id property of SafeClickListener and not from the view
        // argument.
        val key = id
        if (key == R.id.back) {
            //退出
            activity.finish()
        } else if (key == R.id.right) {
            //退出
            activity.finish()
        } else if (key == R.id.clearText) {
            //删除搜索关键词
            val text = activity.findViewById<EditText>(R.id.edit)
            text?.setText("")
        }
    }
}
