package com.zallalin.share

/**
 * Told which entry of a share or menu panel was picked: the panel's index and the entry's icon.
 */
interface OnMenuClickListener {
    fun onSelectItemClick(index: Int, resId: Int)
}
