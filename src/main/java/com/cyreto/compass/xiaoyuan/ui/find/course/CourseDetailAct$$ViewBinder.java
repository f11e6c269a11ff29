/*
 * Binds the five text fields of CourseDetailAct to their views and sends clicks on tvDelete to
 * onViewClicked, which asks for confirmation before deleting the course. Unbind clears only the
 * five fields.
 */
package com.cyreto.compass.xiaoyuan.ui.find.course;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;

public class CourseDetailAct$$ViewBinder<T extends CourseDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so a layout missing any of these ids makes binding fail
    // immediately.
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvRoom, "field 'tvRoom'");
    target.tvRoom = finder.castView(view, R.id.tvRoom, "field 'tvRoom'");
    view = finder.findRequiredView(source, R.id.tvWeek, "field 'tvWeek'");
    target.tvWeek = finder.castView(view, R.id.tvWeek, "field 'tvWeek'");
    view = finder.findRequiredView(source, R.id.tvLesson, "field 'tvLesson'");
    target.tvLesson = finder.castView(view, R.id.tvLesson, "field 'tvLesson'");
    view = finder.findRequiredView(source, R.id.tvTeacher, "field 'tvTeacher'");
    target.tvTeacher = finder.castView(view, R.id.tvTeacher, "field 'tvTeacher'");
    view = finder.findRequiredView(source, R.id.tvDelete, "method 'onViewClicked'");
    // DebouncingOnClickListener drops repeat taps that come in quick succession, so a double tap
    // opens a single confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvRoom = null;
    target.tvWeek = null;
    target.tvLesson = null;
    target.tvTeacher = null;
  }
}
