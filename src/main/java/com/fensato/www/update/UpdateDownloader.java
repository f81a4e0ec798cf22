/*
 * Downloads an update package through a shared download manager, then opens the system installer
 * on the finished file. startDownload records the URL, optionally posts a progress notification,
 * configures the manager once and sets the downloading flag. The manager's callbacks then report
 * progress either to the notification or to a registered ProgressListener, chosen by
 * notifyEnabled. The downloading flag gates the progress and completion callbacks; completion,
 * error and cancel clear it. Every caller shares one instance, whose context is replaced by the
 * application context on each getInstance call.
 */
package com.fensato.www.update;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.fensato.www.R;
import com.fensato.www.base.BaseApplication;
import com.brasanix.tools.log.Logger;
import com.zallalin.mitao.network.download.DownloadListener;
import com.zallalin.mitao.network.download.DownloadManager;

import java.io.File;

/**
 * Describe: 更新下载类
 */
public class UpdateDownloader implements DownloadListener {
    /**
     * Created eagerly at class load. getInstance only updates its context, so all callers share
     * this object's state.
     */
    private static final UpdateDownloader instance = new UpdateDownloader();
    Context context;

    private DownloadManager downloader;
    private NotificationCompat.Builder builder;
    private Notification notification;
    private NotificationManager notificationManager;
    private ProgressListener listener;
    /**
     * Picks the progress sink for the current download and is overwritten by each startDownload
     * call.
     */
    private boolean notifyEnabled = false;
    /**
     * True from startDownload until completion, error or cancel. onProgress and onComplete return
     * early while it is false.
     */
    private boolean downloading = false;
    private String url;

    /**
     * Computed when the single instance is created, giving an appUpdate folder under the external
     * storage root.
     */
    protected String saveDir = Environment.getExternalStorageDirectory() + File.separator + "appUpdate" + File.separator;


    private UpdateDownloader() {
    }

    public static UpdateDownloader getInstance(Context context) {
        return SingletonHolder.get(context);
    }

    private static class SingletonHolder {
        public static UpdateDownloader get(Context context) {
            // Stores the application context, so the context object passed in is not itself kept.
            UpdateDownloader.instance.context = context.getApplicationContext();
            return UpdateDownloader.instance;
        }
    }


    public void setProgressListener(ProgressListener mOnUpdateProgressListener) {
        this.listener = mOnUpdateProgressListener;
    }

    //显示通知栏
    private void showNotification() {
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse and update one
        // PendingIntent.
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // From API level O a notification must belong to a channel, so the download channel is
        // created before the builder uses the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "download";
            String channelName = "下载";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // createNotificationChannel uses notificationManager, so this call must follow the
            // assignment above.
            createNotificationChannel(channelId, channelName, importance);
        }

        builder = new NotificationCompat.Builder(context, "download");
        notification = builder.setSmallIcon(R.mipmap.ic_launcher)//设置状态栏里面的图标（小图标）
                .setContentIntent(mPendingIntent)
                .setTicker("新通知")
                .setContentTitle("正在下载")
                .setAutoCancel(true)
                .setDefaults(8)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOnlyAlertOnce(true) // 只有第一次通知声音
                .build();
        // This is plain assignment, so after this line the flags word holds only
        // FLAG_ONLY_ALERT_ONCE.
        notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;

        // Id 1 is reused by updateNotificationProgress and by every cancel call, so all updates
        // replace this one notification.
        notificationManager.notify(1, notification);

    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    private void updateNotificationProgress(int progress) {
        // The bar's maximum is 100 and progress is a percentage. builder and notificationManager
        // are set only in showNotification, which must have run first.
        builder.setProgress(100, progress, false);//进度条
        builder.setContentText("下载进度:" + progress + "%");
        notification = builder.build();
        notificationManager.notify(1, notification);
    }

    @Override
    public void onStart(String url) {
        com.orhanobut.logger.Logger.d("start" + url);
    }

    @Override
    public void onPause(String url) {
        com.orhanobut.logger.Logger.d("pause" + url);
    }

    @Override
    public void onProgress(long read, long count, boolean done, String id, long speed) {

        if (!downloading)
            return;
        // Multiplying before dividing keeps precision in long arithmetic: read 512 of count 2048
        // gives 51200 / 2048 = 25. A count of 0 makes this long division throw
        // ArithmeticException.
        int progress = (int) ((read * 100) / count);

        com.orhanobut.logger.Logger.d("progress" + progress);

        // Progress goes to one sink only, chosen by the notifyEnabled value from the latest
        // startDownload.
        if (notifyEnabled)
            updateNotificationProgress(progress);
        else {
            if (this.listener != null)
                this.listener.onProgress(progress);
        }
    }

    @Override
    public void onWait(String url) {
        com.orhanobut.logger.Logger.d("wait" + url);
    }

    @Override
    public void onComplete(String url, File file) {
        if (!downloading)
            return;
        // Shows 100% and then cancels the notification at once. installApk cancels id 1 again when
        // notifications are on.
        if (notifyEnabled) {
            updateNotificationProgress(100);
            if (this.notificationManager != null) {
                notificationManager.cancel(1);
            }
        } else {
            if (this.listener != null)
                this.listener.onProgress(100);
        }

        // Cleared before installing so later callbacks for this download return early.
        downloading = false;
        installApk(file);
    }

    @Override
    public void error(String id, String resean) {
        com.orhanobut.logger.Logger.d("error:" + resean);
        // Clears the flag so later progress and completion callbacks are dropped. The listener is
        // not told about the error.
        downloading = false;
        if (notifyEnabled && this.notificationManager != null)
            notificationManager.cancel(1);
    }

    @Override
    public void delete(String url) {
        com.orhanobut.logger.Logger.d("delete" + url);
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }

    public void startDownload(String url, boolean notifyEnabled) {
        this.url = url;
        this.notifyEnabled = notifyEnabled;
        if (notifyEnabled)
            showNotification();

        // The manager is configured only once. Its listener, the limit of 4 concurrent downloads
        // and the save directory carry over to later calls.
        if (this.downloader == null) {
            this.downloader = DownloadManager.getInstance();
            this.downloader.setListener(this);
            this.downloader.setMaxDownloadCount(4);
            this.downloader.setSaveDir(saveDir);
        }
        // Set before download is called so callbacks that arrive at once are not dropped.
        downloading = true;
        this.downloader.download(url);
    }

    //安装应用
    private void installApk(File f) {
        Uri fileUri;
        // From Android N a file URI cannot be handed to another app. A content URI from the
        // FileProvider registered under the package name plus .fileProvider is used instead; older
        // versions use the file URI directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".fileProvider", f);
        } else {
            fileUri = Uri.fromFile(f);
        }

        if (notifyEnabled) {
            Logger.debug("tester", "uri: " + fileUri);
            notificationManager.cancel(1);//关闭通知栏
        }


        // FLAG_ACTIVITY_NEW_TASK is needed because the activity starts from the application
        // context. FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI.
        Intent intent = new Intent(Intent.ACTION_VIEW);// 打开安装界面
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        BaseApplication.getAppContext().startActivity(intent);
    }

    /**
     * Clears downloading so later progress and completion callbacks return early, and removes the
     * notification. The only call made on the manager is setListener(this).
     */
    public void cancel() {
        if (this.downloader != null)
            this.downloader.setListener(this);
        if (this.notificationManager != null)
            this.notificationManager.cancel(1);
        downloading = false;
    }


}
