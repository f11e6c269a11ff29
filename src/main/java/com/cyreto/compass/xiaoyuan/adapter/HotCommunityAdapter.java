/*
 * Renders CommunityBean items as cells a quarter of the screen wide, each with a square round
 * avatar, the circle name and a subtitle chosen by subType. On every bind, convert sizes the
 * container and image from the device width and then decides the subtitle's text and visibility.
 * It registers the adapter as its own click listener, so onItemClick opens CommunityDetailAct2
 * with the tapped item's id.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.CommunityBean;
import com.cyreto.compass.xiaoyuan.ui.find.circle.CommunityDetailAct2;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class HotCommunityAdapter extends BaseQuickAdapter<CommunityBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvSchoolName)
    TextView tvSchoolName;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;

    public HotCommunityAdapter(@Nullable List data) {
        super(R.layout.item_lv_hot_community, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityBean item) {
        setOnItemClickListener(this);
        ivImage.loadRoundImage(item.getCircleHeadImg());
        mDataManager.setValueToView(tvName, item.getCircleName());
        // Four cells fit across the screen; for example, a 1080 px wide device gives each
        // container 270 px with wrap-content height.
        int width = mDataManager.getDeviceWidth(mContext) / 4;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        llContainer.setLayoutParams(layoutParams);
        // The avatar is a square of a quarter width minus 30 dp; with 1080 px and dip2px(30)
        // giving 90, it is 180 by 180 px.
        int widthImage = mDataManager.getDeviceWidth(mContext) / 4 - DipUtil.dip2px(30);
        LinearLayout.LayoutParams layoutParamsImage = new LinearLayout.LayoutParams(widthImage, widthImage);
        ivImage.setLayoutParams(layoutParamsImage);
        // subType "2" shows the province name, "3" hides the subtitle, and "1" or any other value
        // shows the school name, as does a blank subType in the else branch.
        if (!ZStringUtil.isBlank(item.getSubType())) {
            switch (item.getSubType()) {
                case "1":
                default:
                    mDataManager.setValueToView(tvSchoolName, item.getSchoolName());
                    if (!ZStringUtil.isBlank(item.getSchoolName())) {
                        mDataManager.setViewVisibility(tvSchoolName, true);
                    } else {
                        // INVISIBLE rather than GONE keeps the subtitle's space in the cell when
                        // there is no school name.
                        tvSchoolName.setVisibility(View.INVISIBLE);
                    }
                    break;
                case "2":
                    mDataManager.setViewVisibility(tvSchoolName, true);
                    // The province is set with setText and made visible even if the province name
                    // is blank.
                    tvSchoolName.setText(item.getProvinceName());
                    break;
                case "3":
                    tvSchoolName.setVisibility(View.INVISIBLE);
                    break;
            }
        } else {
            mDataManager.setValueToView(tvSchoolName, item.getSchoolName());
            if (!ZStringUtil.isBlank(item.getSchoolName())) {
                mDataManager.setViewVisibility(tvSchoolName, true);
            } else {
                tvSchoolName.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommunityBean item = getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getId());
        // Only the community id is passed, under the key "id".
        gotoActivity(CommunityDetailAct2.class, bundle);
    }
}
