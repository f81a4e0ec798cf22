/*
 * Loads the filter catalogue and the list of effects from bundled JSON assets when constructed,
 * and holds them afterwards. Filters load first, from the "fl" array of filter_list.json into a
 * map keyed by name. Effects follow, from the top-level array of effect_list.json, and each
 * EffectDescription resolves its filters against that map while it is built. Loading exceptions
 * are printed and not rethrown. A constructed document can therefore hold a partial filter map, or
 * a partial or null effect list.
 */
package com.brasanix.camrea.effect;

import android.content.Context;
import android.os.Environment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EffectDocument {
    private HashMap<String, FilterDescription> filterMap = null;
    private ArrayList<EffectDescription> effectList = null;
    private String storagePath = null;

    public EffectDocument(Context context) {
        filterMap = new HashMap<String, FilterDescription>();
        try {
            loadDocumentFromDisk(context);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    public String getStoragePath() {
        if (this.storagePath == null) {
            // Computed on the first call and cached. The path is the device data directory from
            // Environment.getDataDirectory() with "/Documents" appended.
            this.storagePath = Environment.getDataDirectory() + "/Documents";
        }
        return this.storagePath;
    }

    private void loadDocumentFromDisk(Context context) throws IOException, JSONException, CloneNotSupportedException {
        loadFiltersDocumentFromDisk(context);
        loadEffectsDocumentFromDisk(context);
    }

    private void loadFiltersDocumentFromDisk(Context context) throws IOException, JSONException {
        InputStream is = context.getAssets().open("filter_list.json");
        String jsonString = convertStreamToString(is);
        JSONObject jsonObject = new JSONObject(jsonString);
        JSONArray jsonFl = jsonObject.getJSONArray("fl");
        for (int i=0; i<jsonFl.length(); i++) {
            JSONObject filterObj = jsonFl.getJSONObject(i);
            FilterDescription filterDescription = new FilterDescription(filterObj);
            // Entries are keyed by name, so a later entry with the same name replaces an earlier
            // one.
            if (filterDescription.getName() != null) {
                this.filterMap.put(filterDescription.getName(), filterDescription);
            }
        }
    }

    private void loadEffectsDocumentFromDisk(Context context) throws IOException, JSONException, CloneNotSupportedException {
        this.effectList = new ArrayList<EffectDescription>();
        InputStream is = context.getAssets().open("effect_list.json");
        String jsonString = convertStreamToString(is);
        JSONArray jsonEl = new JSONArray(jsonString);
        for (int i=0; i<jsonEl.length(); i++) {
            EffectDescription effectDescription = new EffectDescription(context, this, jsonEl.getJSONObject(i));
            this.effectList.add(effectDescription);
        }
    }

    public static String convertStreamToString(InputStream is) {
        String str = null;
        try {
            // The \\A delimiter matches only at the start of input, so one next() call returns the
            // whole stream. An empty stream leaves str null.
            Scanner s = new Scanner(is, "UTF-8").useDelimiter("\\A");
            if (s.hasNext()) {
                str = s.next();
            }
            // Closes the stream it was given, so callers must not reuse that stream afterwards.
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }

    public void saveDocumentToDisk() {

    }

    public void saveEffectToDisk(EffectDescription effectDescription) {

    }

    public ArrayList<EffectDescription> getEffectList() {
        return effectList;
    }

    public HashMap<String, FilterDescription> getFilterMap() {
        return filterMap;
    }

    public boolean addEffect(EffectDescription effectDescription ) {
        return this.effectList.add(effectDescription);
    }

    public boolean removeEffect(EffectDescription effectDescription ) {
        return this.effectList.remove(effectDescription);
    }

}
