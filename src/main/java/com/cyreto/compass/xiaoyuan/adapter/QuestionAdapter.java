/*
 * Shows a list of StateBean posts as numbered rows and lets the user act on each one from inside
 * its row. convert fills a row through the adapter-level view fields that
 * QuestionAdapter$$ViewBinder assigns, and sets icons and visibility from string flags on the
 * bean. It also attaches click handlers for the menu, follow, avatar and bangbangtang controls.
 * Those handlers send requests through mModel and apiService, change the same bean on success and
 * call notifyDataSetChanged, so rows are bound again from the changed data. Item clicks open the
 * detail screen and later raise the click count, and long clicks offer to copy the post text.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppAdapter;
import com.cyreto.compass.xiaoyuan.bean.StateBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.ui.home.state.StateDetailAct;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.OnSheetItemClickListener;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 问答Adapter，显示问答
 */
public class QuestionAdapter extends BaseAppAdapter<StateBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvAnswer)
    TextView tvAnswer;
    @Bind(R.id.ivBangBangTang)
    ImageView ivBangBangTang;
    @Bind(R.id.tvBangBangTang)
    TextView tvBangBangTang;
    @Bind(R.id.llBangBangTang)
    LinearLayout llBangBangTang;
    @Bind(R.id.tvCommentCount)
    TextView tvCommentCount;
    @Bind(R.id.llComment)
    LinearLayout llComment;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvSchoolName)
    TextView tvSchoolName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.ivFocus)
    ImageView ivFocus;
    @Bind(R.id.ivMore)
    ImageView ivMore;
    @Bind(R.id.ivSex)
    ImageView ivSex;
    @Bind(R.id.ivApprove)
    ImageView ivApprove;
    @Bind(R.id.ivTop)
    ImageView ivTop;
    @Bind(R.id.ivNumImage)
    ImageView ivNumImage;
    @Bind(R.id.tvNum)
    TextView tvNum;

    /**
     * Each row uses the item_lv_question layout. As the annotation allows, data may be null, and
     * it is passed straight to BaseAppAdapter.
     */
    public QuestionAdapter(@Nullable List<StateBean> data) {
        super(R.layout.item_lv_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StateBean bean) {
        // Registers this adapter as the handler for onItemClick and onItemLongClick below. The
        // call is repeated on every bind with the same listener.
        setOnItemClickListener(this);
        setOnItemLongClickListener(this);

        mDataManager.setValueToView(tvTitle, bean.getContent());

        // The more button picks its menu by ownership: posts for which isMine is true get
        // showPopQuestionMenuMine, and all others get showPopStateMenu. Both callbacks ignore type
        // and objects and open the same share popup anchored on ivMore.
        ivMore.setOnClickListener(v -> {
            if (mDataManager.isMine(bean.getUserId())) {
                PopupWindowManager.getInstance(mContext).showPopQuestionMenuMine(helper.getView(R.id.ivMore), mContext, bean, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String type, String[] objects) {
                        // The share payload carries the whole bean as JSON, the fixed type 动态 and
                        // the post content as description. Its URL is formed by appending the bean
                        // id to a fixed page address.
                        ShareBean shareBean = new ShareBean();
                        shareBean.setShareJson(JSON.toJSONString(bean));
                        shareBean.setType("动态");
                        shareBean.setHasZhannei(true);
                        shareBean.setUrl("http://api.share-host.example/h5/trendsDetail.html?id=" + bean.getId());
                        shareBean.setDescription(bean.getContent());
                        PopupWindowManager.getInstance(mContext).showPopShare(ivMore, shareBean, (Activity) mContext, null);
                    }
                });

            } else {
                PopupWindowManager.getInstance(mContext).showPopStateMenu(helper.getView(R.id.ivMore), mContext, bean, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String type, String[] objects) {
                        ShareBean shareBean = new ShareBean();
                        shareBean.setShareJson(JSON.toJSONString(bean));
                        shareBean.setType("动态");
                        shareBean.setHasZhannei(true);
                        shareBean.setUrl("http://api.share-host.example/h5/trendsDetail.html?id=" + bean.getId());
                        shareBean.setDescription(bean.getContent());
                        PopupWindowManager.getInstance(mContext).showPopShare(ivMore, shareBean, (Activity) mContext, null);
                    }
                });

            }
        });

        //关注
        ivFocus.setOnClickListener(v -> {
            // A blank isfollow makes the click do nothing. A value other than 0, 1 or 2 falls
            // through the switch without sending a request.
            if (!ZStringUtil.isBlank(bean.getIsfollow())) {
                Map<String, String> params = new HashMap<>();
                switch (bean.getIsfollow()) {
                    case "0"://未关注
                        params.put("toUserId", bean.getUserId());
                        mModel.request(apiService.requestFocus(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                // The new follow state is read from the isGz value of
                                // responseObject rather than set to a fixed value.
                                // notifyDataSetChanged then rebinds the rows, so the switch near
                                // the end of convert picks the matching icon.
                                bean.setIsfollow(responseObject.getString("isGz"));
                                notifyDataSetChanged();
                                mDataManager.showToast("关注成功");
                            }

                            @Override
                            public void onFail(String errorMsg) {
                                super.onFail(errorMsg);
                            }
                        });
                        break;
                    case "1"://已关注
                    case "2"://互相关注
                        // Both followed states are cancelled the same way. On success the flag is
                        // reset to 0 whichever of the two it was, so the next tap follows again.
                        params.put("toUserId", bean.getUserId());
                        mModel.request(apiService.requestCancelFocus(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);

                                bean.setIsfollow("0");
                                notifyDataSetChanged();
                                mDataManager.showToast("取消关注");
                            }

                            @Override
                            public void onFail(String errorMsg) {
                                super.onFail(errorMsg);
                            }
                        });
                        break;
                }
            }
        });

        // ivTop is shown only when isTop is exactly 2; a blank value or any other value hides it.
        if (!ZStringUtil.isBlank(bean.getIsTop()) && bean.getIsTop().equals("2")) {
            mDataManager.setViewVisibility(ivTop, true);
        } else {
            mDataManager.setViewVisibility(ivTop, false);
        }

        //我的动态不显示关注
        if (mDataManager.readTempData("USER_ID").equals(bean.getUserId())) {
            mDataManager.setViewVisibility(ivFocus, false);
        } else {
            mDataManager.setViewVisibility(ivFocus, true);
        }

        //设置性别
        if (!ZStringUtil.isBlank(bean.getSex()) && bean.getSex().equals("1")) {
            ivSex.setImageResource(R.mipmap.znv);
        } else {
            ivSex.setImageResource(R.mipmap.znan);
        }

        //设置认证
        if (!ZStringUtil.isBlank(bean.getAuthStatus()) && bean.getAuthStatus().equals("2")) {
            mDataManager.setViewVisibility(ivApprove, true);
        } else {
            mDataManager.setViewVisibility(ivApprove, false);
        }

        // The school name is shown only when showSch is 1, although its text is still set further
        // down in either case.
        if (!ZStringUtil.isBlank(bean.getShowSch()) && bean.getShowSch().equals("1")) {
            mDataManager.setViewVisibility(tvSchoolName, true);
        } else {
            mDataManager.setViewVisibility(tvSchoolName, false);
        }

        mDataManager.setValueToView(tvCommentCount, bean.getCommentNum());
        mDataManager.setValueToView(tvBangBangTang, bean.getBbtNum());

        //设置顶的颜色
        if (!ZStringUtil.isBlank(bean.getIsBbt()) && bean.getIsBbt().equals("1")) {
            ivBangBangTang.setBackgroundResource(R.mipmap.bangbangtang);
            tvBangBangTang.setTextColor(mDataManager.getColor(R.color.green));
        } else {
            ivBangBangTang.setBackgroundResource(R.mipmap.bangbangtang2);
            tvBangBangTang.setTextColor(mDataManager.getColor(R.color.text_gray_light));
        }

        // headPortraitImg is used when it is not blank; otherwise headImg is loaded whatever its
        // value.
        if (!ZStringUtil.isBlank(bean.getHeadPortraitImg())) {
            ivImage.loadRoundImage(bean.getHeadPortraitImg());
        } else {
            ivImage.loadRoundImage(bean.getHeadImg());
        }
        // Tapping the avatar opens the author's detail page through AppUtils, using the bean's
        // userId.
        ivImage.setOnClickListener(v1 -> {
            AppUtils.getInstance(mContext).gotoUserDetail(bean.getUserId());
        });
        mDataManager.setValueToView(tvName, bean.getNickName());
        mDataManager.setValueToView(tvCommentCount, bean.getCommentNum());
        mDataManager.setValueToView(tvBangBangTang, bean.getBbtNum());
        mDataManager.setValueToView(tvSchoolName, bean.getSchoolName());
        // The creation time is shown relative to the current moment through
        // TimeUtils.getFriendlyTimeSpanByNow.
        mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getCreateTime()));
        //设置排名
        if (helper.getAdapterPosition() == 0) {
            // Positions 0, 1 and 2 show the diyi, dier and disan images and hide tvNum.
            mDataManager.setViewVisibility(tvNum, false);
            mDataManager.setViewVisibility(ivNumImage, true);
            ivNumImage.setImageResource(R.mipmap.diyi);
        } else if (helper.getAdapterPosition() == 1) {
            mDataManager.setViewVisibility(tvNum, false);
            mDataManager.setViewVisibility(ivNumImage, true);
            ivNumImage.setImageResource(R.mipmap.dier);
        } else if (helper.getAdapterPosition() == 2) {
            mDataManager.setViewVisibility(tvNum, false);
            mDataManager.setViewVisibility(ivNumImage, true);
            ivNumImage.setImageResource(R.mipmap.disan);
        } else {
            mDataManager.setViewVisibility(tvNum, true);
            mDataManager.setViewVisibility(ivNumImage, false);
            // Later positions hide the image and show their number counted from one: position 3
            // shows "4", and position 9 shows "10".
            mDataManager.setValueToView(tvNum, "" + (helper.getAdapterPosition() + 1));
        }

        // Sets the icon for the follow state. A blank value shows jiaguanzhu, while a non-blank
        // value outside 0, 1 and 2 sets no icon here.
        if (!ZStringUtil.isBlank(bean.getIsfollow())) {
            switch (bean.getIsfollow()) {
                case "0"://未关注
                    ivFocus.setImageResource(R.mipmap.jiaguanzhu);
                    break;
                case "1"://已关注
                    ivFocus.setImageResource(R.mipmap.yiguanzhu);
                    break;
                case "2"://互相关注
                    ivFocus.setImageResource(R.mipmap.huguan);
                    break;
            }
        }else{
            ivFocus.setImageResource(R.mipmap.jiaguanzhu);
        }

        // A tap cancels when isBbt is 1 and adds otherwise. The cancel request also sends the
        // bean's type, while the add request sends only businessId.
        llBangBangTang.setOnClickListener(v -> {
            if (!ZStringUtil.isBlank(bean.getIsBbt()) && bean.getIsBbt().equals("1")) {
                Map<String, String> params = new HashMap<>();
                params.put("businessId", bean.getId());
                params.put("type", bean.getType());
                mModel.request(apiService.requestCancelBangBangTang(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        bean.setIsBbt("0");
                        // The count is kept as a string: stringToInt parses it, one is taken off
                        // and the result is stored back, so "5" becomes "4". The add branch below
                        // mirrors this upward, and notifyDataSetChanged redraws the icon, colour
                        // and count from the new flag.
                        bean.setBbtNum("" + (ZStringUtil.stringToInt(bean.getBbtNum()) - 1));
                        notifyDataSetChanged();

                        // Posts EventRefresh with code 518 on the default EventBus after the local
                        // bean is updated, in both the cancel branch and the add branch.
                        EventBus.getDefault().post(new EventRefresh<>(518));
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                    }
                });
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("businessId", bean.getId());
                mModel.request(apiService.requestBangBangTang(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        bean.setIsBbt("1");
                        bean.setBbtNum("" + (ZStringUtil.stringToInt(bean.getBbtNum()) + 1));
                        notifyDataSetChanged();

                        EventBus.getDefault().post(new EventRefresh<>(518));
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                    }
                });
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Looks up the bean at the clicked position and passes only its id to StateDetailAct,
        // under the key id.
        StateBean bean = getItem(i);
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getId());
        gotoActivity(StateDetailAct.class, bundle);
        // The timer fires once after one second and then completes on the main thread. The
        // completion callback raises clickNum on the same bean through getNumUP and rebinds the
        // list. Without subscribe() the timer would never start.
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(() -> {
                    bean.setClickNum(ZStringUtil.getNumUP(bean.getClickNum()));
                    notifyDataSetChanged();
                })
                .subscribe();
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // A long click offers an action only when the post has text. The sheet has a single entry,
        // 复制内容, which copies the full content to the clipboard.
        final StateBean bean = getItem(i);
        if (!ZStringUtil.isBlank(bean.getContent())) {
            final List<String> list = new ArrayList<>();
            list.add("复制内容");
            new UIActionSheetDialog(mContext).builder()
                    .addSheetItemList(list, null, new OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Matches on the label taken from list, so the case string must stay
                            // identical to the entry added above.
                            switch (list.get(which)) {
                                case "复制内容":
                                    mDataManager.copyToClipboard(bean.getContent());
                                    break;
                            }
                        }
                    })
                    .show();
            // Returning true consumes the long click once the sheet has been shown.
            return true;
        }
        // Returns false only when no sheet was shown.
        return false;
    }
}
