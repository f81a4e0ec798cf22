package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.InviteFriendData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the invited friends page.
 */
interface InviteFriendsView : BaseView {
    fun showFriends(result: InviteFriendData) {}
}
