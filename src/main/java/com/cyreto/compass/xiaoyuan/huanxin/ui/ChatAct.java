/*
 * Hosts one conversation. The launching intent supplies the peer or group id, display name,
 * avatar, source type (from), circle id and a permission flag. From these it creates a chat
 * fragment in the container and chooses the toolbar's right-hand action. initializeNavigation
 * depends on the from value and ids that initializeVariate stores. The live instance is kept in a
 * static field until onDestroy, and event-bus refresh events can close the screen or rename its
 * title.
 */
package com.cyreto.compass.xiaoyuan.huanxin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.util.EasyUtils;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.huanxin.runtimepermissions.PermissionsManager;
import com.cyreto.compass.xiaoyuan.ui.TabHomeActivity;
import com.cyreto.compass.xiaoyuan.ui.find.circle.CommunityDetailAct2;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatAct extends BaseAppActivity {
    /**
     * Assigned in initializeVariate and reset to null in onDestroy.
     */
    public static ChatAct activityInstance;
    private EaseChatFragment chatFragment;
    //聊天人或群id
    private String id = "";
    private String name;
    private String circleId;
    private String headImg;
    private String hasRight;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_chat, 1};
    }

    @Override
    protected void initializeVariate() {
        // Each extra is copied only when present, so absent extras keep the field defaults. id
        // therefore stays an empty string rather than null, which the equals call in onNewIntent
        // relies on.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("name")) {
            name = getIntent().getStringExtra("name");
        }
        if (getIntent().hasExtra("headImg")) {
            headImg = getIntent().getStringExtra("headImg");
        }
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }
        if (getIntent().hasExtra("circleId")) {
            circleId = getIntent().getStringExtra("circleId");
        }
        if (getIntent().hasExtra("hasRight")) {
            hasRight = getIntent().getStringExtra("hasRight");
        }
        activityInstance = this;
        //聊天页面获取用户所传的用户 id, 聊天类型
        if (from.equals("single")) {
            chatFragment = new ChatFragment().newInstance(from, id, circleId, headImg, name,
                    1);
        } else {
            chatFragment = new ChatFragment().newInstance(from, id, circleId, headImg, name,
                    2);
        }
        //将fragment添加到activity
        getSupportFragmentManager().beginTransaction().replace(R.id.container, chatFragment).commit();

        ImmersionBar.with(this).statusBarColor(R.color.white).keyboardEnable(true).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initializeNavigation() {
        // Falls back to a generic title when no name was passed.
        if (!ZStringUtil.isBlank(name)) {
            setTitleName(name);
        } else {
            setTitleName("聊天");
        }
        // The right toolbar action depends on the source. chat opens group settings; group offers
        // entering the circle only when hasRight is blank; single opens one-to-one settings. Each
        // click does nothing if its target id is blank, and any other from value leaves the
        // toolbar without an action.
        switch (from) {
            case "chat":
                znzToolBar.setNavRightImg(R.mipmap.dian);
                znzToolBar.setOnNavRightClickListener(v -> {
                    if (!ZStringUtil.isBlank(circleId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", circleId);
                        gotoActivity(QunSettingAct.class, bundle);
                    }
                });
                break;
            case "group":
                if (ZStringUtil.isBlank(hasRight)) {
                    znzToolBar.setNavRightText("进入圈子");
                    znzToolBar.setOnNavRightClickListener(v -> {
                        if (!ZStringUtil.isBlank(circleId)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", circleId);
                            gotoActivity(CommunityDetailAct2.class, bundle);
                        }
                    });
                }
                break;
            case "single":
                znzToolBar.setNavRightImg(R.mipmap.dian);
                znzToolBar.setOnNavRightClickListener(v -> {
                    if (!ZStringUtil.isBlank(id)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        gotoActivity(SingleSettingAct.class, bundle);
                    }
                });
                break;
        }
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // enter to chat activity when click notification bar, here make sure only one chat activity
        String username = intent.getStringExtra("id");
        // The same conversation id keeps this screen. A different one finishes it and relaunches
        // with the new intent, so opening another chat from a notification replaces this screen
        // instead of stacking a second one.
        if (id.equals(username)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment handles back first. If this activity is the only one in its task, the home
        // tabs are then started so the task is not left empty.
        chatFragment.onBackPressed();
        if (EasyUtils.isSingleActivity(this)) {
            Intent intent = new Intent(this, TabHomeActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Hands every result to the shared PermissionsManager singleton; this method does not call
        // super.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregistering in onDestroy, so the subscriber below only receives events
        // while the activity exists.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activityInstance = null;
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        //退群
        if (event.getFlag() == 770) {
            finish();
        }
        //群名
        if (event.getFlag() == 272) {
            // The event's value becomes the new toolbar title.
            setTitleName(event.getValue());
        }
    }
}
