/*
 * Runs the search screen: a search box, a submit button and a container that switches between the
 * history fragment and the results fragment. A search from the keyboard action or from submit
 * saves a non-blank query to the history database under the "SearchType" temp value and closes the
 * keyboard. It then shows the results fragment, creating it on the first search and posting flag
 * 520 with the query on later ones. It also posts flag 521 so the history fragment reloads.
 * Clearing the box returns to history, and a flag 520 event fills the box and shows the results.
 */
package com.cyreto.compass.xiaoyuan.ui.home.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.SearchHistoryBean;
import com.cyreto.compass.xiaoyuan.db.DbManagerSearch;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.utils.FragmentUtil;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

public class SearchCommonAct extends BaseAppActivity {
    @Bind(R.id.llNavLeft)
    LinearLayout llNavLeft;
    @Bind(R.id.etSerach)
    EditTextWithDel etSerach;
    @Bind(R.id.llSearch)
    LinearLayout llSearch;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.container)
    FrameLayout container;
    private FragmentManager fragmentManager;
    /**
     * fragment is the history list that is shown first. fragment2 is the results list; it stays
     * null until the first search or 520 event and is reused after that.
     */
    private SearchHistoryFrag fragment;
    private SearchResultListFrag fragment2;
    private FragmentUtil fragmentUtil;
    private SearchHistoryBean bean;
    /**
     * Holds the last query taken from the search box.
     */
    private String searchContent;
    /**
     * Read from the launching intent's "type" extra and left null when that extra is absent. It is
     * passed only to SearchResultListFrag.newInstance, while history entries use the "SearchType"
     * temp value instead.
     */
    private String type;
    private DbManagerSearch dbManager;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_search};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        fragment = new SearchHistoryFrag();
        fragmentUtil = new FragmentUtil();
        fragmentManager = getSupportFragmentManager();
        dbManager = DbManagerSearch.getInstance(activity);
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        // The history fragment is added exactly once. mContent records it as the current content
        // so later switchContent calls swap away from it. Replacing drops the fragments restored
        // into the container after recreation, so only the new history fragment remains.
        FragmentUtil.addFragmentToActivity(fragmentManager, fragment, R.id.container);
        fragmentUtil.mContent = fragment;
        etSerach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed first, so a box that holds only spaces also counts as
                // cleared: the history fragment comes back and flag 521 asks it to reload.
                if (ZStringUtil.isBlank(s.toString().trim())) {
                    fragmentUtil.switchContent(fragment, R.id.container, fragmentManager);
                    EventBus.getDefault().post(new EventRefresh(521));
                }
            }
        });
        etSerach.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//设置软件盘中右下角按钮内容
        etSerach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            /**
             * 点击后的回调方法
             * @param v
             * @param actionId 点击的actionId值
             * @param event Enter键的实体类对象
             *              event.getKeyCode() 硬件按键的keycode值，对应平时所说的键盘值，例如：KEYCODE_ENTER
             *              event.getAction() 当前事件发生类型 按下时为KEY_DOWN值或者松开时KEY_UP，
             *                                本方法能连续执行两次，按下的时候KEY_DOWN,松开的时候KEY_UP。
             */
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME search, send or done actions, or a hardware Enter press. Enter
                // counts only on key down, so releasing the key does not start a second search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    //隐藏输入法
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                    // This field is also reassigned by handleSearch from its own argument whenever
                    // that argument is not blank.
                    searchContent = v.getText().toString().trim();
                    handleSearch(mDataManager.getValueFromView(etSerach));
                    // Flag 521 is posted after the search, so the history fragment reloads and
                    // already lists the query that was just saved.
                    EventBus.getDefault().post(new EventRefresh(521));
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * 处理搜索
     *
     * @param searchContent
     */
    private void handleSearch(String searchContent) {

        // A blank query only shows a toast. Nothing is saved, and the container keeps its current
        // fragment.
        if (ZStringUtil.isBlank(searchContent)) {
            mDataManager.showToast("请输入搜索的内容");
        } else {
            if (!StringUtil.isBlank(searchContent)) { //保存历史记录
                bean = new SearchHistoryBean();
                bean.setName(searchContent);
                // The stored type is the "SearchType" temp value, which is the same value
                // SearchHistoryFrag filters by. The entry therefore appears only in the history
                // for that type.
                bean.setType(mDataManager.readTempData("SearchType"));
                dbManager.addSingleToDB(bean);
            }
            mDataManager.toggleOffInputSoft(etSerach); //主动关闭软键盘

            this.searchContent = searchContent;
            // On the first search the query reaches the results fragment through newInstance.
            // Later searches reuse that fragment and post flag 520 with the new text before
            // switching to it.
            if (fragment2 == null) {
                fragment2 = SearchResultListFrag.newInstance(this.searchContent, type);
            } else {
                EventBus.getDefault().post(new EventRefresh(520, searchContent));
            }
            fragmentUtil.switchContent(fragment2, R.id.container, fragmentManager);
        }
    }
    @Override
    protected void loadDataFromServer() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 在当前的activity中注册, 接受消息
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消当前activity注册, 不再接受消息
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only flag 520 is handled here. Its value is the search text.
        if (event.getFlag() == 520) {
            // Setting the text first triggers afterTextChanged above. With a non-blank value that
            // listener does nothing, so the switch below is the only fragment change. Unlike
            // handleSearch, this path saves nothing to the history database.
            etSerach.setText(event.getValue());
            if (fragment2 == null) {
                fragment2 = SearchResultListFrag.newInstance(event.getValue(), type);
            }
            fragmentUtil.switchContent(fragment2, R.id.container, fragmentManager);
        }
    }

    @OnClick({R.id.tvSubmit, R.id.llNavLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Submit runs the same search and 521 post as the keyboard action. Here the
                // keyboard is closed only by handleSearch, and only when the query is not blank.
                handleSearch(mDataManager.getValueFromView(etSerach));
                EventBus.getDefault().post(new EventRefresh(521));
                break;
            case R.id.llNavLeft:
                finish();
                break;
        }
    }
}
