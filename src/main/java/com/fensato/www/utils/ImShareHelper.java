/*
 * Packs share data into an IMCustomBean, capping content at its first 100 characters, and then
 * delivers it. The first two methods navigate to the "/im/share/hi" route with the bean as the
 * serializable extra "send". shareImShop instead hands the bean and a callback to the
 * ModelLinsenterHelper instance.
 */
package com.fensato.www.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.live.linstener.ModelLinsenterHelper;
import com.fensato.www.bean.IMCustomBean;

public class ImShareHelper {

    public static void shareImCustom(int type, String id, String title, String content, String imgUrl) {
        IMCustomBean sendBean = new IMCustomBean();
        // Content is null-checked only here; a 150-character content keeps characters 0 to 99, and
        // null passes through as null.
        sendBean.setContent(content != null && content.length() > 100 ? content.substring(0, 100) : content);
        sendBean.setType(type);
        sendBean.setTitle(title);
        sendBean.setImgUrl(imgUrl);
        sendBean.setId(id);
        ARouter.getInstance().build("/im/share/hi")
                .withSerializable("send", sendBean)
                .navigation();
    }

    public static void shareImCustomWithPrice(int type, String id, String title, String content, String imgUrl, String price) {
        IMCustomBean sendBean = new IMCustomBean();
        // Content must not be null here, because length() is called without a check and would
        // throw NullPointerException.
        sendBean.setContent(content.length() > 100 ? content.substring(0, 100) : content);
        sendBean.setType(type);
        sendBean.setTitle(title);
        sendBean.setImgUrl(imgUrl);
        sendBean.setId(id);
        sendBean.setPrice(price);
        ARouter.getInstance().build("/im/share/hi")
                .withSerializable("send", sendBean)
                .navigation();
    }

    /**
     * Passed unchanged to initImShop together with the bean.
     */
    public interface SendShopListener {
        void onSuccess();

        void error();
    }

    public static void shareImShop(int type, String id, String title, String content, String imgUrl, String price, SendShopListener sendShopListener) {
        IMCustomBean sendBean = new IMCustomBean();
        sendBean.setContent(content.length() > 100 ? content.substring(0, 100) : content);
        sendBean.setType(type);
        sendBean.setTitle(title);
        sendBean.setImgUrl(imgUrl);
        sendBean.setId(id);
        sendBean.setPrice(price);
        // Unlike the other two methods, no route is opened here; delivery depends entirely on
        // initImShop.
        ModelLinsenterHelper.Companion.getInstener().initImShop(sendBean, sendShopListener);
    }

}
