/*
 * Holds one score record as three strings: title, num and createTime. num is text, not a number,
 * so totals or comparisons need parsing by the caller.
 */
package com.cyreto.compass.xiaoyuan.bean;

public class ScoreBean {
    private String title;
    private String num;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
