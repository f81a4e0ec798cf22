/*
 * Keeps one Retrofit client per host type, built from the base URL and interceptors that the
 * BaseApiConstants passed to init supplies. Building the OkHttp client first checks the bundled
 * certificate asset. Unless the wire_shark preference is marked, it then installs a hostname
 * verifier that SslHelper makes from the certificate assets. String bodies go through the
 * plain-text converters, all other types through Gson, and calls are adapted for RxJava2.
 */
package com.miteria.common.http

import com.miteria.common.gson.GsonConverterFactory
import com.brasanix.tools.ToolsConfig
import com.brasanix.tools.params.SslHelper
import com.brasanix.tools.prefs.AppPrefs
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateFactory
import java.security.cert.CertificateNotYetValidException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

class RetrofitManager private constructor(host: String?, interceptors: List<Interceptor>?) {
    private val retrofit: Retrofit
    private var service: Any? = null

    init {
        // The first argument is the hostname passed to SslHelper; the rest are certificate asset
        // names.
        val builder = createSslBuilder("app.example", "meetao.com.cer")
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.connectTimeout(30, TimeUnit.SECONDS)
        // Interceptors are added in list order; a null list adds none.
        if (interceptors != null) {
            for (interceptor in interceptors) {
                builder.addInterceptor(interceptor)
            }
        }
        val okHttpClient = builder.build()
        retrofit = Retrofit.Builder()
                .baseUrl(host)
                .client(okHttpClient)
                .addConverterFactory(TextPlainConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    /**
     * 获取接口实现
     *
     * @param clazz 接口模板类
     * @param <T>   接口类型
     * @return 接口实现
     */
    fun <T> create(clazz: Class<T>): T {
        // Only one service is cached. Asking for a different interface builds a new one and
        // replaces it, so alternating between two interfaces rebuilds each time.
        if (service == null || !clazz.isInstance(service)) {
            service = retrofit.create(clazz)
        }
        return service as T
    }

    /**
     * 创建APP信任证书认证接口校验规则
     */
    private fun createSslBuilder(baseHostname: String, vararg assetNames: String): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()

        try {
            //一个证书
            ToolsConfig.context.assets.open(assetNames[0]).use { inputStreams ->
                val cf = CertificateFactory.getInstance("X.509")
                val cert = cf.generateCertificate(inputStreams) as X509Certificate
                cert.notAfter
                // Parses only the first asset and checks its validity dates against the current
                // time.
                cert.checkValidity()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: CertificateExpiredException) {
            e.printStackTrace()
            return builder
        } catch (e: CertificateNotYetValidException) {
            e.printStackTrace()
            return builder
        } catch (e: CertificateException) {
            e.printStackTrace()
            return builder
        }

        // When this preference is marked, the custom hostname verifier is not installed.
        if (AppPrefs.isMarked("wire_shark")) {
            return builder
        }

        try {
            val inputStreams = arrayOfNulls<InputStream>(assetNames.size)
            for (i in assetNames.indices) {
                inputStreams[i] = ToolsConfig.context.assets.open(assetNames[i])
            }

            // The verifier is set only when SslHelper returns one; any exception here leaves the
            // builder without it.
            val hostnameVerifier = SslHelper.create(baseHostname, *inputStreams)
            if (hostnameVerifier != null) {
                builder.hostnameVerifier(hostnameVerifier)
            }
            for (inputStream in inputStreams) {
                inputStream?.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return builder
    }

    companion object {

        /**
         * 初始化BaseApi
         */
        fun init(baseApiConstants: BaseApiConstants) {
            // Must be called before the first getInstance, because each manager reads its base URL
            // and interceptors from this object when it is built.
            this.baseApiConstants = baseApiConstants
        }

        var baseApiConstants: BaseApiConstants? = null

        private val instances = HashMap<Int, RetrofitManager>()

        /**
         * 获取RetrofitManager单例
         *
         * @return RetrofitManager单例
         */
        fun getInstance(hostType: Int): RetrofitManager {
            // Instances are cached per host type and never rebuilt, so later changes to
            // baseApiConstants do not affect managers that already exist.
            var manager: RetrofitManager? = instances[hostType]
            if (manager == null) {
                manager = RetrofitManager(baseApiConstants?.getBaseUrl(hostType),
                        baseApiConstants?.getInterceptors())
                instances[hostType] = manager
            }
            return manager
        }

        /**
         * These three are aliases that return the same cached manager as getInstance.
         */
        fun getRetrofit(hostType: Int) = getInstance(hostType)

        fun selectInstance(hostType: Int) = getInstance(hostType)

        fun getManager(hostType: Int) = getInstance(hostType)
    }
}
