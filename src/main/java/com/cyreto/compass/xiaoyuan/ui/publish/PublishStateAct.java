/*
 * Lets the user compose a post of text plus photos or a video, pick a tag and a visibility, and
 * submit it. The toolbar's publish action checks the input and uploads any selected files on a
 * background thread. It stores the returned comma-separated paths in img_path, then calls
 * requestPublish, which builds the request from open, tagsBean, circleId, img_path and the
 * intent's from value. The tag arrives through an EventBus event with flag 258, so the activity
 * registers in onCreate and unregisters in onDestroy. A successful post broadcasts flag 257 and
 * closes the screen.
 */
package com.cyreto.compass.xiaoyuan.ui.publish;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.TagsBean;
import com.cyreto.compass.xiaoyuan.bean.UploadFileBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.ui.mine.setting.ApplyVideoAct;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.uploadimage.UploadImageLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

/**
 * 动态发布
 */
public class PublishStateAct extends BaseAppActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.uploadImageLayout)
    UploadImageLayout uploadImageLayout;
    @Bind(R.id.ivVideo)
    ImageView ivVideo;
    @Bind(R.id.llMode1)
    LinearLayout llMode1;
    @Bind(R.id.llMode2)
    LinearLayout llMode2;

    /**
     * Visibility code sent as the open parameter. It starts at "0", which the status popup labels
     * 公开, and is replaced by any non-blank type the popup returns.
     */
    private String open = "0";
    /**
     * Set only by onMessageEvent; while it is null the post carries no dLabelId.
     */
    private TagsBean tagsBean;
    /**
     * 上传成功返回的path
     */
    private String img_path;
    /**
     * When the intent supplies it, the layout switches to llMode1 in initializeView and the value
     * is sent with the post.
     */
    private String circleId;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_publish_dongtai, 1};
    }

    /**
     * Copies the optional extras; an absent key leaves its field untouched.
     */
    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("circleId")) {
            circleId = getIntent().getStringExtra("circleId");
        }
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("发布动态");
        znzToolBar.setNavRightText("发布");
        // The only rejected case is blank content with no files, so text alone, files alone or
        // both go through.
        znzToolBar.setOnNavRightClickListener(view -> {
            List<String> imageList = uploadImageLayout.getImageList();
            if (ZStringUtil.isBlank(mDataManager.getValueFromView(etContent))
                    && imageList.isEmpty()) {
                mDataManager.showToast("请输入内容");
                return;
            }
            if (imageList.isEmpty()) {
                // Resetting img_path guarantees that requestPublish sends no fileList for a
                // text-only post.
                img_path = null;
                requestPublish();
            } else {
                // The progress dialog is hidden only in the upload success callback.
                showPd();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        List<File> fileList = new ArrayList<>();
                        // One File is collected per selected path, and the size check passes only
                        // after the last one is added, so each tap sends one upload. For example,
                        // three paths give one upload of three files. Both branches of the isVideo
                        // test build the same request.
                        for (String path : imageList) {
                            File file = new File(path);
                            if (uploadImageLayout.isVideo()) {
                                fileList.add(file);
                                if (fileList.size() == imageList.size()) {
                                    Map<String, String> params = new HashMap<>();
                                    // The upload type is "2" for a video selection and "1" for
                                    // photos; requestPublish uses the same rule for each file's
                                    // fileType.
                                    params.put("type", uploadImageLayout.isVideo() ? "2" : "1");
                                    uploadImageMulti(params, fileList,
                                            new ZnzHttpListener() {

                                                @Override
                                                public void onSuccess(JSONObject responseOriginal) {
                                                    super.onSuccess(responseOriginal);
                                                    hidePd();
                                                    // The object field is taken as the uploaded paths
                                                    // joined by commas, which requestPublish splits back
                                                    // into one entry per file.
                                                    img_path = responseOriginal
                                                            .getString("object");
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

    /**
     * Leaves at once when nothing has been entered. Otherwise it asks for confirmation and
     * finishes only on the positive button; cancel just closes the dialog.
     */
    @Override
    public void onBackPressed() {
        if (ZStringUtil.isBlank(mDataManager.getValueFromView(etContent))
                && uploadImageLayout.getImageList().isEmpty()) {
            finish();
        } else {
            new UIAlertDialog(activity).builder()
                    .setMsg("信息已编辑，是否放弃编辑")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", view -> {
                        finish();
                    }).show();
        }
    }

    /**
     * Submits the post built from the screen state. It reads img_path as the upload result, so it
     * is called only after the upload succeeds or when there are no files.
     */
    private void requestPublish() {
        Map<String, Object> params = new HashMap<>();
        params.put("content", mDataManager.getValueFromView(etContent));
        // A from value equal to 圈子 sends type "4"; a blank or any other value sends type "1".
        if (!ZStringUtil.isBlank(from) && from.equals("圈子")) {
            params.put("type", "4");
        } else {
            params.put("type", "1");
        }
        params.put("open", open);
        // The optional fields dLabelId, circleId, fileList and schoolId are added only when set,
        // so the request omits them instead of sending empty values.
        if (tagsBean != null) {
            params.put("dLabelId", tagsBean.getId());
        }
        if (!StringUtil.isBlank(circleId)) {
            params.put("circleId", circleId);
        }
        if (!StringUtil.isBlank(img_path)) {
            List<UploadFileBean> urls = new ArrayList<>();
            // Each comma-separated path becomes one UploadFileBean. For example, img_path
            // "a.jpg,b.jpg" from a photo selection gives two entries, both with fileType "1".
            String[] imgs = img_path.split(",");
            for (String img : imgs) {
                UploadFileBean bean = new UploadFileBean();
                bean.setPath(img);
                bean.setFileType(uploadImageLayout.isVideo() ? "2" : "1");
                urls.add(bean);
            }
            // The round trip through a JSON string turns the bean list into a fastjson JSONArray
            // for the params map.
            JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(urls));
            params.put("fileList", jsonArray);
        }
        if (!ZStringUtil.isBlank(mDataManager.readTempData("SCHOOLID"))) {
            params.put("schoolId", mDataManager.readTempData("SCHOOLID"));
        }
        mModel.request(apiService.requestStatePublish(params), new ZnzHttpListener() {

            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("动态发布成功～");
                // Flag 257 tells subscribers to refresh before this screen closes. The toast and
                // finish run only on success, so a failed post keeps the user's input on screen.
                EventBus.getDefault().post(new EventRefresh<>(257));
                finish();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }

        });
    }

    /**
     * Posts with a circleId show llMode1 and hide llMode2, and other posts do the reverse. This
     * reads circleId, so it depends on initializeVariate having run first.
     */
    @Override
    protected void initializeView() {
        if (!ZStringUtil.isBlank(circleId)) {
            mDataManager.setViewVisibility(llMode1, true);
            mDataManager.setViewVisibility(llMode2, false);
        } else {
            mDataManager.setViewVisibility(llMode1, false);
            mDataManager.setViewVisibility(llMode2, true);
        }
    }

    @Override
    protected void loadDataFromServer() {

    }

    @OnClick({R.id.tvType, R.id.tvStatus, R.id.ivVideo})
    public void onViewClicked(View view) {
        // This guard sits on top of the binder's debouncing; a tap judged too fast is ignored
        // entirely.
        if (!mDataManager.isFastClick()) {
            switch (view.getId()) {
                case R.id.tvType:
                    // tagsBean is not set here; it changes only through the flag-258 event handled
                    // in onMessageEvent.
                    gotoActivity(MineTagListAct.class);
                    break;
                case R.id.tvStatus:
                    PopupWindowManager.getInstance(activity).showPopPublishDongTaiState(
                            tvStatus, open,
                            new PopupWindowManager.OnPopupWindowClickListener() {

                                @Override
                                public void onPopupWindowClick(String type, String[] values) {
                                    // A blank type leaves open unchanged. A non-blank type is
                                    // stored even if it is not "0", "1" or "3", and then the label
                                    // keeps its old text.
                                    if (!StringUtil.isBlank(type)) {
                                        open = type;
                                        switch (open) {
                                            case "0":
                                                mDataManager.setValueToView(
                                                        tvStatus, "公开");
                                                break;
                                            case "1":
                                                mDataManager.setValueToView(
                                                        tvStatus, "好友可见");
                                                break;
                                            case "3":
                                                mDataManager.setValueToView(
                                                        tvStatus, "私密");
                                                break;
                                        }
                                    }
                                }

                            });
                    break;
                case R.id.ivVideo:
                    // Videos need the video permission ("1"), as video posts do.
                    if (!"1".equals(mDataManager.readTempData("CANVIDEO"))) {
                        mDataManager.showToast("请先申请视频权限");
                        gotoActivity(ApplyVideoAct.class);
                        break;
                    }
                    // Cancel, error and finish do nothing, so the earlier selection stays.
                    mDataManager.openVideoSelect(activity, new IPhotoSelectCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(List<String> photoList, boolean isVideo) {
                            // A chosen video replaces any selected photos.
                            if (!photoList.isEmpty()) {
                                // Marking the selection as video makes both the upload type and
                                // each fileType "2".
                                uploadImageLayout.setVideo(true);
                                uploadImageLayout.setImageList(photoList);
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
                    });
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed activity stops receiving events.
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only flag 258 is handled. The event's bean is cast to TagsBean and its label is shown in
        // tvType, so the sender must attach a TagsBean.
        if (event.getFlag() == 258) {
            tagsBean = (TagsBean) event.getBean();
            mDataManager.setValueToView(tvType, tagsBean.getLabelName());
        }
    }

}
