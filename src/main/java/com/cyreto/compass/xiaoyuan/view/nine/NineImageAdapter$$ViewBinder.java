/*
 * ButterKnife binder for NineImageAdapter. bind looks up ivImage and ivPlay by id in the source
 * and assigns them to the target's fields, and fails if either view is missing. unbind clears both
 * fields again.
 */
package com.cyreto.compass.xiaoyuan.view.nine;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class NineImageAdapter$$ViewBinder<T extends NineImageAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay'");
        target.ivPlay = finder.castView(view, R.id.ivPlay, "field 'ivPlay'");
    }

    @Override
    public void unbind(T target) {
        target.ivImage = null;
        target.ivPlay = null;
    }
}
