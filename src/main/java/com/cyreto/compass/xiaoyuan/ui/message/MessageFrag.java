package com.cyreto.compass.xiaoyuan.ui.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.MultiAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListFragment;
import com.cyreto.compass.xiaoyuan.bean.MessageBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.huanxin.ui.ChatMessageListFragment;
import com.cyreto.compass.xiaoyuan.ui.message.msg.MsgCircleListAct;
import com.cyreto.compass.xiaoyuan.ui.message.msg.MsgFocusListAct;
import com.cyreto.compass.xiaoyuan.ui.message.msg.MsgStateListAct;
import com.cyreto.compass.xiaoyuan.ui.message.msg.MsgSystemListAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.FragmentUtil;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import rx.Observable;

/**
 * 消息 tab: the notice entries with their unread counts and the merged notice list, the
 * conversations and the friends.
 */
public class MessageFrag extends BaseAppListFragment<MessageBean> {

    @Bind(R.id.llMsg)
    LinearLayout llMsg;
    @Bind(R.id.flMsgContainer)
    FrameLayout flMsgContainer;
    @Bind(R.id.tvFocusCount)
    TextView tvFocusCount;
    @Bind(R.id.tvStateCount)
    TextView tvStateCount;
    @Bind(R.id.tvCircleCount)
    TextView tvCircleCount;
    @Bind(R.id.tvSystemCount)
    TextView tvSystemCount;

    private FragmentUtil fragmentUtil = new FragmentUtil();
    private Fragment chatFrag, friendFrag;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_message};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        adapter = new MultiAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        // Agree or reject a circle application (rows of type 4).
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Map<String, String> params = new HashMap<>();
            params.put("status", view.getId() == R.id.tvAgree ? "1" : "2");
            params.put("id", dataList.get(position).getId());
            mModel.request(apiService.requestApplyStatus(params), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    resetRefresh();
                }
            }, 2);
        });
    }

    @Override
    protected void loadDataFromServer() {
    }

    /** Unread counts of the four notice kinds; then the tab badge and conversations follow (530). */
    private void loadCount() {
        mModel.request(apiService.requestMsgCountUnread(new HashMap<>()), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                setCount(tvFocusCount, responseObject.getString("focusNum"));
                setCount(tvStateCount, responseObject.getString("stateNum"));
                setCount(tvCircleCount, responseObject.getString("circleNum"));
                setCount(tvSystemCount, responseObject.getString("systemNum"));
                EventBus.getDefault().post(new EventRefresh(530));
            }
        });
    }

    private void setCount(TextView textView, String num) {
        int count = ZStringUtil.stringToInt(num);
        mDataManager.setValueToView(textView, String.valueOf(count));
        mDataManager.setViewVisibility(textView, count > 0);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        return apiService.requestMessageAllList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        dataList.addAll(JSON.parseArray(response, MessageBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {
    }

    @OnClick({R.id.rbMsg, R.id.rbChat, R.id.rbFriend, R.id.llFocus, R.id.llState, R.id.llCircle, R.id.llSystem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbMsg:
                mDataManager.setViewVisibility(llMsg, true);
                mDataManager.setViewVisibility(flMsgContainer, false);
                break;
            case R.id.rbChat:
                if (chatFrag == null) {
                    chatFrag = new ChatMessageListFragment();
                }
                showChild(chatFrag);
                break;
            case R.id.rbFriend:
                if (friendFrag == null) {
                    friendFrag = new FriendListFrag();
                }
                showChild(friendFrag);
                break;
            case R.id.llFocus:
                gotoActivity(MsgFocusListAct.class);
                break;
            case R.id.llState:
                gotoActivity(MsgStateListAct.class);
                break;
            case R.id.llCircle:
                gotoActivity(MsgCircleListAct.class);
                break;
            case R.id.llSystem:
                gotoActivity(MsgSystemListAct.class);
                break;
        }
    }

    private void showChild(Fragment fragment) {
        mDataManager.setViewVisibility(llMsg, false);
        mDataManager.setViewVisibility(flMsgContainer, true);
        fragmentUtil.switchContent(fragment, R.id.flMsgContainer, getChildFragmentManager());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            loadCount();
            resetRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadCount();
            resetRefresh();
        }
    }
}
