/*
 * Shows the live-stream goods held by the host LiveGoodsActivity, lets the user select or deselect
 * them, and keeps the selection in step with that activity. prepareData reuses the activity's
 * allZyList, or asks the presenter for goods when that list is empty. showLiveGoodsTb filters and
 * pre-marks the fetched goods. Item clicks and onActivityResult change selectZyList, then write
 * both lists back to the activity and call its setTitleSize. initView creates the adapter and
 * shows a prompt dialog until the user turns it off through a preference.
 */
package com.android.live.fragment

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.android.live.R
import com.android.live.adapter.LivelGoodsAdapter
import com.android.live.bean.LiveGoodBean
import com.android.live.mvp.model.LiveGoodsModel
import com.android.live.mvp.presenter.LiveGoodsPresenter
import com.android.live.mvp.viewI.LiveGoodsViewI
import com.android.live.prepare.LiveGoodsActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.miteria.common.baseUI.BaseMVPFragment
import com.miteria.common.utils.showToast
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.listener.DialogViewBinder
import com.brasanix.customviews.dialog.listener.DialogViewClickListener
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import kotlinx.android.synthetic.main.fragment_livegoodtb.*

class LiveGoodZyFragment : BaseMVPFragment<LiveGoodsModel, LiveGoodsViewI, LiveGoodsPresenter>(), LiveGoodsViewI {

    companion object {
        fun getInstance() =
                LiveGoodZyFragment()
    }

    // Holds the activity's own list reference once prepareData assigns it, so changing isSelect on
    // these beans also changes the activity's copies.
    var allZyList: MutableList<LiveGoodBean.ResultBean> = mutableListOf()  // 所有的好物数据
    var selectZyList: MutableList<LiveGoodBean.ResultBean> = mutableListOf() // 选中的好物数据
    var mAdapter: LivelGoodsAdapter? = null
    var mPage = 1
    override fun getLayoutUI(): Int {
        return R.layout.fragment_livegoodtb
    }

    // Builds selectZyList from the isSelect flags already set on the activity's cached beans, then
    // shows the full list and pushes the selection back.
    override fun prepareData() {
        // 进入到页面获取一次所有好物列表
        allZyList = (activity as LiveGoodsActivity).allZyList
        if (allZyList.isNotEmpty()) {
            for (bean in allZyList) {
                if (bean.isSelect) {
                    // 获取选中的商品列表
                    selectZyList.add(bean)
                } else {
                    // 未选中的设置isSelect = false
                    bean.isSelect = false
                }
            }
            // 所有的好物数据-先把所有数据展示出来
            mAdapter?.setNewData(allZyList)
            // 保存选中的好物
            (activity as LiveGoodsActivity).selectZyList = selectZyList
            (activity as LiveGoodsActivity).setTitleSize()
        } else {
            // Nothing is cached in the activity, so the goods are requested through the presenter.
            mPresenter?.selectedGoods()
        }
    }


