/*
 * Sharing helpers: two methods append the stored user ID and token to a URL, one shows a bottom
 * share dialog, one sends web content through a Umeng ShareAction, and one opens
 * LevelInfoActivity.
 */
package com.brasanix.zimeihui.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fensato.www.utils.activity.launch.ActivityLauncher;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.zimeihui.activity.home.LevelInfoActivity;
import com.brasanix.shop.bean.ShareContent;
import com.tencent.qcloud.tim.uikit.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {

    public static String appendFullUserParams(String urlStr, Context context) {
        String returnUrl = urlStr;
        // Only with a stored user ID; the added text starts with "&" and ends with "&", so urlStr
        // should already hold a query and more parameters can follow.
        if (!TextUtils.isEmpty(AppPrefs.getString("userID"))) {
            returnUrl = urlStr + "&userId=" + AppPrefs.getString("userID") + "&token=" + AppPrefs.getString("token") + "&ph=1&uid_=" + AppPrefs.getString("userID") + "&shopCode=" + AppPrefs.getString("shopCode") + "&";
        }

        return returnUrl;
    }
    //添加userid
    public static String appendUserId(String urlStr, Context context) {
        String returnUrl = urlStr;
        // Adds no separator before userId, so urlStr should end with "?" or "&"; the context is
        // not read in either method.
        if (!AppPrefs.getString("userID").isEmpty()) {
            returnUrl = urlStr + "userId=" + AppPrefs.getString("userID") + "&uid_=" + AppPrefs.getString("userID") + "&access_token=" + AppPrefs.getString("token");
        }
        return returnUrl;
    }

    public static Dialog showShareDialog(Activity context, View.OnClickListener listener) {

        final Dialog dialogShare = new Dialog(context, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_share, null);
        // All five views share one listener, which must tell them apart by view ID, including
        // cancel.
        inflate.findViewById(R.id.circle_of_friends).setOnClickListener(listener);
        inflate.findViewById(R.id.wx_friend).setOnClickListener(listener);
        inflate.findViewById(R.id.wx_zone).setOnClickListener(listener);
        inflate.findViewById(R.id.sina_microblog).setOnClickListener(listener);
        inflate.findViewById(R.id.cancel).setOnClickListener(listener);
        dialogShare.setContentView(inflate);
        Window dialogWindow = dialogShare.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        // Width is set after show(), stretching the dialog to the full display width.
        dialogShare.show();
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogShare.getWindow().getAttributes();
        p.width = d.getWidth();
        dialogShare.getWindow().setAttributes(p);


        return dialogShare;
    }

    public static void share4(ShareAction shareAction, UMShareListener listener, ShareContent content) {


        UMWeb web = new UMWeb(content.getSharUrl());

        web.setThumb(content.getImage());
        // 缩略图
        web.setTitle(content.getMtitle());
        // 标题
        web.setDescription(content.getContent());
        // 描述
        shareAction.withMedia(web);

        shareAction.withText(content.getContent()); //分享文本
        shareAction.setCallback(listener);      //回调监听器
        // Media, text and callback are set first; choosing the platform and calling share() comes
        // last.
        shareAction.setPlatform(content.getShare_media()).share();
    }

    public static void openLevelInfo(Activity mcontext, boolean close) {
        // The close flag and true are passed straight to ActivityLauncher.launch.
        ActivityLauncher.launch(mcontext, LevelInfoActivity.class, close, true);
    }


}
