/*
 * Holds a single String, titile, which is read and set through its getter and setter.
 */
package com.cyreto.compass.xiaoyuan.bean;

public class CCBean {
    private String titile;

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }
}
