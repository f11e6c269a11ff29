/*
 * Shows the current term's course timetable, with a collapsible week selector above it.
 * initializeView sets up the WeekView and TimetableView with a placeholder week 1 and their
 * callbacks. loadDataFromServer fetches the current term and, only when one exists, its course
 * list; it converts each CourseBean into a MySubject and gives that list to both views at the
 * term's current week. selectWeek and isNoTerm are written by the load and read by the week-view
 * and empty-cell callbacks. Saving a week setting posts EventRefresh 517, which this activity
 * receives while registered and answers by reloading.
 */
package com.cyreto.compass.xiaoyuan.ui.find.course;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zhuangfei.timetable.TimetableView;
import com.zhuangfei.timetable.listener.ISchedule;
import com.zhuangfei.timetable.listener.IWeekView;
import com.zhuangfei.timetable.listener.OnItemBuildAdapter;
import com.zhuangfei.timetable.listener.OnSlideBuildAdapter;
import com.zhuangfei.timetable.model.Schedule;
import com.zhuangfei.timetable.view.WeekView;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.CourseBean;
import com.cyreto.compass.xiaoyuan.bean.MySubject;
import com.cyreto.compass.xiaoyuan.bean.TermBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程表展示
 */
public class CourseTableAct extends BaseAppActivity {

    @Bind(R.id.mWeekView)
    WeekView mWeekView;

    @Bind(R.id.mTimetableView)
    TimetableView mTimetableView;
    @Bind(R.id.ivNavLeft)
    ImageView ivNavLeft;
    @Bind(R.id.llNavLeft)
    LinearLayout llNavLeft;
    @Bind(R.id.tvWeek)
    TextView tvWeek;
    @Bind(R.id.ivNavRight)
    ImageView ivNavRight;
    @Bind(R.id.llNavRight)
    LinearLayout llNavRight;
    @Bind(R.id.ivArrow)
    ImageView ivArrow;
    /**
     * Week number sent by the week view's left action; the load sets it to the term's current
     * week, and a week-item click overwrites it.
     */
    private int selectWeek;

    /**
     * Timetable entries rebuilt from courseBeanList on each course-list load; both lists are
     * cleared before refilling, so a reload replaces the entries instead of appending to them.
     */
    List<MySubject> mySubjects = new ArrayList<>();
    List<CourseBean> courseBeanList = new ArrayList<>();
    /**
     * Current term from the last successful term request; stays null until one arrives.
     */
    TermBean bean;
    /**
     * True when the term request returned a blank object. It decides whether tapping an empty cell
     * offers to create a term or opens course creation; it starts false, so before any response a
     * tap opens CourseAddAct.
     */
    boolean isNoTerm;

    @Override
    protected void onStart() {
        super.onStart();
        // Runs the date builder's highlight step on every start, not only on creation, so
        // returning to this screen applies it again.
        mTimetableView.onDateBuildListener().onHighLight();
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_course};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        // The selector starts hidden at week 1; the real current week and the course source are
        // applied once the course list loads.
        mWeekView
                .curWeek(1)
                .callback(new IWeekView.OnWeekItemClickedListener() {
                    @Override
                    public void onWeekClicked(int week) {
                        // A week click previews that week: it records it for the left action,
                        // updates the date header from the timetable's curWeek to the chosen week,
                        // and switches the displayed week. hideWeekView later reads curWeek() to
                        // switch back.
                        selectWeek = week;
                        int cur = mTimetableView.curWeek();
                        mTimetableView.onDateBuildListener().onUpdateDate(cur, week);
                        mTimetableView.changeWeekOnly(week);
                    }
                })
                .callback(new IWeekView.OnWeekLeftClickedListener() {
                    @Override
                    public void onWeekLeftClicked() {
                        // Sends the remembered week as weekNo. Example: the load sets selectWeek
                        // to 5, the user clicks week 8, and this posts weekNo "8". On success
                        // EventRefresh 517 reaches onMessageEvent here and reloads term and
                        // courses. The selector is then hidden and the arrow reset. On failure the
                        // selector stays open.
                        Map<String, String> params = new HashMap<>();
                        // selectWeek is the loaded current week until a week item is clicked.
                        params.put("weekNo", "" + selectWeek);
                        mModel.request(apiService.requestWeekSetting(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                EventBus.getDefault().post(new EventRefresh(517));
                                hideWeekView();
                                ivArrow.setImageResource(R.mipmap.xiajiantou);
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        }, 2);

                    }
                })
                .isShow(false)
                .showView();

