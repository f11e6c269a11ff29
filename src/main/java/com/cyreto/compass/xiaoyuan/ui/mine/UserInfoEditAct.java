/*
 * Shows and edits the user's profile: avatar, nickname, motto, and five tappable rows for school,
 * certification status, birthday with zodiac sign, region and relationship status.
 * loadDataFromServer fetches the profile into private fields and row values. Row click handlers,
 * the avatar picker and event-bus messages update those same fields. The toolbar's save button
 * gathers the non-blank ones into a single update request. The five rows live in
 * rowDescriptionList in a fixed order (0 school, 1 status, 2 birthday, 3 region, 4 emotion) that
 * every handler indexes directly. On a successful save it posts three refresh events and closes.
 */
package com.cyreto.compass.xiaoyuan.ui.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.utils.ZnzLog;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.OnSheetItemClickListener;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;
import com.cyreto.compass.znzlibray.views.time.TimeSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

/**
 * 个人资料-修改
 */
public class UserInfoEditAct extends BaseAppActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.ivHeader)
    HttpImageView ivHeader;
    @Bind(R.id.ivArrow)
    ImageView ivArrow;
    @Bind(R.id.llHeader)
    LinearLayout llHeader;
    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.etMotto)
    EditText etMotto;
    /**
     * Last profile parsed from the server. It stays null until the first load succeeds, which the
     * status row's click handler checks before reading it.
     */
    private UserBean bean;
    /**
     * Avatar value sent with save. It is set from the loaded profile and replaced after an avatar
     * upload succeeds.
     */
    private String headPortraitImg;
    /**
     * Row models shown by commonRowGroup. After any setValue, the whole list is passed back to
     * notifyDataChanged so the group redraws.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<>();
    private String schoolId;
    private String grade;
    private String faculty;
    private String classes;
    private String schoolName;
    /**
     * Briefly holds the raw status code and then, after a load, its display label. For that reason
     * the status row's click handler re-reads the code from bean instead of using this field.
     */
    private String authStatus;
    /**
     * Display text for the school row. It is rebuilt from an empty string each time by appending
     * every non-blank part with a two-space prefix.
     */
    private String schoolInfo = "";
    private List<String> schoolInfoList = new ArrayList<>();
    private String birthday;
    private String constellation;
    private String emotion;
    /**
     * Region codes and names are set only by the region picker. A load fills the region row's text
     * but not these fields, so a save sends region codes only after the user picks a region on
     * this screen.
     */
    private String cityCode;
    private String provinceCode;
    private String cityName;
    private String provinceName;
    /**
     * Province data for the region picker. It is read from local storage under the key
     * address_josn, or fetched and stored there when that read comes back empty.
     */
    private List<ProvinceBean> provinceList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_userinfo, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("个人资料设置");
        // The save handler builds the update request from current values and leaves out each blank
        // one, so the server only receives fields that have content.
        znzToolBar.setNavRightText("保存");
        znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps inside the fast-click window are ignored, so one save is not sent twice.
                if (mDataManager.isFastClick()) {
                    return;
                }

                Map<String, String> params = new HashMap<>();
                if (!StringUtil.isBlank(headPortraitImg))
                    params.put("headPortraitImg", headPortraitImg);
                if (!StringUtil.isBlank(mDataManager.getValueFromView(etName)))
                    params.put("nickName", mDataManager.getValueFromView(etName));
                if (!StringUtil.isBlank(mDataManager.getValueFromView(etMotto)))
                    params.put("motto", mDataManager.getValueFromView(etMotto));

                if (!StringUtil.isBlank(schoolId))
                    params.put("schoolId", schoolId);

                if (!StringUtil.isBlank(grade))
                    params.put("grade", grade);

                if (!StringUtil.isBlank(faculty))
                    params.put("faculty", faculty);

                if (!StringUtil.isBlank(classes))
                    params.put("classes", classes);

                //生日与星座 birthday  constellation
                if (!StringUtil.isBlank(rowDescriptionList.get(2).getValue())) {
                    // Birthday and constellation are sent together, and only when the birthday row
                    // shows text. That happens after a load that has a birthday, or after a pick
                    // in the date selector.
                    params.put("birthday", birthday);
                    params.put("constellation", constellation);
                }
                //情感状况 emotion
                if (!StringUtil.isBlank(rowDescriptionList.get(4).getValue())) {
                    // This check uses the emotion row's text rather than the field itself. The row
                    // value and the field are always set together, by the load or by the action
                    // sheet.
                    params.put("emotion", emotion);
                }

                //地区 provinceCode cityCode
                if (!StringUtil.isBlank(provinceCode)) {
                    params.put("provinceCode", provinceCode);
                }
                if (!StringUtil.isBlank(cityCode)) {
                    params.put("cityCode", cityCode);
                }

                // On success, three refresh events are posted for other subscribers before this
                // screen finishes. On failure, only the base listener runs and the screen stays
                // open, keeping the user's edits.
                mModel.request(apiService.requestUpdateUserInfo(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        EventBus.getDefault().post(new EventRefresh(259));
                        EventBus.getDefault().post(new EventRefresh(257));
                        EventBus.getDefault().post(new EventRefresh(516));
                        UserInfoEditAct.this.finish();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });

            }
        });
    }

    @Override
    protected void initializeView() {
        // Inserting or reordering rows here shifts every hard-coded get(n) index used by the load,
        // pickers, event handler and save code.
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("学校").
                withEnableArraw(true).
                withTitleColor(mDataManager.getColor(R.color.text_color)).
                withValueColor(mDataManager.getColor(R.color.text_gray)).
                withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chooser receives the current school selection. A new choice comes
                        // back only through onMessageEvent's 260 branch, which sets these same
                        // fields.
                        Bundle bundle = new Bundle();
                        bundle.putString("schoolName", schoolName);
                        bundle.putString("grade", grade);
                        bundle.putString("faculty", faculty);
                        bundle.putString("classes", classes);
                        gotoActivity(ChooseSchoolAct.class, bundle);
                    }
                }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("认证状态").
                withEnableArraw(true).
                withTitleColor(mDataManager.getColor(R.color.text_color)).
                withValueColor(mDataManager.getColor(R.color.text_gray)).
                withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the raw code from bean because the authStatus field may already
                        // hold a display label after a load. Codes 0 and 3 open the certification
                        // screen, 1 and 2 only show a toast, and a null bean or any other value
                        // does nothing.
                        authStatus = bean == null ? null : bean.getAuthStatus();
                        if (!StringUtil.isBlank(authStatus)) {
                            switch (authStatus) {
                                case "0"://未认证
                                case "3"://认证失败
                                    gotoActivity(AuthAct.class);
                                    break;
                                case "1"://认证中
                                    mDataManager.showToast("正在认证中");
                                    break;
                                case "2"://认证成功
                                    mDataManager.showToast("已认证成功");
                                    break;
                            }
                        }

                    }
                }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("生日").
                withEnableArraw(true).
                withTitleColor(mDataManager.getColor(R.color.text_color)).
                withValueColor(mDataManager.getColor(R.color.text_gray)).
                withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selectable dates run from 1960-01-01 up to the current time. A result
                        // equal to the string "error" is ignored and leaves the birthday
                        // unchanged.
                        TimeSelector timegxSelector = new TimeSelector(activity, new TimeSelector.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                if (!time.equals("error")) {
                                    birthday = time;
                                    // The selector outputs yyyy-MM-dd, so midnight is appended to
                                    // give getZodiac a full timestamp. For example, 1995-08-20 is
                                    // passed as 1995-08-20 00:00:00.
                                    String nowTimeString = TimeUtils.getZodiac(time + " 00:00:00");
                                    constellation = nowTimeString;
                                    // The row shows the date and sign separated by two spaces, the
                                    // same form the load writes.
                                    rowDescriptionList.get(2).setValue(birthday + "  " + constellation);
                                    commonRowGroup.notifyDataChanged(rowDescriptionList);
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
                    }
                }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("地区").
                withEnableArraw(true).
                withTitleColor(mDataManager.getColor(R.color.text_color)).
                withValueColor(mDataManager.getColor(R.color.text_gray)).
                withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes provinceList as it is at click time. If the picker opens before
                        // the city request returns, it sees the cached list or the initial empty
                        // one.
                        PopupWindowManager.getInstance(context).showAddress(v, provinceList, new PopupWindowManager.OnPopupWindowClickListener() {
                            @Override
                            public void onPopupWindowClick(String type, String[] values) {
                                // values arrives as province name, province code, city name and
                                // city code, in that order. The row shows only the two names.
                                provinceName = values[0];
                                provinceCode = values[1];
                                cityName = values[2];
                                cityCode = values[3];
                                rowDescriptionList.get(3).setValue(provinceName + "  " + cityName);
                                commonRowGroup.notifyDataChanged(rowDescriptionList);
                                ZnzLog.e("provinceName---->" + provinceName);
                                ZnzLog.e("provinceCode---->" + provinceCode);
                                ZnzLog.e("cityName---->" + cityName);
                                ZnzLog.e("cityCode---->" + cityCode);
                            }
                        });
                    }
                }).build());

        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("情感状况").
                withEnableArraw(true).
                withTitleColor(mDataManager.getColor(R.color.text_color)).
                withValueColor(mDataManager.getColor(R.color.text_gray)).
                withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is final so the sheet callback can map the tapped index back to
                        // the same text. The stored emotion is that text itself, not an index.
                        final List<String> items = new ArrayList<>();
                        items.add("单身");
                        items.add("失恋");
                        items.add("热恋");
                        items.add("不可描述");
                        new UIActionSheetDialog(activity).builder()
                                .addSheetItemList(items, null, new OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        emotion = items.get(which);
                                        rowDescriptionList.get(4).setValue(emotion);
                                        commonRowGroup.notifyDataChanged(rowDescriptionList);
                                    }
                                }).show();
                    }
                }).build());

        // Draws the five rows before any values exist, so the group has content until the profile
        // load fills them in.
        commonRowGroup.notifyDataChanged(rowDescriptionList);
        mDataManager.addTextLengthLimit(etMotto, 60, "签名");
        etMotto.setOnEditorActionListener(new TextView.OnEditorActionListener() {//输入法回车时收起软键盘

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // actionId 0 is EditorInfo.IME_ACTION_UNSPECIFIED, which an Enter key without a
                // specific action reports. Hiding the keyboard and returning true consumes that
                // action. Any other action returns false and keeps its default handling.
                if (actionId == 0) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView()
                                .getWindowToken(), 0);
                    }
                    flag = true;
                }
                return flag;
            }
        });
    }


    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        mModel.request(apiService.requestUserInfo(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The response's object field holds the profile JSON. Every field and row below is
                // refreshed from this bean, overwriting picks the user made before the reload.
                bean = JSON.parseObject(responseOriginal.getString("object"), UserBean.class);

                //头像
                headPortraitImg = bean.getHeadPortraitImg();
                ivHeader.loadRoundImage(headPortraitImg);
                //认证状态 authStatus
                authStatus = bean.getAuthStatus();
                // Codes 0 to 3 become their display labels. Any other non-blank code falls through
                // the switch, so the status row shows the code itself.
                if (!StringUtil.isBlank(authStatus)) {
                    switch (authStatus) {
                        case "0":
                            authStatus = "未认证";
                            break;
                        case "1":
                            authStatus = "认证中";
                            break;
                        case "2":
                            authStatus = "认证成功";
                            break;
                        case "3":
                            authStatus = "认证失败";
                            break;
                    }
                }
                mDataManager.setValueToView(etName, bean.getNickName());
                // The nickname is always written. The motto is written only when non-blank, so an
                // empty motto leaves whatever the field already holds.
                if (!ZStringUtil.isBlank(bean.getMotto())) {
                    mDataManager.setValueToView(etMotto, bean.getMotto());
                }

                //学校
                schoolName = bean.getSchoolName();
                schoolId = bean.getSchoolId();
                grade = bean.getGrade();
                faculty = bean.getFaculty();
                classes = bean.getClasses();
                // The text and list are reset before rebuilding so a reload does not append to the
                // earlier text. For example, name A, a blank grade, faculty F and class C give "
                // A  F  C", with two leading spaces.
                schoolInfo = "";
                schoolInfoList.clear();
                schoolInfoList.add(schoolName);
                schoolInfoList.add(grade);
                schoolInfoList.add(faculty);
                schoolInfoList.add(classes);
                for (String info : schoolInfoList) {
                    if (!StringUtil.isBlank(info))
                        schoolInfo += "  " + info;
                }
                rowDescriptionList.get(0).setValue(schoolInfo);
                rowDescriptionList.get(1).setValue(authStatus);
                birthday = bean.getBirthday();
                constellation = bean.getConstellation();
                if (!ZStringUtil.isBlank(birthday))
                    rowDescriptionList.get(2).setValue(birthday + "  " + constellation);
                if (!ZStringUtil.isBlank(bean.getProvinceName())) {
                    rowDescriptionList.get(3).setValue(bean.getProvinceName() + "  " + bean.getCityName());
                }
                emotion = bean.getEmotion();
                // The emotion is written to the row even when absent. A blank value there keeps
                // emotion out of a later save.
                rowDescriptionList.get(4).setValue(emotion);
                commonRowGroup.notifyDataChanged(rowDescriptionList);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }, 3);

        // Province data is read from storage each time this method runs. Only when that read is
        // empty does a city request replace the list and save it back under the same key, so later
        // loads can skip the network.
        provinceList = mDataManager.readDataList("address_josn", ProvinceBean.class);
        if (provinceList.isEmpty()) {
            Map<String, String> params1 = new HashMap<>();
            mModel.request(apiService.requestCity(params1), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    provinceList = new ArrayList<>();
                    provinceList.addAll(JSON.parseArray(responseOriginal.getString("object"), ProvinceBean.class));
                    mDataManager.saveTempData("address_josn", provinceList);
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registers this screen for EventRefresh messages, and onDestroy unregisters it. Keeping
        // the two paired stops the bus from delivering events to a destroyed screen.
        EventManager.register(this);
    }

    @OnClick({R.id.llHeader})
    public void onViewClicked() {
        if (mDataManager.isFastClick()) {
            return;
        }

        mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<String> photoList, boolean isVideo) {
                // An empty selection skips the upload, so the progress dialog is never shown.
                if (!photoList.isEmpty()) {
                    showPd();
                    uploadImageSingle(photoList.get(0), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // The upload response's object field becomes the avatar value sent on
                            // the next save. The progress dialog is hidden only on this success
                            // path.
                            headPortraitImg = responseOriginal.getString("object");
                            ivHeader.loadRoundImage(headPortraitImg);
                            hidePd();
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError() {

            }
        }, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Flag 260 carries five values in order: school name, id, grade, faculty and class. It
        // rebuilds only the school row. Flag 264 reruns the full profile and province load. Any
        // other flag is ignored.
        switch (event.getFlag()) {
            case 260:
                schoolName = event.getValues()[0];
                schoolId = event.getValues()[1];
                grade = event.getValues()[2];
                faculty = event.getValues()[3];
                classes = event.getValues()[4];
                // This is the same rebuild as in the load, and clearing first keeps repeated
                // choices from stacking text onto the row.
                schoolInfo = "";
                schoolInfoList.clear();
                schoolInfoList.add(schoolName);
                schoolInfoList.add(grade);
                schoolInfoList.add(faculty);
                schoolInfoList.add(classes);
                for (String info : schoolInfoList) {
                    if (!StringUtil.isBlank(info))
                        schoolInfo += "  " + info;
                }
                rowDescriptionList.get(0).setValue(schoolInfo);
                commonRowGroup.notifyDataChanged(rowDescriptionList);
                break;
            case 264:
                loadDataFromServer();
                break;
        }
    }

    protected void initProvinceDatas() {
    }
}
