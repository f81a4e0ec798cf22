/*
 * Launches SearchGoodsReviewActivity with the channel ids to search in, but only when the
 * activity's modelFlag is HAOWUPINGCE. For any other flag a click does nothing.
 */
package com.brasanix.circle.activity

import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.tools.SafeClickListener

class GoodsReviewSearchClickListener(private val activity: GoodsReviewActivity) : SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        if(activity.modelFlag=="HAOWUPINGCE"){
            val channelIds= arrayListOf<Int>()
            // Position 0 passes every channel id except the value 0. Any other position passes
            // only the id at that position; for example, position 2 with ids [0, 7, 9] passes [9].
            if(activity.currentPosition==0){
                channelIds.addAll(activity.channelIds)
                // removes the element 0, not the first position
                channelIds.remove(0)
            }else{
                channelIds.add(activity.channelIds[activity.currentPosition])
            }
            val builder = activity.createIntentBuilder(SearchGoodsReviewActivity::class.java)
            builder.putIntentExtra("list", channelIds.toIntArray())
            builder?.start()
        }
    }
}
