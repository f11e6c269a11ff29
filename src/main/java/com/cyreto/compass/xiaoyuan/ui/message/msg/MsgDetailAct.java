/*
 * Shows one notice handed over by intent. Once the view is set up, the title and content text
 * views are filled from the extras, and nothing is loaded from the server.
 */
package com.cyreto.compass.xiaoyuan.ui.message.msg;

import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;

/**
 * One system notice: the extras "title" and "content".
 */
public class MsgDetailAct extends BaseAppActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvContent)
    TextView tvContent;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_msg_detail, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("通知详情");
    }

    @Override
    protected void initializeView() {
        // getStringExtra returns null when the caller did not put that extra.
        mDataManager.setValueToView(tvTitle, getIntent().getStringExtra("title"));
        mDataManager.setValueToView(tvContent, getIntent().getStringExtra("content"));
    }

    @Override
    protected void loadDataFromServer() {
    }
}
