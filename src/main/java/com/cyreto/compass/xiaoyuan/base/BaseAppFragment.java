/*
 * Fragment base that creates the request model, API service and `AppUtils` when `BaseFragment`
 * calls `initializeAppBusiness`. These fields stay null until then, so `uploadImageSingle` and any
 * subclass request must run after that hook.
 */
package com.cyreto.compass.xiaoyuan.base;

import com.cyreto.compass.xiaoyuan.api.ApiService;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.znzlibray.base.BaseFragment;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BaseAppFragment extends BaseFragment {
    protected BaseModel mModel;
    protected ApiService apiService;
    protected AppUtils appUtils;


    @Override
    protected void initializeAppBusiness() {
        mModel = new BaseModel(activity, this);
        apiService = ZnzRetrofitUtil.getInstance().createService(ApiService.class);
        appUtils = AppUtils.getInstance(activity);
    }

    /**
     * 图片上传
     *
     * @param url
     * @param znzHttpListener
     */
    public void uploadImageSingle(String url, ZnzHttpListener znzHttpListener) {
        Map<String, String> params = new HashMap<>();
        // The bucket and directory form fields are fixed for every upload.
        params.put("bucket", "imgtest");
        params.put("dir", "xintan");
        File file = new File(url);
        // The file is always sent as `image/jpg`, whatever its actual extension or content.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The multipart field is named `imgFile` and carries the local file's own name. For
        // example, `/sdcard/a/p.png` is sent as `p.png`.
        MultipartBody.Part body = MultipartBody.Part.createFormData("imgFile", file.getName(), requestFile);
        mModel.request(apiService.uploadImageSingle(params, body), znzHttpListener, 2);
    }
}
