/*
 * Turns a tapped banner into navigation inside the app. onBannerClick first sends signed-out users
 * to the phone login route for a fixed set of codes. It then clears a stored banner-click
 * preference and branches on dictValue. Each branch does one of these: starts an Activity through
 * ViewUtils, follows an ARouter path, launches a WeChat mini program, posts an EventBus event, or
 * opens a tokenised H5 page built by jumpToH5. Live-room entries from onLiveBannerResult and from
 * the ZBJM code both go through the companion LiveShowLoader. It shows a loading dialog, requests
 * the live info over Retrofit and RxJava, and hands the result to LiveStartObserver.
 */
package com.brasanix.zimeihui.base

import android.app.Activity
import android.content.Context
import android.support.v7.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.android.live.http.BaseApiService
import com.fensato.www.bean.MyBannerClickBean
import com.fensato.www.web.Urls
import com.fensato.www.eventbus.GoWxAppletEvent
import com.fensato.www.listener.AppNavListener
import com.fensato.www.utils.ViewUtils
import com.fensato.www.utils.config.AppInfo
import com.miteria.common.http.RetrofitManager
import com.miteria.common.utils.LogUtils
import com.brasanix.circle.activity.AllCircleTwoActivity
import com.brasanix.circle.activity.CaseShareActivity
import com.brasanix.circle.activity.CircleDetailsActivity
import com.brasanix.circle.activity.CommentsListActivity
import com.brasanix.circle.activity.CreateAndUpdateTopicActivity
import com.brasanix.circle.activity.CreateCircleActivity
import com.brasanix.circle.activity.GoodsReviewActivity
import com.brasanix.circle.activity.PostReleaseActivity
import com.brasanix.circle.activity.TopicHomeActivity
import com.brasanix.customviews.dialog.BaseLoadingDialog
import com.brasanix.personal.activity.FeedbackActivity
import com.brasanix.personal.activity.InvitePosterActivity
import com.brasanix.personal.activity.LuckyDrawActivity
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.zimeihui.activity.ZmhMainActivity
import com.brasanix.zimeihui.activity.center.MyOrderAllActivity
import com.brasanix.zimeihui.activity.collage.CollageNewListActivity
import com.brasanix.zimeihui.activity.shop.ShoppingCartActivity
import com.brasanix.zimeihui.im.chat.ChatActivity
import com.zallalin.mitao.network.net.AppConfig
import com.zallalin.shop.activity.MallLiveListActivity
import com.zallalin.shop.activity.MyCouponActivity
import com.zallalin.shop.activity.ProductDetailsActivity
import com.zallalin.shop.activity.SecondsKillActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.zmt.NoConsultantActiviry
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref

/**
 * Implements AppNavListener with Boolean as its type argument. It holds no instance state: login
 * status, userID and token are read from AppPrefs on each call.
 */
class BannerJumpHandler : AppNavListener<Boolean> {
    /**
     * A null context makes this a no-op. No login check is applied here, unlike the gated codes in
     * onBannerClick.
     */
    override fun onLiveBannerResult(
        liveId: Int,
        ids: List<Int>?,
        context: Context?,
        isCreate: Boolean
    ) {
        if (context != null) {
            LiveShowLoader.loadLiveInfo(liveId, ids, context, isCreate)
        }
    }

