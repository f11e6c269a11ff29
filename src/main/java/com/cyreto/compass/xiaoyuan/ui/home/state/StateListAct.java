/*
 * Hosts a StateListFrag and sets the toolbar from the launching intent's from label and values
 * array. initializeVariate reads both extras and adds the fragment built from the same two values.
 * initializeNavigation then uses values[0] as the title for the 动态组 and 学校动态 labels. For a 动态组
 * whose third value belongs to the current user, it adds a delete-tag action that confirms, sends
 * values[1] as the tag id, posts event 513 and closes.
 */
package com.cyreto.compass.xiaoyuan.ui.home.state;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.FragmentUtil;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态列表界面
 */

public class StateListAct extends BaseAppActivity {

    /**
     * Label-dependent array from the intent. Here values[0] is the title, values[1] the tag id
     * sent for deletion, and an optional values[2] the user id checked with isMine.
     */
    private String[] values;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_activity_with_fragment, 1};
    }

    @Override
    protected void initializeVariate() {
        // Both extras are optional. When values is absent it stays null, and when from is absent
        // it keeps its inherited value.
        if (getIntent().hasExtra("values")) {
            values = getIntent().getStringArrayExtra("values");
        }
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is built from the same from and values, so both screens read the array the
        // same way.
        FragmentUtil.addFragmentToActivity(fragmentManager, StateListFrag.newInstance(from, values), R.id.container);
    }

    @Override
    protected void initializeNavigation() {
        // Labels other than these two leave the title and the right-hand action unset here.
        switch (from) {
            //动态组
            case "动态组":
                setTitleName(values[0]);
                // Only a three-element array carries an owner id, so the length check guards the
                // read of values[2]. The delete action appears only when that id is the current
                // user's.
                if (values.length == 3 && mDataManager.isMine(values[2])) {
                    znzToolBar.setNavRightText("删除标签");
                    znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new UIAlertDialog(activity)
                                    .builder().setMsg("是否确定删除标签？")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Map<String, String> params = new HashMap<>();
                                            // For this label values[1] is the tag id, the same
                                            // value StateListFrag sends as dlabelId.
                                            params.put("id", values[1]);
                                            mModel.request(apiService.requestTagDelete(params), new ZnzHttpListener() {
                                                @Override
                                                public void onSuccess(JSONObject responseOriginal) {
                                                    super.onSuccess(responseOriginal);
                                                    mDataManager.showToast("删除成功");
                                                    // Broadcasts flag 513 on the default EventBus, then
                                                    // closes this screen.
                                                    EventBus.getDefault().post(new EventRefresh<>(513));
                                                    finish();
                                                }

                                                @Override
                                                public void onFail(String error) {
                                                    super.onFail(error);
                                                }
                                            }, 2);
                                        }
                                    }).show();

                        }
                    });
                }
                break;
            //学校动态
            case "学校动态":
                setTitleName(values[0]);
                break;
        }

    }

    @Override
    protected void initializeView() {

    }

    /**
     * Nothing is requested here; the hosted fragment builds its own list request.
     */
    @Override
    protected void loadDataFromServer() {

    }

}
