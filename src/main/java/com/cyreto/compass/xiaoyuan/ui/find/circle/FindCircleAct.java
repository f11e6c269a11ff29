/*
 * Shows circles to discover, filtered by a category list in rvLeft and by four tabs.
 * loadDataFromServer fetches the categories, checks the first one and starts a refresh. Tapping a
 * category or a tab changes circleType or subType and refreshes again.
 * requestCustomeRefreshObservable writes those two fields into the params map to build the
 * circle-list request, and onRefreshSuccess adds the parsed circles to dataList. The toolbar's
 * right button fetches the user's info and opens the create screen only when authStatus is "2";
 * otherwise it offers to open the authentication screen.
 */
package com.cyreto.compass.xiaoyuan.ui.find.circle;

import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.CircleTypeAdapter2;
import com.cyreto.compass.xiaoyuan.adapter.CommunityAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.CommunityBean;
import com.cyreto.compass.xiaoyuan.bean.DictBean;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.ui.find.community.CommunitySearchListAct;
import com.cyreto.compass.xiaoyuan.ui.mine.AuthAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.jsoup.helper.StringUtil;

import rx.Observable;

public class FindCircleAct extends BaseAppListActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.llSearchCircle)
    LinearLayout llSearchCircle;
    @Bind(R.id.rvLeft)
    RecyclerView rvLeft;
    @Bind(R.id.rb1)
    RadioButton rb1;
    @Bind(R.id.rb2)
    RadioButton rb2;
    @Bind(R.id.rb3)
    RadioButton rb3;
    @Bind(R.id.rb4)
    RadioButton rb4;

    /**
     * Drives the category list in rvLeft and is notified after every change to leftList.
     */
    private CircleTypeAdapter2 adapterLeft;

    /**
     * Circle categories from loadDataFromServer, refilled in place with clear and addAll. Both the
     * load and a tap mark one entry checked and copy its id into circleType.
     */
    private List<DictBean> leftList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_find_circle, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("发现新圈子");
        znzToolBar.setNavRightText("创建圈子");
        // Each tap asks the server for the current user's info and decides only when that response
        // arrives. onFail just defers to the listener's default handling.
        znzToolBar.setOnNavRightClickListener(v -> {
            Map<String, String> params = new HashMap<>();
            mModel.request(apiService.requestUserInfo(params), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    UserBean user = JSON.parseObject(responseOriginal.getString("object"), UserBean.class);
                    // Only authStatus equal to "2" opens CommunityAddAct. A blank or null status,
                    // or any other value such as "1", shows the dialog instead, and its confirm
                    // button opens AuthAct.
                    if (!StringUtil.isBlank(user.getAuthStatus()) && user.getAuthStatus().equals("2")) {
                        gotoActivity(CommunityAddAct.class);
                    } else {
                        new UIAlertDialog(activity).builder()
                                .setMsg("只有认证用户可以创建，请先认证")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", view -> {
                                    gotoActivity(AuthAct.class);
                                }).show();
                    }
                }

                @Override
                public void onFail(String ex) {
                    super.onFail(ex);
                }
            });

        });
        setNoDataDes("该分类还没有圈子，试试其他分类~");
        setNoLoadFirst(true);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new CommunityAdapter(dataList);
        adapter.setFrom("发现新圈子");
        rvRefresh.setAdapter(adapter);

        rvLeft.setLayoutManager(new LinearLayoutManager(activity));
        adapterLeft = new CircleTypeAdapter2(leftList);
        rvLeft.setAdapter(adapterLeft);
        // A tap unchecks every entry, checks the tapped one and makes its id the circleType
        // filter. For example, tapping position 2 leaves only leftList.get(2) checked, and its id
        // goes out as circleType on the next list request.
        adapterLeft.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (DictBean dictBean : leftList) {
                    dictBean.setChecked(false);
                }
                leftList.get(position).setChecked(true);
                circleType = leftList.get(position).getId();
                resetRefresh();
                // Runs after the checked flags change, so every row redraws, including the one
                // that was checked before.
                adapterLeft.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        mModel.request(apiService.requestSystemList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                leftList.clear();
                leftList.addAll(JSON.parseArray(responseOriginal.getString("object"), DictBean.class));
                // If the server returns no categories, nothing is checked, circleType keeps its
                // old value (initially "-1") and no refresh is started from here.
                if (!leftList.isEmpty()) {
                    leftList.get(0).setChecked(true);
                    circleType = leftList.get(0).getId();
                    resetRefresh();
                }
                adapterLeft.notifyDataSetChanged();
            }

            @Override
            public void onFail(String ex) {
                super.onFail(ex);
            }
        });
    }

    /**
     * Category filter sent as circleType. It is "-1" until the load or a category tap replaces it
     * with a category id.
     */
    private String circleType = "-1";
    /**
     * Tab filter: null until a tab is tapped, then "", "1", "2" or "3" from onViewClicked.
     */
    private String subType;

    /**
     * Builds the circle-list request from the params map, which keeps its entries between calls.
     * circleType and subType are added only when not blank, while type "1" and isHot "3" are
     * written on every call. For example, checking a category with id "7" and tapping rb3 gives
     * circleType=7, subType=2, type=1 and isHot=3.
     */
    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Blank filters are left out of the request. The rb1 tab sets subType to "", so it sends
        // no subType at all (nor the one an earlier tab left in params).
        params.remove("subType");
        if (!ZStringUtil.isBlank(circleType)) {
            params.put("circleType", circleType);
        }
        if (!ZStringUtil.isBlank(subType)) {
            params.put("subType", subType);
        }
        params.put("type", "1");
        params.put("isHot", "3");
        return apiService.requestCircleList(params);
    }

    /**
     * Parses the response into CommunityBean items and appends them to dataList without clearing
     * it, so any entries already there stay ahead of the new ones.
     */
    @Override
    protected void onRefreshSuccess(String string) {
        dataList.addAll(JSON.parseArray(string, CommunityBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String ex) {

    }

    /**
     * The search row opens CommunitySearchListAct. Each tab sets its own label to 18sp bold, sets
     * the other three to 16sp normal, stores its subType ("" for rb1, "1" to "3" for rb2 to rb4)
     * and refreshes. The styling is written out for all four buttons in every case, so a new tab
     * needs its own case and lines in each of the others.
     */
    @OnClick({R.id.llSearchCircle, R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSearchCircle:
                gotoActivity(CommunitySearchListAct.class);
                break;
            case R.id.rb1:
                rb1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                rb1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rb2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                rb2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rb3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                rb3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rb4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                rb4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                subType = "";
                resetRefresh();
                break;
            case R.id.rb2:
                rb1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                rb1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rb2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                rb2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rb3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                rb3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rb4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                rb4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                subType = "1";
                resetRefresh();
                break;
            case R.id.rb3:
                rb1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                rb1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rb2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                rb2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rb3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                rb3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rb4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                rb4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                subType = "2";
                resetRefresh();
                break;
            case R.id.rb4:
                rb1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                rb1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rb2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                rb2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rb3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                rb3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rb4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                rb4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                subType = "3";
                resetRefresh();
                break;
        }
    }
}
