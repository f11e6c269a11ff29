/*
 * Holds one tag as four strings: its id, labelName, a path and a userId. Nothing checks that path
 * points anywhere or that userId matches a user; values are stored and returned as given.
 */
package com.cyreto.compass.xiaoyuan.bean;

public class TagsBean {
    private String id;
    private String labelName;
    private String path;
    private String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
