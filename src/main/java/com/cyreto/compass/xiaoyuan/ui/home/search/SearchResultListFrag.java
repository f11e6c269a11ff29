/*
 * Shows search results for one keyword as six swipeable pages under a tab strip. newInstance
 * stores the keyword and type in the arguments, and initializeVariate reads them back.
 * initializeView then builds one result fragment per tab, each given the same keyword, and
 * connects the pager to the tab layout. initializeView therefore relies on keyword already having
 * been read. Views are bound in onCreateView and released in onDestroyView.
 */
package com.cyreto.compass.xiaoyuan.ui.home.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.ViewPageAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppFragment;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchResultListFrag extends BaseAppFragment {
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    @Bind(R.id.commonTabLayout)
    ZnzTabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;

    private String keyword;
    private String type;


    /**
     * The values go through a Bundle so they are still available when the system recreates the
     * fragment.
     */
    public static SearchResultListFrag newInstance(String keyword, String type) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putString("type", type);
        SearchResultListFrag fragment = new SearchResultListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_search_result};
    }

    @Override
    protected void initializeVariate() {
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
            type = getArguments().getString("type");
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        // Titles and fragments are matched by list position, so tab i shows fragmentList entry i.
        // A new tab needs an entry in both lists at the same index.
        tabNames.add("校友之家");
        tabNames.add("动态");
        tabNames.add("子曰");
        tabNames.add("圈子");
        tabNames.add("用户");
        tabNames.add("学校");
        // Each child gets the keyword wrapped in a one-element array. The keyword is null if no
        // arguments were set.
        fragmentList.add(StateSearchListFrag.newInstance("话题", new String[]{keyword}));
        fragmentList.add(StateSearchListFrag.newInstance("动态", new String[]{keyword}));
        fragmentList.add(QuestionSearchListFrag.newInstance("子曰", new String[]{keyword}));
        fragmentList.add(CircleSearchListFrag.newInstance("圈子", new String[]{keyword}));
        fragmentList.add(UserSearchListFrag.newInstance("用户", new String[]{keyword}));
        fragmentList.add(SchoolSearchListFrag.newInstance("学校", new String[]{keyword}));
        commonViewPager.setAdapter(new ViewPageAdapter(getChildFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        // An offscreen limit equal to the page count, six here, keeps every created result page
        // alive, so switching tabs does not rebuild a page or drop its loaded results.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the root view that the base class returned, because the annotated fields
        // are looked up inside it.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
