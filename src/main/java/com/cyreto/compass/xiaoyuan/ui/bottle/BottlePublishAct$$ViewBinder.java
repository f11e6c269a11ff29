/*
 * Connects BottlePublishAct to its layout. bind looks up each required view in source by resource
 * id, casts it to the type of the matching target field and stores it there. The llTag row and the
 * three tvChu buttons also get a click listener that forwards to target.onViewClicked, so one
 * handler serves all four. unbind sets all fourteen fields back to null but leaves the listeners
 * on the views.
 */
package com.cyreto.compass.xiaoyuan.ui.bottle;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.uploadimage.UploadImageLayout;

/**
 * The type bound on T lets bind and unbind assign the package-private fields of BottlePublishAct,
 * or of a subclass, directly.
 */
public class BottlePublishAct$$ViewBinder<T extends BottlePublishAct> implements ButterKnife.ViewBinder<T> { @Override
public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures the final target, not this
    // variable, so later reassignments do not redirect earlier listeners.
    View view;
    // findRequiredView fails at once if the id is absent from source, and the quoted text names
    // the field in that error. castView likewise names it if the view has a different type.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = (ZnzToolBar) finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so no cast is needed.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = (ZnzRemind) finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tvTag, "field 'tvTag'");
    target.tvTag = (TextView) finder.castView(view, R.id.tvTag, "field 'tvTag'");
    // The description also mentions onViewClicked, because this view is both stored and given a
    // click listener below.
    view = finder.findRequiredView(source, R.id.llTag, "field 'llTag' and method 'onViewClicked'");
    target.llTag = (LinearLayout) finder.castView(view, R.id.llTag, "field 'llTag'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens one action sheet
    // or sends one question request.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
            View p0
        ) {
            // The clicked view is passed on so that onViewClicked can switch on its id.
            target.onViewClicked(p0);
        }
    });
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = (EditText) finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.uploadImageLayout, "field 'uploadImageLayout'");
    target.uploadImageLayout = (UploadImageLayout) finder.castView(view, R.id.uploadImageLayout, "field 'uploadImageLayout'");
    view = finder.findRequiredView(source, R.id.etQues1, "field 'etQues1'");
    target.etQues1 = (EditText) finder.castView(view, R.id.etQues1, "field 'etQues1'");
    view = finder.findRequiredView(source, R.id.tvChu1, "field 'tvChu1' and method 'onViewClicked'");
    target.tvChu1 = (TextView) finder.castView(view, R.id.tvChu1, "field 'tvChu1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
            View p0
        ) {
            target.onViewClicked(p0);
        }
    });
    view = finder.findRequiredView(source, R.id.etQues2, "field 'etQues2'");
    target.etQues2 = (EditText) finder.castView(view, R.id.etQues2, "field 'etQues2'");
    view = finder.findRequiredView(source, R.id.tvChu2, "field 'tvChu2' and method 'onViewClicked'");
    target.tvChu2 = (TextView) finder.castView(view, R.id.tvChu2, "field 'tvChu2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
            View p0
        ) {
            target.onViewClicked(p0);
        }
    });
    view = finder.findRequiredView(source, R.id.etQues3, "field 'etQues3'");
    target.etQues3 = (EditText) finder.castView(view, R.id.etQues3, "field 'etQues3'");
    view = finder.findRequiredView(source, R.id.tvChu3, "field 'tvChu3' and method 'onViewClicked'");
    target.tvChu3 = (TextView) finder.castView(view, R.id.tvChu3, "field 'tvChu3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
            View p0
        ) {
            target.onViewClicked(p0);
        }
    });
}

    @Override
    public void unbind(T target) {
        // Clearing the fields keeps the activity from holding the view tree after unbind; reading
        // any of them afterwards gives null.
        target.znzToolBar = null;
        target.lineNav = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.tvTag = null;
        target.llTag = null;
        target.etContent = null;
        target.uploadImageLayout = null;
        target.etQues1 = null;
        target.tvChu1 = null;
        target.etQues2 = null;
        target.tvChu2 = null;
        target.etQues3 = null;
        target.tvChu3 = null;
    }
}
