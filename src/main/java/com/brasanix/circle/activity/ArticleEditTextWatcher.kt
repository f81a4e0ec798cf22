/*
 * Watches typing in the article title field. Before-change and on-change events are forwarded to
 * the rich editor's optional edit handler. After each change it strips a run of trailing line
 * breaks and zero-width spaces that ends where the new text was inserted.
 */
package com.brasanix.circle.activity

import android.text.Editable
import android.text.TextWatcher
import com.melreza.editor.RichEditer
import com.brasanix.circle.R

class ArticleEditTextWatcher(private val activity: ArticleEditActivity) : TextWatcher {
    /**
     * Set in onTextChanged and read in afterTextChanged. This relies on TextWatcher calling those
     * two in that order for the same edit.
     */
    private var selectionStart: Int = 0
    /**
     * Exclusive end of the text just inserted: start + count.
     */
    private var selectionEnd: Int = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        val editor = activity.findViewById<RichEditer>(R.id.editor_content)
        editor.performRichEdit?.beforeTextChanged(activity.findViewById(R.id.edt_title), s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        selectionStart = start
        selectionEnd = start + count
        val editor = activity.findViewById<RichEditer>(R.id.editor_content)
        editor.performRichEdit?.onTextChanged(activity.findViewById(R.id.edt_title), s, start, before, count)
    }

    override fun afterTextChanged(s: Editable) {
        // A pure deletion has count 0, so the end equals the start and nothing is stripped.
        if (selectionEnd <= selectionStart) {
            return
        }
        if (selectionEnd == 0) return
        // Only inserts whose last character is a newline trigger the cleanup, for example pressing
        // Enter.
        val lastChar = s[selectionEnd - 1]
        if (lastChar != '\n') return
        // Removes the run of line breaks that ends at the inserted text
        var scanChar: Char? = null
        var count = 0
        if (selectionEnd > 1) {
            // The scan can run back past the start of the inserted text down to index 0. For
            // "ab\n\n" with end 4: indices 3 and 2 are newlines and index 1 is 'b', so count is 2
            // and delete(2, 4) leaves "ab".
            for (end in selectionEnd downTo 1) {
                scanChar = s[end - 1]
                if (scanChar == '\n' || scanChar == '\u200b')
                    count += 1
                else
                    break
            }
            if (count > 0)
                s.delete(selectionEnd - count, selectionEnd)
        }
    }


}
