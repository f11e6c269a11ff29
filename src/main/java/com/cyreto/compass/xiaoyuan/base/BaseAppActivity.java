package com.cyreto.compass.xiaoyuan.base;

import android.graphics.Bitmap;

import com.cyreto.compass.xiaoyuan.api.ApiService;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.znzlibray.base.BaseActivity;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Base screen of the app: adds the model for requests, the api service, the app utilities and
 * the uploads, all made in initializeAppBusiness.
 */
public abstract class BaseAppActivity extends BaseActivity {
    protected BaseModel mModel;
    protected ApiService apiService;
    protected AppUtils appUtils;

    @Override
    protected void initializeAppBusiness() {
        mModel = new BaseModel(activity);
        apiService = ZnzRetrofitUtil.getInstance().createService(ApiService.class);
        appUtils = AppUtils.getInstance(activity);
    }

    /**
     * 图片上传; "object" of the answer is the image's URL.
     */
    public void uploadImageSingle(String url, ZnzHttpListener znzHttpListener) {
        Map<String, String> params = new HashMap<>();
        params.put("bucket", "imgtest");
        params.put("dir", "xintan");
        File file = new File(url);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("imgFile", file.getName(), requestFile);
        mModel.request(apiService.uploadImageSingle(params, body), znzHttpListener, 2);
    }

    /**
     * Uploads a bitmap as a JPEG file.
     */
    public void uploadImageSingle(Bitmap bitmap, ZnzHttpListener znzHttpListener) {
        File file = new File(getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            znzHttpListener.onFail("图片保存失败");
            return;
        }
        uploadImageSingle(file.getAbsolutePath(), znzHttpListener);
    }

    /**
     * Uploads files as parts "imgFile" with options (type "1" images, "2" video); "object" of the
     * answer is their URLs joined by commas. Callable from any thread.
     */
    public void uploadImageMulti(Map<String, String> options, List<File> files, ZnzHttpListener znzHttpListener) {
        MediaType type = MediaType.parse("2".equals(options.get("type")) ? "video/mp4" : "image/jpg");
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            parts.add(MultipartBody.Part.createFormData("imgFile", file.getName(), RequestBody.create(type, file)));
        }
        mModel.request(apiService.uploadImageMulti(options, parts), znzHttpListener, 2);
    }
}
