/*
 * Marks the female choice by setting the activity's content to "2", selecting the female image and
 * deselecting the male one.
 */
package com.brasanix.personal.activity

import android.view.View
import android.widget.ImageView
import com.brasanix.personal.R

/**
 * description: 女选择器点击事件
 */
class FemaleSelectorClickListener(private val activity: ModifyInfoActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.content = "2"
        activity.findViewById<ImageView>(R.id.iv_male_selector).isSelected = false
        activity.findViewById<ImageView>(R.id.iv_female_selector).isSelected = true
    }
}
