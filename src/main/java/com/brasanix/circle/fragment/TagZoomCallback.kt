/*
 * On every zoom or pan, copies the image's drawn rectangle into the fragment's inRect, then
 * repositions its tags.
 */
package com.brasanix.circle.fragment

import me.panpf.sketch.zoom.ImageZoomer

class TagZoomCallback(private val owner:PostTagImageListener):ImageZoomer.OnMatrixChangeListener{
    override fun onMatrixChanged(zoomer: ImageZoomer) {
        zoomer.getDrawRect(owner.fragment.inRect)
        owner.fragment.updateTagPositions()
    }

}
