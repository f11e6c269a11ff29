/*
 * Shows a list of applications that the user can agree to or reject, and lets the user clear them
 * from the toolbar. The list comes from requestApplyList through the base class's refresh path,
 * and onRefreshSuccess appends the parsed ApplyBean items to dataList. Separately,
 * loadDataFromServer asks requestApplyNoCount for a status number and stores in isHandleAllClear
 * whether it is zero or less. That flag picks the wording of the clear dialog and the delete type
 * sent. After an item is agreed or rejected, the list is reset and the count is fetched again so
 * the flag follows the new state.
 */
package com.cyreto.compass.xiaoyuan.ui.message.msg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.MsgApplyAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.ApplyBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class ApplyListAct extends BaseAppListActivity<ApplyBean> {
    /**
     * Starts false, so until a count response arrives a tap on the toolbar button shows the
     * unhandled-applications warning and sends type "2"; it becomes true only when the fetched
     * status parses to zero or less.
     */
    private boolean isHandleAllClear;
    /** Counts the count requests: an older one's answer arriving last would set an out-of-date flag. */
    private int countRequests;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_list,1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("申请详情");
        znzToolBar.setNavRightImg(R.mipmap.dian);
        // The branch is chosen when the button is tapped, not when the dialog is confirmed; both
        // branches call requestMsgDelete and reset the list on success, differing only in message
        // text and type ("4" when nothing is pending, "2" otherwise).
        znzToolBar.setOnNavRightClickListener(view -> {
            if (isHandleAllClear) {
                new UIAlertDialog(activity).builder()
                        .setMsg("是否确认清除申请信息")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", clickedView -> {
                            Map<String,String> params = new HashMap<>();
                            params.put("type","4");
                            mModel.request(apiService.requestMsgDelete(params), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    mDataManager.showToast("清除成功");
                                    resetRefresh();
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            });
                        })
                        .show();
            } else {
                new UIAlertDialog(activity).builder()
                        .setMsg("您还有未处理的申请信息 是否确认删除")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", clickedView -> {
                            Map<String,String> params = new HashMap<>();
                            params.put("type","2");
                            mModel.request(apiService.requestMsgDelete(params), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    mDataManager.showToast("清除成功");
                                    resetRefresh();
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            });
                        })
                        .show();
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter= new MsgApplyAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList, the same list the adapter was built over, so the
                // clicked row's bean is read from it directly.
                ApplyBean applyBean = dataList.get(position);
                Map<String, String> params = new HashMap<>();
                // Only the reject and agree child views set a status: reject sends "2" and agree
                // sends "1"; a click on any other child view sends the id with no status.
                switch (view.getId()) {
                    case R.id.tvReject:
                        params.put("status", "2");
                        break;
                    case R.id.tvAgree:
                        params.put("status", "1");
                        break;
                }
                params.put("id", applyBean.getId());
                mModel.request(apiService.requestApplyStatus(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // resetRefresh is called first, then loadDataFromServer fetches the count
                        // again so isHandleAllClear matches the applications left after this
                        // change.
                        resetRefresh();
                        loadDataFromServer();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                }, 2);
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        // Each call takes the next number and keeps it in its own listener for comparison when the
        // answer comes back.
        final int request = ++countRequests;
        Map<String,String> params = new HashMap<>();
        mModel.request(apiService.requestApplyNoCount(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Example: calls 1 and 2 are in flight and call 1's answer arrives last; its
                // request (1) no longer equals countRequests (2), so it returns without touching
                // the flag.
                if (request != countRequests) {
                    return;
                }
                // The status is read from responseObject, not from the responseOriginal parameter
                // of this callback.
                String status = responseObject.getString("status");
                // Example: status "3" gives 3 > 0, so the flag goes false and the next clear sends
                // type "2"; status "0" sets it true and the next clear sends type "4".
                if (ZStringUtil.stringToInt(status) > 0) {
                    isHandleAllClear = false;
                } else {
                    isHandleAllClear = true;
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // params is the inherited field, not one of the local maps built in the click handlers.
        return apiService.requestApplyList(params);
    }

    @Override
    protected void onRefreshFail(String errMsg) {

    }

    @Override
    protected void onRefreshSuccess(String responseObject) {
        // Parses the response string as a JSON array of ApplyBean and appends it to dataList
        // rather than replacing it, then redraws all rows.
        dataList.addAll(JSON.parseArray(responseObject, ApplyBean.class));
        adapter.notifyDataSetChanged();
    }
}
