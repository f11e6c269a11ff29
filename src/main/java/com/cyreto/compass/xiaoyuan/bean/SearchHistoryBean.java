/*
 * ORMLite row for the search_history table, holding a name and a type. Default @DatabaseField
 * settings name the columns after the fields, and ORMLite builds instances through the implicit
 * no-argument constructor.
 */
package com.cyreto.compass.xiaoyuan.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "search_history")
public class SearchHistoryBean {
    @DatabaseField
    private String name;
    @DatabaseField
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
