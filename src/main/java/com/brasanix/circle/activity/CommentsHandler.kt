/*
 * Handles messages posted to the comment list screen: one kind collapses its app bar, and the
 * other clears the current reply target and puts the comment box back in its default state.
 */
package com.brasanix.circle.activity

import android.os.Handler
import android.os.Message
import android.support.design.widget.AppBarLayout
import android.text.TextUtils
import android.widget.EditText
import com.brasanix.circle.R

class CommentsHandler(val activity: CommentsListActivity) : Handler(){
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        when(msg?.what){
            1 ->{//折叠appbar
                val appBarLayout = activity.findViewById<AppBarLayout>(R.id.app_bar_layout)
                // Skipped when the app bar is missing or disabled, so a collapse request then does
                // nothing.
                if(appBarLayout != null && appBarLayout.isEnabled){
                    appBarLayout.setExpanded(false,true)
                }
            }
            1000 ->{
                //重置回复对象
                activity.replyComment = null
                activity.replyChild = null
                activity.replyIndex = -1
                activity.findViewById<EditText>(R.id.commentsEdit).hint = "说点什么…"
                // Any text kept in pendingImages is put back into the box with the cursor at its
                // end, and the picture section is shown again in either case.
                if(!TextUtils.isEmpty(activity.pendingImages)){
                    activity.findViewById<EditText>(R.id.commentsEdit).setText(activity.pendingImages)
                    activity.findViewById<EditText>(R.id.commentsEdit).setSelection(activity.pendingImages?.length!!)
                }
                activity.setPicSectionVisible(true)
            }
        }
    }
}
