package com.fensato.www.bean;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * Where a banner, icon, pop-up or push sends the user: the page code (dictValue), its name, the
 * H5 address and type for web pages, and the page's own parameters (externalParameter).
 */
public class AppJumpParamsBean implements Serializable {

    private String dictValue;
    private String functionName;
    private String url;
    private String type;
    private JSONObject insideParameter;
    private JSONObject externalParameter;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public JSONObject getInsideParameter() {
        return insideParameter;
    }

    public void setInsideParameter(JSONObject insideParameter) {
        this.insideParameter = insideParameter;
    }

    public JSONObject getExternalParameter() {
        return externalParameter;
    }

    public void setExternalParameter(JSONObject externalParameter) {
        this.externalParameter = externalParameter;
    }
}
