/*
 * Turns an incoming push message into a system notification; the message is a JSON string in the
 * intent's "body" extra. onMessage parses it into a UMessage, stamps notificationId from the
 * clock, and picks one of two builders. Messages whose extra map has a non-empty reqPar get a
 * broadcast PendingIntent carrying that payload, and all others carry the fixed string "base".
 * Both builders target NotificationReceiver, so a tap on the notification ends in its onReceive.
 * notificationId is state shared between onMessage and buildRequestNotification.
 */
package com.brasanix.zimeihui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.android.live.R;
import com.brasanix.tools.log.Logger;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengNotificationService extends UmengMessageService {

    /**
     * Set again by onMessage on each message; the builders look up their own manager and do not
     * read this field.
     */
    private NotificationManager notificationManager;
    private int notificationId;

    @Override
    public void onMessage(Context context, Intent intent) {
        // An empty or missing body ends processing before any notification work, so nothing is
        // posted.
        String message = intent.getStringExtra("body");
        Logger.debug("message=" + message);

        if (TextUtils.isEmpty(message)) {
            return;
        }

        notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

        try {
            // This must be set before the builders run, because buildRequestNotification reads this
            // field for the request code. The cast keeps the low 32 bits of the millisecond clock, so the id can
            // be negative. Two messages in the same millisecond share an id, and the second
            // replaces the first.
            notificationId = (int) System.currentTimeMillis();
            // A malformed body throws JSONException here, which the catch prints, so nothing is
            // posted for that message.
            UMessage msg = new UMessage(new JSONObject(message));

            Notification notification;


            // Example: an extra map of {"reqPar": "x"} takes the request path. A null extra map, a
            // missing key or an empty value all fall to the default path.
            if (msg.extra != null && !TextUtils.isEmpty(msg.extra.get("reqPar"))) {//通知栏形成机制
                notification = buildRequestNotification(context, msg, intent);
            } else {
                notification = buildDefaultNotification(context, msg, intent);
            }


            //这里的id是每个不同的推送消息的唯一标志
            notificationManager.notify(notificationId, notification);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private Notification buildRequestNotification(Context context, UMessage msg, Intent intent) {

        // reqPar is forwarded verbatim as "extra", which NotificationReceiver passes to
        // PushJumpHelper.
        String reqPar = msg.extra.get("reqPar");

        Intent intentContent = new Intent(context, NotificationReceiver.class);
        intentContent.putExtra("extra", reqPar);
        intentContent.setPackage(context.getPackageName());
        intentContent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        );
        // Using the per-message id as the request code gives each request notification its own
        // PendingIntent. Because of that, FLAG_UPDATE_CURRENT does not overwrite the reqPar of an
        // earlier notification still in the tray.
        int requestCode = notificationId;
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, requestCode, intentContent, PendingIntent.FLAG_UPDATE_CURRENT);

        // On API 26 and later a notification needs a channel. All messages share one channel
        // at IMPORTANCE_HIGH.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            // Creating a channel with an id that already exists does not add a second channel;
            // both builders use the same "channel_id".
            NotificationChannel channel = new NotificationChannel("channel_id",
                    "channel_name", NotificationManager.IMPORTANCE_HIGH);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
            //1、创建一个通知(必须设置channelId)
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_id");
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(msg.title)
                    .setContentText(msg.text)
                    .setContentIntent(contentIntent)
                    .setPriority(1)
                    .setAutoCancel(true);

            return builder.build();

        } else {
            Notification.Builder builder = new Notification.Builder(context);
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(msg.title)
                    .setContentText(msg.text)
                    .setContentIntent(contentIntent)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
            ;
            return builder.build();
        }
    }

    private Notification buildDefaultNotification(Context context, UMessage msg, Intent intent) {

        // "base" is the marker NotificationReceiver checks for, and it only brings the app forward
        // without routing.
        String content = "base";
        Intent intentContent = new Intent(context, NotificationReceiver.class);
        intentContent.putExtra("extra", content);
        intentContent.setPackage(context.getPackageName());
        intentContent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        );
        // Request code 0 means all default notifications share one PendingIntent.
        // FLAG_UPDATE_CURRENT only rewrites its extra, which is always "base", so the sharing
        // changes nothing the receiver sees.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, 0, intentContent, PendingIntent.FLAG_UPDATE_CURRENT);


        // Same channel setup and builder chain as buildRequestNotification; the two methods differ
        // only in the extra and the request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("channel_id",
                    "channel_name", NotificationManager.IMPORTANCE_HIGH);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
            //1、创建一个通知(必须设置channelId)
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_id");
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(msg.title)
                    .setContentText(msg.text)
                    .setContentIntent(contentIntent)
                    .setPriority(1)
                    .setAutoCancel(true);

            return builder.build();

        } else {
            Notification.Builder builder = new Notification.Builder(context);
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(msg.title)
                    .setContentText(msg.text)
                    .setContentIntent(contentIntent)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
            ;

            return builder.build();
        }
    }


}
