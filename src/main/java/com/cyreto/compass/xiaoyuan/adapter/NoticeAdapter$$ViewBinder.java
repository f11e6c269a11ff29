/*
 * Binds NoticeAdapter's three TextView fields to the views with matching ids in the item view, and
 * unbind sets all three back to null. Each field gets a required lookup followed by a cast, so a
 * missing id or a view of another type stops bind at that field.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class NoticeAdapter$$ViewBinder<T extends NoticeAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvContent = (TextView) finder.castView(view, R.id.tvContent, "field 'tvContent'");
        view = (View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
    }

    /**
     * After unbind the adapter no longer references these views, and bind must run again before
     * convert can use them.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvContent = null;
        target.tvTime = null;
    }
}
