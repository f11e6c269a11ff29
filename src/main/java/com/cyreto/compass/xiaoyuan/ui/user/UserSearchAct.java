/*
 * Lets the user look up other users by typed text and lists the matches. A search key or Enter
 * stores the trimmed text in searchContent and calls requestSearch. On success, requestSearch
 * sends the text to the server and swaps the contents of dataList, which the adapter draws from.
 * llNo and rvRecycler are always kept in opposite visibility: the empty view shows at start,
 * whenever the box is cleared, and when a search finds nothing.
 */
package com.cyreto.compass.xiaoyuan.ui.user;

import android.content.Context;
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.UserAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserSearchAct extends BaseAppActivity {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.etContent)
    EditTextWithDel etContent;
    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    @Bind(R.id.llNo)
    LinearLayout llNo;
    /**
     * Set only by the editor action handler and read by requestSearch, so it holds the last
     * submitted text, not the live contents of the box.
     */
    private String searchContent;
    private UserAdapter adapter;
    /**
     * Shared with UserAdapter by reference; it is changed in place and never reassigned, so the
     * adapter always sees the current results.
     */
    private List<UserBean> dataList = new ArrayList<>();


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_user_search, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("添加好友");
    }

    @Override
    protected void initializeView() {
        adapter = new UserAdapter(dataList);
        rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
        rvRecycler.setAdapter(adapter);
        etContent.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // A search runs when the keyboard sends SEARCH, SEND or DONE, or when Enter is pressed. The
        // ACTION_DOWN check stops one Enter press from searching twice, on key down and again on
        // key up.
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // Trimming makes input of only spaces count as blank, so requestSearch rejects
                    // it.
                    searchContent = v.getText().toString().trim();
                    requestSearch();
                }
                // Returning false leaves the event unconsumed, so the editor's own handling of the
                // action still runs.
                return false;
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box only hides the list; dataList keeps the old results, and the
                // list reappears only after the next successful search.
                if (ZStringUtil.isBlank(s.toString())) {
                    mDataManager.setViewVisibility(llNo, true);
                    mDataManager.setViewVisibility(rvRecycler, false);
                }
            }
        });
        mDataManager.setViewVisibility(llNo, true);
        mDataManager.setViewVisibility(rvRecycler, false);
    }

    @Override
    protected void loadDataFromServer() {

    }

    /**
     * Sends the stored text as the "mobile" parameter. A blank value skips the request and shows a
     * toast instead.
     */
    private void requestSearch() {
        if (!ZStringUtil.isBlank(searchContent)) {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", searchContent);
            mModel.request(
                    apiService.requestUserList(params),
                    new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // Clearing first makes each response replace the earlier results
                            // instead of appending to them; the new users come from the JSON
                            // string under "object".
                            dataList.clear();
                            dataList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), UserBean.class));
                            adapter.notifyDataSetChanged();

                            // Example: an empty "object" array leaves dataList empty, so llNo
                            // shows and rvRecycler hides; one or more users reverses both.
                            mDataManager.setViewVisibility(llNo, dataList.isEmpty());
                            mDataManager.setViewVisibility(rvRecycler, !dataList.isEmpty());
                        }

                        @Override
                        public void onFail(String error) {
                            // A failure leaves the earlier results and their visibility unchanged.
                            super.onFail(error);
                        }
                    }
            );
        } else {
            mDataManager.showToast("请输入关键字");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through UserSearchAct$$ViewBinder; a view id missing from the
        // layout throws here.
        ButterKnife.bind(this);
    }
}
