package com.brasanix.circle.fragment

import android.arch.lifecycle.LifecycleObserver

/**
 * The observer the circle tab adds to its activity's lifecycle when it sets up its search bar; the
 * tab names no lifecycle event for it to act on.
 */
class EntranceLifecycleObserver : LifecycleObserver
