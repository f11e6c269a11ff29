/*
 * Album detail screen that lists an album's photos in a refreshable list and offers upload, batch
 * editing and, for the creator, album deletion. photoAlbumId and photoName come from the launching
 * intent. The album id drives the photo list request and deletion. The inherited id drives the
 * circle detail request that decides which manage actions appear. Edit mode is kept in step across
 * the toolbar label, the adapter and back handling. The activity listens on the event bus from
 * onCreate to onDestroy and reloads the list on flag 263 or 528.
 */
package com.cyreto.compass.xiaoyuan.ui.find.community.picture;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.CircleImageAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.CommunityBean;
import com.cyreto.compass.xiaoyuan.bean.PictureDetailBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.OnSheetItemClickListener;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.SheetItem;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.SheetItemColor;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class PictureDetailAct extends BaseAppListActivity {
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvUpload)
    TextView tvUpload;
    @Bind(R.id.rvCommonRefresh)
    RecyclerView rvCommonRefresh;
    @Bind(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * isEditMode mirrors the adapter's edit mode and the toolbar label. Both places that switch
     * modes update all three together.
     */
    boolean isEditMode;
    String photoAlbumId;
    private String photoName;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_picture_detail,
                1,
        };
    }

    @Override
    protected void initializeVariate() {
        // Extras are read only when present. A missing one leaves its field null, and that null
        // then goes into request parameters and the upload bundle.
        if (getIntent().hasExtra("photoAlbumId")) {
            photoAlbumId = getIntent().getStringExtra("photoAlbumId");
        }
        if (getIntent().hasExtra("photoName")) {
            photoName = getIntent().getStringExtra("photoName");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("相册详情");
        setNoDataDes("还没有相片哦～赶快来上传吧。");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The adapter wraps the inherited dataList. onRefreshSuccess appends to that list and then
        // asks the adapter to redraw.
        adapter = new CircleImageAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // The circle detail is fetched to learn the creator flag. The "管理" button and its listener
        // are attached only once this request succeeds.
        mModel.request(apiService.requestCircleDetail(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // bean is final so the click listener below reads the creator flag from this
                // response every time the button is pressed.
                final CommunityBean bean = JSON.parseObject(responseOriginal.getString("object"), CommunityBean.class);
                znzToolBar.setNavRightText("管理");
                znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In edit mode the button acts as cancel. It leaves edit mode in the
                        // adapter, restores the "管理" label and clears the flag.
                        if (isEditMode) { // 编辑 --> 取消
                            ((CircleImageAdapter) adapter).setEditMode(false);
                            znzToolBar.setNavRightText("管理");
                            isEditMode = false;
                        } else { // 管理 --> 编辑
                            List<SheetItem> items = new ArrayList<>();
                            items.add(new SheetItem("批量管理照片"));
                            // The delete item is added only when isCreater equals "1". A null,
                            // blank or other value, for example "0", gives a sheet with just the
                            // batch-manage entry.
                            if (!ZStringUtil.isBlank(bean.getIsCreater()) && bean.getIsCreater().equals("1")) {
                                items.add(new SheetItem("删除相册", SheetItemColor.Red));
                            }
                            new UIActionSheetDialog(activity)
                                    .builder()
                                    .addSheetItemList(items, new OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            // which is matched against the sheet entries: case 0
                                            // handles batch management, and case 1 handles the
                                            // delete entry, which is listed second.
                                            switch (which) {
                                                case 0:
                                                    ((CircleImageAdapter) adapter).setEditMode(true);
                                                    znzToolBar.setNavRightText("取消");
                                                    isEditMode = true;
                                                    break;
                                                case 1:
                                                    // Deletion asks for confirmation first. Only the
                                                    // positive button sends the request, and it is keyed
                                                    // by photoAlbumId rather than the circle id.
                                                    new UIAlertDialog(activity).builder().setMsg("是否确定删除该相册").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Map<String, String> params = new HashMap<>();
                                                            params.put("id", photoAlbumId);
                                                            mModel.request(apiService.requestDeletePictureList(params), new ZnzHttpListener() {
                                                                @Override
                                                                public void onSuccess(JSONObject responseOriginal) {
                                                                    super.onSuccess(responseOriginal);
                                                                    mDataManager.showToast("删除成功");
                                                                    // This posts flag 263, the same flag
                                                                    // PictureCreateAct posts, and then closes this
                                                                    // screen.
                                                                    EventBus.getDefault().post(new EventRefresh(263));
                                                                    finish();
                                                                }

                                                                @Override
                                                                public void onFail(String error) {
                                                                    super.onFail(error);
                                                                }
                                                            });
                                                        }
                                                    }).show();
                                                    break;
                                            }
                                        }
                                    })
                                    .show();
                        }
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
    public void onBackPressed() {
        // In edit mode, back asks whether to abandon editing, and confirming closes the whole
        // screen rather than only leaving edit mode. Outside edit mode, back finishes directly.
        if (isEditMode) {
            new UIAlertDialog(activity).builder().setMsg("是否放弃编辑").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }).show();
        } else {
            finish();
        }
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Each refresh reuses the inherited params map and sets id to the album id, overwriting
        // any earlier value under that key.
        params.put("id", photoAlbumId);
        return apiService.requestPictureDetail(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // The response must hold a photoList array. Its items are parsed as PictureDetailBean and
        // appended to dataList, so an array of two photos grows the list by two, and then the
        // adapter refreshes.
        JSONObject jsonObject = JSON.parseObject(response);
        dataList.addAll(JSON.parseArray(jsonObject.getString("photoList"), PictureDetailBean.class));
        ((CircleImageAdapter) adapter).refresh();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registering here and unregistering in onDestroy keeps the subscriber active for the
        // activity's whole lifetime, including while UploadPictureAct is on top.
        EventManager.register(this);
    }

    @OnClick(R.id.tvUpload)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // The upload screen receives the inherited id, the album id and the album name, which are
        // the three values this screen holds.
        bundle.putString("id", id);
        bundle.putString("photoAlbumId", photoAlbumId);
        bundle.putString("photoName", photoName);
        gotoActivity(UploadPictureAct.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * The event is delivered on the main thread, so resetRefresh can touch the list views. Flags
     * 263 and 528 both trigger a reload, and any other flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            case 263:
                resetRefresh();
                break;
            case 528:
                resetRefresh();
                break;
        }
    }
}
