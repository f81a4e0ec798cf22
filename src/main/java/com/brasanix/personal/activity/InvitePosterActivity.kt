/*
 * Shows poster images in a ViewPager sized from the screen width, with buttons to share and copy.
 * initData shows the loading state and asks the presenter for banners, and showPosters then builds
 * a pager adapter from the returned list. showShareInfo turns the presenter's share response into
 * clipboard text.
 */
package com.brasanix.personal.activity

import android.content.Context
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.web.Urls
import com.fensato.www.custom.TitleBar
import com.fensato.www.utils.ShareUtils
import com.fensato.www.utils.config.ApiConfig
import com.google.gson.JsonObject
import com.brasanix.personal.R
import com.brasanix.personal.adapter.PosterPagerAdapter
import com.brasanix.personal.model.BannerRepository
import com.brasanix.personal.presenter.BannerPresenter
import com.brasanix.personal.mvp.view.InvitePosterView
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ScreenUtils
import com.zallalin.mitao.network.net.http.ToastUtils
import kotlinx.android.synthetic.main.activity_invite_poster.*
import java.net.URLEncoder

class InvitePosterActivity : ZmtMvpActivity<BannerRepository, InvitePosterView, BannerPresenter>(), InvitePosterView {

    var pagerAdapter: PosterPagerAdapter? = null
    /**
     * Built once when the activity object is created, from the stored userID and the URL-encoded
     * stored nickname.
     */
    var shareUrl: String = Urls.loginUrl + "userReferrer=" + AppPrefs.getString("userID") +
            "&userNickname=" + URLEncoder.encode(AppPrefs.getString("user_nickname"))

    override fun getTitleBarView(): TitleBar? {
        return findViewById(R.id.titleBar)
    }

    override fun getLoadSirView(): Any? {
        return viewPager
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_invite_poster
    }

    override fun getTrackName(context: Context): String? {
        return "InviteFriendsPage"
    }

    override fun initData() {
        showLoading()
        mPresenter?.loadBanners()
    }

    override fun initView() {
        initTitleBar("邀请好友")

        val action = TitleBar.TextAction("邀请指引")
        action.setAction(InviteGuideClickListener(this))
        titleBar.addAction(action, "邀请指引")

        // The ViewPager keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3)

        val layoutParams = viewPager.layoutParams
        layoutParams.width = ScreenUtils.getScreenWidth(baseContext)
        val radio = 1.5081967f
        ScreenUtils.getScreenWidth(baseContext)
        // The height is (screen width minus twice dp2px(29)) times 1.5081967; for a 1080px screen
        // where dp2px gives 87, that is (1080 − 174) × 1.5081967 ≈ 1366px.
        layoutParams.height = ((ScreenUtils.getScreenWidth(baseContext)
                - DensityUtils.dp2px(29, baseContext) * 2) * radio).toInt()
        viewPager.layoutParams = layoutParams

        tv_share.setOnClickListener(InvitePosterShareClickListener(this))
        tv_copy.setOnClickListener(InvitePosterCopyClickListener(this))
    }

    /**
     * Each call builds a new adapter over the given list and replaces the old one.
     */
    override fun showPosters(data: List<String>) {
        showSuccess()
        pagerAdapter = PosterPagerAdapter(baseContext, data)
        viewPager.adapter = pagerAdapter
    }

    override fun showShareInfo(result: JsonObject) {
        // The text combines the short URL (ApiConfig prefix plus the "shortUrl" field) with the
        // stored INVITE_CODE. It is put on the clipboard, and a toast confirms the copy.
        var desc = ""
        var url: String? = null
        // A missing "shortUrl" field makes Gson's get return null, so asString throws here.
        url = ApiConfig.shortUrlPrefix + result.get("shortUrl").asString
        desc += "邀请您加入乐享家，自动搜索淘宝天猫优惠券！先领券，在购物，享受有品质的省钱生活\n"
        desc += "---------------\n"
        desc += "注册地址：$url\n"
        desc += "---------------\n"
        desc += "邀请码：" + AppPrefs.getString("INVITE_CODE") + "\n"
        ShareUtils.copyToClipboard(desc)
        ToastUtils.show("复制完成！")
    }
}
