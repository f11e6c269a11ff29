/*
 * Shows chat settings for the peer user id_2. It loads that user's info from the server into a
 * one-item grid and opens the remark and report screens. It also handles two separate blacklists:
 * the server's, read from the bean's isBlack, and the local EMClient contact manager's, tracked in
 * isOpen and shown by the ivCB1 icon. The llBlack and llBeizhu clicks need bean, which only the
 * server response fills, so they do nothing until it arrives. Each server blacklist change calls
 * loadDataFromServer again so that bean and the tvBlack label follow the new state.
 */
package com.cyreto.compass.xiaoyuan.huanxin.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.CommunityMemberAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.ui.home.state.JubaoAct;
import com.cyreto.compass.xiaoyuan.ui.user.RemarkSettingAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.helper.StringUtil;

public class SingleSettingAct extends BaseAppActivity {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;


    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    @Bind(R.id.ivCB1)
    ImageView ivCB1;
    @Bind(R.id.llJubao)
    LinearLayout llJubao;
    @Bind(R.id.tvClear)
    TextView tvClear;
    @Bind(R.id.tvExit)
    TextView tvExit;
    @Bind(R.id.llMian)
    LinearLayout llMian;
    @Bind(R.id.tvBlack)
    TextView tvBlack;
    @Bind(R.id.llBlack)
    LinearLayout llBlack;
    @Bind(R.id.llBeizhu)
    LinearLayout llBeizhu;
    private CommunityMemberAdapter adapter;
    /**
     * The adapter holds this same list, and loadDataFromServer changes it in place, so reassigning
     * it would leave the adapter showing a stale list.
     */
    private List<UserBean> memberList = new ArrayList<>();
    /**
     * Stays null until the first successful user-info response.
     */
    private UserBean bean;
    /**
     * Set from the EMClient blacklist when the view is initialised, and flipped only after an
     * EMClient add or remove call returns without an exception.
     */
    private boolean isOpen;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_single_setting, 1};
    }

    @Override
    protected void initializeVariate() {


    }

    @Override
    protected void initializeNavigation() {
        setTitleName("聊天设置");

    }

    @Override
    protected void initializeView() {
        adapter = new CommunityMemberAdapter(memberList);
        adapter.setFrom("聊天设置");
        // Five-column grid with scrolling disabled in both directions, so items are laid out in
        // place; the single member fills one cell.
        rvRecycler.setLayoutManager(new GridLayoutManager(activity, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        rvRecycler.setAdapter(adapter);
        // Scans the local blacklist usernames for id_2. An empty list or no match leaves isOpen
        // false, and the icon then shows hui.
        List<String> blackList = EMClient.getInstance().contactManager().getBlackListUsernames();
        for (String item : blackList) {
            if (item.equals(id_2)) {
                isOpen = true;
                break;
            }
        }
        if (isOpen) ivCB1.setImageResource(R.mipmap.lv);
        else ivCB1.setImageResource(R.mipmap.hui);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", id_2);
        mModel.request(apiService.requestUserInfo(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The response's "object" field is read as a string and parsed into UserBean.
                bean = JSON.parseObject(responseOriginal.getString("object"), UserBean.class);
                // Copies the headPortraitImg value into headImg on the same bean before it goes
                // into the shared list.
                bean.setHeadImg(bean.getHeadPortraitImg());
                // Clearing before adding keeps the list at exactly one entry, even though every
                // blacklist change reloads.
                memberList.clear();
                memberList.add(bean);

                // Only isBlack "2" gives the remove label; "1", blank or any other value gives the
                // add label. This matches the llBlack switch, where "2" removes and "1" adds.
                if (!ZStringUtil.isBlank(bean.getIsBlack()) && bean.getIsBlack().equals("2")) {
                    tvBlack.setText("移出黑名单");
                } else {
                    tvBlack.setText("加入黑名单");
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @OnClick({R.id.llMian, R.id.llJubao, R.id.tvClear, R.id.tvExit, R.id.ivCB1, R.id.llBlack, R.id.llBeizhu})
    public void onViewClicked(View view) {
        // A second guard on top of the binder's debouncing: a fast repeat tap returns before any
        // work is done.
        if (mDataManager.isFastClick()) return;
        // A new bundle is built for each click, but only the llBeizhu and llJubao branches fill
        // it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.llBeizhu:
                // The remark screen gets bean's userId rather than id_2, so the tap is ignored
                // until user info has loaded.
                if (bean != null && !ZStringUtil.isBlank(bean.getUserId())) {
                    bundle.putString("userId", bean.getUserId());
                    mDataManager.gotoActivity(RemarkSettingAct.class, bundle);
                }
                break;
            case R.id.llBlack:
                // A null bean or blank isBlack ends the branch with nothing shown.
                if (bean == null || StringUtil.isBlank(bean.getIsBlack())) break;
                // Any isBlack value other than "1" or "2" matches no case, so the tap does
                // nothing.
                switch (bean.getIsBlack()) {
                    case "1":
                        //加入黑名单
                        new UIAlertDialog(activity).builder()
                                .setMsg("是否确定加入黑名单")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", v -> {
                                    // The request runs only when the positive button is pressed;
                                    // the negative button has a null listener and just closes the
                                    // dialog.
                                    Map<String, String> params = new HashMap<>();
                                    params.put("toUserId", bean.getUserId());
                                    mModel.request(apiService.requestAddBlack(params), new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            super.onSuccess(responseOriginal);
                                            mDataManager.showToast("加入黑名单成功");
                                            // Posts EventRefresh with code 257 for other
                                            // subscribers, then reloads, which updates
                                            // bean.isBlack and the label. A tap before the reload
                                            // finishes still sees the old isBlack.
                                            EventBus.getDefault().post(new EventRefresh<>(257));
                                            loadDataFromServer();

                                        }

                                        @Override
                                        public void onFail(String error) {
                                            super.onFail(error);
                                        }
                                    });
                                }).show();
                        break;
                    case "2":
                        //移出黑名单
                        new UIAlertDialog(activity).builder()
                                .setMsg("是否确定移除黑名单")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", v -> {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("toUserId", bean.getUserId());
                                    mModel.request(apiService.requestRemoveBlack(params), new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            super.onSuccess(responseOriginal);
                                            mDataManager.showToast("移除黑名单成功");
                                            // Same follow-up as the add path: the same event code
                                            // is posted and the data reloads, so the label turns
                                            // back to add.
                                            EventBus.getDefault().post(new EventRefresh<>(257));
                                            loadDataFromServer();
                                        }

                                        @Override
                                        public void onFail(String error) {
                                            super.onFail(error);
                                        }
                                    });
                                }).show();
                        break;
                }
                break;
            case R.id.llMian:
            // Both the row and the icon run the same local-blacklist toggle.
            case R.id.ivCB1:
                if (isOpen) {
                    try {
                        // The EMClient call runs on the click thread and throws HyphenateException
                        // on failure. The icon and isOpen are changed only after it returns, so a
                        // failure leaves both as they were and shows a toast.
                        EMClient.getInstance().contactManager().removeUserFromBlackList(id_2);
                        ivCB1.setImageResource(R.mipmap.hui);

                        isOpen = false;
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                        mDataManager.showToast("操作失败");
                    }
                } else {
                    try {
                        // Adds id_2 to the local blacklist, using the same failure handling as the
                        // remove path.
                        EMClient.getInstance().contactManager().addUserToBlackList(id_2, true);
                        ivCB1.setImageResource(R.mipmap.lv);

                        isOpen = true;
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                        mDataManager.showToast("操作失败");
                    }
                }
                break;
            case R.id.llJubao://举报
                bundle.putString("from", "用户");
                // The report screen gets id_2 together with a "from" value of "用户".
                bundle.putString("id", id_2);
                mDataManager.gotoActivity(JubaoAct.class, bundle);
                break;
            case R.id.tvClear://清除聊天数据
                new UIAlertDialog(activity).builder()
                        .setMsg("是否清空聊天数据？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", v -> {
                            // Posts EventRefresh with code 769 and closes the screen; this class
                            // deletes no messages itself, so any clearing is left to whatever
                            // handles that event.
                            EventBus.getDefault().post(new EventRefresh<>(769));
                            finish();
                        }).show();
                break;
            case R.id.tvExit://退出
                break;
        }
    }
}
