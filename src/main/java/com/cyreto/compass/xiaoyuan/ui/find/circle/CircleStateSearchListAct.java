/*
 * Searches the posts of one circle by keyword and lists the results. The circle id comes from the
 * launching intent. A search starts either from the keyboard's action key or from the submit
 * button. Both paths store the field text in keywords, reject a blank value with a toast and
 * otherwise call resetRefresh. requestCustomeRefreshObservable builds the request from circleId
 * and keywords, and onRefreshSuccess appends the parsed results. Between onCreate and onDestroy
 * the screen also listens for EventRefresh and repeats the last search on flag 265.
 */
package com.cyreto.compass.xiaoyuan.ui.find.circle;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.StateAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.StateBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class CircleStateSearchListAct extends BaseAppListActivity {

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
    @Bind(R.id.rvCommonRefresh)
    RecyclerView rvCommonRefresh;
    @Bind(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.llNo)
    LinearLayout llNo;

    /**
     * Stays null unless the intent carries a circleId extra.
     */
    private String circleId;
    /**
     * Last searched text. It is set only by the two search paths and read when building the
     * request and when a 265 event arrives.
     */
    private String keywords;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_search_circle_state, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("circleId"))
            circleId = getIntent().getStringExtra("circleId");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("搜索圈子动态");
        setNoLoadFirst(true);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The adapter is built over the inherited dataList, the same list onRefreshSuccess appends
        // to before notifying it.
        adapter = new StateAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        mDataManager.toggleEditTextFocus(etSearchContent,true);
        etSearchContent.setHint("请输入动态关键字");
        etSearchContent.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the search, send and done IME actions as well as a hardware Enter press.
                // event can be null when the action comes from the IME, so it is checked before
                // reading the key code. Only ACTION_DOWN counts, so a single Enter press, which
                // also yields an up event, searches once.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    keywords = mDataManager.getValueFromView(etSearchContent);
                    if(ZStringUtil.isBlank(keywords)){
                        mDataManager.showToast("请输入关键字");
                    }else {
                        resetRefresh();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // put replaces any earlier value for these three keys, so a repeated search sends only the
        // latest keywords and circleId.
        params.put("type", "4");
        params.put("circleId", circleId);
        params.put("keywords", keywords);
        return apiService.requestDongtaiList(params);
    }

    @Override
    protected void onRefreshSuccess(String dataList) {
        // The parameter shadows the field, so this.dataList is the adapter's list. The response
        // text is parsed as a JSON array of StateBean and appended, and nothing is cleared here.
        this.dataList.addAll(JSON.parseArray(dataList, StateBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String exception) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration here pairs with unregister in onDestroy. While registered, onMessageEvent
        // receives EventRefresh posts on the main thread.
        EventManager.register(this);
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        // keywords is read again from the field, so the text typed now replaces the previous
        // search.
        if(!mDataManager.isFastClick()){
            keywords = mDataManager.getValueFromView(etSearchContent);
            if(ZStringUtil.isBlank(keywords)){
                mDataManager.showToast("请输入关键字");
            }else {
                resetRefresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            case 265:
                // CircleRemarkSettingAct posts flag 265 after a nickname is saved. Before any
                // search keywords is unset and nothing is reloaded, and every other flag falls
                // through the switch without action.
                if (!ZStringUtil.isBlank(keywords))
                    resetRefresh();
                break;
        }
    }
}
