/*
 * Finds the required views tvTitle, etContent and tvContent in the source by id and casts each
 * into the same-named field of the BoQuestionAdapter target. Binding fails if any of the three is
 * absent. Unbind resets all three fields to null.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class BoQuestionAdapter$$ViewBinder<T extends BoQuestionAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.etContent = null;
    target.tvContent = null;
  }
}
