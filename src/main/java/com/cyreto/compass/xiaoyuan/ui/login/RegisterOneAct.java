/*
 * Runs the first registration step: the user enters a phone number, asks for a verification code,
 * then submits the phone and code for checking. Asking for a code validates the number and sends
 * mobile, type, device_type and sign to requestCode. On success it starts a 60-second timer that
 * locks the code button, and it fills the code field from the response. Submitting validates both
 * fields and calls requestCheckCode. On success it passes code, phone and the inherited from value
 * to RegisterTwoAct, then finishes. A from value of "忘记密码" switches the code request from type 1
 * to type 2, and onDestroy cancels the timer.
 */
package com.cyreto.compass.xiaoyuan.ui.login;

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
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.helper.StringUtil;

public class RegisterOneAct extends BaseAppActivity {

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
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Created in initializeView and started only after a successful code request. Its callbacks
     * write to tvCode, so it must be cancelled before the views go away.
     */
    private CountDownTimer timer;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_register_one, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("  ");
    }

    @Override
    protected void initializeView() {
        // Counts down 60000 ms in 1000 ms ticks. onTick gets the remaining milliseconds, so 59999
        // shows as "59 s" after integer division. The button stays unclickable on every tick until
        // onFinish.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tvCode.setClickable(false);
                mDataManager.setValueToView(tvCode, l / 1000 + " s");

            }

            @Override
            public void onFinish() {
                tvCode.setClickable(true);
                // Makes the button clickable again and shows the resend label, so the user can ask
                // for another code.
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

    /**
     * tvSubmit and tvCode are both routed here, and the switch on view id picks the action.
     */
    @OnClick({R.id.tvSubmit, R.id.tvCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // The checks run in order: blank phone, malformed phone, blank code. Each failure
                // stops with a toast, so the request goes out only when all three pass.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号");
                    return;
                }
                if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入正确的手机号");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etCode))) {
                    mDataManager.showToast("请输入验证码");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("mobile", mDataManager.getValueFromView(etPhone));
                // The entered code is sent under the key vstatus, the same key the code-request
                // response uses.
                params.put("vstatus", mDataManager.getValueFromView(etCode));
                mModel.request(apiService.requestCheckCode(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);

                        Bundle bundle = new Bundle();
                        bundle.putString("code", mDataManager.getValueFromView(etCode));
                        bundle.putString("phone", mDataManager.getValueFromView(etPhone));
                        bundle.putString("from", from);

                        // RegisterTwoAct reads code and phone back from these extras. finish
                        // removes this screen from the back stack.
                        gotoActivity(RegisterTwoAct.class, bundle);
                        finish();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                }, 2);
                break;
            case R.id.tvCode:
                // Same phone checks as submit, but the code field is not needed to ask for a code.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号");
                    return;
                }
                if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入正确的手机号");
                    return;
                }
                Map<String, String> params1 = new HashMap<>();
                // The blank check comes first, so a null or empty from falls to the else branch
                // and gets type 1. Only the exact value "忘记密码" gives type 2.
                if (!StringUtil.isBlank(from) && from.equals("忘记密码")) {
                    params1.put("mobile", mDataManager.getValueFromView(etPhone));
                    params1.put("type", "2");
                    params1.put("device_type", "0");
                    // sign is added last, after mobile, type and device_type are already in the
                    // map, so getSign is handed those three entries.
                    params1.put("sign", AppUtils.getInstance(context).getSign(params1));
                    mModel.request(apiService.requestCode(params1), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // The payload sits under "object" as a JSON string, so it is parsed
                            // again here.
                            JSONObject jsonObject = JSON.parseObject(responseOriginal.getString("object"));
                            // The timer starts before the code is read, so a failure inside the
                            // try still leaves the countdown running.
                            timer.start();
                            try {
                                String code = jsonObject.getString("vstatus");
                                mDataManager.setValueToView(etCode, code);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    }, 2);
                } else {
                    // Same request as above but with type 1, used when from is missing or holds
                    // any other value.
                    params1.put("mobile", mDataManager.getValueFromView(etPhone));
                    params1.put("type", "1");
                    params1.put("device_type", "0");
                    params1.put("sign", AppUtils.getInstance(context).getSign(params1));
                    mModel.request(apiService.requestCode(params1), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            JSONObject jsonObject = JSON.parseObject(responseOriginal.getString("object"));
                            timer.start();
                            try {
                                String code = jsonObject.getString("vstatus");
                                mDataManager.setValueToView(etCode, code);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    }, 2);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // timer is null if initializeView never ran. Cancelling it stops further onTick and
        // onFinish calls that would write to tvCode.
        if (timer != null) {
            timer.cancel();
        }
    }

}
