/*
 * Loads the invite-friends data through the model with no arguments, and InviteFriendSubscriber
 * delivers it to the view.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.InviteFriendsModel
import com.brasanix.personal.mvp.view.InviteFriendsView

class InviteFriendPresenter : BasePresenter<InviteFriendsModel, InviteFriendsView>(){

    fun loadInviteFriends() {
        val subscriber = InviteFriendSubscriber(this)
        toSubscribe(mModel?.loadInviteFriends(), subscriber)
    }
}
