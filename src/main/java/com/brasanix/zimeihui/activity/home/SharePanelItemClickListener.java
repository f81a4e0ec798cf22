/*
 * Handles taps inside the share dialog by mapping each button id to a Umeng SHARE_MEDIA platform:
 * WeChat friend, WeChat moments, QQ or Sina Weibo. The title, content and url are fixed when the
 * listener is built. An empty title makes the activity share its default text and page url; any
 * other title shares the given values. Every listed branch, cancel included, dismisses the
 * activity's shared dialog afterwards.
 */
package com.brasanix.zimeihui.activity.home;

import android.view.View;

import com.brasanix.camrea.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

class SharePanelItemClickListener implements View.OnClickListener {
    final UrlActivity outerActivity;
    final String title;
    final String content;
    final String url;

    SharePanelItemClickListener(UrlActivity outerActivity, String title, String content, String url) {
        this.outerActivity = outerActivity;
        this.title = title;
        this.content = content;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wx_friend:
                // Example: the toolbar share icon passes "", so this branch calls
                // shareDefaultContent rather than shareWithContent.
                if(title.isEmpty()){
                    outerActivity.shareDefaultContent(SHARE_MEDIA.WEIXIN);
                }else{
                    outerActivity.shareWithContent(SHARE_MEDIA.WEIXIN,title,content,url);
                }
                outerActivity.shareDialog.dismiss();
                break;
            case R.id.wx_zone:
                if(title.isEmpty()){
                    outerActivity.shareDefaultContent(SHARE_MEDIA.WEIXIN_CIRCLE);
                }else{
                    outerActivity.shareWithContent(SHARE_MEDIA.WEIXIN_CIRCLE,title,content,url);
                }
                outerActivity.shareDialog.dismiss();
                break;
            // This button id shares to QQ.
            case R.id.circle_of_friends:
                if(title.isEmpty()){
                    outerActivity.shareDefaultContent(SHARE_MEDIA.QQ);
                }else{
                    outerActivity.shareWithContent(SHARE_MEDIA.QQ,title,content,url);
                }

                outerActivity.shareDialog.dismiss();
                break;
            case R.id.sina_microblog:
                if(title.isEmpty()){
                    outerActivity.shareDefaultContent(SHARE_MEDIA.SINA);
                }else{
                    outerActivity.shareWithContent(SHARE_MEDIA.SINA,title,content,url);
                }
                outerActivity.shareDialog.dismiss();
                break;

            // Cancel only closes the dialog. Ids that are not listed here do nothing.
            case R.id.cancel:


                outerActivity.shareDialog.dismiss();
                break;
        }
    }
}
