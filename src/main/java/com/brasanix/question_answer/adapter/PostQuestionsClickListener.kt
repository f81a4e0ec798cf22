/*
 * Forwards image-grid clicks to the adapter's imageListener: an image or its remove button reports
 * the holder's current adapter position, and the add button asks for a new image.
 */
package com.brasanix.question_answer.adapter

import android.view.View
import com.brasanix.question_answer.R
import com.brasanix.tools.SafeClickListener

class PostQuestionsClickListener constructor(private val adapter: PostQuestionsAdapter):SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        // Clicks are dropped while scrolling is off; HelperAnimatorListener turns it back on after
        // a drag ends.
        if(!adapter.isScrollEnabled)return
        when(id){
            R.id.img->{
                val holder = v?.getTag(R.id.tag_one) as PostQuestionsAdapter.ViewHolder
                // -1 means the holder is no longer bound, so no callback fires.
                if(holder.adapterPosition==-1)return
                adapter.imageListener?.onImageClick(holder.adapterPosition)
            }
            R.id.remove->{
                val holder = v?.getTag(R.id.tag_one) as PostQuestionsAdapter.ViewHolder
                if(holder.adapterPosition==-1)return
                adapter.imageListener?.onImageRemove(holder.adapterPosition)
            }
            R.id.imgAdd->{
                adapter.imageListener?.onAddImage()
            }
        }
    }
}
