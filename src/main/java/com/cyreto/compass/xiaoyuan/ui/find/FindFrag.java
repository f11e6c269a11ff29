/*
 * Shows a refreshable list of posts parsed as StateBean, topped by a header with six shortcut
 * buttons that open other screens, three sort tabs and a school picker. The sort tabs and the
 * picker only change the shared fields order and schoolId and then call resetRefresh. The list
 * request built in requestCustomeRefreshObservable reads those fields, and onRefreshSuccess
 * appends the parsed result to dataList. loadDataFromServer separately fills schoolBeanList, which
 * feeds the picker popup. EventRefresh messages from the event bus can force a reload or just a
 * redraw.
 */
package com.cyreto.compass.xiaoyuan.ui.find;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.StateAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListFragment;
import com.cyreto.compass.xiaoyuan.bean.SchoolBean;
import com.cyreto.compass.xiaoyuan.bean.StateBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.ui.find.circle.CommunityHomeAct;
import com.cyreto.compass.xiaoyuan.ui.find.course.CourseTableAct;
import com.cyreto.compass.xiaoyuan.ui.find.note.NoteListAct;
import com.cyreto.compass.xiaoyuan.ui.find.topic.TopicList;
import com.cyreto.compass.xiaoyuan.ui.find.ziyue.ZiYueListTabAct;
import com.cyreto.compass.xiaoyuan.ui.user.rankingList.RankingListTabAct;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class FindFrag extends BaseAppListFragment<StateBean> {

    private TextView tvZuiXin;
    private TextView tvPingLun;
    private TextView tvReDu;
    private TextView tvSchool;

    /**
     * Sent as the request's order value; the three sort tabs overwrite it with "1", "2" or "3"
     * before reloading.
     */
    private String order = "1";//1-最新动态，2-评论数，3-热度最高
    /**
     * Null until a school is picked; null, blank or "-1" all mean no school filter is added to the
     * request.
     */
    private String schoolId;//学校id

    /**
     * Choices for the school popup, rebuilt by loadDataFromServer; after a successful fetch, entry
     * 0 is the "-1" all-schools item.
     */
    private List<SchoolBean> schoolBeanList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("发现");
        setNavLeftGone();
        setNoDataDes("还没有人发布动态，发布一条试试吧~");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The header is inflated without a parent and handed to the adapter, so it scrolls as the
        // first row of the list rather than staying fixed.
        View headerView = LayoutInflater.from(context).inflate(R.layout.header_find, null);
        LinearLayout llContainer = (LinearLayout) bindViewById(headerView, R.id.llContainer);
        appUtils.setShadow(llContainer);
        // The adapter is built over dataList, the list that onRefreshSuccess appends to before
        // notifying it.
        adapter = new StateAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        adapter.addHeaderView(headerView);

        // Each of the six menu entries only starts another activity; none of them changes this
        // fragment's state.
        bindViewById(headerView, R.id.tvMenu1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(TopicList.class);
            }
        });
        bindViewById(headerView, R.id.tvMenu2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(CommunityHomeAct.class);
            }
        });
        bindViewById(headerView, R.id.tvMenu3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(ZiYueListTabAct.class);
            }
        });
        bindViewById(headerView, R.id.tvMenu4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(NoteListAct.class);
            }
        });
        bindViewById(headerView, R.id.tvMenu5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(CourseTableAct.class);
            }
        });
        bindViewById(headerView, R.id.tvMenu6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(RankingListTabAct.class);
            }
        });

        // Kept as fields because each sort handler restyles all three tabs, not just the one
        // tapped.
        tvZuiXin = (TextView) bindViewById(headerView, R.id.tvZuiXin);
        tvPingLun = (TextView) bindViewById(headerView, R.id.tvPingLun);
        tvReDu = (TextView) bindViewById(headerView, R.id.tvReDu);
        tvSchool = (TextView) bindViewById(headerView, R.id.tvSchool);
        // Selected tab becomes green, 18sp, bold; the other two go back to light gray, 16sp,
        // normal. order must be set before resetRefresh so the new request carries it.
        tvZuiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvZuiXin.setTextColor(mDataManager.getColor(R.color.green));
                tvPingLun.setTextColor(mDataManager.getColor(R.color.text_gray_light));
                tvReDu.setTextColor(mDataManager.getColor(R.color.text_gray_light));
                tvZuiXin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvPingLun.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvReDu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvZuiXin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvPingLun.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvReDu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                order = "1";
                resetRefresh();
            }
        });
        // Same pattern as the first tab, with this one selected and order "2".
        tvPingLun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvZuiXin.setTextColor(mDataManager.getColor(R.color.text_gray_light));
                tvPingLun.setTextColor(mDataManager.getColor(R.color.green));
                tvReDu.setTextColor(mDataManager.getColor(R.color.text_gray_light));
                tvZuiXin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvPingLun.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvReDu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvZuiXin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPingLun.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvReDu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                order = "2";
                resetRefresh();
            }
        });
        // Same pattern again, with this tab selected and order "3".
        tvReDu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvZuiXin.setTextColor(mDataManager.getColor(R.color.text_gray_light));
                tvPingLun.setTextColor(mDataManager.getColor(R.color.text_gray_light));
                tvReDu.setTextColor(mDataManager.getColor(R.color.green));
                tvZuiXin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvPingLun.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvReDu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvZuiXin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPingLun.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvReDu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                order = "3";
                resetRefresh();
            }
        });
        // The popup reports the chosen school as values[0] = id and values[1] = name. Choosing the
        // all-schools entry stores "-1", which the request builder treats as no filter.
        tvSchool.setOnClickListener(v -> {
            PopupWindowManager.getInstance(activity)
                    .showPopSchool(tvSchool, activity, schoolBeanList, new PopupWindowManager.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowClick(String type, String[] values) {
                            tvSchool.setText(values[1]);
                            schoolId = values[0];
                            resetRefresh();
                        }
                    });
        });
    }

    @Override
    protected void loadDataFromServer() {
        // Only the first page of up to 100 schools is requested, so schools beyond that never
        // appear in the picker.
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("limit", "100");
        mModel.request(apiService.requestSchoolList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Clearing first keeps repeated loads from stacking a second all-schools entry and
                // duplicate schools.
                schoolBeanList.clear();
                SchoolBean schoolBean = new SchoolBean();
                schoolBean.setSchoolName("全部学校");
                schoolBean.setId("-1");
                schoolBeanList.add(schoolBean);
                // Schools come from the response's object field. The list is only changed on
                // success, so after a failure the picker keeps its previous entries, or stays
                // empty if none have loaded yet.
                schoolBeanList.addAll(JSON.parseArray(responseOriginal.getString("object"), SchoolBean.class));
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
            }
        });
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {//自定义请求list接口
        // params belongs to the base class; these keys are written on every refresh, so a tab
        // change replaces the previous order value.
        params.put("type", "2");
        params.put("order", order);
        // Example: with schoolId null or "-1", this step adds no schoolId key; with schoolId "12",
        // it adds schoolId=12.
        if (!ZStringUtil.isBlank(schoolId)
                && !schoolId.equals("-1")) {
            params.put("schoolId", schoolId);
        }
        return apiService.requestDongtaiList(params);
    }

    @Override
    protected void onRefreshSuccess(String responseData) {
        // Parsed posts are appended, not substituted; this method does not clear dataList itself.
        dataList.addAll(JSON.parseArray(responseData, StateBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String message) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows super.onCreateView so the view it inflates exists; onDestroyView undoes
        // it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**********
     * 注册eventBus
     ************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The subscription spans the fragment's whole life rather than its view, and is dropped in
        // onDestroy.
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
        // Flag 257 triggers a full reload through resetRefresh; 274 only redraws the items already
        // in dataList without a request; any other flag is ignored.
        switch (event.getFlag()) {
            case 257:
                resetRefresh();
                break;
            case 274:
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
