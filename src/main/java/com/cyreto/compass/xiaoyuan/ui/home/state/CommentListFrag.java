/*
 * Shows the comment list for one business item, treated as a bottle when from is "6" and as a post
 * otherwise, and lets the user act on any comment through an action sheet. newInstance packs id,
 * toUserId and from into arguments, and initializeVariate reads them back. Each refresh requests
 * the list by businessId and type and appends the parsed UserBean rows to dataList. Tapping a row,
 * or an EventRefresh with flag 531 carrying a bean, offers delete for the user's own comment and
 * reply or report for anyone else's. Reply stores the target ids in static fields and sets the
 * hint on a static input of the detail screen. Delete calls the API and then posts flag 518, which
 * triggers a refresh.
 */
package com.cyreto.compass.xiaoyuan.ui.home.state;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.CommentAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListFragment;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.ui.bottle.BottleDetailAct;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.SheetItem;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.SheetItemColor;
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
 * 首页-动态-评论列表
 */

public class CommentListFrag extends BaseAppListFragment<UserBean> {
    /**
     * Static, so the value is shared by every instance and can be read by other classes without a
     * reference. It is set from the arguments and overwritten when a reply target is picked.
     */
    public static String toUserId;
    /**
     * True only when from equals "6". It chooses whether the reply hint goes to the bottle
     * screen's input or the post screen's input.
     */
    boolean isBottle;
    public static String toCommentId;//评论或回复的id
    public static String parentId;//父评论
    /**
     * Set to true once a reply target is chosen; nothing here sets it back to false.
     */
    public static boolean isReply = false;
    @Bind(R.id.rvCommonRefresh)
    RecyclerView rvCommonRefresh;
    @Bind(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    //键盘开启状态
    private boolean isKeyboardOn;
    //屏幕高度
    private int screenHeight = 0;
    //软件盘弹起后所占高度阀值
    private int keyHeight = 0;

    /**
     * Values go through arguments rather than fields so that initializeVariate can read them from
     * the Bundle.
     */
    public static CommentListFrag newInstance(String id, String toUserId, String from) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("toUserId", toUserId);
        bundle.putString("from", from);
        CommentListFrag commonRefreshFrag = new CommentListFrag();
        commonRefreshFrag.setArguments(bundle);
        return commonRefreshFrag;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_comment};
    }

    @Override
    protected void initializeVariate() {
        // Without arguments, id, toUserId and from keep whatever values they already hold, and the
        // static toUserId may come from another instance.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            toUserId = getArguments().getString("toUserId");
            from = getArguments().getString("from");
            // The blank check runs first, so a null from is never dereferenced. For example, "6"
            // gives a bottle list and "1" leaves isBottle false.
            if (!ZStringUtil.isBlank(from) && from.equals("6")) {
                isBottle = true;
            }
        }
        // Integer division sets the threshold. For example, a height of 1920 gives 640, and 2000
        // gives 666.
        screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        keyHeight = screenHeight / 3;//阀值设置为屏幕高度的1/3
    }

    @Override
    protected void initializeNavigation() {
        setNoDataDes("还没有人评论，评论一条试试吧~");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The adapter shares dataList, so rows added to that list appear after
        // notifyDataSetChanged. setFrom hands the adapter the business type.
        adapter = new CommentAdapter(dataList);
        ((CommentAdapter) adapter).setFrom(from);
        rvRefresh.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as the index into dataList.
                final UserBean userBean = dataList.get(position);
                List<SheetItem> items = new ArrayList<>();
                // A comment with a blank author id gets no sheet, so tapping it does nothing.
                if (!ZStringUtil.isBlank(userBean.getFromUserId())) {//用户id
                    // The author is compared with the logged-in id in temp data: the user's own
                    // comment offers only delete, and anyone else's offers reply and report.
                    if (userBean.getFromUserId().equals(mDataManager.readTempData("USER_ID"))) {
                        items.add(new SheetItem("删除", SheetItemColor.Red));
                    } else {
                        items.add(new SheetItem("回复"));
                        items.add(new SheetItem("举报"));
                    }
                    new UIActionSheetDialog(activity)
                            .builder()
                            .addSheetItemList(items, which -> {
                                final SheetItem sheetItem = items.get(which);
                                switch (sheetItem.getName()) {
                                    case "回复":
                                        toUserId = userBean.getFromUserId();//被评论人的用户id
                                        toCommentId = userBean.getId();//被评论的评论id
                                        // Replying to a top-level row nests the reply under that
                                        // row, so parentId equals the row's own id.
                                        parentId = userBean.getId();//父评论就是它本身
                                        // setHint is called on a static EditText of the detail
                                        // activity. That field must already be set, or the call
                                        // throws.
                                        if (isBottle) {
                                            if (!StringUtil.isBlank(dataList.get(position).getFromUserId())) {
                                                BottleDetailAct.etCommentBottle.setHint("回复" + dataList.get(position).getFromNickName() + ":");
                                            } else {
                                                BottleDetailAct.etCommentBottle.setHint("回复游客:");
                                            }
                                            isReply = true;
                                        } else {
                                            if (!StringUtil.isBlank(dataList.get(position).getFromUserId())) {
                                                StateDetailAct.etComment.setHint("回复" + dataList.get(position).getFromNickName() + ":");
                                            } else {
                                                StateDetailAct.etComment.setHint("回复游客:");
                                            }
                                            isReply = true;
                                        }
                                        break;
                                    case "删除":
                                        new UIAlertDialog(activity)
                                                .builder()
                                                .setMsg("您确定删除这条留言？")
                                                .setNegativeButton("取消", null)
                                                .setPositiveButton("确定", v -> {
                                                    // This local map is separate from the inherited
                                                    // params used for the list request, so the delete
                                                    // sends only the comment id.
                                                    Map<String, String> params = new HashMap<>();
                                                    params.put("id", userBean.getId());//评论id
                                                    mModel.request(apiService.requestCommentDelete(params), new ZnzHttpListener() {
                                                        @Override
                                                        public void onSuccess(JSONObject responseOriginal) {
                                                            super.onSuccess(responseOriginal);
                                                            // Flag 518 tells every subscribed screen that the
                                                            // comments changed, and resetRefresh reloads this
                                                            // list.
                                                            EventBus.getDefault().post(new EventRefresh(518, "comment"));
                                                            resetRefresh();
                                                        }

                                                        @Override
                                                        public void onFail(String msg) {
                                                            // Failures go only to the base listener's handling,
                                                            // and the list is left unchanged.
                                                            super.onFail(msg);
                                                        }
                                                    });
                                                })
                                                .show();
                                        break;
                                    case "举报":
                                        // Report opens JubaoAct with from set to "评论" and the
                                        // comment id, so that screen knows it is reporting a
                                        // comment.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("from", "评论");
                                        bundle.putString("id", userBean.getId());//评论id
                                        gotoActivity(JubaoAct.class, bundle);
                                        break;
                                }
                            })
                            .show();
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
    }

    /**
     * @describe 评论列表
     */
    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Both keys are written into the inherited params map on every refresh. The values are
        // overwritten, so the map does not grow.
        params.put("businessId", id);//业务id
        params.put("type", from);//业务类型
        return apiService.requestCommentList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // The response is parsed as a JSON array of UserBean and appended to dataList rather than
        // replacing it. An empty array adds nothing and leaves the list as it was.
        dataList.addAll(JSON.parseArray(response, UserBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String msg) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view, and ButterKnife then fills rvCommonRefresh and
        // mSwipeRefreshLayout. Those fields stay valid only until unbind runs in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, so events still arrive while the view is torn
        // down and rebuilt.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Delivery on the main thread lets the handler show dialogs and start a refresh directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh eventCenter) {
        // Flag 518 reloads the list from the server, for example after any screen deletes a
        // comment.
        if (eventCenter.getFlag() == 518) {
            resetRefresh();
        }
        if (eventCenter.getFlag() == 531) {
            // A 531 event must carry a UserBean; any other bean type makes this cast throw.
            final UserBean userBean = (UserBean) eventCenter.getBean();
            List<SheetItem> items = new ArrayList<>();
            if (!ZStringUtil.isBlank(userBean.getFromUserId())) {//用户id
                if (userBean.getFromUserId().equals(mDataManager.readTempData("USER_ID"))) {
                    items.add(new SheetItem("删除", SheetItemColor.Red));
                } else {
                    items.add(new SheetItem("回复"));
                    items.add(new SheetItem("举报"));
                }
                new UIActionSheetDialog(activity)
                        .builder()
                        .addSheetItemList(items, which -> {
                            final SheetItem sheetItem = items.get(which);
                            switch (sheetItem.getName()) {
                                case "回复":
                                    toUserId = userBean.getFromUserId();//被评论人的用户id
                                    toCommentId = userBean.getId();//被评论的评论id
                                    // Unlike a row tap, the bean's own parentId is used here, so a
                                    // reply to a nested reply stays under the same parent comment.
                                    parentId = userBean.getParentId();//父评论id
                                    if (isBottle) {
                                        if (!StringUtil.isBlank(userBean.getFromUserId())) {
                                            // The hint uses the author's nickname, so a target
                                            // named A shows "回复A:".
                                            BottleDetailAct.etCommentBottle.setHint("回复" + userBean.getFromNickName() + ":");
                                        } else {
                                            BottleDetailAct.etCommentBottle.setHint("回复游客:");
                                        }
                                        isReply = true;
                                    } else {
                                        if (!StringUtil.isBlank(userBean.getFromUserId())) {
                                            StateDetailAct.etComment.setHint("回复" + userBean.getFromNickName() + ":");
                                        } else {
                                            StateDetailAct.etComment.setHint("回复游客:");
                                        }
                                        isReply = true;
                                    }
                                    break;
                                case "删除":
                                    new UIAlertDialog(activity)
                                            .builder()
                                            .setMsg("您确定删除这条留言？")
                                            .setNegativeButton("取消", null)
                                            .setPositiveButton("确定", view -> {
                                                // This local map shadows the inherited params,
                                                // keeping the delete request apart from the list
                                                // query.
                                                Map<String, String> params = new HashMap<>();
                                                params.put("id", userBean.getId());//评论id
                                                mModel.request(apiService.requestCommentDelete(params), new ZnzHttpListener() {
                                                    @Override
                                                    public void onSuccess(JSONObject responseOriginal) {
                                                        super.onSuccess(responseOriginal);
                                                        // The same 518 event as in the row-tap path, so both
                                                        // delete routes notify subscribers in the same way.
                                                        EventBus.getDefault().post(new EventRefresh(518, "comment"));
                                                        resetRefresh();
                                                    }

                                                    @Override
                                                    public void onFail(String msg) {
                                                        super.onFail(msg);
                                                    }
                                                });
                                            })
                                            .show();
                                    break;
                                case "举报":
                                    Bundle bundle = new Bundle();
                                    bundle.putString("from", "评论");
                                    bundle.putString("id", userBean.getId());//评论id
                                    // Reports from this path open the same screen with the same
                                    // two extras as a row tap.
                                    gotoActivity(JubaoAct.class, bundle);
                                    break;
                            }
                        })
                        .show();
            }
        }

    }
}
