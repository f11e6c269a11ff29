/*
 * Lists circle notifications and offers two actions: the toolbar button clears them on the server
 * after confirmation, and the llApply row opens ApplyListAct. Rows come from requestMsgCircleList
 * through the base class's refresh path and are parsed as SysMsgBean items in onRefreshSuccess.
 * Views are bound by ButterKnife in onCreate, which also wires llApply's click to onViewClicked.
 */
package com.cyreto.compass.xiaoyuan.ui.message.msg;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.MsgCircleAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.SysMsgBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Extends the base list screen without a type argument, so dataList is used as a raw list here.
 */
public class MsgCircleListAct extends BaseAppListActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.llApply)
    LinearLayout llApply;
    @Bind(R.id.rvCommonRefresh)
    RecyclerView rvCommonRefresh;
    @Bind(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_msg_circle, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("圈子通知");
        znzToolBar.setNavRightImg(R.mipmap.dian);
        // A new dialog is built and shown on every tap; nothing is sent to the server until its
        // confirm button is pressed.
        znzToolBar.setOnNavRightClickListener(view -> new UIAlertDialog(activity).builder()
                .setMsg("是否确认清除历史圈子通知")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", clickedView -> {
                    Map<String,String> params = new HashMap<>();
                    // Type "1" is the delete kind sent for circle notices; the other screens here
                    // send "2", "3" and "4".
                    params.put("type","1");
                    mModel.request(apiService.requestMsgDelete(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            mDataManager.showToast("清除成功");
                            // resetRefresh is called only after a successful delete; a failure
                            // reaches just the listener's base onFail and leaves the list as is.
                            resetRefresh();
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                })
                .show());
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new MsgCircleAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    /**
     * Left empty: this screen fetches nothing besides the list itself.
     */
    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        return apiService.requestMsgCircleList(params);
    }

    @Override
    protected void onRefreshFail(String errMsg) {

    }

    @Override
    protected void onRefreshSuccess(String responseObject) {
        // Parses the response as a JSON array of SysMsgBean and appends it to dataList, then
        // redraws all rows.
        dataList.addAll(JSON.parseArray(responseObject, SysMsgBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so it searches whatever layout that call installed;
        // an absent id among the seven makes findRequiredView throw.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.llApply)
    public void onViewClicked() {
        // isFastClick stops a quick double tap from opening ApplyListAct twice.
        if (!mDataManager.isFastClick()) {
            gotoActivity(ApplyListAct.class);
        }
    }
}
