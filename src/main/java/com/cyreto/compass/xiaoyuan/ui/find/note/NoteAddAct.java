/*
 * Screen for writing a new note or editing one passed in the intent extra "bean".
 * initializeVariate must run before initializeNavigation and initializeView, which read bean to
 * pick the title, show or hide sharing, and fill two RecyclerViews from the note's image and video
 * entries. The picker callbacks then add local file paths to those lists. On save, entries whose
 * path does not start with "http" are uploaded on a background thread, images before videos when
 * both exist, and the comma-separated URLs returned are kept in two fields. requestPublish merges
 * those URLs with the entries that are already remote, sends an update or an add request, and
 * closes the screen on success.
 */
package com.cyreto.compass.xiaoyuan.ui.find.note;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.NoteMediaAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.NoteBean;
import com.cyreto.compass.xiaoyuan.bean.UploadFileBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.helper.StringUtil;

public class NoteAddAct extends BaseAppActivity {
    @Override
    protected int[] getLayoutResource() {
        // Only act_note_add is used, and the Bind fields below are looked up in it.
        return new int[]{R.layout.act_note_add};
    }


    /**
     * Each Bind field is assigned when the view binder binds this activity and is nulled on
     * unbind, so none may be read before binding.
     */
    @Bind(R.id.rvVideo)
    RecyclerView rvVideo;
    @Bind(R.id.rvImage)
    RecyclerView rvImage;
    @Bind(R.id.ivImage)
    ImageView ivImage;
    @Bind(R.id.ivVideo)
    ImageView ivVideo;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.ivNavLeft)
    ImageView ivNavLeft;
    @Bind(R.id.llNavLeft)
    LinearLayout llNavLeft;
    @Bind(R.id.navTitle)
    TextView navTitle;
    @Bind(R.id.tvShare)
    TextView tvShare;
    @Bind(R.id.tvSave)
    TextView tvSave;
    @Bind(R.id.llNavRight)
    LinearLayout llNavRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;


    /**
     * Each adapter is built from one of the lists below, and every change to a list here is
     * followed by notifyDataSetChanged on its adapter.
     */
    private NoteMediaAdapter pictureAdapter;
    private NoteMediaAdapter videoAdapter;
    /**
     * Holds both entries already on the server, whose path starts with "http", and local files
     * chosen in the picker. That prefix is the only test used later to decide which entries still
     * need uploading.
     */
    private List<UploadFileBean> pictureBeanList = new ArrayList<>();
    private List<UploadFileBean> videoBeanList = new ArrayList<>();
    /**
     * The note being edited, or null for a new note. It decides the title, whether tvShare is
     * shown, and which request requestPublish sends.
     */
    private NoteBean bean;

    @Override
    protected void initializeVariate() {
        // Without the extra, bean stays null and the screen runs in create mode.
        if (getIntent().hasExtra("bean")) {
            bean = (NoteBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
        if (bean != null) {
            navTitle.setText("编辑笔记");
            // Sharing needs the note's id, so the share button is shown only for an existing note.
            mDataManager.setViewVisibility(tvShare, true);
        } else {
            navTitle.setText("新建笔记");
            mDataManager.setViewVisibility(tvShare, false);
        }
    }

    @Override
    protected void initializeView() {
        rvImage.setLayoutManager(new LinearLayoutManager(activity));
        pictureAdapter = new NoteMediaAdapter(pictureBeanList);
        rvImage.setAdapter(pictureAdapter);
        rvVideo.setLayoutManager(new LinearLayoutManager(activity));
        videoAdapter = new NoteMediaAdapter(videoBeanList);
        rvVideo.setAdapter(videoAdapter);
        // Edit mode copies the content and media lists into the editor. A null list is skipped,
        // but its adapter is refreshed either way.
        if (bean != null) {
            mDataManager.setValueToView(etContent, bean.getContent());
            if (bean.getImgList() != null) {
                pictureBeanList.addAll(bean.getImgList());
            }
            pictureAdapter.notifyDataSetChanged();
            if (bean.getVideoList() != null) {
                videoBeanList.addAll(bean.getVideoList());
            }
            videoAdapter.notifyDataSetChanged();
        }


        //隐藏摄像功能
        mDataManager.setViewVisibility(ivVideo, false);
    }

    @Override
    protected void loadDataFromServer() {

    }

    /**
     * One handler serves every clickable view, and its ids match the listeners the view binder
     * installs.
     */
    @OnClick({R.id.ivImage, R.id.ivVideo, R.id.tvSubmit, R.id.llNavLeft, R.id.tvSave,R.id.tvShare})
    public void onViewClicked(View view) {
        // A second guard against double taps, on top of the debouncing listener. A rejected click
        // does nothing at all.
        if (mDataManager.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llNavLeft:
                finish();
                break;
            case R.id.ivImage:
                // Single-photo picker. Only the first returned path is used, stored as a fileType
                // "1" entry with a local path so that tvSave will upload it.
                mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<String> photoList, boolean isVideo) {
                        if (!photoList.isEmpty()) {
                            UploadFileBean bean = new UploadFileBean();
                            bean.setPath(photoList.get(0));
                            bean.setFileType("1");
                            pictureBeanList.add(bean);
                            pictureAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFinish() {

                    }
                }, false);
                break;
            case R.id.ivVideo:
                // Video picker; the first returned path becomes a fileType "2" entry.
                // initializeView hides ivVideo.
                mDataManager.openVideoSelect(activity, new IPhotoSelectCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<String> photoList, boolean isVideo) {
                        if (!photoList.isEmpty()) {
                            UploadFileBean bean = new UploadFileBean();
                            bean.setPath(photoList.get(0));
                            bean.setFileType("2");
                            videoBeanList.add(bean);
                            videoAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
                break;
            case R.id.tvShare:
                // Serialises the whole note as JSON for the share popup and builds the share URL
                // from its id. bean is set here because tvShare is made visible only in edit mode.
                ShareBean shareBean = new ShareBean();
                shareBean.setShareJson(JSON.toJSONString(bean));
                shareBean.setType("笔记");
                shareBean.setUrl("http://share.example/h5/takeDetail.html?id="+bean.getId());
                PopupWindowManager.getInstance(activity).showPopShare(tvShare,shareBean,activity,null);
                break;
            case R.id.tvSave:
                // Blank content stops the save before any upload or request starts.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etContent))) {
                    mDataManager.showToast("请输入内容");
                    return;
                }
                // Collects only local paths, because "http" entries are already uploaded and
                // requestPublish adds them back in edit mode. For example, one kept remote entry
                // plus one new local file gives an imageList holding just that local path.
                final List<String> imageList = new ArrayList<>();
                for (UploadFileBean bean : pictureBeanList) {
                    if (!bean.getPath().startsWith("http")) {
                        imageList.add(bean.getPath());
                    }
                }
                final List<String> videoList = new ArrayList<>();
                for (UploadFileBean bean : videoBeanList) {
                    if (!bean.getPath().startsWith("http")) {
                        videoList.add(bean.getPath());
                    }
                }
                // There are four cases, depending on which lists hold new files. With none, the
                // note is published straight away; with both, images and then videos are uploaded
                // in sequence; with only one list, that list is uploaded alone. Each upload path
                // shows the progress dialog and hides it just before requestPublish.
                if (imageList.isEmpty() && videoList.isEmpty()) {
                    requestPublish();
                } else if (!imageList.isEmpty() && !videoList.isEmpty()) {
                    showPd();
                    // File objects are built on a new thread, and the upload callback then calls
                    // requestPublish.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final List<File> fileList = new ArrayList<>();
                            for (String string : imageList) {
                                File file = new File(string);
                                fileList.add(file);
                                // This is true only on the last pass of the loop, so all files go
                                // up in one multi-file call. For example, three paths produce one
                                // upload carrying three files.
                                if (fileList.size() == imageList.size()) {
                                    Map<String, String> params = new HashMap<>();
                                    // "1" here and "2" for videos are the same codes set as
                                    // fileType on the list entries.
                                    params.put("type", "1");
                                    uploadImageMulti(params, fileList, new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            super.onSuccess(responseOriginal);
                                            // The server's new URLs come back in "object". The
                                            // video upload starts only after they are stored, so
                                            // requestPublish sees both fields set.
                                            imgUrlFromService = responseOriginal.getString("object");
                                            final List<File> fileList = new ArrayList<>();
                                            for (String string : videoList) {
                                                File file = new File(string);
                                                fileList.add(file);
                                                if (fileList.size() == videoList.size()) {
                                                    Map<String, String> params = new HashMap<>();
                                                    params.put("type", "2");
                                                    uploadImageMulti(params, fileList, new ZnzHttpListener() {
                                                        @Override
                                                        public void onSuccess(JSONObject responseOriginal) {
                                                            super.onSuccess(responseOriginal);
                                                            // In the two-step case, the progress dialog stays up
                                                            // across both uploads and is hidden only here.
                                                            hidePd();
                                                            videoUrlFromService = responseOriginal.getString("object");
                                                            requestPublish();
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }).start();
                } else if (!imageList.isEmpty()) {
                    showPd();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final List<File> fileList = new ArrayList<>();
                            for (String string : imageList) {
                                File file = new File(string);
                                fileList.add(file);
                                if (fileList.size() == imageList.size()) {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("type", "1");
                                    uploadImageMulti(params, fileList, new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            super.onSuccess(responseOriginal);
                                            // The dialog is hidden before requestPublish runs, so
                                            // it does not stay up while the publish request is in
                                            // flight.
                                            hidePd();
                                            imgUrlFromService = responseOriginal.getString("object");
                                            requestPublish();
                                        }
                                    });
                                }
                            }
                        }
                    }).start();
                } else if (!videoList.isEmpty()) {
                    showPd();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final List<File> fileList = new ArrayList<>();
                            for (String string : videoList) {
                                File file = new File(string);
                                fileList.add(file);
                                if (fileList.size() == videoList.size()) {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("type", "2");
                                    uploadImageMulti(params, fileList, new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            super.onSuccess(responseOriginal);
                                            hidePd();
                                            videoUrlFromService = responseOriginal.getString("object");
                                            requestPublish();
                                        }
                                    });
                                }
                            }
                        }
                    }).start();
                }
                break;
            case R.id.tvSubmit:
                // No action is bound to tvSubmit; only tvSave publishes.
                break;
        }
    }

    /**
     * Comma-separated URL strings from the upload responses. Each is null until its upload
     * succeeds, and requestPublish splits them into entries.
     */
    private String videoUrlFromService;
    private String imgUrlFromService;

    /**
     * Builds the request map from the content text and the media lists. In edit mode it calls
     * requestNoteUpdate with the note id, otherwise requestNoteAdd. On success, either path shows
     * a toast, posts EventRefresh(515) on the default EventBus and finishes.
     */
    private void requestPublish() {
        Map<String, Object> params = new HashMap<>();
        params.put("content", mDataManager.getValueFromView(etContent));
        if (bean != null) {
            // Edit mode. Newly uploaded URLs come first, then the note's entries the user kept. For
            // example, "u1,u2" plus one kept image gives three entries: u1, u2, kept.
            List<UploadFileBean> urls = new ArrayList<>();
            // StringUtil.isBlank treats null as blank, so a save with no new images skips this
            // block.
            if(!StringUtil.isBlank(imgUrlFromService)) {
                String[] imgs = imgUrlFromService.split(",");
                for (String img : imgs) {
                    UploadFileBean bean = new UploadFileBean();
                    bean.setPath(img);
                    bean.setFileType("1");
                    urls.add(bean);
                }
            }
            for (UploadFileBean file : pictureBeanList) {
                if (file.getPath().startsWith("http")) {
                    urls.add(file);
                }
            }
            // imgList is left out of the map, rather than sent empty, when there are no entries.
            if(!urls.isEmpty()) {
                // Going through a JSON string puts the entries into the map as a fastjson
                // JSONArray of objects rather than as bean instances.
                JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(urls));
                params.put("imgList", jsonArray);
            }

            List<UploadFileBean> urlsVideo = new ArrayList<>();
            if(!StringUtil.isBlank(videoUrlFromService)) {
                String[] imgs = videoUrlFromService.split(",");
                for (String img : imgs) {
                    UploadFileBean bean = new UploadFileBean();
                    bean.setPath(img);
                    bean.setFileType("2");
                    urlsVideo.add(bean);
                }
            }
            // As with images, kept remote videos are appended after the newly uploaded ones.
            for (UploadFileBean file : videoBeanList) {
                if (file.getPath().startsWith("http")) {
                    urlsVideo.add(file);
                }
            }
            if(!urlsVideo.isEmpty()) {
                JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(urlsVideo));
                params.put("videoList", jsonArray);
            }
            // The id tells the server which note to update.
            params.put("id", bean.getId());
            mModel.request(apiService.requestNoteUpdate(params), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    mDataManager.showToast("编辑成功");
                    EventBus.getDefault().post(new EventRefresh(515));
                    finish();
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        } else {
            // Create mode builds the lists from uploaded URLs only. pictureBeanList and
            // videoBeanList are not read in this branch.
            if(!StringUtil.isBlank(imgUrlFromService)) {
                List<UploadFileBean> urls = new ArrayList<>();
                String[] imgs = imgUrlFromService.split(",");
                for (String img : imgs) {
                    UploadFileBean bean = new UploadFileBean();
                    bean.setPath(img);
                    bean.setFileType("1");
                    urls.add(bean);
                }
                JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(urls));
                params.put("imgList", jsonArray);
            }

            if(!StringUtil.isBlank(videoUrlFromService)) {
                List<UploadFileBean> urlsVideo = new ArrayList<>();
                String[] imgs = videoUrlFromService.split(",");
                for (String img : imgs) {
                    UploadFileBean bean = new UploadFileBean();
                    bean.setPath(img);
                    bean.setFileType("2");
                    urlsVideo.add(bean);
                }
                JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(urlsVideo));
                params.put("videoList", jsonArray);
            }
            // Uses the same map layout as the update request, but without an id.
            mModel.request(apiService.requestNoteAdd(params), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    mDataManager.showToast("添加成功");
                    EventBus.getDefault().post(new EventRefresh(515));
                    finish();
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        }


    }
}
