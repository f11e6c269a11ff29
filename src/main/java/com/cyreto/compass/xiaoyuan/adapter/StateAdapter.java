/*
 * Renders one row per StateBean and handles the actions taken from that row: share menu, follow
 * toggle, like toggle, a per-user action via ivBala, link, school, tag and comment navigation,
 * plus opening the detail screen and copying the text. convert reads the bean's string flags to
 * choose icons and visibility, and hangs lambdas on the bound view fields that call the server
 * through mModel and apiService. Each success handler edits the bean in place and calls
 * notifyDataSetChanged, so convert runs again and redraws from the new flags. isCreater and
 * isAdmin are adapter-wide state that the setters change; both trigger a full redraw, and both are
 * copied onto a bean before a menu opens.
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
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppAdapter;
import com.cyreto.compass.xiaoyuan.bean.StateBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.ui.common.WebViewAct;
import com.cyreto.compass.xiaoyuan.ui.find.circle.CommunityDetailAct2;
import com.cyreto.compass.xiaoyuan.ui.find.topic.TopicDetailAct;
import com.cyreto.compass.xiaoyuan.ui.home.state.StateDetailAct;
import com.cyreto.compass.xiaoyuan.ui.home.state.StateListAct;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.xiaoyuan.view.nine.NineImageLayout;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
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
 * Implements its own item click and long-click listeners and registers itself as both from
 * convert, so the two handlers at the end of the class serve every row.
 */
