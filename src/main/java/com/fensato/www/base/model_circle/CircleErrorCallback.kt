/*
 * Works like the empty-state transport, except the drawable goes to R.id.error_btn of the error
 * view. A flag left false keeps what the layout already shows.
 */
package com.fensato.www.base.model_circle

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fensato.www.R
import com.kingja.loadsir.core.Transport

internal class CircleErrorCallback( private val isShowText :Boolean,private val emptyString :String,private val isShowImg :Boolean,private val rid :Int): Transport {

    override fun order(context: Context, view: View?) {
        if(isShowText){
            view?.findViewById<TextView>(R.id.text)?.text = emptyString
        }
        if(isShowImg){
            view?.findViewById<ImageView>(R.id.error_btn)?.setImageResource(rid)
        }
    }


}
