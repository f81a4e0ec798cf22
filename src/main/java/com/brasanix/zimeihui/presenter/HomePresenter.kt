/*
 * Drives the home screen's background requests. Most methods build parameters from AppPrefs and
 * subscribe a UserModel Flowable with a matching subscriber. activateOrder instead calls an HTTP
 * endpoint directly with this class's own OkHttpClient, which init builds once with 3-second
 * timeouts. Subscribers reach the HomeMessageView through view(), so results are dropped when no
 * view is attached.
 */
package com.brasanix.zimeihui.presenter

import android.text.TextUtils
import com.fensato.www.listener.ProfileCallback
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.utils.FileNameUtils
import com.miteria.common.utils.LogUtils
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.zimeihui.contract.HomeMessageView
import com.brasanix.zimeihui.model.UserModel
import com.zallalin.mitao.network.net.AppConfig
import com.zallalin.mitao.network.net.interceptor.ResponseLogInterceptor
import java.util.HashMap
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 功能: 首页信息
 */
class HomePresenter : BasePresenter<UserModel, HomeMessageView>() {

    /**
     * Used only by activateOrder. The other requests go through the model.
     */
    private val client: OkHttpClient?

    init {
        val builder = OkHttpClient.Builder()
        // The connect, read and write timeouts are each given 3000 ms.
        builder.connectTimeout(3000L, TimeUnit.MILLISECONDS)
        builder.readTimeout(3000L, TimeUnit.MILLISECONDS)
        builder.writeTimeout(3000L, TimeUnit.MILLISECONDS)
        // Clears the global Logger adapters and installs one without thread info or method lines.
        // Each HomePresenter created while logging is on replaces any adapters added elsewhere.
        if (AppConfig.loggingEnabled) {
            com.orhanobut.logger.Logger.clearLogAdapters()
            val formatStrategyBuilder = com.orhanobut.logger.PrettyFormatStrategy.newBuilder()
            formatStrategyBuilder.showThreadInfo(false)
            formatStrategyBuilder.methodCount(0)
            formatStrategyBuilder.tag("zmh")
            val formatStrategy: com.orhanobut.logger.PrettyFormatStrategy = formatStrategyBuilder.build()
            com.orhanobut.logger.Logger.addLogAdapter(com.orhanobut.logger.AndroidLogAdapter(formatStrategy))
            builder.addInterceptor(ResponseLogInterceptor())
        }
        client = builder.build()
    }

    // gives the subscribers access to the protected view
    internal fun view(): HomeMessageView? = mView

    /**
     * 绑定TagId
     */
    fun registerDevice(deviceType: String, deviceToken: String) {
        val params = HashMap<String, String>()
        params["deviceToken"] = deviceToken
        params["deviceType"] = deviceType
        toSubscribe(mModel?.saveDeviceToken(params), ReturnTrueSubscriber())
    }


    fun checkUpdate() {
        LogUtils.verboseWithTag("AppTraceDialog", "开始更新")
        toSubscribe(mModel?.getVersionUpdate(), VersionUpdateSubscriber(this))
    }

    fun loadMessage() {
        toSubscribe(mModel?.getUnreadMessage(), MessageSubscriber(this))
    }

    fun loadPhoneRecord() {
        val phone = AppPrefs.getString("user_tel")
        // Returns early for a null or empty stored phone. Otherwise the reply is discarded by
        // SilentSubscriber.
        if (TextUtils.isEmpty(phone)) return
        toSubscribe(mModel?.transferVipInfo(phone), SilentSubscriber())
    }

    fun loadCommunityInfo(communityId: String) {
        // Sends the current user id with the community id. MemberWatchSubscriber only logs the
        // reply.
        val params: Map<String, Any> = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"),
                "communityId", communityId)
        toSubscribe(mModel?.getOperateNewMemberType(params), MemberWatchSubscriber())
    }

    fun activateOrder(orderid: String, mobile: String, callBack: ProfileCallback) {
        try {
            var url = if ("release" == "release") "https://release.api.example/addons/bh_step/active.php" else "http://dev.api.example/addons/bh_step/active.php"
            // For example, orderid 42 and mobile 555 give ?orderid=42&mobile=555&sum=, followed by
            // toFileName of the salt, 42 and 555 joined.
            url += "?orderid="
            url += orderid
            url += "&mobile="
            url += mobile
            url += "&sum="
            // sum signs the salt, the order id and the mobile number
            val sign = "YOUR_SIGN_SALT" + orderid
            url += FileNameUtils.toFileName(sign + mobile)
            com.orhanobut.logger.Logger.d("url = $url")
            val request = with(Request.Builder()) {
                url(url)
                get()
                build()
            }
            // enqueue runs the request on an OkHttp thread, so the callback fires after this
            // method returns. If client is null, nothing is sent and callBack is never called.
            val clientCall: Call? = client?.newCall(request)
            clientCall?.enqueue(ActivateOrderCallback(callBack))
        } catch (e: Exception) {
            e.message?.let { com.orhanobut.logger.Logger.d(it) }
        }

    }

    /**
     * 当前廣告狀態
     */
    fun loadAdvert(version: String) {
        // Only logged-in users send the pop window request, with their user id and the given app
        // version.
        if (AppPrefs.isLogin()) {
            LogUtils.verboseWithTag("AppTraceDialog", "开始广告")
            val params: Map<String, Any> = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"),
                    "appVersion", version)
            toSubscribe(mModel?.getHomePopWindow(params), HomePopSubscriber(this))
        }
    }


}
