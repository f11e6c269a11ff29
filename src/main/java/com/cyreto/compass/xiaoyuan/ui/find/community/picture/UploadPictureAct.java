/*
 * Lets the user post new photos into a chosen album. loadDataFromServer fetches up to 100 albums
 * for the circle into pictureBeanList and the name list itemsPicture. Tapping the chooser row
 * opens a sheet over those names and records the picked album's id and name. The toolbar's right
 * action validates input, uploads the image files from a background thread, keeps the returned
 * path string in img_path, then requestUpload sends the post and on success broadcasts a refresh
 * event and closes. Backing out with images selected asks for confirmation first.
 */
package com.cyreto.compass.xiaoyuan.ui.find.community.picture;

import android.os.Bundle;
import android.view.View;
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
import com.cyreto.compass.xiaoyuan.bean.PictureBean;
import com.cyreto.compass.xiaoyuan.bean.UploadFileBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithLimit;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.OnSheetItemClickListener;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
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
* 上传照片
 */

public class UploadPictureAct extends BaseAppActivity {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.etContent1)
    EditTextWithLimit etContent1;
    @Bind(R.id.llChoose)
    LinearLayout llChoose;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.uploadImage)
    UploadImageLayout uploadImage;

    /**
     * Comma-separated server paths returned by the file upload; requestUpload splits it into the
     * fileList parameter.
     */
    private String img_path;
    /**
     * Both may arrive preset through the intent or be set from the album sheet; a blank
     * photoAlbumId blocks submission.
     */
    private String photoAlbumId,photoName;
    private List<PictureBean> pictureBeanList = new ArrayList<>();
    /**
     * Album names in the same order as pictureBeanList, so a sheet position maps back to an album
     * entry.
     */
    List<String> itemsPicture = new ArrayList<>();


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_upload_picture, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("photoAlbumId")) {
            photoAlbumId = getIntent().getStringExtra("photoAlbumId");
        }
        if (getIntent().hasExtra("photoName")) {
            photoName = getIntent().getStringExtra("photoName");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("上传照片");
        znzToolBar.setNavRightText("上传");
        znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order content, album, images; the first failure shows its
                // toast and returns, so nothing is uploaded unless all three pass.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etContent1))) {
                    mDataManager.showToast("请输入内容");
                    return;
                }
                if (StringUtil.isBlank(photoAlbumId)) {
                    mDataManager.showToast("请选择相册");
                    return;
                }
                final List<String> imageList = uploadImage.getImageList();
                if (imageList.isEmpty()) {
                    mDataManager.showToast("请上传照片");
                    return;
                }
                if (imageList.isEmpty()) {
                    requestUpload();
                } else {
                    showPd();
                    // File objects are built off the main thread, and the loop fires the upload
                    // only once the list holds as many files as there are paths. With 3 paths,
                    // uploadImageMulti is called after the third is added, sending all files in
                    // one request.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            List<File> fileList = new ArrayList<File>();
                            for (String path : imageList) {
                                File file = new File(path);
                                fileList.add(file);
                                // 上传
                                if (fileList.size() == imageList.size()) {
                                    Map<String, String> mapData = new HashMap<>();//请求参数k,v
                                    mapData.put("type", "1");
                                    uploadImageMulti(mapData, fileList, new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            super.onSuccess(responseOriginal);
                                            hidePd();
                                            // The response's "object" string is kept as the path
                                            // list that requestUpload splits on commas; hidePd
                                            // runs here before the post request starts.
                                            img_path = responseOriginal.getString("object");
                                            requestUpload();
                                        }
                                    });
                                }
                            }
                        }
                    }).start();
                }
            }
        });
    }

    @Override
    protected void initializeView() {
        if(!StringUtil.isBlank(photoName)){
            mDataManager.setValueToView(tvName,photoName);
        }
    }

    @Override
    protected void loadDataFromServer() {
        // Asks for page 1 with limit 100, so at most 100 albums are offered in the chooser.
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("limit", "100");
        params.put("circleId", id_2);
        mModel.request(apiService.requestPictureList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                pictureBeanList.clear();
                // The "object" field holds a JSON array parsed into PictureBean entries; each
                // album name is then copied to itemsPicture in list order.
                pictureBeanList.addAll(JSON.parseArray(responseOriginal.getString("object"), PictureBean.class));
                for (PictureBean itemBean : pictureBeanList) {
                    itemsPicture.add(itemBean.getPhotoAlbumName());
                }
            }
            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.llChoose)
    public void onViewClicked() {
        new UIActionSheetDialog(activity).builder().addSheetItemList(itemsPicture, null, new OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // which indexes both lists because itemsPicture was filled by walking
                // pictureBeanList in order, so the shown name and the stored id belong to the same
                // album.
                photoName = itemsPicture.get(which);
                photoAlbumId = pictureBeanList.get(which).getId();
                mDataManager.setValueToView(tvName, photoName);
            }
        }).show();
    }

    private void requestUpload() {
        Map<String, Object> params = new HashMap<>();
        params.put("content", mDataManager.getValueFromView(etContent1));
        params.put("photoAlbumId", photoAlbumId);
        //处理图片
        if (!StringUtil.isBlank(img_path)) {
            List<UploadFileBean> uploadFileBeanList = new ArrayList<>();
            String[] split = img_path.split(",");
            for (String file : split) {
                UploadFileBean bean = new UploadFileBean();
                bean.setPath(file);
                uploadFileBeanList.add(bean);
            }
            // Round-tripping through a JSON string turns the bean list into a fastjson JSONArray
            // of objects, which is what goes into the request map.
            JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(uploadFileBeanList));
            params.put("fileList",jsonArray);
        }
        mModel.request(apiService.requestUploadPicture(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The refresh event is posted on the default EventBus before the activity closes,
                // so subscribers can reload their album data.
                EventBus.getDefault().post(new EventRefresh<>(263));
                finish();
            }
            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only a non-empty image selection triggers the dialog; the positive button's listener
        // finishes the activity, while the other button is given no listener.
        if (!uploadImage.getImageList().isEmpty()) {
            new UIAlertDialog(activity).builder().setMsg("是否放弃上传").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }).show();
        } else {
            finish();
        }
    }
}
