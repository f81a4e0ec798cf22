/*
 * Builds the API object T on construction: reads T from the subclass's generic superclass and has
 * RetrofitManager create it for hostType.
 */
package com.miteria.common.baseUI

import com.miteria.common.http.RetrofitManager
import java.lang.reflect.ParameterizedType

abstract class BaseModel<T> {

    var api: T? = null

    init {
        initApi(hostType)
    }

    /**
     * Read during init, before any subclass fields are set.
     */
    protected open val hostType: Int
        get() = 0

     fun initApi(hostType: Int) {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val clz = type.actualTypeArguments[0]
            if (clz is Class<*>) {
                api = RetrofitManager.getInstance(hostType).create(clz) as T
            }
        }
    }
}
