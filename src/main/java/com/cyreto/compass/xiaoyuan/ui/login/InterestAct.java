/*
 * Screen where the user picks interest tags from a three-column grid and submits them.
 * loadDataFromServer fetches the user's profile first, then fetches the tag list inside that
 * success callback, and checks each tag the user already has before refreshing the adapter. The
 * adapter shares dataList with the activity, so onViewClicked reads the same checked flags when it
 * collects and sends the selected ids. When the from value is "编辑", the submit button reads
 * "保存设置".
 */
package com.cyreto.compass.xiaoyuan.ui.login;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.InterestAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.DictBean;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我感兴趣的
 */

public class InterestAct extends BaseAppActivity {

    /**
     * 半透明锚点
     */
    @Bind(R.id.lineNav)
    View lineNav;
    /**
     * 通用toolbar
     */
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    /**
     * 提醒
     */
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    /**
     * 网络状态异常提示
     */
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * One list instance is handed to the adapter and only refilled in place, so the adapter always
     * shows the current items.
     */
    private List<DictBean> dataList = new ArrayList<>();
    private InterestAdapter adapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_interest, 4};
    }

    /**
     * 初始化变量
     */
    @Override
    protected void initializeVariate() {
    }

    /**
     * 初始化头部
     */
    @Override
    protected void initializeNavigation() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .keyboardEnable(true)  //解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(true, 0.2f)  //状态栏深色字体
                .init();
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initializeView() {
        adapter = new InterestAdapter(dataList);
        rvRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        rvRecycler.setAdapter(adapter);
        // isBlank is tested first, so a missing from value skips the equals call.
        if (!ZStringUtil.isBlank(from) && from.equals("编辑")) {
            tvSubmit.setText("保存设置");
        }
    }
    /**
     * 数据请求：先取用户信息，再取标签列表并勾选用户已有的标签
     */
    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        mModel.request(apiService.requestUserInfo(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(final JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The profile is parsed from the "object" field and kept final so the inner
                // tag-list callback can read its labels.
                final UserBean userBean = JSON.parseObject(responseOriginal.getString("object"), UserBean.class);
                Map<String, String> params = new HashMap<>();
                // The tag request starts only after the profile request succeeds; if the profile
                // fails, no tags are loaded.
                mModel.request(apiService.requestInterestList(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // Clearing before addAll stops a repeated load from appending a second
                        // copy of the tags.
                        dataList.clear();
                        dataList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), DictBean.class));
                        // A user with no labels sees every tag unchecked; otherwise each tag whose
                        // label name the labels value contains is marked checked.
                        if (userBean.getLabels() != null) {
                            for (DictBean dictBean : dataList) {
                                if (userBean.getLabels().contains(dictBean.getLabelName())) {
                                    dictBean.setChecked(true);
                                }
                            }
                        }
                        // A single full refresh after marking redraws all the checked states
                        // together.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                    }
                }, 3);
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }
        }, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated InterestAct$$ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        // The selection is read from the checked flags on dataList in list order; e.g. checking
        // the first and third of five tags sends those two ids, first then third.
        List<DictBean> selectList = new ArrayList<>();
        for (DictBean bean : dataList) {
            if (bean.isChecked()) {
                selectList.add(bean);
            }
        }
        // With nothing checked, the user is prompted and no request is sent.
        if (selectList.isEmpty()) {
            mDataManager.showToast("请选择标签");
            return;
        }

        String[] ids = new String[selectList.size()];
        for (int i = 0; i < selectList.size(); i++) {
            ids[i] = selectList.get(i).getId();
        }
        mModel.request(apiService.requestMatchTagSet(ids), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("设置成功");
                // The screen closes only after the server accepts the tags; on failure it stays
                // open with the selection intact.
                finish();
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }
        }, 2);
    }
}
