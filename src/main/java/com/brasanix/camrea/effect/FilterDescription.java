/*
 * Describes one filter, in two roles. When built from a JSON object in filter_list.json, it is a
 * template holding names, the class to instantiate, a type, a memo and parameter descriptors
 * without values. When built empty and then filled by loadFromActJson and fillFilter, it is one
 * effect's instance. In that role the name and raw values come from the action file, and
 * everything else is copied from the template.
 */
package com.brasanix.camrea.effect;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterDescription {
    private String name;
    private String cname;
    private String ename;
    private String klass;
    private String type;
    private String memo;
    private String cn;
    private ArrayList<FilterDescriptionParam> params;
    private JSONObject jsonParams;

    FilterDescription(JSONObject json) throws JSONException {
        params = new ArrayList<FilterDescriptionParam>();
        this.name = json.getString("name");
        this.cname = json.getString("cname");
        this.ename = json.getString("ename");
        this.klass = json.getString("klass");
        this.type = json.getString("type");
        this.memo = json.getString("memo");
        // A missing or non-array "params" makes getJSONArray throw JSONException, so every
        // template needs that key, even if its array is empty.
        JSONArray ja = json.getJSONArray("params");
        if (ja == null) {
            return;
        }
        for (int i=0; i<ja.length(); i++) {
            this.params.add(new FilterDescriptionParam(ja.getJSONObject(i)));
        }
    }

    public FilterDescription() {

    }

    public void loadFromActJson(JSONObject jsonFilter) throws JSONException {
        this.name = jsonFilter.getString("ty");
        this.jsonParams = jsonFilter.getJSONObject("params");
    }

    public void fillFilter(FilterDescription filter) throws JSONException, CloneNotSupportedException {
        this.ename = filter.ename;
        this.cname = filter.cname;
        this.klass = filter.klass;
        this.type = filter.type;
        this.memo = filter.memo;
        // Each template param is cloned, so values read for this instance are not written into the
        // shared template. This must run after loadFromActJson, because fillParam reads
        // jsonParams.
        this.params = new ArrayList<FilterDescriptionParam>();
        for (FilterDescriptionParam param:filter.params) {
            FilterDescriptionParam cloneParam = (FilterDescriptionParam) param.clone();
            cloneParam.fillParam(param, this.jsonParams);
            this.params.add(cloneParam);
        }
    }

    public String getName() {
        return name;
    }

    public String getCname() {
        return cname;
    }

    public String getEname() {
        return ename;
    }

    public String getKlass() {
        return klass;
    }

    public String getType() {
        return type;
    }

    public String getMemo() {
        return memo;
    }

    public String getCn() {
        return cn;
    }

    public List<FilterDescriptionParam> getParams() {
        return this.params;
    }
}
