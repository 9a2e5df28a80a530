/*
 * Button layout data that Gson maps to and from JSON under the snake_case keys in the FIELD_
 * constants. Subclasses add their own fields and fill defaults in initWithKey, and clone copies
 * any subclass through a JSON round trip.
 */
package com.tencent.tcggamepad.button.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class BaseButtonModel {
    static final String FIELD_WIDTH = "width";
    static final String FIELD_HEIGHT = "height";
    static final String FIELD_LEFT = "left";
    static final String FIELD_TOP = "top";
    static final String FIELD_KEY = "key";

    @SerializedName(BaseButtonModel.FIELD_WIDTH)
    public String width;

    @SerializedName(BaseButtonModel.FIELD_HEIGHT)
    public String height;

    @SerializedName(BaseButtonModel.FIELD_LEFT)
    public String left;

    @SerializedName(BaseButtonModel.FIELD_TOP)
    public String top;

    @SerializedName(BaseButtonModel.FIELD_KEY)
    public String key;

    public void initWithKey(String key) {

    }

    /**
     * The copy keeps the runtime subclass through getClass(). Gson skips null fields by default,
     * so a model whose fields are all null serializes to "{}" (length 2) and this returns null.
     */
    @Override
    public BaseButtonModel clone() {
        Gson codec = new Gson();
        String json = codec.toJson(this);
        if (json == null || json.length() < 3) {
            return null;
        }

        return codec.fromJson(json, getClass());
    }
}
