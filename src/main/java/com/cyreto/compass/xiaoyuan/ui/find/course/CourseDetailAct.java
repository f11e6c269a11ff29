/*
 * Shows one course, fetched by the id in id_2, and lets the user edit or delete it. The load
 * stores the parsed CourseBean in bean and fills the five text views. The 编辑 button hands that
 * bean to CourseAddAct. The delete button confirms, deletes the course, closes the screen and
 * posts an EventRefresh with flag 517. The same flag reloads this screen when it arrives while the
 * screen is still open.
 */
package com.cyreto.compass.xiaoyuan.ui.find.course;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.CourseBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One course of the timetable (id_2): 编辑 opens CourseAddAct with the course, tvDelete deletes it.
 */
public class CourseDetailAct extends BaseAppActivity {

    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvRoom)
    TextView tvRoom;
    @Bind(R.id.tvWeek)
    TextView tvWeek;
    @Bind(R.id.tvLesson)
    TextView tvLesson;
    @Bind(R.id.tvTeacher)
    TextView tvTeacher;

    /**
     * Stays null until the first detail reply arrives; the edit button checks for that.
     */
    private CourseBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_course_detail, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("课程详情");
        znzToolBar.setNavRightText("编辑");
        znzToolBar.setOnNavRightClickListener(v -> {
            // Tapping 编辑 before the detail has loaded does nothing.
            if (bean != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                gotoActivity(CourseAddAct.class, bundle);
            }
        });
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id_2);
        mModel.request(apiService.requestCourseDetail(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The parsed bean replaces any earlier one, so a reload also updates what 编辑
                // passes on.
                bean = JSON.parseObject(responseOriginal.getString("object"), CourseBean.class);
                mDataManager.setValueToView(tvName, bean.getCourseName());
                mDataManager.setValueToView(tvRoom, "教室：" + bean.getClassRoom());
                mDataManager.setValueToView(tvWeek, "周数：" + bean.getWeekNos());
                // Day and lesson numbers share one line. For example, weekDay "3" and lessonNos
                // "1-2" show as "节数：3 1-2".
                mDataManager.setValueToView(tvLesson, "节数：" + bean.getWeekDay() + " " + bean.getLessonNos());
                // A null teacher shows as the bare label "老师：" rather than the word null.
                mDataManager.setValueToView(tvTeacher, "老师：" + (bean.getTeacher() == null ? "" : bean.getTeacher()));
            }
        }, 3);
    }

    @OnClick(R.id.tvDelete)
    public void onViewClicked() {
        // Cancel is given a null listener, so it only closes the dialog.
        new UIAlertDialog(activity).builder()
                .setMsg("是否确定删除该课程？").setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> params = new HashMap<>();
                        params.put("id", id_2);
                        mModel.request(apiService.requestCourseDelete(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                mDataManager.showToast("删除成功");
                                // finish() runs before the post, so when this screen's own handler
                                // receives 517, isFinishing() is already true and the deleted
                                // course is not reloaded.
                                finish();
                                // Every subscriber registered for EventRefresh receives this flag
                                // 517.
                                EventBus.getDefault().post(new EventRefresh<>(517));
                            }
                        }, 2);
                    }
                }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Any 517 that arrives while this screen is open and not finishing reloads the course from
        // the server.
        if (event.getFlag() == 517 && !isFinishing()) {
            loadDataFromServer();
        }
    }
}
