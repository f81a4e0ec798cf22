package com.sensorsdata.analytics.android.sdk.lifecycle

import android.content.Context

/**
 * A page that names itself for the Tracker; null keeps its class name.
 */
interface ITrackerHelper {

    fun getTrackName(context: Context): String?

    fun getTrackProperties(context: Context): Map<String, *>?
}
