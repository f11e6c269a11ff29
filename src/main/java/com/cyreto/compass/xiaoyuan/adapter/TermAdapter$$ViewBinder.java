/*
 * Attaches the five term-row views of a TermAdapter. bind finds each required id in the source
 * view, casts it to the declared field type and stores it on the target, failing with the quoted
 * field name if the layout lacks it. unbind drops every reference to null, so the fields must be
 * bound again before convert touches them.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class TermAdapter$$ViewBinder<T extends TermAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llName, "field 'llName'");
    target.llName = finder.castView(view, R.id.llName, "field 'llName'");
    view = finder.findRequiredView(source, R.id.tvYear, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tvYear, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.tvTerm, "field 'tvTerm'");
    target.tvTerm = finder.castView(view, R.id.tvTerm, "field 'tvTerm'");
    view = finder.findRequiredView(source, R.id.tvIsCurrent, "field 'tvIsCurrent'");
    target.tvIsCurrent = finder.castView(view, R.id.tvIsCurrent, "field 'tvIsCurrent'");
    view = finder.findRequiredView(source, R.id.ivCheck, "field 'ivCheck'");
    target.ivCheck = finder.castView(view, R.id.ivCheck, "field 'ivCheck'");
  }

  @Override
  public void unbind(T target) {
    target.llName = null;
    target.tvYear = null;
    target.tvTerm = null;
    target.tvIsCurrent = null;
    target.ivCheck = null;
  }
}
