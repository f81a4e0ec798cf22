package com.android.live.linstener

/** What the listener helpers hold: each listener is told the calls of the kinds it implements. */
interface BaseLinstener
