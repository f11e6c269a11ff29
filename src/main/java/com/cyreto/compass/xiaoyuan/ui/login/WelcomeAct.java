package com.cyreto.compass.xiaoyuan.ui.login;

import butterknife.OnClick;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.ui.TabHomeActivity;

/**
 * Shown on the first run only; goes on to home when logged in, else to login.
 */
public class WelcomeAct extends BaseAppActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_welcome};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setSwipeBackEnable(false);
    }

    @Override
    protected void initializeView() {
    }

    @Override
    protected void loadDataFromServer() {
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        gotoActivity(mDataManager.isLogin() ? TabHomeActivity.class : LoginAct.class);
        finish();
    }
}
