/*
 * Builds one named effect as an ordered chain of filter descriptions. The constructor keeps its
 * EffectDocument, reads the name and the asset base name, then opens that base name plus ".json"
 * from the app assets. Each entry in that asset's "actl" array gives a filter name and that
 * filter's own parameter values. The matching template is looked up in the document's filter map
 * and merged in, so the filter map must already be loaded before any effect is built.
 */
package com.brasanix.camrea.effect;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EffectDescription {
    private String name;
    private String fname;
    private String memo;
    private String originImg;
    private String effectImg;
    private ArrayList<FilterDescription> filterList = null;
    EffectDocument effectDocument = null;

    EffectDescription(Context context, EffectDocument effectDocument, JSONObject json) throws JSONException, IOException, CloneNotSupportedException {
        this.effectDocument = effectDocument;
        this.name = json.getString("name");
        this.fname = json.getString("fname");
        loadEffectFromActFile(context);
    }

    private void loadEffectFromActFile(Context context) throws IOException, JSONException, CloneNotSupportedException {
        // For example, an fname of "abc" opens the asset abc.json.
        InputStream is = context.getAssets().open(this.fname + ".json");
        String jsonString = EffectDocument.convertStreamToString(is);
        JSONObject jsonObject = new JSONObject(jsonString);
        JSONArray jsonActl = jsonObject.getJSONArray("actl");
        this.filterList = new ArrayList<FilterDescription>();
        for (int i=0; i<jsonActl.length(); i++) {
            FilterDescription filter = new FilterDescription();
            filter.loadFromActJson(jsonActl.getJSONObject(i));
            // Looks up the template by the "ty" name that loadFromActJson stored. fillFilter then
            // copies the template's class, type and parameter list, and takes the values from this
            // entry.
            FilterDescription uiFilter = findFilterFromList(filter);
            filter.fillFilter(uiFilter);
            this.filterList.add(filter);
        }


    }

    public FilterDescription findFilterFromList(FilterDescription acFilter) {
        // Lookup is by name only, and a name that is absent from the map gives null.
        return this.effectDocument.getFilterMap().get(acFilter.getName());
    }

    public void addFilter(FilterDescription filter) {
        this.filterList.add(filter);
    }

    public String getName() {
        return name;
    }

    public String getFname() {
        return fname;
    }

    public String getMemo() {
        return memo;
    }

    public String getOriginImg() {
        return originImg;
    }

    public String getEffectImg() {
        return effectImg;
    }

    public ArrayList<FilterDescription> getFilterList() {
        return filterList;
    }

    public int filterCount() {
        return this.filterList.size();
    }


    public FilterDescription getFilterByIndex(int i) {
        return this.filterList.get(i);
    }

}
