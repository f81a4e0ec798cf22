/*
 * A click opens TopicSquareActivity from the fragment's activity. If the fragment has no activity,
 * or the builder is null, nothing happens.
 */
package com.brasanix.circle.fragment

import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.TopicSquareActivity

class TopicSquareClickListener internal constructor(private val postRecommendedFragment: PostRecommendedFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = postRecommendedFragment.activity
        if (activity != null) {
            activity.createIntentBuilder(TopicSquareActivity::class.java)?.start()
        }
    }
}
