/*
 * Searches a live room's members by keyword, shows the results a page at a time in
 * LiveMuteAdapter, and lets the user mute or unmute a member through TIMGroupManager. When the
 * user submits a search, the trimmed keyword is stored in mSearchStr and search() resets mPage to
 * 1 before asking the presenter for results. The presenter replies through showLiveMuteSuccess or
 * showLiveMuteError, which use mPage to choose between replacing and appending rows. Load-more
 * reuses roomId, mPage and mSearchStr. Tapping a row's child view flips that member's mute flag
 * locally, then setTime applies the change on the server and reverts the flag if the call fails.
 */
package com.android.live.prepare

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.android.live.R
import com.android.live.adapter.LiveMuteAdapter
import com.android.live.bean.JinYanBean
import com.android.live.bean.LiveMember
import com.android.live.liveroom.IMLVBLiveRoomListener
import com.android.live.liveroom.MLVBLiveRoom
import com.android.live.liveroom.MLVBLiveRoomImpl
import com.android.live.mvp.model.LiveMuteModel
import com.android.live.mvp.presenter.LiveMutePresenter
import com.android.live.mvp.viewI.LiveMuteViewI
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.miteria.common.utils.LogUtils
import com.brasanix.customviews.DLTitleBar
import com.brasanix.tools.SafeClickListener
import com.brasanix.tools.util.ToastUtils
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMGroupManager

class MuteSearchActivity : ZmtMvpActivity<LiveMuteModel, LiveMuteViewI, LiveMutePresenter>(), LiveMuteViewI {
    var mAdapter: LiveMuteAdapter? = null
    var number: Int = 0
    /**
     * Next page to request, where 1 means a fresh search; showLiveMuteSuccess advances it only
     * after a full page arrives.
     */
    var mPage = 1
    var roomId: String = ""
    /**
     * The last submitted trimmed keyword; load-more reuses it so later pages match the first
     * page's query.
     */
    var mSearchStr: String = ""

    /**
     * Clearing the field also fires the TextWatcher in setClick, which hides the clear icon
     * because the text is now empty.
     */
    private val mOnToolCVlickLensenter = object : SafeClickListener() {
        override fun onClick(view: View?) {
            super.onClick(view)
            when (view?.id) {
                R.id.clearText -> findViewById<EditText>(R.id.edit)?.setText("")
            }
        }

    }

    override fun getTitleBarView(): TitleBar? {
        return null
    }

    /**
     * The RecyclerView is the area that the loading, empty and network-error views replace.
     */
    override fun getLoadSirView(): Any {
        return findViewById<RecyclerView>(R.id.rvContent)
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_search_livemute
    }

    override fun initData() {
        showSuccess()

    }

    override fun initView() {
        setClick()
        // roomId serves as both the search room and the IM group id passed to setTime.
        roomId = intent.getStringExtra("roomId")
        number = intent.getIntExtra("number", 0)
        findViewById<DLTitleBar>(R.id.titleBar).setTitle("在线观众（$number）")
        findViewById<RecyclerView>(R.id.rvContent).layoutManager = LinearLayoutManager(this@MuteSearchActivity)
        mAdapter = LiveMuteAdapter()
        findViewById<RecyclerView>(R.id.rvContent).adapter = mAdapter
        mAdapter?.run {
            setOnLoadMoreListener({

                // mPage here has already been advanced past the last full page by
                // showLiveMuteSuccess.
                mPresenter?.searchMember(roomId, mPage, mSearchStr)
            }, findViewById<RecyclerView>(R.id.rvContent))
        }
        mAdapter?.run {
            setOnItemChildClickListener { adapter, view, position ->
                val memberListBean: LiveMember.ResultBean.MemberListBean = adapter.getItem(position) as LiveMember.ResultBean.MemberListBean
                // Any positive shutUpUntil counts as muted, so a tap on a muted member unmutes
                // them with a silence of 0.
                if (memberListBean.getShutUpUntil() > 0) {
                    setTime(roomId, memberListBean.getMember_Account(), 0)
                    // The row is updated before the server replies, and setData redraws only this
                    // position; setTime's onError undoes the change.
                    memberListBean.setShutUpUntil(0)
                    adapter.setData(position, memberListBean)
                } else {
                    // mute for twelve hours
                    setTime(roomId, memberListBean.getMember_Account(), 12 * 60 * 60L)
                    memberListBean.setShutUpUntil(12 * 60 * 60)
                    adapter.setData(position, memberListBean)
                }
            }

        }
    }