    override fun initView() {
        mAdapter = LivelGoodsAdapter()
        rvContent.layoutManager = LinearLayoutManager(activity)
        rvContent.adapter = mAdapter
        mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // isAdd records whether the tapped item is already in selectZyList. It compares by
                // numIid, not by object identity.
                var isAdd = false
                for (bean in selectZyList) {
                    if (bean.numIid == mAdapter?.getItem(position)?.numIid) {
                        isAdd = true
                    }
                }
                // Toggles the tapped item. Selecting an item whose status is "0" only shows a
                // toast and changes nothing. Selecting adds the item unless a bean with the same
                // numIid is already selected. Deselecting removes it only when isAdd found a
                // match.
                if (!mAdapter?.getItem(position)!!.isSelect) {
                    // 未选中
                    if (mAdapter?.getItem(position)?.status == "0") {
                        showToast(activity!!, "商品已失效，不可选择")
                        return
                    }
                    mAdapter?.getItem(position)?.isSelect = true
                    if (!isAdd) {
                        selectZyList.add(mAdapter?.getItem(position)!!)
                    }
                } else {
                    mAdapter?.getItem(position)?.isSelect = false
                    if (isAdd) {
                        // remove matches by ResultBean equality, not by numIid, so it only drops
                        // an entry that equals the adapter's item.
                        selectZyList.remove(mAdapter?.getItem(position)!!)
                    }
                }
                // Redraws every row so the check state is shown, then hands the updated selection
                // to the activity for its title count.
                mAdapter?.notifyDataSetChanged()
                (activity as LiveGoodsActivity).selectZyList = selectZyList
                (activity as LiveGoodsActivity).setTitleSize()
            }

        })

        // 第一次提示优选条件的弹框
        val isShow = AppPrefs.getInt("isLiveYouXuanDialog")
        // The prompt shows only while the stored value is 0. The "don't remind" button stores 1.
        if (isShow == 0) {
            showYouXuanDialog()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns early when there is no intent or when the "listZy" extra is not a list. The
        // generic element type is not checked by this cast.
        var listSelectDialog = data?.getSerializableExtra("listZy") as? MutableList<LiveGoodBean.ResultBean> ?: return
        for (bean in listSelectDialog) {
            bean.userId = AppPrefs.getString("userID")
            bean.status = "1"
            // goodsType "1" or "3" sets isGood to "1". Every other type sets it to "0".
            if (bean.goodsType == "1" || bean.goodsType == "3") {
                bean.isGood = "1"
            } else {
                bean.isGood = "0"
            }
        }
        if (listSelectDialog.isNotEmpty()) {
            // 列表为空时直接展示，否则去重后插入到列表顶部
            if (mAdapter?.data == null || mAdapter?.data?.isEmpty()!!) {
                mAdapter?.setNewData(listSelectDialog)
            } else {
                // Keeps only incoming goods whose numIid is not already shown. For example, if the
                // rows hold A and B and the result holds B and C, only C is inserted at the top.
                val listSelect = mutableListOf<LiveGoodBean.ResultBean>()
                for (t1 in listSelectDialog) {
                    var isReply = false
                    mAdapter?.data?.let {
                        for (t2 in it) {
                            if (t1.numIid == t2.numIid) {
                                isReply = true
                            }
                        }
                    }
                    if (!isReply) {
                        listSelect.add(t1)
                    }
                }
                mAdapter?.addData(0, listSelect)
                // Replaces the incoming list with the new goods only, so addAll below does not
                // select B a second time.
                listSelectDialog = listSelect
            }
            // 选中的列表
            selectZyList.addAll(listSelectDialog)
            // 保存选中商品列表
            (activity as LiveGoodsActivity).selectZyList = selectZyList
            // 全部列表改变
            (activity as LiveGoodsActivity).allZyList = mAdapter?.data!!
            (activity as LiveGoodsActivity).setTitleSize()
        }
    }


    // A failure while loading the first page leaves the list as it is. A failure on a later page
    // marks load-more as failed.
    override fun showError() {
        if (mPage != 1) {
            mAdapter?.loadMoreFail()
        }
    }

    override fun showLiveGoodsTb(data: LiveGoodBean) {
        data.apply {
            // A null or empty result returns before any list or activity state changes.
            if (this.result == null || this.result.isEmpty()) {
                return
            }
            val listAdapter = mutableListOf<LiveGoodBean.ResultBean>()
            for (bean in this.result) {
                // Only goods with userType "2" are shown. Of those, status "1" goods start
                // selected and are added to selectZyList.
                if (bean.userType == "2") {
                    listAdapter.add(bean)
                }
            }
            for (bean in listAdapter) {
                if (bean.status == "1") {
                    bean.isSelect = true
                    selectZyList.add(bean)
                } else {
                    bean.isSelect = false
                }
            }
            (activity as LiveGoodsActivity).selectZyList = selectZyList
            (activity as LiveGoodsActivity).allZyList = listAdapter
            (activity as LiveGoodsActivity).setTitleSize()
            mAdapter?.setNewData(listAdapter)
        }
    }

    // The remaining LiveGoodsViewI callbacks are left empty, so their results are ignored here.
    override fun showLiveGoodsZy(data: LiveGoodBean) {
    }

    override fun showLiveGoodsSearchTb(data: LiveGoodBean) {
    }

    override fun showLiveGoodsSearchZy(data: LiveGoodBean) {
    }

    /*
    * 弹框提示优选
    * */
    fun showYouXuanDialog() {
        // Builds a centered, cancelable, full-width dialog with a fixed height of 285dp and 50%
        // dimming. Its two buttons are wired through setClickIds.
        val builder = TDialog.Builder(childFragmentManager)
            .setLayoutRes(R.layout.dialog_content)
            .setViewBinder(object : DialogViewBinder {
                override fun bindView(viewHolder: BindViewHolder) {
                    // 内容
                    val tvContent = viewHolder.getView(R.id.tvContent) as TextView
                    // 不再提示
                    val btnClear = viewHolder.getView(R.id.btnClear) as TextView
                    // 确定
                    val btnOk = viewHolder.getView(R.id.btnOk) as TextView
                    // 字符串处理
                    val string = "请优先选择带「优选」标志的商品， 非优选商品无法确保优惠券的时效性！"
                    // 获取"「"在字符串中的位置
                    val indexStart = string.indexOf("「")
                    // 获取"」"在字符串中的位置
                    val indexEnd = string.indexOf("」")
                    // 获取优选中的文字，颜色处理
                    val pinkColor = activity?.resources?.getColor(R.color.main_pink_color) ?: 0
                    val colorSpan = ForegroundColorSpan(pinkColor)
                    val spannableString = SpannableString(string)
                    spannableString.setSpan(
                        colorSpan, indexStart, indexEnd + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    ) // SPAN_INCLUSIVE_EXCLUSIVE-包括前面，不包括后面
                    tvContent.text = spannableString
                    // 不再提示
                    btnClear.text = "不再提示"
                    btnOk.text = "知道了"
                }
            })
            .setClickIds(
                R.id.btnOk, R.id.btnClear
            )
            .setClickListener(object : DialogViewClickListener {
                override fun onViewClick(viewHolder: BindViewHolder, view: View, tDialog: TDialog) {
                    // Either button dismisses the dialog. Only the "don't remind" button also
                    // saves the preference that stops it from showing again.
                    when (view.id) {
                        // 知道了
                        R.id.btnOk -> {
                            tDialog.dismiss()
                        }
                        // 不再提示
                        R.id.btnClear -> {
                            // 设置pref中永久不显示优选提示框
                            AppPrefs.putInt("isLiveYouXuanDialog", 1)
                            // 关闭弹框
                            tDialog.dismiss()
                        }
                    }

                }
            })
            .setTag("解除黑名单")
            .setWidthScale(activity!!, 1f)
            .setGravity(Gravity.CENTER)
            .setCancelable(true)
            .setDimAmount(0.5f)
            .setHeight(DensityUtils.dp2px(activity!!, 285f))
        // The dialog is shown through childFragmentManager, so it is tied to this fragment.
        val dialog = builder.build()
        dialog.show()
    }
}
