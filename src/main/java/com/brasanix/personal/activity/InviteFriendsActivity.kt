/*
 * Lists the user's invited friends. initData shows the loading state and asks the presenter for
 * the friends, and showFriends then chooses between the list and the invite_layout prompt. The
 * title-bar action and the tv_invite button both get their own listener bound to this activity.
 */
package com.brasanix.personal.activity

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.brasanix.personal.R
import com.brasanix.personal.adapter.InviteFriendAdapter
import com.brasanix.personal.entry.InviteFriendData
import com.brasanix.personal.model.InviteFriendsModel
import com.brasanix.personal.presenter.InviteFriendPresenter
import com.brasanix.personal.mvp.view.InviteFriendsView
import kotlinx.android.synthetic.main.activity_invite_friend.*

class InviteFriendsActivity : ZmtMvpActivity<InviteFriendsModel, InviteFriendsView, InviteFriendPresenter>(), InviteFriendsView {

    // Created with the activity and attached to base_recycler in initView; showFriends replaces
    // its data.
    private var friendAdapter: InviteFriendAdapter = InviteFriendAdapter()

    override fun getTitleBarView(): TitleBar? {
        return findViewById(R.id.titleBar)
    }

    override fun getLoadSirView(): Any? {
        return base_recycler
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_invite_friend
    }

    override fun initData() {
        showLoading()
        mPresenter?.loadInviteFriends()
    }

    override fun initView() {
        initTitleBar("我的好友")
        val action: TitleBar.TextAction = TitleBar.TextAction("邀请好友")
        action.setAction(InvitePosterClickAction(this))

        findViewById<TextView>(R.id.tv_invite).setOnClickListener(InvitePosterButtonListener(this))

        titleBar.addAction(action, "邀请好友")
        base_recycler.adapter = friendAdapter
        base_recycler.layoutManager = LinearLayoutManager(baseContext)
    }

    // showSuccess runs in every case. A null or empty result only swaps in invite_layout and
    // leaves the adapter's old data untouched.
    override fun showFriends(result: InviteFriendData) {
        showSuccess()
        val resultBean = result.result
        if (resultBean == null || resultBean.isEmpty()) {
            base_recycler.visibility = View.GONE
            invite_layout.visibility = View.VISIBLE
        } else {
            friendAdapter.setNewData(result.result)
            base_recycler.visibility = View.VISIBLE
            invite_layout.visibility = View.GONE
        }
    }
}
