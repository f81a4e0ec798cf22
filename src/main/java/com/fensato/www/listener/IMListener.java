package com.fensato.www.listener;

import com.android.live.linstener.BaseLinstener;
import com.fensato.www.bean.IMCustomBean;
import com.fensato.www.utils.ImShareHelper;

/** The messaging calls of the circle, live and shop pages. */
public interface IMListener extends BaseLinstener {
    void createGroup(String groupId, String content);

    void joinGroup(String groupId, String communityName, int joinStatus, JoinGroupCallback callback);

    void isLogin(LoginCallback callback);

    void setSelfProfile(String nickname, String faceUrl, ProfileCallback callback);

    void getProfile(String imId);

    void clearIM();

    void initImShop(IMCustomBean bean, ImShareHelper.SendShopListener listener);

    void goIMGroupChar(String id);
}
