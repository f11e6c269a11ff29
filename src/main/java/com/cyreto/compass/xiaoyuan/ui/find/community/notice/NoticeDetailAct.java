/*
 * Shows one notice, given by the inherited id_2, with its title, its content and its creation time
 * relative to now. When the launching intent sets canPublish, the toolbar also offers deletion.
 * initializeVariate must set canPublish before initializeNavigation reads it, or the delete action
 * is never added. The detail request and the delete request both send id_2 under the key "id". A
 * successful delete posts refresh events and closes the screen.
 */
package com.cyreto.compass.xiaoyuan.ui.find.community.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.NoticeBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NoticeDetailAct extends BaseAppActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvContent)
    TextView tvContent;
    /**
     * False unless the intent carries a true "canPublish" extra, which keeps the delete action
     * hidden by default.
     */
    private boolean canPublish;


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_notice_detail, 1};
    }

    @Override
    protected void initializeVariate() {
        // An absent extra leaves the field false, the same result as the fallback passed to
        // getBooleanExtra.
        if (getIntent().hasExtra("canPublish")) {
            canPublish = getIntent().getBooleanExtra("canPublish", false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with @Bind stay null until this call, so code that touches them must
        // run after it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("公告详情");
        // Without canPublish the toolbar gets no right-hand text or listener, so the screen is
        // read-only.
        if (canPublish) {
            znzToolBar.setNavRightText("删除");
            znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete request is sent only from the positive button of this
                    // confirmation dialog. The negative button is given no listener.
                    new UIAlertDialog(activity).builder().setMsg("是否确认删除该公告？").
                            setNegativeButton("取消", null).
                            setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> param = new HashMap<>();
                            // The same inherited id that loadDataFromServer uses to fetch this
                            // notice.
                            param.put("id", id_2);
                            mModel.request(apiService.requestGonggaoDelete(param), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    mDataManager.showToast("删除成功");
                                    // Posts the same refreshes that PublishNoticeAct posts after
                                    // creating a notice (list, circle header, school page), then closes
                                    // this screen.
                                    EventBus.getDefault().post(new EventRefresh(263));
                                    EventBus.getDefault().post(new EventRefresh(265));
                                    EventBus.getDefault().post(new EventRefresh(275));
                                    // Closes the screen only after the refresh events are posted.
                                    // On failure the screen stays open.
                                    finish();
                                }

                                @Override
                                public void onFail(String responseCode) {
                                    // Failure handling is left entirely to the base listener.
                                    super.onFail(responseCode);
                                }
                            }, 2);
                        }
                    }).show();

                }
            });
        }
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> param = new HashMap<>();
        param.put("id", id_2);
        mModel.request(apiService.requestNoticeDetail(param), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The notice is read from the "object" field of the response, which is parsed into
                // a NoticeBean.
                NoticeBean noticeBean = JSON.parseObject(responseOriginal.getString("object"), NoticeBean.class);
                mDataManager.setValueToView(tvTitle, noticeBean.getNoticeName());
                mDataManager.setValueToView(tvContent, noticeBean.getNoticeContent());
                // The raw createTime is turned into a span relative to the current time by
                // TimeUtils before it is shown.
                mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(noticeBean.getCreateTime()));
            }

            @Override
            public void onFail(String responseCode) {
                super.onFail(responseCode);
            }
        }, 3);
    }
}
