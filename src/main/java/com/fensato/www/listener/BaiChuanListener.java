package com.fensato.www.listener;

import com.android.live.linstener.BaseLinstener;

/**
 * The shopping login, left when the user logs out.
 */
public interface BaiChuanListener extends BaseLinstener {
    void loginOut();
}
