package com.cyreto.compass.xiaoyuan.ui.find.topic;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.StateAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.StateBean;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Searches the topics of the school id_2 (校友之家) by keyword.
 */
public class TopicSearchListAct extends BaseAppListActivity<StateBean> {

    @Bind(R.id.etSearchContent)
    EditTextWithDel etSearchContent;

    private String keywords;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_search_circle_state, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("搜索话题");
        setNoLoadFirst(true);
        setNoDataDes("暂无相关话题");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new StateAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        etSearchContent.setHint("请输入话题关键字");
        etSearchContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onViewClicked();
            }
            return false;
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        params.put("type", "2");
        params.put("schoolId", id_2);
        params.put("keywords", keywords);
        return apiService.requestDongtaiList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        dataList.addAll(JSON.parseArray(response, StateBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        keywords = mDataManager.getValueFromView(etSearchContent);
        if (ZStringUtil.isBlank(keywords)) {
            mDataManager.showToast("请输入关键字");
        } else {
            resetRefresh();
        }
    }
}
