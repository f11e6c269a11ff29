/*
 * Attaches PeopleHomeAdapter's six view fields to the views with matching ids in source and
 * releases them in unbind. Every field gets a required lookup and a cast to its declared type, so
 * a missing id or a wrong view class stops bind at that field. unbind sets all six back to null.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class PeopleHomeAdapter$$ViewBinder<T extends PeopleHomeAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = (HttpImageView) finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = (View) finder.findRequiredView(source, R.id.card, "field 'card'");
        target.card = (CardView) finder.castView(view, R.id.card, "field 'card'");
        view = (View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
        target.tvDes = (TextView) finder.castView(view, R.id.tvDes, "field 'tvDes'");
        // tvFocus receives the follow and unfollow click listener in PeopleHomeAdapter.convert, so
        // it has to resolve to a TextView here.
        view = (View) finder.findRequiredView(source, R.id.tvFocus, "field 'tvFocus'");
        target.tvFocus = (TextView) finder.castView(view, R.id.tvFocus, "field 'tvFocus'");
        view = (View) finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
        target.ivSex = (ImageView) finder.castView(view, R.id.ivSex, "field 'ivSex'");
    }

    @Override
    public void unbind(T target) {
        target.ivImage = null;
        target.card = null;
        target.tvName = null;
        target.tvDes = null;
        target.tvFocus = null;
        target.ivSex = null;
    }
}
