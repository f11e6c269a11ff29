/*
 * Lets the user publish a post made of text plus either images or one video, with the "from"
 * intent extra choosing the flavour. initializeVariate reads the extras, initializeNavigation uses
 * them for the title and the toolbar's publish action, and initializeView uses them to choose
 * which option rows show. The publish action validates input, uploads any selected media on a
 * worker thread, then calls requestPublish with the paths the server returns. Shared state lives
 * in the fields open, tagsBean, img_path and isBiaoBaiWall. EventBus registration in onCreate lets
 * the tag chosen on another screen arrive in onMessageEvent.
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
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.xiaoyuan.utils.PublishLinkDialogFrag;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.uploadimage.PublishUploadImageLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

public class PublishCommonAct extends BaseAppActivity {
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
    PublishUploadImageLayout uploadImageLayout;
    @Bind(R.id.llMode1)
    LinearLayout llMode1;
    @Bind(R.id.llMode2)
    LinearLayout llMode2;
    @Bind(R.id.ivImage)
    ImageView ivImage;
    @Bind(R.id.llPic)
    LinearLayout llPic;
    @Bind(R.id.llVideo)
    LinearLayout llVideo;
    @Bind(R.id.llLink)
    LinearLayout llLink;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;

    private String circleId;   // 圈子ID
    private String schoolId;   // 学校ID

    /**
     * Stays null until an EventRefresh with flag 258 arrives; while null, requestPublish sends no
     * dLabelId.
     */
    private TagsBean tagsBean;

    /**
     * 是否公开
     * 0公开 1好友可见 3私密 4匿名
     */
    private String open = "0";

    /**
     * Comma-separated server paths taken from the upload response's "object" field; set to null
     * when there is nothing to upload, so a path from an earlier upload is never re-sent.
     */
    private String img_path;

    /**
     * 是否表白墙
     */
    private boolean isBiaoBaiWall;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_publish_common, 1};
    }

    @Override
    protected void initializeVariate() {
        // Each extra is read only when present, so an absent extra leaves its field null.
        if (getIntent().hasExtra("circleId")) {
            circleId = getIntent().getStringExtra("circleId");
        }
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }
        if (getIntent().hasExtra("schoolId")) {
            schoolId = getIntent().getStringExtra("schoolId");
        }
        // The isBlank check runs first so that equals is never called on a null from.
        if (!ZStringUtil.isBlank(from) && from.equals("表白墙")) {
            isBiaoBaiWall = true;
        }
    }

    @Override
    protected void initializeNavigation() {
        // isBiaoBaiWall is checked first, then "话题"; any other value of from, including none,
        // falls through to the default title.
        if (isBiaoBaiWall) {
            setTitleName("发布心灵树洞");
        } else if (!ZStringUtil.isBlank(from) && from.equals("话题")) {
            setTitleName("发布话题");
        } else {
            setTitleName("发布动态");
        }
        znzToolBar.setNavRightText("发布");
        znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 表白墙强制上传文字
                if (isBiaoBaiWall && ZStringUtil.isBlank(mDataManager.getValueFromView(etContent))) {
                    mDataManager.showToast("请输入内容");
                } else {
                    // 检查是否上传文件（先上传文件，再发布）
                    final List<String> imageList = uploadImageLayout.getImageList();
                    // 既没有文字也没有图片
                    if (ZStringUtil.isBlank(mDataManager.getValueFromView(etContent)) && imageList
                            .isEmpty()) {
                        mDataManager.showToast("请输入内容");
                    } else {
                        if (imageList.isEmpty()) {
                            img_path = null;
                            requestPublish();
                        } else {
                            // The progress dialog is shown before the thread starts and hidden
                            // only in the upload's onSuccess.
                            showPd();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    List<File> fileList = new ArrayList<>();
                                    // Files pile up and the upload fires only when the list
                                    // reaches imageList's size, which is the last pass, so each
                                    // publish makes exactly one upload call; with 3 images the
                                    // call happens on the third pass with all 3 files.
                                    for (String url : imageList) {
                                        File file = new File(url);
                                        // Both branches build the same list; isVideo only decides
                                        // the "type" value sent with it.
                                        if (uploadImageLayout.isVideo()) {
                                            fileList.add(file);
                                            if (fileList.size() == imageList.size()) {
                                                // 上传视频
                                                Map<String, String> map = new HashMap<>();
                                                // "2" for a video selection, "1" for images.
                                                map.put("type", uploadImageLayout.isVideo() ? "2" : "1");
                                                uploadImageMulti(map, fileList, new ZnzHttpListener() {
                                                    @Override
                                                    public void onSuccess(JSONObject responseOriginal) {
                                                        super.onSuccess(responseOriginal);
                                                        hidePd();
                                                        // The returned path string is kept in img_path
                                                        // before requestPublish reads it.
                                                        img_path = responseOriginal.getString("object");
                                                        requestPublish();
                                                    }
                                                });
                                            }
                                        } else {
                                            fileList.add(file);
                                            if (fileList.size() == imageList.size()) {
                                                // 上传照片
                                                Map<String, String> map = new HashMap<>();
                                                map.put("type", uploadImageLayout.isVideo() ? "2" : "1");
                                                uploadImageMulti(map, fileList, new ZnzHttpListener() {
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
                    }
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Leaves at once when there is neither text nor media; otherwise a confirm dialog asks
        // first, and only its positive button finishes.
        if (ZStringUtil.isBlank(mDataManager.getValueFromView(etContent))
                && uploadImageLayout.getImageList().isEmpty()) {
            finish();
        } else {
            new UIAlertDialog(activity).builder().setMsg("信息已编辑，是否放弃编辑")
                    .setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            }).show();
        }
    }

    /**
     * 发布
     */
    private void requestPublish() {
        Map<String, Object> params = new HashMap<>();
        params.put("content", mDataManager.getValueFromView(etContent));
        // "圈子" maps to type 4, "话题" to 2 and "表白墙" to 5; a blank from sends 1, and any other
        // non-blank value sends no type at all.
        if (!ZStringUtil.isBlank(from)) {
            switch (from) {
                case "圈子":
                    params.put("type", "4");
                    break;
                case "话题":
                    params.put("type", "2");
                    break;
                case "表白墙":
                    params.put("type", "5");
                    break;
            }
        } else {
            // 动态
            params.put("type", "1");
        }
        // open is always sent: "0" by default, the value picked from the status popup, or "4" on
        // the 表白墙 screen.
        params.put("open", open);
        if (tagsBean != null) {
            params.put("dLabelId", tagsBean.getId());
        }
        // circleId is included only when a non-blank id came in through the intent.
        if (!StringUtil.isBlank(circleId)) {
            params.put("circleId", circleId);
        }

        // Each comma-separated path becomes one UploadFileBean, with fileType from the current
        // media mode; for example "a.jpg,b.jpg" in image mode gives two beans, both of type "1".
        if (!StringUtil.isBlank(img_path)) {
            List<UploadFileBean> urls = new ArrayList<>();
            String[] imgs = img_path.split(",");
            for (String img : imgs) {
                UploadFileBean bean = new UploadFileBean();
                bean.setPath(img);
                bean.setFileType(uploadImageLayout.isVideo() ? "2" : "1");
                urls.add(bean);
            }
            // Serialising the beans and parsing them back gives a fastjson JSONArray, so fileList
            // is sent as an array of objects.
            JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(urls));
            params.put("fileList", jsonArray);
        }
        // 学校社区 or 默认学校ID
        if (!ZStringUtil.isBlank(schoolId)) {
            params.put("schoolId", schoolId);
        } else if (!ZStringUtil.isBlank(mDataManager.readTempData("SCHOOLID"))) {
            params.put("schoolId", mDataManager.readTempData("SCHOOLID"));
        }
        mModel.request(apiService.requestStatePublish(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("发布成功～");
                // An EventRefresh with flag 257 is posted before the screen closes.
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
        mDataManager.toggleEditTextFocus(etContent, true);
        // Later checks can hide llMode2 again, so it shows only when there is no circleId, from is
        // not "话题" and the screen is not the 表白墙 one.
        if (!ZStringUtil.isBlank(circleId)) {
            mDataManager.setViewVisibility(llMode2, false);
        } else {
            mDataManager.setViewVisibility(llMode2, true);
        }
        // 话题 关闭权限设置
        if (!ZStringUtil.isBlank(from) && from.equals("话题")) {
            mDataManager.setViewVisibility(llMode2, false);
        }
        // 表白墙 匿名发布，隐藏视频和链接
        if (isBiaoBaiWall) {
            mDataManager.setViewVisibility(llMode2, false);
            etContent.setHint("请输入内容");
            // INVISIBLE rather than GONE, so the hidden options still take their place in the
            // layout.
            llVideo.setVisibility(View.INVISIBLE);
            llLink.setVisibility(View.INVISIBLE);
            tvStatus.setText("匿名");

            mDataManager.setTextDrawableLeft(tvStatus, 0);
            // With open fixed at "4", the tvStatus click handler ignores this screen, so the value
            // cannot change.
            open = "4"; // 匿名发布  (当作一个状态传过去)
        }
    }

    @Override
    protected void loadDataFromServer() {
    }

    @OnClick({R.id.tvType, R.id.llPic, R.id.llVideo, R.id.tvStatus, R.id.llLink})
    public void onViewClicked(View view) {
        if (!mDataManager.isFastClick()) {
            switch (view.getId()) {
                case R.id.tvType:
                    // The chosen tag comes back through onMessageEvent, not as an activity result.
                    gotoActivity(MineTagListAct.class);
                    break;
                case R.id.llPic:
                    // The last argument, 9, is passed as the selection limit; a non-empty result
                    // replaces the current list and switches the layout to image mode.
                    mDataManager.openPhotoSelectMulti(activity, new IPhotoSelectCallback(){
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(List<String> photoList, boolean isVideo) {
                            // An empty selection leaves the previous media untouched.
                            if (!photoList.isEmpty()) {
                                uploadImageLayout.setVideo(false);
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
                    }, 9);
                    break;
                case R.id.llVideo:
                    mDataManager.openVideoSelect(activity, new IPhotoSelectCallback(){
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(List<String> photoList, boolean isVideo) {
                            if (!photoList.isEmpty()) {
                                // Picking a video replaces any images, so one post never mixes
                                // images with a video.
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
                case R.id.llLink: {
                    PublishLinkDialogFrag dialog = new PublishLinkDialogFrag();
                    dialog.show(getSupportFragmentManager(), "commentDialog");
                    dialog.setOnPopupWindowClickListener(new PublishLinkDialogFrag.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowClick(String type, String[] values) {
                            // The link text in values[0] is appended to existing text, or becomes
                            // the whole text when the field is blank.
                            if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etContent))) {
                                String temp = mDataManager.getValueFromView(etContent);
                                temp += values[0];
                                etContent.setText(temp);
                            } else {
                                etContent.setText(values[0]);
                            }
                            mDataManager.moveCursorEnd(etContent); //将光标移至文字末尾
                        }
                    });
                }
                break;
                case R.id.tvStatus:
                    // On the 表白墙 screen the status is fixed as anonymous, so no popup is shown.
                    if(!isBiaoBaiWall){
                        PopupWindowManager.getInstance(activity).showPopPublishDongTaiState(tvStatus, open,
                                new PopupWindowManager.OnPopupWindowClickListener() {
                            @Override
                            public void onPopupWindowClick(String type, String[] values) {
                                // A blank type is ignored; any other type is stored in open, but
                                // only "0", "1" and "3" update the label.
                                if (!StringUtil.isBlank(type)) {
                                    open = type;
                                    switch (open) {
                                        case "0": //公开
                                            mDataManager.setValueToView(tvStatus, "公开");
                                            break;
                                        case "1": //好友可见
                                            mDataManager.setValueToView(tvStatus, "好友可见");
                                            break;
                                        case "3": //私密
                                            mDataManager.setValueToView(tvStatus, "私密");
                                            break;
                                    }
                                }
                            }
                        });
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers after super.onCreate so that tag events reach onMessageEvent while the screen
        // exists.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters on destroy so the bus stops delivering events to a finished activity.
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only flag 258 is handled; its bean is cast to TagsBean and the tag's name is shown in
        // tvType.
        if (event.getFlag() == 258) {
            tagsBean = (TagsBean) event.getBean();
            mDataManager.setValueToView(tvType, tagsBean.getLabelName());
        }
    }

}
