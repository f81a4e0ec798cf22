/*
 * Opens TopicMoreActivity when the more view of TopicSquareTypeAdapter is tapped, passing the
 * adapter's isSelected() under TopicSquareActivity.key; taps on other ids do nothing.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.TopicMoreActivity
import com.brasanix.circle.activity.TopicSquareActivity
import com.brasanix.tools.SafeClickListener

class TopicMoreClickListener(private val adapter: TopicSquareTypeAdapter) : SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        val position = view?.tag as Int
        when (view?.id) {
            R.id.more -> {//查看更多话题
                // If the adapter has no context or no builder is returned, the tap is dropped
                // silently.
                adapter.context?.let {
                    it.createIntentBuilder(TopicMoreActivity::class.java)?.let {
                        it.putBundleParam(TopicSquareActivity.key, adapter.isSelected())
                        it?.start()
                    }
                }
            }
        }
    }
}
