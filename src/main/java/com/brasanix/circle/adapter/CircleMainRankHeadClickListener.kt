/*
 * Opens PersonalDetailsActivity when a head view in CircleMainRankAdapter is tapped, passing that
 * row's userId under "user_id".
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.PersonalDetailsActivity
import com.brasanix.circle.bean.CommendListBean
import com.brasanix.tools.ClickHelper

class CircleMainRankHeadClickListener(private val adapter: CircleMainRankAdapter) : ClickHelper.SafeClickListener() {

    override fun onClick(view: View?) {
        super.onClick(view)
         // Only R.id.head acts, and taps on any other id are ignored.
         when(id){
             R.id.head -> {
                 // The row index is read from the R.id.tag_first tag rather than the plain tag, so
                 // the adapter must store it under that key.
                 val position = view?.getTag(R.id.tag_first) as Int
                 val dataBean=adapter.beans!![position]
                 (adapter.context as AppCompatActivity).createIntentBuilder(PersonalDetailsActivity::class.java)
                         .putIntentExtra("user_id", dataBean.userId).start()
             }
         }
    }
}
