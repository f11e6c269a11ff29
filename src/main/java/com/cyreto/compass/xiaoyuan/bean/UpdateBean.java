/*
 * Holds update details as six strings: version_no, state, name, content, path and is_force_update,
 * stored and returned unchanged.
 */
package com.cyreto.compass.xiaoyuan.bean;

public class UpdateBean {
    /**
     * The underscore names carry into the accessors, such as getVersion_no; version_no is text, so
     * ordering versions needs parsing by the caller.
     */
    private String version_no;
    private String state;
    private String name;
    private String content;
    private String path;
    /**
     * A String flag, not a boolean; callers compare its text, and null means it was never set.
     */
    private String is_force_update;

    public String getVersion_no() {
        return version_no;
    }

    public void setVersion_no(String version_no) {
        this.version_no = version_no;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getIs_force_update() {
        return is_force_update;
    }

    public void setIs_force_update(String is_force_update) {
        this.is_force_update = is_force_update;
    }
}
