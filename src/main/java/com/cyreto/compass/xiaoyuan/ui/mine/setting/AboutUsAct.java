/*
 * Shows an about screen: a titled toolbar over a layout whose logo is drawn as a round image from
 * a bundled resource. Views are injected by ButterKnife in onCreate, after the base class's
 * onCreate has run; no data is fetched.
 */
package com.cyreto.compass.xiaoyuan.ui.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class AboutUsAct extends BaseAppActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.ivLogo)
    HttpImageView ivLogo;
    @Bind(R.id.tvVer)
    TextView tvVer;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_about_us, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("联系我们");
    }

    @Override
    protected void initializeView() {
        // The logo comes from a local mipmap resource rather than a remote address, and the image
        // view rounds it.
        ivLogo.loadRoundImage(R.mipmap.app_logo);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, so ids are looked up only once the base class's
        // setup has finished.
        ButterKnife.bind(this);
    }
}
