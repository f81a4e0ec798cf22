/*
 * Fetches the invite friends data by calling the api's queryInviteFriends with no arguments and
 * returns its Flowable.
 */
package com.brasanix.personal.model

import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.InviteFriendData
import io.reactivex.Flowable

/**
 * 邀请好友的数据仓库
 */
class InviteFriendsModel : PersonalBaseModel<ApiService>() {

    fun loadInviteFriends(): Flowable<InviteFriendData> {
        return api!!.queryInviteFriends()
    }
}
