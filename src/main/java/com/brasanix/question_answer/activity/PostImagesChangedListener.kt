/*
 * Runs once the list's header view exists. It hands the header holder to the activity, then
 * attaches text watchers, configures the list and refreshes the release button, in that order.
 */
package com.brasanix.question_answer.activity

import com.brasanix.question_answer.adapter.PostQuestionsAdapter

class PostImagesChangedListener(val activity: PostQuestionsActivity) : PostQuestionsAdapter.HeadCreatedListener {

    override fun onHeadCreated() {
        activity.let {
            val adapter = it.getCurrentAdapter()
            it.headViewHolder = adapter?.getHeadHolder()
            it.addTextWatchers()
            it.configRecyclerView()
            it.updateReleaseButton()
        }
    }

}
