/*
 * Handles messages on the answer screen by their what code: the video code finishes the activity
 * and the camera code validates and submits the answer. Submission turns the editor content into
 * HTML, collects images with http paths and concatenates the text elements. It then calls
 * editAnswer or addAnswer depending on isUpdate.
 */
package com.brasanix.question_answer.activity

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.TextView
import com.melreza.editor.element.ImageItem
import com.melreza.editor.element.TextElement
import com.brasanix.question_answer.R
import com.brasanix.question_answer.bean.ReleaseSubmitTopicBean
import com.brasanix.tools.util.ToastUtils

/**
 * 消息处理：校验并提交回答
 */
class ReleaseMessageHandler(private val activity: AnswerQuestionsActivity) : Handler() {

    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        // A null message is ignored.
        val what = msg?.what ?: return
        if (what == activity.imageTypeCode) {
        } else if (what == activity.videoTypeCode) {
            activity.finish()
        } else if (what == activity.albumTypeCode) {
        } else if (what == activity.cameraTypeCode) {
            val editor = activity.editor
            val html = editor?.toHtml() ?: ""
            if (TextUtils.isEmpty(html)) {
                ToastUtils.showToast("请填写回答内容")
                // Each rejection re-enables the release button that ReleaseClickListener disabled.
                activity.findViewById<TextView>(R.id.release)?.isClickable = true
                return
            }
            val imgList = ArrayList<ReleaseSubmitTopicBean>()
            val contentStr = StringBuilder()
            val weights = activity.editor?.getInputWeights()
            if (weights != null) {
                for (weight in weights) {
                    if (weight is ImageItem) {
                        val path = weight.shortPath
                        // Only images whose shortPath starts with "http" are sent, with their
                        // width and height; other images are left out of imgList.
                        if (!TextUtils.isEmpty(path) && path.startsWith("http")) {
                            val bean = ReleaseSubmitTopicBean().apply {
                                setImageUrl(path)
                                setWidth(weight.width)
                                setHeight(weight.height)
                            }
                            imgList.add(bean)
                        }
                    } else if (weight is TextElement) {
                        // Text is joined with no separator, so images and markup add nothing to
                        // the length check.
                        contentStr.append(weight.text)
                    }
                }
            }
            // Example: text elements "hello" and a 14-character one give 19 characters, which is
            // rejected; one more character passes.
            if (contentStr.toString().length < 20) {
                ToastUtils.showToast("回答内容最少20个字")
                activity.findViewById<TextView>(R.id.release)?.isClickable = true
                return
            }
            if (activity.isUpdate) {
                activity.presenter?.editAnswer(activity.intent.getStringExtra("ask_id"), html, contentStr.toString(), imgList)
            } else {
                activity.presenter?.addAnswer(activity.intent.getStringExtra("ask_id"), html, contentStr.toString(), imgList)
            }
            activity.editor?.hideKeyboard()
        }
    }
}
