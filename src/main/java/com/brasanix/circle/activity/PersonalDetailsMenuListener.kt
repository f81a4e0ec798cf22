/*
 * Reacts to the personal details action menu. When the chosen item is either blacklist icon, it
 * builds and shows a centred confirmation dialog. Its OK button either starts adding the user to
 * the blacklist or clears the blacklist state, depending on activity.isBlackListed. All other menu
 * items are ignored.
 */
package com.brasanix.circle.activity

import android.view.Gravity
import android.view.View
import com.brasanix.circle.R
import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.listener.DialogViewClickListener
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.tools.util.DensityUtils

/**
 * 动作菜单监听
 */
internal class PersonalDetailsMenuListener constructor(val activity: PersonalDetailsActivity): ItemActionListener {
    override fun onItemAction(position: Int, itemId: Int) {
        // position is not used; only itemId decides.
        if (itemId == R.drawable.menu_join_blacklist || itemId == R.drawable.menu_cancel_blacklist) {
            val builder = TDialog.Builder(activity.supportFragmentManager)
            builder.setLayout(R.layout.dialog_content)
            builder.setBinder(BlacklistDialogBinder(this))
            builder.setClickIds(R.id.btnOk, R.id.btnClear)
            builder.setClickListener(object : DialogViewClickListener {
                override fun onViewClick(viewHolder: BindViewHolder?, view: View, tDialog: TDialog) {
                    val id = view.id
                    // Both branches read the user id from the launching intent's "user_id" extra.
                    // Adding goes through checkFollowState first, while removing calls
                    // updateStatus.
                    if (id == R.id.btnOk) {
                        //添加到黑名单
                        if (!activity.isBlackListed) {
                            activity.mPresenter?.checkFollowState(activity.intent.getStringExtra("user_id"))
                        } else {
                            //取消黑名单状态
                            activity.mPresenter?.updateStatus(activity.intent.getStringExtra("user_id"))
                        }
                        // Both OK and Clear dismiss the dialog, and only OK calls the presenter.
                        tDialog.dismiss()
                    } else if (id == R.id.btnClear) {
                        tDialog.dismiss()
                    }
                }
            })
            // The tag text is picked from isBlackListed when the dialog is built, but the OK
            // branch reads isBlackListed again at click time.
            builder.setTag(if (!activity.isBlackListed) "加入黑名单" else "解除黑名单")
            builder.setBackgroundAlpha(activity, 1.0f)
            builder.setGravity(Gravity.CENTER)
            builder.setCancelable(true)
            builder.setDimAmount(0.5f)
            // The width is 285 dp converted to pixels for the screen's density.
            builder.setWidth(DensityUtils.dpToPx(activity, 285f))
            // The build() result is force-unwrapped, so a null dialog throws here.
            val dialog = builder.build()!!
            dialog.show()
        }
    }
}
