/*
 * Connects the views of a QuestionTabFrag to its fields and click handler, and clears those fields
 * again. In bind, each view is looked up by id in the source, cast to its field's type and stored
 * on the target. The ivAdd, ivChat and ivQuestion views all forward their clicks to
 * target.onViewClicked. unbind sets each of the six fields back to null.
 */
package com.cyreto.compass.xiaoyuan.ui.home.qusetion;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

public class QuestionTabFrag$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.ui.home.qusetion.QuestionTabFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout has no view with
    // this id, so frag_question_tab must contain every id bound here.
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
    view = finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = finder.castView(view, R.id.ivAdd, "field 'ivAdd'");
    // DebouncingOnClickListener drops a second click that arrives before the first has finished
    // being handled. This keeps a double tap from opening two popups.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivChat, "field 'ivChat' and method 'onViewClicked'");
    target.ivChat = finder.castView(view, R.id.ivChat, "field 'ivChat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivQuestion, "field 'ivQuestion' and method 'onViewClicked'");
    target.ivQuestion = finder.castView(view, R.id.ivQuestion, "field 'ivQuestion'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llOption, "field 'llOption'");
    target.llOption = finder.castView(view, R.id.llOption, "field 'llOption'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the fragment from holding the old view tree after its view is
    // destroyed.
    target.commonTabLayout = null;
    target.commonViewPager = null;
    target.ivAdd = null;
    target.ivChat = null;
    target.ivQuestion = null;
    target.llOption = null;
  }
}
