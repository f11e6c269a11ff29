/*
 * Shows one community identified by id_2: a header with its details and a member grid, and below
 * it a refreshable list of its posts. loadDataFromServer fetches the community, stores it in bean,
 * fills the header and grid, and uses the isCreater and isJiaRu flags to choose which actions are
 * visible. requestCustomeRefreshObservable and onRefreshSuccess feed the post list through the
 * base list activity. onViewClicked handles every bound click by view id and reads bean, so most
 * actions depend on the community having loaded. EventBus flags received in onMessageEvent refresh
 * the list, redraw it, or reload the community.
 */
package com.cyreto.compass.xiaoyuan.ui.find.community;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.CommunityMemberAdapter;
import com.cyreto.compass.xiaoyuan.adapter.StateAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.CommunityBean;
import com.cyreto.compass.xiaoyuan.bean.StateBean;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.huanxin.ui.ChatAct;
import com.cyreto.compass.xiaoyuan.ui.find.circle.CommunityAddAct;
import com.cyreto.compass.xiaoyuan.ui.find.community.file.FileListAct;
import com.cyreto.compass.xiaoyuan.ui.find.community.notice.NoticeListAct;
import com.cyreto.compass.xiaoyuan.ui.find.community.picture.PictureListAct;
import com.cyreto.compass.xiaoyuan.ui.home.state.JubaoAct;
import com.cyreto.compass.xiaoyuan.ui.publish.PublishStateAct;
import com.cyreto.compass.xiaoyuan.ui.user.UserSelectListAct;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.CoordinatorLayoutWithLoading;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

import rx.Observable;

/**
 * id_2, dataList, adapter, rvRefresh, params, mModel, apiService, mDataManager and activity are
 * used here without being declared, so they are inherited from BaseAppListActivity.
 */
