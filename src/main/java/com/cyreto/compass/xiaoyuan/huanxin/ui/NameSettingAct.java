/*
 * Screen for renaming a group. It pre-fills the name passed in the intent, and the toolbar's save
 * button sends the edited name with the inherited id_2 through apiService.requestCircleUpdate. On
 * success it shows a toast, posts two EventRefresh events and closes itself. On failure it only
 * defers to the listener's default handling and stays open.
 */
package com.cyreto.compass.xiaoyuan.huanxin.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NameSettingAct extends BaseAppActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.etName)
    EditTextWithDel etName;

    private String name;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_name_setting, 1};
    }

    @Override
    protected void initializeVariate() {
        // name is set only when the intent carries a "name" extra. Without it the edit field
        // starts empty.
        if (getIntent().hasExtra("name")) {
            name = getIntent().getStringExtra("name");
        }

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("修改群名称");
        znzToolBar.setNavRightText("保存");
        znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank entry shows a prompt and sends no request.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etName))) {
                    mDataManager.showToast("请输入群名称");
                } else {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("id", id_2);
                    // Read once into a final local so the success callback posts the name that was
                    // sent.
                    final String circleName = mDataManager.getValueFromView(etName);
                    params.put("circleName", circleName);
                    mModel.request(apiService.requestCircleUpdate(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            mDataManager.showToast("设置成功");
                            // 265 refreshes the conversation list and 272 carries the new name.
                            // The name is the one that was sent, not the field's text when the
                            // response arrives.
                            EventBus.getDefault().post(new EventRefresh<>(265));
                            EventBus.getDefault().post(new EventRefresh<>(272,circleName));
                            finish();
                        }

                        @Override
                        public void onFail(String exception) {
                            // Nothing beyond the default handling; the screen stays open with the
                            // entered text, so saving can be tried again.
                            super.onFail(exception);
                        }
                    },2);
                }
            }
        });
    }

    @Override
    protected void initializeView() {
        // Pre-fills only a non-blank name carried over from initializeVariate.
        if (!ZStringUtil.isBlank(name)) {
            etName.setText(name);
        }
    }

    /**
     * Nothing to load, because the current name arrives in the intent.
     */
    @Override
    protected void loadDataFromServer() {

    }
}
