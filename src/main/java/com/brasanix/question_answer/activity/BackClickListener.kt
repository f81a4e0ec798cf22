/*
 * Closes the search screen by finishing its activity whenever the bound view is clicked.
 */
package com.brasanix.question_answer.activity

import android.view.View

internal class BackClickListener(private val activity: SearchHealthEncyclopediaActivity) : View.OnClickListener {
    override fun onClick(v: android.view.View) { activity.finish() }
}