    override fun onBannerClick(context: Context, bannerClickBean: MyBannerClickBean) {
        // A null dictValue skips the gate. Codes outside this list, such as BWBD or TKGOODS, go on
        // without a login check.
        if (bannerClickBean.dictValue != null) {
            when (bannerClickBean.dictValue) {
                "JFRWZY", "NEWHYZX", "XRZXPT", "GWC", "QDY", "JFSC", "SRGW", "WDDD", "WXGW", "YJFK", "YQHY",
                "ZBJM", "CJDZP", "CJQZY", "FBHTY", "FBTZY", "QZTLQ", "WDYHQ" -> {
                    // Returning here also skips the preference clear below, so the stored
                    // banner-click key is left as it was.
                    if (!AppPrefs.isLogin()) {
                        ARouter.getInstance().build("/login/phone").navigation(context)
                        return
                    }
                }
            }
        }
        // Runs for every click that passes the gate, including null and unmatched codes.
        AppPrefs.putString(AppInfo.BANNER_CLICK_KEY, "")
        // The first matching branch wins, so a code listed twice only reaches its first branch.
        // Branches that cast context to Activity throw ClassCastException when given a plain
        // Context.
        when (bannerClickBean.dictValue) {
            "WDYHQ" -> ViewUtils.createIntentBuilder(context as Activity, MyCouponActivity::class.java).start()
            "ACTIVITY_SJK" -> {
                jumpToH5(bannerClickBean, context)
            }
            "SPXQ" -> {
                // Nothing happens unless bannerAppJumpParams, its externalParameter and the
                // virtualGoodsCode key are all present. That value becomes the proId extra.
                bannerClickBean.bannerAppJumpParams?.apply {
                    externalParameter?.apply {
                        if (containsKey("virtualGoodsCode")) {
                            ViewUtils.createIntentBuilder(context as Activity, ProductDetailsActivity::class.java).apply {
                                putIntentExtra("proId", getString("virtualGoodsCode"))
                            }.start()
                        }

                    }

                }
            }
            "BWBD" -> {
                // When functionName is null a fixed default title is used. Unlike BAIWENBAIDA
                // below, this branch does not require bannerAppJumpParams.
                ARouter.getInstance()
                    .build("/qa/ask/answer")
                    .withString(
                        "titleName",
                        bannerClickBean.functionName ?: "有问必答"
                    )
                    .withString("code", "BAIWENBAIDA")
                    .navigation(context)
            }
            "WDDD" -> ViewUtils.createIntentBuilder(context as Activity, MyOrderAllActivity::class.java).start()
            "JFRWZY" -> {
                // JFRWZY, QDY and JFSC all open the same score-center mini program page.
                launchScoreCenterMiniProgram(context)
            }
            "QDY" -> {
                launchScoreCenterMiniProgram(context)
            }
            "JFSC" -> launchScoreCenterMiniProgram(context)
            "GBKZX" -> {
                launchMemberCenterMiniProgram(context)
            }
            "NEWHYZX" -> {

                // memberCenterUrl is joined with "&", so it must already carry a query string.
                // With userID "42" and token "t", the URL ends in "&userId=42&access_token=t". The
                // values are appended as stored.
                val url =
                    Urls.memberCenterUrl + "&userId=" + AppPrefs.getString("userID") + "&access_token=" + AppPrefs.getString(
                        "token"
                    )
                ARouter.getInstance().build("/center/member").withString("url", url).withString("title", "会员中心").navigation(context)
            }
            "ACTIVITY_ZYG", "ACTIVITY_TZK", "ACTIVITY_ZSN" -> {
                jumpToH5(bannerClickBean, context)
            }
            "FXY" -> {
                // FXY and NEW_INDEX open the same main activity and differ only in the type extra,
                // "2" here and "0" below.
                ViewUtils.createIntentBuilder(context as Activity, ZmhMainActivity::class.java)
                    .putIntentExtra("type", "2")
                    .start()
            }
            "NEW_INDEX" -> {
                ViewUtils.createIntentBuilder(context as Activity, ZmhMainActivity::class.java)
                    .putIntentExtra("type", "0")
                    .start()
            }
            "AICS" -> {
                ARouter.getInstance().build("/app/skin").withString("type", "skin")
                    .navigation(context)
            }
            "QZTLQ" -> {
                bannerClickBean.bannerAppJumpParams?.apply {
                    externalParameter?.apply {
                        if (containsKey("id") && containsKey("groupName")) {
                            // The ChatInfo is built only when both id and groupName exist. It
                            // carries just those two fields and travels as the chatInfo extra.
                            ChatInfo().run {
                                id = getString("id")
                                chatName = getString("groupName")
                                ViewUtils.createIntentBuilder(context as Activity, ChatActivity::class.java)
                                    .putIntentExtra("chatInfo", this)
                                    .start()
                            }

                        }

                    }

                }
            }
            "JBXCX" -> {
                // No screen is opened here. The GoWxAppletEvent is handled by whatever subscribes
                // on the default EventBus.
                EventBus.getDefault().post(GoWxAppletEvent())
            }
            "WXGW" -> {
                ViewUtils.createIntentBuilder(context as Activity, NoConsultantActiviry::class.java)
                    .start()
            }
            "JIANKANGBAIKE" -> {
                // The params object must be non-null, but only functionName and a fixed health
                // code are passed on.
                bannerClickBean.bannerAppJumpParams?.apply {
                    ARouter.getInstance()
                        .build("/qa/health_encyclopedia")
                        .withString(
                            "health_title",
                            bannerClickBean.functionName
                        )
                        .withString("health_code", "JIANKANGBAIKE")
                        .navigation(context)
                }

            }
            "HTXQY" -> {//话题详情
                bannerClickBean.bannerAppJumpParams?.apply {
                    externalParameter?.apply {
                        if (containsKey("topicId")) {
                            ViewUtils.createIntentBuilder(context as Activity, TopicHomeActivity::class.java).apply {
                                putIntentExtra(TopicHomeActivity.topicIdKey, getString("topicId"))
                                putIntentExtra(TopicHomeActivity.topicNameKey, getString("topicName"))
                                start()
                            }
                        }

                    }

                }
            }
            "TIXQY" -> {//帖子详情
                bannerClickBean.bannerAppJumpParams?.apply {
                    externalParameter?.apply {
                        if (containsKey("id")) {
                            // Defaults to 11. It becomes 22 only when mediaType equals "article":
                            // {"id":"7","mediaType":"video"} gives 11, and
                            // {"id":"7","mediaType":"article"} gives 22.
                            var skipType = 11
                            if (containsKey("mediaType")) {
                                if (getString("mediaType") == "article") {
                                    skipType = 22
                                }
                            }
                            // post_id takes the id as a string. skip_page_type carries the value
                            // chosen above.
                            ViewUtils.createIntentBuilder(context as Activity, CommentsListActivity::class.java).apply {
                                putIntentExtra("post_id", getString("id"))
                                putIntentExtra("skip_page_type", skipType)
                                start()
                            }
                        }
                    }
                }
            }
            "YQHY" -> {
                ViewUtils.createIntentBuilder(context as Activity, InvitePosterActivity::class.java).start()
            }
            "ZBGC" -> {
                ViewUtils.createIntentBuilder(context as Activity, MallLiveListActivity::class.java)?.start()
            }
            "XRZXPT" -> {//新人专享拼团方法
                // New-user group list. PTSPXQY and PUPT open the same activity with
                // commonGroupType instead.
                ViewUtils.createIntentBuilder(context as Activity, CollageNewListActivity::class.java).apply {
                    putIntentExtra(CollageNewListActivity.collageTypeKey, CollageNewListActivity.newUserType)
                }.start()
            }
            "PTSPXQY" -> {//拼团列表
                ViewUtils.createIntentBuilder(context as Activity, CollageNewListActivity::class.java).apply {
                    putIntentExtra(CollageNewListActivity.collageTypeKey, CollageNewListActivity.commonGroupType)
                }.start()
            }
            "QZZY" -> {
                bannerClickBean.bannerAppJumpParams?.apply {
                    externalParameter?.apply {
                        if (containsKey("id")) {
                            // The circle id is taken from the id key, under the key
                            // CircleDetailsActivity defines.
                            ViewUtils.createIntentBuilder(context as Activity, CircleDetailsActivity::class.java).apply {
                                putIntentExtra(CircleDetailsActivity.circleIdKey, getString("id"))
                                start()
                            }
                        }
                    }
                }
            }
            "FBHTY" -> {//发布话题页
                bannerClickBean.bannerAppJumpParams?.apply {
                    externalParameter?.apply {
                        // The community id goes in as circle_id, with type fixed to create.
                        if (containsKey("communityId")) {
                            ViewUtils.createIntentBuilder(context as Activity, CreateAndUpdateTopicActivity::class.java).apply {
                                putIntentExtra("circle_id", getString("communityId"))
                                putIntentExtra("type", "create")
                                start()
                            }
                        }

                    }

                }
            }
            "ZBJM" -> {//直播间
                bannerClickBean.bannerAppJumpParams?.apply {
                    externalParameter?.apply {
                        if (containsKey("liveId")) {
                            // liveId is read as an int and the id list is empty. The context is
                            // passed without the Activity cast that the other branches use.
                            LiveShowLoader.loadLiveInfo(getIntValue("liveId"), mutableListOf(), context, false)
                        }


                    }

                }
            }
            "FBTZY" -> {//发布帖子页
                ViewUtils.createIntentBuilder(context as Activity, PostReleaseActivity::class.java).start()
            }
            "QBQZY" -> {
                ViewUtils.createIntentBuilder(context as Activity, AllCircleTwoActivity::class.java).start()
            }
            "CJQZY" -> {//创建圈子页
                // skip_type is fixed to create. No banner parameters are read.
                ViewUtils.createIntentBuilder(context as Activity, CreateCircleActivity::class.java).apply {
                    putIntentExtra("skip_type", "create")
                }.start()
            }
            "PUPT" -> {
                ViewUtils.createIntentBuilder(context as Activity, CollageNewListActivity::class.java).apply {
                    putIntentExtra(CollageNewListActivity.collageTypeKey, CollageNewListActivity.commonGroupType)
                }.start()
            }
            "SRGW" -> {
                // Unlike the other ARouter calls in this method, no context is passed to
                // navigation here.
                ARouter.getInstance().build("/app/chat").navigation()
            }
            "GWC" -> {
                ViewUtils.createIntentBuilder(context as Activity, ShoppingCartActivity::class.java).start()
            }
            "CJDZP" -> {
                ViewUtils.createIntentBuilder(context as Activity, LuckyDrawActivity::class.java).start()
            }
            "KILL_ACTIVITY" -> {
                ViewUtils.createIntentBuilder(context as Activity, SecondsKillActivity::class.java).start()
            }
            "YJFK" -> {//意见反馈
                ViewUtils.createIntentBuilder(context as Activity, FeedbackActivity::class.java).start()
            }
            "YHTQ" -> {//优惠特权
                ARouter.getInstance().build("/mall/shop/user/privilege").navigation(context)
            }
            "TKGOODS" -> {
                // No key is checked before reading. goodsId is read as a long and turned into a
                // string, while the coupon fields and tkRate pass through as strings.
                bannerClickBean.bannerAppJumpParams?.externalParameter?.apply {
                    ViewUtils.startTmProduct(
                        context,
                        getLong("goodsId").toString(),
                        getString("couponAmount"),
                        getString("couponStartTime"),
                        getString("couponEndTime"),
                        getString("couponClickUrl"),
                        getString("tkRate")
                    )


                }
            }
            "HAOWUHAIXUAN", "HAOWUPINGCE" -> {
                bannerClickBean.bannerAppJumpParams?.apply {
                    // This branch casts to AppCompatActivity, which is narrower than the Activity
                    // cast used elsewhere. The dictValue itself goes on as code, so one screen
                    // serves both codes.
                    ViewUtils.createIntentBuilder(context as AppCompatActivity, GoodsReviewActivity::class.java).apply {
                        putIntentExtra("code", bannerClickBean.dictValue)
                        putIntentExtra("TITLE", bannerClickBean.functionName)
                    }.start()
                }
            }
            "BAIWENBAIDA" -> {
                // Same route and code as BWBD, but bannerAppJumpParams must be non-null and a null
                // functionName is passed through as is.
                bannerClickBean.bannerAppJumpParams?.apply {
                    ARouter
                        .getInstance()
                        .build("/qa/ask/answer")
                        .withString(
                            "titleName", bannerClickBean.functionName
                        )
                        .withString("code", "BAIWENBAIDA")
                        .navigation(context)
                }
            }
            "ACTIVITY_SNXB", "ACTIVITY_LIST" -> {
                jumpToH5(bannerClickBean, context)
            }
            "PINGCEBAOGAO", "ANLIFENXIANG" -> {
                bannerClickBean.bannerAppJumpParams?.apply {
                    // As with the review codes, the dictValue decides what CaseShareActivity shows
                    // through the code extra.
                    ViewUtils.createIntentBuilder(context as Activity, CaseShareActivity::class.java).apply {
                        putIntentExtra("code", bannerClickBean.dictValue)
                        putIntentExtra("TITLE", bannerClickBean.functionName)
                    }.start()
                }
            }
            else -> {
                // unknown codes: open the H5 page for H5 banners, activity codes and type "2" params
                when {
                    // Nothing happens when bannerAppJumpParams is null. With params present, a
                    // null dictValue whose params type is "2" still opens H5. A code such as
                    // ACTIVITY_XYZ that no branch above names also opens H5, through the prefix
                    // test.
                    bannerClickBean.bannerAppJumpParams != null -> {
                        when {
                            bannerClickBean.dictValue == "H5" -> {
                                this.jumpToH5(bannerClickBean, context)
                            }
                            bannerClickBean.dictValue?.startsWith("ACTIVITY_") == true || "2" == bannerClickBean.bannerAppJumpParams?.type -> {
                                this.jumpToH5(bannerClickBean, context)
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Appends login data to the banner's URL and opens it in the common H5 route. A null params
     * object or URL does nothing.
     */
    private fun jumpToH5(bean: MyBannerClickBean, context: Context) {
        val urlBuilder = StringBuilder()
        bean.bannerAppJumpParams?.url?.let {
            urlBuilder.append(it)
            // Picks the separator so the base params begin a new query or extend one. "page"
            // becomes "page?…" and "page?a=1" becomes "page?a=1&…".
            if (it.contains("?")) {
                urlBuilder.append("&")
            } else {
                urlBuilder.append("?")
            }
            // userID is sent twice, as userId and uid, and the token twice, as access_token and
            // simt_token. A page may read either name.
            urlBuilder.append(Urls.getBaseParams())
                .append("&userId=")
                .append(AppPrefs.getString("userID"))
                .append("&uid=")
                .append(AppPrefs.getString("userID"))
                .append("&access_token=")
                .append(AppPrefs.getString("token"))
                .append("&simt_token=")
                .append(AppPrefs.getString("token"))
            ARouter.getInstance().build("/mall/shop/h5/common").withString("url", urlBuilder.toString())
                .navigation(context)
        }


    }

    /**
     * Returns the same constant whatever context is passed, including null.
     */
    override fun getBannerType(context: Context?): String {
        return "222222"
    }


    /**
     * Builds a WeChat API object for the given app id and sends a launch request for the
     * score-center page. isApp=1 is added to the page path. The request goes to WeChat through
     * sendReq, and its result is not checked here.
     */
    fun launchScoreCenterMiniProgram(context: Context) {
        LogUtils.verboseWithTag("DevUserWx", "准备跳转微信小程序")
        val appId = "YOUR_WX_APP_ID" // 填写微信小程序appid
        val api = WXAPIFactory.createWXAPI(context, appId)
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID" // 填小程序原始id
        req.path = "pages_score/scorecenter/scorecenter?isApp=1" //拉起的小程序页面的可带参路径，不填默认拉起小程序首页
        // Only the build type "release" targets the released mini program. Any other value, such
        // as "debug", opens the preview version.
        req.miniprogramType =
            if (AppConfig.buildType == "release") WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE else WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
        api.sendReq(req)
    }

    /**
     * Identical to launchScoreCenterMiniProgram apart from the page path, which points at the
     * member-center page.
     */
    fun launchMemberCenterMiniProgram(context: Context) {
        LogUtils.verboseWithTag("DevUserWx", "准备跳转微信小程序")
        val appId = "YOUR_WX_APP_ID" // 填写微信小程序appid
        val api = WXAPIFactory.createWXAPI(context, appId)
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID" // 填小程序原始id
        req.path = "pages/upgrade-member/member-center?isApp=1" //拉起的小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType =
            if (AppConfig.buildType == "release") WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE else WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
        api.sendReq(req)
    }

    /**
     * Named so that the outer class can call LiveShowLoader.loadLiveInfo, even though the function
     * is private.
     */
    companion object LiveShowLoader {
        /**
         * Sends {"id": mLiveId} to getLiveShowInfo. Both calls in this class pass isCreate
         * explicitly, so the default is not used by them.
         */
        private fun loadLiveInfo(mLiveId: Int, ids: List<Int>?, context: Context, isCreate: Boolean = false) {
            val map = HashMap<String, Any>()
            map["id"] = mLiveId
            // The dialog is wrapped in a Ref.ObjectRef so that LiveStartObserver receives the same
            // holder that this method filled.
            val loadingDialog = Ref.ObjectRef<BaseLoadingDialog>()
            loadingDialog.element = BaseLoadingDialog(context)
            // The dialog is shown before the request is built, so it is already visible by the
            // time any result reaches the observer.
            loadingDialog.element.show()
            val observer = LiveStartObserver(loadingDialog, context, mLiveId, isCreate, ids)
            try {
                // The request runs on the io scheduler, and the observer is called on the Android
                // main thread. Errors emitted by the stream go to the observer. Exceptions thrown
                // while creating or subscribing are caught below and dropped.
                RetrofitManager.getInstance(4).create(BaseApiService::class.java).getLiveShowInfo(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
            } catch (e: Throwable) {
                // request setup failures are ignored
            }
        }
    }
}
