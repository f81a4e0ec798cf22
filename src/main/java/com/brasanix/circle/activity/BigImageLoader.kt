/*
 * Diooto pre-display hook that chooses which URL a SketchImageView loads for a gallery position.
 * Both URL lists are read through shared Ref holders at call time, so the hook sees the lists as
 * they are when the image is shown.
 */
package com.brasanix.circle.activity

import kotlin.jvm.internal.Ref
import me.panpf.sketch.Sketch
import me.panpf.sketch.SketchImageView
import net.lanrolia.diooto.Diooto

class BigImageLoader(private val longImageUrl: Ref.ObjectRef<ArrayList<String>>,private val thumbUrls: Ref.ObjectRef<ArrayList<String>>): Diooto.OnLoadPhotoBeforeShowBigImageListener {

    // Shows the large image when it is already in the disk cache, otherwise the thumbnail
    override fun loadView(sketchImageView: SketchImageView?, position: Int) {
        // A null view or context throws a NullPointerException at the !! operators.
        val context = sketchImageView!!.context
        val sketch1 = Sketch.with(context!!)
        val configuration = sketch1.configuration
        val fileCache = configuration.diskCache
        // Both lists are indexed by the same position, so they must be the same length and in the
        // same order. A position outside either list throws.
        val call = longImageUrl.element[position]
        if (fileCache.exist(call)) {
            sketchImageView.displayImage(call)
        } else {
            sketchImageView.displayImage(thumbUrls.element[position])
        }
    }
}
