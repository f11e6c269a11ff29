package com.cyreto.compass.xiaoyuan.base;

/**
 * Base of the fragments with a collapsing header (CoordinatorLayout, AppBarLayout and Toolbar in
 * their own layout), which draw their own navigation.
 */
public abstract class BaseCoordinatorFrag extends BaseAppFragment {

    @Override
    protected void initializeNavigation() {
    }
}