public class CommunityDetailAct extends BaseAppListActivity {

    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvSchoolName)
    TextView tvSchoolName;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvIntroduce)
    TextView tvIntroduce;
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.rvMemberList)
    RecyclerView rvMemberList;
    @Bind(R.id.llMember)
    LinearLayout llMember;
    @Bind(R.id.tvMenu1)
    TextView tvMenu1;
    @Bind(R.id.tvMenu2)
    TextView tvMenu2;
    @Bind(R.id.tvMenu3)
    TextView tvMenu3;
    @Bind(R.id.ivNavLeft)
    ImageView ivNavLeft;
    @Bind(R.id.llNavLeft)
    LinearLayout llNavLeft;
    @Bind(R.id.navTitle)
    TextView navTitle;
    @Bind(R.id.ivNavRight)
    ImageView ivNavRight;
    @Bind(R.id.llNavRight)
    LinearLayout llNavRight;
    @Bind(R.id.rvCommonRefresh)
    RecyclerView rvCommonRefresh;
    @Bind(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.znzCoordinator)
    CoordinatorLayoutWithLoading znzCoordinator;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.ivChat)
    ImageView ivChat;
    @Bind(R.id.ivQuestion)
    ImageView ivQuestion;
    @Bind(R.id.llOption)
    LinearLayout llOption;
    @Bind(R.id.llBottom)
    LinearLayout llBottom;
    @Bind(R.id.ivEdit)
    ImageView ivEdit;
    @Bind(R.id.llEdit)
    LinearLayout llEdit;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsBarLayout)
    CollapsingToolbarLayout collapsBarLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.llMiddle)
    LinearLayout llMiddle;

    /**
     * This adapter is created once in initializeView over memberList and is told to redraw after
     * each reload.
     */
    private CommunityMemberAdapter communityMemberAdapter;
    /**
     * The list handed to CommunityMemberAdapter is only cleared and refilled, never replaced. That
     * is why the adapter sees the current contents after notifyDataSetChanged.
     */
    private List<UserBean> memberList = new ArrayList<>();

    /**
     * Set only by loadDataFromServer. Click handlers of views shown before it arrives skip their
     * action while it is still null.
     */
    CommunityBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_community_detail};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setNoDataDes("还没有人发布动态，发布一条试试吧~");
    }


    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The post adapter is backed by the inherited dataList, so onRefreshSuccess appending to
        // dataList is what fills the lower list.
        adapter = new StateAdapter(dataList);
        rvRefresh.setAdapter(adapter);

        communityMemberAdapter = new CommunityMemberAdapter(memberList);
        // Five columns fit the largest possible grid. The owner sees up to 3 members plus add and
        // delete cells (3 + 2 = 5), and others see up to 4 members plus at most an add cell (4 + 1
        // = 5). The grid is therefore always a single row.
        rvMemberList.setLayoutManager(new GridLayoutManager(activity, 5) {
            //成员列表不单独纵向滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvMemberList.setAdapter(communityMemberAdapter);

        communityMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Placeholder cells are UserBeans with only nickName set: no userId separates them
                // from real members.
                UserBean bean = memberList.get(position);
                // Both placeholder cells open UserSelectListAct for this community and differ only
                // in the from extra. Any other cell opens the detail page of that member's userId.
                if (bean.getUserId() == null && "add".equals(bean.getNickName())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "选择好友");
                    bundle.putString("id", id_2);
                    gotoActivity(UserSelectListAct.class, bundle);
                } else if (bean.getUserId() == null && "delete".equals(bean.getNickName())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "删除群成员");
                    bundle.putString("id", id_2);
                    gotoActivity(UserSelectListAct.class, bundle);
                } else {
                    AppUtils.getInstance(activity).gotoUserDetail(bean.getUserId());
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        // The detail request sends only the community id. Its response fills bean and everything
        // in the header.
        Map<String, String> params = new HashMap<>();
        params.put("id", id_2);
        mModel.request(apiService.requestCircleDetail(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // bean stays null until this assignment. getUsers() is read directly here and in
                // the branches below, so the response is expected to carry a users list.
                bean = JSON.parseObject(responseOriginal.getString("object"), CommunityBean.class);
                // tvNum shows the full member count, even though the grid below shows at most 4
                // members. For example, 12 users gives a count of 12 with 3 or 4 faces.
                mDataManager.setValueToView(tvNum, "共" + bean.getUsers().size() + "人");
                mDataManager.setValueToView(tvIntroduce, bean.getCircleContent());
                mDataManager.setValueToView(tvName, bean.getCircleName());
                mDataManager.setValueToView(tvSchoolName, bean.getSchoolName());
                mDataManager.setValueToView(tvType, bean.getCircleTypeName());
                ivImage.loadHttpImage(bean.getCircleHeadImg());

                // Clearing first means a reload, such as one triggered by flag 265, rebuilds the
                // grid instead of appending a second copy.
                memberList.clear();
                // This isCreater "1" branch is also the only case that shows ivEdit, and
                // onViewClicked uses the same test to allow editing and dissolving.
                if (!ZStringUtil.isBlank(bean.getIsCreater()) && bean.getIsCreater().equals("1")) {
                    // For example, with 5 users the owner sees users 0 to 2, then add and delete.
                    // With 2 users both are shown, then add and delete.
                    if (bean.getUsers().size() <= 3) {
                        memberList.addAll(bean.getUsers());
                    } else {
                        for (int i = 0; i < 3; i++) {
                            memberList.add(bean.getUsers().get(i));
                        }
                    }

                    // The placeholders are plain UserBeans carrying only a nickName, so the grid's
                    // click handler can recognise them by their null userId.
                    UserBean beanAdd = new UserBean();
                    beanAdd.setNickName("add");
                    memberList.add(beanAdd);
                    UserBean beanDelete = new UserBean();
                    beanDelete.setNickName("delete");
                    memberList.add(beanDelete);
                    mDataManager.setViewVisibility(ivEdit, true);
                } else {
                    // For example, with 6 users a non-owner sees users 0 to 3. An add cell follows
                    // only when isJiaRu is "2", and otherwise the row stops at the members.
                    if (bean.getUsers().size() <= 4) {
                        memberList.addAll(bean.getUsers());
                    } else {
                        for (int i = 0; i < 4; i++) {
                            memberList.add(bean.getUsers().get(i));
                        }
                    }
                    if (!ZStringUtil.isBlank(bean.getIsJiaRu()) && bean.getIsJiaRu().equals("2")) {
                        UserBean beanAdd = new UserBean();
                        beanAdd.setNickName("add");
                        memberList.add(beanAdd);
                    }
                    mDataManager.setViewVisibility(ivEdit, false);
                }
                // The adapter is notified once after the whole list is rebuilt, not after each
                // add.
                communityMemberAdapter.notifyDataSetChanged();

                // The same isJiaRu "2" test chooses the layout. In that state the bottom, middle
                // and option bars are shown and tvSubmit is hidden. Otherwise only the tvSubmit
                // apply button is shown.
                if (!ZStringUtil.isBlank(bean.getIsJiaRu()) && bean.getIsJiaRu().equals("2")) {
                    mDataManager.setViewVisibility(tvSubmit, false);
                    mDataManager.setViewVisibility(llBottom, true);
                    mDataManager.setViewVisibility(llMiddle, true);
                    mDataManager.setViewVisibility(llOption, true);
                } else {
                    mDataManager.setViewVisibility(tvSubmit, true);
                    mDataManager.setViewVisibility(llBottom, false);
                    mDataManager.setViewVisibility(llMiddle, false);
                    mDataManager.setViewVisibility(llOption, false);

                    // In the other state the header is locked: a DragCallback returning false
                    // keeps the user from dragging the collapsing app bar by touching it. The
                    // casts require appBarLayout to sit in a CoordinatorLayout whose params carry
                    // an AppBarLayout.Behavior.
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                    AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                    behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                            return false;
                        }
                    });
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }, 3);
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // params is the inherited request map. Each refresh puts the community id and type "4"
        // under the same keys, so it overwrites the previous values rather than adding new ones.
        params.put("circleId", id_2);
        params.put("type", "4");
        return apiService.requestDongtaiList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Parsed posts are appended to dataList, not swapped in, and the adapter is then told to
        // redraw everything.
        dataList.addAll(JSON.parseArray(response, StateBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    @OnClick({R.id.tvSubmit, R.id.ivImage, R.id.llEdit, R.id.llOptin1, R.id.llOptin2, R.id.llMember, R.id.tvMenu1, R.id.tvMenu2, R.id.tvMenu3, R.id.ivChat, R.id.ivQuestion, R.id.llNavLeft, R.id.llNavRight})
    public void onViewClicked(View view) {
        // isFastClick drops rapid repeat clicks. A fresh Bundle is made for each click and filled
        // only by the case that matches the view id.
        if (!mDataManager.isFastClick()) {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.tvSubmit://提交加入申请
                    Map<String, String> params = new HashMap<>();
                    params.put("circleId", id_2);
                    params.put("type", "1");
                    // On success a toast is shown and the activity closes. On failure only the
                    // listener's default handling runs and the screen stays open.
                    mModel.request(apiService.requestCircleApply(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            mDataManager.showToast("已提交申请");
                            finish();
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    }, 2);
                    break;
                case R.id.ivImage:
                case R.id.llEdit:
                    // Editing opens CommunityAddAct with the loaded bean, and only for the owner.
                    // Before the community loads, bean is null and the click does nothing.
                    if (bean != null && !ZStringUtil.isBlank(bean.getIsCreater()) && bean.getIsCreater().equals("1")) {
                        bundle.putSerializable("bean", bean);
                        gotoActivity(CommunityAddAct.class, bundle);
                    }
                    break;
                case R.id.llOptin1://发布
                    // Publishing passes this community's id and a from extra, so the post is made
                    // inside this community.
                    bundle.putString("circleId", id_2);
                    bundle.putString("from", "圈子");
                    gotoActivity(PublishStateAct.class, bundle);
                    break;
                case R.id.llOptin2://聊天
                case R.id.ivChat:
                    // Chat opens the group conversation keyed by the community's HxGroupId. A
                    // blank id shows an error toast instead of opening ChatAct.
                    if (StringUtil.isBlank(bean.getHxGroupId())) {
                        mDataManager.showToast("圈子数据异常");
                    } else {
                        // Besides the group id, ChatAct receives the community id, name and header
                        // image, with hasRight set to "false" and from set to "group".
                        bundle.putString("id", bean.getHxGroupId());
                        bundle.putString("circleId", id_2);
                        bundle.putString("hasRight", "false");
                        bundle.putString("from", "group");
                        bundle.putString("name", bean.getCircleName());
                        bundle.putString("headImg", bean.getCircleHeadImg());
                        gotoActivity(ChatAct.class, bundle);
                    }
                    break;
                case R.id.llNavLeft:
                    onBackPressed();
                    break;
                case R.id.llNavRight:
                    if (bean == null) {
                        break;
                    }
                    // The owner gets a fixed two-item sheet, so that handler can switch on the
                    // item index directly.
                    if (!ZStringUtil.isBlank(bean.getIsCreater()) && bean.getIsCreater().equals("1")) {
                        List<String> items = new ArrayList<>();
                        items.add("分享");
                        items.add("解散圈子");
                        new UIActionSheetDialog(activity)
                                .builder()
                                .addSheetItemList(items, null,
                                        which -> {
                                            // The items are fixed here, so index 0 shares and
                                            // index 1 asks for confirmation before dissolving.
                                            switch (which) {
                                                case 0://分享
                                                    ShareBean shareBean = new ShareBean();
                                                    // The share payload carries the whole bean
                                                    // serialized as JSON, plus a page URL built from the
                                                    // community's id.
                                                    shareBean.setShareJson(JSON.toJSONString(bean));
                                                    shareBean.setType("动态");
                                                    shareBean.setUrl("http://share.example/h5/ringIndex.html?id=" + bean.getId());

                                                    PopupWindowManager.getInstance(activity).showPopShare(llNavRight, shareBean, activity, new PopupWindowManager.OnPopupWindowClickListener() {
                                                        @Override
                                                        public void onPopupWindowClick(String type, String[] values) {
                                                        }
                                                    });
                                                    break;
                                                case 1:
                                                    // Dissolving is sent only after the user confirms.
                                                    // Cancel just closes the dialog.
                                                    new UIAlertDialog(activity).builder()
                                                            .setMsg("您是否确定解散该圈子")
                                                            .setNegativeButton("取消", null)
                                                            .setPositiveButton("确定", v -> {
                                                                // which is the sheet index captured from the outer
                                                                // lambda. On this path it is 1, so the delete
                                                                // request is sent.
                                                                switch (which) {
                                                                    case 1:
                                                                        Map<String, String> params1 = new HashMap<>();
                                                                        params1.put("id", id_2);
                                                                        mModel.request(apiService.requestCircleDelete(params1), new ZnzHttpListener() {
                                                                            @Override
                                                                            public void onSuccess(JSONObject responseOriginal) {
                                                                                super.onSuccess(responseOriginal);
                                                                                mDataManager.showToast("解散成功");
                                                                                // Flag 265 is posted before finish. This class's own
                                                                                // onMessageEvent also handles 265 by reloading the
                                                                                // community.
                                                                                EventBus.getDefault().post(new EventRefresh<Object>(265));
                                                                                finish();
                                                                            }

                                                                            @Override
                                                                            public void onFail(String error) {
                                                                                super.onFail(error);
                                                                            }
                                                                        }, 2);
                                                                        break;
                                                                }
                                                            })
                                                            .show();
                                                    break;
                                            }
                                        }).show();
                    } else {
                        // For non-owners the third item exists only when isJiaRu is "2". The
                        // handler therefore switches on the item text rather than on which, so the
                        // cases stay correct even though the list length varies.
                        List<String> items = new ArrayList<>();
                        items.add("分享");
                        items.add("举报");
                        if (!ZStringUtil.isBlank(bean.getIsJiaRu()) && bean.getIsJiaRu().equals("2")) {
                            items.add("退出圈子");
                        }
                        new UIActionSheetDialog(activity)
                                .builder()
                                .addSheetItemList(items, null,
                                        which -> {
                                            switch (items.get(which)) {
                                                case "分享":
                                                    ShareBean shareBean = new ShareBean();
                                                    shareBean.setShareJson(JSON.toJSONString(bean));
                                                    shareBean.setType("动态");
                                                    shareBean.setUrl("http://share.example/h5/ringIndex.html?id=" + bean.getId());

                                                    PopupWindowManager.getInstance(activity).showPopShare(llNavRight, shareBean, activity, new PopupWindowManager.OnPopupWindowClickListener() {
                                                        @Override
                                                        public void onPopupWindowClick(String type, String[] values) {
                                                        }
                                                    });
                                                    break;
                                                case "举报":
                                                    // The report screen receives the community's id from
                                                    // bean, not id_2.
                                                    bundle.putString("from", "圈子");
                                                    bundle.putString("id", bean.getId());
                                                    mDataManager.gotoActivity(JubaoAct.class, bundle);
                                                    break;
                                                case "退出圈子":
                                                    Map<String, String> params1 = new HashMap<>();
                                                    params1.put("circleId", id_2);
                                                    // The member-removal request sends the current
                                                    // user's id, read from temp data under USER_ID, so
                                                    // the user removes only themselves.
                                                    params1.put("userIds", mDataManager.readTempData("USER_ID"));
                                                    mModel.request(apiService.requestCircleMemberDelete(params1), new ZnzHttpListener() {
                                                        @Override
                                                        public void onSuccess(JSONObject responseOriginal) {
                                                            super.onSuccess(responseOriginal);
                                                            mDataManager.showToast("退出成功");
                                                            // leaveGroup runs on a new thread, and both outcomes
                                                            // go back through runOnUiThread: flag 770 on
                                                            // success, or a toast with the exception message on
                                                            // failure.
                                                            new Thread(() -> {
                                                                try {
                                                                    //退出群组
                                                                    EMClient.getInstance().groupManager().leaveGroup(bean.getHxGroupId());
                                                                    runOnUiThread(() -> EventBus.getDefault().post(new EventRefresh<Object>(770)));
                                                                } catch (final Exception e) {
                                                                    runOnUiThread(() -> Toast.makeText(getApplicationContext(), getResources().getString(R.string.Exit_the_group_chat_failure) + " " + e.getMessage(), Toast.LENGTH_LONG).show());
                                                                }
                                                            }).start();

                                                            // finish is called without waiting for the thread,
                                                            // so the group leave and its event complete while
                                                            // the screen is already closing.
                                                            finish();
                                                        }

                                                        @Override
                                                        public void onFail(String error) {
                                                            super.onFail(error);
                                                        }
                                                    }, 2);
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }).show();
                    }
                    break;
                // ivQuestion opens the same publish screen with the same extras as llOptin1.
                case R.id.ivQuestion://提问
                    bundle.putString("circleId", id_2);
                    bundle.putString("from", "圈子");
                    gotoActivity(PublishStateAct.class, bundle);
                    break;
                case R.id.tvMenu1://通知列表
                    bundle.putString("id", id_2);
                    // NoticeListAct also receives bean, which is null if this is tapped before the
                    // detail request returns.
                    bundle.putSerializable("bean", bean);
                    gotoActivity(NoticeListAct.class, bundle);
                    break;
                case R.id.tvMenu2://图片列表
                    bundle.putString("id", id_2);
                    gotoActivity(PictureListAct.class, bundle);
                    break;
                case R.id.tvMenu3://文件列表
                    bundle.putString("id", id_2);
                    gotoActivity(FileListAct.class, bundle);
                    break;
                case R.id.llMember:
                    bundle.putString("id", id_2);
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering right after super.onCreate and unregistering in onDestroy limits event
        // delivery to this activity's lifetime.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // The flags are checked with separate ifs rather than else-if. 257 restarts the post
        // refresh, 274 only redraws the current posts, and 265 reloads the community header and
        // member grid. ThreadMode.MAIN keeps all three on the UI thread.
        if (event.getFlag() == 257) {
            resetRefresh();
        }
        if (event.getFlag() == 274) {
            adapter.notifyDataSetChanged();
        }
        if (event.getFlag() == 265) {
            loadDataFromServer();
        }
    }
}
