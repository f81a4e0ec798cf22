/*
 * Builds an instance of a class given as a generic type argument of an object's superclass, found
 * by reflection. The argument at index comes from the direct superclass, or from the grandparent
 * when the direct superclass is not parameterized. Any failure is logged and yields null.
 */
package com.miteria.common.utils

import android.util.Log
import com.google.gson.internal.`$Gson$Types`
import com.miteria.common.baseUI.BaseModel
import com.miteria.common.baseUI.BasePresenter
import java.lang.reflect.ParameterizedType

/**
 * 使用泛型参数的对象实例化工厂
 */
object GenericInstanceFactory {
    @Suppress("UNCHECKED_CAST")
    fun <T> getTypeArgInstance(o: Any, index: Int): T? {
        try {
            val generic = o.javaClass.genericSuperclass
            if (generic is ParameterizedType) {
                val im = generic.actualTypeArguments
                if (im[index] == Any::javaClass) {
                    Log.e("TUtils", o.javaClass.name + "getT " + index + " " + `$Gson$Types`.typeToString(im[index]))
                }
                // The type argument must be a plain class with an accessible no-arg constructor;
                // otherwise the cast or newInstance throws and the catch returns null.
                val obj = (im[index] as Class<*>).newInstance()
                // Only BaseModel or BasePresenter instances are returned; any other object gives
                // null.
                return if (obj is BaseModel<*> || obj is BasePresenter<*, *>) obj as T else null
            } else if (o.javaClass.genericSuperclass is Class<*>) {
                val parent = o.javaClass.superclass
                val actual = parent.genericSuperclass as ParameterizedType
                val im = actual.actualTypeArguments
                val obj = (im[index] as Class<*>).newInstance()
                return if (obj is BaseModel<*> || obj is BasePresenter<*, *>) obj as T else null
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.e("TUtils", o.javaClass.name)
        }
        return null
    }
}
