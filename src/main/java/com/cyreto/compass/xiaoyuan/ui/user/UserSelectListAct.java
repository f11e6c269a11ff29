/*
 * Lets the user pick people from a sorted, lettered list and then acts on them according to the
 * mode string in from: apply to a circle, create a group chat, or add or remove circle members.
 * loadDataFromServer fills dataList and allList for that mode. setFirstChar sorts dataList and
 * rebuilds the letter headers that the item decoration and index bar read, and taps move entries
 * into chooseList, which the top strip shows. The toolbar's right button sends chooseList's ids;
 * the create and member-change paths combine avatars into one bitmap, upload it and save the group
 * through DbManagerChatUser. Adapters hold the lists by reference, so the lists are only mutated
 * in place, never reassigned.
 */
package com.cyreto.compass.xiaoyuan.ui.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.ApplyFriendChooseAdapter;
import com.cyreto.compass.xiaoyuan.adapter.UserSelectAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.ChatUserBean;
import com.cyreto.compass.xiaoyuan.bean.CommunityBean;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.db.DbManagerChatUser;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.utils.UserComparator;
import com.cyreto.compass.xiaoyuan.view.FloatingBarItemDecoration;
import com.cyreto.compass.xiaoyuan.view.IndexBar;
import com.cyreto.compass.xiaoyuan.view.SideBar;
import com.cyreto.compass.xiaoyuan.view.combineheader.CombineBitmap;
import com.cyreto.compass.xiaoyuan.view.combineheader.layout.WechatLayoutManager;
import com.cyreto.compass.xiaoyuan.view.combineheader.listener.OnProgressListener;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.helper.StringUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * <p>描述：选择好友</p>
 */
