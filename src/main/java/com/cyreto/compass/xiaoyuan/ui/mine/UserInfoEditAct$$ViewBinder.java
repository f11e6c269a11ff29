/*
 * Binds the edit-profile activity's view fields by finding each required view by resource id in
 * the given source and casting it to the field's type. It also wires the header row's click to the
 * activity's onViewClicked handler. bind must run before any of these fields is used. unbind
 * clears the same ten fields afterwards, so the activity stops holding references to the views.
 */
package com.cyreto.compass.xiaoyuan.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

public class UserInfoEditAct$$ViewBinder<T extends UserInfoEditAct> implements ButterKnife.ViewBinder<T> {

    /**
     * ButterKnife's findRequiredView raises an error naming the field when the id is absent from
     * the source, and castView does the same when the view's type does not match the field. A
     * layout that lacks any of these ids therefore fails here rather than later with a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
        target.znzToolBar = (ZnzToolBar) finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
        view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        // lineNav is declared as a plain View, so it is assigned directly without a cast.
        target.lineNav = view;
        view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
        target.znzRemind = (ZnzRemind) finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
        view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        view = finder.findRequiredView(source, R.id.ivHeader, "field 'ivHeader'");
        target.ivHeader = (HttpImageView) finder.castView(view, R.id.ivHeader, "field 'ivHeader'");
        view = finder.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'");
        target.ivArrow = (ImageView) finder.castView(view, R.id.ivArrow, "field 'ivArrow'");
        view = finder.findRequiredView(source, R.id.llHeader, "field 'llHeader' and method 'onViewClicked'");
        target.llHeader = (LinearLayout) finder.castView(view, R.id.llHeader, "field 'llHeader'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap
        // reaches onViewClicked once. That method also applies its own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
        target.commonRowGroup = (ZnzRowGroupView) finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
        view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
        target.etName = (EditText) finder.castView(view, R.id.etName, "field 'etName'");
        view = finder.findRequiredView(source, R.id.etMotto, "field 'etMotto'");
        target.etMotto = (EditText) finder.castView(view, R.id.etMotto, "field 'etMotto'");
    }

    /**
     * Nulls exactly the set of fields that bind filled. The header's click listener is not removed
     * here; it stays attached to the view itself.
     */
    @Override
    public void unbind(T target) {
        target.znzToolBar = null;
        target.lineNav = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.ivHeader = null;
        target.ivArrow = null;
        target.llHeader = null;
        target.commonRowGroup = null;
        target.etName = null;
        target.etMotto = null;
    }
}
