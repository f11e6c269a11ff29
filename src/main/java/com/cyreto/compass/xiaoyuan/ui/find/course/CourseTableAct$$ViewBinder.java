/*
 * Binds the views of a CourseTableAct's layout into its fields on bind and clears them on unbind.
 * bind looks up each required view by id in the source, casts it to the field's type and stores it
 * on the target. llNavLeft, tvWeek and llNavRight also get a debouncing click listener that
 * forwards to the target's onViewClicked. unbind nulls the same eight fields that bind set.
 */
package com.cyreto.compass.xiaoyuan.ui.find.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhuangfei.timetable.TimetableView;
import com.zhuangfei.timetable.view.WeekView;
import com.cyreto.compass.xiaoyuan.R;

public class CourseTableAct$$ViewBinder<T extends CourseTableAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when no view with that id exists in the source, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.mWeekView, "field 'mWeekView'");
    target.mWeekView = finder.castView(view, R.id.mWeekView, "field 'mWeekView'");
    view = finder.findRequiredView(source, R.id.mTimetableView, "field 'mTimetableView'");
    target.mTimetableView = finder.castView(view, R.id.mTimetableView, "field 'mTimetableView'");
    view = finder.findRequiredView(source, R.id.ivNavLeft, "field 'ivNavLeft'");
    target.ivNavLeft = finder.castView(view, R.id.ivNavLeft, "field 'ivNavLeft'");
    view = finder.findRequiredView(source, R.id.llNavLeft, "field 'llNavLeft' and method 'onViewClicked'");
    target.llNavLeft = finder.castView(view, R.id.llNavLeft, "field 'llNavLeft'");
    // All three clickable views share this forwarding pattern, so onViewClicked must tell them
    // apart by view id; DebouncingOnClickListener drops clicks that come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWeek, "field 'tvWeek' and method 'onViewClicked'");
    target.tvWeek = finder.castView(view, R.id.tvWeek, "field 'tvWeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivNavRight, "field 'ivNavRight'");
    target.ivNavRight = finder.castView(view, R.id.ivNavRight, "field 'ivNavRight'");
    view = finder.findRequiredView(source, R.id.llNavRight, "field 'llNavRight' and method 'onViewClicked'");
    target.llNavRight = finder.castView(view, R.id.llNavRight, "field 'llNavRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.ivArrow, "field 'ivArrow'");
  }

  /**
   * Clears every field set in bind so the target keeps no references to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mWeekView = null;
    target.mTimetableView = null;
    target.ivNavLeft = null;
    target.llNavLeft = null;
    target.tvWeek = null;
    target.ivNavRight = null;
    target.llNavRight = null;
    target.ivArrow = null;
  }
}
