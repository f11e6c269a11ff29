/*
 * Shows and edits the settings of one group chat: its name, its members, the message-mute switch,
 * reporting, clearing history and leaving or dissolving the group. loadDataFromServer fetches the
 * group by id_2, fills bean, rebuilds memberList with optional add/delete entries, reads the mute
 * state from the chat client and stores the group in the local chat-user table. onViewClicked then
 * acts on bean, running chat-client calls on worker threads and returning to the UI thread to
 * update state or call the server. Events posted on EventBus tell other screens to refresh, and an
 * incoming 265 event makes this screen reload.
 */
package com.cyreto.compass.xiaoyuan.huanxin.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.CommunityMemberAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.ChatUserBean;
import com.cyreto.compass.xiaoyuan.bean.CommunityBean;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.db.DbManagerChatUser;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.ui.home.state.JubaoAct;
import com.cyreto.compass.xiaoyuan.ui.user.UserSelectListAct;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QunSettingAct extends BaseAppActivity {
    /**
     * Stays null until the first successful load, which is why onViewClicked lets only tvClear
     * through while it is null; each load replaces it.
     */
    CommunityBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_qun_detail, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("聊天设置");
    }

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
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvGroupName)
    TextView tvGroupName;
    @Bind(R.id.llGroupName)
    LinearLayout llGroupName;
    @Bind(R.id.llJubao)
    LinearLayout llJubao;
    @Bind(R.id.tvClear)
    TextView tvClear;
    @Bind(R.id.tvExit)
    TextView tvExit;
    @Bind(R.id.ivArrow)
    ImageView ivArrow;
    private CommunityMemberAdapter adapter;
    /**
     * The adapter is built over this same list object, so it is cleared and refilled in place and
     * then followed by notifyDataSetChanged rather than being replaced.
     */
    private List<UserBean> memberList = new ArrayList<>();
    @Bind(R.id.ivCB1)
    ImageView ivCB1;
    /**
     * True while the group's messages are blocked in the chat client; it is set on load and
     * changed only on the UI thread after a block or unblock call succeeds.
     */
    private boolean isOpen;

    @Override
    protected void initializeView() {
        adapter = new CommunityMemberAdapter(memberList);
        // Five columns per row, with both scroll directions turned off so the grid itself never
        // scrolls.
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
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The add and delete entries have no userId and are told apart by nickname. Any
                // other entry opens the profile of its userId.
                UserBean bean = memberList.get(position);
                // Position indexes memberList directly, since that list is the adapter's data;
                // both placeholder rows open the same selection screen and differ only in the
                // "from" value.
                if (bean.getUserId() == null && "add".equals(bean.getNickName())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "群聊添加成员");
                    bundle.putString("id", id_2);
                    gotoActivity(UserSelectListAct.class, bundle);
                } else if (bean.getUserId() == null && "delete".equals(bean.getNickName())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "群聊删除成员");
                    bundle.putString("id", id_2);
                    gotoActivity(UserSelectListAct.class, bundle);
                } else {
                    // Real members always take this branch; a member row with a null userId but
                    // another nickname also lands here.
                    AppUtils.getInstance(activity).gotoUserDetail(bean.getUserId());
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        // The group is looked up by id_2, the same id later sent when deleting the group or
        // leaving it.
        Map<String, String> params = new HashMap<>();
        params.put("id", id_2);
        mModel.request(apiService.requestCircleDetail(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                JSONObject jo = responseOriginal;
                bean = JSON.parseObject(jo.getString("object"), CommunityBean.class);
                mDataManager.setValueToView(tvGroupName, bean.getCircleName());
                // The first user flagged "1" supplies the owner name; if none is flagged,
                // tvUserName keeps its previous text.
                for (UserBean userBean : bean.getUsers()) {
                    if (userBean.getIsCreater().equals("1")) {
                        mDataManager.setValueToView(tvUserName, userBean.getNickName());
                        break;
                    }
                }
                // The mute switch starts as the chat client has the group.
                isOpen = EMClient.getInstance().groupManager().getGroup(bean.getHxGroupId()).isMsgBlocked();
                // lv marks blocked and hui unblocked, the same mapping the toggle handlers use.
                ivCB1.setImageResource(isOpen ? R.mipmap.lv : R.mipmap.hui);
                // Example: four users returned: if the group-level isCreater is "1" the list ends
                // with add and delete for six rows; otherwise add is appended only when isJiaRu is
                // "2", giving five, else four.
                memberList.clear();
                memberList.addAll(bean.getUsers());
                // This flag is read from the group bean, unlike the per-user flag used above for
                // the owner name.
                if (!ZStringUtil.isBlank(bean.getIsCreater()) && bean.getIsCreater().equals("1")) {//我是圈主
                    UserBean beanAdd = new UserBean();
                    beanAdd.setNickName("add");
                    memberList.add(beanAdd);
                    UserBean beanDelete = new UserBean();
                    beanDelete.setNickName("delete");
                    memberList.add(beanDelete);
                    // Only for the owner is the name row clickable with its arrow shown; for
                    // others the row is disabled so its click never reaches onViewClicked.
                    llGroupName.setEnabled(true);
                    mDataManager.setViewVisibility(ivArrow, true);
                    tvExit.setText("删除并退出");
                } else {
                    if (!ZStringUtil.isBlank(bean.getIsJiaRu()) && bean.getIsJiaRu().equals("2")) {
                        UserBean beanAdd = new UserBean();
                        beanAdd.setNickName("add");
                        memberList.add(beanAdd);
                    }
                    llGroupName.setEnabled(false);
                    mDataManager.setViewVisibility(ivArrow, false);
                    tvExit.setText("退出群聊");
                }
                adapter.notifyDataSetChanged();
                //保存群信息到本地数据库
                ChatUserBean chatUserBean = new ChatUserBean();
                chatUserBean.setId(bean.getId());
                chatUserBean.setNickName(bean.getCircleName());
                chatUserBean.setHeadImg(bean.getCircleHeadImg());
                // The type comes from the inherited from value.
                chatUserBean.setType(from);
                DbManagerChatUser.getInstance(activity).addSingleToDB(chatUserBean);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }, 3);
    }

    @OnClick({R.id.llMian, R.id.llGroupName, R.id.ivCB1, R.id.llJubao, R.id.tvClear, R.id.tvExit})
    public void onViewClicked(View view) {
        // isFastClick throttles on top of the binder's debouncing; until data has loaded only
        // tvClear may run, because it is the one branch that never reads bean.
        if (!mDataManager.isFastClick() && (bean != null || view.getId() == R.id.tvClear)) {
            Bundle bundle;
            switch (view.getId()) {
                case R.id.llGroupName:
                    bundle = new Bundle();
                    bundle.putString("id", bean.getId());
                    bundle.putString("name", bean.getCircleName());
                    gotoActivity(NameSettingAct.class, bundle);
                    break;
                case R.id.llMian:
                // The row and the switch icon share one toggle, and its direction is chosen by the
                // current isOpen.
                case R.id.ivCB1:
                    //屏蔽/取消屏蔽群消息
                    if (isOpen) {
                        EMLog.d(TAG, "change to unblock group msg");
                        // The chat-client call runs off the UI thread; the icon and isOpen change
                        // only after it succeeds, so a failure leaves both as they were and shows
                        // a toast.
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    EMClient.getInstance().groupManager().unblockGroupMessage(bean.getHxGroupId());
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivCB1.setImageResource(R.mipmap.hui);
                                            isOpen = false;
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(getApplicationContext(), R.string.remove_group_of, Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            }
                        }).start();
                    } else {
                        // The strings are read here on the UI thread before the worker starts,
                        // which is why they are final locals.
                        final String st3 = getResources().getString(R.string.group_is_blocked);
                        final String st4 = getResources().getString(R.string.group_of_shielding);
                        EMLog.d(TAG, "change to block group msg");
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    // On success isOpen becomes true and the icon switches to lv,
                                    // matching the state read on load.
                                    EMClient.getInstance().groupManager().blockGroupMessage(bean.getHxGroupId());
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivCB1.setImageResource(R.mipmap.lv);
                                            isOpen = true;
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(getApplicationContext(), st4, Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            }
                        }).start();
                    }
                    break;
                case R.id.llJubao:
                    bundle = new Bundle();
                    bundle.putString("from", "群");
                    bundle.putString("id", bean.getId());
                    mDataManager.gotoActivity(JubaoAct.class, bundle);
                    break;
                case R.id.tvClear:
                    // Confirming posts event 769 and closes this screen; nothing here touches
                    // bean.
                    new UIAlertDialog(activity).builder().setMsg("是否清空聊天数据？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EventBus.getDefault().post(new EventRefresh<>(769));
                                    finish();
                                }
                            }).show();
                    break;
                case R.id.tvExit:
                    // Owner path: the group is destroyed in the chat client first, and the server
                    // delete is sent only after that succeeds.
                    if (!ZStringUtil.isBlank(bean.getIsCreater()) && bean.getIsCreater().equals("1")) {//我是圈主
                        new UIAlertDialog(activity).builder().setMsg("您是否确定解散该群？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    //从server删除此群
                                                    EMClient.getInstance().groupManager().destroyGroup(bean.getHxGroupId());
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Map<String, String> params = new HashMap<>();
                                                            params.put("id", id_2);
                                                            // Only a successful server delete shows the toast,
                                                            // posts events 770 and 265 and closes the screen; on
                                                            // failure the screen stays open.
                                                            mModel.request(apiService.requestCircleDelete(params), new ZnzHttpListener() {
                                                                @Override
                                                                public void onSuccess(JSONObject responseOriginal) {
                                                                    super.onSuccess(responseOriginal);
                                                                    mDataManager.showToast("解散成功");
                                                                    EventBus.getDefault().post(new EventRefresh<>(770));
                                                                    // This activity also handles 265 in onMessageEvent,
                                                                    // so while still registered it reloads itself on
                                                                    // this event.
                                                                    EventBus.getDefault().post(new EventRefresh<>(265));
                                                                    finish();
                                                                }

                                                                @Override
                                                                public void onFail(String error) {
                                                                    super.onFail(error);
                                                                }
                                                            }, 2);
                                                        }
                                                    });
                                                } catch (final Exception e) {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.Exit_the_group_chat_failure) + " " + e.getMessage(), Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                }
                                            }
                                        }).start();
                                    }
                                }).show();
                    } else {
                        // Member path: the group is left in the chat client first, then the server
                        // is told.
                        new UIAlertDialog(activity).builder().setMsg("是否退出群聊？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    //退出此群
                                                    EMClient.getInstance().groupManager().leaveGroup(bean.getHxGroupId());
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // The server's members keep the group's members, so it is left there too.
                                                            Map<String, String> params = new HashMap<>();
                                                            params.put("circleId", id_2);
                                                            // The current user's id is read from temp data under
                                                            // USER_ID and sent as the only member to remove.
                                                            params.put("userIds", mDataManager.readTempData("USER_ID"));
                                                            // The listener is a bare ZnzHttpListener, so the
                                                            // event and finish below run at once without waiting
                                                            // for the server's answer.
                                                            mModel.request(apiService.requestCircleMemberDelete(params), new ZnzHttpListener());
                                                            EventBus.getDefault().post(new EventRefresh<>(770));
                                                            finish();
                                                        }
                                                    });
                                                } catch (final Exception e) {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.Exit_the_group_chat_failure) + " " + e.getMessage(), Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                }
                                            }
                                        }).start();
                                    }
                                }).show();
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so the subscriber below
        // receives events only between the two.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only flag 265 is handled and triggers a full reload; all other flags are ignored.
        switch (event.getFlag()) {
            case 265:
                loadDataFromServer();
                break;
        }
    }
}
