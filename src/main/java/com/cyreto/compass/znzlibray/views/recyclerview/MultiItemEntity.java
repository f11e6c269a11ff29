package com.cyreto.compass.znzlibray.views.recyclerview;

/**
 * A row of a {@link BaseMultiItemQuickAdapter}; the type picks the row layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
