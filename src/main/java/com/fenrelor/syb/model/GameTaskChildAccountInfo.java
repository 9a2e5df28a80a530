/*
 * Serializable Gson binding for one sub-account of a task, holding its id and name; the JSON key
 * "id" is read back through getChildId.
 */
package com.fenrelor.syb.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GameTaskChildAccountInfo implements Serializable {

    //id
    @SerializedName("id")
    public int id;

    //名称
    @SerializedName("childName")
    public String childName;

    public GameTaskChildAccountInfo() {
    }

    public int getChildId() {
        return id;
    }

    public String getChildName() {
        return childName;
    }
}
