/*
 * Lets the user enter a remark name for another user and send it to the server. initializeVariate
 * reads the target user id from the intent. The toolbar's right button then checks the text field
 * and sends the request. On success it posts refresh events and closes the screen.
 */
package com.cyreto.compass.xiaoyuan.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 备注设置
 */
public class RemarkSettingAct extends BaseAppActivity {
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.etName)
    EditText etName;

    private String userId;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_remark_setting, 1};
    }

    @Override
    protected void initializeVariate() {
        // userId stays null when the intent carries no userId extra.
        if (getIntent().hasExtra("userId"))
            userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("设置备注");
        znzToolBar.setNavRightText("完成");
        znzToolBar.setOnNavRightClickListener(v -> {
            // A blank entry only shows a prompt and sends nothing.
            if (ZStringUtil.isBlank(mDataManager.getValueFromView(etName)))
                mDataManager.showToast("请输入备注名");
            else {
                Map<String, String> params = new HashMap<>();

                params.put("toUserId", userId);
                params.put("beiZhu", mDataManager.getValueFromView(etName));

                mModel.request(apiService.requestRemarkSetting(params),

                        new ZnzHttpListener() {

                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                mDataManager.showToast("设置成功");
                                // Refresh events with flags 264 and 257 are posted before finish
                                // so subscribers to those flags can update; a failed request
                                // leaves the screen open.
                                EventBus.getDefault().post(new EventRefresh<>(264));
                                EventBus.getDefault().post(new EventRefresh<>(257));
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
    }

    @Override
    protected void loadDataFromServer() {

    }
}
