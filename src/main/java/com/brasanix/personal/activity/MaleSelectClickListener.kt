/*
 * Click handler for the male option on the gender screen: sets ModifyInfoActivity.content to "1",
 * which finishWithResult later returns, selects the male image and deselects the female one.
 */
package com.brasanix.personal.activity

import android.view.View
import android.widget.ImageView
import com.brasanix.personal.R

class MaleSelectClickListener internal constructor(private val modifyInfoActivity: ModifyInfoActivity) : View.OnClickListener {

    override fun onClick(it: View) {
        modifyInfoActivity.content = "1"
        var ivMale = modifyInfoActivity.findViewById<ImageView>(R.id.iv_male_selector)
        ivMale.setSelected(true)
        var ivFemale = modifyInfoActivity.findViewById<ImageView>(R.id.iv_female_selector)
        ivFemale.setSelected(false)
    }
}
