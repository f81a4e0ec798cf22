/*
 * Keeps the question editor's character counter in step with the text. afterTextChanged writes the
 * current length into the head view holder's count view. It colours the count with the default
 * colour when the text is empty and the active colour otherwise.
 */
package com.brasanix.question_answer.activity

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref

class PostQuestionsTextWatcher(val activity: PostQuestionsActivity,val defaultColor: Ref.ObjectRef<Int?>,val activeColor: Ref.ObjectRef<Int?>) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        var length = 0
        if (editable!=null){
            length = editable.length
        }
        // Both colour Refs must hold values before any text change, since !! throws on null.
        activity.headViewHolder?.countView?.setTextColor(if (length==0) defaultColor.element!! else activeColor.element!!)
        activity.headViewHolder?.countView?.text= length.toString()
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

}
