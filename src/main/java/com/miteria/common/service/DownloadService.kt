/*
 * Downloads an app package in the background and installs it. A "download" intent passes a
 * one-second throttle and checks for network and for a download already running. It then either
 * installs an existing .apk or asks UpdateCheckCallback for the length, which leads to downloadApk
 * resuming into a .tmp file that DownloadProgressListener renames and installs. A "pause" intent
 * cancels the stored call for a matching package, and an "install" intent, which tapping the
 * notification also sends, installs the .apk. The download flag, the call and the notification
 * builder are shared with these callbacks.
 */
package com.miteria.common.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.os.Looper
import android.support.v4.app.NotificationCompat
import android.support.v4.content.FileProvider
import com.miteria.common.R
import com.miteria.common.state.PagingState
import com.miteria.common.utils.FileNameUtils
import com.miteria.common.utils.LogUtils
import com.miteria.common.utils.NetworkUtils
import com.miteria.common.utils.showToastRes
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.UUID
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 下载服务
 */
class DownloadService: Service() {

    /**
     * 下载链接
     */
    private lateinit var mDownloadUrl: String
    /**
     * The current download's package; the start, progress, pause and install-available events
     * carry it as their keyword, and pause requests are matched against it.
     */
    internal var appPackageName: String = ""
    //应用名称
    private var appName: String = ""
    /**
     * 新版本名称
     */
    private var versionName: String? = null
    /**
     * 通知管理器
     */
    internal var notificationManager: NotificationManager? = null
    /**
     * 通知构建者
     */
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * 是否正则下载中
     */
    internal var downloading: Boolean = false
    /**
     * 上次更新时间
     */
    private var lastUpdateTime = 0L

    /**
     * The request in flight, first the length request and then the file request; pause cancels
     * whichever is stored.
     */
    private var call: Call? = null

    /**
     * 主线程消息处理
     */
    internal val handler = DownloadHandler(this, Looper.getMainLooper())