public class StateAdapter extends BaseAppAdapter<StateBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Copied onto a bean right before its menu opens, so the popup reads the value that was
     * current at tap time rather than the one from when the row was drawn.
     */
    private String isCreater;

    /**
     * notifyDataSetChanged makes visible rows bind again, so menus opened afterwards carry the new
     * value.
     */
    public void setIsCreater(String isCreater) {
        this.isCreater = isCreater;
        notifyDataSetChanged();
    }

    /**
     * Drives the recommend badge in convert, is copied into menus, and is passed to the detail
     * screen as the "isAdmin" extra.
     */
    private boolean isAdmin;

    public void setAdmin(boolean admin) {
        isAdmin = admin;
        notifyDataSetChanged();
    }

    public StateAdapter(@Nullable List<StateBean> data) {
        super(R.layout.item_lv_state, data);
    }

    /**
     * These fields are filled by StateAdapter$$ViewBinder.bind and cleared by its unbind; convert
     * writes to these fields rather than to views fetched through helper.
     */
    @Bind(R.id.nineGird)
    NineImageLayout nineGird;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.ivMore)
    ImageView ivMore;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ivFocus)
    ImageView ivFocus;
    @Bind(R.id.tvContent)
    ExpandableTextView tvContent;
    @Bind(R.id.tvBangBangTang)
    TextView tvBangBangTang;
    @Bind(R.id.tvCommentCount)
    TextView tvCommentCount;
    @Bind(R.id.tvClick)
    TextView tvClick;
    @Bind(R.id.tvSchoolName)
    TextView tvSchoolName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.llBangBangTang)
    LinearLayout llBangBangTang;
    @Bind(R.id.llComment)
    LinearLayout llComment;
    @Bind(R.id.llClick)
    LinearLayout llClick;
    @Bind(R.id.ivBangBangTang)
    ImageView ivBangBangTang;
    @Bind(R.id.tvTag)
    TextView tvTag;
    @Bind(R.id.tvComment)
    TextView tvComment;
    @Bind(R.id.tvOption)
    TextView tvOption;
    @Bind(R.id.llCommentGo)
    LinearLayout llCommentGo;
    @Bind(R.id.ivSex)
    ImageView ivSex;
    @Bind(R.id.ivApprove)
    ImageView ivApprove;
    @Bind(R.id.ivTop)
    ImageView ivTop;
    @Bind(R.id.ivOpen)
    ImageView ivOpen;
    @Bind(R.id.tvJing)
    TextView tvJing;
    @Bind(R.id.ivLevel)
    ImageView ivLevel;
    @Bind(R.id.tvLevel)
    TextView tvLevel;
    @Bind(R.id.tvRecommend)
    TextView tvRecommend;
    @Bind(R.id.ivBala)
    ImageView ivBala;

    /**
     * Runs for each row being drawn: it first attaches the click handlers (menu, per-user action,
     * follow, like) and then sets icons, badges, text and tag navigation from the bean's string
     * flags.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final StateBean bean) {
        // Registration happens on every bind; each call passes this same adapter.
        setOnItemClickListener(this);
        setOnItemLongClickListener(this);

        // Both branches copy isCreater and isAdmin onto the bean and differ only in which menu
        // opens: the owner menu when mDataManager.isMine matches the bean's user id, the other
        // menu otherwise.
        ivMore.setOnClickListener(v -> {
            if (mDataManager.isMine(bean.getUserId())) {
                bean.setIsCreater(isCreater);
                bean.setAdmin(isAdmin);
                PopupWindowManager.getInstance(mContext).showPopStateMenuMine(helper.getView(R.id.ivMore), mContext, bean, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String type, String[] values) {
                        // The callback ignores type and values; any menu choice builds the share
                        // payload and opens the share panel anchored on the row's ivMore.
                        try {
                            ShareBean shareBean = new ShareBean();
                            // The payload carries the whole bean serialized by fastjson, and the
                            // share link ends in the bean id.
                            shareBean.setShareJson(JSON.toJSONString(bean));
                            shareBean.setType("动态");
                            shareBean.setHasZhannei(true);
                            shareBean.setUrl("http://share.example/h5/trendsDetail.html?id=" + bean.getId());
                            shareBean.setDescription(bean.getContent());
                            // The cast needs mContext to be an Activity; a ClassCastException,
                            // like any other exception from building or showing the share panel,
                            // lands in the catch and is only printed.
                            PopupWindowManager.getInstance(mContext).showPopShare(helper.getView(R.id.ivMore), shareBean, (Activity) mContext, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                bean.setIsCreater(isCreater);
                bean.setAdmin(isAdmin);
                PopupWindowManager.getInstance(mContext).showPopStateMenu(helper.getView(R.id.ivMore), mContext, bean, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String type, String[] values) {
                        try {
                            ShareBean shareBean = new ShareBean();
                            shareBean.setShareJson(JSON.toJSONString(bean));
                            shareBean.setType("动态");
                            shareBean.setHasZhannei(true);
                            shareBean.setUrl("http://share.example/h5/trendsDetail.html?id=" + bean.getId());
                            shareBean.setDescription(bean.getContent());
                            PopupWindowManager.getInstance(mContext).showPopShare(helper.getView(R.id.ivMore), shareBean, (Activity) mContext, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        // Sends the post author's userId; on success it shows a popup and marks the bean with
        // isBaLa "2", which the icon check further down turns into the yibala image. A failure
        // leaves the bean untouched.
        ivBala.setOnClickListener(v -> {
            Map<String, String> params = new HashMap<>();
            params.put("userId", bean.getUserId());
            mModel.request(apiService.requestBala(params), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    PopupWindowManager.getInstance(mContext).showPopBala(helper.getView(R.id.ivBala), null);
                    bean.setIsBaLa("2");
                    notifyDataSetChanged();
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        });

        // A blank isfollow does nothing. "1" and "2" send a cancel request, "0" sends a follow
        // request, and any other value falls through the switch without a request.
        ivFocus.setOnClickListener(view -> {
            if (!ZStringUtil.isBlank(bean.getIsfollow())) {
                Map<String, String> params = new HashMap<>();
                switch (bean.getIsfollow()) {
                    case "1":
                    case "2":
                        params.put("toUserId", bean.getUserId());
                        mModel.request(apiService.requestCancelFocus(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                bean.setIsfollow("0");
                                mDataManager.showToast("取消关注");
                                // 同步更新同一用户的所有动态
                                for (StateBean stateBean : mDataList) {
                                    if (stateBean.getUserId().equals(bean.getUserId())) {
                                        stateBean.setIsfollow("0");
                                    }
                                }
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                        break;
                    case "0":
                        params.put("toUserId", bean.getUserId());
                        mModel.request(apiService.requestFocus(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                // Stores the isGz value from the response instead of a fixed "1",
                                // so the icon switch below can show either yiguanzhu ("1") or
                                // huguan ("2") depending on the server's answer.
                                bean.setIsfollow(responseObject.getString("isGz"));
                                mDataManager.showToast("关注成功");
                                // 同步更新同一用户的所有动态
                                for (StateBean stateBean : mDataList) {
                                    if (stateBean.getUserId().equals(bean.getUserId())) {
                                        stateBean.setIsfollow(responseObject.getString("isGz"));
                                    }
                                }
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                        break;
                }
            }
        });
        llBangBangTang.setOnClickListener(view -> {
            // Anything other than exactly "1", blank included, counts as not liked and sends a
            // like; "1" sends a cancel that also passes the post type.
            if (ZStringUtil.isBlank(bean.getIsBbt()) || !bean.getIsBbt().equals("1")) {
                Map<String, String> params = new HashMap<>();
                params.put("businessId", bean.getId());
                mModel.request(apiService.requestBangBangTang(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        bean.setIsBbt("1");
                        // The count is kept locally as a string: for example, "7" becomes "8" here
                        // and a later cancel turns "8" back into "7", without reloading the row
                        // from the server.
                        bean.setBbtNum("" + (ZStringUtil.stringToInt(bean.getBbtNum()) + 1));
                        notifyDataSetChanged();
                        // Both the like and cancel paths post the same EventRefresh code on the
                        // default EventBus after the local count has changed.
                        EventBus.getDefault().post(new EventRefresh(Integer.valueOf(518)));
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("businessId", bean.getId());
                params.put("type", bean.getType());
                mModel.request(apiService.requestCancelBangBangTang(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        bean.setIsBbt("0");
                        bean.setBbtNum("" + (ZStringUtil.stringToInt(bean.getBbtNum()) - 1));
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new EventRefresh(Integer.valueOf(518)));
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
            }
        });
        // 是否已扒拉
        if (!ZStringUtil.isBlank(bean.getIsBaLa()) && bean.getIsBaLa().equals("2")) {
            ivBala.setImageResource(R.mipmap.yibala);
        } else {
            ivBala.setImageResource(R.mipmap.balayixia);
        }
        // 置顶标签
        if (ZStringUtil.isBlank(bean.getIsTop()) || !bean.getIsTop().equals("2")) {
            mDataManager.setViewVisibility(ivTop, false);
        } else {
            mDataManager.setViewVisibility(ivTop, true);
        }
        // 精华标签
        if (ZStringUtil.isBlank(bean.getIsWonderful()) || !bean.getIsWonderful().equals("2")) {
            mDataManager.setViewVisibility(tvJing, false);
        } else {
            mDataManager.setViewVisibility(tvJing, true);
        }
        // For non-admins the recommend badge stays hidden whatever isPool holds; setAdmin redraws
        // the rows when this changes.
        if (isAdmin) {
            // 管理员可见推荐标签
            if (ZStringUtil.isBlank(bean.getIsPool()) || !bean.getIsPool().equals("2")) {
                mDataManager.setViewVisibility(tvRecommend, false);
            } else {
                mDataManager.setViewVisibility(tvRecommend, true);
            }
        } else {
            // 非管理员不可见
            mDataManager.setViewVisibility(tvRecommend, false);
        }
        // Ownership here compares the stored "USER_ID" value with the bean's user id, whereas the
        // menu handler above uses mDataManager.isMine.
        if (mDataManager.readTempData("USER_ID").equals(bean.getUserId())) {
            // 自己的动态：隐藏关注和扒拉，显示可见范围
            mDataManager.setViewVisibility(ivFocus, false);
            mDataManager.setViewVisibility(ivBala, false);
            if (!ZStringUtil.isBlank(bean.getOpen())) {
                // Only "1" and "3" show the visibility icon, each with its own image; "0", blank
                // and any other value hide it.
                switch (bean.getOpen()) {
                    case "0":
                        mDataManager.setViewVisibility(ivOpen, false);
                        break;
                    case "1":
                        mDataManager.setViewVisibility(ivOpen, true);
                        ivOpen.setImageResource(R.mipmap.openhaoyou);
                        break;
                    case "3":
                        mDataManager.setViewVisibility(ivOpen, true);
                        ivOpen.setImageResource(R.mipmap.opensimi);
                        break;
                    default:
                        mDataManager.setViewVisibility(ivOpen, false);
                        break;
                }
            } else {
                mDataManager.setViewVisibility(ivOpen, false);
            }
        } else {
            // 他人的动态：显示关注和扒拉，隐藏可见范围
            mDataManager.setViewVisibility(ivFocus, true);
            mDataManager.setViewVisibility(ivBala, true);
            mDataManager.setViewVisibility(ivOpen, false);
        }
        // Only "1" selects znv; blank or any other value selects znan.
        if (!ZStringUtil.isBlank(bean.getSex()) && bean.getSex().equals("1")) {
            ivSex.setImageResource(R.mipmap.znv);
        } else {
            ivSex.setImageResource(R.mipmap.znan);
        }
        if (!ZStringUtil.isBlank(bean.getAuthStatus()) && bean.getAuthStatus().equals("2")) {
            mDataManager.setViewVisibility(ivApprove, true);
        } else {
            mDataManager.setViewVisibility(ivApprove, false);
        }
        // tvSchoolName is shown only when showSch is "1"; its text and click handler are set
        // further down regardless.
        if (!ZStringUtil.isBlank(bean.getShowSch()) && bean.getShowSch().equals("1")) {
            mDataManager.setViewVisibility(tvSchoolName, true);
        } else {
            mDataManager.setViewVisibility(tvSchoolName, false);
        }
        ivImage.loadRoundImage(bean.getHeadPortraitImg());
        // Tapping the avatar opens the author's profile by user id.
        ivImage.setOnClickListener(v -> {
            AppUtils.getInstance(mContext).gotoUserDetail(bean.getUserId());
        });
        // Counts are shown exactly as the bean's strings; the like and click handlers edit these
        // strings and then redraw.
        mDataManager.setValueToView(tvName, bean.getNickName());
        mDataManager.setValueToView(tvCommentCount, bean.getCommentNum());
        mDataManager.setValueToView(tvBangBangTang, bean.getBbtNum());
        mDataManager.setValueToView(tvClick, bean.getClickNum());

        tvContent.setContent(bean.getContent());
        // Only LINK_TYPE links open WebViewAct, with the link text as "url" and an empty title;
        // other link types are ignored.
        tvContent.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(LinkType type, String content, String selfContent) {
                if (type.equals(LinkType.LINK_TYPE)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", content);
                    bundle.putString("title", "");
                    gotoActivity(WebViewAct.class, bundle);
                }
            }
        });
        if (!ZStringUtil.isBlank(bean.getContent())) {
            mDataManager.setViewVisibility(tvContent, true);
        } else {
            mDataManager.setViewVisibility(tvContent, false);
        }
        appUtils.setUserLevelState(ivLevel, tvLevel, bean);
        // The school name is wrapped in hash marks, so "Foo" is shown as "#Foo#"; tapping it opens
        // StateListAct with the name and school id.
        mDataManager.setValueToView(tvSchoolName, "#" + bean.getSchoolName() + "#");
        tvSchoolName.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("from", "学校动态");
            bundle.putStringArray("values", new String[]{bean.getSchoolName(), bean.getSchoolId()});
            gotoActivity(StateListAct.class, bundle);
        });
        // The creation time is shown relative to now by TimeUtils.
        mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getCreateTime()));
        // getFileList must be non-null. setList is called only for a non-empty list, and
        // setStateBean is called in both cases.
        if (!bean.getFileList().isEmpty()) {
            nineGird.setList(bean.getFileList());
            mDataManager.setViewVisibility(nineGird, true);
        } else {
            mDataManager.setViewVisibility(nineGird, false);
        }
        nineGird.setStateBean(bean);
        // Type "2" gets a fixed tag that opens TopicDetailAct without extras; every other type
        // takes its tag from dLabel.
        switch (bean.getType()) {
            case "2":
                mDataManager.setViewVisibility(tvTag, true);
                mDataManager.setValueToView(tvTag, "#校友之家#");
                tvTag.setOnClickListener(v -> {
                    gotoActivity(TopicDetailAct.class);
                });
                break;
            case "1":
            case "3":
            case "4":
            default:
                // A blank label, or a label with a non-blank label id, opens StateListAct with
                // label and id; only a non-blank label with a blank id opens CommunityDetailAct2
                // with the circle id. For example, label "Run" with id "" goes to the community
                // screen, while label "Run" with id "9" goes to the list.
                if (ZStringUtil.isBlank(bean.getdLabel()) || !ZStringUtil.isBlank(bean.getdLabelId())) {
                    mDataManager.setValueToView(tvTag, "#" + bean.getdLabel() + "#");
                    tvTag.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "动态组");
                        bundle.putStringArray("values", new String[]{bean.getdLabel(), bean.getdLabelId()});
                        gotoActivity(StateListAct.class, bundle);
                    });
                } else {
                    mDataManager.setValueToView(tvTag, "#" + bean.getdLabel() + "#");
                    tvTag.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getCircleId());
                        gotoActivity(CommunityDetailAct2.class, bundle);
                    });
                }
                // Visibility depends only on dLabel, so the blank-label case above sets a click
                // handler on a tag that stays hidden.
                if (!ZStringUtil.isBlank(bean.getdLabel())) {
                    mDataManager.setViewVisibility(tvTag, true);
                } else {
                    mDataManager.setViewVisibility(tvTag, false);
                }
                break;
        }
        // "0" or blank shows jiaguanzhu, "1" yiguanzhu, "2" huguan; any other value leaves the
        // image unchanged.
        if (!ZStringUtil.isBlank(bean.getIsfollow())) {
            switch (bean.getIsfollow()) {
                case "0":
                    ivFocus.setImageResource(R.mipmap.jiaguanzhu);
                    break;
                case "1":
                    ivFocus.setImageResource(R.mipmap.yiguanzhu);
                    break;
                case "2":
                    ivFocus.setImageResource(R.mipmap.huguan);
                    break;
            }
        } else {
            ivFocus.setImageResource(R.mipmap.jiaguanzhu);
        }
        // Only "1" draws the liked icon in green; blank or any other value uses the second icon
        // and light gray.
        if (!ZStringUtil.isBlank(bean.getIsBbt()) && bean.getIsBbt().equals("1")) {
            ivBangBangTang.setImageResource(R.mipmap.bangbangtang);
            tvBangBangTang.setTextColor(mDataManager.getColor(R.color.green));
        } else {
            ivBangBangTang.setImageResource(R.mipmap.bangbangtang2);
            tvBangBangTang.setTextColor(mDataManager.getColor(R.color.text_gray_light));
        }
        // Opens the detail screen for this post with "from" set to "评论", unlike a plain row tap,
        // which passes isAdmin instead.
        llCommentGo.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId());
            bundle.putString("from", "评论");
            gotoActivity(StateDetailAct.class, bundle);
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen first; the local click count is bumped only after the delay
        // below, so the list redraws after navigation has begun.
        StateBean bean = (StateBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getId());
        bundle.putBoolean("isAdmin", isAdmin);
        gotoActivity(StateDetailAct.class, bundle);
        // timer emits once and then completes, so doOnCompleted runs a single time on the main
        // thread, replacing clickNum with ZStringUtil.getNumUP of its current value before
        // redrawing; no error handler is subscribed.
        Observable.timer(1, TimeUnit.SECONDS) // 1s后操作
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(() -> {
                    bean.setClickNum(ZStringUtil.getNumUP(bean.getClickNum()));
                    notifyDataSetChanged();
                }).subscribe();
    }

    /**
     * Only posts with content get the single copy item, and only then is the long press consumed.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        StateBean bean = (StateBean) adapter.getItem(position);
        if (!ZStringUtil.isBlank(bean.getContent())) {
            List<String> items = new ArrayList<>();
            items.add("复制内容");
            new UIActionSheetDialog(mContext).builder()
                    .addSheetItemList(items, null, which -> {
                        // The handler matches on the item's label text, so the case string must
                        // stay identical to the string added to items.
                        switch (items.get(which)) {
                            case "复制内容":
                                mDataManager.copyToClipboard(bean.getContent());
                                break;
                        }
                    }).show();
            return true;
        }
        return false;
    }
}
