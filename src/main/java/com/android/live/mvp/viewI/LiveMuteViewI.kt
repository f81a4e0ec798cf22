package com.android.live.mvp.viewI

import com.android.live.bean.LiveMember
import com.miteria.common.baseUI.BaseView

/**
 * A live room's member list, where the anchor mutes members.
 */
interface LiveMuteViewI : BaseView {
    fun showLiveMuteSuccess(bean: LiveMember)

    fun showLiveMuteError()
}
