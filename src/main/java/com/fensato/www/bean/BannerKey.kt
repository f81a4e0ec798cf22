/*
 * Groups six string constants in a companion object, so callers can use these banner keys without
 * creating an instance.
 */
package com.fensato.www.bean

class BannerKey {
    companion object {
        const val BANNER_SYTY = "HAOWUPINGCE"
        const val BANNER_BABD = "BAIWENBAIDA"
        const val BANNER_HWHX = "HAOWUHAIXUAN"
        const val BANNER_PCBG = "PINGCEBAOGAO"
        const val BANNER_ALFX = "ANLIFENXIANG"
        const val BANNER_ZSDQ = "JIANKANGBAIKE"
    }
}