public class UserSelectListAct extends BaseAppActivity {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View line;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.share_add_contact_sidebar)
    IndexBar indexBar;
    @Bind(R.id.rvChooseList)
    RecyclerView rvChooseList;
    @Bind(R.id.rvMemberList)
    RecyclerView rvMemberList;
    @Bind(R.id.sidebar)
    SideBar sidebar;
    @Bind(R.id.etContent)
    EditTextWithDel etContent;
    /**
     * The letter hint popup, created once by showLetterHintDialog and reused afterwards;
     * mLetterHintView is its content view, whose text is replaced for each letter.
     */
    private PopupWindow mOperationInfoDialog;
    private View mLetterHintView;
    /**
     * Pending one-second hide for the sidebar's hint; a new one replaces it on each sidebar
     * letter.
     */
    private Subscription mLetterHintTimer;
    /**
     * Shows dataList; it is created in initializeView and notified by setFirstChar.
     */
    private UserSelectAdapter adapter;
    /**
     * Maps a dataList position to the letter header that starts there, e.g. {0=A, 2=B}. The same
     * map object is handed to FloatingBarItemDecoration, and its values go to indexBar, so it is
     * cleared and refilled, never replaced.
     */
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();

    /**
     * Shows chooseList as a horizontal strip of picked users.
     */
    private ApplyFriendChooseAdapter applyFriendChooseAdapter;
    /**
     * Entries currently displayed: either the mode's whole list or a search result drawn from
     * allList.
     */
    private List<UserBean> dataList = new ArrayList<>();
    /**
     * Current circle members, filled only in the "群聊添加成员" mode and read by handleExist.
     */
    private List<UserBean> existList = new ArrayList<>();

    /**
     * Last trimmed search text, set when the keyboard's search or enter action fires.
     */
    private String searchContent;

    @Override
    protected int[] getLayoutResource() {
        // Layout for this screen; the second element, 1, is passed on to the base class as it
        // stands.
        return new int[]{R.layout.act_apply_friend, 1};
    }

    /**
     * Picks the request by mode. A blank from or an unlisted mode sends nothing and leaves the
     * lists empty. Every success path ends in setFirstChar, which sorts and redraws. The failure
     * handlers only run the base listener's handling.
     */
    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        if (!StringUtil.isBlank(from)) {
            switch (from) {
                case "选择好友":
                case "我的群聊":
                    // Requests the current user's followed list with type 5, page 1 and limit 100.
                    // The result is appended to dataList and copied into allList, so allList
                    // matches what is shown before any search.
                    params.put("userId", mDataManager.readTempData("USER_ID"));
                    params.put("type", "5");
                    params.put("page", "1");
                    params.put("limit", "100");
                    mModel.request(apiService.requestMineFocusList(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            dataList.addAll(JSON.parseArray(responseOriginal.getString("object"), UserBean.class));
                            allList.addAll(dataList);
                            setFirstChar();
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                    break;
                case "群聊添加成员":
                    params.put("userId", mDataManager.readTempData("USER_ID"));
                    params.put("type", "5");
                    params.put("page", "1");
                    params.put("limit", "100");
                    mModel.request(apiService.requestMineFocusList(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // Both lists are cleared before filling. Both end with only the followed
                            // users not already in the circle.
                            dataList.clear();
                            allList.clear();
                            allList.addAll(JSON.parseArray(responseOriginal.getString("object"), UserBean.class));
                            Map<String, String> params = new HashMap<>();
                            params.put("circleId", id_2);
                            // This nested request runs only after the followed users are in
                            // allList, because it filters them against the circle's members once
                            // those arrive.
                            mModel.request(apiService.requestCircleMemberList(params), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    existList.clear();
                                    existList.addAll(JSON.parseArray(responseOriginal.getString("object"), UserBean.class));
                                    // Keeps each followed user whose userId is not in existList.
                                    // For example, followed u1, u2, u3 with member u2 gives
                                    // dataList u1, u3. retainAll then trims allList to entries
                                    // equal to ones in dataList, so a later search cannot bring
                                    // members back.
                                    for (UserBean bean : allList) {
                                        if (!handleExist(bean)) {
                                            dataList.add(bean);
                                        }
                                    }
                                    allList.retainAll(dataList);
                                    setFirstChar();
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            });
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                    break;
                case "群聊删除成员":
                case "删除群成员":
                    // Loads the circle's current members for both delete modes.
                    params.put("circleId", id_2);
                    mModel.request(apiService.requestCircleMemberList(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            dataList.addAll(JSON.parseArray(responseOriginal.getString("object"), UserBean.class));
                            // Drops the current user so they cannot pick themselves. Only the
                            // first match is removed, and the break ends the loop right after the
                            // removal.
                            for (UserBean bean : dataList) {
                                if (mDataManager.isMine(bean.getUserId())) {
                                    dataList.remove(bean);
                                    break;
                                }
                            }
                            allList.addAll(dataList);
                            setFirstChar();
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Scans existList linearly and returns true when an entry has an equal userId. An empty
     * existList gives false for every bean.
     */
    private boolean handleExist(UserBean bean) {
        for (UserBean userBean : existList) {
            if (bean.getUserId().equals(userBean.getUserId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records that a header starts at index. LinkedHashMap keeps insertion order, so the headers
     * come out in list order.
     */
    private void addHeaderToList(int index, String header) {
        mHeaderList.put(index, header);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated binder, which fails on any missing view id.
        ButterKnife.bind(this);
    }

    /**
     * Builds the popup once and afterwards only swaps its text. It is created with focusable
     * false, so it does not take touches from the index bar or sidebar. Showing it is posted to
     * the decor view, so showAtLocation runs later from the message queue rather than inside the
     * current callback.
     */
    private void showLetterHintDialog(String s) {
        if (mOperationInfoDialog == null) {
            mLetterHintView = getLayoutInflater().inflate(R.layout.contact_dialog_letter_hint, null);
            mOperationInfoDialog = new PopupWindow(mLetterHintView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mOperationInfoDialog.setOutsideTouchable(true);
        }
        ((TextView) mLetterHintView.findViewById(R.id.dialog_letter_hint_textview)).setText(s);
        activity.getWindow().getDecorView().post(() ->
                mOperationInfoDialog.showAtLocation(activity.getWindow().getDecorView().<View>findViewById(android.R.id.content),
                        Gravity.CENTER, 0, 0));
    }

    /**
     * Needs showLetterHintDialog to have run at least once, since the popup is only created there.
     */
    private void hideLetterHintDialog() {
        mOperationInfoDialog.dismiss();
    }

    /**
     * Sorts dataList with UserComparator, then adds a header at index 0 and wherever an entry's
     * fpinyin differs, ignoring case, from the one before it. Example: letters A, A, B, c, C give
     * headers {0=A, 2=B, 3=c}. An empty list shows the no-data view and hides the sidebar. Because
     * adapter is dereferenced here, this must run after initializeView has created it.
     */
    private void setFirstChar() {
        Collections.sort(dataList, new UserComparator());
        mHeaderList.clear();
        if (!dataList.isEmpty()) {
            addHeaderToList(0, dataList.get(0).getFpinyin());
            if (dataList.size() > 1) {
                for (int i = 1; i < dataList.size(); i++) {
                    if (!dataList.get(i - 1).getFpinyin().equalsIgnoreCase(dataList.get(i).getFpinyin())) {
                        addHeaderToList(i, dataList.get(i).getFpinyin());
                    }
                }
            }
            mDataManager.setViewVisibility(sidebar, true);
        } else {
            showNoData();
            mDataManager.setViewVisibility(sidebar, false);
        }
        // Passes a new list built from the header texts in position order.
        indexBar.setNavigators(new ArrayList<>(mHeaderList.values()));
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets the title and the right button text from the mode, then wires the right button. With
     * nothing picked, a click only shows a toast. Otherwise it collects the picked userIds in pick
     * order, joins them with a comma separator and sends them with the request for the mode.
     */
    @Override
    protected void initializeNavigation() {
        setTitleName(from);
        if (!StringUtil.isBlank(from)) {
            switch (from) {
                case "群聊删除成员":
                case "删除群成员":
                    znzToolBar.setNavRightText("删除");
                    break;
                case "我的群聊":
                case "选择好友":
                case "群聊添加成员":
                    znzToolBar.setNavRightText("确定");
                    break;
            }
        }
        znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!chooseList.isEmpty()) {
                    if (!StringUtil.isBlank(from)) {
                        // list is reused between clicks, so it is emptied first; otherwise ids
                        // from an earlier click would be sent again.
                        list.clear();
                        for (UserBean bean : chooseList) {
                            list.add(bean.getUserId());
                        }
                        final String ids = mDataManager.getValueBySeparator(list, ",");
                        Map<String, String> params = new HashMap<>();
                        switch (from) {
                            case "删除群成员":
                                // Removal only runs after the user confirms. The lambda captures
                                // params and ids and fills params when the positive button is
                                // pressed. On success it posts an EventRefresh with 265 and
                                // closes.
                                new UIAlertDialog(activity).builder()
                                        .setMsg("您确定移除选择圈子成员吗？")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("确定", v -> {
                                            params.put("circleId", id_2);
                                            params.put("userIds", ids);
                                            mModel.request(apiService.requestCircleMemberDelete(params), new ZnzHttpListener() {
                                                @Override
                                                public void onSuccess(JSONObject responseOriginal) {
                                                    super.onSuccess(responseOriginal);
                                                    mDataManager.showToast("移除成功");
                                                    EventBus.getDefault().post(new EventRefresh<>(265));
                                                    finish();
                                                }

                                                @Override
                                                public void onFail(String error) {
                                                    super.onFail(error);
                                                }
                                            }, 2);
                                        }).show();
                                break;
                            case "群聊删除成员":
                                // Same confirmation as above, but on success requestUpdateCircle
                                // rebuilds the group's avatar and name and closes the screen,
                                // instead of closing directly.
                                new UIAlertDialog(activity).builder()
                                        .setMsg("您确定移除选择群聊成员吗？")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("确定", v -> {
                                            params.put("circleId", id_2);
                                            params.put("userIds", ids);
                                            mModel.request(apiService.requestCircleMemberDelete(params), new ZnzHttpListener() {
                                                @Override
                                                public void onSuccess(JSONObject responseOriginal) {
                                                    super.onSuccess(responseOriginal);
                                                    mDataManager.showToast("移除成功");
                                                    requestUpdateCircle();
                                                }

                                                @Override
                                                public void onFail(String error) {
                                                    super.onFail(error);
                                                }
                                            }, 2);
                                        }).show();
                                break;
                            case "群聊添加成员":
                                // Adds the picked ids as members, then runs requestUpdateCircle so
                                // the avatar reflects the new member set.
                                params.put("circleId", id_2);
                                params.put("memberUserIds", ids);
                                mModel.request(apiService.requestChatAddPeople(params), new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        mDataManager.showToast("已添加");
                                        requestUpdateCircle();
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                    }
                                }, 2);
                                break;
                            case "选择好友":
                                // Sends one apply request with type 2 for all picked ids, then
                                // closes.
                                params.put("circleId", id_2);
                                params.put("type", "2");
                                params.put("toUserId", ids);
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
                            // Creating a group runs as a chain: combine avatars into one bitmap,
                            // upload it, then create the circle with the uploaded URL, the chosen
                            // ids and a generated name. Each step starts only from the previous
                            // step's success callback. hidePd is called on the final success and
                            // when the upload or create request fails.
                            case "我的群聊":
                                showPd();
                                CombineBitmap
                                        .init(context)
                                        .setLayoutManager(new WechatLayoutManager())
                                        .setSize(300 / 3)
                                        .setGap(5)
                                        .setPlaceholder(R.mipmap.default_image_square)
                                        .setUrls(getChatImageList())
                                        .setOnProgressListener(new OnProgressListener() {
                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onComplete(Bitmap bitmap) {
                                                uploadImageSingle(bitmap, new ZnzHttpListener() {
                                                    @Override
                                                    public void onSuccess(JSONObject responseOriginal) {
                                                        super.onSuccess(responseOriginal);
                                                        // The upload response's object is used as the image
                                                        // url, both in the create request and in the locally
                                                        // stored group.
                                                        String url = responseOriginal.getString("object");
                                                        String circleName = getChatName();

                                                        params.put("type", "2");
                                                        params.put("circleName", circleName);
                                                        params.put("circleHeadImg", url);
                                                        params.put("memberUserIds", ids);
                                                        mModel.request(apiService.requestCreateCircle(params), new ZnzHttpListener() {
                                                            @Override
                                                            public void onSuccess(JSONObject responseOriginal) {
                                                                super.onSuccess(responseOriginal);
                                                                hidePd();
                                                                mDataManager.showToast("创建成功");
                                                                // Saves the new group locally under the id returned
                                                                // in the create response, with the generated name
                                                                // and the uploaded avatar, then posts 265 and
                                                                // closes.
                                                                final ChatUserBean chatUserBean = new ChatUserBean();
                                                                chatUserBean.setId(responseOriginal.getString("object"));
                                                                chatUserBean.setNickName(circleName);
                                                                chatUserBean.setHeadImg(url);
                                                                chatUserBean.setType("group");
                                                                DbManagerChatUser.getInstance(UserSelectListAct.this.activity).addSingleToDB(chatUserBean);
                                                                EventBus.getDefault().post(new EventRefresh<>(265));
                                                                finish();
                                                            }

                                                            @Override
                                                            public void onFail(String error) {
                                                                super.onFail(error);
                                                                hidePd();
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onFail(String error) {
                                                        super.onFail(error);
                                                        hidePd();
                                                    }
                                                });
                                            }
                                        })
                                        .build();
                                break;
                        }
                    }
                } else {
                    // With nothing picked, the toast replaces any request.
                    mDataManager.showToast("请选择成员");
                }
            }
        });
    }

    /**
     * Refreshes a circle after its members change. It fetches the circle detail, combines up to
     * nine member avatars, uploads the bitmap and updates the circle with the new head image. When
     * handleIfUpdateName allows, the update also carries a name built from the first three
     * members. On success it stores the group in DbManagerChatUser, posts EventRefresh 272 with
     * the name when renamed and 265 in every case, then closes. None of the onFail handlers here
     * closes the screen.
     */
    final void requestUpdateCircle() {
        final Map<String, String> params = new HashMap<>();
        params.put("id", id_2);
        mModel.request(apiService.requestCircleDetail(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The detail's users list drives both the combined avatar and the generated name.
                final CommunityBean bean = JSON.parseObject(responseOriginal.getString("object"), CommunityBean.class);
                CombineBitmap
                        .init(context)
                        .setLayoutManager(new WechatLayoutManager())
                        .setSize(300 / 3)
                        .setGap(5)
                        .setPlaceholder(R.mipmap.default_image_square)
                        .setUrls(getChatImageList(bean))
                        .setOnProgressListener(new OnProgressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onComplete(Bitmap bitmap) {
                                uploadImageSingle(bitmap, new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        String url = responseOriginal.getString("object");
                                        String circleName = getChatName(bean);
                                        // params already holds id from the detail request and is
                                        // reused here; putting id again keeps the same value.
                                        params.put("id", id_2);
                                        if (handleIfUpdateName(bean)) {
                                            params.put("circleName", circleName);
                                        }
                                        params.put("circleHeadImg", url);
                                        mModel.request(apiService.requestCircleUpdate(params), new ZnzHttpListener() {
                                            @Override
                                            public void onSuccess(JSONObject responseOriginal) {
                                                super.onSuccess(responseOriginal);
                                                final ChatUserBean chatUserBean = new ChatUserBean();
                                                chatUserBean.setId(id_2);
                                                // The same check runs again on the unchanged bean,
                                                // so it matches the decision made when the request
                                                // was built.
                                                if (handleIfUpdateName(bean)) {
                                                    chatUserBean.setNickName(circleName);
                                                    EventBus.getDefault().post(new EventRefresh<>(272, circleName));
                                                } else {
                                                    chatUserBean.setNickName(bean.getCircleName());
                                                }
                                                chatUserBean.setHeadImg(url);
                                                chatUserBean.setType("group");
                                                // Stores the group under id_2 with the kept or new
                                                // name and the new avatar url.
                                                DbManagerChatUser.getInstance(UserSelectListAct.this.activity).addSingleToDB(chatUserBean);
                                                EventBus.getDefault().post(new EventRefresh<>(265));
                                                finish();
                                            }

                                            @Override
                                            public void onFail(String error) {
                                                super.onFail(error);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                    }
                                });
                            }
                        })
                        .build();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    /**
     * Returns true when the current circle name contains any member's nickname. For example, the
     * name "A、B" with member A gives true. A name that contains no member's nickname gives false,
     * so that name is kept. A member with an empty nickname makes the result true, since every
     * string contains the empty string.
     */
    private boolean handleIfUpdateName(CommunityBean bean) {
        for (UserBean userBean : bean.getUsers()) {
            if (bean.getCircleName().contains(userBean.getNickName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Urls for a new group's combined avatar, in pick order. With fewer than nine picks it returns
     * every picked head plus the current user's head last, so three picks give four urls. With
     * nine or more it returns only the first nine picked heads, without the user's own.
     */
    final String[] getChatImageList() {
        final List<String> imgs = new ArrayList<>();
        if (chooseList.size() < 9) {
            for (int i = 0; i < chooseList.size(); i++) {
                imgs.add(chooseList.get(i).getHeadImg());
            }
            imgs.add(mDataManager.readTempData("HEAD_IMAGE"));
        } else {
            for (int i = 0; i < 9; i++) {
                imgs.add(chooseList.get(i).getHeadImg());
            }
        }
        return imgs.toArray(new String[0]);
    }

    /**
     * Takes the first nine member heads, or all of them when there are fewer; an empty member list
     * yields an empty array.
     */
    private String[] getChatImageList(CommunityBean bean) {
        final List<UserBean> members = bean.getUsers();
        final List<String> imgs = new ArrayList<>();
        if (members.size() < 9) {
            for (int i = 0; i < members.size(); i++) {
                imgs.add(members.get(i).getHeadImg());
            }
        } else {
            for (int i = 0; i < 9; i++) {
                imgs.add(members.get(i).getHeadImg());
            }
        }
        return imgs.toArray(new String[0]);
    }

    /**
     * Joins up to the first three member nicknames with "、" and strips the trailing separator.
     * Members A, B give "A、B", five members give "A、B、C", and no members give an empty name.
     */
    private String getChatName(CommunityBean communityBean) {
        final List<UserBean> members = communityBean.getUsers();
        String name = "";
        if (members.size() <= 3) {
            for (UserBean bean : members) {
                name += (bean.getNickName() + "、");
            }
            if (!name.isEmpty()) {
                name = name.substring(0, name.length() - 1);
            }
        } else {
            for (int i = 0; i < 3; i++) {
                name += (members.get(i).getNickName() + "、");
            }
            name = name.substring(0, name.length() - 1);
        }
        return name;
    }

    /**
     * Name for a new group. With one or two picks, their nicknames are followed by the current
     * user's, e.g. A, B and own name M give "A、B、M". With three or more, only the first three
     * picks are used, giving "A、B、C" with the trailing separator removed. An empty chooseList
     * would give the user's nickname alone, but the click handler stops that case earlier.
     */
    final String getChatName() {
        String name = "";
        if (chooseList.size() < 3) {
            for (UserBean bean : chooseList) {
                name += (bean.getNickName() + "、");
            }
            name += mDataManager.readTempData("NICK_NAME");
        } else {
            for (int i = 0; i < 3; i++) {
                name += (chooseList.get(i).getNickName() + "、");
            }
            name = name.substring(0, name.length() - 1);
        }
        return name;
    }

    @Override
    protected void initializeVariate() {

    }

    /**
     * Wires both lists, the two letter indexes, item selection and search. The adapters take
     * dataList and chooseList by reference, so in-place changes to those lists show after a
     * notify.
     */
    @Override
    protected void initializeView() {
        adapter = new UserSelectAdapter(dataList);
        // The member list never scrolls by itself; letter jumps move it through
        // scrollToPositionWithOffset on this manager.
        LinearLayoutManager memberLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rvMemberList.setLayoutManager(memberLayoutManager);
        // The decoration receives mHeaderList itself, so every refill in setFirstChar changes
        // which rows get a header.
        rvMemberList.addItemDecoration(new FloatingBarItemDecoration(activity, mHeaderList));
        rvMemberList.setAdapter(adapter);
        indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                showLetterHintDialog(s);
                // Finds the first header whose text equals the letter exactly, case-sensitively,
                // and puts its row at the top with offset 0. A letter with no header leaves the
                // list where it is.
                for (Integer position : mHeaderList.keySet()) {
                    if (mHeaderList.get(position).equals(s)) {
                        memberLayoutManager.scrollToPositionWithOffset(position, 0);
                        break;
                    }
                }
            }

            @Override
            public void onTouchingStart(String s) {
                showLetterHintDialog(s);
            }

            @Override
            public void onTouchingEnd(String s) {
                hideLetterHintDialog();
            }
        });
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                showLetterHintDialog(s);
                // The sidebar reports no touch end, so its hint hides one second after the latest
                // letter.
                if (mLetterHintTimer != null) {
                    mLetterHintTimer.unsubscribe();
                }
                mLetterHintTimer = Observable.timer(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnCompleted(() -> hideLetterHintDialog())
                        .subscribe();
                for (Integer position : mHeaderList.keySet()) {
                    if (mHeaderList.get(position).equals(s)) {
                        memberLayoutManager.scrollToPositionWithOffset(position, 0);
                        break;
                    }
                }
            }
        });

        // The picked strip scrolls only horizontally.
        final LinearLayoutManager chooseLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        };
        chooseLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        applyFriendChooseAdapter = new ApplyFriendChooseAdapter(chooseList);
        rvChooseList.setLayoutManager(chooseLayoutManager);
        rvChooseList.setAdapter(applyFriendChooseAdapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList, which is what the adapter shows. A pick made in a
                // search result toggles the same UserBean held in allList, so the checked flag
                // survives clearing the search. chooseList keeps pick order, which later sets the
                // avatar and name order.
                final UserBean bean = dataList.get(position);
                if (bean.isChecked()) {
                    bean.setChecked(false);
                    chooseList.remove(bean);
                } else {
                    bean.setChecked(true);
                    chooseList.add(bean);
                }
                adapter.notifyDataSetChanged();
                applyFriendChooseAdapter.notifyDataSetChanged();
            }
        });

        etContent.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Reacts to the search, send and done actions and to a hardware enter key-down.
                // Returning false still lets the default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && KeyEvent.ACTION_DOWN == keyEvent.getAction())) {
                    InputMethodManager inputMethodManager = (InputMethodManager) UserSelectListAct.this
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // 隐藏软键盘
                    inputMethodManager.toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Keeps entries of the whole list whose nickname contains the trimmed text, as a
                    // case-sensitive substring.
                    searchContent = textView.getText().toString().trim();

                    // Each search filters allList, not what is shown, so a new search is not
                    // narrowed by the previous one. An empty text matches every entry.
                    searchList.clear();
                    for (UserBean bean : allList) {
                        if (bean.getNickName().contains(searchContent)) {
                            searchList.add(bean);
                        }
                    }
                    dataList.clear();
                    dataList.addAll(searchList);
                    setFirstChar();
                }
                return false;
            }

        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the box becomes blank, the full mode list comes back without needing a
                // search action.
                if (ZStringUtil.isBlank(editable.toString().trim())) {
                    dataList.clear();
                    dataList.addAll(allList);
                    setFirstChar();
                }
            }
        });
    }

    /**
     * The whole list for the current mode; every search and reset starts from it.
     */
    private List<UserBean> allList = new ArrayList<>();
    /**
     * Scratch list of search matches, copied into dataList.
     */
    private List<UserBean> searchList = new ArrayList<>();
    /**
     * Picked users in pick order; also the backing list of applyFriendChooseAdapter.
     */
    List<UserBean> chooseList = new ArrayList<>();
    /**
     * Scratch ids built from chooseList on each toolbar click.
     */
    List<String> list = new ArrayList<>();

}
