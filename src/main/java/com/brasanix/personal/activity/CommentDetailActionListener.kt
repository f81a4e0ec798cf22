/*
 * Title-bar action on the comment detail screen that opens the routed comment list for the loaded
 * comment's content id. It passes a page-type code derived from the activity's media type.
 */
package com.brasanix.personal.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.custom.TitleBar

class CommentDetailActionListener(
    private val activity: CommentDetailActivity,
    private val contentType: String,
    text: String
) : TitleBar.Action(text) {

    override fun performAction(view: View) {
        var skipType: Int
        // Nothing happens until the activity holds a comment, because the post id is read from it.
        if (activity.comment == null) {
            return
        }
        val mediaType = activity.mediaType
        // 22 is returned only when mediaType equals "article", and 33 only when it equals
        // "answer". The hash comparisons just narrow the branch before the string check, so null
        // or any other value yields 11.
        val code = if (mediaType != null) {
            val hashCode = mediaType.hashCode()
            if (hashCode != -1412808770) {
                if (hashCode == -732377866 && mediaType == "article") {
                    22
                } else {
                    skipType = 11
                    skipType
                }
            } else if (mediaType == "answer") {
                33
            } else {
                skipType = 11
                skipType
            }
        } else {
            11
        }
        ARouter.getInstance().build("/circle/comment/list")
            .withString("post_id", activity.comment?.contentId)
            .withInt("skip_page_type", code)
            .navigation()
    }
}
