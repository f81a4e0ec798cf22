package com.sensorsdata.analytics.android.sdk.lifecycle

/**
 * A page that the Tracker leaves out when isIgnored() is true.
 */
interface ITrackerIgnore {

    fun isIgnored(): Boolean
}
