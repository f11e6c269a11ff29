/*
 * Runs the second registration or password step: the user types a password twice and submits it
 * with the phone and code carried over from RegisterOneAct. When the inherited from value is
 * "忘记密码" or "修改密码", it resets the password through requestForgetPwd. The "修改密码" case then just
 * finishes. The "忘记密码" case logs in with the new password, stores the token and user data, and
 * opens TabHomeActivity with the stack cleared. Any other from value, including none, packs the
 * details into a UserBean and moves on to UserInfoOneAct.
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
import com.cyreto.compass.xiaoyuan.ui.TabHomeActivity;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ActivityStackManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.helper.StringUtil;

public class RegisterTwoAct extends BaseAppActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.etPwdSure)
    EditTextWithDel etPwdSure;
    @Bind(R.id.etPwd)
    EditTextWithDel etPwd;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Filled from intent extras in initializeVariate, and stays null if the extra is missing.
     */
    private String code;

    private String phone;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_register_two, 1};
    }

    @Override
    protected void initializeVariate() {
        // RegisterOneAct passes code and phone under these same keys.
        if (getIntent().hasExtra("code")) {
            code = getIntent().getStringExtra("code");
        }
        if (getIntent().hasExtra("phone")) {
            phone = getIntent().getStringExtra("phone");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("  ");
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // The checks run in order: blank password, blank confirmation, mismatch. Each
                // failure stops with a toast, so nothing is sent unless both fields are filled and
                // equal.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPwd))) {
                    mDataManager.showToast("请输入密码");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPwdSure))) {
                    mDataManager.showToast("请确认密码");
                    return;
                }
                if (!mDataManager.getValueFromView(etPwd).equals(mDataManager.getValueFromView(etPwdSure))) {
                    mDataManager.showToast("两次密码不一致");
                    return;
                }
                // from is tested for blank first, so a missing value takes the UserBean branch
                // below.
                if (!StringUtil.isBlank(from) && (from.equals("忘记密码") || from.equals("修改密码"))) {
                    Map<String, String> params = new HashMap<>();
                    params.put("mobile", phone);
                    params.put("vstatus", code);
                    // The confirmation field's value is sent; after the checks above it equals
                    // etPwd.
                    params.put("password", mDataManager.getValueFromView(etPwdSure));
                    mModel.request(apiService.requestForgetPwd(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            mDataManager.showToast("修改成功");
                            // from is known to be non-blank here, since this branch required it.
                            if(from.equals("修改密码")){
                                finish();
                            } else {
                                // A new map for the login call, separate from the reset request's
                                // map. The new password is sent as voucher, with type 1.
                                Map<String, String> params = new HashMap<>();
                                params.put("mobile", phone);
                                params.put("voucher", mDataManager.getValueFromView(etPwdSure));
                                params.put("type", "1");
                                mModel.request(apiService.requestLogin(params), new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        // The login response carries "object" as a JSON string
                                        // holding access_token and userInfo. Both are parsed out
                                        // and saved under token_znz, account and is_login before
                                        // leaving the screen.
                                        JSONObject jsonObject = JSON.parseObject(responseOriginal.getString("object"));
                                        String token = jsonObject.getString("access_token");
                                        UserBean userBean = JSON.parseObject(jsonObject.getString("userInfo"), UserBean.class);
                                        appUtils.saveUserData(userBean);
                                        mDataManager.saveTempData("token_znz", token);
                                        mDataManager.saveTempData("account", userBean.getMobile());
                                        mDataManager.saveBooleanTempData("is_login", true);
                                        // Opens the home screen, then asks ActivityStackManager to
                                        // kill all activities and finishes this one.
                                        mDataManager.gotoActivityWithClearStack(TabHomeActivity.class);
                                        ActivityStackManager.getInstance().killAllActivity();
                                        activity.finish();
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                        // Only this login failure hides the progress display; the
                                        // reset failure just calls the parent handler.
                                        hidePd();
                                    }
                                }, 2);
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    }, 2);
                } else {
                    // Without a reset from value, the password, phone and code travel on to
                    // UserInfoOneAct in a UserBean under the key "bean", and this screen finishes.
                    UserBean bean = new UserBean();
                    bean.setPassword(mDataManager.getValueFromView(etPwdSure));
                    bean.setMobile(phone);
                    bean.setCode(code);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    gotoActivity(UserInfoOneAct.class, bundle);
                    finish();
                }
                break;
        }
    }

}
