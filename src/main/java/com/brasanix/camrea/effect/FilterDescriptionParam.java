/*
 * Describes one settable filter parameter: its names, the setter method to call, a type string,
 * and one value slot per type. Templates are built from JSON with no value. clone copies the
 * descriptor fields into a fresh object. fillParam then reads the value for that type from an
 * action file's params object, keyed by the parameter's name.
 */
package com.brasanix.camrea.effect;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterDescriptionParam {
    public String name;
    public String ename;
    public String type;
    public String cname;
    public String method;
    public String cn;
    public double value;
    public boolean valueb;
    public float[] vec3f;
    public float[] pointf;
    public float[] matrix4f;
    public float[] colorf;

    public FilterDescriptionParam(JSONObject params) throws JSONException {
        this.name = params.getString("name");
        this.ename = params.getString("ename");
        this.cname = params.getString("cname");
        this.method = params.getString("method");
        this.type = params.getString("type");
    }

    private FilterDescriptionParam() {

    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Builds a new object instead of calling super.clone(), so only the five descriptor
        // strings carry over and every value slot starts empty.
        FilterDescriptionParam fdp = new FilterDescriptionParam();
        fdp.name = this.name;
        fdp.ename = this.ename;
        fdp.cname = this.cname;
        fdp.method = this.method;
        fdp.type = this.type;
        return fdp;
    }

    public void fillParam(FilterDescriptionParam param, JSONObject jsonParams) throws JSONException {
        this.name = param.name;
        this.ename = param.ename;
        this.cname = param.cname;
        this.method = param.method;
        this.type  = param.type;

        // The type chooses which single slot gets filled, and the other slots keep their defaults
        // of 0, false or null. A type matching none of these leaves every slot at its default.
        if (this.type.compareTo("Uniform")== 0) {
            // A name of "x" reads the "x" key of jsonParams, and a missing or non-numeric key
            // throws JSONException.
            this.value = jsonParams.getDouble(this.name);
        } else if (this.type.compareTo("Boolean") == 0) {
            this.valueb = jsonParams.getBoolean(this.name);
        } else if (this.type.compareTo("Point") == 0) {
            // point values are not read from the action file
        } else if (this.type.compareTo("Vec3") == 0) {
            parseVector3f(jsonParams);
        } else if (this.type.compareTo("Matrix4X4") == 0) {
            parserMatrix4f(jsonParams);
        } else if (this.type.compareTo("Color") == 0) {
            parserColorf(jsonParams);
        }

    }

    private void parserColorf(JSONObject jsonParams) throws JSONException {
        JSONArray jsonColor = jsonParams.getJSONArray(this.name);
        // Array length follows the JSON, so a color written as [1, 0.5, 0, 1] yields the float[4]
        // {1.0, 0.5, 0.0, 1.0}.
        this.colorf = new float[jsonColor.length()];
        for (int i=0; i<jsonColor.length(); i++) {
            this.colorf[i] = (float)jsonColor.getDouble(i);
        }
    }

    private void parserMatrix4f(JSONObject jsonParams) throws JSONException {
        JSONArray jsonMatrix4X4 = jsonParams.getJSONArray(this.name);
        this.matrix4f = new float[jsonMatrix4X4.length()];
        for (int i=0; i<jsonMatrix4X4.length(); i++) {
            this.matrix4f[i] = (float)jsonMatrix4X4.getDouble(i);
        }
    }

    private void parseVector3f(JSONObject jsonParams) throws JSONException {
        JSONArray jsonVector3f = jsonParams.getJSONArray(this.name);
        this.vec3f = new float[jsonVector3f.length()];
        for (int i=0; i<jsonVector3f.length(); i++) {
            this.vec3f[i] = (float)jsonVector3f.getDouble(i);
        }
    }
}
