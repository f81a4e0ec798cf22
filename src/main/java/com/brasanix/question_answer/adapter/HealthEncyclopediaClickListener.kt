/*
 * Opens the comment list for an encyclopedia entry when a row is tapped, passing the entry's id as
 * post_id and a fixed skip_page_type of 22.
 */
package com.brasanix.question_answer.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.question_answer.R
import com.brasanix.tools.SafeClickListener

class HealthEncyclopediaClickListener(val adapter: HealthEncyclopediaAdapter) : SafeClickListener() {

    override fun onClick(v: View?) {
        super.onClick(v)
        when(id){
            R.id.item ->{
                val m = v?.tag as Int
                val bean = adapter.items?.get(m)
                // An item missing from adapter.items, or any other clicked id, leads to no
                // navigation.
                if(null != bean){
                    ARouter.getInstance()
                            .build("/circle/comment/list")
                            .withString("post_id", bean.id.toString())
                            .withInt("skip_page_type", 22)
                            .navigation(adapter.context)
                }
            }
        }
    }
}
