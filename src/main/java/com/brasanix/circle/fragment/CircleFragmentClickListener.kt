/*
 * Routes guarded clicks in the circle fragment. After the base onClick runs, the inherited id
 * picks the action: createCircle asks the presenter for the summary, item opens
 * MyAndFoundActivity, and other ids do nothing.
 */
package com.brasanix.circle.fragment

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.MyAndFoundActivity
import com.brasanix.tools.ClickHelper

class CircleFragmentClickListener(private val fragment: CircleFragment):ClickHelper.SafeClickListener(){
    override fun onClick(v: View?) {
        super.onClick(v)
        when(id){
            R.id.createCircle->{
                fragment.mPresenter?.loadSummary()
            }
            R.id.item->{
                (fragment.context as AppCompatActivity).createIntentBuilder(MyAndFoundActivity::class.java).start()
            }
        }
    }
}
