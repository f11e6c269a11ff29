/*
 * Connects the five view fields of CommentChildAdapter to views in a reply row. bind finds each id
 * as a required view, failing with the quoted field name if it is absent, and casts it to TextView
 * or LinearLayout. unbind clears all five fields back to null.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class CommentChildAdapter$$ViewBinder<T extends CommentChildAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tvContent, "field 'tvContent'");
    // llContainer is the view CommentChildAdapter attaches its click listener to. Binding it is
    // required before convert runs.
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = (LinearLayout) finder.castView(view, R.id.llContainer, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.llLeft, "field 'llLeft'");
    target.llLeft = (LinearLayout) finder.castView(view, R.id.llLeft, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tvToName, "field 'tvToName'");
    target.tvToName = (TextView) finder.castView(view, R.id.tvToName, "field 'tvToName'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvContent = null;
    target.llContainer = null;
    target.llLeft = null;
    target.tvToName = null;
  }
}
