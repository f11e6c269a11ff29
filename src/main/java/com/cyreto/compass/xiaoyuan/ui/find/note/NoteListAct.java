package com.cyreto.compass.xiaoyuan.ui.find.note;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.NoteAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.NoteBean;
import com.cyreto.compass.xiaoyuan.bean.NoteListBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 我的笔记: notes grouped by month. 编辑 lets checked notes be deleted; tvAdd writes a new note.
 */
public class NoteListAct extends BaseAppListActivity<NoteListBean> {

    @Bind(R.id.tvAdd)
    TextView tvAdd;

    private boolean isEdit;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_note_list, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("我的笔记");
        setNoDataDes("还没有笔记，写一条试试吧~");
        znzToolBar.setNavRightText("编辑");
        znzToolBar.setOnNavRightClickListener(v -> setEditMode(!isEdit));
    }

    private void setEditMode(boolean edit) {
        isEdit = edit;
        znzToolBar.setNavRightText(edit ? "取消" : "编辑");
        tvAdd.setText(edit ? "删除" : "新建笔记");
        ((NoteAdapter) adapter).setEditMode(edit);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new NoteAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        return apiService.requestNoteList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        dataList.addAll(JSON.parseArray(response, NoteListBean.class));
        ((NoteAdapter) adapter).refresh();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    @OnClick(R.id.tvAdd)
    public void onViewClicked() {
        if (mDataManager.isFastClick()) {
            return;
        }
        if (!isEdit) {
            gotoActivity(NoteAddAct.class);
            return;
        }
        final List<String> ids = new ArrayList<>();
        for (NoteListBean listBean : dataList) {
            for (NoteBean bean : listBean.getUserNoteList()) {
                if (bean.isChecked()) {
                    ids.add(bean.getId());
                }
            }
        }
        if (ids.isEmpty()) {
            mDataManager.showToast("请选择笔记");
            return;
        }
        new UIAlertDialog(activity).builder()
                .setMsg("是否确定删除选中的笔记？").setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> params = new HashMap<>();
                        params.put("ids", mDataManager.getValueBySeparator(ids, ","));
                        mModel.request(apiService.requestNoticeDelete(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                mDataManager.showToast("删除成功");
                                setEditMode(false);
                                resetRefresh();
                            }
                        }, 2);
                    }
                }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == 515) {
            resetRefresh();
        }
    }
}
