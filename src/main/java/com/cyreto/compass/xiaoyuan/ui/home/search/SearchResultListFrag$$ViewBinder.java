/*
 * Copies the two annotated views of a search result fragment out of its inflated layout into its
 * fields, and clears them again on unbind.
 */
package com.cyreto.compass.xiaoyuan.ui.home.search;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

public class SearchResultListFrag$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.ui.home.search.SearchResultListFrag> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		// findRequiredView fails with the given field description when the id is absent, so a
		// layout missing either view stops binding here.
		view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
		target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
		view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
		target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
	}

	@Override
	public void unbind(T target) {
		// Nulling both fields lets the destroyed view hierarchy be released while the fragment
		// instance lives on.
		target.commonTabLayout = null;
		target.commonViewPager = null;
	}
}