    /**
     * time is the silence duration in seconds passed to setSilence, where 0 lifts the mute; for
     * example 12 * 60 * 60 gives 43200.
     */
    fun setTime(groudId: String, userId: String, time: Long) {
        val mLiveRoom: MLVBLiveRoom = MLVBLiveRoomImpl.sharedInstance(this@MuteSearchActivity)
        var param: TIMGroupManager.ModifyMemberInfoParam = TIMGroupManager.ModifyMemberInfoParam(groudId, userId);
        param.setSilence(time)
        LogUtils.d("DaLongIM", "禁言" + time)
        TIMGroupManager.getInstance().modifyMemberInfo(param, object : TIMCallBack {
            override fun onSuccess() {
                if (time > 0) {
                    com.zallalin.mitao.network.net.http.ToastUtils.show("禁言成功")
                } else {
                    com.zallalin.mitao.network.net.http.ToastUtils.show("取消禁言成功")
                }

                // After the server accepts the change, the member's IM id and the mute flag are
                // sent as a custom room message; a failed send is ignored.
                val bean = JinYanBean()
                bean.setImId(userId)
                bean.setMute(if(time>0) true else false)
                mLiveRoom.sendRoomCustomMsg(6.toString(), bean.toString(), object : IMLVBLiveRoomListener.SendRoomCustomMsgCallback {
                    override fun onSuccess() {
                        Log.d("DaLongJInYan", "sendRoomDanmuMsg success")
                    }

                    override fun onError(errCode: Int, errInfo: String) {
                    }
                })
            }

            override fun onError(code: Int, desc: String) {
                Log.v("DaLong", "禁言失败")
                com.zallalin.mitao.network.net.http.ToastUtils.show(if (time > 0) "禁言失败" else "取消禁言失败")
                // Walks every row and sets the matching account's flag to the opposite of what was
                // requested: a failed mute goes back to 0, and a failed unmute goes back to 43200.
                // The cast assumes every item is a MemberListBean.
                mAdapter?.data?.forEach { item ->
                    val member = item as LiveMember.ResultBean.MemberListBean
                    if (member.getMember_Account() == userId) {
                        member.setShutUpUntil(if (time > 0) 0 else 12 * 60 * 60)
                    }
                }
                mAdapter?.notifyDataSetChanged()
            }
        })
    }

    private fun setClick() {
        findViewById<DLTitleBar>(R.id.titleBar).setOnBackLinstener(object : DLTitleBar.DLTitleBarBackListener {
            override fun setOnBack(it: View?) {
                finish()
            }

        })
        findViewById<ImageView>(R.id.clearText)?.setOnClickListener(mOnToolCVlickLensenter)
        findViewById<EditText>(R.id.edit)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear icon is visible only while the field holds text.
                findViewById<ImageView>(R.id.clearText).visibility = if (TextUtils.isEmpty(findViewById<EditText>(R.id.edit)?.text.toString())) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Only the IME search action is handled; returning false for other actions leaves them to
        // default handling.
        findViewById<EditText>(R.id.edit)?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //搜索功能
                var cString = (findViewById<EditText>(R.id.edit).text.toString())
                // Whitespace-only input shows a toast and leaves mSearchStr and the list
                // unchanged.
                if (TextUtils.isEmpty(cString.trim())) {
                    ToastUtils.showToast("请输入您要搜索的关键词")
                    return@OnEditorActionListener true
                }
                mSearchStr = findViewById<EditText>(R.id.edit).text.toString().trim()
                search()
                //隐藏软键盘
                hideKeyboard(findViewById<EditText>(R.id.edit))
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        })
    }

    /**
     * 隐藏软键盘方法
     */
    private fun hideKeyboard(v: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    fun search() {
        // Resetting mPage to 1 makes showLiveMuteSuccess replace the list instead of appending to
        // it.
        mPage = 1
        showLoading()
        mPresenter?.searchMember(roomId, mPage, mSearchStr)
    }

    override fun showLiveMuteSuccess(bean: LiveMember) {
        showSuccess()
        // An empty first page shows the empty view; an empty later page only ends load-more.
        if (bean.getResult().getMemberList().isEmpty()) {
            if (mPage == 1) {
                showEmpty("没有找到用户", R.drawable.empty_tbgoods)
            } else {
                mAdapter?.loadMoreEnd()
            }
        } else {
            if (mPage == 1) {
                mAdapter?.setNewData(bean.getResult().getMemberList())
                // A page of 20 is treated as full. For example, 20 rows on page 1 call
                // loadMoreComplete and set mPage to 2, while 7 rows call loadMoreEnd and leave
                // mPage unchanged.
                if (bean.getResult().getMemberList().size < 20) {
                    mAdapter?.loadMoreEnd()
                    return
                }
            } else {
                mAdapter?.addData(bean.getResult().getMemberList())
                if (bean.getResult().getMemberList().size < 20) {
                    mAdapter?.loadMoreEnd()
                    return
                }
            }
            mAdapter?.loadMoreComplete()
            mPage++
        }
    }


    override fun showLiveMuteError() {
        // A failure on the first page shows the network-error view. On later pages load-more is
        // marked failed and mPage stays the same, so the next load-more requests the same page
        // again.
        if (mPage == 1) {
            showNetWork()
        } else {
            mAdapter?.loadMoreFail()
        }
    }
}
