/*
 * Screen that creates a course, or edits the one passed in as the "bean" extra, and saves it to
 * the server. initializeView builds the four form rows: room, weeks, lessons and teacher.
 * loadDataFromServer fetches the lesson list that the lesson picker shows and the current term
 * that every save needs. The toolbar's save button checks the form and sends an add or an edit
 * request, choosing edit when bean is set. The fields weeks, lessons and week are filled by the
 * pickers or copied from bean, and are read only when saving.
 */
package com.cyreto.compass.xiaoyuan.ui.find.course;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.CourseBean;
import com.cyreto.compass.xiaoyuan.bean.LessonBean;
import com.cyreto.compass.xiaoyuan.bean.TermBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description :添加课程（科目）
 */

public class CourseAddAct extends BaseAppActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.etTitle)
    EditText etTitle;
    /**
     * Weeks value from the week picker, or from bean; sent as weekNos and required before saving.
     */
    private String weeks;
    /**
     * Lesson numbers, taken from the lesson picker's second value or from bean; sent as lessonNos.
     */
    private String lessons;
    /**
     * Week day, taken from the lesson picker's third value or from bean; sent as weekDay. It is
     * set together with lessons, so it has no separate check.
     */
    private String week;
    private ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<ZnzRowDescription>();
    /**
     * Non-null means edit mode: the form is prefilled from it and its id is sent with
     * requestCourseEdit.
     */
    private CourseBean bean;
    /**
     * Stays null until the current-term request returns a non-blank object; a save is refused
     * while it is null.
     */
    TermBean termBean;
    /**
     * The same list object is handed to the lesson picker, so the lesson response refills it in
     * place instead of replacing it.
     */
    List<LessonBean> lessonBeanList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_course_add, 1};
    }

    @Override
    protected void initializeVariate() {
        // Without the extra, bean stays null and the screen adds a new course.
        if (getIntent().hasExtra("bean")) {
            bean = (CourseBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("添加课程");
        znzToolBar.setNavRightText("保存");
        // Checks run in order (title, room, weeks, lessons), and the first blank one shows a toast
        // and stops the save. Only after that is the term checked.
        znzToolBar.setOnNavRightClickListener(view -> {
            if (ZStringUtil.isBlank(mDataManager.getValueFromView(etTitle))) {
                mDataManager.showToast("请输入课程名称");
                return;
            }
            if (ZStringUtil.isBlank(commonRowGroup.getDataByTag("room"))) {
                mDataManager.showToast("请输入教室");
                return;
            }
            if (ZStringUtil.isBlank(weeks)) {
                mDataManager.showToast("请选择周数");
                return;
            }
            if (ZStringUtil.isBlank(lessons)) {
                mDataManager.showToast("请选择节数");
                return;
            }
            Map<String, String> params = new HashMap<>();
            // termBean is still null if the term request has not answered yet or came back blank.
            // The dialog then offers TermListAct instead of saving.
            if (termBean == null) {
                new UIAlertDialog(activity).builder().setMsg("您还未创建本学期 前往创建本学期？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", view1 -> gotoActivity(TermListAct.class)).show();
                return;
            }
            params.put("termId", termBean.getId());
            params.put("courseName", mDataManager.getValueFromView(etTitle));
            params.put("classRoom", commonRowGroup.getDataByTag("room"));
            params.put("weekNos", weeks);
            // Teacher is optional, and the key is left out entirely when the row is blank.
            if (!ZStringUtil.isBlank(commonRowGroup.getDataByTag("teacher"))) {
                params.put("teacher", commonRowGroup.getDataByTag("teacher"));
            }
            params.put("lessonNos", lessons);
            params.put("weekDay", week);

            // Both branches send the same params. Edit adds the course id and calls
            // requestCourseEdit. Each branch, on success, posts EventRefresh(517) for listeners
            // elsewhere and closes the screen.
            if (bean != null) {
                params.put("id", bean.getId());
                mModel.request(apiService.requestCourseEdit(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        EventBus.getDefault().post(new EventRefresh<>(517));
                        finish();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                }, 2);
            } else {
                // Add path: no id is sent, so the server receives a new course.
                mModel.request(apiService.requestCourseAdd(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        EventBus.getDefault().post(new EventRefresh<>(517));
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
        // The room and teacher rows take typed text that is read back by tag when saving. Their
        // click listeners are empty.
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("教室").withRowMode(2)
                .withHint("请输入教室").withTag("room").withTitleColor(mDataManager.getColor(R.color.text_color)).withValueColor(mDataManager.getColor(R.color.text_gray))
                .withOnClickListener(v -> {

                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("周数").withEnableArraw(true).withTag("week")
                .withTitleColor(mDataManager.getColor(R.color.text_color)).withValueColor(mDataManager.getColor(R.color.text_gray))
                .withOnClickListener(v -> {
                    // The picker's first value is both shown in the row and kept in weeks. The row
                    // text alone would not pass the save check, which reads weeks.
                    PopupWindowManager.getInstance(activity).showWeek(commonRowGroup, new PopupWindowManager.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowClick(String type, String[] values) {
                            weeks = values[0];
                            commonRowGroup.setDataByTag("week", values[0]);
                        }
                    });
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("节数").withTag("lesson").withEnableArraw(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color)).withValueColor(mDataManager.getColor(R.color.text_gray))
                .withOnClickListener(v -> {
                    // The picker lists whatever lessonBeanList holds at the moment it opens.
                    // values[0] is the display text, values[1] goes into lessons and values[2]
                    // into week.
                    PopupWindowManager.getInstance(activity).showPopLesson(commonRowGroup, lessonBeanList, new PopupWindowManager.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowClick(String type, String[] values) {
                            commonRowGroup.setDataByTag("lesson", values[0]);
                            lessons = values[1];
                            week = values[2];
                        }
                    });
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("老师").withTag("teacher").withRowMode(2)
                .withHint("请输入老师(选填)").withTitleColor(mDataManager.getColor(R.color.text_color)).withValueColor(mDataManager.getColor(R.color.text_gray))
                .withOnClickListener(v -> {

                })
                .build());
        // Prefilling by tag comes after the rows are handed to the group.
        commonRowGroup.notifyDataChanged(rowDescriptionList);
        // In edit mode the rows, the title and the three picker fields are copied from bean. This
        // lets an unchanged course save at once without reopening either picker.
        if (bean != null) {
            commonRowGroup.setDataByTag("room", bean.getClassRoom());
            commonRowGroup.setDataByTag("week", bean.getWeekNos());
            commonRowGroup.setDataByTag("lesson", bean.getLessonNos());
            commonRowGroup.setDataByTag("teacher", bean.getTeacher());
            etTitle.setText(bean.getCourseName());
            weeks = bean.getWeekNos();
            lessons = bean.getLessonNos();
            week = bean.getWeekDay();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the layout through CourseAddAct$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadDataFromServer() {

        //获取节数
        Map<String, String> params = new HashMap<>();
        // The lesson response's "object" string is parsed as a LessonBean array. Clearing first
        // keeps a repeated load from duplicating entries.
        mModel.request(apiService.requestLessonList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                lessonBeanList.clear();
                lessonBeanList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), LessonBean.class));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });

        //获取本学期
        Map<String, String> params1 = new HashMap<>();
        // A blank "object" means no current term, so the dialog offers TermListAct. Otherwise the
        // parsed term is kept in termBean for later saves.
        mModel.request(apiService.requestTermCurrent(params1), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                if (ZStringUtil.isBlank(responseOriginal.getString("object"))) {
                    new UIAlertDialog(activity).builder().setMsg("您还未创建本学期 前往创建本学期？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", view -> gotoActivity(TermListAct.class)).show();
                } else {
                    termBean = JSON.parseObject(responseOriginal.getString("object"), TermBean.class);
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }, 3);

    }
}
