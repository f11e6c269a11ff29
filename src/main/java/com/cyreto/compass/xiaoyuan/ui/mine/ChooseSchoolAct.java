/*
 * Lets the user pick a school and a grade from action sheets and type a faculty and a class, then
 * posts all five values on EventBus with flag 260 and closes. Values passed in as intent extras
 * are read into fields in initializeVariate and shown in initializeView. loadDataFromServer fills
 * two parallel lists of school beans and school names that the school sheet shows. Selections
 * write schoolName, schoolId and grade, which the save button checks before posting.
 */
package com.cyreto.compass.xiaoyuan.ui.mine;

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
import com.cyreto.compass.xiaoyuan.bean.SchoolBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.OnSheetItemClickListener;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.helper.StringUtil;

public class ChooseSchoolAct extends BaseAppActivity {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvSchoolName)
    TextView tvSchoolName;
    @Bind(R.id.llSchool)
    LinearLayout llSchool;
    @Bind(R.id.tvGrade)
    TextView tvGrade;
    @Bind(R.id.llGrade)
    LinearLayout llGrade;
    @Bind(R.id.etFaculty)
    EditText etFaculty;
    @Bind(R.id.etClasses)
    EditText etClasses;
    private String schoolName;
    /**
     * Set only when a school is picked from the sheet; it is not read from the intent, so it stays
     * null in the posted array unless the user picks a school here.
     */
    private String schoolId;
    private String grade;
    private String faculty;
    private String classes;
    /**
     * Index i of itemsSchool is the name of schoolBeanList entry i; the school sheet's handler
     * relies on this to read the id for the picked name.
     */
    private List<SchoolBean> schoolBeanList = new ArrayList<>();
    List<String> itemsSchool = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        // Each field is read only when its extra is present; missing ones stay null, and the
        // matching view keeps its layout text.
        return new int[]{R.layout.act_mine_choose_school, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("schoolName")) {
            schoolName = getIntent().getStringExtra("schoolName");
        }
        if (getIntent().hasExtra("grade")) {
            grade = getIntent().getStringExtra("grade");
        }
        if (getIntent().hasExtra("faculty")) {
            faculty = getIntent().getStringExtra("faculty");
        }
        if (getIntent().hasExtra("classes")) {
            classes = getIntent().getStringExtra("classes");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("选择学校");
        znzToolBar.setNavRightText("保存");
        znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order school, grade, faculty, class, and the first blank one
                // shows its toast and stops the save. Faculty and class are read from the edit
                // boxes rather than the fields, so text typed here counts.
                if (StringUtil.isBlank(schoolName)) {
                    mDataManager.showToast("请选择学校");
                    return;
                }
                if (StringUtil.isBlank(grade)) {
                    mDataManager.showToast("请选择年级");
                    return;
                }
                if (StringUtil.isBlank(mDataManager.getValueFromView(etFaculty))) {
                    mDataManager.showToast("请输入院系");
                    return;
                }
                if (StringUtil.isBlank(mDataManager.getValueFromView(etClasses))) {
                    mDataManager.showToast("请输入班级");
                    return;
                }
                // Array order is name, id, grade, faculty, class, and subscribers for flag 260
                // must index it in that order; finish then closes the screen right after posting.
                EventBus.getDefault().post(new EventRefresh<>(260,
                        new String[]{schoolName, schoolId, grade, mDataManager.getValueFromView(etFaculty)
                                , mDataManager.getValueFromView(etClasses)}));
                finish();
            }
        });
    }

    @Override
    protected void initializeView() {
        // isBlank treats null and whitespace-only values alike, so a missing extra leaves the
        // view's layout text in place.
        if (!StringUtil.isBlank(schoolName)) {
            mDataManager.setValueToView(tvSchoolName, schoolName);
        }
        if (!StringUtil.isBlank(grade)) {
            mDataManager.setValueToView(tvGrade, grade);
        }
        if (!StringUtil.isBlank(faculty)) {
            mDataManager.setValueToView(etFaculty, faculty);
        }
        if (!StringUtil.isBlank(classes)) {
            mDataManager.setValueToView(etClasses, classes);
        }
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // Only page 1 with a limit of 100 is requested, so the sheet lists at most the first 100
        // schools the server returns.
        params.put("page", "1");
        params.put("limit", "100");
        mModel.request(apiService.requestSchoolList(params),
                new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        schoolBeanList.clear();
                        // The response's "object" field is parsed as an array of SchoolBean, and
                        // each bean's name is appended to itemsSchool in the same order.
                        schoolBeanList.addAll(JSON.parseArray(responseOriginal.getString("object"), SchoolBean.class));
                        for (SchoolBean schoolBean : schoolBeanList) {
                            itemsSchool.add(schoolBean.getSchoolName());
                        }
                    }

                    @Override
                    public void onFail(String errorString) {
                        // On failure both lists stay as they were, so before any success the
                        // school sheet opens with no items.
                        super.onFail(errorString);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.llSchool, R.id.llGrade})
    public void onViewClicked(View view) {
        // isFastClick runs on top of the binder's debouncing and drops a second tap that comes
        // soon after the first.
        if (mDataManager.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llSchool:
                // A non-blank class passed in as an extra locks the school: the sheet is not shown
                // and the stored school is kept.
                if (!ZStringUtil.isBlank(classes)) { // 已定学校，不可修改
                    mDataManager.showToast("选定学校后无法修改");
                    return;
                }
                new UIActionSheetDialog(activity).builder()
                        .addSheetItemList(itemsSchool, null,
                                new OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        schoolName = itemsSchool.get(which);
                                        // which is the position in itemsSchool, and the same
                                        // position in schoolBeanList gives the matching id.
                                        schoolId = schoolBeanList.get(which).getId();
                                        mDataManager.setValueToView(tvSchoolName, schoolName);
                                    }
                                }).show();
                break;
            case R.id.llGrade:
                // Holds the years from 2012 up to and including the current year; if the year
                // reads as N, the list has N - 2011 entries. It is final so the sheet's handler
                // can read it.
                final List<String> items = new ArrayList<>();
                // The current time string is reformatted to "yyyy" and parsed to an int, and the
                // loop bound is computed again on each pass.
                for (int i = 2012; i <= ZStringUtil.stringToInt(TimeUtils.getFormatTime(TimeUtils.getNowTimeString(),
                        "yyyy-MM-dd HH:mm:ss", "yyyy")); i++) {
                    items.add("" + i);
                }
                new UIActionSheetDialog(activity).builder()
                        .addSheetItemList(items, null,
                                new OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        grade = items.get(which);
                                        mDataManager.setValueToView(tvGrade, grade);
                                    }
                                }).show();
                break;
        }
    }
}
