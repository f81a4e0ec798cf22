/*
 * Handles the article editor's messages and branches on which of the activity's message codes
 * arrived. Three branches save the current title and rich-text HTML through the activity first, so
 * nothing typed is lost before the next step. Auto-save then reschedules itself, link selection
 * finishes the screen, and publish opens the preview. The close message discards the stored draft
 * instead.
 */
package com.brasanix.circle.activity

import android.os.Handler
import android.os.Message
import android.widget.EditText
import com.fensato.www.database.ArticleDbService
import com.fensato.www.utils.createIntentBuilder
import com.miteria.common.utils.LogUtils
import com.melreza.editor.RichEditer
import com.brasanix.circle.R
import com.brasanix.tools.prefs.AppPrefs

/**
 * The no-argument Handler constructor binds to the looper of the thread that creates it, so this
 * must be built on the UI thread to touch the views.
 */
class ArticleEditHandler(private val activity: ArticleEditActivity) : Handler() {
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        msg?.apply {
            // The codes are fields of the activity rather than constants, so a subject-less when
            // compares each one in turn.
            when {
                what == activity.msgAutoSave -> {
                    val articleBean = activity.articleBean
                    val title = activity.findViewById<EditText>(R.id.edt_title).text.toString().trim()
                    val content = activity.findViewById<RichEditer>(R.id.editor_content).toHtml()
                    activity.saveArticle(articleBean, title, content)
                    // Saving and then rescheduling keeps auto-save repeating for as long as each
                    // save message is delivered.
                    activity.scheduleAutoSave()
                }
                what == activity.msgSelectLink -> {
                    val articleBean = activity.articleBean
                    val title = activity.findViewById<EditText>(R.id.edt_title).text.toString().trim()
                    val content = activity.findViewById<RichEditer>(R.id.editor_content).toHtml()
                    activity.saveArticle(articleBean, title, content)
                    activity.finish()
                }
                what == activity.msgClose -> {
                    // Removes the draft from the local database, if one exists, and clears the
                    // "is_article" flag; the screen is not finished here.
                    activity.articleBean?.apply { ArticleDbService().deleteArticle(this) }
                    AppPrefs.setMarked("is_article", false)
                }
                what == activity.msgPublish -> {
                    val articleBean = activity.articleBean
                    val title = activity.findViewById<EditText>(R.id.edt_title).text.toString().trim()
                    val content = activity.findViewById<RichEditer>(R.id.editor_content).toHtml()
                    activity.saveArticle(articleBean, title, content)
                    // The keyboard is hidden before the preview screen opens on top of the editor.
                    activity.findViewById<RichEditer>(R.id.editor_content)?.hideKeyboard()
                    LogUtils.verboseWithTag("", activity.findViewById<RichEditer>(R.id.editor_content).toHtml())
                    // The preview receives the editor's plain text and topic name and reports back
                    // under request code 3002.
                    activity.createIntentBuilder(ArticlePreviewActivity::class.java).apply {
                        putIntentExtra("noHtmlContent",
                                activity.findViewById<RichEditer>(R.id.editor_content)?.getContentText())
                        putIntentExtra("topName",
                                activity.findViewById<RichEditer>(R.id.editor_content)?.topicName)
                        startForResult(3002)
                    }
                }
                else -> {

                }
            }
        }
    }

}
