/*
 * Connects NoteMediaAdapter's three view fields to views in an item view and later releases them.
 * bind looks up each id in source as a required view, casts it to the field's declared type and
 * assigns it. unbind sets the same three fields to null so the adapter stops holding those views.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class NoteMediaAdapter$$ViewBinder<T extends NoteMediaAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView gets the field name so a missing id is reported under that name, and
        // castView fails if the found view is not an HttpImageView.
        view = (View) finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = (HttpImageView) finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = (View) finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete'");
        target.ivDelete = (ImageView) finder.castView(view, R.id.ivDelete, "field 'ivDelete'");
        view = (View) finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay'");
        target.ivPlay = (ImageView) finder.castView(view, R.id.ivPlay, "field 'ivPlay'");
    }

    @Override
    public void unbind(T target) {
        target.ivImage = null;
        target.ivDelete = null;
        target.ivPlay = null;
    }
}
