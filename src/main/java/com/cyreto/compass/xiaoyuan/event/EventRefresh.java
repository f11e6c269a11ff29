/*
 * Carries an integer flag, stored in the base event's type field, and at most one payload: a
 * string, a string array or a bean of type T, depending on which constructor was used. Any payload
 * field that was not set stays null.
 */
package com.cyreto.compass.xiaoyuan.event;

import com.cyreto.compass.znzlibray.eventbus.BaseEvent;

/**
 * Refresh event: a flag with an optional string, strings or bean.
 */
public class EventRefresh<T> extends BaseEvent {
    private String value;
    private String[] values;
    private T bean;

    public EventRefresh(int flag) {
        super(flag);
    }

    public EventRefresh(int flag, String value) {
        this(flag);
        this.value = value;
    }

    public EventRefresh(int flag, String[] values) {
        this(flag);
        this.values = values;
    }

    public EventRefresh(int flag, T bean) {
        this(flag);
        this.bean = bean;
    }

    /**
     * Returns the inherited type field that the constructor passed flag into.
     */
    public int getFlag() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String[] getValues() {
        return values;
    }

    public T getBean() {
        return bean;
    }
}
