/*
 * Customises LoadSir's error layout: sets the text view and the error_btn image, each only when
 * its flag is true and a view is supplied.
 */
package com.brasanix.circle.middleUI

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fensato.www.R
import com.kingja.loadsir.core.Transport

internal class ErrorCallbackBinder(private val showText : Boolean, private val text:String, private val showImage : Boolean, private val imageRes :Int):Transport{

    /**
     * A missing id is skipped by the safe call.
     */
    override fun order(context: Context?, view: View?) {

        if (showText && view != null){
            view.findViewById<TextView>(R.id.text)?.text = text
        }
        if (showImage && view != null){
            view.findViewById<ImageView>(R.id.error_btn)?.setImageResource(imageRes)
        }

    }
}
