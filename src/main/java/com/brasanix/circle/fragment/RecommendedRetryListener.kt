/*
 * Ignores retry taps while the fragment is already loading; otherwise it reloads the first page.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.adapter.ErrorEmptyAdapter

internal class RecommendedRetryListener(fragment: RecommendedFragment) : ErrorEmptyAdapter.OnRetryClickListener {
    private val fragment: RecommendedFragment = fragment
    override fun onClick() {
        if (fragment.isLoading) return
        fragment.reloadFirstPage()
    }

}
