/*
 * Shows a user's live recordings in a list, with an optional header card for the circle linked to
 * that user. initView reads the user id from the arguments and registers with EventBus.
 * prepareData then calls requestData, which asks the presenter for both the live list and the
 * selected circle; the answers come back through the LiveView callbacks showLiveList and
 * showCircleInfo. Comparing userId with the "userID" preference decides whether this is the
 * viewer's own page, which sets the empty-state text, the header buttons and the adapter mode.
 * communityId tracks the shown circle and is 0 when there is none.
 */
package com.brasanix.circle.fragment

import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.eventbus.EventDeleteLive
import com.fensato.www.utils.BrasanixHeader
import com.miteria.common.utils.LogUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.PersonalLiveAdapter
import com.brasanix.circle.bean.CreateCommunityAuthorityBean
import com.brasanix.circle.bean.LiveListBean
import com.brasanix.circle.bean.LiveSelectCircleBean
import com.brasanix.circle.model.LiveRepository
import com.brasanix.circle.presenter.LivePresenter
import com.brasanix.circle.view.LiveView
import com.brasanix.customviews.RoundImageView
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import kotlinx.android.synthetic.main.fragment_circle_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 个人主页直播广场列表
 */
class PersonalLiveFragment : CircleBaseFragment<LiveRepository, LiveView, LivePresenter>(), OnRefreshListener, LiveView {

    /**
     * Created in initListView, which runs before any presenter callback uses it.
     */
    private var adapter: PersonalLiveAdapter? = null
    private var headImage: RoundImageView? = null
    private var headTitle: TextView? = null
    private var headContent: TextView? = null
    private var headView: ConstraintLayout? = null
    private var goImage: ImageView? = null
    private var updateText: TextView? = null
    private var circleLayout: LinearLayout? = null
    private var createText: TextView? = null
    /**
     * Inflated once in initListView; the head*, circle, go, update and create fields are its
     * children, and showCircleInfo adds it to or removes it from the adapter header.
     */
    private var headerView: View? = null
    /**
     * Id of the user whose page this is, read from the idArgKey argument. It falls back to an
     * empty string when the argument is absent.
     */
    private var userId = ""
    // 圈子id
    private var communityId = 0

    /**
     * Returns 0 while no circle is linked.
     */
    fun getCommunityId(): Int {
        return communityId
    }

    override fun getLayoutUI(): Int {
        return R.layout.fragment_circle_list
    }

    override fun prepareData() {
        showLoading()
        requestData()
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, so showEvent only receives
        // EventDeleteLive while the fragment is alive.
        EventBus.getDefault().register(this)
        // 获取参数userID
        userId = arguments?.getString(idArgKey) ?: ""
        initRefreshLayout()
        initListView()
    }

    private fun initRefreshLayout() {
        val header = BrasanixHeader(context)
        swipeRefreshView.setRefreshHeader(header)
        swipeRefreshView.setHeaderHeight(50f)
        swipeRefreshView.setHeaderMaxDragRate(1.5f)
        swipeRefreshView.setOnRefreshListener(this)
        // Pull-down refresh is switched off while load-more is on; this fragment stays registered
        // as the refresh listener.
        swipeRefreshView.setEnableRefresh(false)
        swipeRefreshView.setEnableLoadMore(true)
    }

    private fun initListView() {
        val context = activity!!
        // The second argument is true only when the viewed user is the logged-in user.
        adapter = PersonalLiveAdapter(context, userId == AppPrefs.getString("userID"))
        listRecyclerView.adapter = adapter

        headerView = LayoutInflater.from(context).inflate(R.layout.head_personal_live_view, null)
        headImage = headerView?.findViewById(R.id.ivHead)
        circleLayout = headerView?.findViewById(R.id.llCircle)
        goImage = headerView?.findViewById(R.id.ivGo)
        updateText = headerView?.findViewById(R.id.tvUpdate)
        headTitle = headerView?.findViewById(R.id.tvHeadTitle)
        headContent = headerView?.findViewById(R.id.tvHeadContent)
        headView = headerView?.findViewById(R.id.clHeadView)
        createText = headerView?.findViewById(R.id.tvCreate)
        // Each header listener is given this fragment as its reference.
        headView?.setOnClickListener(PersonalLiveDetailClickListener(this))
        updateText?.setOnClickListener(LiveSettingClickListener(this))
        createText?.setOnClickListener(LiveButtonClickListener(this))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }

    /**
     * Sends both requests at once without waiting for the first, and each answer is handled by its
     * own callback.
     */
    fun requestData() {
        mPresenter?.loadLiveList(userId)
        mPresenter?.loadLiveSelect(userId)
    }

