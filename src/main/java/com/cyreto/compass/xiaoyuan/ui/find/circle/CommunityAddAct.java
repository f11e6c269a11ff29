/*
 * Android screen that creates a new circle, or edits an existing one when a serialized
 * CommunityBean arrives in the intent under "bean". initializeView builds six form rows into
 * rowDescriptionList, and other code reaches them by index: 0 is the name, 1 the school and 2 the
 * type. School and type are picked in separate activities and come back as EventRefresh flags 261
 * and 262 in onMessageEvent; scope and visibility are picked from action sheets in place. The
 * cover and header images are uploaded as soon as they are picked, and the URLs the server returns
 * are kept in fields. The toolbar's "完成" button validates every input, sends either a create or an
 * update request, stores the circle as a group chat contact in the local database, posts
 * EventRefresh(265) and closes the screen.
 */
package com.cyreto.compass.xiaoyuan.ui.find.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.ChatUserBean;
import com.cyreto.compass.xiaoyuan.bean.CommunityBean;
import com.cyreto.compass.xiaoyuan.db.DbManagerChatUser;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.ui.find.community.ChooseSchoolAct;
import com.cyreto.compass.xiaoyuan.ui.find.community.ChooseTypeAct;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.OnSheetItemClickListener;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

/**
 * des:创建或编辑圈子
 */
