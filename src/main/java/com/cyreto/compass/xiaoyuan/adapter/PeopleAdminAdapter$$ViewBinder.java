/*
 * Attaches PeopleAdminAdapter's six view fields to the views with matching ids in source and
 * detaches them again. Each field gets a required lookup followed by a cast to its declared type,
 * which can be HttpImageView, CardView, TextView, ImageView or the app's LeanTextView. If an id is
 * missing or a view has a different type, bind stops at that field and any earlier fields stay
 * assigned. unbind nulls every one of the six fields.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.view.LeanTextView;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class PeopleAdminAdapter$$ViewBinder<T extends PeopleAdminAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = (HttpImageView) finder.castView(view, R.id.ivImage, "field 'ivImage'");
        // card is the view that PeopleAdminAdapter gives its click listener, so this lookup has to
        // succeed for the row to open the user's detail page.
        view = (View) finder.findRequiredView(source, R.id.card, "field 'card'");
        target.card = (CardView) finder.castView(view, R.id.card, "field 'card'");
        view = (View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.ivLevel, "field 'ivLevel'");
        target.ivLevel = (ImageView) finder.castView(view, R.id.ivLevel, "field 'ivLevel'");
        // tvLevel is cast to LeanTextView, so the layout's element with this id must be that class
        // or a subclass of it, or the cast fails.
        view = (View) finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
        target.tvLevel = (LeanTextView) finder.castView(view, R.id.tvLevel, "field 'tvLevel'");
        view = (View) finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
        target.ivSex = (ImageView) finder.castView(view, R.id.ivSex, "field 'ivSex'");
    }

    @Override
    public void unbind(T target) {
        target.ivImage = null;
        target.card = null;
        target.tvName = null;
        target.ivLevel = null;
        target.tvLevel = null;
        target.ivSex = null;
    }
}
