/*
 * Binds HomeListFrag's tvRecommend field to the view with that id: bind finds the required view in
 * source and casts it into the target's field, and unbind sets that field back to null.
 */
package com.cyreto.compass.xiaoyuan.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class HomeListFrag$$ViewBinder<T extends HomeListFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvRecommend, "field 'tvRecommend'");
    target.tvRecommend = finder.castView(view, R.id.tvRecommend, "field 'tvRecommend'");
  }

  @Override
  public void unbind(T target) {
    target.tvRecommend = null;
  }
}
