/*
 * Lets the user report an item. loadDataFromServer fetches the list of report reasons into a
 * single-choice RecyclerView, where the user picks one; the user may also type text and attach
 * images. The toolbar's right button then submits. Any images are first uploaded on a worker
 * thread, and the returned path string is kept in img_path before requestPublish builds the report
 * from the inherited from and id_2 fields, the chosen reason, the text and the paths. On success
 * the screen posts refresh event 257 and finishes.
 */
package com.cyreto.compass.xiaoyuan.ui.home.state;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.JubaoAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.DictBean;
import com.cyreto.compass.xiaoyuan.bean.UploadFileBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithLimit;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.uploadimage.UploadImageLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.helper.StringUtil;

/**
 * 举报界面
 */

public class JubaoAct extends BaseAppActivity {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    @Bind(R.id.etContent)
    EditTextWithLimit etContent;
    @Bind(R.id.uploadImageLayout)
    UploadImageLayout uploadImageLayout;
    /**
     * Reasons parsed from the server. It is also the adapter's backing list, so the click handler
     * changes checked flags on it directly.
     */
    private List<DictBean> dictBeanList;
    /**
     * The selected reason. It stays null until a row is tapped, and submission is refused while it
     * is null.
     */
    private DictBean currentBean;
    /**
     * Comma-separated paths returned by the image upload, or null when no images are attached.
     * requestPublish splits this value into fileList entries.
     */
    private String img_path;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_jubao, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("举报");
        znzToolBar.setNavRightText("提交");
        znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Required because requestPublish reads currentBean.getValue() without a null
                // check.
                if (currentBean == null) {
                    mDataManager.showToast("请选择举报原因");
                    return;
                }
                final List<String> imageList = uploadImageLayout.getImageList();
                if (imageList.isEmpty()) {
                    // Clears any path left by an earlier submission on this screen, so a report
                    // without images sends no fileList.
                    img_path = null;
                    requestPublish();
                } else {
                    showPd();
                    // Building the File list and calling the upload run off the UI thread. The
                    // progress dialog shown just before is hidden in the upload's success
                    // callback.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            List<File> fileList = new ArrayList<>();
                            for (String s : imageList) {
                                File file = new File(s);
                                fileList.add(file);
                                // True only on the last pass, once every path has become a File,
                                // so one upload call carries all images. Example: three images
                                // give list sizes 1, 2 and 3, and only the third pass uploads.
                                if (fileList.size() == imageList.size()) {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("type", "1");
                                    uploadImageMulti(params, fileList, new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            super.onSuccess(responseOriginal);
                                            hidePd();
                                            // The response's object field holds the uploaded
                                            // paths, which requestPublish splits on commas.
                                            img_path = responseOriginal.getString("object");
                                            requestPublish();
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

    private void requestPublish() {
        Map<String, Object> params = new HashMap<>();
        // Report text is optional; blank input leaves the reportContent key out of the request.
        if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etContent))) {
            params.put("reportContent", mDataManager.getValueFromView(etContent));
        }
        // Maps the from label to a numeric type code. The 用户 case sends the target as toUserId,
        // and each other listed case sends it as businessId. A label not listed adds neither key.
        switch (from) {
            case "动态":
                params.put("type", "1");
                params.put("businessId", id_2);
                break;
            case "评论":
                params.put("type", "2");
                params.put("businessId", id_2);
                break;
            case "用户":
                params.put("type", "3");
                params.put("toUserId", id_2);
                break;
            case "群":
                params.put("type", "4");
                params.put("businessId", id_2);
                break;
            case "圈子":
                params.put("type", "5");
                params.put("businessId", id_2);
                break;
            case "漂流瓶":
                params.put("type", "6");
                params.put("businessId", id_2);
                break;
        }
        // reportType carries the selected reason's dictionary value.
        params.put("reportType", currentBean.getValue());
        if (!StringUtil.isBlank(img_path)) {
            List<UploadFileBean> urls = new ArrayList<>();
            // Example: an img_path of "a.jpg,b.jpg" yields two UploadFileBean entries, serialized
            // through fastjson into one JSONArray.
            String[] imgs = img_path.split(",");
            for (String img : imgs) {
                UploadFileBean bean = new UploadFileBean();
                bean.setPath(img);
                urls.add(bean);
            }
            JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(urls));
            params.put("fileList", jsonArray);
        }

        mModel.request(apiService.requestJubao(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("举报成功");
                // Flag 257 makes any registered StateListFrag call resetRefresh, so open state
                // lists reload after a report.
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
        uploadImageLayout.setAddResId(R.mipmap.shangchuangtupian);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "5");
        mModel.request(apiService.requestSystemList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Parsed from the response's object field. The list becomes both dictBeanList and
                // the adapter's data.
                dictBeanList = JSON.parseArray(responseOriginal.getString("object"), DictBean.class);
                final JubaoAdapter adapter = new JubaoAdapter(dictBeanList);
                rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
                rvRecycler.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Clearing every flag before setting one keeps the list single-choice, and
                        // currentBean follows the tapped row.
                        for (DictBean bean : dictBeanList) {
                            bean.setChecked(false);
                        }
                        dictBeanList.get(position).setChecked(true);
                        adapter.notifyDataSetChanged();
                        currentBean = dictBeanList.get(position);
                    }
                });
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
        // Fills the @Bind fields through JubaoAct$$ViewBinder.bind.
        ButterKnife.bind(this);
    }

}
