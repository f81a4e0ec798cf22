/*
 * Holds one record of plain properties: numeric id, scene code, function category and status, text
 * for name, dictionary value, URL, version, modules and model list, and two parameters of type
 * Object. Every getter returns its field unchanged, with ints defaulting to 0 and the rest to
 * null.
 */
package com.zallalin.shop.bean;

public class ShopHomeIconListData {

    private int id;
    private int sceneCode;
    private String functionName;
    private String dictValue;
    private int functionCate;
    private String url;
    /**
     * Typed as Object, so whatever value is set is kept as is and readers must check its runtime
     * type before use.
     */
    private Object insideParameter;
    private Object externalParameter;
    /**
     * status is an int with default 0; this class attaches no meaning to its values.
     */
    private int status;
    private String version;
    /**
     * modules and modelList are single Strings, not lists; any splitting into parts is left to
     * callers.
     */
    private String modules;
    private String modelList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(int sceneCode) {
        this.sceneCode = sceneCode;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public int getFunctionCate() {
        return functionCate;
    }

    public void setFunctionCate(int functionCate) {
        this.functionCate = functionCate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Object getInsideParameter() {
        return insideParameter;
    }

    public void setInsideParameter(Object insideParameter) {
        this.insideParameter = insideParameter;
    }

    public Object getExternalParameter() {
        return externalParameter;
    }

    public void setExternalParameter(Object externalParameter) {
        this.externalParameter = externalParameter;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getModules() {
        return modules;
    }

    public void setModules(String modules) {
        this.modules = modules;
    }

    public String getModelList() {
        return modelList;
    }

    public void setModelList(String modelList) {
        this.modelList = modelList;
    }
}
