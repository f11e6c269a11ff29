/*
 * Sends a request for video permission. A tap on submit reads the reason from etContent and
 * rejects a blank one with a toast. Otherwise it posts the reason as "content" to
 * requestAuthVideo. On success the user sees a confirmation and the screen closes.
 */
package com.cyreto.compass.xiaoyuan.ui.mine.setting;

import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Application for the permission to post videos, with a reason.
 */
public class ApplyVideoAct extends BaseAppActivity {

    @Bind(R.id.etContent)
    EditText etContent;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_apply_video, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("申请视频权限");
    }

    @Override
    protected void initializeView() {
    }

    @Override
    protected void loadDataFromServer() {
    }

    /**
     * The binder's debounced listener on tvSubmit calls this method.
     */
    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        String content = mDataManager.getValueFromView(etContent);
        // Blank input, as ZStringUtil.isBlank judges it, sends no request.
        if (ZStringUtil.isBlank(content)) {
            mDataManager.showToast("请输入申请理由");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        mModel.request(apiService.requestAuthVideo(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("提交成功");
                // finish runs only after the request succeeds.
                finish();
            }
        }, 2);
    }
}
