/*
 * Does for fragments what the base activity does for screens. onAttach stores the host activity
 * and a DataManager. onCreateView inflates the first layout entry without attaching it and binds
 * the views. onViewCreated then runs the five hooks, so they see bound views. The toolbar helpers
 * look the toolbar up in the fragment's view on each call, so they work only after onCreateView.
 */
package com.cyreto.compass.znzlibray.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyreto.compass.znzlibray.R;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

/**
 * Base fragment. onCreateView inflates getLayoutResource()[0] and binds the views; once the view
 * is created it runs initializeAppBusiness, initializeVariate, initializeNavigation,
 * initializeView and loadDataFromServer in that order.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity activity;
    protected Context context;
    protected DataManager mDataManager;
    protected String from;

    protected abstract int[] getLayoutResource();

    protected abstract void initializeVariate();

    protected abstract void initializeNavigation();

    protected abstract void initializeView();

    protected abstract void loadDataFromServer();

    /** Creates what the fragment needs to talk to the server. */
    protected void initializeAppBusiness() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set here, so activity, context and mDataManager are ready before any view or hook code
        // runs.
        this.activity = getActivity();
        this.context = context;
        mDataManager = DataManager.getInstance(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first entry is used and no toolbar mode is read; passing false leaves attaching
        // the view to the fragment manager.
        View view = inflater.inflate(getLayoutResource()[0], container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeAppBusiness();
        initializeVariate();
        initializeNavigation();
        initializeView();
        loadDataFromServer();
    }

    protected void setTitleName(String title) {
        ZnzToolBar toolBar = getView().findViewById(R.id.znzToolBar);
        // A layout without R.id.znzToolBar makes this do nothing.
        if (toolBar != null) {
            toolBar.setTitle(title);
        }
    }

    /** Hides the back control of the fragment's toolbar. */
    protected void setNavLeftGone() {
        ZnzToolBar toolBar = getView().findViewById(R.id.znzToolBar);
        if (toolBar != null) {
            toolBar.setNavLeftGone();
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T bindViewById(View parent, int id) {
        // The cast is unchecked: the caller's declared type must match the view's class.
        return (T) parent.findViewById(id);
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        // Starts the new screen from the host activity stored in onAttach.
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void finish() {
        // Closes the whole host activity, not just this fragment.
        activity.finish();
    }

    protected void showNoData() {
        mDataManager.showToast("暂无数据");
    }
}
