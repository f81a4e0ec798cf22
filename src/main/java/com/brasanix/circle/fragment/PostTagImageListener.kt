/*
 * Ties the state of a PostTagFragment to an image load. Start shows loading, an error shows the
 * error page, and completion shows content, adds one label per tag, attaches a zoom listener and
 * displays the bean's url.
 */
package com.brasanix.circle.fragment

import me.panpf.sketch.request.CancelCause
import me.panpf.sketch.request.ErrorCause
import me.panpf.sketch.request.LoadListener
import me.panpf.sketch.request.LoadResult

class PostTagImageListener(val fragment: PostTagFragment):LoadListener{
    override fun onStarted() {
        fragment.showLoading()
    }

    override fun onCanceled(cause: CancelCause?) {
    }

    override fun onError(cause: ErrorCause?) {
        fragment.showError()
    }

    override fun onCompleted(result: LoadResult?) {
        fragment.showSuccess()
        if (fragment.bean?.tagList!=null){
            for (i in fragment.bean?.tagList!!.indices){
                val tag=fragment.bean?.tagList!![i].goodsName
                val position=fragment.bean?.tagList!![i].position
                // Each label gets the tag's goods name, its index in tagList and its stored
                // position.
                fragment.addLabel(tag,i,position)

            }
        }
        // The zoom listener repositions the labels whenever the image matrix changes.
        fragment.sketchImageView?.zoomer!!.addOnMatrixChangeListener(TagZoomCallback(this))
        fragment.sketchImageView?.displayImage(fragment.bean?.url)
    }

}
