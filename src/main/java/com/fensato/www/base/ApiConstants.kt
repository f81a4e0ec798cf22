/*
 * Supplies the network setup that BaseApiConstants asks for: one base URL read from a system
 * property, and a newly built, ordered list of OkHttp interceptors. Five interceptors are always
 * added, in a fixed order. When AppConfig.loggingEnabled is set, building the list also resets the
 * global Logger adapters and appends ResponseLogInterceptor as the last entry. So the list holds
 * five interceptors with logging off and six with logging on.
 */
package com.fensato.www.base

import android.content.Context
import com.miteria.common.http.BaseApiConstants
import com.zallalin.mitao.network.net.AppConfig
import com.zallalin.mitao.network.net.interceptor.BaseUrlInterceptor
import com.zallalin.mitao.network.net.interceptor.CommonParamsInterceptor
import com.zallalin.mitao.network.net.interceptor.CookieRequestInterceptor
import com.zallalin.mitao.network.net.interceptor.CookieSaveInterceptor
import com.zallalin.mitao.network.net.interceptor.NetworkTrackInterceptor
import com.zallalin.mitao.network.net.interceptor.ResponseLogInterceptor
import okhttp3.Interceptor

class ApiConstants(private val context: Context) : BaseApiConstants() {


    /**
     * Every hostType gets the same base URL, the zimeihui.server setting when it is set; the value
     * is never consulted.
     */
    override fun getBaseUrl(hostType: Int): String {
        // System.getProperty falls back to the literal default only when the property is absent.
        return System.getProperty("zimeihui.server", "http://api.example")
    }

    override fun getInterceptors(): List<Interceptor> {
        // Each call builds a new list, and the order of the adds below is the order of the
        // returned list.
        val interceptors = ArrayList<Interceptor>()
        //用来保存cookie
        interceptors.add(CookieSaveInterceptor())
        //用来读取HttpHeaders
        interceptors.add(CookieRequestInterceptor())
        //用来改变BaseUrl
        interceptors.add(BaseUrlInterceptor())
        //公共参数
        interceptors.add(CommonParamsInterceptor())
        //用来上传网络请求状态
        interceptors.add(NetworkTrackInterceptor())
        // The flag is read on each call, so flipping it changes only lists built afterwards.
        if (AppConfig.loggingEnabled) {
            //添加日志拦截器
            com.orhanobut.logger.Logger.clearLogAdapters()
            //日志管理器(设置是否显示线程信息、方法调用数、FinalTag)
            val builder = com.orhanobut.logger.PrettyFormatStrategy.newBuilder()
            builder.showThreadInfo(false)         //是否显示线程信息
            builder.methodCount(0)             //要显示的方法行数
            builder.tag("logger")      //每个日志的全局标记
            val formatStrategy = builder.build()
            // The adapter is registered process-wide, so it formats every Logger call, not only
            // this interceptor's output.
            com.orhanobut.logger.Logger.addLogAdapter(com.orhanobut.logger.AndroidLogAdapter(formatStrategy))

            //自定义log拦截器
            interceptors.add(ResponseLogInterceptor())
        }

        // With logging off, NetworkTrackInterceptor is the last entry.
        return interceptors
    }


}