    override fun showLiveList(bean: LiveListBean) {
        // A non-empty result replaces the adapter data. An empty one shows the empty page with
        // owner or visitor text and leaves the adapter data unchanged.
        if (bean.result.isNotEmpty()) {
            showSuccess()
            adapter?.setNewData(bean.result)
        } else {
            if (AppPrefs.getString("userID") == userId) {
                showEmpty("您没有直播录制", R.drawable.empty_live)
            } else {
                showEmpty("TA还没有直播哦", R.drawable.empty_live)
            }
        }
    }

    override fun onLoadComplete() {
        showError()
    }

    override fun showCircleInfo(bean: LiveSelectCircleBean?) {
        // Hidden first, then shown again only by the branches below that need it.
        headView?.visibility = View.GONE
        // 没有关联圈子
        if (bean == null || bean.result == null || bean.result?.id == 0) {
            communityId = 0
            goImage?.visibility = View.GONE
            updateText?.visibility = View.GONE
            // The owner with no circle sees the header with only the create button. Visitors get
            // the header removed entirely.
            if (AppPrefs.getString("userID") == userId) {
                headView?.visibility = View.VISIBLE
                createText?.visibility = View.VISIBLE
                circleLayout?.visibility = View.GONE
                adapter?.setHeaderView(headerView)
            } else {
                headView?.visibility = View.GONE
                circleLayout?.visibility = View.VISIBLE
                adapter?.removeHeaderView(headerView)
            }
        } else {
            // result is non-null here because the branch above already took the null case.
            communityId = bean.result!!.id
            headView?.visibility = View.VISIBLE
            bean.result?.let {
                Glide.with(this).load(it.mainImgUrl).into(headImage!!)
                headTitle?.text = it.communityName
                headContent?.text = it.communityDesc
                // The owner sees the update text and visitors see the arrow; updateCircleHeader
                // repeats this rule.
                if (AppPrefs.getString("userID") == userId) {
                    goImage?.visibility = View.GONE
                    updateText?.visibility = View.VISIBLE
                } else {
                    goImage?.visibility = View.VISIBLE
                    updateText?.visibility = View.GONE
                }
            }
            adapter?.setHeaderView(headerView)
        }
    }

    /**
     * 创建圈子前，提示
     */
    fun showLiveTipDialog() {
        // A centred 285dp dialog that closes on an outside tap. Only clicks on btnOk are forwarded
        // to LiveMemberDialogListener.
        val builder = TDialog.Builder(childFragmentManager)
                .setLayoutRes(R.layout.dialog_live_tip)//设置弹框布局
                .setClickIds(R.id.btnOk)//设置监听点击事件
                .setViewClickListener(LiveMemberDialogListener(this))
                .setDimAmount(activity, 1f)
                .setGravity(Gravity.CENTER)//弹框位置
                .setCancelOutside(true)
                .setDimValue(0.5f)
                .setWidth(DensityUtils.dp2px(activity, 285f))
        builder.build().show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1000 with result code 200 is handled. A missing extra casts to null
        // and is skipped.
        if (requestCode == 1000) {
            if (resultCode == 200) {
                val bean = data?.getSerializableExtra("selectBean") as LiveSelectCircleBean.ResultBean?
                bean?.let {
                    updateCircleHeader(it)
                }
            }
        }
    }

    /**
     * Refreshes the header contents like the found-circle branch of showCircleInfo, but does not
     * change header visibility or attach it to the adapter.
     */
    private fun updateCircleHeader(bean: LiveSelectCircleBean.ResultBean) {
        Glide.with(this).load(bean.mainImgUrl).into(headImage!!)
        headTitle?.text = bean.communityName
        headContent?.text = bean.communityDesc
        if (AppPrefs.getString("userID") == userId) {
            goImage?.visibility = View.GONE
            updateText?.visibility = View.VISIBLE
        } else {
            goImage?.visibility = View.VISIBLE
            updateText?.visibility = View.GONE
        }
        communityId = bean.id
    }

    override fun onRequestError(t: Throwable?) {

    }

    /**
     * A null bean does nothing. A false flag shows the tip dialog, and a true flag opens the
     * create-circle route with skip_type "create".
     */
    override fun onAuthorityResult(bean: CreateCommunityAuthorityBean?) {
        if (bean != null) {
            if (!bean.result.isFlag) {
                showLiveTipDialog()
            } else {
                ARouter.getInstance().build("/circle/create/circle")
                        .withString("skip_type", "create")
                        .navigation(context)
            }
        }
    }

    /**
     * A deleted live item triggers a full reload of both the list and the circle header.
     */
    @Subscribe
    fun showEvent(event: EventDeleteLive) {
        LogUtils.d("ZhangSan", "删除预告了")
        requestData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the adapter's timers before leaving the event bus.
        adapter?.cancelAllTimers()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Argument key that initView reads userId from.
         */
        private var idArgKey = "id"
    }
}
