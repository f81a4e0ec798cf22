package com.brasanix.circle.bean;

import java.util.List;

/**
 * The circles a live can be bound to, for the live setting page.
 */
public class SettingLiveBean {
    private List<LiveSelectCircleBean.ResultBean> result;

    public List<LiveSelectCircleBean.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<LiveSelectCircleBean.ResultBean> result) {
        this.result = result;
    }
}
