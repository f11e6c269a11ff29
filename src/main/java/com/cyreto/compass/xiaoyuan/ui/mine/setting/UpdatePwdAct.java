/*
 * Runs the first step of changing a password: the user enters a phone number, requests a
 * verification code, then submits both for checking. Tapping tvCode validates the phone, sends a
 * signed code request and, on success, starts a 60-second countdown that locks the button. The
 * toolbar's right button validates both fields, has the server check the code and, on success,
 * opens RegisterTwoAct with phone, code and a source tag, then closes. The timer is built in
 * initializeView, started by a successful code response and cancelled in onDestroy.
 */
package com.cyreto.compass.xiaoyuan.ui.mine.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.ui.login.RegisterTwoAct;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */
public class UpdatePwdAct extends BaseAppActivity {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.etPhone)
    EditTextWithDel etPhone;
    @Bind(R.id.etCode)
    EditTextWithDel etCode;
    @Bind(R.id.tvCode)
    TextView tvCode;
    /**
     * Null until initializeView creates it, which is why onDestroy checks it before cancelling.
     */
    private CountDownTimer timer;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_forget_pwd, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("修改密码");
        znzToolBar.setNavRightText("下一步");
        // Checks run in order and stop at the first failure, so only one toast appears: empty
        // phone, malformed phone, then empty code.
        znzToolBar.setOnNavRightClickListener(v -> {

            if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                mDataManager.showToast("请输入手机号");
            } else if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                mDataManager.showToast("请输入正确的手机号");
            } else if (ZStringUtil.isBlank(mDataManager.getValueFromView(etCode))) {
                mDataManager.showToast("请输入验证码");
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("mobile", mDataManager.getValueFromView(etPhone));
                params.put("vstatus", mDataManager.getValueFromView(etCode));

                mModel.request(apiService.requestCheckCode(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        Bundle bundle = new Bundle();
                        // Values are read from the fields again when the response arrives, so any
                        // edits made while the request was pending are what gets forwarded.
                        bundle.putString("code", mDataManager.getValueFromView(etCode));
                        bundle.putString("phone", mDataManager.getValueFromView(etPhone));
                        bundle.putString("from", "修改密码");
                        gotoActivity(RegisterTwoAct.class, bundle);
                        // finish removes this screen, so going back from the next step skips it.
                        finish();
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
    protected void initializeView() {
        // Counts down 60 seconds in 1-second ticks; a tick with 59987 ms left shows "59 s", since
        // integer division drops the remainder.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling clicks on every tick keeps the button locked for the whole countdown;
                // onFinish re-enables it and changes the label.
                tvCode.setClickable(false);
                mDataManager.setValueToView(tvCode, millisUntilFinished / 1000 + " s");
            }

            @Override
            public void onFinish() {
                tvCode.setClickable(true);
                mDataManager.setValueToView(tvCode, "重新发送");
            }
        };
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvCode})
    public void onViewClicked(View view) {
        // Taps that isFastClick flags are ignored before any validation runs.
        if (mDataManager.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvCode: {
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号");
                } else if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入正确的手机号");
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("mobile", mDataManager.getValueFromView(etPhone));
                    params.put("type", "2");
                    params.put("device_type", "0");
                    // The signature is computed after mobile, type and device_type are in the map
                    // and before sign itself is added, so getSign sees exactly those three
                    // entries.
                    params.put("sign", AppUtils.getInstance(context).getSign(params));
                    mModel.request(apiService.requestCode(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            JSON.parseObject(responseOriginal.getString("object"));
                            // The countdown starts only after the server accepts the request; on
                            // failure the timer is not started, so the button stays clickable for
                            // a retry.
                            timer.start();
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);

                        }
                    }, 2);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to tvCode after the activity is destroyed;
        // the null check covers destruction before initializeView ran.
        if (timer != null) {
            timer.cancel();
        }
    }
}
