/*
 * Shows the discovery tab: a toolbar with a search button above a fixed list of eight tappable
 * rows, each opening its own feature screen. BaseAppFragment calls the hook methods below. The
 * five view fields are filled by FindFrag2$$ViewBinder and must be bound before
 * initializeNavigation or initializeView use them. Nothing is fetched from a server. Every row is
 * built locally and handed to the row group in a single call.
 */
package com.cyreto.compass.xiaoyuan.ui.find;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppFragment;
import com.cyreto.compass.xiaoyuan.ui.bottle.BottleHomeAct;
import com.cyreto.compass.xiaoyuan.ui.find.circle.CommunityHomeAct;
import com.cyreto.compass.xiaoyuan.ui.find.course.CourseTableAct;
import com.cyreto.compass.xiaoyuan.ui.find.note.NoteListAct;
import com.cyreto.compass.xiaoyuan.ui.find.topic.TopicDetailAct;
import com.cyreto.compass.xiaoyuan.ui.find.wall.WallListAct;
import com.cyreto.compass.xiaoyuan.ui.find.ziyue.ZiYueListTabAct;
import com.cyreto.compass.xiaoyuan.ui.home.search.SearchCommonAct;
import com.cyreto.compass.xiaoyuan.ui.user.rankingList.RankingListTabAct;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;

/**
 * 发现
 */
public class FindFrag2 extends BaseAppFragment {

    /**
     * These fields must stay package-visible rather than private, because FindFrag2$$ViewBinder,
     * in the same package, assigns them directly.
     */
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;

    /**
     * Holds the row descriptions in display order. initializeView fills it and passes the whole
     * list to commonRowGroup.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        // The layout given here must contain all five ids that the binder requires, or binding
        // fails when the fragment's view is created.
        return new int[]{R.layout.common_row_view, 1};
    }

    /**
     * No state needs preparing, because the only field beyond the bound views is initialized where
     * it is declared.
     */
    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        // Sets the tab's title and hides the left navigation item, leaving the search icon as the
        // only toolbar action.
        setTitleName("发现");
        setNavLeftGone();
        znzToolBar.setNavRightImg(R.mipmap.sousuo);
        // Tapping the right-hand search icon opens the shared search screen without passing any
        // arguments.
        znzToolBar.setOnNavRightClickListener(v -> gotoActivity(SearchCommonAct.class));
    }

    /**
     * Rows appear in the order they are added. All rows share the 65 dp height, the arrow and the
     * title color. Only the title, icon, target screen and the long-line flag differ.
     */
    @Override
    protected void initializeView() {
        //漂流船
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("漂流船")
                .withEnableArraw(true)
                .withRowHeight(DipUtil.dip2px(65))
                .withIconResId(R.mipmap.findpiaoliuchuan)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> gotoActivity(BottleHomeAct.class))
                .build());
        //校友之家
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("校友之家")
                .withEnableArraw(true)
                .withRowHeight(DipUtil.dip2px(65))
                .withIconResId(R.mipmap.find1xy)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> gotoActivity(TopicDetailAct.class))
                .build());
        //圈子
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("圈子")
                .withEnableArraw(true)
                .withRowHeight(DipUtil.dip2px(65))
                .withIconResId(R.mipmap.find2qz)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> gotoActivity(CommunityHomeAct.class))
                .build());
        //子曰
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("子曰")
                .withEnableArraw(true)
                .withRowHeight(DipUtil.dip2px(65))
                .withIconResId(R.mipmap.find3zy)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> gotoActivity(ZiYueListTabAct.class))
                .build());
        //心灵树洞
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("心灵树洞")
                .withEnableArraw(true)
                .withRowHeight(DipUtil.dip2px(65))
                .withIconResId(R.mipmap.find4tz)
                .withEnableLongLine(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> gotoActivity(WallListAct.class))
                .build());
        //课程表
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("课程表")
                .withEnableArraw(true)
                .withRowHeight(DipUtil.dip2px(65))
                .withIconResId(R.mipmap.find5kc)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> gotoActivity(CourseTableAct.class))
                .build());
        //我的笔记
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("我的笔记")
                .withEnableArraw(true)
                .withRowHeight(DipUtil.dip2px(65))
                .withIconResId(R.mipmap.find6bj)
                .withEnableLongLine(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> gotoActivity(NoteListAct.class))
                .build());
        //棒棒糖排行
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("棒棒糖排行")
                .withEnableArraw(true)
                .withRowHeight(DipUtil.dip2px(65))
                .withIconResId(R.mipmap.find7bbt)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> gotoActivity(RankingListTabAct.class))
                .build());

        // The group receives the full list only after all eight rows are added, so it renders them
        // in insertion order. 心灵树洞 (fifth) and 我的笔记 (seventh) are the only rows with the long-line
        // flag set. Each row's 65 dp height is converted to pixels through DipUtil, so the rows
        // keep the same physical size across screen densities.
        commonRowGroup.notifyDataChanged(rowDescriptionList);
    }

    /**
     * Left empty because the screen shows only the static rows built in initializeView. No request
     * is made and no view is updated here.
     */
    @Override
    protected void loadDataFromServer() {

    }
}
