/*
 * Identity verification screen that collects a verification type, real name, school, enrollment
 * year and front and back ID photos, then submits them. loadDataFromServer fills tagBeans, which
 * is shown in tagView, and the parallel lists schoolBeanList and itemsSchool, whose shared indexes
 * map a picked school name back to its id. The photo handlers upload the picked image and keep the
 * server's returned path in zmImgPath or fmImgPath. The toolbar's right button checks every field
 * in order before calling requestUserAuth; on success it posts an EventRefresh and closes the
 * screen.
 */
package com.cyreto.compass.xiaoyuan.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.DictBean;
import com.cyreto.compass.xiaoyuan.bean.SchoolBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.bean.ZnzTagBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzTagView;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.helper.StringUtil;

/**
 * 用户认证
 */
public class AuthAct extends BaseAppActivity {


    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tagView)
    ZnzTagView tagView;
    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.ivImage1)
    HttpImageView ivImage1;
    @Bind(R.id.flImage1)
    FrameLayout flImage1;
    @Bind(R.id.ivImage2)
    HttpImageView ivImage2;
    @Bind(R.id.flImage2)
    FrameLayout flImage2;
    /**
     * Keyword id of the selected verification tag, recomputed on every submit tap.
     */
    private String type;
    /**
     * Id of the school picked in the sheet; null until the user picks one.
     */
    private String schoolId;
    /**
     * Enrollment year kept as text, taken straight from the year sheet item.
     */
    private String grade;
    /**
     * Server path of the uploaded front photo; set only after a successful upload.
     */
    private String zmImgPath;
    /**
     * Server path of the uploaded back photo; set only after a successful upload.
     */
    private String fmImgPath;
    /**
     * Rows in fixed order: index 0 name, 1 school, 2 grade. The submit check and the sheet
     * callbacks read and write rows by these indexes.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<>();
    /**
     * Null until the type list loads, which is why submit checks it before looping.
     */
    private List<ZnzTagBean> tagBeans;
    private List<DictBean> dictBeanList;
    /**
     * Parallel to itemsSchool: itemsSchool.get(i) is the name of schoolBeanList.get(i).
     */
    private List<SchoolBean> schoolBeanList = new ArrayList<>();
    /**
     * Filled only by the school list response; the school sheet shows whatever it holds at click
     * time, so it can be empty.
     */
    List<String> itemsSchool = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_auth, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("身份认证");
        znzToolBar.setNavRightText("提交");
        znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset first, so a choice from an earlier tap does not survive after the tag is
                // deselected.
                type = null;
                // tag list may not have loaded yet
                if (tagBeans != null) {
                    // If several tags are selected, the last one wins. If none is selected, type
                    // stays null.
                    for (ZnzTagBean tagBean : tagBeans) {
                        if (tagBean.isSelect()) {
                            type = tagBean.getKeywordId();
                        }
                    }
                }
                // Checks run in this order, and the first missing item shows its toast and
                // returns. isBlank is true for null or whitespace, so a space-only name also
                // fails.
                if (StringUtil.isBlank(type)) {
                    mDataManager.showToast("请选择认证类型");
                    return;
                }
                // Row 0 is the name row added first in initializeView.
                if (StringUtil.isBlank(rowDescriptionList.get(0).getValue())) {
                    mDataManager.showToast("请输入真实姓名");
                    return;
                }
                if (StringUtil.isBlank(schoolId)) {
                    mDataManager.showToast("请选择您的学校");
                    return;
                }
                if (StringUtil.isBlank(grade)) {
                    mDataManager.showToast("请选择您的入学年级");
                    return;
                }
                if (StringUtil.isBlank(zmImgPath)) {
                    mDataManager.showToast("请上传证件照正面照");
                    return;
                }
                if (StringUtil.isBlank(fmImgPath)) {
                    mDataManager.showToast("请上传证件照反面照");
                    return;
                }
                // The request sends the six checked values; realName is read from row 0 again.
                Map<String, String> params = new HashMap<>();
                params.put("type", type);
                params.put("realName", rowDescriptionList.get(0).getValue());
                params.put("schoolId", schoolId);
                params.put("grade", grade);
                params.put("zmImgPath", zmImgPath);
                params.put("fmImgPath", fmImgPath);
                mModel.request(apiService.requestUserAuth(params),
                        new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject jsonObject) {
                                super.onSuccess(jsonObject);
                                mDataManager.showToast("提交成功");
                                // Broadcasts an EventRefresh with code 264 through the default
                                // EventBus to any subscriber, then closes this screen.
                                EventBus.getDefault().post(new EventRefresh<>(264));
                                finish();
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
            }
        });
    }


    @Override
    protected void initializeView() {
        // The add order fixes the row indexes 0, 1 and 2. The name row's click listener is empty.
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("姓名").withHint("请填写您的真实姓名").withRowMode(2)
                .withTitleColor(mDataManager.getColor(R.color.text_color)).withValueColor(mDataManager.getColor(R.color.text_gray))
                .withOnClickListener(v -> {

                }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("学校").withHint("请选择您的学校").withEnableArraw(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color)).withValueColor(mDataManager.getColor(R.color.text_gray))
                .withOnClickListener(v -> {
                    // Builds the sheet from itemsSchool at click time; before the school list
                    // loads, it has no items.
                    new UIActionSheetDialog(activity).builder().
                            addSheetItemList(itemsSchool, null, which -> {
                                // which indexes itemsSchool, and the same index in schoolBeanList
                                // gives the matching id.
                                schoolId = schoolBeanList.get(which).getId();
                                rowDescriptionList.get(1).setValue(itemsSchool.get(which));
                                commonRowGroup.notifyDataChanged(rowDescriptionList);
                            }).show();

                }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("年级").withHint("请选择您的入学年级").withEnableArraw(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color)).withValueColor(mDataManager.getColor(R.color.text_gray))
                .withOnClickListener(v -> {
                    // Lists the years from 2012 up to the current year inclusive. The current time
                    // string is reformatted to just the year and parsed, so in year Y there are Y
                    // - 2011 entries.
                    List<String> items = new ArrayList<>();
                    for (int i = 2012; i <= ZStringUtil.stringToInt(TimeUtils.getFormatTime(TimeUtils.getNowTimeString(),
                            "yyyy-MM-dd HH:mm:ss", "yyyy")); i++) {
                        items.add("" + i);
                    }
                    new UIActionSheetDialog(activity).builder().
                            addSheetItemList(items, null, which -> {
                                // grade stores the chosen year text itself, not its index.
                                grade = items.get(which);
                                rowDescriptionList.get(2).setValue(grade);
                                commonRowGroup.notifyDataChanged(rowDescriptionList);
                            }).show();

                }).build());
        // Draws the three rows once; each later setValue also calls notifyDataChanged so the
        // change shows.
        commonRowGroup.notifyDataChanged(rowDescriptionList);
    }

    @Override
    protected void loadDataFromServer() {
        // Fetches the verification types. Each returned DictBean becomes a selectable tag whose id
        // is later sent as type.
        Map<String, String> params = new HashMap<>();
        params.put("type", "6");
        mModel.request(apiService.requestSystemList(params), new ZnzHttpListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                // The list is read from the response's "object" key.
                dictBeanList = JSON.parseArray(jsonObject.getString("object"), DictBean.class);
                tagBeans = new ArrayList<>();
                for (DictBean dictBean : dictBeanList) {
                    ZnzTagBean tagBean = new ZnzTagBean();
                    tagBean.setKeyword(dictBean.getValue());
                    tagBean.setKeywordId(dictBean.getId());
                    tagBeans.add(tagBean);
                }
                // Makes tags selectable. Submit then reads isSelect from the tagBeans list passed
                // here.
                tagView.setClick(true);
                tagView.setDataList(tagBeans);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
        Map<String, String> params1 = new HashMap<>();
        // One request for page 1 with limit 100, so schools beyond the first 100 are never
        // fetched.
        params1.put("page", "1");
        params1.put("limit", "100");
        mModel.request(apiService.requestSchoolList(params1), new ZnzHttpListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                // Replaces the previous beans, then appends each school name to itemsSchool in the
                // same order, which keeps the indexes aligned.
                schoolBeanList.clear();
                schoolBeanList.addAll(JSON.parseArray(jsonObject.getString("object"), SchoolBean.class));
                for (SchoolBean schoolBean : schoolBeanList) {
                    itemsSchool.add(schoolBean.getSchoolName());
                }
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
        // Fills the @Bind fields and the click listeners through the generated
        // AuthAct$$ViewBinder.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.flImage1, R.id.flImage2, R.id.tvView})
    public void onViewClicked(View view) {
        // A fast repeat click does nothing; the switch runs only otherwise.
        if (mDataManager.isFastClick()) {
        } else {
            switch (view.getId()) {
                case R.id.flImage1:
                    mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(List<String> photoList, boolean isOriginalPhoto) {
                            // Only the first selected photo is uploaded; an empty selection does
                            // nothing.
                            if (!photoList.isEmpty()) {
                                showPd();
                                uploadImageSingle(photoList.get(0), new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject jsonObject) {
                                        super.onSuccess(jsonObject);
                                        // The stored path comes back under "object" and is both
                                        // displayed and later sent as zmImgPath.
                                        zmImgPath = jsonObject.getString("object");
                                        // The preview is made visible only once an upload
                                        // succeeds.
                                        mDataManager.setViewVisibility(ivImage1, true);
                                        ivImage1.loadRectImage(zmImgPath);
                                        hidePd();
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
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
                    }, false);
                    break;
                case R.id.flImage2:
                    // Same flow as the front photo, but it stores the path in fmImgPath and shows
                    // it in ivImage2.
                    mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(List<String> photoList, boolean isOriginalPhoto) {
                            if (!photoList.isEmpty()) {
                                showPd();
                                uploadImageSingle(photoList.get(0), new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject jsonObject) {
                                        super.onSuccess(jsonObject);
                                        fmImgPath = jsonObject.getString("object");
                                        mDataManager.setViewVisibility(ivImage2, true);
                                        ivImage2.loadRectImage(fmImgPath);
                                        hidePd();
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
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
                    }, false);
                    break;
                case R.id.tvView:
                    // Shows a popup card anchored at flImage1; its click callback does nothing.
                    PopupWindowManager.getInstance(activity).showPopCard(flImage1, new PopupWindowManager.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowClick(String type, String[] values) {

                        }
                    });
                    break;
            }
        }
    }
}
