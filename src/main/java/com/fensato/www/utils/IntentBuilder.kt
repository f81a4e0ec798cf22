/*
 * Builds an explicit Intent for a target class step by step, keeping values in two places: direct
 * intent extras and a separate Bundle. Each put and addFlag call returns the same builder so calls
 * can chain. Start or startForResult must come last, because only they merge the Bundle into the
 * intent before launching it.
 */
package com.fensato.www.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

class IntentBuilder
constructor(private var context: Context, staAny: Class<*>) {
    private var intent: Intent? = null
    private var bundle: Bundle? = null

    init {
        intent = Intent(context, staAny)
        bundle = Bundle()
    }

    // Null values are skipped, and values of any unlisted type are dropped silently; an Int
    // arrives here boxed, so it is stored through putSerializable.
    fun putBundleParam(key: String, params: Any?): IntentBuilder {
        if (params == null) {
            return this
        }
        if (params is String) {
            bundle?.putString(key, params)
        } else if (params is Boolean) {
            bundle?.putBoolean(key, params)
        } else if (params is Float) {
            bundle?.putFloat(key, params)
        } else if (params is Parcelable) {
            bundle?.putParcelable(key, params)
        } else if (params is Serializable) {
            bundle?.putSerializable(key, params)
        } else if (params is IntArray) {
            bundle?.putIntArray(key, params)
        }
        return this
    }

    // Int and Double are tested before Serializable so they land as typed primitive extras; values
    // of unmatched types are ignored.
    fun putIntentExtra(key: String, params: Any?): IntentBuilder {
        if (params == null) {
            return this
        }
        if (params is String) {
            intent?.putExtra(key, params)
        } else if (params is Boolean) {
            intent?.putExtra(key, params)
        } else if (params is Float) {
            intent?.putExtra(key, params)
        } else if (params is Int) {
            intent?.putExtra(key, params)
        } else if (params is Double) {
            intent?.putExtra(key, params)
        } else if (params is IntArray) {
            intent?.putExtra(key, params)
        } else if (params is Serializable) {
            intent?.putExtra(key, params)
        }
        return this
    }

    fun addFlag(flag: Int): IntentBuilder {
        intent?.addFlags(flag)
        return this
    }

    // The context must be an Activity, otherwise this cast throws.
    fun startForResult(code: Int) {
        intent?.putExtras(bundle!!)
        (context as Activity).startActivityForResult(intent, code)
    }

    fun start() {
        intent?.putExtras(bundle!!)
        context.startActivity(intent)
    }
}
