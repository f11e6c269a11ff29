/*
 * Shows a refreshable list of terms where the user can mark one as current, select and delete
 * several, or add a new one. The list is loaded from requestTermList through the inherited refresh
 * path, parsed into TermBean items in dataList and drawn by a TermAdapter. The isEdit flag,
 * switched from the toolbar's right button, sets how the adapter draws rows and what a tap on
 * tvAdd does: delete the checked terms while editing, otherwise open a popup to add one. Every
 * successful server change posts an EventRefresh with code 517 on the default EventBus, and delete
 * and add also restart the list refresh.
 */
package com.cyreto.compass.xiaoyuan.ui.find.course;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.TermAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.TermBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.helper.StringUtil;

import rx.Observable;

public class TermListAct extends BaseAppListActivity<TermBean> {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.rvCommonRefresh)
    RecyclerView rvCommonRefresh;
    @Bind(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.tvAdd)
    TextView tvAdd;
    /**
     * isEdit is shared by the toolbar handler, the row child-click handler and onViewClicked; it
     * starts false, so the screen opens in normal mode.
     */
    boolean isEdit = false;
    /**
     * Reused buffer for the ids of checked terms: onViewClicked clears and refills it on each tap,
     * and the delete dialog reads it later.
     */
    List<String> list = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_term_list, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("学期选择");
        // The right text starts as the non-editing label and is swapped together with tvAdd's
        // label on each tap.
        znzToolBar.setNavRightText("编辑");
        znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels are picked from the old value of isEdit before it is flipped. Coming from
                // false, the right text becomes the cancel label and tvAdd the delete label;
                // coming from true, both go back to their starting labels.
                if (isEdit) {
                    znzToolBar.setNavRightText("编辑");
                    tvAdd.setText("创建新学期");
                } else {
                    znzToolBar.setNavRightText("取消");
                    tvAdd.setText("删除");
                }
                isEdit = !isEdit;
                // The adapter is told the new mode and all rows are redrawn so they are bound
                // again with it.
                adapter.setEdit(isEdit);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The adapter is given dataList, the same list that the handlers below read and change by
        // position.
        adapter = new TermAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap flips that term's checked flag in either mode; only in edit mode does
                // onViewClicked use the flags to choose terms to delete.
                dataList.get(position).setChecked(!dataList.get(position).isChecked());
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tvIsCurrent:
                        // Setting the current term is skipped in edit mode, and a dialog opens
                        // only when isCurrent is "2"; a blank value or "1" does nothing.
                        if (!isEdit) {
                            final TermBean bean = dataList.get(position);
                            // "1" marks the current term, "2" any other
                            if (!StringUtil.isBlank(bean.getIsCurrent()) && bean.getIsCurrent().equals("2")) {
                                new UIAlertDialog(activity).builder()
                                        .setMsg("是否将此学期设置为当前学期").setNegativeButton("取消", null)
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Only the term id goes to the server; local flags
                                                // change only after onSuccess.
                                                Map<String, String> params = new HashMap<>();
                                                params.put("id", bean.getId());
                                                mModel.request(apiService.requestSetTermCurrent(params), new ZnzHttpListener() {
                                                    @Override
                                                    public void onSuccess(JSONObject responseOriginal) {
                                                        super.onSuccess(responseOriginal);
                                                        // The loop variable hides the outer bean. Every term
                                                        // is reset to "2", then the tapped one is set to
                                                        // "1", so at most one term is current locally; e.g.
                                                        // if position 0 was current and position 2 is
                                                        // tapped, both hold "2" after the loop and then
                                                        // position 2 holds "1".
                                                        for (TermBean bean : dataList) {
                                                            bean.setIsCurrent("2");
                                                        }
                                                        dataList.get(position).setIsCurrent("1");
                                                        adapter.notifyDataSetChanged();
                                                        mDataManager.showToast("设置成功");
                                                        // EventBus subscribers are notified with code 517
                                                        // after the change.
                                                        EventBus.getDefault().post(new EventRefresh<>(517));
                                                    }

                                                    @Override
                                                    public void onFail(String error) {
                                                        // On failure only the base listener runs, and
                                                        // dataList is left as it was.
                                                        super.onFail(error);
                                                    }
                                                }, 2);
                                            }
                                        }).show();
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // params is the inherited field here, not a local map.
        return apiService.requestTermList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Parsed terms are appended to the end of dataList rather than replacing its contents.
        dataList.addAll(JSON.parseArray(response, TermBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @Bind fields and connects tvAdd's click to onViewClicked.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.tvAdd)
    public void onViewClicked() {
        // When isFastClick returns true, the tap is ignored before any dialog or popup opens.
        if (mDataManager.isFastClick()) {
            return;
        }
        if (isEdit) {
            // Ids are collected fresh on each tap from the checked flags, in dataList order.
            list.clear();
            for (TermBean bean : dataList) {
                if (bean.isChecked()) {
                    list.add(bean.getId());
                }
            }
            // With nothing checked, only a toast is shown and no request is sent.
            if (list.isEmpty()) {
                mDataManager.showToast("请选择学期");
            } else {
                new UIAlertDialog(activity).builder()
                        .setMsg("是否确定删除选中的学期？").setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // list is read when the user confirms; its ids are joined by
                                // getValueBySeparator with a comma separator and sent as the
                                // single ids parameter.
                                String ids = mDataManager.getValueBySeparator(list, ",");
                                Map<String, String> params = new HashMap<>();
                                params.put("ids", ids);
                                mModel.request(apiService.requestDeleteTerm(params), new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        mDataManager.showToast("删除成功");
                                        // After a delete the screen leaves edit mode and restores
                                        // both labels the toolbar handler set. It then reloads the
                                        // list through resetRefresh.
                                        isEdit = false;
                                        adapter.setEdit(isEdit);
                                        znzToolBar.setNavRightText("编辑");
                                        tvAdd.setText("创建新学期");
                                        resetRefresh();
                                        EventBus.getDefault().post(new EventRefresh<>(517));
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                    }
                                }, 2);
                            }
                        }).show();
            }
        } else {
            // The popup is anchored to tvAdd. Its callback's values array is read by index as
            // school year, grade and school term in that order, so it must hold at least three
            // entries.
            PopupWindowManager.getInstance(activity).showPopTermAdd(tvAdd, new PopupWindowManager.OnPopupWindowClickListener() {
                @Override
                public void onPopupWindowClick(String type, String[] values) {
                    String schoolYear = values[0];
                    String grade = values[1];
                    String schoolTerm = values[2];
                    Map<String, String> params = new HashMap<>();
                    params.put("schoolTerm", schoolTerm);
                    params.put("grade", grade);
                    params.put("schoolYear", schoolYear);
                    mModel.request(apiService.requestAddTerm(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            mDataManager.showToast("添加成功");
                            // The new term is not inserted locally; the list is reloaded through
                            // resetRefresh instead.
                            resetRefresh();
                            EventBus.getDefault().post(new EventRefresh<>(517));
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    }, 2);
                }
            });
        }
    }


}
