/*
 * Shows a full-screen dialog that collects a phone number and a verification code. The code button
 * checks the number and requests a code from the server, and on success it starts a 60-second
 * countdown on that button. Submit checks both fields, passes them to a listener, and dismisses
 * the dialog. onCreate builds the helpers, the API service and the timer that the buttons set up
 * in onCreateView rely on, so it must run first. The phone field is prefilled from temp data
 * stored under "MOBILE". onDestroy cancels the timer.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.api.ApiService;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;

import java.util.HashMap;
import java.util.Map;

public class TransferDialogFrag extends DialogFragment {

    private DataManager mDataManager;
    protected BaseModel mModel;
    protected AppUtils appUtils;
    protected ApiService apiService;
    private View mLayout;
    private EditTextWithDel etPhone;
    private EditTextWithDel etCode;
    private TextView tvCancel;
    private TextView tvCode;
    private TextView tvSubmit;
    private OnPopupWindowClickListener onPopupWindowClickListener;
    private LinearLayout llParent;
    /**
     * Created in onCreate and started only when a code request succeeds.
     */
    private CountDownTimer timer;

    public void setOnPopupWindowClickListener(OnPopupWindowClickListener onPopupWindowClickListener) {
        this.onPopupWindowClickListener = onPopupWindowClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataManager = DataManager.getInstance(getActivity());
        mModel = new BaseModel(getActivity());
        appUtils = AppUtils.getInstance(getActivity());
        apiService = ZnzRetrofitUtil.getInstance().createService(ApiService.class);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Counts down 60000 ms in 1000 ms steps. Each tick disables tvCode and shows the whole
        // seconds left by integer division, so 59999 ms shows "59 s". When the countdown finishes,
        // tvCode becomes clickable again and shows a resend label.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // tvCode is assigned in onCreateView. The timer only starts from a successful
                // request, which happens after the view exists.
                tvCode.setClickable(false);
                mDataManager.setValueToView(tvCode, (millisUntilFinished / 1000) + " s");
            }

            @Override
            public void onFinish() {
                tvCode.setClickable(true);
                mDataManager.setValueToView(tvCode, "重新发送");
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayout = inflater.inflate(R.layout.pop_zhuanrang_code, container);
        etPhone = (EditTextWithDel) mLayout.findViewById(R.id.etPhone);
        etCode = (EditTextWithDel) mLayout.findViewById(R.id.etCode);
        tvCancel = (TextView) mLayout.findViewById(R.id.tvCancel);
        tvSubmit = (TextView) mLayout.findViewById(R.id.tvSubmit);
        tvCode = (TextView) mLayout.findViewById(R.id.tvCode);
        llParent = (LinearLayout) mLayout.findViewById(R.id.llParent);

        etPhone.setText(mDataManager.readTempData("MOBILE"));
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(mDataManager.getColor(R.color.trans)));
        tvCancel.setOnClickListener(TransferDialogFrag$$Lambda$1.lambdaFactory$(this));
        tvCode.setOnClickListener(TransferDialogFrag$$Lambda$2.lambdaFactory$(this));
        tvSubmit.setOnClickListener(TransferDialogFrag$$Lambda$3.lambdaFactory$(this));
        return mLayout;
    }

    final void _lambda$onCreateView$0(View v) {
        dismiss();
    }

    final void _lambda$onCreateView$1(View v) {
        // The number is checked before any request is made. A blank value or one failing
        // ZStringUtil.isMobile shows a toast and sends nothing.
        if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
            mDataManager.showToast("请输入手机号");
        } else if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
            mDataManager.showToast("请输入正确的手机号");
        } else {
            // type "4" and device_type "0" are sent as fixed strings. sign is computed from the
            // entries already in the map when getSign is called, so any parameter added after it
            // would not be part of the signature.
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mDataManager.getValueFromView(etPhone));
            params.put("type", "4");
            params.put("device_type", "0");
            params.put("sign", AppUtils.getInstance(getContext()).getSign(params));
            mModel.request(apiService.requestCode(params), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    // The countdown starts only on success. After a failed request tvCode was
                    // never disabled, so the user can tap it again right away.
                    timer.start();
                    JSON.parseObject(responseOriginal.getString("object"));
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        }
    }

    /**
     * Submit does nothing when no listener is set. Otherwise it checks the phone (blank, then
     * format) and then the code (blank only), in that order, and shows a toast for the first
     * failure.
     */
    final void _lambda$onCreateView$2(View v) {
        if (onPopupWindowClickListener != null) {
            if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                mDataManager.showToast("请输入手机号");
            } else if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                mDataManager.showToast("请输入正确的手机号");
            } else if (ZStringUtil.isBlank(mDataManager.getValueFromView(etCode))) {
                mDataManager.showToast("请输入验证码");
            } else {
                // results holds the phone at index 0 and the code at index 1; tag is null.
                onPopupWindowClickListener.onPopupWindowClick(null, new String[]{mDataManager.getValueFromView(etPhone), mDataManager.getValueFromView(etCode)});
                mDataManager.toggleOffInputSoft(etCode);
                dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending onTick and onFinish callbacks, so they no longer write to
        // tvCode once the fragment is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Receives the phone and the code on submit; this class always passes null as tag.
     */
    public interface OnPopupWindowClickListener {
        void onPopupWindowClick(String tag, String[] results);
    }

}
