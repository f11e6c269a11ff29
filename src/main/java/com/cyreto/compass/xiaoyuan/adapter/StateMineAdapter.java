/*
 * Shows a two-column grid of tag albums from TagsBean items and opens a screen when one is tapped.
 * convert makes each cell square at half the usable screen width, then fills the image and title
 * through the adapter-level view fields that the matching binder sets. The last row shows a fixed
 * add image unless the inherited from value is "他人". onItemClick routes by label name: "add" goes
 * to the publish screen, and any other tag goes to the state list with its label, id and user id.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.TagsBean;
import com.cyreto.compass.xiaoyuan.ui.home.state.StateListAct;
import com.cyreto.compass.xiaoyuan.ui.publish.PublishCommonAct;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

import org.jsoup.helper.StringUtil;

public class StateMineAdapter extends BaseQuickAdapter<TagsBean,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.fl)
    FrameLayout fl;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    public StateMineAdapter(@Nullable List<TagsBean> data) {
        super(R.layout.item_lv_state_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagsBean item) {
        setOnItemClickListener(this);
        // The usable width is the screen width less 48dp. On a 1080px screen where 48dp is 144px,
        // each square cell is (1080-144)/2 = 468px.
        int deviceWidth = mDataManager.getDeviceWidth(mContext)-DipUtil.dip2px(48);
        int width=deviceWidth/2;
        fl.setLayoutParams(new LinearLayout.LayoutParams(width,width));
        // When viewing another user's albums the add cell is never shown, so every row, including
        // the last, loads its own image.
        if (!StringUtil.isBlank(from)&&from.equals("他人")){
            ivImage.loadRoundImage(item.getPath(),6);
            mDataManager.setValueToView(tvTitle,item.getLabelName());
            mDataManager.setViewVisibility(tvTitle,true);
        }else if (helper.getAdapterPosition()==mDataList.size()-1){
            ivImage.setImageResource(R.mipmap.jiaxiangce);
            mDataManager.setViewVisibility(tvTitle,false);
        }else{
            ivImage.loadRoundImage(item.getPath(),6);
            mDataManager.setValueToView(tvTitle,item.getLabelName());
            mDataManager.setViewVisibility(tvTitle,true);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TagsBean item = (TagsBean) adapter.getItem(position);
        if (item.getLabelName().equals("add")){
            gotoActivity(PublishCommonAct.class);
        }else{
            Bundle bundle=new Bundle();
            bundle.putString("from","动态组");
            bundle.putStringArray("values",new String[]{item.getLabelName(),item.getId(),item.getUserId()});
            gotoActivity(StateListAct.class,bundle);
        }
    }
}
