/*
 * Shows a list of MediaBean as one or two non-scrolling grids and records a view count on each
 * tap. setList reads this layout's width inside a posted runnable, then builds NineImageAdapter
 * grids. Five items become a two-column row above a three-column row in the second RecyclerView;
 * any other count uses a single grid whose columns depend on the size. Each click first calls
 * handleViewCount, which acts only once setStateBean has supplied a StateBean, and then opens a
 * video screen or the image preview.
 */
package com.cyreto.compass.xiaoyuan.view.nine;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.api.ApiService;
import com.cyreto.compass.xiaoyuan.bean.MediaBean;
import com.cyreto.compass.xiaoyuan.bean.StateBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ViewHolder;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.gallery.activity.VideoShowAct;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NineImageLayout extends LinearLayout {

    /**
     * Main grid. It holds every item, or only the top two when there are five.
     */
    private RecyclerView rvRecycler;
    /**
     * Second grid, used only for the bottom three of a five-item list and hidden otherwise.
     */
    private RecyclerView rvRecycler2;
    private NineImageAdapter adapter;
    private NineImageAdapter adapter2;
    /**
     * Set from getWidth inside setList's posted runnable and handed to each adapter for cell
     * sizing.
     */
    private int parentWidth;
    private Context context;
    /**
     * Supplies the ids sent by handleViewCount and the click number it updates; while null, taps
     * are not counted.
     */
    private StateBean stateBean;
    private DataManager mDataManager;
    protected AppUtils appUtils;
    protected BaseModel mModel;
    protected ApiService apiService;

    /**
     * May be called before or after setList, because the click handlers read stateBean only when a
     * tap happens.
     */
    public void setStateBean(StateBean stateBean) {
        this.stateBean = stateBean;
    }

    public NineImageLayout(Context context) {
        super(context);
        // The context field is stored before initView, since initView reads the field rather than
        // a parameter.
        this.context = context;
        initView();
    }

    public NineImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public NineImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    private void initView() {
        mModel = new BaseModel(context);
        appUtils = AppUtils.getInstance(context);
        apiService = ZnzRetrofitUtil.getInstance()
                .createService(ApiService.class);
        // Inflating with this as the root puts view_nine_image's children inside this layout, and
        // both RecyclerViews are then looked up from that view.
        View view = inflate(context, R.layout.view_nine_image, this);
        rvRecycler = (RecyclerView) ViewHolder.init(view, R.id.rvRecycler);
        rvRecycler2 = (RecyclerView) ViewHolder.init(view, R.id.rvRecycler2);
        mDataManager = DataManager.getInstance(context);
    }

    public void setList(final List<MediaBean> dataList) {
        // An empty list returns without touching either grid, so any earlier content stays on
        // screen.
        final int size = dataList.size();
        if (size != 0) {
            // Deferred with post so that getWidth is read on a later UI-thread turn, after layout
            // has had a chance to run; the adapters size every cell from this width.
            post(new Runnable() {
                @Override
                public void run() {
                    parentWidth = NineImageLayout.this.getWidth();
                    if (size == 5) {
                        // For five items, the first two go into a two-column top grid.
                        List<MediaBean> dataListTop = new ArrayList<>();
                        for (int i = 0; i < 2; i++) {
                            dataListTop.add(dataList.get(i));
                        }
                        // Both scroll directions report false, so the grid does not scroll by
                        // itself.
                        rvRecycler.setLayoutManager(new GridLayoutManager(context, 2) {
                            @Override
                            public boolean canScrollHorizontally() {
                                return false;//禁止滑動
                            }

                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        adapter = new NineImageAdapter(dataListTop, 2, parentWidth);
                        rvRecycler.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The view is counted before the preview opens. Top-grid positions
                                // 0 and 1 already match indexes in the full list.
                                handleViewCount();
                                List<String> urls = new ArrayList<>();
                                for (MediaBean item : dataList) {
                                    urls.add(item.getPath());
                                }
                                // The preview gets every path of the full list, not just the two
                                // shown in this grid.
                                mDataManager.showImagePreviewMulti(context, urls, position, view);
                            }
                        });
                        List<MediaBean> dataListBottom = new ArrayList<>();
                        // Items 2 to 4 fill a three-column bottom grid, whose local positions 0 to
                        // 2 stand for full-list indexes 2 to 4.
                        for (int i = 2; i < 5; i++) {
                            dataListBottom.add(dataList.get(i));
                        }
                        rvRecycler2.setLayoutManager(new GridLayoutManager(context, 3) {
                            @Override
                            public boolean canScrollHorizontally() {
                                return false;//禁止滑動
                            }

                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        adapter2 = new NineImageAdapter(dataListBottom, 3, parentWidth);
                        rvRecycler2.setAdapter(adapter2);
                        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                handleViewCount();
                                List<String> urls = new ArrayList<>();
                                for (MediaBean item : dataList) {
                                    urls.add(item.getPath());
                                }
                                // The offset of 2 makes a tap on the bottom grid's first cell open
                                // the preview at full-list index 2, the third path.
                                mDataManager.showImagePreviewMulti(context, urls, position + 2, view);
                            }
                        });
                        // Made visible explicitly because the other branch hides it, and the same
                        // layout may get another list later.
                        rvRecycler2.setVisibility(View.VISIBLE);
                    } else {
                        // Column count is 1 for one item and 2 for two or four items. Every other
                        // size, such as three, six, seven, eight, nine or more, uses 3.
                        int spanCount = 3;
                        if (size == 1) {
                            spanCount = 1;
                        }
                        if (size == 2 || size == 4) {
                            spanCount = 2;
                        }
                        rvRecycler.setLayoutManager(new GridLayoutManager(context, spanCount) {
                            @Override
                            public boolean canScrollHorizontally() {
                                return false;//禁止滑動
                            }

                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        // The whole list is passed, so adapter positions equal dataList indexes in
                        // the click handler below.
                        adapter = new NineImageAdapter(dataList, spanCount, parentWidth);
                        rvRecycler.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                handleViewCount();
                                MediaBean bean = dataList.get(position);
                                // Items with fileType "2" open VideoShowAct with their path under
                                // "MP4_PATH". Others open the preview of every path at the tapped
                                // index.
                                if (!ZStringUtil.isBlank(bean.getFileType()) && bean.getFileType().equals("2")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("MP4_PATH", bean.getPath());
                                    mDataManager.gotoActivity(VideoShowAct.class, bundle);
                                } else {
                                    List<String> urls = new ArrayList<>();
                                    for (MediaBean item : dataList) {
                                        urls.add(item.getPath());
                                    }
                                    mDataManager.showImagePreviewMulti(context, urls, position, view);
                                }
                            }
                        });
                        // Hides any bottom grid left over from an earlier five-item list.
                        rvRecycler2.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Runs on every tap before navigation, and does nothing while stateBean is null.
     */
    private void handleViewCount() {
        if (stateBean != null) {
            // The stored click number is replaced with ZStringUtil.getNumUP of its old value
            // before the request goes out, whatever the request's result.
            stateBean.setClickNum(ZStringUtil.getNumUP(stateBean.getClickNum()));
            // Posts EventRefresh with code 274 on the default bus for subscribers to react to the
            // changed count.
            EventBus.getDefault().post(new EventRefresh(274));
            Map<String, String> params = new HashMap<>();
            // The request carries the state's user id, id and type as toUserId, businessId and
            // type.
            params.put("toUserId", stateBean.getUserId());
            params.put("businessId", stateBean.getId());
            params.put("type", stateBean.getType());
            // Both callbacks only defer to the base listener. The response is not used here, and a
            // failure does not undo the local count change.
            mModel.request(apiService.requestViewCount(params), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                }

                @Override
                public void onFail(String code) {
                    super.onFail(code);
                }
            });
        }
    }
}
