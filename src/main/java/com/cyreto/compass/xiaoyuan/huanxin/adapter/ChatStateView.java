/*
 * Renders a chat row for a shared post, picking a left or right layout by message direction. The
 * post travels as JSON in the message's ChatShareJson attribute. onSetUpView uses every view field
 * that onFindViewById stores, so it depends on that step having run first. Setup parses the post
 * and fills either a text-only block or a text-plus-image-grid block. Taps lead to the post detail
 * screen, to user profiles, or to an in-app web page for links.
 */
package com.cyreto.compass.xiaoyuan.huanxin.adapter;

import android.content.Context;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.StateBean;
import com.cyreto.compass.xiaoyuan.ui.common.WebViewAct;
import com.cyreto.compass.xiaoyuan.ui.home.state.StateDetailAct;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.xiaoyuan.view.nine.NineImageLayout;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class ChatStateView extends EaseChatRow {

    /**
     * Views looked up in onFindViewById; llText and llImage are alternative content blocks, and
     * onSetUpView shows exactly one of them per message.
     */
    private LinearLayout llText;
    private HttpImageView ivHeaderFrom;
    private LinearLayout llContainer;
    private ExpandableTextView tvContent1;
    private ExpandableTextView tvContent2;
    private LinearLayout llImage;
    private HttpImageView ivHeaderCircle;
    private NineImageLayout nineGird;

    public ChatStateView(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Any direction other than RECEIVE falls through to the right-hand layout.
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            //表示接收方框所以表示对方发的
            inflater.inflate(R.layout.item_lv_chat_state_left, this);
        } else {
            inflater.inflate(R.layout.item_lv_chat_state_right, this);
        }
    }

    @Override
    protected void onFindViewById() {
        llText = (LinearLayout) findViewById(R.id.llText);
        ivHeaderFrom = (HttpImageView) findViewById(R.id.ivHeaderFrom);
        llContainer = (LinearLayout) findViewById(R.id.llContainer);
        tvContent1 = (ExpandableTextView) findViewById(R.id.tvContent1);
        tvContent2 = (ExpandableTextView) findViewById(R.id.tvContent2);
        llImage = (LinearLayout) findViewById(R.id.llImage);
        ivHeaderCircle = (HttpImageView) findViewById(R.id.ivHeaderCircle);
        nineGird = (NineImageLayout) findViewById(R.id.nineGird);
    }

    @Override
    protected void onSetUpView() {
        try {
            // A missing attribute defaults to an empty string. Any exception from parsing or from
            // the binding below is caught at the end and printed, and the row keeps only the views
            // set before the failure.
            String json = message.getStringAttribute("ChatShareJson", "");
            final StateBean bean = JSON.parseObject(json, StateBean.class);
            // The sender's avatar comes from the message attribute, while the circular header
            // shows the post author's avatar from the parsed bean.
            String headImg = message.getStringAttribute("Avatar","");
            ivHeaderFrom.loadRoundImage(headImg);
            ivHeaderCircle.loadHeaderImage(bean.getHeadPortraitImg());
            // Posts with attached files use the image block and tvContent2; posts with an empty
            // file list use the text block and tvContent1.
            if (!bean.getFileList().isEmpty()) {
                mDataManager.setViewVisibility(llText, false);
                mDataManager.setViewVisibility(llImage, true);
                tvContent2.setContent(bean.getContent());
                tvContent2.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                    @Override
                    public void onLinkClickListener(LinkType type, String content, String selfContent) {
                        // Only links of LINK_TYPE open the web page, passing the link text as url
                        // and an empty title; other link types do nothing.
                        if (type.equals(LinkType.LINK_TYPE)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", content);
                            bundle.putString("title", "");
                            mDataManager.gotoActivity(WebViewAct.class, bundle);
                        }
                    }
                });
                // The caption inside the image block is hidden when the post content is blank, so
                // an images-only post shows just the grid.
                mDataManager.setViewVisibility(tvContent2, ZStringUtil.isBlank(bean.getContent()) ? false : true);
                nineGird.setList(bean.getFileList());
            } else {
                tvContent1.setContent(bean.getContent());
                tvContent1.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                    @Override
                    public void onLinkClickListener(LinkType type, String content, String selfContent) {
                        if (type.equals(LinkType.LINK_TYPE)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", content);
                            bundle.putString("title", "");
                            mDataManager.gotoActivity(WebViewAct.class, bundle);
                        }
                    }
                });
                mDataManager.setViewVisibility(llText, true);
                mDataManager.setViewVisibility(llImage, false);
            }

            //设置内容点击
            llContainer.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                mDataManager.gotoActivity(StateDetailAct.class, bundle);
            });
            //设置头像点击
            ivHeaderFrom.setOnClickListener(v -> {
                // Falls back to an empty id if the message has no ChatId attribute.
                String id = message.getStringAttribute("ChatId", "");
                AppUtils.getInstance(activity).gotoUserDetail(id);
            });
            // The circular header opens the post author's profile, which can differ from the
            // message sender opened by ivHeaderFrom.
            ivHeaderCircle.setOnClickListener(v -> AppUtils.getInstance(activity).gotoUserDetail(bean.getUserId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }
}
