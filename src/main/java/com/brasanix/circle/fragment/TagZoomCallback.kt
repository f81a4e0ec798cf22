package com.brasanix.circle.fragment

import me.panpf.sketch.zoom.ImageZoomer

class TagZoomCallback(private val owner:PostTagImageListener):ImageZoomer.b_2{
    override fun a(zoomer: ImageZoomer) {
        zoomer.a(owner.fragment.isEditable)
        // The zoomer invokes this callback, and each call repositions the tag labels.
        owner.fragment.updateTagPositions()
    }

}
