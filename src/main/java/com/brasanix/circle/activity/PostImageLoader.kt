package com.brasanix.circle.activity

import kotlin.jvm.internal.Ref
import me.panpf.sketch.SketchImageView
import net.lanrolia.diooto.Diooto

internal class PostImageLoader(private val imageRef: Ref.ObjectRef<String?>) : Diooto.b_2 {
    override fun a(imageView: SketchImageView, position: Int) {
        // Same image from the ref for every position; position is unused.
        imageView.a(imageRef.element)
    }
}
