/*
 * Wires the six views of one vote row into the matching fields of a VoteAdapter. `bind` looks each
 * view up by its id in the given source and casts it to the field's type. `unbind` sets the same
 * six fields back to null. `VoteAdapter.convert` reads these fields, so `bind` has to run first.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class VoteAdapter$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.adapter.VoteAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // In ButterKnife, `findRequiredView` throws when the id is absent from the source, and the
        // quoted field name goes into that error message. `castView` then casts the view to the
        // type of the field it is assigned to.
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.tvRanking, "field 'tvRanking'");
        target.tvRanking = finder.castView(view, R.id.tvRanking, "field 'tvRanking'");
        view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit'");
        target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding drops every view reference, so the adapter no longer holds views from a layout
        // that has gone away.
        target.ivImage = null;
        target.tvNum = null;
        target.tvRanking = null;
        target.tvSubmit = null;
        target.tvName = null;
        target.llContainer = null;
    }
}
