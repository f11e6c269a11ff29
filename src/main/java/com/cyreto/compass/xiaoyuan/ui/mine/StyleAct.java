/*
 * Lets the user choose a profile background from a three-column grid and save it.
 * loadDataFromServer fills dataList with the type "7" dictionary entries and appends a tile named
 * "add" at the end. Tapping that tile opens the single-photo picker, and tapping any other tile
 * makes it the only checked one. An uploaded photo is inserted as a checked tile just before
 * "add". Saving sends the checked tile's value as backGroundImg, posts EventRefresh(259) on
 * success and closes the screen.
 */
package com.cyreto.compass.xiaoyuan.ui.mine;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.StyleAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.DictBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Profile background: one of the server's styles (dictionary type "7") or an uploaded picture.
 */
public class StyleAct extends BaseAppActivity {

    @Bind(R.id.rvStyle)
    RecyclerView rvStyle;

    /**
     * Backs the grid, and each DictBean's checked flag is the selection state that check writes
     * and save reads.
     */
    private List<DictBean> dataList = new ArrayList<>();
    private StyleAdapter adapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_style, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("背景设置");
        // The toolbar's right-hand text acts as the save button.
        znzToolBar.setNavRightText("保存");
        znzToolBar.setOnNavRightClickListener(v -> save());
    }

    @Override
    protected void initializeView() {
        rvStyle.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new StyleAdapter(dataList);
        rvStyle.setAdapter(adapter);
        // Any tile whose name is "add" opens the picker, so the appended tile must keep that name.
        // Every other tile is selected instead.
        adapter.setOnItemClickListener((a, view, position) -> {
            DictBean bean = dataList.get(position);
            if ("add".equals(bean.getName())) {
                pickImage();
            } else {
                check(bean);
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "7");
        mModel.request(apiService.requestSystemList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Clearing first stops a repeated load from duplicating tiles. The "add" tile is
                // added after the parsed entries so it ends the list.
                dataList.clear();
                dataList.addAll(JSON.parseArray(responseOriginal.getString("object"), DictBean.class));
                DictBean add = new DictBean();
                add.setName("add");
                dataList.add(add);
                adapter.notifyDataSetChanged();
            }
        }, 3);
    }

    private void check(DictBean bean) {
        for (DictBean item : dataList) {
            // Tiles are compared by identity, so only the tapped instance ends up checked, even
            // when two tiles share a name or value.
            item.setChecked(item == bean);
        }
        adapter.notifyDataSetChanged();
    }

    /** The uploaded picture becomes a checked tile before the "add" tile. */
    private void pickImage() {
        mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<String> photoList, boolean isVideo) {
                // An empty selection uploads nothing.
                if (photoList.isEmpty()) {
                    return;
                }
                uploadImageSingle(photoList.get(0), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        DictBean bean = new DictBean();
                        bean.setName("自定义");
                        // The "object" string of the upload response becomes the tile's value,
                        // which save later sends as backGroundImg.
                        bean.setValue(responseOriginal.getString("object"));
                        // Inserting at size - 1 puts the new tile just ahead of the trailing "add"
                        // tile, which must already be in the list.
                        dataList.add(dataList.size() - 1, bean);
                        check(bean);
                    }
                });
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
    }

    private void save() {
        DictBean checked = null;
        // The loop keeps the last checked tile in list order.
        for (DictBean item : dataList) {
            if (item.isChecked()) {
                checked = item;
            }
        }
        // With nothing checked, the user is prompted and no request is sent.
        if (checked == null) {
            mDataManager.showToast("请选择背景");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("backGroundImg", checked.getValue());
        mModel.request(apiService.requestUpdateUserInfo(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("设置成功");
                // MineFrag reloads the profile.
                EventBus.getDefault().post(new EventRefresh(259));
                // The screen closes only inside the success callback.
                finish();
            }
        }, 2);
    }
}
