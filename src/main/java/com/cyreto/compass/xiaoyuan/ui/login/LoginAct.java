/*
 * Login screen. It prefills the phone field with the last saved account, checks the phone and
 * password when login is tapped, and sends them to the login API. A successful response gives a
 * token and user info. These are stored and registered for push under the user's id, then the app
 * opens TabHomeActivity and closes every other activity. The same click handler also opens the
 * forgot-password and register flows, both through RegisterOneAct, and the service agreement page.
 */
package com.cyreto.compass.xiaoyuan.ui.login;

import android.os.Bundle;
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
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.common.Constants;
import com.cyreto.compass.xiaoyuan.ui.TabHomeActivity;
import com.cyreto.compass.xiaoyuan.ui.common.ProtocolCommonAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ActivityStackManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页面
 */

public class LoginAct extends BaseAppActivity {

    /**
     * 通用toolbar
     */
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    /**
     * 半透明锚点
     */
    @Bind(R.id.lineNav)
    View lineNav;
    /**
     * 提醒
     */
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    /**
     * 网络状态异常提示
     */
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.etPhone)
    EditTextWithDel etPhone;
    @Bind(R.id.etPwd)
    EditTextWithDel etPwd;
    @Bind(R.id.tvForget)
    TextView tvForget;
    @Bind(R.id.tvLogin)
    TextView tvLogin;
    @Bind(R.id.tvRegister)
    TextView tvRegister;
    @Bind(R.id.tvProtocol)
    TextView tvProtocol;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_login};
    }

    /**
     * 初始化变量
     */
    @Override
    protected void initializeVariate() {
    }

    /**
     * 初始化头部
     */
    @Override
    protected void initializeNavigation() {
        // Swipe-back is turned off, so a swipe cannot dismiss the login screen.
        setSwipeBackEnable(false);
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initializeView() {
        // "account" holds the mobile number saved after an earlier successful login, so a
        // returning user sees it filled in; a blank value leaves the field empty.
        if (!ZStringUtil.isBlank(mDataManager.readTempData("account"))) {
            mDataManager.setValueToView(etPhone, mDataManager.readTempData("account"));
        }
    }

    /**
     * 数据请求
     */
    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvForget, R.id.tvLogin, R.id.tvRegister, R.id.tvProtocol})
    public void onViewClicked(View view) {
        // A tap that isFastClick flags is ignored before any branch runs, on top of the binder's
        // own debouncing.
        if (mDataManager.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.tvForget:
                // Forgot-password reuses RegisterOneAct and is told apart from plain registration
                // by the "from" extra "忘记密码"; the register branch passes no bundle.
                Bundle bundle = new Bundle();
                bundle.putString("from", "忘记密码");
                gotoActivity(RegisterOneAct.class, bundle);
                break;
            case R.id.tvLogin:
                // The checks run in the order blank phone, phone format, blank password, and the
                // first failure shows its toast and returns without sending a request.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号");
                    return;
                }
                if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入正确的手机号");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPwd))) {
                    mDataManager.showToast("请输入密码");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("mobile", mDataManager.getValueFromView(etPhone));
                // The password goes in as "voucher", next to the mobile number and a fixed type of
                // "1".
                params.put("voucher", mDataManager.getValueFromView(etPwd));
                params.put("type", "1");
                mModel.request(apiService.requestLogin(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // The "object" payload is parsed once to reach both access_token and the
                        // nested userInfo.
                        JSONObject object = JSON.parseObject(responseOriginal.getString("object"));
                        String access_token = object.getString("access_token");
                        UserBean userBean = JSON.parseObject(object.getString("userInfo"), UserBean.class);
                        mDataManager.addAlias(userBean.getUserId(), Constants.PUSH_TYPE);
                        appUtils.saveUserData(userBean);
                        // The token, the account and the is_login flag are all stored before this
                        // screen is left.
                        mDataManager.saveTempData("token_znz", access_token);
                        mDataManager.saveTempData("account", userBean.getMobile());
                        mDataManager.saveBooleanTempData("is_login", true);
                        // After the home screen starts with a cleared stack, every activity that
                        // ActivityStackManager tracks is killed and this one is finished as well.
                        mDataManager.gotoActivityWithClearStack(TabHomeActivity.class);
                        ActivityStackManager.getInstance().killAllActivity();
                        activity.finish();
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        // On failure hidePd is called and the user stays on the form to try again.
                        hidePd();
                    }
                }, 2);
                break;
            case R.id.tvRegister:
                gotoActivity(RegisterOneAct.class);
                break;
            case R.id.tvProtocol:
                Bundle bundle2 = new Bundle();
                bundle2.putString("from", "偶朋服务协议和隐私政策");
                gotoActivity(ProtocolCommonAct.class, bundle2);
                break;
        }
    }

}