public class CommunityAddAct extends BaseAppActivity {


    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View line;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.ivHeader)
    HttpImageView ivHeader;
    @Bind(R.id.llHeader)
    LinearLayout llHeader;
    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.flCover)
    FrameLayout flCover;

    /**
     * Type id sent as "circleType" on submit; set from bean.getCircleType() in edit mode or from
     * values[1] of event 262.
     */
    private String circleTypeId;
    /**
     * Display name of the chosen school, taken from values[0] of event 261 and shown in row 1.
     */
    private String schoolName;
    /**
     * School id sent on submit; if it is still blank then, the submit falls back to the temp value
     * stored under "SCHOOLID".
     */
    private String schoolId;
    /**
     * Visibility code: "1" for 公开 and "2" for 私密; it defaults to "1" to match the initial "公开"
     * value of the open row.
     */
    private String isOpen = "1";
    /**
     * Scope code: "1" 本校, "2" 本地, "3" 全网; it stays null until the user picks a scope or edit mode
     * loads one, and the submit refuses a blank value.
     */
    private String subType;
    /**
     * Non-null only in edit mode; supplies the circle id for the update request and the chat group
     * id for the local contact record.
     */
    private CommunityBean bean;
    /**
     * Row models in display order; code elsewhere depends on their positions (0 name, 1 school, 2
     * type, 3 scope), so reordering the adds in initializeView breaks those lookups.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<>();
    /**
     * URL of the uploaded header image, read from the "object" key of the upload response or from
     * the bean; it is required to submit.
     */
    private String circleHeadImg;
    /**
     * URL of the uploaded cover image, sent as "circleTopImg"; it is required to submit and is
     * checked before every other field.
     */
    private String circleCoverImg;
    /**
     * Display name of the type chosen via event 262; it is used only to set the text of row 2.
     */
    private String circleType;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_create_community,1};
    }

    @Override
    protected void initializeVariate() {
        // The presence of this extra is what puts the screen into edit mode; initializeNavigation
        // and initializeView both branch on bean being non-null.
        if (getIntent().hasExtra("bean")) {
            bean = (CommunityBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
        if (bean != null) {
            setTitleName("编辑圈子");
        } else {
            setTitleName("创建圈子");
        }
        znzToolBar.setNavRightText("完成");
        // Submit handler: the checks run in a fixed order and the first one that fails shows its
        // toast and stops, so the user sees one problem at a time.
        znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> params = new HashMap<>();
                if (StringUtil.isBlank(circleCoverImg)){
                    mDataManager.showToast("请上传圈子封面");
                } else if (StringUtil.isBlank(circleHeadImg)) {
                    mDataManager.showToast("请上传圈子头像");
                }else if (StringUtil.isBlank(rowDescriptionList.get(0).getValue())){
                    mDataManager.showToast("请输入圈子名称");
                }else if (rowDescriptionList.get(0).getValue().length() < 2 || rowDescriptionList.get(0).getValue().length() > 12) {
                    mDataManager.showToast("请输入圈子名称（2-12个字）");
                } else if (StringUtil.isBlank(commonRowGroup.getDataByTag("type"))){
                    mDataManager.showToast("请选择圈子类型");
                } else if (StringUtil.isBlank(subType)) {
                    mDataManager.showToast("请选择圈子范围");
                } else if (StringUtil.isBlank(commonRowGroup.getDataByTag("intro"))) {
                    mDataManager.showToast("请输入圈子简介");
                } else {
                    params.put("type", "1");
                    params.put("circleHeadImg", circleHeadImg);
                    params.put("circleTopImg", circleCoverImg);
                    params.put("circleName", rowDescriptionList.get(0).getValue());
                    // An explicitly chosen or loaded school wins; otherwise the school id stored
                    // in the app's temp data is sent.
                    params.put("schoolId", StringUtil.isBlank(schoolId) ? mDataManager.readTempData("SCHOOLID") : schoolId);
                    params.put("circleType", circleTypeId);
                    params.put("subType", subType);
                    params.put("isOpen", isOpen);
                    params.put("circleContent", commonRowGroup.getDataByTag("intro"));
                    // Edit mode adds the circle id and calls the update endpoint; create mode
                    // omits "id" and calls the create endpoint.
                    if (bean != null) {
                        params.put("id", bean.getId());
                        mModel.request(apiService.requestCircleUpdate(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                mDataManager.showToast("修改成功");
                                ChatUserBean chatUserBean = new ChatUserBean();
                                // The contact record is keyed by the bean's chat group id, so the
                                // local chat list picks up the new name and header image for that
                                // group.
                                chatUserBean.setId(bean.getHxGroupId());
                                chatUserBean.setNickName(rowDescriptionList.get(0).getValue());
                                chatUserBean.setHeadImg(circleHeadImg);
                                chatUserBean.setType("group");
                                DbManagerChatUser.getInstance(activity).addSingleToDB(chatUserBean);
                                // Flag 265 is broadcast for any subscriber; this screen's own
                                // onMessageEvent ignores it.
                                EventBus.getDefault().post(new EventRefresh(265));
                                finish();
                            }

                            @Override
                            public void onFail(String errMsg) {
                                // Failure only delegates to the base listener; the screen stays
                                // open with all inputs kept so the user can retry.
                                super.onFail(errMsg);
                            }
                        }, 2);
                    } else {
                        mModel.request(apiService.requestCreateCircle(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                mDataManager.showToast("创建成功");
                                ChatUserBean chatUserBean = new ChatUserBean();
                                // On create, the new group id is taken from the "object" field of
                                // the response and used as the contact id.
                                chatUserBean.setId(responseOriginal.getString("object"));
                                chatUserBean.setNickName(rowDescriptionList.get(0).getValue());
                                chatUserBean.setHeadImg(circleHeadImg);
                                chatUserBean.setType("group");
                                DbManagerChatUser.getInstance(activity).addSingleToDB(chatUserBean);
                                EventBus.getDefault().post(new EventRefresh(265));
                                finish();
                            }

                            @Override
                            public void onFail(String errMsg) {
                                super.onFail(errMsg);
                            }
                        }, 2);
                    }
                }
            }
        });
    }

    @Override
    protected void initializeView() {
        // Row 0, the circle name: an editable row capped at 12 characters whose value the submit
        // reads straight from this model.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("圈子名称")
                .withHint("请输入2-12字的圈子名称")
                .withRowMode(2)
                .withLimitLength(12)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withValueColor(mDataManager.getColor(R.color.text_gray))
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .build());
        // Row 1, the school: it opens ChooseSchoolAct, and the flag 261 case of onMessageEvent
        // fills in this row and schoolId.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("所属学校")
                .withEnableArraw(true)
                .withHint("必填")
                .withEnableHide(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withValueColor(mDataManager.getColor(R.color.text_gray))
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoActivity(ChooseSchoolAct.class);
                    }
                })
                .build());
        // Row 2, the type, tagged "type": it opens ChooseTypeAct, and the flag 262 case of
        // onMessageEvent fills in this row and circleTypeId.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("圈子类型")
                .withEnableArraw(true)
                .withHint("必选")
                .withTag("type")
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withValueColor(mDataManager.getColor(R.color.text_gray))
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoActivity(ChooseTypeAct.class);
                    }
                })
                .build());
        // Row 3, the scope, tagged "fanwei": the chosen label is shown in the row and mapped to
        // subType.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("圈子范围")
                .withEnableArraw(true)
                .withHint("必选")
                .withTag("fanwei")
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withValueColor(mDataManager.getColor(R.color.text_gray))
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final List<String> items = new ArrayList<>();
                        items.add("本校");
                        items.add("本地");
                        items.add("全网");
                        new UIActionSheetDialog(activity).builder().addSheetItemList(items, null, new OnSheetItemClickListener() {
                            @Override
                            public void onClick(int i) {
                                // The sheet returns a position; the label at that position is
                                // shown, then mapped to a code, so tapping 全网 (index 2) shows "全网"
                                // and sets subType to "3".
                                commonRowGroup.setDataByTag("fanwei", items.get(i));
                                switch (items.get(i)) {
                                    case "本校":
                                        subType = "1";
                                        break;
                                    case "本地":
                                        subType = "2";
                                        break;
                                    case "全网":
                                        subType = "3";
                                        break;
                                }
                            }
                        }).show();
                    }
                })
                .build());

        // Row 4, visibility, tagged "open": it starts as "公开", which matches isOpen's default "1".
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("是否公开")
                .withEnableArraw(true)
                .withValue("公开")
                .withTag("open")
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withValueColor(mDataManager.getColor(R.color.text_gray))
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final List<String> items = new ArrayList<>();
                        items.add("公开");
                        items.add("私密");
                        new UIActionSheetDialog(activity).builder().addSheetItemList(items, null, new OnSheetItemClickListener() {
                            @Override
                            public void onClick(int i) {
                                // Picking 私密 shows "私密" and sets isOpen to "2"; picking 公开
                                // restores "1".
                                commonRowGroup.setDataByTag("open", items.get(i));
                                switch (items.get(i)) {
                                    case "公开":
                                        isOpen = "1";
                                        break;
                                    case "私密":
                                        isOpen = "2";
                                        break;
                                }
                            }
                        }).show();
                    }
                })
                .build());
        // Row 5, the introduction, tagged "intro": a multi-line row capped at 140 characters and
        // read by tag on submit.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("圈子简介")
                .withHint("请输入1-140字的圈子简介")
                .withLimitLength(140)
                .withTag("intro")
                .withRowMode(4)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withValueColor(mDataManager.getColor(R.color.text_gray))
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .build());
        // First render with empty rows; edit mode fills values below and renders again.
        commonRowGroup.notifyDataChanged(rowDescriptionList);
        if (bean != null) {

            // Prefill from the bean; the cover view is made visible only when a cover URL exists,
            // matching the upload path.
            circleHeadImg = bean.getCircleHeadImg();
            ivHeader.loadRoundImage(circleHeadImg);
            circleCoverImg = bean.getCircleTopImg();
            if (!ZStringUtil.isBlank(circleCoverImg)) {
                mDataManager.setViewVisibility(ivImage, true);
                ivImage.loadRectImage(circleCoverImg);
            }
            rowDescriptionList.get(0).setValue(bean.getCircleName());
            schoolId = bean.getSchoolId();
            rowDescriptionList.get(1).setValue(bean.getSchoolName());
            circleTypeId = bean.getCircleType();
            rowDescriptionList.get(2).setValue(bean.getCircleTypeName());

            // The raw code is copied as is; only "1" and "2" change the row label, so any other
            // value leaves the row showing "公开" while isOpen keeps the bean's value.
            isOpen = bean.getIsOpen();

            switch (bean.getIsOpen()) {
                case "1":
                    commonRowGroup.setDataByTag("open", "公开");
                    break;
                case "2":
                    commonRowGroup.setDataByTag("open", "私密");
                    break;
            }

            // Reverse of the scope sheet mapping: the code from the bean picks the label shown in
            // the "fanwei" row.
            subType = bean.getSubType();

            switch (subType) {
                case "1":
                    commonRowGroup.setDataByTag("fanwei", "本校");
                    break;
                case "2":
                    commonRowGroup.setDataByTag("fanwei", "本地");
                    break;
                case "3":
                    commonRowGroup.setDataByTag("fanwei", "全网");
                    break;
            }

            commonRowGroup.setDataByTag("intro", bean.getCircleContent());
            // Re-render so the values set directly on the row models (name, school, type) appear.
            commonRowGroup.notifyDataChanged(rowDescriptionList);
        }
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    public void onBackPressed() {
        // Leaves at once only when the first four rows and both image URLs are blank; the
        // visibility and intro rows are not checked. Otherwise a confirmation dialog is shown.
        if (ZStringUtil.isBlank(rowDescriptionList.get(0).getValue()) && ZStringUtil.isBlank(rowDescriptionList.get(1).getValue()) && ZStringUtil.isBlank(rowDescriptionList.get(2).getValue()) && ZStringUtil.isBlank(rowDescriptionList.get(3).getValue()) && ZStringUtil.isBlank(circleHeadImg) && ZStringUtil.isBlank(circleCoverImg)) {
            finish();
        } else {
            // Cancel keeps the user on the screen; only confirm discards the inputs and finishes.
            new UIAlertDialog(activity).builder().setMsg("信息未保存，是否确认退出")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration lets the school and type pickers report back through EventRefresh; it is
        // paired with the unregister in onDestroy.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh eventRefresh) {
        // values carries the display name at [0] and the id at [1]; flags other than 261 and 262
        // fall through with no effect.
        switch (eventRefresh.getFlag()) {
            case 261:
                schoolName = eventRefresh.getValues()[0];
                schoolId = eventRefresh.getValues()[1];
                rowDescriptionList.get(1).setValue(schoolName);
                commonRowGroup.notifyDataChanged(rowDescriptionList);
                break;
            case 262:
                circleType = eventRefresh.getValues()[0];
                circleTypeId = eventRefresh.getValues()[1];
                rowDescriptionList.get(2).setValue(circleType);
                commonRowGroup.notifyDataChanged(rowDescriptionList);
                break;
        }
    }


    @OnClick({R.id.llHeader, R.id.flCover})
    public void onViewClicked(View view) {
        // A second tap arriving too soon after the last is dropped, so the picker does not open
        // twice.
        if (mDataManager.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.flCover:
                // Cover picker: only the first picked path is uploaded, and a progress dialog
                // stays up until the upload returns.
                mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<String> resultList, boolean isCamera) {
                        // An empty result list means nothing was picked, so no upload or progress
                        // dialog starts.
                        if (!resultList.isEmpty())  {
                            showPd();
                            uploadImageSingle(resultList.get(0), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    // The stored URL is what the submit sends; the hidden cover
                                    // view is revealed only for a non-blank URL.
                                    circleCoverImg = responseOriginal.getString("object");
                                    if (!ZStringUtil.isBlank(circleCoverImg)) {
                                        mDataManager.setViewVisibility(ivImage, true);
                                        ivImage.loadRectImage(circleCoverImg);
                                    }
                                    hidePd();
                                }

                                @Override
                                public void onFail(String errMsg) {
                                    super.onFail(errMsg);
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError() {

                    }
                }, 480, 200);
                break;
            case R.id.llHeader:
                // Header picker: same single-image flow, but the result goes to circleHeadImg and
                // loads as a round image.
                mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<String> resultList, boolean isCamera) {
                        if (!resultList.isEmpty())  {
                            showPd();
                            uploadImageSingle(resultList.get(0), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    // The header view is always reloaded here, even when the
                                    // returned URL is blank.
                                    circleHeadImg = responseOriginal.getString("object");
                                    ivHeader.loadRoundImage(circleHeadImg);
                                    hidePd();
                                }

                                @Override
                                public void onFail(String errMsg) {
                                    super.onFail(errMsg);
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError() {

                    }
                }, true);
                break;
        }
    }
}
