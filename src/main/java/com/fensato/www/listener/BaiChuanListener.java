package com.fensato.www.listener;

import com.android.live.linstener.BaseLinstener;

/** The shopping login of the Taobao pages. */
public interface BaiChuanListener extends BaseLinstener {
    void loginOut();
}