        // Placeholder setup until the term loads: week 1 and a blank term name. Courses outside
        // the displayed week are not shown.
        mTimetableView
                .curWeek(1)//设置当前周为1
                .isShowNotCurWeek(false)
                .curTerm(" ")
                .itemTextColor(mDataManager.getColor(R.color.text_color), true)
                .callback(new ISchedule.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, List<Schedule> scheduleList) {
                        // Guards the get(0) below. Otherwise the detail screen opens with the id
                        // read from the first schedule's extras under "extras_id".
                        if (scheduleList.isEmpty()) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("id", (String) scheduleList.get(0).getExtras().get("extras_id"));
                        gotoActivity(CourseDetailAct.class, bundle);
                    }
                })
                .callback(new ISchedule.OnItemLongClickListener() {
                    @Override
                    public void onLongClick(View v, int day, int start) {

                    }
                })
                .callback(new ISchedule.OnWeekChangedListener() {
                    @Override
                    public void onWeekChanged(int curWeek) {
                        // Keeps the title in step with the displayed week, e.g. week 3 gives
                        // "第3周".
                        tvWeek.setText("第" + curWeek + "周");
                    }
                })
                .callback(new OnItemBuildAdapter() {
                    @Override
                    public void onItemUpdate(FrameLayout frameLayout, TextView textView, TextView textView1, Schedule schedule, GradientDrawable gradientDrawable) {
                        super.onItemUpdate(frameLayout, textView, textView1, schedule, gradientDrawable);
                    }
                })
                .callback(new ISchedule.OnFlaglayoutClickListener() {
                    @Override
                    public void onFlaglayoutClick(int day, int start) {
                        // Tapping an empty cell with no current term prompts to go to the term
                        // list; otherwise it opens course creation. The tapped day and start are
                        // not passed on.
                        if (isNoTerm) {
                            new UIAlertDialog(activity).builder()
                                    .setMsg("您还未创建本学期 前往创建本学期？")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", v -> {
                                        gotoActivity(TermListAct.class);
                                    }).show();
                        } else {
                            gotoActivity(CourseAddAct.class);
                        }
                    }
                })
                .callback(new OnItemBuildAdapter() {
                    @Override
                    public void onItemUpdate(FrameLayout frameLayout, TextView textView, TextView textView1, Schedule schedule, GradientDrawable gradientDrawable) {
                        super.onItemUpdate(frameLayout, textView, textView1, schedule, gradientDrawable);

                        // Hides the second text view when it is visible. The eight radii are x/y
                        // pairs for top-left, top-right, bottom-right and bottom-left, so only the
                        // top-right corner gets radius 20.
                        if (textView1.getVisibility() == View.VISIBLE) {
                            textView1.setVisibility(View.GONE);
                            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 0, 0, 0, 0});
                        }
                    }
                })
                .showView();
        // Colours the side column, and updateSlideView applies the change to the views already
        // built.
        OnSlideBuildAdapter s = mTimetableView.onSlideBuildListener();
        s.setBackground(mDataManager.getColor(R.color.table_side));
        mTimetableView.updateSlideView();
    }

    @Override
    protected void loadDataFromServer() {
        // Two-stage load: the course list needs the term's id, so its request is made only inside
        // the term request's success handler.
        Map<String, String> params = new HashMap<>();
        mModel.request(apiService.requestTermCurrent(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // A blank "object" means there is no current term. The user is prompted, isNoTerm
                // is set, and no course request is made, so both views keep whatever source they
                // had.
                if (ZStringUtil.isBlank(responseOriginal.getString("object"))) {
                    new UIAlertDialog(activity).builder()
                            .setMsg("您还未创建本学期 前往创建本学期？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", v -> {
                                gotoActivity(TermListAct.class);
                            }).show();
                    isNoTerm = true;
                } else {
                    isNoTerm = false;
                    bean = JSON.parseObject(responseOriginal.getString("object"), TermBean.class);
                    tvWeek.setText("第" + bean.getCurrentWeekNo() + "周");
                    // Every load resets selectWeek to the current week, discarding any week picked
                    // earlier.
                    selectWeek = ZStringUtil.stringToInt(bean.getCurrentWeekNo());
                    Map<String, String> params = new HashMap<>();
                    params.put("termId", bean.getId());
                    mModel.request(apiService.requestCourseList(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // Cleared before refilling so repeated loads do not duplicate courses.
                            courseBeanList.clear();
                            courseBeanList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), CourseBean.class));
                            mySubjects.clear();
                            for (CourseBean courseBean : courseBeanList) {
                                MySubject adSubject = new MySubject();
                                adSubject.setId(courseBean.getId());
                                adSubject.setName(courseBean.getCourseName());
                                adSubject.setRoom(courseBean.getClassRoom());
                                adSubject.setTeacher(courseBean.getTeacher());
                                // lessonNos is a comma-separated lesson list: its first value is
                                // the start and its count is the step. Example: "3,4" gives start
                                // 3 and step 2.
                                String[] less = courseBean.getLessonNos().split(",");
                                adSubject.setStart(ZStringUtil.stringToInt(less[0]));
                                adSubject.setStep(less.length);
                                // Weekday names map to 1 for 周一 through 7 for 周日; any other value
                                // leaves the day unset.
                                switch (courseBean.getWeekDay()) {
                                    case "周一":
                                        adSubject.setDay(1);
                                        break;
                                    case "周二":
                                        adSubject.setDay(2);
                                        break;
                                    case "周三":
                                        adSubject.setDay(3);
                                        break;
                                    case "周四":
                                        adSubject.setDay(4);
                                        break;
                                    case "周五":
                                        adSubject.setDay(5);
                                        break;
                                    case "周六":
                                        adSubject.setDay(6);
                                        break;
                                    case "周日":
                                        adSubject.setDay(7);
                                        break;
                                    default:
                                        break;
                                }
                                List<Integer> list = new ArrayList<>();
                                // weekNos lists the weeks the course runs, comma-separated; for
                                // example, "1,2,3" becomes [1, 2, 3].
                                String[] weeks = courseBean.getWeekNos().split(",");
                                for (String week : weeks) {
                                    list.add(ZStringUtil.stringToInt(week));
                                }
                                adSubject.setWeekList(list);
                                mySubjects.add(adSubject);
                            }
                            // Both views get the same subject list and the term's current week,
                            // replacing the placeholder week 1 from initializeView.
                            mWeekView
                                    .curWeek(ZStringUtil.stringToInt(bean.getCurrentWeekNo()))
                                    .source(mySubjects)
                                    .showView();
                            mTimetableView
                                    .source(mySubjects)
                                    .curTerm(bean.getSchoolTerm())
                                    .curWeek(ZStringUtil.stringToInt(bean.getCurrentWeekNo()))
                                    .showView();
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @OnClick({R.id.llNavLeft, R.id.llNavRight, R.id.tvWeek})
    public void onViewClicked(View view) {
        // Checked in addition to the listener's debouncing; the click is ignored whenever
        // isFastClick() returns true.
        if (!mDataManager.isFastClick()) {
            switch (view.getId()) {
                case R.id.tvWeek:
                    // Toggles the selector and flips the arrow icon to match its new state.
                    if (mWeekView.isShowing()) {
                        hideWeekView();
                        ivArrow.setImageResource(R.mipmap.xiajiantou);
                    } else {
                        showWeekView();
                        ivArrow.setImageResource(R.drawable.course_arrow_up);
                    }
                    break;
                case R.id.llNavRight:
                    gotoActivity(CourseSettingAct.class);
                    break;
                case R.id.llNavLeft:
                    finish();
                    break;
            }
        }
    }

    /**
     * Closes the selector and returns both the displayed week and the date header to the
     * timetable's curWeek, undoing any preview. Example: curWeek 5 while previewing 8 switches
     * back to 5.
     */
    public void hideWeekView() {
        mWeekView.isShow(false);
        int cur = mTimetableView.curWeek();
        mTimetableView.onDateBuildListener().onUpdateDate(cur, cur);
        mTimetableView.changeWeekOnly(cur);
    }

    public void showWeekView() {
        mWeekView.isShow(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so onMessageEvent is registered only between
        // creation and destruction.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only flag 517, which the week-setting success above posts, triggers a reload; it runs on
        // the main thread because of ThreadMode.MAIN.
        if (event.getFlag() == 517) {
            loadDataFromServer();
        }
    }
}
