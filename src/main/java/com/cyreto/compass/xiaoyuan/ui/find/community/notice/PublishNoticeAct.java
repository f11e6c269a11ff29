/*
 * Lets the user write and publish a notice from a title field and a content field. The toolbar's
 * publish action checks the input and sends it with either a circle id or a school id, chosen by
 * the inherited from and id_2 values. On success it posts refresh events and closes the screen. On
 * failure the form stays open for another attempt.
 */
package com.cyreto.compass.xiaoyuan.ui.find.community.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.EditTextWithLimit;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.helper.StringUtil;

public class PublishNoticeAct extends BaseAppActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.etTitle)
    EditText etTitle;
    /**
     * The content field is an EditTextWithLimit.
     */
    @Bind(R.id.etContent1)
    EditTextWithLimit etContent1;


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_publish_notice, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("发布公告");
        znzToolBar.setNavRightText("发布");
        znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> param = new HashMap<>();
                // The checks run in order and stop at the first one that fails, which shows a
                // toast and sends nothing. A blank title fails, then a title outside 2 to 12
                // characters, then blank content. For example, "A" has length 1 and fails the
                // second check, while an 11-character title passes it.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etTitle))) {
                    mDataManager.showToast("请输入标题");
                } else if (mDataManager.getValueFromView(etTitle).length() < 2 || mDataManager.getValueFromView(etTitle).length() > 12) {
                    mDataManager.showToast("请输入标题（2-12个字）");
                } else if (StringUtil.isBlank(mDataManager.getValueFromView(etContent1))) {
                    mDataManager.showToast("请输入内容");
                } else {
                    // from must be non-null here. "circle" gives type "1" with circleId. Any other
                    // value gives type "2" with schoolId. id_2 fills whichever id key is chosen.
                    if (from.equals("circle")) {
                        param.put("type", "1");
                        param.put("circleId", id_2);
                    } else {
                        param.put("type", "2");
                        param.put("schoolId", id_2);
                    }
                    // The field values are sent exactly as read from the views, with no trimming.
                    param.put("noticeName", mDataManager.getValueFromView(etTitle));
                    param.put("noticeContent", mDataManager.getValueFromView(etContent1));
                    mModel.request(apiService.requestCreateNotice(param), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // Posts refresh codes 263, 265 and 275, the same set NoticeDetailAct
                            // posts after a delete.
                            EventBus.getDefault().post(new EventRefresh(263));
                            EventBus.getDefault().post(new EventRefresh(265));
                            EventBus.getDefault().post(new EventRefresh(275));
                            finish();
                        }

                        @Override
                        public void onFail(String responseCode) {
                            super.onFail(responseCode);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {

    }
}
