/*
 * Hosts a single MineFrag, built from the inherited from value, inside R.id.container. Its other
 * setup steps are left empty because the fragment does the work.
 */
package com.cyreto.compass.xiaoyuan.ui.mine;

import android.support.v4.app.FragmentManager;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.utils.FragmentUtil;

/****
 * 我的 页面
 */
public class MineAct extends BaseAppActivity{
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_mine};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is added each time initializeView runs, using the support fragment manager.
        FragmentUtil.addFragmentToActivity(fragmentManager, MineFrag.newInstance(from), R.id.container);
    }

    @Override
    protected void loadDataFromServer() {

    }


}
