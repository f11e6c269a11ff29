/*
 * Shows activity notifications and lets the user clear them. The list is fetched through
 * requestMsgDongTaiList by the base class refresh and parsed as StateBean items in
 * onRefreshSuccess. The toolbar button opens a confirmation dialog whose confirm sends
 * requestMsgDelete with type "3" and resets the list on success.
 */
package com.cyreto.compass.xiaoyuan.ui.message.msg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.MsgStateAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.StateBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class MsgStateListAct extends BaseAppListActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_list,1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("动态通知");
        znzToolBar.setNavRightImg(R.mipmap.dian);
        // A new dialog is built per tap, and the delete request goes out only from its confirm
        // button.
        znzToolBar.setOnNavRightClickListener(view -> new UIAlertDialog(activity).builder()
                .setMsg("是否确认清除历史动态通知")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", clickedView -> {
                    Map<String,String> params = new HashMap<>();
                    // Type "3" selects this screen's notices; the circle and apply screens send
                    // "1", "2" and "4".
                    params.put("type","3");
                    mModel.request(apiService.requestMsgDelete(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            mDataManager.showToast("清除成功");
                            // Only on success is the list reset; on failure the listener's base
                            // onFail runs and the list stays as it was.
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
        adapter = new MsgStateAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    /**
     * Empty: this screen loads nothing besides the list.
     */
    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        return apiService.requestMsgDongTaiList(params);
    }

    @Override
    protected void onRefreshFail(String errMsg) {

    }

    @Override
    protected void onRefreshSuccess(String responseObject) {
        // Parses the response as a JSON array of StateBean and appends it, so dataList grows
        // rather than being replaced.
        dataList.addAll(JSON.parseArray(responseObject, StateBean.class));
        adapter.notifyDataSetChanged();
    }
}
