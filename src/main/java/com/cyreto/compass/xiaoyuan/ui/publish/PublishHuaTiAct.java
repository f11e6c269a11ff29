/*
 * Screen for writing and publishing a topic post with text and optional images or video. The
 * toolbar's publish action first checks that there is text or media. It uploads any media on a
 * background thread, stores the comma-separated paths the server returns, then calls
 * requestPublish. requestPublish sends the content, tag, files and school id, and on success posts
 * a refresh event and closes. The tag list for the picker is fetched in loadDataFromServer and
 * read when the tag row is clicked, and Back asks for confirmation once anything has been entered.
 */
package com.cyreto.compass.xiaoyuan.ui.publish;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.TagsBean;
import com.cyreto.compass.xiaoyuan.bean.UploadFileBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.uploadimage.UploadImageLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.helper.StringUtil;

/**
 * 发布话题
 */

public class PublishHuaTiAct extends BaseAppActivity {


    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.uploadImageLayout)
    UploadImageLayout uploadImageLayout;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.llTag)
    LinearLayout llTag;

    /**
     * Id of the chosen tag, taken from the intent extra or from the popup choice; sent as hLabelId
     * when not blank.
     */
    private String tagId;
    private String tagName;
    /**
     * School id from the intent. When set, it takes precedence over the stored SCHOOLID value and
     * also stops the tag picker from opening.
     */
    private String schoolId;
    /**
     * Comma-separated paths returned by the upload, or null when publishing without media;
     * requestPublish splits it into file entries.
     */
    private String img_path;

    /**
     * Filled by loadDataFromServer and handed to the tag popup; it stays empty until that request
     * succeeds.
     */
    private List<TagsBean> tagsList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_publish_huati, 1};
    }

    @Override
    protected void initializeVariate() {
        // Each extra is read only if present, so an absent one leaves its field null, which the
        // later blank checks treat as unset.
        if (getIntent().hasExtra("tagId"))
            tagId = getIntent().getStringExtra("tagId");
        if (getIntent().hasExtra("tagName"))
            tagName = getIntent().getStringExtra("tagName");
        if (getIntent().hasExtra("schoolId"))
            schoolId = getIntent().getStringExtra("schoolId");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("发布话题");
        znzToolBar.setNavRightText("发布");
        znzToolBar.setOnNavRightClickListener(v -> {
            List<String> imageList = uploadImageLayout.getImageList();
            // Nothing is published when both the text is blank and no media is attached; if only
            // one of them is empty, publishing goes ahead.
            if (ZStringUtil.isBlank(mDataManager.getValueFromView(etContent)) && imageList.isEmpty()) {
                mDataManager.showToast("请输入内容");
            } else if (imageList.isEmpty()) {
                // Clears any path kept from an earlier upload so requestPublish sends no fileList
                // for a text-only post.
                img_path = null;
                requestPublish();
            } else {
                // The progress dialog stays up until the upload's success callback hides it.
                showPd();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        List<File> fileList = new ArrayList<>();
                        for (String filePath : imageList) {
                            File file = new File(filePath);
                            // Both branches do the same work: one upload fires once the last path
                            // has been added. For example, three images give a single upload of
                            // three files, with type "2" for video and "1" otherwise.
                            if (uploadImageLayout.isVideo()) {
                                fileList.add(file);
                                if (fileList.size() == imageList.size()) {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("type", uploadImageLayout.isVideo() ? "2" : "1");

                                    uploadImageMulti(params, fileList, new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            super.onSuccess(responseOriginal);
                                            hidePd();
                                            // The response's object field holds the uploaded paths
                                            // as one comma-separated string, which requestPublish
                                            // splits.
                                            img_path = responseOriginal.getString("object");
                                            requestPublish();
                                        }
                                    });
                                }
                            } else {
                                fileList.add(file);
                                if (fileList.size() == imageList.size()) {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("type", uploadImageLayout.isVideo() ? "2" : "1");

                                    uploadImageMulti(params, fileList, new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            super.onSuccess(responseOriginal);
                                            hidePd();
                                            img_path = responseOriginal.getString("object");
                                            requestPublish();
                                        }
                                    });
                                }
                            }
                        }
                    }
                }).start();
            }
        });
    }

    private void requestPublish() {
        Map<String, Object> params = new HashMap<>();
        params.put("content", mDataManager.getValueFromView(etContent));
        params.put("type", "2");
        if (!ZStringUtil.isBlank(tagId))
            params.put("hLabelId", tagId);
        if (!StringUtil.isBlank(img_path)) {
            List<UploadFileBean> urls = new ArrayList<>();
            // For example, "a.jpg,b.jpg" yields two UploadFileBean entries, each marked "2" if the
            // layout holds video and "1" otherwise.
            String[] imgs = img_path.split(",");
            for (String img : imgs) {
                UploadFileBean bean = new UploadFileBean();
                bean.setPath(img);
                bean.setFileType(uploadImageLayout.isVideo() ? "2" : "1");
                urls.add(bean);
            }
            // The beans are serialized to a JSON string and parsed back so the parameter map holds
            // a JSONArray rather than bean objects.
            JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(urls));
            params.put("fileList", jsonArray);
        }
        // School id priority: the intent extra first, then the stored SCHOOLID value; if both are
        // blank, no schoolId is sent.
        if (!ZStringUtil.isBlank(schoolId))
            params.put("schoolId", schoolId);
        else if (!ZStringUtil.isBlank(mDataManager.readTempData("SCHOOLID")))
            params.put("schoolId", mDataManager.readTempData("SCHOOLID"));

        mModel.request(apiService.requestStatePublish(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("话题发布成功～");
                // Posts a refresh event with code 257 on the default EventBus before the screen
                // closes.
                EventBus.getDefault().post(new EventRefresh<>(257));
                finish();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    protected void initializeView() {
        // A tag passed in is shown wrapped in hashes; for example, tagName "Sports" is displayed
        // as "#Sports#".
        if (!ZStringUtil.isBlank(tagName))
            mDataManager.setValueToView(tvType, "#" + tagName + "#");
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        mModel.request(apiService.requestTagsList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Clearing first makes a repeated load replace the list rather than append
                // duplicates.
                tagsList.clear();
                tagsList.addAll(JSON.parseArray(responseOriginal.getString("object"), TagsBean.class));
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
        // Binds the @Bind fields and the llTag click through the generated view binder.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.llTag)
    public void onViewClicked() {
        // Ignores a click that comes too soon after the previous one.
        if (mDataManager.isFastClick())
            return;

        // The picker opens only when no school id came with the intent; otherwise clicking the tag
        // row does nothing.
        if (ZStringUtil.isBlank(schoolId)) {
            PopupWindowManager.getInstance(activity).showPopTag(llTag, tagsList, new PopupWindowManager.OnPopupWindowClickListener() {
                @Override
                public void onPopupWindowClick(String type, String[] values) {
                    // The popup's values carry the tag id at index 0 and its name at index 1.
                    mDataManager.setValueToView(tvType, "#" + values[1] + "#");
                    tagId = values[0];
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the same emptiness test as the publish action: with no text and no media the screen
        // closes at once, otherwise the user must confirm discarding the edits.
        if (ZStringUtil.isBlank(mDataManager.getValueFromView(etContent)) &&
                uploadImageLayout.getImageList().isEmpty()) {
            finish();
        } else {
            new UIAlertDialog(activity).builder()
                    .setMsg("信息已编辑，是否放弃编辑")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", v2 -> finish())
                    .show();
        }
    }
}
