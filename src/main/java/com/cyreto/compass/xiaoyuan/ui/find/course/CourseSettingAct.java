/*
 * Shows the course-schedule settings screen as a group of four rows: add a course, current term,
 * current week and a class-reminder switch. initializeView builds the rows, and loadDataFromServer
 * fills the term and week rows from the current-term request. Picking a week sends a week-setting
 * request, and on success that request posts refresh event 517. The activity is registered on the
 * event bus from onCreate to onDestroy and answers that event by reloading the current term. When
 * the server returns no current term, a dialog offers to open TermListAct.
 */
package com.cyreto.compass.xiaoyuan.ui.find.course;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.TermBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseSettingAct extends BaseAppActivity {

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

    /**
     * Row descriptions in display order; filled in initializeView and then handed to
     * commonRowGroup.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_course_setting, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("课程表设置");
    }

    @Override
    protected void initializeView() {
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("添加课程")
                .withEnableArraw(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withValueColor(mDataManager.getColor(R.color.text_gray))
                .withOnClickListener(view -> gotoActivity(CourseAddAct.class))
                .build());

        // The "term" tag lets loadDataFromServer set this row's value through setDataByTag.
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("当前学期")
                .withEnableArraw(true)
                .withTag("term")
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withValueColor(mDataManager.getColor(R.color.text_gray))
                .withOnClickListener(view -> gotoActivity(TermListAct.class))
                .build());

        // The "week" tag is written both by the week popup below and by loadDataFromServer.
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("当前周数")
                .withEnableArraw(true)
                .withTag("week")
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withValueColor(mDataManager.getColor(R.color.text_gray))
                .withOnClickListener(view -> {
                    PopupWindowManager.getInstance(activity).showPopWeekCurrent(commonRowGroup, new PopupWindowManager.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowClick(String type, String[] values) {
                            // Only the first selected value is used as the week number. The row is
                            // updated before the request is sent, so it shows the choice even if
                            // the request fails.
                            final String week = values[0];
                            commonRowGroup.setDataByTag("week", week);
                            Map<String, String> params = new HashMap<>();
                            params.put("weekNo", week);
                            mModel.request(apiService.requestWeekSetting(params), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    // Event 517 is handled by onMessageEvent in this same
                                    // activity, which reloads the current term so the rows reflect
                                    // what the server stored.
                                    EventBus.getDefault().post(new EventRefresh(517));
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            }, 2);
                        }
                    });
                })
                .build());

        // The reminder row shows a switch that starts unchecked rather than an arrow.
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("上课提醒")
                .withEnableSwitch(true)
                .withIsSwitchChecked(false)
                .withEnableHide(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withValueColor(mDataManager.getColor(R.color.text_gray))
                .withOnClickListener(view -> {

                })
                .build());

        // Hands all four rows to the group in the order they were added, which is the order they
        // appear on screen.
        commonRowGroup.notifyDataChanged(rowDescriptionList);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params1 = new HashMap<>();
        // The parameter map is empty; the request only asks for the current term.
        mModel.request(apiService.requestTermCurrent(params1), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // A blank "object" field means no current term exists, so instead of filling the
                // rows the user is asked whether to go and create one.
                if (ZStringUtil.isBlank(responseOriginal.getString("object"))) {
                    new UIAlertDialog(activity).builder()
                            .setMsg("您还未创建本学期 前往创建本学期？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", view -> {
                                gotoActivity(TermListAct.class);
                            })
                            .show();
                } else {
                    TermBean bean = JSON.parseObject(responseOriginal.getString("object"), TermBean.class);
                    commonRowGroup.setDataByTag("week", bean.getCurrentWeekNo());

                    // The term row joins three fields with single spaces. For example, school year
                    // A, grade B and term C display as "A B C".
                    String s = bean.getSchoolYear() + " ";
                    String s1 = bean.getGrade() + " ";
                    String schoolTerm = bean.getSchoolTerm();
                    commonRowGroup.setDataByTag("term", s + s1 + schoolTerm);
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits EventRefresh delivery to the
        // activity's lifetime. Delivery happens on the main thread, so the handler can touch
        // views.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only flag 517, posted after a successful week change, triggers a reload; other refresh
        // flags are ignored here.
        if (event.getFlag() == 517) {
            loadDataFromServer();
        }
    }
}
