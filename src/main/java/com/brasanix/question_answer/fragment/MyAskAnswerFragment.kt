/*
 * Shows the signed-in user's answers in a pull-to-refresh list and handles deleting, collecting
 * and sharing them. Loading starts in prepareData and is repeated by pull-to-refresh, by load-more
 * and by an EventBus message. The presenter reports back through onListLoaded, onLoadError and the
 * other view callbacks. The shared page counter decides whether a result replaces the adapter's
 * items or is appended to them. Deleting uses showDeleteDialog, whose confirm listener receives
 * the row position that onDeleteSuccess later removes.
 */
package com.brasanix.question_answer.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.fensato.www.web.Urls
import com.fensato.www.eventbus.EventAnswerMessage
import com.fensato.www.utils.BrasanixHeader
import com.google.gson.JsonObject
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.MyAskAnswerAdapter
import com.brasanix.question_answer.base.QABaseAdapter
import com.brasanix.question_answer.base.QABaseFragment
import com.brasanix.question_answer.bean.IntegralBean
import com.brasanix.question_answer.bean.ListItemUnifiedBean
import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import com.brasanix.question_answer.model.UserRequest
import com.brasanix.question_answer.presenter.MyAskAnswerPresenter
import com.brasanix.question_answer.mvp.view.MyAskAnswerView
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ScreenUtils
import com.brasanix.tools.util.ToastUtils
import com.zallalin.share.bean.ShareBean
import com.zallalin.share.util.ShareHelper
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.fragment_my_ask_answer.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的回答
 */
