/*
 * Looks up the three required views tvNo, tvTitle and tvContent in the source by id and assigns
 * each, cast to its field type, onto the BoAnswerAdapter target. A missing view makes bind fail.
 * Unbind nulls all three fields, releasing the views.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class BoAnswerAdapter$$ViewBinder<T extends BoAnswerAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvNo, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tvNo, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
  }

  /**
   * Unbind clears exactly the three fields that bind assigns.
   */
  @Override
  public void unbind(T target) {
    target.tvNo = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
