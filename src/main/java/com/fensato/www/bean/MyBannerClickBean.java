package com.fensato.www.bean;

/**
 * A tap on a banner, icon, pop-up or push message, handed to the banner jump handler: the page
 * code, its name and parameters, and where the tap came from (clickType: 1 banner or push, 2 the
 * home pop-up).
 */
public class MyBannerClickBean {

    private String dictValue;
    private String functionName;
    private String url;
    private AppJumpParamsBean bannerAppJumpParams;
    private int clickType;

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public AppJumpParamsBean getBannerAppJumpParams() {
        return bannerAppJumpParams;
    }

    public void setBannerAppJumpParams(AppJumpParamsBean bannerAppJumpParams) {
        this.bannerAppJumpParams = bannerAppJumpParams;
    }

    public int getClickType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }
}
