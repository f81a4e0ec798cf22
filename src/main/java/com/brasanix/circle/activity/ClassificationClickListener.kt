/*
 * Routes taps on the classification screen: the back view closes the activity, the search view
 * opens the circle search screen, and any other view does nothing.
 */
package com.brasanix.circle.activity

import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.tools.ClickHelper

class ClassificationClickListener(private val activity: ClassificationActivity) : ClickHelper.SafeClickListener() {

    override fun onClick(v: View?) {
        super.onClick(v)
        when(id){
            R.id.back -> activity.finish()
            R.id.search -> activity.createIntentBuilder(SearchCircleActivity::class.java).start()
        }
    }
}
