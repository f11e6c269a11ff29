/*
 * Screen for throwing a bottle. The user must pick a target from a list fetched from the server,
 * and may add text, images or a video, and up to three questions. loadDataFromServer fills
 * dataList, and the llTag row shows it in an action sheet and stores the chosen id in targetId.
 * The toolbar's right button checks targetId, uploads any media on a worker thread and keeps the
 * returned path string in img_path; requestPublish then sends everything, and success closes the
 * screen and posts an EventRefresh. The tvChu buttons fill their question boxes with a random
 * question from the server.
 */
package com.cyreto.compass.xiaoyuan.ui.bottle;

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
import com.cyreto.compass.xiaoyuan.bean.DictBean;
import com.cyreto.compass.xiaoyuan.bean.QuestionBean;
import com.cyreto.compass.xiaoyuan.bean.UploadFileBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.OnSheetItemClickListener;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.uploadimage.UploadImageLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.helper.StringUtil;

public class BottlePublishAct extends BaseAppActivity {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvTag)
    TextView tvTag;
    @Bind(R.id.llTag)
    LinearLayout llTag;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.uploadImageLayout)
    UploadImageLayout uploadImageLayout;
    @Bind(R.id.etQues1)
    EditText etQues1;
    @Bind(R.id.tvChu1)
    TextView tvChu1;
    @Bind(R.id.etQues2)
    EditText etQues2;
    @Bind(R.id.tvChu2)
    TextView tvChu2;
    @Bind(R.id.etQues3)
    EditText etQues3;
    @Bind(R.id.tvChu3)
    TextView tvChu3;

    /**
     * Holds the target choices shown by the llTag sheet. Index i of the sheet is index i here, so
     * the list must not change order between showing the sheet and handling the pick. It stays
     * empty until the tag request succeeds.
     */
    private List<DictBean> dataList = new ArrayList<>();

    /**
     * Id of the chosen target. It is null until the user picks one in the sheet, and publishing is
     * refused while it is blank; picking the first entry gives "0".
     */
    private String targetId;
    /**
     * Comma-separated path string returned by the upload, which requestPublish splits into
     * fileList entries. It is cleared when nothing is attached.
     */
    private String img_path;


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_publish_bottle, 1};
    }


    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("发布");
        znzToolBar.setNavRightText("扔一个");
        znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank targetId stops the publish with a toast, and nothing is uploaded or
                // sent.
                if (ZStringUtil.isBlank(targetId)) {
                    mDataManager.showToast("请选择交友目的");
                } else {
                    // Declared final so that the worker thread's Runnable can read it.
                    final List<String> imageList = uploadImageLayout.getImageList();
                    // With no media, img_path is cleared and requestPublish sends no fileList.
                    if (imageList.isEmpty()) {
                        img_path = null;
                        requestPublish();
                    } else {
                        // The progress dialog shown here is hidden in the upload success callback,
                        // just before requestPublish runs.
                        showPd();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                List<File> fileList = new ArrayList<>();
                                // Each path becomes a File, and the upload starts only once
                                // fileList holds all of them, so one request carries every file.
                                // Example: with three paths the size check first passes on the
                                // third pass, and uploadImageMulti is called once.
                                for (String path : imageList) {
                                    File file = new File(path);
                                    // Both branches collect the file and upload it the same way;
                                    // the isVideo result only changes the type value that is sent.
                                    if (uploadImageLayout.isVideo()) {
                                        //视频
                                        fileList.add(file);
                                        if (fileList.size() == imageList.size()) {
                                            Map<String, String> params = new HashMap<>();
                                            // type is "2" when the layout holds a video and "1"
                                            // otherwise; requestPublish makes the same choice for
                                            // each file's fileType.
                                            params.put("type", uploadImageLayout.isVideo() ? "2" : "1");
                                            uploadImageMulti(params, fileList, new ZnzHttpListener() {
                                                @Override
                                                public void onSuccess(JSONObject responseOriginal) {
                                                    super.onSuccess(responseOriginal);
                                                    hidePd();
                                                    // The response's object string becomes img_path.
                                                    // requestPublish reads that field, so this
                                                    // assignment must come before the call.
                                                    img_path = responseOriginal.getString("object");
                                                    requestPublish();
                                                }

                                            });
                                        }
                                    } else {
                                        fileList.add(file);
                                        if (fileList.size() == imageList.size()) {
                                            //上传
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
                }
            }
        });
    }

    /**
     * Builds the publish request from the current screen state. Text and media go into a nested
     * spaceInfo map, questions into questionList, and targetId at the top level. Fields with
     * nothing in them are left out rather than sent empty.
     */
    private void requestPublish() {
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", targetId);
        Map<String, Object> paramsSpace = new HashMap<>();
        if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etContent))) {
            paramsSpace.put("content", mDataManager.getValueFromView(etContent));
        }
        if (!StringUtil.isBlank(img_path)) {
            List<UploadFileBean> urls = new ArrayList<>();
            // Example: an img_path of "a,b" gives two UploadFileBean entries with paths a and b,
            // both with fileType "1" unless the layout holds a video.
            String[] imgs = img_path.split(",");
            for (String img : imgs) {
                UploadFileBean bean = new UploadFileBean();
                bean.setPath(img);
                bean.setFileType(uploadImageLayout.isVideo() ? "2" : "1");
                urls.add(bean);
            }
            // Serialising the beans with fastjson and parsing the result back turns them into a
            // JSONArray of plain JSON objects for the request map.
            JSONArray jsonArray = JSONArray.parseArray(com.alibaba.fastjson.JSON.toJSONString(urls));
            paramsSpace.put("fileList", jsonArray);
        }
        // spaceInfo, with its type "6", is attached only when there is text or media. With
        // neither, the request carries just targetId and any questions.
        if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etContent)) || !StringUtil.isBlank(img_path)) {
            paramsSpace.put("type", "6");
            params.put("spaceInfo", paramsSpace);
        }

        // Non-blank question boxes are added in box order and blank ones are skipped, so filling
        // only boxes 2 and 3 gives a two-entry list. With no box filled, questionList is omitted.
        List<QuestionBean> quesList = new ArrayList<>();
        if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etQues1))) {
            quesList.add(new QuestionBean(mDataManager.getValueFromView(etQues1)));
        }
        if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etQues2))) {
            quesList.add(new QuestionBean(mDataManager.getValueFromView(etQues2)));
        }
        if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etQues3))) {
            quesList.add(new QuestionBean(mDataManager.getValueFromView(etQues3)));
        }
        if (!quesList.isEmpty()) {
            JSONArray jsonArray = JSONArray.parseArray(com.alibaba.fastjson.JSON.toJSONString(quesList));
            params.put("questionList", jsonArray);
        }
        mModel.request(apiService.requestBottlePublish(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The screen closes on success, and then an EventRefresh with code 535 is posted
                // on the default EventBus for its subscribers.
                finish();
                EventBus.getDefault().post(new EventRefresh<>(535));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });

    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        mModel.request(apiService.requestInterestTagList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The list is rebuilt on each success: a fixed first entry with id "0", marked
                // checked, followed by the server's tags parsed from object. Sheet index 0 is
                // therefore that entry, and server tag k sits at index k+1.
                dataList.clear();
                DictBean bean = new DictBean();
                bean.setId("0");
                bean.setChecked(true);
                bean.setTargetName("不限");
                dataList.add(bean);
                dataList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), DictBean.class));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and registers onViewClicked for the four clickable views through
        // BottlePublishAct$$ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.llTag, R.id.tvChu1, R.id.tvChu2, R.id.tvChu3})
    public void onViewClicked(View view) {
        // One empty parameter map is shared by the three random-question requests below.
        Map<String, String> params = new HashMap<>();
        switch (view.getId()) {
            case R.id.llTag:
                // The sheet labels are built from dataList in the same order, so the which index
                // from the sheet also selects the id in dataList.
                final List<String> items = new ArrayList<>();
                for (DictBean bean : dataList) {
                    items.add(bean.getTargetName());
                }
                UIActionSheetDialog uiActionSheetDialog = new UIActionSheetDialog(activity).builder();
                uiActionSheetDialog.addSheetItemList(items, null, new
                        OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                tvTag.setText(items.get(which));
                                // The visible label and targetId are updated together; this is the
                                // only place where targetId is assigned.
                                targetId = dataList.get(which).getId();
                            }
                        })
                        .show();
                break;
            case R.id.tvChu1:
                // Each tvChu button asks for a random question and writes its questionName into
                // the matching box (tvChu1 to etQues1, and so on), replacing any typed text.
                mModel.request(apiService.requestQuesRandom(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        etQues1.setText(responseObject.getString("questionName"));
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                }, 2);
                break;
            case R.id.tvChu2:
                mModel.request(apiService.requestQuesRandom(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        etQues2.setText(responseObject.getString("questionName"));
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                }, 2);
                break;
            case R.id.tvChu3:
                mModel.request(apiService.requestQuesRandom(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        etQues3.setText(responseObject.getString("questionName"));
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                }, 2);
                break;
        }
    }
}
