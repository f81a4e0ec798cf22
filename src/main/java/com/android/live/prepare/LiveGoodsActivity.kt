/*
 * Hosts the goods-selection fragment and hands the goods lists back to the caller. The caller
 * passes both lists in as extras, and the same two lists are returned with result code 200 when
 * the title-bar confirm label is tapped. Tapping the search area opens LiveGoodsSearchActivity
 * with request 1000. Its code-200 result is passed straight to the hosted fragment, which is why
 * that fragment is held in a field.
 */
package com.android.live.prepare

import android.content.Intent
import com.android.live.R
import com.android.live.bean.LiveGoodBean
import com.android.live.bean.TabViewBean
import com.android.live.fragment.LiveGoodZyFragment
import com.android.live.mvp.model.LiveGoodsModel
import com.android.live.mvp.presenter.LiveGoodsPresenter
import com.android.live.mvp.viewI.LiveGoodsViewI
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.utils.ViewUtils
import com.brasanix.customviews.DLTitleBar
import kotlinx.android.synthetic.main.activity_live_goods.*
import java.io.Serializable

class LiveGoodsActivity : ZmtMvpActivity<LiveGoodsModel, LiveGoodsViewI, LiveGoodsPresenter>(), LiveGoodsViewI {

    /**
     * Replaced in initView by the list from the "selectZyList" extra, so the selection the caller
     * passed in is what gets edited and returned.
     */
    var selectZyList: MutableList<LiveGoodBean.ResultBean> = ArrayList()
    var allZyList: MutableList<LiveGoodBean.ResultBean> = ArrayList()

    var tbArray: MutableList<TabViewBean> = ArrayList()

    override fun initData() {
    }

    /**
     * Shows the selection count on the confirm label; with 3 selected items it reads "确定(3)".
     */
    fun setTitleSize() {
        val tvMenuTitle = titleBar.tvMenuTitle
        tvMenuTitle.text = "确定(${selectZyList.size})"
    }

    /**
     * Built once when the activity is created, so the instance added in initView is the same one
     * that later receives the forwarded search result.
     */
    var fragment = LiveGoodZyFragment.getInstance()
    override fun initView() {
        title_layout.setOnClickListener {
            ViewUtils.createIntentBuilder(this, LiveGoodsSearchActivity::class.java).startForResult(1000)
        }
        // The caller must supply both extras. A missing one is null, and casting null to this
        // non-null type throws.
        allZyList = intent.getSerializableExtra("allZyList") as MutableList<LiveGoodBean.ResultBean>
        selectZyList = intent.getSerializableExtra("selectZyList") as MutableList<LiveGoodBean.ResultBean>
        addFragment(fragment, R.id.llContent)

        titleBar.tvMenuTitle.setTextColor(resources.getColor(R.color.color_ff412e))
        // Confirm returns the selected and the full goods lists to the caller
        titleBar.tvMenuTitle.setOnClickListener {
            val intent = Intent()
            intent.putExtra("zylist", selectZyList as Serializable)
            intent.putExtra("allZyList", allZyList as Serializable)
            // Callers must check for 200, not RESULT_OK.
            setResult(200, intent)
            finish()
        }
        titleBar.setOnBackLinstener { finish() }
    }

    override fun showLiveGoodsZy(data: LiveGoodBean) {

    }

    override fun showLiveGoodsTb(data: LiveGoodBean) {
        showSuccess()
    }

    override fun showError() {
    }


    override fun getLayoutUI(): Int {
        return R.layout.activity_live_goods
    }

    override fun getTitleBarView(): TitleBar? {
        return null
    }

    override fun getLoadSirView(): Any? {
        return null
    }


    /**
     * Only a code-200 reply with data from the search screen (request 1000) reaches the fragment.
     * Back presses and other results are ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == 200) {
            if (data != null) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }


    override fun showLiveGoodsSearchZy(data: LiveGoodBean) {
    }

    override fun showLiveGoodsSearchTb(data: LiveGoodBean) {
    }
}
