/*
 * Messaging operations that other modules reach without depending on their implementation:
 * creating and joining groups, checking the login, editing and reading the profile, clearing the
 * session, and opening shop sharing or a group chat.
 */
package com.fensato.www.listener;

import com.android.live.linstener.BaseLinstener;
import com.fensato.www.bean.IMCustomBean;
import com.fensato.www.utils.ImShareHelper;

/**
 * The messaging calls the other modules make through ModelLinsenterHelper.
 */
public interface IMListener extends BaseLinstener {
    void createGroup(String groupId, String content);

    void joinGroup(String groupId, String communityName, int joinStatus, JoinGroupCallback callback);

    /**
     * The answer arrives through loginLinstener's callbacks rather than as a return value.
     */
    void isLogin(LoginCallback loginLinstener);

    void setSelfProfile(String nickname, String faceUrl, ProfileCallback callback);

    void getSelfProfile(String id);

    void clearIM();

    void goIMShop(IMCustomBean sendBean, ImShareHelper.SendShopListener sendShopLinsenter);

    void goIMGroupChar(String id);
}
