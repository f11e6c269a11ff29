package com.cyreto.compass.znzlibray.bean;

/**
 * One tag of a ZnzTagView: its text, its id and whether it is selected.
 */
public class ZnzTagBean {
    private String keyword;
    private String keywordId;
    private boolean select;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeywordId() {
        return keywordId;
    }

    public void setKeywordId(String keywordId) {
        this.keywordId = keywordId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
