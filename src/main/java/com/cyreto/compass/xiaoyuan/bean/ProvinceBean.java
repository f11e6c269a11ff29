/*
 * Holds a province's name and code plus nodes, a list of CityBean entries nested under it. nodes
 * stays null until set, and the getter returns the stored list itself.
 */
package com.cyreto.compass.xiaoyuan.bean;

import java.util.List;

public class ProvinceBean {
    private String name;
    private String code;
    private List<CityBean> nodes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<CityBean> getNodes() {
        return nodes;
    }

    public void setNodes(List<CityBean> nodes) {
        this.nodes = nodes;
    }
}
