/*
 * Opens the topic publishing screen when a tag row is tapped, passing the tapped tag's id and
 * label name in a Bundle; the adapter serves as its own item click listener.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyreto.compass.xiaoyuan.bean.TagsBean;
import com.cyreto.compass.xiaoyuan.ui.publish.PublishHuaTiAct;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.List;

/**
 * The school's topic tags as TagsAdapter rows; a tap publishes a topic under the tag.
 */
public class TopicAdapter extends TagsAdapter {

    public TopicAdapter(@Nullable List<TagsBean> data) {
        super(data);
        // Registers this adapter itself, so the onItemClick below runs for each row tap.
        setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TagsBean item = (TagsBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("tagId", item.getId());
        bundle.putString("tagName", item.getLabelName());
        gotoActivity(PublishHuaTiAct.class, bundle);
    }
}