class MyAskAnswerFragment : QABaseFragment<UserRequest, MyAskAnswerView, MyAskAnswerPresenter>(),
        MyAskAnswerView, OnRefreshLoadMoreListener {

    companion object {

        /**
         * 创建实体
         */
        fun newInstance(type: String = "", isRefresh: Boolean = false, isLoadmore: Boolean = false): MyAskAnswerFragment {
            // Both flags and the type are always stored, so initSmartRefresh reads them directly.
            // The ?: defaults there only apply when the fragment has no arguments at all.
            val myAskAnswerFragment = MyAskAnswerFragment()
            val bun = Bundle()
            bun.putBoolean("is_refresh", isRefresh)
            bun.putBoolean("is_loadmore", isLoadmore)
            bun.putString("type", type)
            myAskAnswerFragment.arguments = bun
            return myAskAnswerFragment
        }
    }

    /**
     * Counts the pages loaded so far. At 0, the next result replaces the list instead of being
     * appended.
     */
    private var page = 0
    /**
     * Holds the last updateTotal reported to onUpdateTotalLoaded. It stays 0 until then.
     */
    var integralTotal = 0
    /**
     * Created with the fragment, so it holds this instance from construction onward.
     */
    val menuClickListener = MyAskAnswerShareListener(this)

    override fun getLayoutUI(): Int = R.layout.fragment_my_ask_answer

    override fun initView() {
        super.initView()
        initSmartRefresh()
        recyclerView.adapter = createAdapter(ArrayList())

        // The check keeps a second initView call, such as when the view is recreated, from
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun prepareData() {
        // 请求数据
        page = 0
        mPresenter?.loadAnswerList(1)
        showLoading()
        // onEventMessage in this class reacts only to type 4, so this type 1 post does not start
        // another refresh here.
        EventBus.getDefault().post(EventAnswerMessage(1))
    }

    /**
     * 初始化下啦列表
     */
    private fun initSmartRefresh() {
        val header = BrasanixHeader(context)
        smartRefreshLayout.run {
            setRefreshHeader(header)
            setHeaderHeight(50f)
            setHeaderMaxDragRate(1.5f)
            setOnRefreshLoadMoreListener(this@MyAskAnswerFragment)
            // With no arguments, refresh is enabled and load-more disabled. onListLoaded later
            // switches load-more by result size.
            setEnableRefresh(arguments?.getBoolean("is_refresh") ?: true)
            setEnableLoadMore(arguments?.getBoolean("is_loadmore") ?: false)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 0
        mPresenter?.loadAnswerList(1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // After one successful page, page is 1, so this requests page 2.
        mPresenter?.loadAnswerList(page + 1)
    }

    /**
     * 创建适配器
     */
    private fun createAdapter(beans: ArrayList<ListItemUnifiedBean>): QABaseAdapter<*> {
        var myAskAnswerAdapter = MyAskAnswerAdapter()
        myAskAnswerAdapter.run {
            items = beans
            // The click listener gets this fragment and a holder already pointing at this adapter.
            setListener(MyAskAnswerClickListener(this@MyAskAnswerFragment, Ref.ObjectRef<MyAskAnswerAdapter?>().also { it.element = myAskAnswerAdapter }))
        }
        return myAskAnswerAdapter
    }

    override fun onListLoaded(data: ListItemUnifiedBeans?) {
        finishRefreshing()
        if (data != null) {
            val result = data.result
            // A result of 10 items enables load-more; a result of 9 disables it.
            smartRefreshLayout?.setEnableLoadMore(result.size >= 10)
            if (page == 0) {
                if (result.size > 0) {
                    (recyclerView.adapter as MyAskAnswerAdapter).items = result
                } else {
                    // The return skips page++ and showSuccess, so page stays 0 and the empty state
                    // remains visible.
                    showEmpty("暂无内容哦", R.drawable.empty_content)
                    return
                }

            } else {
                // 加载更多
                if (result.size > 0) {
                    (recyclerView.adapter as MyAskAnswerAdapter).items?.addAll(result)
                }
            }
            recyclerView.adapter?.notifyDataSetChanged()
        }
        // This is reached after a first page with items or after any appended page. The next
        // onLoadMore then asks for one page beyond the count.
        page++
        showSuccess()
    }

    override fun onLoadError(error: Throwable) {
        finishRefreshing()
        // A failed later page keeps the current rows and leaves page unchanged, so the next
        // load-more asks for the same page again.
        if (page == 0) {
            showError()
        }
    }

    override fun onDeleteSuccess(content: String, position: Int) {
        ToastUtils.showToast("删除成功")
        // position must be within items, or removeAt throws IndexOutOfBoundsException.
        recyclerView.adapter?.let {
            (it as MyAskAnswerAdapter).items?.removeAt(position)
            it.notifyDataSetChanged()
        }
    }

    override fun onDeleteError(error: Throwable) {
        ToastUtils.showToast("删除失败")
    }

    override fun onNoteStatusError() {
        ToastUtils.showToast("收藏失败")
    }

    override fun onIntegralShared(position: Int, data: IntegralBean?) {
        data?.let {
            // Nothing is shared when data, its result or the context is null.
            it.result?.run {
                context?.let {
                    ShareHelper.requireContext(it, this.updateTotal)
                }
            }
        }
    }

    override fun onUpdateTotalLoaded(data: IntegralBean?) {
        data?.result?.let { integralTotal = it.updateTotal }
    }

    /**
     * 创建分享内容
     */
    fun buildShareBean(result: ListItemUnifiedBean, shareMedia: SHARE_MEDIA): ShareBean {
        val shareBean = ShareBean()
        shareBean.share_media = shareMedia
        // A title of Foo becomes "#Foo#". A missing or empty title uses the fixed prompt.
        if (TextUtils.isEmpty(result.articleTitle)) {
            shareBean.title = "快来看我在乐享圈发现了什么";
        } else {
            shareBean.title = "#" + result.articleTitle + "#"
        }
        shareBean.content = ""
        result.answerRes?.articleExtractContent?.let {
            shareBean.content = it
        }
        var imgUrl = ""
        // The image comes from the first media entry only when the answer has at least one.
        if ((result.answerRes?.media?.size ?: 0) > 0) {
            imgUrl = result.answerRes!!.media[0].imageUrl
        }
        shareBean.image = UMImage(context, imgUrl)
        // For answer id 42 and a stored userID u7, this gives answerDetailUrl followed by
        // "id=42&userReferrer=u7".
        shareBean.shareUrl = Urls.answerDetailUrl + "id=" + (result.answerRes?.id ?: "") + "&userReferrer=" + AppPrefs.getString("userID")
        return shareBean
    }

    override fun onRequestStart() {
    }

    override fun onRequestComplete() {
    }

    override fun onRequestCancel() {
        TODO("not implemented")
    }

    /**
     * 完成刷新
     */
    private fun finishRefreshing() {
        // Both calls are made because either a refresh or a load-more may be running. The ?. skips
        // them once the synthetic view is gone.
        smartRefreshLayout?.run {
            this.finishRefresh()
            this.finishLoadMore()
        }
    }

    /**
     * 收藏成功
     */
    override fun onCollectSuccess(data: JsonObject, position: Int) {
        ToastUtils.showToast("收藏成功")
    }

    /**
     * 显示删除提示
     */
    fun showDeleteDialog(content: String, position: Int) {
        // the listeners read the dialog through this holder, since it is only created afterwards
        val tDialog = Ref.ObjectRef<TDialog?>()
        tDialog.element = null
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_general_full_prompt, null)
        view.findViewById<TextView>(R.id.content).text = content
        view.findViewById<View>(R.id.cancel).setOnClickListener(DialogDismissListener(tDialog))
        view.findViewById<View>(R.id.confirm).setOnClickListener(AnswerSelectListener(this, position, tDialog))

        // The holder is filled with what show() returns, and the cancel and confirm listeners read
        // it from the holder when clicked.
        tDialog.element = TDialog.Builder(childFragmentManager)
                .setView(view)
                .setCancelable(true)
                .setHeight(DensityUtils.dp2px(context, 170f))
                .setWidth(ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 43f) * 2)
                .create()
                .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: EventAnswerMessage) {
        // autoRefresh runs the refresh through the listener set in initSmartRefresh, so onRefresh
        // reloads page 1.
        if (event.type == 4) {
            smartRefreshLayout?.autoRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the registration made in initView. The check avoids unregistering a
        // subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
