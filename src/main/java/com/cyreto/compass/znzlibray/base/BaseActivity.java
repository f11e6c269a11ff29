/*
 * Gives each screen the same start-up order and a few shared helpers. onCreate registers the
 * activity with ActivityStackManager, sets the content from the first entry of getLayoutResource,
 * binds the views and finds the toolbar when mode 1 asks for it. It then reads the extras and
 * calls the five hooks. onDestroy hides the progress dialog and unregisters the activity. showPd
 * and hidePd both post their work to the UI thread, and they share one dialog that is created on
 * first use.
 */
package com.cyreto.compass.znzlibray.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.znzlibray.R;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.utils.ActivityStackManager;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

/**
 * Base screen. getLayoutResource() gives {layout} or {layout, mode}; mode 1 is a screen with the
 * common ZnzToolBar. onCreate sets the layout, binds the views, reads the extras "from" and "id",
 * then runs initializeAppBusiness, initializeVariate, initializeNavigation, initializeView and
 * loadDataFromServer in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity activity;
    protected Context context;
    /**
     * Set before any hook runs, so every hook can use it.
     */
    protected DataManager mDataManager;
    protected ZnzToolBar znzToolBar;
    protected String from;
    protected String id;
    protected String id_2;
    /**
     * Holds the simple name of the concrete subclass, since getClass runs on the real instance.
     */
    protected String TAG = getClass().getSimpleName();
    private ProgressDialog progressDialog;
    private boolean swipeBackEnable = true;

    protected abstract int[] getLayoutResource();

    protected abstract void initializeVariate();

    protected abstract void initializeNavigation();

    protected abstract void initializeView();

    protected abstract void loadDataFromServer();

    /** Creates what the screen needs to talk to the server. */
    protected void initializeAppBusiness() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        mDataManager = DataManager.getInstance(this);
        ActivityStackManager.getInstance().addActivity(this);
        int[] layout = getLayoutResource();
        // The content must be set before ButterKnife binds, because binding looks the views up in
        // it; the array needs at least one entry.
        setContentView(layout[0]);
        ButterKnife.bind(this);
        if (layout.length > 1 && layout[1] == 1) {
            // Without mode 1, znzToolBar stays null and setTitleName does nothing.
            znzToolBar = (ZnzToolBar) findViewById(R.id.znzToolBar);
        }
        from = getIntent().getStringExtra("from");
        id = getIntent().getStringExtra("id");
        // id_2 starts as a copy of the "id" extra; both are null when the intent does not carry
        // it.
        id_2 = id;
        initializeAppBusiness();
        initializeVariate();
        initializeNavigation();
        initializeView();
        loadDataFromServer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving its window.
        hidePd();
        ActivityStackManager.getInstance().removeActivity(this);
    }

    protected void setTitleName(String title) {
        if (znzToolBar != null) {
            znzToolBar.setTitle(title);
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T bindViewById(int id) {
        // The cast is unchecked: asking for the wrong view type fails with a ClassCastException
        // where the result is assigned.
        return (T) findViewById(id);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T bindViewById(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Shows the progress dialog; callable from any thread. */
    public void showPd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // No dialog is shown on a screen that is finishing.
                if (isFinishing()) {
                    return;
                }
                // Built once and then reused, so repeated calls show the same dialog instead of
                // stacking new ones.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(BaseActivity.this);
                    progressDialog.setMessage("请稍候...");
                    progressDialog.setCancelable(false);
                }
                progressDialog.show();
            }
        });
    }

    public void hidePd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /** Loading state of a page that is still empty. */
    protected void showLoding() {
        showPd();
    }

    protected void hideLoding() {
        hidePd();
    }

    protected void showNoData() {
        mDataManager.showToast("暂无数据");
    }

    /** Whether the screen may be closed by swiping back. */
    protected void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }
}
