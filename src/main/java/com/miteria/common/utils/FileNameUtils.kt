package com.miteria.common.utils

import java.security.MessageDigest

/**
 * A file name for a download address: the address's MD5 in hex, the same for every download of it.
 */
object FileNameUtils {
    @JvmStatic
    fun toFileName(url: String): String =
        MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
}
