/*
 * Screen where the user enters a nickname for a circle and saves it through the toolbar's
 * right-hand button. A click rejects a blank entry with a toast. Otherwise it sends the circle id
 * held in the inherited id_2 together with the entered text. On success it shows a confirmation,
 * broadcasts two EventRefresh events and closes the screen.
 */
package com.cyreto.compass.xiaoyuan.ui.find.circle;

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

public class CircleRemarkSettingAct extends BaseAppActivity {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.etName)
    EditText etName;
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_remark_setting, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("设置圈子昵称");
        znzToolBar.setNavRightText("完成");
        znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank input stops here, so no request is sent and the screen stays open for the
                // user to type a name.
                if(ZStringUtil.isBlank(mDataManager.getValueFromView(etName))){
                    mDataManager.showToast("请输入圈子昵称");
                }else {
                    Map<String, String> params = new HashMap<>();
                    params.put("circleId", id_2);
                    params.put("beiZhu", mDataManager.getValueFromView(etName));
                    mModel.request(apiService.requestCircleRemarkSetting(params), new ZnzHttpListener(){
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            mDataManager.showToast("设置成功");
                            // CircleStateSearchListAct handles flag 265 by rerunning its current
                            // search when it has keywords. Both events are posted before finish
                            // closes this screen.
                            EventBus.getDefault().post(new EventRefresh(265));
                            EventBus.getDefault().post(new EventRefresh(257));
                            finish();
                        }

                        @Override
                        public void onFail(String error) {
                            // Failure only delegates to the base listener, so the screen stays
                            // open with the entered text for another try.
                            super.onFail(error);
                        }
                    },2);
                }
            }
        });
    }

    @Override
    protected void initializeView() {
        etName.setHint("请输入圈子昵称");
    }

    @Override
    protected void loadDataFromServer() {

    }
}
