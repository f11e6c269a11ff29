/*
 * Renders each BottleBean row of item_lv_bottle in three parts. The first is an optional space
 * post, with link-aware text and an image grid. The second is a nested list of answered questions.
 * The third is a header with the poster's avatar, name, sex, school, follow icon, match score,
 * tips list and bala button, and it is hidden when the inherited from tag equals "我的". Row taps,
 * question taps and tip taps all open BottleDetailAct with the bottle id and a user id, chosen by
 * the same from rule. Shared state comes from inherited members: mDataManager for visibility, text
 * and the stored USER_ID, mModel and apiService for requests, and mContext.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppAdapter;
import com.cyreto.compass.xiaoyuan.bean.BottleBean;
import com.cyreto.compass.xiaoyuan.ui.bottle.BottleDetailAct;
import com.cyreto.compass.xiaoyuan.ui.common.WebViewAct;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.xiaoyuan.view.nine.NineImageLayout;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnItemClickListener itself, so the adapter object serves as its own row tap handler.
 */
public class BottleAdapter extends BaseAppAdapter<BottleBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * These fields are filled by BottleAdapter$$ViewBinder from item_lv_bottle ids and nulled by
     * its unbind.
     */
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.ivSex)
    ImageView ivSex;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ivApprove)
    ImageView ivApprove;
    @Bind(R.id.ivLevel)
    ImageView ivLevel;
    @Bind(R.id.tvLevel)
    TextView tvLevel;
    @Bind(R.id.tvSchoolName)
    TextView tvSchoolName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.ivFocus)
    ImageView ivFocus;
    @Bind(R.id.ivBala)
    ImageView ivBala;
    @Bind(R.id.ivOpen)
    ImageView ivOpen;
    @Bind(R.id.llUserInfo)
    LinearLayout llUserInfo;
    @Bind(R.id.tvContent)
    ExpandableTextView tvContent;
    @Bind(R.id.nineGird)
    NineImageLayout nineGird;
    @Bind(R.id.rvQues)
    RecyclerView rvQues;
    @Bind(R.id.tvTag)
    TextView tvTag;
    @Bind(R.id.rvTips)
    RecyclerView rvTips;
    @Bind(R.id.llTop)
    LinearLayout llTop;
    @Bind(R.id.llContent)
    LinearLayout llContent;

    /**
     * The list is raw, but convert and getItem treat every element as a BottleBean, so it must
     * hold only BottleBeans.
     */
    public BottleAdapter(@Nullable List data) {
        super(R.layout.item_lv_bottle, data);
    }

    /**
     * Every section sets visibility explicitly in both directions. This keeps state from an item
     * bound earlier from carrying over into this row.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final BottleBean bean) {
        // Registers this adapter for row taps on each bind. The listener object is the same every
        // time.
        setOnItemClickListener(this);
        if (bean.getSpaceInfo() != null) { //有空间动态
            mDataManager.setViewVisibility(llContent, true);
            // Blank or null content hides tvContent. Otherwise the text is set and a link listener
            // is attached.
            if (!ZStringUtil.isBlank(bean.getSpaceInfo().getContent())) {
                mDataManager.setViewVisibility(tvContent, true);
                tvContent.setContent(bean.getSpaceInfo().getContent());
                tvContent.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                    @Override
                    public void onLinkClickListener(LinkType type, String content, String selfContent) {
                        // Only LINK_TYPE links react. They open WebViewAct with the tapped content
                        // as url and an empty title, and other link types are ignored.
                        if (type.equals(LinkType.LINK_TYPE)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", content);
                            bundle.putString("title", "");
                            gotoActivity(WebViewAct.class, bundle);
                        }
                    }
                });
            } else {
                mDataManager.setViewVisibility(tvContent, false);
            }
            // An empty file list hides the image grid.
            if (!bean.getSpaceInfo().getFileList().isEmpty()) {
                mDataManager.setViewVisibility(nineGird, true);
                nineGird.setList(bean.getSpaceInfo().getFileList());
            } else {
                mDataManager.setViewVisibility(nineGird, false);
            }
        } else {
            mDataManager.setViewVisibility(llContent, false);
        }
        // Each bind builds a new BoQuestionAdapter tagged "列表". When there are no questions, the
        // adapter is set to null so no earlier list stays on screen.
        if (bean.getQuestions() != null) { //已答的问题
            BoQuestionAdapter questionAdapter = new BoQuestionAdapter(bean.getQuestions());
            questionAdapter.setFrom("列表");
            rvQues.setLayoutManager(new LinearLayoutManager(mContext));
            rvQues.setAdapter(questionAdapter);
            // Uses the same user id choice as onItemClick. With from "我的" it sends the stored
            // USER_ID. Otherwise it sends the poster's id, or null when user info is absent.
            questionAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getId());
                    if (!ZStringUtil.isBlank(from) && from.equals("我的")) {
                        bundle.putString("userId", mDataManager.readTempData("USER_ID"));
                    } else {
                        bundle.putString("userId", bean.getUserInfo() != null ? bean.getUserInfo().getUserId() : null);
                    }
                    gotoActivity(BottleDetailAct.class, bundle);
                }
            });
        } else {
            rvQues.setAdapter(null);
        }
        // A from of "我的" hides the whole header. In any other case the header is shown, but its
        // contents are written only when user info is present.
        if (!ZStringUtil.isBlank(from) && from.equals("我的")) {
            mDataManager.setViewVisibility(llTop, false);
        } else {
            mDataManager.setViewVisibility(llTop, true);
            if (bean.getUserInfo() != null) {
                // Only isBaLa equal to "2" selects yibala. Blank, null or any other value falls
                // back to balayixia.
                if (!ZStringUtil.isBlank(bean.getUserInfo().getIsBaLa()) && bean.getUserInfo().getIsBaLa().equals("2")) {
                    ivBala.setImageResource(R.mipmap.yibala); //已拔拉
                } else {
                    ivBala.setImageResource(R.mipmap.balayixia);
                }
                // Compares the stored USER_ID with the poster's id. The poster's own item shows
                // ivOpen and hides ivFocus, and other posters' items do the reverse.
                if (mDataManager.readTempData("USER_ID").equals(bean.getUserInfo().getUserId())) {
                    mDataManager.setViewVisibility(ivFocus, false);
                    mDataManager.setViewVisibility(ivOpen, true);
                } else {
                    mDataManager.setViewVisibility(ivFocus, true);
                    mDataManager.setViewVisibility(ivOpen, false);
                }
                // Only sex "1" selects znv. Blank or any other value selects znan.
                if (!ZStringUtil.isBlank(bean.getUserInfo().getSex()) && bean.getUserInfo().getSex().equals("1")) {
                    ivSex.setImageResource(R.mipmap.znv);
                } else {
                    ivSex.setImageResource(R.mipmap.znan);
                }
                // The school name is always written, but it is visible only when showSch is
                // exactly "1".
                mDataManager.setValueToView(tvSchoolName, bean.getUserInfo().getSchoolName());
                if (!ZStringUtil.isBlank(bean.getUserInfo().getShowSch()) && bean.getUserInfo().getShowSch().equals("1")) {
                    mDataManager.setViewVisibility(tvSchoolName, true);
                } else {
                    mDataManager.setViewVisibility(tvSchoolName, false);
                }
                ivImage.loadRoundImage(bean.getUserInfo().getHeadPortraitImg());
                mDataManager.setValueToView(tvName, bean.getUserInfo().getNickName());
                ivImage.setOnClickListener(new View.OnClickListener() { //头像 跳转详情
                    @Override
                    public void onClick(View view) {
                        AppUtils.getInstance(mContext).gotoUserDetail(bean.getUserInfo().getUserId());
                    }
                });
                // Only "0", "1" and "2" change the icon. Any other value, or a blank one, leaves
                // ivFocus with whatever image it already had.
                if (!ZStringUtil.isBlank(bean.getUserInfo().getIsGz())) {
                    switch (bean.getUserInfo().getIsGz()) {
                        case "0":
                            ivFocus.setImageResource(R.mipmap.jiaguanzhu); //加关注
                            break;
                        case "1":
                            ivFocus.setImageResource(R.mipmap.yiguanzhu); //已关注
                            break;
                        case "2":
                            ivFocus.setImageResource(R.mipmap.huguan); //互关
                            break;
                    }
                }
                // For example, a score of 85 yields "匹配度85%".
                tvTag.setText("匹配度" + bean.getScore() + "%");
                TipsAdapter tipsAdapter = new TipsAdapter(bean.getTipsList());
                rvTips.setLayoutManager(new LinearLayoutManager(mContext));
                rvTips.setAdapter(tipsAdapter);
                tipsAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        if (!ZStringUtil.isBlank(from) && from.equals("我的")) {
                            bundle.putString("userId", mDataManager.readTempData("USER_ID"));
                        } else {
                            // This listener is only created inside the user info null check, so
                            // getUserInfo is non-null when it was attached.
                            bundle.putString("userId", bean.getUserInfo().getUserId());
                        }
                        gotoActivity(BottleDetailAct.class, bundle);
                    }
                });
                // Sends the poster's userId to requestBala. On success it shows the bala popup
                // anchored at this row's ivBala via helper. It then sets isBaLa to "2" so the next
                // bind shows yibala, and notifyDataSetChanged redraws every row. onFail only
                // defers to the inherited handler.
                ivBala.setOnClickListener(new View.OnClickListener() { //拔拉
                    @Override
                    public void onClick(View view) {
                        Map<String, String> params = new HashMap<>();
                        params.put("userId", bean.getUserInfo().getUserId());
                        mModel.request(apiService.requestBala(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                PopupWindowManager.getInstance(mContext).showPopBala(helper.getView(R.id.ivBala), null);
                                bean.getUserInfo().setIsBaLa("2");
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Looks up the tapped bean by position and opens its detail. The user id follows the same "我的"
     * rule used by the nested lists.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BottleBean bean = getItem(position);

        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getId());
        if (!ZStringUtil.isBlank(from) && from.equals("我的")) {
            bundle.putString("userId", mDataManager.readTempData("USER_ID"));
        } else {
            bundle.putString("userId", bean.getUserInfo() != null ? bean.getUserInfo().getUserId() : null);
        }
        gotoActivity(BottleDetailAct.class, bundle);
    }
}
