package com.zallalin.share

/**
 * Told how a share went: started, succeeded, or failed (1 an error, 2 cancelled).
 */
interface OnShareStatusListener {
    fun onStart()
    fun onSuccess()
    fun onFailure(code: Int)
}
