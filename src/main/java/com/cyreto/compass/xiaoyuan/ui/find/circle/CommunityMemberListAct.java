/*
 * Shows a circle's members as a list grouped by first letter, with a letter index, a search box
 * and, depending on the entry string in from, management actions. loadDataFromServer fills allList
 * and dataList with the same parsed members. Searches and removals then rewrite dataList, and each
 * change goes through setFirstChar, which sorts dataList, rebuilds the position-to-letter map
 * mHeaderList and refreshes the adapter. Callers clear mHeaderList first because setFirstChar only
 * adds entries. Touching the side bar scrolls to the first position mapped to that letter and
 * flashes the letter in a popup for one second.
 */
package com.cyreto.compass.xiaoyuan.ui.find.circle;

import android.content.Context;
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
import com.cyreto.compass.xiaoyuan.adapter.CircleMemberAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.utils.TransferDialogFrag;
import com.cyreto.compass.xiaoyuan.utils.UserComparator;
import com.cyreto.compass.xiaoyuan.view.FloatingBarItemDecoration;
import com.cyreto.compass.xiaoyuan.view.IndexBar;
import com.cyreto.compass.xiaoyuan.view.SideBar;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.OnSheetItemClickListener;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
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

import rx.android.schedulers.AndroidSchedulers;

public class CommunityMemberListAct extends BaseAppActivity {

    @Bind(value = R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.rvRecycler)
    RecyclerView rvRefresh;
    @Bind(R.id.etContent)
    EditTextWithDel etContent;

    @Bind(R.id.share_add_contact_sidebar)
    IndexBar indexBar;//书签

    @Bind(R.id.sidebar)
    SideBar sidebar;//显示首字母的大写

    /**
     * Maps the list position where each letter group starts to its letter. Insertion order equals
     * ascending position because setFirstChar walks the list from the top, so values() lists
     * letters in display order and the side-bar lookup meets the first group for a letter first.
     */
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();
    private CircleMemberAdapter adapter;

    private PopupWindow mOperationInfoDialog;  //显示字母的提示框
    private View mLetterHintView;   // 中心提示的字母View
    private rx.Subscription mLetterHintTimer;

    /**
     * Holds every loaded member and is never filtered. dataList is what the adapter shows, and
     * searchList is scratch space for one search. The lists share the same UserBean objects, so an
     * in-place change such as setIsCreater shows in both.
     */
    private List<UserBean> allList = new ArrayList<>();
    private List<UserBean> searchList = new ArrayList<>();
    private String searchContent;


