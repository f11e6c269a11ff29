/*
 * Hosts the four tab fragments in one container and the bottom bar that switches between them.
 * fragments and tabs are parallel arrays, so index i pairs a fragment with its tab text view, and
 * switchTab shows fragments[i] and colors only tabs[i] blue. The publish view opens a popup
 * instead of a tab. The 消息 tab has an unread badge that is loaded at start and reloaded whenever a
 * refresh event with flag 530 arrives, and event registration lasts from onCreate to onDestroy.
 */
package com.cyreto.compass.xiaoyuan.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.ui.find.FindFrag2;
import com.cyreto.compass.xiaoyuan.ui.home.HomeFrag;
import com.cyreto.compass.xiaoyuan.ui.message.MessageFrag;
import com.cyreto.compass.xiaoyuan.ui.mine.MineFrag;
import com.cyreto.compass.xiaoyuan.ui.mine.setting.ApplyVideoAct;
import com.cyreto.compass.xiaoyuan.ui.publish.PublishCommonAct;
import com.cyreto.compass.xiaoyuan.ui.publish.PublishHuaTiAct;
import com.cyreto.compass.xiaoyuan.ui.publish.PublishStateAct;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.FragmentUtil;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen: the tabs 首页, 发现, 消息 and 我的, and the publish button between them.
 */
public class TabHomeActivity extends BaseAppActivity {

    @Bind(R.id.tvHome)
    TextView tvHome;
    @Bind(R.id.tvFind)
    TextView tvFind;
    @Bind(R.id.tvPublish)
    TextView tvPublish;
    @Bind(R.id.tvMsg)
    TextView tvMsg;
    @Bind(R.id.tvMsgCount)
    TextView tvMsgCount;
    @Bind(R.id.tvMine)
    TextView tvMine;

    /**
     * Its mContent records the fragment being shown, and onViewClicked compares it with
     * fragments[0].
     */
    private FragmentUtil fragmentUtil = new FragmentUtil();
    private Fragment[] fragments;
    private TextView[] tabs;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_tab_home};
    }

    @Override
    protected void initializeVariate() {
        // Order matters: indexes 0 to 3 must line up with tabs below and with the switchTab calls
        // in onViewClicked.
        fragments = new Fragment[]{new HomeFrag(), new FindFrag2(), new MessageFrag(), MineFrag.newInstance(null)};
        // This reads the bound views, so it has to run after binding. tvPublish is left out
        // because it opens the publish popup instead of a tab.
        tabs = new TextView[]{tvHome, tvFind, tvMsg, tvMine};
    }

    @Override
    protected void initializeNavigation() {
        setSwipeBackEnable(false);
    }

    @Override
    protected void initializeView() {
        // Replacing drops the tabs restored after the screen is recreated.
        FragmentUtil.addFragmentToActivity(getSupportFragmentManager(), fragments[0], R.id.flContainer);
        // Set by hand because this fragment was added without switchContent, and the home-tab test
        // in onViewClicked depends on it.
        fragmentUtil.mContent = fragments[0];
        // Also colors tvHome blue and the other three tabs gray at start.
        switchTab(0);
        loadUnreadCount();
    }

    @Override
    protected void loadDataFromServer() {
        // The conversation list of the 消息 tab needs the chat login.
        appUtils.EMExist(activity, mModel, apiService);
    }

    private void switchTab(int index) {
        fragmentUtil.switchContent(fragments[index], R.id.flContainer, getSupportFragmentManager());
        for (int i = 0; i < tabs.length; i++) {
            // For example, index 2 makes tvMsg blue and tvHome, tvFind and tvMine gray.
            tabs[i].setTextColor(mDataManager.getColor(i == index ? R.color.blue : R.color.text_gray));
        }
    }

    /** 消息 tab badge: all unread notices. */
    private void loadUnreadCount() {
        // Sends an empty parameter map; the count comes back as a string and is parsed into an
        // int.
        mModel.request(apiService.requestMsgCountAllUnread(new HashMap<>()), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                int count = ZStringUtil.stringToInt(responseObject.getString("count"));
                // Counts above 99 show as "99+", so 150 reads "99+" and 7 reads "7". A count of 0
                // still writes "0", but the next line hides the badge.
                mDataManager.setValueToView(tvMsgCount, count > 99 ? "99+" : String.valueOf(count));
                mDataManager.setViewVisibility(tvMsgCount, count > 0);
            }
        });
    }

    @OnClick({R.id.tvHome, R.id.tvFind, R.id.tvPublish, R.id.tvMsg, R.id.tvMine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvHome:
                // Tapping the current home tab scrolls its list back to the top.
                if (fragmentUtil.mContent == fragments[0]) {
                    // Flag 532 is posted only when home is already the shown fragment; from any
                    // other tab this tap just switches back to home.
                    EventBus.getDefault().post(new EventRefresh(532));
                } else {
                    switchTab(0);
                }
                break;
            case R.id.tvFind:
                switchTab(1);
                break;
            case R.id.tvMsg:
                switchTab(2);
                break;
            case R.id.tvMine:
                switchTab(3);
                break;
            case R.id.tvPublish:
                // The current CANVIDEO value is handed to the popup, and the callback receives a
                // type string; values is not used here.
                PopupWindowManager.getInstance(activity).showPublish(tvPublish, mDataManager.readTempData("CANVIDEO"),
                        (type, values) -> {
                            // Only these three type strings are handled, and any other string
                            // leads to no action.
                            switch (type) {
                                case "动态":
                                    gotoActivity(PublishStateAct.class);
                                    break;
                                case "话题":
                                    gotoActivity(PublishHuaTiAct.class);
                                    break;
                                case "视频":
                                    // Video posts need the video permission ("1").
                                    if ("1".equals(mDataManager.readTempData("CANVIDEO"))) {
                                        gotoActivity(PublishCommonAct.class);
                                    } else {
                                        mDataManager.showToast("请先申请视频权限");
                                        gotoActivity(ApplyVideoAct.class);
                                    }
                                    break;
                            }
                        });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the life of the screen so the 530 event reaches onMessageEvent; onDestroy
        // unregisters it.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Any other flag that reaches this method, such as the 532 this screen posts, is ignored
        // here.
        if (event.getFlag() == 530) {
            loadUnreadCount();
        }
    }
}
