/*
 * Shows a post's pictures as swipeable pages. initializeVariate reads the serialized
 * PictureDetailBean from the launching intent. initializeView then builds one PicturePreviewFrag
 * per picture, gives them with matching tab titles to a ViewPageAdapter and links the tab strip to
 * the pager. Views are injected by ButterKnife right after super.onCreate.
 */
package com.cyreto.compass.xiaoyuan.ui.find.community.picture;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.ViewPageAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.MediaBean;
import com.cyreto.compass.xiaoyuan.bean.PictureDetailBean;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PicturePreviewAct extends BaseAppActivity {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.commonTabLayout)
    ZnzTabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;

    // 标题
    private List<String> tabNames = new ArrayList<>();
    /**
     * Kept index-aligned with tabNames; the adapter pairs entry i of each list to form page i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private PictureDetailBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_picture_preview};
    }

    @Override
    protected void initializeVariate() {
        // The bean is set only when the intent carries a "bean" extra; initializeView dereferences
        // it, so callers must supply one.
        if (getIntent().hasExtra("bean")) {
            bean = (PictureDetailBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        for (MediaBean mediaBean : bean.getPictureList()) {
            // A single space gives each tab a blank label, so the strip marks position rather than
            // naming pages.
            tabNames.add(" ");
            fragmentList.add(PicturePreviewFrag.newInstance(mediaBean, bean.getContent()));
        }
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        // Setting the limit to the page count keeps every fragment alive; with 4 pictures the
        // limit is 4, so swiping never recreates a page.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
