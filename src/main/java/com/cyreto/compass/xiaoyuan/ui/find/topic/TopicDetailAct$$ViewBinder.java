/*
 * Connects TopicDetailAct's two bound views to the inflated layout and sends clicks on the option
 * row to the activity. bind looks up each id as a required view, casts it into the target's field
 * and attaches a click listener to llOption; unbind clears both fields.
 */
package com.cyreto.compass.xiaoyuan.ui.find.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;

public class TopicDetailAct$$ViewBinder<T extends TopicDetailAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivJia, "field 'ivJia'");
        target.ivJia = finder.castView(view, R.id.ivJia, "field 'ivJia'");
        view = finder.findRequiredView(source, R.id.llOption, "field 'llOption' and method 'onViewClicked'");
        target.llOption = finder.castView(view, R.id.llOption, "field 'llOption'");
        // The view found for llOption also gets this debouncing listener, so taps arriving in
        // quick succession reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivJia = null;
        target.llOption = null;
    }
}
