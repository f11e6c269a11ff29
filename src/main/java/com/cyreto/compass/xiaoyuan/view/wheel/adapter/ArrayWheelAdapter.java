package com.cyreto.compass.xiaoyuan.view.wheel.adapter;

import android.content.Context;

/**
 * The items of a WheelView, taken from an array and shown by their toString().
 */
public class ArrayWheelAdapter<T> {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public String getItemText(int index) {
        T item = items[index];
        return item == null ? "" : item.toString();
    }
}
