/*
 * Base adapter that gives subclasses a `BaseModel` for running requests, the shared `AppUtils`
 * instance and an `ApiService` proxy. All three are created once per adapter, while the adapter is
 * being constructed.
 */
package com.cyreto.compass.xiaoyuan.base;

import android.support.annotation.Nullable;

import com.cyreto.compass.xiaoyuan.api.ApiService;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public abstract class BaseAppAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * Field initializers run after the `BaseQuickAdapter` constructor returns. So `mContext` here
     * is whatever value that constructor left, and the same value reaches `AppUtils`.
     */
    protected BaseModel mModel = new BaseModel(mContext);
    protected AppUtils appUtils = AppUtils.getInstance(mContext);
    protected ApiService apiService = ZnzRetrofitUtil.getInstance().createService(ApiService.class);

    public BaseAppAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
