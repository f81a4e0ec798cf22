/*
 * Starts the search screen, passing the category ids to search as an int array under the "list"
 * key. On the "全部" tab, every loaded id is passed after the 0 placeholder is removed. On any other
 * tab, only that tab's id is passed.
 */
package com.brasanix.question_answer.activity

import android.view.View
import com.fensato.www.utils.ViewUtils

internal class SearchClickListener(private val activity: HealthEncyclopediaActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val temp = ArrayList<Int>()
        if (activity.selectedPosition == 0) {
            temp.addAll(activity.sortIds)
            // With a List<Int>, remove(0) takes out the first element equal to 0, not the item at
            // index 0.
            temp.remove(0)
        } else {
            temp.add(activity.sortIds[activity.selectedPosition])
        }
        val intentBuilder =
            ViewUtils.createIntentBuilder(activity, SearchHealthEncyclopediaActivity::class.java)
        intentBuilder.putIntentExtra("list", temp.toIntArray())
        intentBuilder.start()
    }
}
