/*
 * Treats null, whitespace-only text and the word null in any letter case, after trimming, as
 * blank.
 */
package com.miteria.common.utils

object StringUtils {
    @JvmStatic
    fun isBlankOrNullText(s: String?): Boolean {
        if (s == null) {
            return true
        }
        var str = s.trim { it <= ' ' }
        if (str.isEmpty()) {
            return true
        }
        if (str.equals("null", true)) {
            return true
        }
        return false
    }
}
