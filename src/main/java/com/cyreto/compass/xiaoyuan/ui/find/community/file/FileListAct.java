/*
 * Lists the files of the circle held in id_2 and lets the user add one. Listing runs through
 * BaseAppListActivity, with this class supplying the request and appending each page. Adding is a
 * chain: the toolbar's 上传 opens a video picker and the chosen file is uploaded. The path the
 * server returns is then registered against the circle with a second request. Only when that
 * succeeds is the list restarted. A progress dialog spans the whole chain.
 */
package com.cyreto.compass.xiaoyuan.ui.find.community.file;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.FileAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.FileBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Files shared in the circle id_2; 上传 picks a video, uploads it and adds it to the circle.
 */
public class FileListAct extends BaseAppListActivity<FileBean> {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_list, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("文件");
        setNoDataDes("还没有文件哦～");
        znzToolBar.setNavRightText("上传");
        // Of the picker callbacks only onSuccess acts; start, cancel, finish and error do nothing,
        // so no dialog appears until a file is actually chosen.
        znzToolBar.setOnNavRightClickListener(v -> mDataManager.openVideoSelect(activity, new IPhotoSelectCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<String> photoList, boolean isVideo) {
                // Only the first picked path is used, and an empty pick does nothing.
                if (!photoList.isEmpty()) {
                    uploadFile(new File(photoList.get(0)));
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError() {

            }
        }));
    }

    /**
     * showPd is called once here, and each of the three ends of the chain (upload failure, add
     * failure and add success) calls hidePd.
     */
    private void uploadFile(final File file) {
        showPd();
        Map<String, String> options = new HashMap<>();
        options.put("type", "2");
        uploadImageMulti(options, Collections.singletonList(file), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                Map<String, String> params = new HashMap<>();
                params.put("circleId", id_2);
                // The upload reply's "object" is the stored path, and it is passed on as "path" in
                // the add request.
                params.put("path", responseOriginal.getString("object"));
                // fileName is the file's last path segment, and size is File.length() in bytes.
                // For example, a picked clip of 2097152 bytes is sent as "2097152".
                params.put("fileName", file.getName());
                params.put("size", String.valueOf(file.length()));
                mModel.request(apiService.requestFileAdd(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        hidePd();
                        mDataManager.showToast("上传成功");
                        // Restarting the list makes the new file appear in the refreshed pages.
                        resetRefresh();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        hidePd();
                    }
                }, 2);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                hidePd();
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new FileAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // put replaces the key, so the shared params map holds a single circleId however often
        // this runs.
        params.put("circleId", id_2);
        return apiService.requestFileList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Appends, so later pages add below earlier ones.
        dataList.addAll(JSON.parseArray(response, FileBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }
}
