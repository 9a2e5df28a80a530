package com.fenrelor.syb.model;

import java.io.Serializable;

import unnamed.JsonFieldName;

/**
 * One child account of a task.
 */
public class GameTaskChildAccountInfo implements Serializable {

    //id
    @JsonFieldName("id")
    public int id;

    //名称
    @JsonFieldName("childName")
    public String childName;

    public GameTaskChildAccountInfo() {
    }

    /**
     * Returns the field id under the name childId.
     */
    public int getChildId() {
        return id;
    }

    public String getChildName() {
        return childName;
    }
}
