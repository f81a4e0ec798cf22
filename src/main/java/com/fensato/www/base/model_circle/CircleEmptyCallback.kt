/*
 * Transport that LoadSir applies to the empty-state view: it writes emptyString into R.id.text and
 * rid into R.id.srcEmpty, each only when its flag is set.
 */
package com.fensato.www.base.model_circle

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fensato.www.R
import com.kingja.loadsir.core.Transport

internal class CircleEmptyCallback( private val isShowText :Boolean,private val emptyString :String,private val isShowImg :Boolean,private val rid :Int): Transport {

    /**
     * A null view or a missing id leaves the view unchanged instead of throwing.
     */
    override fun order(context: Context, view: View?) {
        if(isShowText){
            view?.findViewById<TextView>(R.id.text)?.text = emptyString
        }
        if(isShowImg){
            view?.findViewById<ImageView>(R.id.srcEmpty)?.setImageResource(rid)
        }

    }

}
