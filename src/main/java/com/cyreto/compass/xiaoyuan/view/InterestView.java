/*
 * Wraps a full-width ZnzTagView with selection display turned off. Each label string becomes the
 * keyword of a ZnzTagBean before the list is handed to the tag view.
 */
package com.cyreto.compass.xiaoyuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cyreto.compass.znzlibray.bean.ZnzTagBean;
import com.cyreto.compass.znzlibray.views.ZnzTagView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a user's interest labels as wrapping tags (a plain, unselectable ZnzTagView).
 */
public class InterestView extends FrameLayout {
    private final ZnzTagView tagView;

    public InterestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tagView = new ZnzTagView(context);
        tagView.setShowSelect(false);
        addView(tagView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDataList(List<String> labels) {
        List<ZnzTagBean> tags = new ArrayList<>();
        // labels must not be null. An empty list gives no tags, and the labels keep their order.
        for (String label : labels) {
            ZnzTagBean bean = new ZnzTagBean();
            bean.setKeyword(label);
            tags.add(bean);
        }
        tagView.setDataList(tags);
    }
}
