/*
 * Ends a circle picker screen. A click on the select view or on any other view reads the row index
 * from the view's tag. It puts the string form of that row's bean under "select_circle_value",
 * sets RESULT_OK and finishes the activity, so the calling screen receives the value in its
 * result.
 */
package com.brasanix.circle.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.brasanix.circle.R
import com.brasanix.tools.ClickHelper

class SelectCircleClickListener(private val adapter: SelectCircleAdapter) : ClickHelper.SafeClickListener(){
    override fun onClick(view: View?) {
        super.onClick(view)
        // Both branches perform the same steps.
        when(id){
            R.id.select -> {
                //选择第几个
                val position = view?.tag as Int
                // The adapter's context must be an AppCompatActivity, since the result is set on
                // it and it is finished.
                val activity = adapter.context as AppCompatActivity
                val intent = Intent()
                intent.putExtra("select_circle_value",adapter.beans[position].toString())
                activity.setResult(Activity.RESULT_OK,intent)
                activity.finish()
            }
            else->{
                val position = view?.tag as Int
                val activity = adapter.context as AppCompatActivity
                val intent = Intent()
                intent.putExtra("select_circle_value",adapter.beans[position].toString())
                activity.setResult(Activity.RESULT_OK,intent)
                activity.finish()
            }
        }
    }
}
