/*
 * Home screen that hosts three HomeListFrag feeds in main_container and switches between them with
 * a radio group, plus a search entry. initializeView reuses or adds the first feed under a tag and
 * records it as fragmentUtil's current content. onViewClicked creates the second and third feeds
 * on first selection and hands each to fragmentUtil.switchContent together with the child fragment
 * manager. The fragmentUtil and fragmentManager fields that onViewClicked uses are assigned only
 * in initializeView, so clicks must come after it.
 */
package com.cyreto.compass.xiaoyuan.ui.home;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppFragment;
import com.cyreto.compass.xiaoyuan.ui.home.search.SearchCommonAct;
import com.cyreto.compass.znzlibray.utils.FragmentUtil;

public class HomeFrag extends BaseAppFragment {

    private FragmentUtil fragmentUtil;
    private FragmentManager fragmentManager;
    /**
     * Each feed is created lazily and then kept for reuse; only the first is registered under a
     * tag.
     */
    private HomeListFrag homeFrag1, homeFrag2, homeFrag3;
    /**
     * This tag lets initializeView find the first feed again once the child fragment manager has
     * restored it, such as after a configuration change, instead of adding a second copy.
     */
    private static final String TAG_HOME_FRAG1 = "homeFrag1";

    @Bind(R.id.radioButton1)
    RadioButton radioButton1;
    @Bind(R.id.radioButton2)
    RadioButton radioButton2;
    @Bind(R.id.radioButton3)
    RadioButton radioButton3;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.main_container)
    LinearLayout mainContainer;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_home};
    }


    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        fragmentUtil = new FragmentUtil();
        // The child manager ties the feeds to this fragment's lifecycle rather than to the
        // activity's.
        fragmentManager = getChildFragmentManager();

        // Looks up by tag before creating, so a feed that the child manager already holds is
        // reused.
        if (homeFrag1 == null) {
            homeFrag1 = (HomeListFrag) fragmentManager.findFragmentByTag(TAG_HOME_FRAG1);
        }
        if (homeFrag1 == null) {
            homeFrag1 = HomeListFrag.newInstance("推荐");
            fragmentManager.beginTransaction().add(R.id.main_container, homeFrag1, TAG_HOME_FRAG1).commit();
        }
        // Records the first feed as fragmentUtil's current content before any tab click switches
        // away from it.
        fragmentUtil.mContent=homeFrag1;
    }

    @Override
    protected void loadDataFromServer() {

    }

    @OnClick({R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.llSearch})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.radioButton1:
                if (homeFrag1 == null) {
                    homeFrag1 = HomeListFrag.newInstance("推荐");
                }
                fragmentUtil.switchContent(homeFrag1,R.id.main_container,fragmentManager);
                break;
            case R.id.radioButton2:

                // The second and third feeds are built on their first selection and reused after
                // that.
                if (homeFrag2 == null) {
                    homeFrag2 = HomeListFrag.newInstance("已关注");
                }
                fragmentUtil.switchContent(homeFrag2,R.id.main_container,fragmentManager);
                break;
            case R.id.radioButton3:

                if (homeFrag3 == null) {
                    homeFrag3 = HomeListFrag.newInstance("朋友");
                }
                fragmentUtil.switchContent(homeFrag3,R.id.main_container,fragmentManager);
                break;
            case R.id.llSearch:

                // Search opens a separate activity and leaves the feed on screen unchanged.
                gotoActivity(SearchCommonAct.class);

                break;
        }
    }
}
