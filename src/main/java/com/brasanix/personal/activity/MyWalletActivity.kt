/*
 * Shows the wallet balance from MyWalletPresenter and wires the recharge, records, payment
 * settings and tip views to listeners built with this activity. The wallet is fetched in initData
 * and again in every onResume, so the balance is reloaded whenever the user comes back from
 * another page. Each load also stores the wallet-open mark and the minimum VIP level name that the
 * upgrade dialog shows.
 */
package com.brasanix.personal.activity

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.brasanix.personal.R
import com.brasanix.personal.dialog.MemberTipsDialog
import com.brasanix.personal.entry.MyWalletData
import com.zallalin.shop.bean.ReturnData
import com.brasanix.personal.model.MyWalletModel
import com.brasanix.personal.mvp.view.MyWalletView
import com.brasanix.personal.presenter.MyWalletPresenter
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.ToastUtils
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar

/**
 * 我的余额: the balance, with recharge (once the wallet is open), the balance records and the
 * payment settings.
 */
class MyWalletActivity : ZmtMvpActivity<MyWalletModel, MyWalletView, MyWalletPresenter>(), MyWalletView {

    /**
     * Stays empty until the first successful load, so a dialog opened before that gets an empty
     * name.
     */
    private var minVipLevelName = ""

    override fun getTitleBarView(): TitleBar? = findViewById(R.id.titleBar)

    override fun getLoadSirView(): Any? = null

    override fun getLayoutUI(): Int = R.layout.activity_my_wallet

    override fun initData() {
        mPresenter?.getMyWallet()
    }

    override fun initView() {
        initTitleBar("我的余额")
        findViewById<TextView>(R.id.tv_recharge).setOnClickListener(WalletOpenClickListener(this))
        findViewById<RelativeLayout>(R.id.balance_list_layout).setOnClickListener(BalanceListClickListener(this))
        findViewById<RelativeLayout>(R.id.pay_setting_layout).setOnClickListener(WalletSettingClickListener(this))
        findViewById<ImageView>(R.id.iv_tip).setOnClickListener(WalletTipClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        mPresenter?.getMyWallet()
    }

    override fun showMyWallet(data: MyWalletData) {
        findViewById<TextView>(R.id.tv_balance).text = data.result.totalAmount
        minVipLevelName = data.result.minVipLevelName ?: ""
        // Only the string "1" marks the wallet open; any other value, null included, clears the
        // mark.
        AppPrefs.setMarked("IS_OPEN_WALLET", "1" == data.result.isOpenWallet)
    }

    override fun showWalletReturns(data: ReturnData) {
    }

    override fun onError(error: String) {
        ToastUtils.showToast(error)
    }

    /** Recharging needs a VIP level first: this offers the upgrade. */
    fun callShowVipLevelDialog() {
        MemberTipsDialog(this, minVipLevelName).show()
    }
}
