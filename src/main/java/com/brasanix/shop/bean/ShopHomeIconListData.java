/*
 * Flat record of twelve private fields, each with a plain getter and setter and no other logic.
 * Id, category, scene and status are ints, most other values strings, and the two parameter fields
 * are untyped.
 */
package com.brasanix.shop.bean;

// 商城首页模块包含的模块的bean类。
public class ShopHomeIconListData {
    private String dictValue;
    /**
     * Typed Object, so the parsed value keeps whatever shape the payload gave it and readers must
     * check or cast it before use; insideParameter below works the same way.
     */
    private Object externalParameter;
    private int functionCate;
    private String functionName;
    private int id;
    private Object insideParameter;
    /**
     * A single String, not a collection, so any list it carries has to be split or parsed by the
     * reader; modules below is also plain text.
     */
    private String modelList;
    private String modules;
    private int sceneCode;
    private int status;
    private String url;
    /**
     * Held as text, so versions compare as strings: "10".compareTo("9") is negative, placing "10"
     * before "9" unless parsed.
     */
    private String version;

    public String getDictValue() {
        return dictValue;
    }

    public Object getExternalParameter() {
        return externalParameter;
    }

    public int getFunctionCate() {
        return functionCate;
    }

    public String getFunctionName() {
        return functionName;
    }

    public int getId() {
        return id;
    }

    public Object getInsideParameter() {
        return insideParameter;
    }

    public String getModelList() {
        return modelList;
    }

    public String getModules() {
        return modules;
    }

    public int getSceneCode() {
        return sceneCode;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public void setExternalParameter(Object externalParameter) {
        this.externalParameter = externalParameter;
    }

    public void setFunctionCate(int functionCate) {
        this.functionCate = functionCate;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInsideParameter(Object insideParameter) {
        this.insideParameter = insideParameter;
    }

    public void setModelList(String modelList) {
        this.modelList = modelList;
    }

    public void setModules(String modules) {
        this.modules = modules;
    }

    public void setSceneCode(int sceneCode) {
        this.sceneCode = sceneCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
