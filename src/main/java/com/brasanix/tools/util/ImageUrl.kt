package com.brasanix.tools.util

/**
 * The address of a copy of this picture sized for width x height pixels (ImageUrlUtils).
 */
fun String?.imgUrl(width: Int, height: Int): String = ImageUrlUtils.getResizedUrl(this, width, height)
