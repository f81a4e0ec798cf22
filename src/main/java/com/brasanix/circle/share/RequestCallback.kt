package com.brasanix.circle.share

/**
 * Follows one share: onStart when the share sheet hands it on (the share is reported then),
 * onSuccess when it went through, onFailure with 1 for an error and 2 for a cancel.
 */
interface RequestCallback {
    fun onStart()

    fun onSuccess()

    fun onFailure(tag: Int)
}
