/*
 * Shows a refreshable list of tags for the user's school and also loads a list of schools.
 * initializeVariate reads the school id from temporary storage. Each tags refresh then sends that
 * id as busniessId, and the parsed TagsBean items are appended to dataList, which the TopicAdapter
 * shows. loadDataFromServer separately refills schoolBeanList from the school list.
 */
package com.cyreto.compass.xiaoyuan.ui.find.topic;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.TopicAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.SchoolBean;
import com.cyreto.compass.xiaoyuan.bean.TagsBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class TopicList extends BaseAppListActivity {

    private List<SchoolBean> schoolBeanList = new ArrayList<>();
    private String schoolId;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {
        // Must be read before the first refresh, because requestCustomeRefreshObservable sends
        // this value as busniessId.
        schoolId = mDataManager.readTempData("SCHOOLID");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("校友之家");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new TopicAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String,String> params =new HashMap<>();
        // Only the first page, of at most 100 schools, is requested.
        params.put("page","1");
        params.put("limit","100");
        mModel.request(apiService.requestSchoolList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Cleared first so repeated loads replace the schools instead of stacking them.
                schoolBeanList.clear();
                schoolBeanList.addAll(JSON.parseArray(responseOriginal.getString("object"),SchoolBean.class));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // params is inherited, not declared here; both keys are overwritten on every call, so each
        // refresh sends type "2" and the current schoolId.
        params.put("type", 2 + "");
        params.put("busniessId", schoolId);
        return apiService.requestTagsList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Appends to what dataList already holds rather than replacing it, then redraws the whole
        // list.
        dataList.addAll(JSON.parseArray(response, TagsBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }
}
