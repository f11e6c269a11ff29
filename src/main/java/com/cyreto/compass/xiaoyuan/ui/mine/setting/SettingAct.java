/*
 * Settings screen. It reads the stored school and grade visibility flags into fields and shows
 * them as icons on ivCB1 and ivCB2. It then builds the row list for commonRowGroup: navigation
 * rows, a cache row showing the current size, and an update check that asks the server for version
 * data. onViewClicked handles logout, the privacy page and the two visibility toggles. A toggle
 * first sends the flipped value to the server, and only on success updates the field, the stored
 * temp data and the icon, then posts a refresh event.
 */
package com.cyreto.compass.xiaoyuan.ui.mine.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.UpdateBean;
import com.cyreto.compass.xiaoyuan.common.Constants;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.ui.common.ProtocolCommonAct;
import com.cyreto.compass.xiaoyuan.ui.login.LoginAct;
import com.cyreto.compass.xiaoyuan.utils.DataCleanManager;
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

/**
 * 设置
 */
public class SettingAct extends BaseAppActivity {
    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.ivCB1)
    ImageView ivCB1;
    @Bind(R.id.ivCB2)
    ImageView ivCB2;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    /**
     * Rows in the order they are added. The clear-cache callback reads index 4, so inserting or
     * removing a row before it changes which row gets reset.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<>();
    /**
     * 1，不隐藏；2，隐藏
     */
    private String isShowSch;
    /**
     * Uses the same "1"/"2" encoding as isShowSch, but for grade, department and class visibility.
     * It changes only after the server accepts a toggle.
     */
    private String isShowGrade;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_setting, 1};
    }

    @Override
    protected void initializeVariate() {
        // Any stored value other than exactly "2", including a blank or missing one, becomes "1".
        // Both fields therefore always hold "1" or "2", and the equals calls in onViewClicked
        // never run on null.
        if (!ZStringUtil.isBlank(mDataManager.readTempData("showSch")) && mDataManager.readTempData("showSch").equals("2")){
            isShowSch = "2";
        }else {
            isShowSch = "1";
        }
        if (!ZStringUtil.isBlank(mDataManager.readTempData("showGrade")) && mDataManager.readTempData("showGrade").equals("2")){
            isShowGrade = "2";
        }else {
            isShowGrade = "1";
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("设置");
    }

    @Override
    protected void initializeView() {
        // Uses the same test as initializeVariate, so each icon matches its field. A value of "2"
        // shows R.mipmap.hui, and anything else shows R.mipmap.lv.
        if (!ZStringUtil.isBlank(mDataManager.readTempData("showSch")) && mDataManager.readTempData("showSch").equals("2")){
            ivCB1.setImageResource(R.mipmap.hui);
        }else {
            ivCB1.setImageResource(R.mipmap.lv);
        }
        if (!ZStringUtil.isBlank(mDataManager.readTempData("showGrade")) && mDataManager.readTempData("showGrade").equals("2")){
            ivCB2.setImageResource(R.mipmap.hui);
        }else {
            ivCB2.setImageResource(R.mipmap.lv);
        }
        // This switch row and the next one have empty click listeners. The visibility is actually
        // changed through the ivCB1 and ivCB2 views handled in onViewClicked.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("显示我的学校信息")
                .withEnableSwitch(true)
                .withEnableHide(true)
                .withIsSwitchChecked(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> {
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("显示我的年级，院系，班级信息")
                .withEnableSwitch(true)
                .withIsSwitchChecked(true)
                .withEnableLongLine(true)
                .withEnableHide(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> {

                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("修改密码")
                .withEnableArraw(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> gotoActivity(UpdatePwdAct.class))
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("申请视频权限")
                .withEnableArraw(true)
                .withEnableLongLine(true)
                .withEnableHide(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> gotoActivity(ApplyVideoAct.class))
                .build());

        // 缓存大小
        try {
            // If measuring the cache size throws, this whole row is skipped and the catch lets the
            // remaining rows still be added.
            rowDescriptionList.add(new ZnzRowDescription.Builder()
                    .withTitle("清除缓存")
                    .withValue(DataCleanManager.getTotalCacheSize(activity))
                    .withEnableArraw(true)
                    .withEnableLongLine(true)
                    .withTitleColor(mDataManager.getColor(R.color.text_color))
                    .withValueColor(mDataManager.getColor(R.color.text_gray))
                    .withOnClickListener(v -> new UIAlertDialog(activity).builder().setMsg("是否确定清除缓存？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", dialogView -> {
                                DataCleanManager.clearAllCache(context);
                                // Index 4 is this row, because it is the fifth row added: school,
                                // grade, password, video, cache. Its value is set to "0.0MB"
                                // without measuring the cache again, and the next call redraws the
                                // group.
                                rowDescriptionList.get(4).setValue("0.0MB");
                                commonRowGroup.notifyDataChanged(rowDescriptionList);
                            })
                            .show())
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("联系我们")
                .withEnableArraw(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> gotoActivity(AboutUsAct.class))
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("服务条款")
                .withEnableArraw(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // Passes the same "from" value as the tvYinsi click, so this row and tvYinsi
                    // open ProtocolCommonAct with identical extras.
                    bundle.putString("from", "偶朋服务协议和隐私政策");
                    gotoActivity(ProtocolCommonAct.class, bundle);
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("更新检查")
                .withEnableArraw(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> {
                    Map<String, String> params = new HashMap<>();
                    params.put("type", "2");
                    mModel.request(apiService.requestUpdate(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            super.onSuccess(response);
                            // The version data is read from the response's "object" field. If it
                            // parses to null, no dialog or toast is shown.
                            UpdateBean bean = JSON.parseObject(response.getString("object"), UpdateBean.class);
                            if (bean != null) {
                                // Dots are stripped before the integer comparison. For example,
                                // "2.1.0" becomes "210", which is compared with
                                // ZStringUtil.getVersionCode(context), also converted by
                                // stringToInt.
                                String version = bean.getVersion_no().replaceAll("\\.", "");
                                if (ZStringUtil.stringToInt(version) > ZStringUtil.stringToInt(ZStringUtil.getVersionCode(context))) {
                                    // The dialog appears only when the state is "2". Any other
                                    // state gives the same "latest version" toast as when no newer
                                    // version exists.
                                    if (bean.getState().equals("2")) {
                                        UIAlertDialog uiAlertDialog = new UIAlertDialog(context).builder().setTitle(bean.getName()).setMsg(bean.getContent()).setPositiveButton("立即更新", dialogView -> {
                                            // Opens the download path with ACTION_VIEW and then
                                            // finishes this screen.
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.VIEW");
                                            Uri content_url = Uri.parse(bean.getPath());
                                            intent.setData(content_url);
                                            startActivity(intent);
                                            finish();
                                        });
                                        // When is_force_update is "2", the dialog cannot be
                                        // cancelled and has no negative button. Otherwise it can
                                        // be cancelled and gets a "暂不更新" button that only closes
                                        // it.
                                        if (bean.getIs_force_update().equals("2")) {
                                            uiAlertDialog.setCancelable(false);
                                            uiAlertDialog.setIsCancal(true);
                                        } else {
                                            uiAlertDialog.setCancelable(true);
                                            uiAlertDialog.setNegativeButton("暂不更新", dialogView -> { });
                                        }
                                        uiAlertDialog.show();
                                    } else {
                                        mDataManager.showToast("已经是最新版本");
                                    }
                                } else {
                                    mDataManager.showToast("已经是最新版本");
                                }
                            }
                        }
                    }, 2);
                })
                .build());
        // Hands the finished list to the group view once. After this, the list changes only
        // through the clear-cache callback.
        commonRowGroup.notifyDataChanged(rowDescriptionList);
    }

    @Override
    protected void loadDataFromServer() {
    }

    @OnClick({R.id.tvSubmit, R.id.ivCB1, R.id.tvYinsi, R.id.ivCB2})
    public void onViewClicked(View view) {
        // A new map is built for each click, and only the two toggle cases fill and send it.
        Map<String, String> params = new HashMap<>();
        switch (view.getId()) {
            case R.id.tvSubmit: // 退出登录
                // Nothing happens until the user confirms. Then the local logout goes to LoginAct,
                // the push alias for the stored USER_ID is removed, and EMClient logs out with
                // true.
                new UIAlertDialog(activity).builder().setMsg("是否退出登录").setNegativeButton("取消", null).setPositiveButton("确定", v -> {
                    mDataManager.logout(activity, LoginAct.class);
                    // 解绑别名
                    mDataManager.removeAlias(mDataManager.readTempData("USER_ID"), Constants.PUSH_TYPE);
                    EMClient.getInstance().logout(true);
                }).show();
                break;
            case R.id.ivCB1: // 显示我的学校信息
                // The request carries the opposite of the current value; for example, isShowSch
                // "1" sends showSch "2". The field flips only in onSuccess, so a failed request
                // leaves the field, the stored value and the icon as they were.
                if (isShowSch.equals("1")){
                    params.put("showSch", "2");
                }else {
                    params.put("showSch", "1");
                }
                mModel.request(apiService.requestUpdateUserInfo(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        if (isShowSch.equals("1")){
                            isShowSch = "2";
                        }else {
                            isShowSch = "1";
                        }
                        // Saves the new value, then reads it back to pick the icon, using the same
                        // rule as initializeView.
                        mDataManager.saveTempData("showSch",isShowSch);
                        if (!ZStringUtil.isBlank(mDataManager.readTempData("showSch")) && mDataManager.readTempData("showSch").equals("2")){
                            ivCB1.setImageResource(R.mipmap.hui);
                        }else {
                            ivCB1.setImageResource(R.mipmap.lv);
                        }
                        // Tells other EventBus subscribers that the visibility changed.
                        EventBus.getDefault().post(new EventRefresh<String>(257));
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                }, 2);
                break;
            case R.id.ivCB2: // 显示我的年级，院系，班级信息
                // Follows the same flow as the ivCB1 case, using isShowGrade, the showGrade key
                // and ivCB2.
                if (isShowGrade.equals("1")){
                    params.put("showGrade", "2");
                }else {
                    params.put("showGrade", "1");
                }
                mModel.request(apiService.requestUpdateUserInfo(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        if (isShowGrade.equals("1")){
                            isShowGrade = "2";
                        }else {
                            isShowGrade = "1";
                        }
                        mDataManager.saveTempData("showGrade",isShowGrade);
                        if (!ZStringUtil.isBlank(mDataManager.readTempData("showGrade")) && mDataManager.readTempData("showGrade").equals("2")){
                            ivCB2.setImageResource(R.mipmap.hui);
                        }else {
                            ivCB2.setImageResource(R.mipmap.lv);
                        }
                        EventBus.getDefault().post(new EventRefresh<String>(257));
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                }, 2);
                break;
            case R.id.tvYinsi: // 隐私
                // Opens the same protocol page, with the same "from" extra, as the 服务条款 row.
                Bundle bundle = new Bundle();
                bundle.putString("from", "偶朋服务协议和隐私政策");
                gotoActivity(ProtocolCommonAct.class, bundle);
                break;
        }
    }
}
