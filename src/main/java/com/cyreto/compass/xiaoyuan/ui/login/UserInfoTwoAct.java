/*
 * Second step of sign-up. It collects grade, faculty, class, birthday with its derived
 * constellation, province and city, and relationship status, then registers the user and logs in.
 * Picker dialogs opened from onViewClicked write their choice into private fields and echo it to a
 * TextView; the submit branch validates those fields and sends them with the account data carried
 * in the UserBean from the intent. loadDataFromServer fills the province list for the address
 * picker, from the cache or the network. After registration succeeds, both the submit and the skip
 * branch log in with the same credentials, store the token and user, clear the activity stack and
 * open the home and interest screens.
 */
package com.cyreto.compass.xiaoyuan.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.ProvinceBean;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.ui.TabHomeActivity;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ActivityStackManager;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.utils.ZnzLog;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.time.TimeSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

/**
 * Views are injected by the generated ViewBinder when onCreate calls ButterKnife.bind; the fields
 * are package-visible because that binder assigns them directly.
 */
public class UserInfoTwoAct extends BaseAppActivity {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.tvPass)
    TextView tvPass;
    @Bind(R.id.tvGrade)
    TextView tvGrade;
    @Bind(R.id.llGrade)
    LinearLayout llGrade;
    @Bind(R.id.etFaculty)
    EditText etFaculty;
    @Bind(R.id.etClasses)
    EditText etClasses;
    @Bind(R.id.tvBirthday)
    TextView tvBirthday;
    @Bind(R.id.llBirthday)
    LinearLayout llBirthday;
    @Bind(R.id.tvCity)
    TextView tvCity;
    @Bind(R.id.llCity)
    LinearLayout llCity;
    @Bind(R.id.tvEmotion)
    TextView tvEmotion;
    @Bind(R.id.llEmotion)
    LinearLayout llEmotion;
    @Bind(R.id.tvInterest)
    TextView tvInterest;
    @Bind(R.id.llInterest)
    LinearLayout llInterest;
    /**
     * Account details gathered before this screen: mobile, password, code, sex, school and
     * nickname. They are read on every click to build the registration parameters and again for
     * login, and are assigned only when the launching intent carries the "bean" extra.
     */
    private UserBean bean;
    /**
     * The picked grade year as text, set only by the grade sheet and checked first on submit.
     */
    private String grade;
    /**
     * birthday holds the picker's yyyy-MM-dd output and constellation the zodiac derived from it;
     * both are sent together, but submit validates the tvBirthday text rather than these fields.
     */
    private String birthday;
    private String constellation;
    private String emotion;
    /**
     * Province and city fields are filled together from the address popup. cityCode gates
     * submission, provinceCode is sent only when non-blank, and the two names are used only for
     * display.
     */
    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    /**
     * Address tree handed to the popup. loadDataFromServer replaces it with a new list object, so
     * a popup opened before a network reply holds the earlier list.
     */
    private List<ProvinceBean> provinceList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_userinfo_two};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("bean")) {
            bean = (UserBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        // The cache key "address_josn" is spelled the same as the key in the save below, and the
        // two must match. Only an empty cached list triggers the request.
        provinceList = mDataManager.readDataList("address_josn", ProvinceBean.class);
        if (provinceList.isEmpty()) {
            Map<String, String> params = new HashMap<>();
            // The city request sends an empty parameter map. On failure only the base listener
            // runs, and provinceList stays the empty list read from the cache.
            mModel.request(apiService.requestCity(params), new ZnzHttpListener() {

                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    // A fresh list replaces the field instead of filling the old one, and is then
                    // cached so later visits skip the network.
                    provinceList = new ArrayList<>();
                    provinceList.addAll(JSON.parseArray(responseOriginal.getString("object"), ProvinceBean.class));
                    mDataManager.saveTempData("address_josn", provinceList);
                }

                @Override
                public void onFail(String errorMsg) {
                    super.onFail(errorMsg);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated ViewBinder on this activity, so the @Bind fields and click forwarding
        // are in place once the base class's onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Single handler for every clickable view. The map of account fields is built on each click
     * before the switch, though only the submit and skip branches send it.
     */
    @OnClick({R.id.tvSubmit, R.id.tvPass, R.id.llGrade, R.id.llBirthday, R.id.llCity, R.id.llEmotion, R.id.llInterest})
    public void onViewClicked(View view) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", bean.getMobile());
        params.put("password", bean.getPassword());
        params.put("vstatus", bean.getCode());
        params.put("sex", bean.getSex());
        params.put("schoolId", bean.getSchoolId());
        params.put("nickName", bean.getNickName());
        // Ids without a case, such as llInterest, fall through with no action.
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Checks run in screen order and stop at the first missing item with a toast.
                // Grade and address are judged by their fields (grade, cityCode), faculty and
                // class by the edit texts, and birthday and emotion by their TextView text.
                if (ZStringUtil.isBlank(grade)) {
                    mDataManager.showToast("请选择年级");
                } else if (ZStringUtil.isBlank(mDataManager.getValueFromView(etFaculty))) {
                    mDataManager.showToast("请输入您的院系");
                } else if (ZStringUtil.isBlank(mDataManager.getValueFromView(etClasses))) {
                    mDataManager.showToast("请输入您的班级");
                } else if (ZStringUtil.isBlank(mDataManager.getValueFromView(tvBirthday))) {
                    mDataManager.showToast("请选择生日");
                } else if (ZStringUtil.isBlank(cityCode)) {
                    mDataManager.showToast("请选择地址");
                } else if (ZStringUtil.isBlank(mDataManager.getValueFromView(tvEmotion))) {
                    mDataManager.showToast("请选择情感状况");
                } else {
                    // Every item validated above is non-blank by now, so these checks add grade,
                    // faculty, classes, birthday, emotion and cityCode. Only provinceCode can
                    // still be absent.
                    if (!StringUtil.isBlank(grade)) {
                        params.put("grade", grade);
                    }
                    if (!StringUtil.isBlank(mDataManager.getValueFromView(etFaculty))) {
                        params.put("faculty", mDataManager.getValueFromView(etFaculty));
                    }
                    if (!StringUtil.isBlank(mDataManager.getValueFromView(etClasses))) {
                        params.put("classes", mDataManager.getValueFromView(etClasses));
                    }
                    if (!StringUtil.isBlank(mDataManager.getValueFromView(tvBirthday))) {
                        // The raw birthday and its constellation are sent, not the combined text
                        // shown in tvBirthday.
                        params.put("birthday", birthday);
                        params.put("constellation", constellation);
                    }
                    if (!StringUtil.isBlank(mDataManager.getValueFromView(tvEmotion))) {
                        params.put("emotion", emotion);
                    }
                    if (!StringUtil.isBlank(provinceCode)) {
                        params.put("provinceCode", provinceCode);
                    }
                    if (!StringUtil.isBlank(cityCode)) {
                        params.put("cityCode", cityCode);
                    }
                    mModel.request(apiService.requestRegister(params), new ZnzHttpListener() {

                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // Login reuses the registered mobile, with the password sent as
                            // voucher and type "1". This inner map shadows the registration
                            // params.
                            Map<String, String> params = new HashMap<>();
                            params.put("mobile", bean.getMobile());
                            params.put("voucher", bean.getPassword());
                            params.put("type", "1");
                            mModel.request(apiService.requestLogin(params), new ZnzHttpListener() {

                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    // The reply's object field is a JSON string holding
                                    // access_token and userInfo. The user, the token, the mobile
                                    // and an is_login flag are all saved before navigating.
                                    JSONObject obj = JSON.parseObject(responseOriginal.getString("object"));
                                    String token = obj.getString("access_token");
                                    // This local bean shadows the field, so the saved account
                                    // mobile comes from the server's userInfo rather than from the
                                    // intent.
                                    UserBean bean = JSON.parseObject(obj.getString("userInfo"), UserBean.class);
                                    appUtils.saveUserData(bean);
                                    mDataManager.saveTempData("token_znz", token);
                                    mDataManager.saveTempData("account", bean.getMobile());
                                    mDataManager.saveBooleanTempData("is_login", true);
                                    Intent[] intents = new Intent[2];
                                    intents[0] = new Intent(context, TabHomeActivity.class);
                                    intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intents[1] = new Intent(context, InterestAct.class);
                                    intents[1].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // All tracked activities are finished before the pair starts.
                                    // startActivities puts InterestAct on top of TabHomeActivity,
                                    // so leaving the interest screen lands on home.
                                    ActivityStackManager.getInstance().killAllActivity();
                                    context.startActivities(intents);
                                }

                                @Override
                                public void onFail(String errorMsg) {
                                    super.onFail(errorMsg);
                                    // Only a login failure calls hidePd here; a registration
                                    // failure calls only the base onFail.
                                    hidePd();
                                }
                            });
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            super.onFail(errorMsg);
                        }
                    }, 2);
                }
                break;
            case R.id.llGrade:
                // years from 2012 up to the current year
                final List<String> items = new ArrayList<>();
                // The upper bound reformats the current time string down to its yyyy part and
                // parses it, and is recomputed on each loop test. For a parsed year Y the sheet
                // lists Y − 2011 entries, oldest first.
                for (int i = 2012; i <= ZStringUtil.stringToInt(TimeUtils.getFormatTime(TimeUtils.getNowTimeString(), "yyyy-MM-dd HH:mm:ss", "yyyy")); i++) {
                    items.add("" + i);
                }
                new UIActionSheetDialog(activity).builder()
                        .addSheetItemList(items, null, which -> {
                            // which is the tapped index into items, so the stored grade is the
                            // year string itself.
                            grade = items.get(which);
                            mDataManager.setValueToView(tvGrade, grade);
                        }).show();
                break;
            case R.id.llBirthday:
                // The selectable range runs from the fixed lower bound in the code up to the
                // current time, and setIsAfterNow(false) keeps future days out as well.
                TimeSelector timegxSelector = new TimeSelector(activity, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {

                        // On a failed pick the selector reports "error" instead of a date, and the
                        // previous birthday is kept. The zodiac lookup takes a full timestamp, so
                        // midnight is appended to the yyyy-MM-dd value.
                        if (!time.equals("error")) {
                            birthday = time;
                            constellation = TimeUtils.getZodiac(time + " 00:00:00");
                            mDataManager.setValueToView(tvBirthday, birthday + "  " + constellation);
                        }
                    }
                }, "1960-01-01 00:00:00", TimeUtils.getNowTimeString());
                timegxSelector.setTitle("");
                timegxSelector.setTVSelect("确定", mDataManager.getColor(R.color.red));
                timegxSelector.setMode(TimeSelector.MODE.YMD);
                timegxSelector.setFormatYMDH();
                timegxSelector.setIsLoop(false);
                timegxSelector.setIsAfterNow(false);
                timegxSelector.setBirthdayMode(true);
                timegxSelector.setFormatOut("yyyy-MM-dd");
                timegxSelector.show();
                break;
            case R.id.llCity:
                // The popup anchors to llCity and receives the current provinceList, which is
                // still empty if neither the cache nor the request has filled it.
                PopupWindowManager.getInstance(context).showAddress(llCity, provinceList, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String click, String[] values) {
                        // values arrives as province name, province code, city name and city code,
                        // in that order; the display joins the two names with two spaces.
                        provinceName = values[0];
                        provinceCode = values[1];
                        cityName = values[2];
                        cityCode = values[3];
                        mDataManager.setValueToView(tvCity, provinceName + "  " + cityName);
                        ZnzLog.e("provinceName" + "---->" + provinceName);
                        ZnzLog.e("provinceCode" + "---->" + provinceCode);
                        ZnzLog.e("cityName" + "---->" + cityName);
                        ZnzLog.e("cityCode" + "---->" + cityCode);
                    }

                });
                break;
            case R.id.llEmotion:
                // Four fixed choices; the chosen label itself is stored and sent as emotion.
                final List<String> items1 = new ArrayList<>();
                items1.add("单身");
                items1.add("失恋");
                items1.add("热恋");
                items1.add("不可描述");
                new UIActionSheetDialog(activity).builder()
                        .addSheetItemList(items1, null, which -> {
                            emotion = items1.get(which);
                            mDataManager.setValueToView(tvEmotion, emotion);
                        }).show();
                break;
            case R.id.tvPass:
                // Skipping registers with only the account fields from bean. It then shows a
                // success toast and follows the same login and navigation as submit.
                mModel.request(apiService.requestRegister(params), new ZnzHttpListener() {

                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        mDataManager.showToast("注册成功");
                        Map<String, String> params = new HashMap<>();
                        params.put("mobile", bean.getMobile());
                        params.put("voucher", bean.getPassword());
                        params.put("type", "1");
                        mModel.request(apiService.requestLogin(params), new ZnzHttpListener() {

                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                JSONObject obj = JSON.parseObject(responseOriginal.getString("object"));
                                String token = obj.getString("access_token");
                                UserBean bean = JSON.parseObject(obj.getString("userInfo"), UserBean.class);
                                appUtils.saveUserData(bean);
                                mDataManager.saveTempData("token_znz", token);
                                mDataManager.saveTempData("account", bean.getMobile());
                                mDataManager.saveBooleanTempData("is_login", true);
                                Intent[] intents = new Intent[2];
                                intents[0] = new Intent(context, TabHomeActivity.class);
                                intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intents[1] = new Intent(context, InterestAct.class);
                                intents[1].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Same stack reset and two-screen launch as the submit path, with
                                // InterestAct on top of home.
                                ActivityStackManager.getInstance().killAllActivity();
                                context.startActivities(intents);
                            }

                            @Override
                            public void onFail(String errorMsg) {
                                super.onFail(errorMsg);
                                hidePd();
                            }
                        });
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                    }
                }, 2);

                break;
        }
    }
}
