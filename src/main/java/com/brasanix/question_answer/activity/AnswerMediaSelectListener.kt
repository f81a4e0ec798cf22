/*
 * Puts the files picked in the album picker into the answer editor. For "picture" it inserts one
 * image placeholder per path and gives the placeholders and paths to the activity together. For
 * "video" it inserts a single video placeholder tied to the first path. The pick button is
 * refreshed after each branch; in the picture branch this only happens when paths is non-null. Any
 * other type, including null, does nothing.
 */
package com.brasanix.question_answer.activity

import com.melreza.editor.element.ImageItem
import com.brasanix.album.utils.SelectPicUtils

class AnswerMediaSelectListener(
    private val activity: AnswerQuestionsActivity
) : SelectPicUtils.OnSelectListener {

    override fun onSelect(paths: ArrayList<String>?, index: Int, type: String?) {
        when (type) {
            "picture" -> {
                paths?.let {
                    // media and path are filled in step, so index i in each list belongs to the
                    // same picked file; an empty paths list leaves both empty and
                    // onWeightsSelected is skipped.
                    val media = ArrayList<ImageItem>()
                    val path = ArrayList<String>()
                    it.forEach { item ->
                        val edit = activity.editor?.insertImage()!!
                        media.add(edit)
                        path.add(item)
                    }
                    if (media.size > 0) {
                        activity.onWeightsSelected(media, path)
                    }
                    activity.refreshPickImageButton()
                }
            }
            "video" -> {
                // A video item is inserted only when the editor exists and paths has at least one
                // entry; only paths[0] is used.
                activity.editor?.takeIf { !paths.isNullOrEmpty() }?.insertVideo()?.let {
                    activity.onVideoSelected(it, paths!![0])
                }
                activity.refreshPickImageButton()
            }
        }
    }
}