    /**
     * This same list object is handed to the adapter, so it is only cleared and refilled, never
     * replaced, and each change is followed by notifyDataSetChanged.
     */
    List<UserBean> dataList = new ArrayList<>();
    /**
     * Stays null when the intent has no such extra. Only the value "1" adds the admin set/cancel
     * entry to the member menu.
     */
    String isCreater;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_community_member, 1};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("isCreater")) {
            isCreater = getIntent().getStringExtra("isCreater");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("圈子成员");
    }

    @Override
    protected void initializeView() {
        adapter = new CircleMemberAdapter(dataList);
        adapter.setFrom(from);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvRefresh.setLayoutManager(linearLayoutManager);
        // The decoration is given the same mHeaderList instance that later searches and removals
        // clear and refill in place.
        rvRefresh.addItemDecoration(new FloatingBarItemDecoration(activity, mHeaderList));
        rvRefresh.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the current, possibly filtered and sorted dataList, not
                // allList.
                UserBean bean = dataList.get(position);
                // No menu opens for a member whose isCreater is "1", for the viewer's own row
                // (matched against the stored USER_ID), or when from is blank or matches neither
                // case below.
                if (ZStringUtil.isBlank(bean.getIsCreater()) || !bean.getIsCreater().equals("1")) {
                    if (!bean.getUserId().equals(mDataManager.readTempData("USER_ID"))) {
                        if (!ZStringUtil.isBlank(from)) {
                            switch (from) {
                                case "成员管理":
                                    // Entries are built per tap, and the chosen one is dispatched
                                    // by its label text, so each label here must equal its case
                                    // string below exactly.
                                    List<String> items = new ArrayList<>();
                                    // Only a viewer with isCreater "1" gets the admin toggle. For
                                    // example, a member with isCreater "2" offers the cancel-admin
                                    // entry, and a member with "0" or none offers the set-admin
                                    // entry. The remove and cancel entries are added for every
                                    // viewer who reaches this menu.
                                    if (!ZStringUtil.isBlank(isCreater) && isCreater.equals("1")) {
                                        if (!ZStringUtil.isBlank(bean.getIsCreater()) && bean.getIsCreater().equals("2")) {
                                            items.add("取消管理员");
                                        } else {
                                            items.add("设置为管理员");
                                        }
                                    }
                                    items.add("移出本圈");
                                    items.add("取消");
                                    new UIActionSheetDialog(activity).builder().addSheetItemList(items, null, new OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            switch (items.get(which)) {
                                                case "设置为管理员":
                                                    new UIAlertDialog(activity).builder().setMsg("是否设置 " + bean.getNickName() + " 为管理员?").setNegativeButton("取消", null)
                                                            .setPositiveButton("确定", v -> {
                                                                Map<String, String> params = new HashMap<>();
                                                                params.put("toUserId", bean.getUserId());
                                                                params.put("circleId", id_2);
                                                                // "2" is the value sent to grant the admin role; the
                                                                // cancel branch sends "0".
                                                                params.put("isCreater", "2");
                                                                mModel.request(apiService.requestSetManage(params), new ZnzHttpListener() {
                                                                    @Override
                                                                    public void onSuccess(JSONObject responseOriginal) {
                                                                        super.onSuccess(responseOriginal);
                                                                        mDataManager.showToast("设置成功");
                                                                        // Updates the tapped bean in place instead of
                                                                        // reloading. Because allList holds the same object,
                                                                        // the new role survives a later search or clear.
                                                                        bean.setIsCreater("2");
                                                                        adapter.notifyDataSetChanged();
                                                                    }

                                                                    @Override
                                                                    public void onFail(String error) {
                                                                        super.onFail(error);
                                                                    }
                                                                });
                                                            }).show();
                                                    break;
                                                case "取消管理员":
                                                    new UIAlertDialog(activity).builder().setMsg("是否取消 " + bean.getNickName() + " 的管理员身份?").setNegativeButton("取消", null)
                                                            .setPositiveButton("确定", v -> {
                                                                Map<String, String> params = new HashMap<>();
                                                                params.put("toUserId", bean.getUserId());
                                                                params.put("circleId", id_2);
                                                                params.put("isCreater", "0");
                                                                mModel.request(apiService.requestSetManage(params), new ZnzHttpListener() {
                                                                    @Override
                                                                    public void onSuccess(JSONObject responseOriginal) {
                                                                        super.onSuccess(responseOriginal);
                                                                        mDataManager.showToast("取消成功");
                                                                        // Same in-place update as the grant branch, this
                                                                        // time back to "0".
                                                                        bean.setIsCreater("0");
                                                                        adapter.notifyDataSetChanged();
                                                                    }

                                                                    @Override
                                                                    public void onFail(String error) {
                                                                        super.onFail(error);
                                                                    }
                                                                });
                                                            }).show();
                                                    break;
                                                case "移出本圈":
                                                    new UIAlertDialog(activity).builder().setMsg("是否将 " + bean.getNickName() + " 移出本圈?").setNegativeButton("取消", null)
                                                            .setPositiveButton("确定", v -> {
                                                                Map<String, String> params = new HashMap<>();
                                                                params.put("circleId", id_2);
                                                                params.put("userIds", bean.getUserId());
                                                                mModel.request(apiService.requestCircleMemberDelete(params), new ZnzHttpListener() {
                                                                    @Override
                                                                    public void onSuccess(JSONObject responseOriginal) {
                                                                        super.onSuccess(responseOriginal);
                                                                        mDataManager.showToast("移出成功");
                                                                        // Removes the member from both lists so clearing a
                                                                        // later search cannot bring it back. The headers are
                                                                        // rebuilt because every later position shifts:
                                                                        // removing the only member under "A" at position 0
                                                                        // moves the "B" group from 1 to 0.
                                                                        dataList.remove(bean);
                                                                        allList.remove(bean);
                                                                        mHeaderList.clear();
                                                                        setFirstChar();
                                                                    }

                                                                    @Override
                                                                    public void onFail(String error) {
                                                                        super.onFail(error);
                                                                    }
                                                                },2);
                                                            }).show();
                                                    break;
                                                case "取消":
                                                    break;
                                            }
                                        }
                                    }).show();
                                    break;
                                case "圈子转让":
                                    // Transfer needs a confirmation first, then TransferDialogFrag
                                    // supplies two values that are sent as mobile (params[0]) and
                                    // vstatus (params[1]).
                                    new UIAlertDialog(activity).builder().setMsg("是否转让该圈子给 " + bean.getNickName() + "?").setNegativeButton("取消", null)
                                            .setPositiveButton("确定", v -> {
                                                TransferDialogFrag dialog = new TransferDialogFrag();
                                                dialog.show(getSupportFragmentManager(), "TransferDialogFrag");
                                                dialog.setOnPopupWindowClickListener(new TransferDialogFrag.OnPopupWindowClickListener() {
                                                    @Override
                                                    public void onPopupWindowClick(String type, String[] params) {
                                                        Map<String, String> param = new HashMap<>();
                                                        param.put("toUserId", bean.getUserId());
                                                        param.put("circleId", id_2);
                                                        param.put("mobile", params[0]);
                                                        param.put("vstatus", params[1]);
                                                        mModel.request(apiService.requestTransferCircle(param), new ZnzHttpListener() {
                                                            @Override
                                                            public void onSuccess(JSONObject responseOriginal) {
                                                                super.onSuccess(responseOriginal);
                                                                mDataManager.showToast("转让成功");
                                                                // On success the screen closes and an EventRefresh
                                                                // is posted through EventBus for other subscribers.
                                                                finish();
                                                                EventBus.getDefault().post(new EventRefresh(265));
                                                            }

                                                            @Override
                                                            public void onFail(String error) {
                                                                super.onFail(error);
                                                            }
                                                        });
                                                    }
                                                });
                                            }).show();
                                    break;
                            }
                        }
                    }
                }
            }
        });

        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                showLetterHintDialog(s);
                // Takes the first position whose letter equals the touched string exactly
                // (case-sensitive). If no group has that letter, nothing scrolls, but the hint
                // still shows.
                for (Integer key : mHeaderList.keySet()) {
                    String value = mHeaderList.get(key);
                    if (value.equals(s)) {
                        // An offset of 0 puts the first row of the group at the top of the list.
                        linearLayoutManager.scrollToPositionWithOffset(key, 0);
                        break;
                    }
                }
            }
        });

        etContent.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Runs on the SEARCH, SEND or DONE action, or on an Enter key-down from a hardware
                // keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event
                        .getAction())) {
                    //关闭输入法
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // The trimmed text is kept in searchContent, so leading or trailing spaces
                    // never take part in matching.
                    searchContent = textView.getText().toString().trim();
                    searchList.clear();
                    // Filters allList, so each search starts from every loaded member. A nickname
                    // match wins; otherwise a non-blank remark is checked.
                    // Matching is case-sensitive, and an empty query matches every row.
                    for (UserBean bean : allList) {
                        if (bean.getNickName().contains(searchContent)) {
                            searchList.add(bean);
                        } else if (!ZStringUtil.isBlank(bean.getBeiZhu())) {
                            if (bean.getBeiZhu().contains(searchContent)) {
                                searchList.add(bean);
                            }
                        }
                    }
                    // The visible list becomes the search result, which setFirstChar then sorts
                    // and regroups.
                    dataList.clear();
                    dataList.addAll(searchList);
                    // setFirstChar only adds to the map, so stale positions from the previous
                    // result would remain without this clear.
                    mHeaderList.clear();
                    setFirstChar();

                }
                // Returning false reports the action as not handled, so the framework's default
                // handling for it still runs.
                return false;
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the box restores the full list at once without pressing search.
                // Non-blank edits change nothing until the search action fires.
                if (ZStringUtil.isBlank(editable.toString().trim())) {
                    dataList.clear();
                    dataList.addAll(allList);
                    mHeaderList.clear();
                    setFirstChar();
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("circleId", id_2);
        // Asks for page 1 with a limit of 1000, so one response holds at most 1000 members and no
        // further page is requested.
        params.put("limit", "1000");
        params.put("page", "1");
        mModel.request(apiService.requestCircleMemberList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                dataList.clear();
                allList.clear();
                // The member array is read from the "object" field of the response and parsed into
                // UserBean objects.
                dataList.addAll(JSON.parseArray(responseOriginal.getString("object"), UserBean.class));
                // Copies the references, not the beans, so allList and dataList share each member
                // object.
                allList.addAll(dataList);
                setFirstChar();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }, 3);
    }

    /**
     * 添加索引到集合
     */
    private void addHeaderToList(int pos, String header) {
        // put replaces any header already stored for the same position.
        mHeaderList.put(pos, header);
    }

    /**
     * Shows the touched letter in a centred popup for about one second. The popup and its view are
     * created once and reused. Every call restarts the dismiss timer, so only the latest letter's
     * timer closes the hint.
     */
    private void showLetterHintDialog(String letter) {
        // Creates the popup and its view on the first call only; later calls reuse both.
        if (mOperationInfoDialog == null) {
            mLetterHintView = getLayoutInflater().inflate(R.layout.contact_dialog_letter_hint, null);
            mOperationInfoDialog = new PopupWindow(mLetterHintView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mOperationInfoDialog.setOutsideTouchable(true);
        }
        ((TextView) mLetterHintView.findViewById(R.id.dialog_letter_hint_textview)).setText(letter);
        // The show is queued on the decor view's message queue instead of running at once, and it
        // centres the popup on the content view.
        activity.getWindow().getDecorView().post(() -> {
            mOperationInfoDialog.showAtLocation(activity.getWindow().getDecorView().<View>findViewById
                    (
                            android.R.id.content), Gravity.CENTER, 0, 0);
        });

        // Cancels the previous timer so an earlier letter's timer cannot hide the popup while the
        // user is still moving across letters.
        if (mLetterHintTimer != null) {
            mLetterHintTimer.unsubscribe();
        }
        // Completes after one second on the main thread, and completion hides the popup there.
        mLetterHintTimer = rx.Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(() -> {
                    hideLetterHintDialog();
                })
                .subscribe();
    }

    private void hideLetterHintDialog() {
        // Only called from the timer, which is only started after the popup has been created.
        mOperationInfoDialog.dismiss();
    }

    /**
     * Sorts dataList with UserComparator, then records a header at position 0 and at each position
     * whose fpinyin differs, ignoring case, from the row before. For example, the letters A, a, B
     * give {0: A, 2: B}. An empty list records nothing and shows the no-data state instead. The
     * caller must clear mHeaderList first.
     */
    private void setFirstChar() {
        Collections.sort(dataList, new UserComparator());
        if (!dataList.isEmpty()) {
            addHeaderToList(0, dataList.get(0).getFpinyin());
            if (dataList.size() > 1) {
                for (int i = 1; i < dataList.size(); i++) {
                    if (!dataList.get(i - 1).getFpinyin().equalsIgnoreCase
                            (dataList.get(i).getFpinyin())) {
                        addHeaderToList(i, dataList.get(i).getFpinyin());
                    }
                }
            }
        } else {
            showNoData();
        }
        // The index bar receives a fresh list of the letters in display order; with an empty,
        // cleared map it receives an empty list.
        indexBar.setNavigators(new ArrayList<String>(mHeaderList.values()));
        // Refreshes the adapter in every case, including an empty result, so the list never keeps
        // stale rows.
        adapter.notifyDataSetChanged();
    }
}
