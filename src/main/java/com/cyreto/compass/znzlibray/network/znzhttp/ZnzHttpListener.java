package com.cyreto.compass.znzlibray.network.znzhttp;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.znzlibray.ZnzApplication;
import com.cyreto.compass.znzlibray.common.DataManager;

/**
 * Callbacks of one request, on the main thread. onSuccess keeps the answer's "object" in
 * responseObject when it is a JSON object; onFail shows the failure as a toast.
 */
public class ZnzHttpListener {
    protected JSONObject responseObject;

    public void onSuccess(JSONObject responseOriginal) {
        Object object = responseOriginal.get("object");
        responseObject = object instanceof JSONObject ? (JSONObject) object : new JSONObject();
    }

    public void onFail(String error) {
        DataManager.getInstance(ZnzApplication.getContext()).showToast(error);
    }
}
