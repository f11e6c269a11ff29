/*
 * Shows two tabs paged by a ViewPager, with a ZnzTabLayout above it. Both tabs hold a
 * QuestionListFrag for the same category, each given a different sort label. initializeView fills
 * tabNames and fragmentList in matching order, hands both to ViewPageAdapter and links the tab
 * layout to the pager. The activity loads no data itself.
 */
package com.cyreto.compass.xiaoyuan.ui.find.ziyue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.ViewPageAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.ui.home.qusetion.QuestionListFrag;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ZiYueListTabAct extends BaseAppActivity {


    @Bind(R.id.commonTabLayout)
    ZnzTabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_ziyue_list, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("子曰");
    }

    @Override
    protected void initializeView() {
        // Labels and fragments are added in the same order and passed together to ViewPageAdapter;
        // keep both lists in step when adding a tab.
        tabNames.add("时间");
        tabNames.add("热度");

        fragmentList.add(QuestionListFrag.newInstance("子曰", new String[]{"时间"}));
        fragmentList.add(QuestionListFrag.newInstance("子曰", new String[]{"热度"}));
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(),tabNames,fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        // An offscreen limit equal to the fragment count (2 here) keeps both pages alive while
        // switching tabs instead of destroying the hidden one.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    protected void loadDataFromServer() {

    }

    /**
     * These are declared after the methods but initialized at construction, so both lists exist
     * before initializeView runs.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
}
