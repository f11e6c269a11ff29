/*
 * Data holder of five String fields and a checked flag, each reached through its getter and setter
 * pair.
 */
package com.cyreto.compass.xiaoyuan.bean;

public class DictBean {
    private String id;
    private String value;
    /**
     * labelName, name and targetName are three separate text fields; the bean does not derive one
     * from another.
     */
    private String labelName;
    private String name;
    private String targetName;
    /**
     * checked is the only primitive field, so it starts as false while the String fields start as
     * null.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