    /**
     * notificationId is picked randomly once per process, so every notify and cancel here updates
     * the same single notification instead of adding new ones.
     */
    companion object {
        /**
         * 通知ID，这样可避免重复弹通知。
         */
        internal val notificationId = UUID.randomUUID().hashCode()
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationManager!!.cancel(notificationId)
    }
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        initNotification()
    }

    /**
     * 点击通知时执行安装
     */
    private fun createContentIntent(): PendingIntent {
        // A tap goes through onStartCommand's "install" branch; FLAG_UPDATE_CURRENT reuses the
        // entry for request code 1.
        val intent = Intent(this,DownloadService::class.java)
        intent.putExtra("type", "install")
        return PendingIntent
                .getService(this, 1, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT)
    }
    private fun prepareDownload(intent: Intent){
        if(!NetworkUtils.isNetworkAvailable(applicationContext)){
            showToastRes(this,R.string.network_not_available)
            return
        }
        if(downloading){
            showToastRes(this,R.string.downloading_tip)
            return
        }
        // url, pkgName and appName must be present, or !! throws. A missing versionName shows up
        // as "null" in the title.
        mDownloadUrl = intent.getStringExtra("url")!!
       appPackageName = intent.getStringExtra("pkgName")!!
        appName = intent.getStringExtra("appName")!!
        versionName = intent.getStringExtra("versionName")
        val title = String.format("%s %s", appName, versionName)
        notificationBuilder?.setTicker(appName)?.setContentTitle(title)
        downloadOrInstall()
    }
    private fun isThrottleElapsed():Boolean{
        // Accepts at most one command per second across download, pause and install. If the last
        // accepted command was at 4500 ms, a call at 5200 is refused and 4500 is kept, while a
        // call at 5600 passes and records 5600.
        if(Math.abs(System.currentTimeMillis() - lastUpdateTime) > 1000){
            lastUpdateTime = System.currentTimeMillis()
            return true
        }
        return false
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if(intent != null){
            val type = intent.getStringExtra("type")
            if("download" == type){
                if(isThrottleElapsed()){
                    prepareDownload(intent)
                }
            }else if("pause" == type){
                if(isThrottleElapsed()){
                    val pkgName = intent.getStringExtra("pkgName")
                    // Only the tracked package is paused. The .tmp file stays, so a later download
                    // resumes from its length.
                    if(appPackageName == pkgName){
                        //停止下载
                        call?.cancel()
                        downloading = false
                        val  downloadEvent = PagingState()
                        downloadEvent.keyword = pkgName
                        //停止下载
                        downloadEvent.page = 2
                        EventBus.getDefault().post(downloadEvent)
                    }
                }

            }else if("install" == type){
                // buildFile reads mDownloadUrl, so a tap before any download started is ignored
                // instead of throwing.
                if(isThrottleElapsed() && ::mDownloadUrl.isInitialized){
                    installApk()
                }
            }
        }
          return super.onStartCommand(intent, flags, startId)
     }
    private fun initNotification() {
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationBuilder = NotificationCompat.Builder(this)
        notificationBuilder!!.setContentIntent(createContentIntent())
                .setOngoing(true)
                .setWhen(System.currentTimeMillis())
        val icon = getAppIcon(this)
        var bitmap:Bitmap? = null
        if(icon != null)
            bitmap = drawableToBitmap(icon)
        // The app's icon resource is always the small icon; the large icon is added only when the
        // drawable loaded.
        if(bitmap != null){
            notificationBuilder!!.setSmallIcon(applicationInfo.icon)
            notificationBuilder!!.setLargeIcon(bitmap)
        }else{
            notificationBuilder!!.setSmallIcon(applicationInfo.icon)
        }
    }
    /**
     * 下载或者安装
     */
    private fun downloadOrInstall() {
        //如果apk存在，则安装
        if (buildFile(".apk").exists()) {
            // A finished .apk for the same URL skips the network.
            installApk()
        } else {
            // The flag is set before the asynchronous request, so repeated download intents are
            // refused in the meantime.
            downloading = true
            requestContentLength(mDownloadUrl!!)
        }
    }

    private fun createHttpClient(): OkHttpClient {
        val interceptor = BodyPreservingInterceptor.instance
        val okBuilder = OkHttpClient.Builder()
        okBuilder.addInterceptor(interceptor)
        return okBuilder.build()
    }

    internal fun downloadApk(contentLength: Long) {
        val apkFile = buildFile(".tmp")
        apkFile.parentFile.mkdirs()
        if (!apkFile.exists()) {
            apkFile.delete()
            apkFile.createNewFile()
        }
        // Bytes left from an interrupted attempt. For example, 3 MB on disk sends
        // "bytes=3145728-", and FileDownloadCallback appends the rest.
        val downloadedLength = apkFile.length()
        //使用OKHttp下载文件
        val httpClient = createHttpClient()
        val reqBuilder = Request.Builder()
        reqBuilder.header("RANGE", "bytes=$downloadedLength-")
        reqBuilder.url(mDownloadUrl!!)
        reqBuilder.get()
        call = httpClient.newCall(reqBuilder.build())
        call?.enqueue(FileDownloadCallback(this, contentLength, downloadedLength, apkFile))
    }

    /**
     * 获取下载文件长度
     * @param downloadUrl
     */
    private fun requestContentLength(downloadUrl: String):Long {
        // A GET without Range, used only for the content length that UpdateCheckCallback reads.
        // The length arrives asynchronously, so this method returns 0.
        val client = OkHttpClient()
        try {
            val requestBuilder = Request.Builder()
            requestBuilder.url(downloadUrl)
            val request = requestBuilder.build()
            call = client!!.newCall(request)
            call?.enqueue(UpdateCheckCallback(this))
        } catch (e: Exception) {
            e.printStackTrace()
            downloading = false
        }

        return 0
    }

    /** 更新通知栏  */
    internal fun updateProgressNotification(progress: Int) {
        notificationBuilder!!
                .setContentText(getString(R.string.progress_downloading, progress))
                .setProgress(100, progress, false)
        notificationManager!!.notify(notificationId, notificationBuilder!!.build())
        if (progress == 100) {
            showCompleteNotification()
        }
    }

    /** 显示下载完成提示  */
    internal fun showCompleteNotification() {
        notificationBuilder!!
                .setContentText(getString(R.string.download_completed))
                .setProgress(0, 0, false).setAutoCancel(true)
        notificationManager!!.notify(notificationId, notificationBuilder!!.build())
    }

    /** 安装最新版本的应用  */
    internal fun installApk() {
        val apkInstallDir = buildFile(".apk")
        if (apkInstallDir.exists()) {
            val installIntent = Intent(Intent.ACTION_VIEW)
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val uri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //provider authorities
                uri = FileProvider.getUriForFile(applicationContext, "com.brasanix.zimeihui.fileProvider", apkInstallDir)
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                uri = Uri.fromFile(apkInstallDir)
            }
            installIntent.setDataAndType(uri,
                    "application/vnd.android.package-archive")
            startActivity(installIntent)
        }
    }

    /**
     * For one URL, .tmp and .apk share a name in the public Downloads directory; this throws if
     * mDownloadUrl was never set.
     */
    internal fun buildFile(suffix: String): File {
        return File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                FileNameUtils.toFileName(mDownloadUrl!!) + suffix)
    }
    internal fun notifyInstallAvailable(){
        val apkFile = buildFile(".apk")
        if(apkFile.exists()){
            val downloadEvent = PagingState()
            downloadEvent.keyword = appPackageName
            downloadEvent.sort = apkFile.absolutePath
            downloadEvent.page = 5
            EventBus.getDefault().post(downloadEvent)
        }else{
            LogUtils.infoWithTag("DownloadService","安装包不存在")
        }
   }
    fun drawableToBitmap(drawable: Drawable): Bitmap {

        // Non-opaque drawables keep alpha with ARGB_8888; opaque ones use RGB_565, at half the
        // bytes per pixel.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }
    fun getAppIcon(context: Context): Drawable? {
        var appIcon: Drawable? = null
        try {
            val packageManager = context.packageManager
            appIcon = packageManager.getApplicationIcon(context.packageName)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return appIcon
    }

}
