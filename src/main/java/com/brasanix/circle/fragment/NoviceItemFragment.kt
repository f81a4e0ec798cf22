/*
 * Shows a paged list of notes for the current keyword, with pull-to-refresh and load-more, and
 * feeds results from NoviceItemPresenter into NoviceItemAdapter through showNotes. The page
 * counter is shared state: onRefresh and the login event reset it to 1 so the next result replaces
 * the list, while onLoadMore advances it so the result is appended. initView must run before data
 * is loaded, because it installs the refresh listener and registers for EventBus login messages,
 * which onDestroy unregisters. Like and share results update the matching note in place and
 * refresh its row.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.share.RequestCallback
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.fensato.www.eventbus.LoginMessage
import com.fensato.www.utils.BrasanixHeader
import com.miteria.common.baseUI.BaseMVPFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.NoviceItemAdapter
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.NoteEntityData
import com.brasanix.circle.model.NoteRepository
import com.brasanix.circle.presenter.NoviceItemPresenter
import com.brasanix.circle.view.InterestView
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.ShareUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.android.synthetic.main.fragment_novice_item.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NoviceItemFragment : BaseMVPFragment<NoteRepository, InterestView, NoviceItemPresenter>(), OnRefreshLoadMoreListener, InterestView {

    override fun prepareData() {
        // Starting a refresh goes through the listener set in initView, so the first load arrives
        // via onRefresh with page 1.
        swipe_refresh.autoRefresh()
    }

    var currentPosition: Int = 0
    var keyword: String = ""
    private var page: Int = 1
    /**
     * Each request asks for this many notes, sent as text.
     */
    private var pageSize: Int = 20
    val adapter = NoviceItemAdapter()

    override fun initView() {
        swipe_refresh.setEnableRefresh(true)
        val brasanixHeader = BrasanixHeader(context)
        swipe_refresh.setRefreshHeader(brasanixHeader)
        swipe_refresh.setHeaderHeight(50.0f)
        swipe_refresh.setHeaderMaxDragRate(1.5f)
        swipe_refresh.setOnRefreshLoadMoreListener(this)
        EventBus.getDefault().register(this)
        adapter.bindToRecyclerView(base_recycler)
        adapter.setOnItemChildClickListener(NoviceItemChildClickListener(this))
    }

    override fun getLayoutUI(): Int {
        return R.layout.fragment_novice_item
    }

    override fun showNotes(result: NoteEntityData) {
        swipe_refresh.finishLoadMore()
        swipe_refresh.finishRefresh()
        if (page == 1) {
            // Page 1 replaces the adapter data, and any later page appends to it.
            adapter.setNewData(result.result)
        } else {
            adapter.addData(result.result)
        }
        // A null or empty page calls setEnableLoadMore(false), whichever page it was.
        if (result.result == null || result.result.size == 0) {
            swipe_refresh.setEnableLoadMore(false)
        }
        // The empty image and text depend on the whole adapter list, so an empty later page keeps
        // the list shown and only stops further loading.
        if (adapter.data.size == 0) {
            empty_base_img.setImageResource(R.drawable.empty_content)
            empty_base_img.visibility = View.VISIBLE
            tv_empty.visibility = View.VISIBLE
        } else {
            empty_base_img.visibility = View.GONE
            tv_empty.visibility = View.GONE
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        mPresenter?.loadInterests(keyword, page.toString(), pageSize.toString())
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Load-more is re-enabled here because an empty page disables it in showNotes.
        swipe_refresh.setEnableLoadMore(true)
        mPresenter?.loadInterests(keyword, page.toString(), pageSize.toString())
    }

    override fun onLikeSuccess(position: Int, t: IntegralBean?) {
        (adapter.data.get(position) as NoteEntityData.ResultBean).let {
            // The count is stored as text, so it is parsed, incremented and written back; for
            // example "7" becomes "8", and isLike "1" marks the note as liked.
            it.likeCount = "${it.likeCount.toInt() + 1}"
            (adapter.data.get(position) as NoteEntityData.ResultBean).isLike = "1"
            adapter.notifyItemChanged(position)
        }
        // When the response carries a result, its updateTotal is passed to notifyUpdate, but only
        // while the fragment still has a context.
        t?.let {
            t.result?.let { it1 ->
                it1.updateTotal.let { it2 ->
                    context?.let { it3 ->
                        notifyUpdate(it3, it2)
                    }
                }
            }
        }
    }


    val listener = NoviceShareClickListener(this)

    fun share(bean: NoteEntityData.ResultBean, shareMedia:SHARE_MEDIA) {
        ShareUtils.shareRecommended(context!!,ShareUtils.noteToRecommendedBean(bean),shareMedia,object :RequestCallback{
            override fun onStart() {
            }

            override fun onSuccess() {
                bean.shareUrl = ""
                // An empty shareCount counts as 0, so a first share turns it into "1".
                if (TextUtils.isEmpty(bean.shareCount)) bean.shareCount = "0"
                bean.shareCount = "${bean.shareCount.toInt() + 1}"
                (adapter.getViewByPosition(base_recycler, adapter.data.lastIndexOf(bean), R.id.tv_share_num) as? TextView)?.text = "${bean.shareCount}"
                mPresenter?.loadRecord(bean.id.toString())
            }

            override fun onFailure(tag: Int) {
            }
        })
    }




    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginMessage) {
        // This reloads only after the fragment has loaded data and built its view; page is reset
        // so that the result replaces the list.
        if (isDataInitiated && isInitView) {
            page = 1
            mPresenter?.loadInterests(keyword, page.toString(), pageSize.toString())
        }
    }

}
