/*
 * Toggles the share-tip dialog's checked state on every click. It switches the check image between
 * ic_live_check_s when checked and ic_live_check_n when not, and saves 1 or 0 under
 * isLiveYuShareDialog to match.
 */
package com.fensato.www.dialog

import android.view.View
import com.fensato.www.R
import com.brasanix.tools.prefs.AppPrefs

internal class ShareCheckClickListener(private val dialog: LiveYuShareTipDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // The flag is flipped first so that the branch below works on the new state.
        dialog.isChecked = !dialog.isChecked

        if (dialog.isChecked) {
            dialog.checkImage?.setImageDrawable(dialog.mContext?.resources?.getDrawable(R.drawable.ic_live_check_s))
            AppPrefs.putInt2("isLiveYuShareDialog", 1)
        } else {
            dialog.checkImage?.setImageDrawable(dialog.mContext?.resources?.getDrawable(R.drawable.ic_live_check_n))
            AppPrefs.putInt2("isLiveYuShareDialog", 0)
        }
    }
}
