/*
 * Supplies the image for the big-image viewer: it displays whatever string the shared Ref holds
 * when loading starts, regardless of position.
 */
package com.brasanix.circle.activity

import kotlin.jvm.internal.Ref
import me.panpf.sketch.SketchImageView
import net.lanrolia.diooto.Diooto

internal class PostImageLoader(private val imageRef: Ref.ObjectRef<Any?>) : Diooto.OnLoadPhotoBeforeShowBigImageListener {
    override fun loadView(imageView: SketchImageView, position: Int) {
        imageView.displayImage(imageRef.element as String?)
    }
}
