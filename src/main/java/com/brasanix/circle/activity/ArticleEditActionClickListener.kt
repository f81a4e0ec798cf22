/*
 * Routes taps on the article editor's action views to the ArticleEditActivity it holds. Publishing
 * is posted to the activity's handler as a message, cancelling is tracked and handed to the
 * activity's exit confirmation, and circle selection opens SelectCircleActivity for a result. Each
 * branch keys on the inherited id field, which is read after super.onClick(v) has run.
 */
package com.brasanix.circle.activity

import android.os.Message
import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.melreza.editor.RichEditer
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.tools.SafeClickListener

internal class ArticleEditActionClickListener constructor(private val activity: ArticleEditActivity): SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        when(id) {
            R.id.next -> {
                // Nothing is published when validateArticle fails or when mHandler is null; with a
                // null handler, message is also null.
                if (activity.validateArticle()) {
                    val message: Message? = activity.mHandler?.obtainMessage()
                    message?.what = activity.msgPublish
                    activity.mHandler?.sendMessage(message)
                }
            }

            R.id.cancel -> {
                Tracker.trackClick("back")
                activity.confirmExit()
            }

            R.id.selectCircle -> {
                val editView = activity.findViewById<RichEditer>(R.id.editor_content)
                editView?.hideKeyboard()
                val circleInfo = activity.circleInfo
                // Both branches start the same screen with request code 2001, and only the
                // selected_circle extra differs. It holds the current circle's id as a String, or
                // the Int -1 when no circle is set.
                if (circleInfo != null) {
                    val circleIntent = activity.createIntentBuilder(SelectCircleActivity::class.java)
                    circleIntent.putIntentExtra("selected_circle", circleInfo.id.toString())
                    circleIntent.startForResult(2001)
                } else {
                    val circleIntent = activity.createIntentBuilder(SelectCircleActivity::class.java)
                    circleIntent.putIntentExtra("selected_circle", -1)
                    circleIntent.startForResult(2001)
                }
            }

            R.id.selectType -> {
                // Taps on selectType do nothing.
                return
            }
        }
    }
}
