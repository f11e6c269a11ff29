/*
 * Searches circles by keyword and lists the matches. The keyboard's search, done or enter action
 * and the submit button each copy the edit text into keywords and call requestSearch.
 * requestSearch sends the keywords with fixed paging and filter values. It then replaces dataList
 * with the parsed results and switches between the empty placeholder llNo and the list. The
 * activity registers with EventManager in onCreate and unregisters in onDestroy. While registered,
 * an event with flag 265 repeats the last search.
 */
package com.cyreto.compass.xiaoyuan.ui.find.community;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.CommunityAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.CommunityBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunitySearchListAct extends BaseAppActivity {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.etSearchContent)
    EditTextWithDel etSearchContent;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    @Bind(R.id.llNo)
    LinearLayout llNo;

    /**
     * Shared with the adapter; requestSearch clears and refills this same list so the adapter
     * shows the new results.
     */
    private List<CommunityBean> dataList = new ArrayList<>();
    private CommunityAdapter adapter;
    /**
     * Holds the last text read from the search box; requestSearch and the event handler both use
     * it rather than the live text.
     */
    private String keywords;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_search_community, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("搜索圈子");
    }

    @Override
    protected void initializeView() {
        adapter = new CommunityAdapter(dataList);
        rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
        rvRecycler.setAdapter(adapter);

        // Starts in the empty state: the placeholder is shown and the list stays hidden until a
        // search returns results.
        mDataManager.setViewVisibility(llNo, true);
        mDataManager.setViewVisibility(rvRecycler, false);

        mDataManager.toggleEditTextFocus(etSearchContent, true);
        // 添加文本输入监听
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box brings back the empty state, but dataList still holds the old
                // results. Typing non-blank text does not start a search by itself.
                if (ZStringUtil.isBlank(s.toString())) {
                    mDataManager.setViewVisibility(llNo, true);
                    mDataManager.setViewVisibility(rvRecycler, false);
                }
            }
        });
        // 设置搜索按钮
        etSearchContent.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // 设置搜索监听
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // 关闭软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                    // Reads the box at the moment of the action, so the search uses exactly what
                    // was typed then.
                    keywords = mDataManager.getValueFromView(etSearchContent);
                    requestSearch();
                }
                // Returning false lets the editor still carry out its default handling of the
                // action.
                return false;
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventManager.register(this);
    }


    @OnClick({R.id.tvSubmit})
    public void onViewClicked() {
        // Skips the search whenever mDataManager.isFastClick returns true.
        if (!mDataManager.isFastClick()) {
            keywords = mDataManager.getValueFromView(etSearchContent);
            requestSearch();
        }
    }

    /**
     * 查询关键字
     */
    public void requestSearch() {
        // Blank keywords only show a toast; no request is sent.
        if (ZStringUtil.isBlank(keywords)) {
            mDataManager.showToast("请输入关键字");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("keywords", keywords);
            // Every search asks for page 1 with limit 100, and no other page is requested here;
            // isHot and type are fixed values.
            params.put("limit", "100");
            params.put("isHot", "3");
            params.put("page", "1");
            params.put("type", "1");
            mModel.request(apiService.requestCircleList(params), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    // Clearing first makes each response replace the previous results instead of
                    // adding to them.
                    dataList.clear();
                    // The matches are read from the response's object field as a JSON array of
                    // CommunityBean.
                    dataList.addAll(JSON.parseArray(responseOriginal.getString("object"), CommunityBean.class));
                    adapter.notifyDataSetChanged();
                    // Example: zero matches show llNo and hide the list; three matches show the
                    // list and hide llNo.
                    mDataManager.setViewVisibility(llNo, dataList.isEmpty());
                    mDataManager.setViewVisibility(rvRecycler, !dataList.isEmpty());
                }

                @Override
                public void onFail(String error) {
                    // On failure, the previous list and the view visibility stay as they were.
                    super.onFail(error);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering events to this
        // finished activity.
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Flag 265 reruns requestSearch with the stored keywords, not the current text of the box.
        switch (event.getFlag()) {
            case 265:
                requestSearch();
                break;
        }
    }
}
