/*
 * Holds one vote entry as six string properties, each with a getter and a setter. Because the
 * class implements Serializable, a whole entry can be written out and read back through Java
 * serialization, for example as a Serializable extra.
 */
package com.cyreto.compass.xiaoyuan.bean;

import java.io.Serializable;

public class VoteBean implements Serializable {
    private String id;
    private String title;
    /**
     * num and ranking are kept as text, not numbers, so any arithmetic or ordering on them has to
     * parse them first; compared as strings, "10" sorts before "9".
     */
    private String num;
    private String ranking;
    private String imgPath;
    private String click;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }
}
