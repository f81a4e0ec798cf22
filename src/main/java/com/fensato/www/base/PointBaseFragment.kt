/*
 * Base fragment that forwards its visibility changes to Tracker from both setUserVisibleHint and
 * onHiddenChanged. For the tracker hooks it returns a null name and null properties, and it
 * reports itself as ignored. A hint saying the fragment is not visible is forwarded only after the
 * fragment has been visible once, while hidden changes are always forwarded.
 */
package com.fensato.www.base

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sensorsdata.analytics.android.sdk.lifecycle.ITrackerHelper
import com.sensorsdata.analytics.android.sdk.lifecycle.ITrackerIgnore
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker

abstract class PointBaseFragment : Fragment(), ITrackerHelper, ITrackerIgnore {
    /**
     * Set on the first visible hint and never reset, so every later hide is forwarded.
     */
    private var hasBeenVisible: Boolean = false

    override fun getTrackName(context: Context): String? = null
    override fun getTrackProperties(context: Context): Map<String, *>? = null

    /**
     * Subclasses that don't override this stay ignored.
     */
    override fun isIgnored(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Example: hints false, true, false give no call for the first false, then one call each
        // for true and the second false.
        if (!isVisibleToUser) //visible为false,表示界面不可见
        {
            if (hasBeenVisible)//界面曾经可见过
                Tracker.setUserVisibleHint(this, isVisibleToUser)
        } else {//visible为true,表示界面可见
            Tracker.setUserVisibleHint(this, isVisibleToUser)
            hasBeenVisible = true
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Unlike the hint path, there is no first-visibility guard here.
        Tracker.onHiddenChanged(this, hidden)
    }
}
