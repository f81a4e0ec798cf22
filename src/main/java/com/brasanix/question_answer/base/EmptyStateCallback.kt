/*
 * Supplies the content of the empty-state screen: LoadSir passes the callback's view to order(),
 * which writes the stored text into R.id.text and the drawable into R.id.srcEmpty.
 */
package com.brasanix.question_answer.base

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fensato.www.R
import com.kingja.loadsir.core.Transport

internal class EmptyStateCallback constructor(
        private  val showText: Boolean,
        private val text: String,
        private val showImage: Boolean,
        private  val imageRes: Int): Transport {

    override fun order(context: Context?, view: View?) {
        // Each half is skipped when its flag is off, or when the view or child is missing, so the
        // layout keeps its own text or image.
        if (showText && view != null) {
            val message = view.findViewById<TextView>(R.id.text)
            if (message != null) {
                message.text = text
            }
        }
        if (showImage && view != null) {
            val empty = view.findViewById<ImageView>(R.id.srcEmpty)
            if (empty != null) {
                empty.setImageResource(imageRes)
            }
        }
    }
}
