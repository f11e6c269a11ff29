/*
 * Binds StateBean items to list rows and handles taps on them. convert fills the title, counts,
 * name, school, gender icon and first comment, and shows or hides the pin, follow and delete
 * icons. It also wires the more icon to a share popup and the delete icon to a confirm dialog. A
 * confirmed delete sends a comment-delete request and, on success, posts an EventRefresh instead
 * of changing the list itself. onItemClick opens StateDetailAct with the item id, then raises that
 * item's click count a second later and redraws the list.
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
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The adapter is its own item-click listener, so taps on rows arrive in onItemClick below.
 */
public class QuestionPeopleAdapter extends BaseAppAdapter<StateBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Assigned by QuestionPeopleAdapter$$ViewBinder.bind and reset to null by its unbind; convert
     * writes to these views directly.
     */
    @Bind(R.id.ivApprove)
    ImageView ivApprove;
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
    @Bind(R.id.ivTop)
    ImageView ivTop;
    @Bind(R.id.ivNumImage)
    ImageView ivNumImage;
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.ivDelete)
    ImageView ivDelete;
    @Bind(R.id.tvContent)
    TextView tvContent;

    /**
     * Each row is inflated from item_lv_question_people. The raw data list is passed through to
     * the base adapter and may be null, as the annotation allows.
     */
    public QuestionPeopleAdapter(@Nullable List data) {
        super(R.layout.item_lv_question_people, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StateBean item) {
        // Registering here means the click listener is set only after some row has been bound;
        // each later call sets the same listener again.
        setOnItemClickListener(this);
        mDataManager.setValueToView(tvTitle, item.getContent());
        // The popup is anchored at the row's own ivMore, taken from the holder. Whose item it is
        // picks which menu appears: the owner's menu or the general one.
        ivMore.setOnClickListener(v -> {
            if (mDataManager.isMine(item.getUserId())) {
                PopupWindowManager.getInstance(mContext).showPopQuestionMenuMine(helper.getView(R.id.ivMore), mContext, item, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String className, String str[]) {
                        // Both menus build the same share payload and ignore className and str.
                        // The item is serialized as JSON, the type is fixed to "动态", and the link
                        // carries the item id. Casting mContext to Activity throws unless the
                        // adapter was created with an Activity.
                        ShareBean shareBean = new ShareBean();
                        shareBean.setShareJson(JSON.toJSONString(item));
                        shareBean.setType("动态");
                        shareBean.setHasZhannei(true);
                        shareBean.setUrl("http://api.campus.example/h5/trendsDetail.html?id=" + item.getId());
                        shareBean.setDescription(item.getContent());
                        PopupWindowManager.getInstance(mContext).showPopShare(ivMore, shareBean, (Activity) mContext, null);
                    }
                });
            } else {
                PopupWindowManager.getInstance(mContext).showPopStateMenu(helper.getView(R.id.ivMore), mContext, item, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String className, String str[]) {
                        ShareBean shareBean = new ShareBean();
                        shareBean.setShareJson(JSON.toJSONString(item));
                        shareBean.setType("动态");
                        shareBean.setHasZhannei(true);
                        shareBean.setUrl("http://api.campus.example/h5/trendsDetail.html?id=" + item.getId());
                        shareBean.setDescription(item.getContent());
                        PopupWindowManager.getInstance(mContext).showPopShare(ivMore, shareBean, (Activity) mContext, null);
                    }
                });
            }

        });
        // Checking for blank first keeps a null isTop from reaching equals. Only the exact value
        // "2" shows the pin icon.
        if (!ZStringUtil.isBlank(item.getIsTop()) && item.getIsTop().equals("2")) {
            mDataManager.setViewVisibility(ivTop, true);
        } else {
            mDataManager.setViewVisibility(ivTop, false);
        }
        // The follow icon is hidden when the stored USER_ID matches the item's author, so users
        // never see it on their own posts.
        if (mDataManager.readTempData("USER_ID").equals(item.getUserId())) {
            mDataManager.setViewVisibility(ivFocus, false);
        } else {
            mDataManager.setViewVisibility(ivFocus, true);
        }
        // Only "1" selects the znv image; any other value, null and blank included, falls back to
        // znan.
        if (!ZStringUtil.isBlank(item.getSex()) && item.getSex().equals("1")) {
            ivSex.setImageResource(R.mipmap.znv);
        } else {
            ivSex.setImageResource(R.mipmap.znan);
        }
        // Only the first comment is shown. With a null or empty list, tvContent and tvTime are
        // cleared.
        if (item.getCommentList() != null && !item.getCommentList().isEmpty()) {
            StateBean.CommentListBean commentListBean = item.getCommentList().get(0);
            mDataManager.setValueToView(tvContent, commentListBean.getFromNickName() + ":" + item.getCommentList().get(0).getAnswer());
            // The comment's creation time is shown relative to now, as formatted by TimeUtils.
            mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(commentListBean.getCreateTime()));
        } else {
            mDataManager.setValueToView(tvContent, "");
            mDataManager.setValueToView(tvTime, "");
        }

        mDataManager.setValueToView(tvCommentCount, item.getCommentNum());
        mDataManager.setValueToView(tvBangBangTang, item.getBbtNum());
        mDataManager.setValueToView(tvName, item.getNickName());
        mDataManager.setValueToView(tvCommentCount, item.getCommentNum());
        mDataManager.setValueToView(tvBangBangTang, item.getBbtNum());
        mDataManager.setValueToView(tvSchoolName, item.getSchoolName());

        // The delete icon appears only when from is exactly "我的" and the row has an answer to delete.
        if (!ZStringUtil.isBlank(from) && from.equals("我的") && item.getCommentList() != null && !item.getCommentList().isEmpty()) {
            mDataManager.setViewVisibility(ivDelete, true);
        } else {
            mDataManager.setViewVisibility(ivDelete, false);
        }
        // The listener is attached on every row, but it can only fire where the icon is visible.
        // That requires a non-empty comment list, so the get(0) below has an element.
        ivDelete.setOnClickListener(v -> {
            new UIAlertDialog(mContext).builder()
                    .setMsg("是否删除该条回答？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", v1 -> {
                        Map<String, String> parm = new HashMap<>();
                        // Deletes the first comment, the same one shown in tvContent.
                        parm.put("id", item.getCommentList().get(0).getId());
                        // Sends the id map through apiService.requestCommentDelete. Nothing is
                        // removed from this adapter's data here.
                        mModel.request(apiService.requestCommentDelete(parm), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                // Posts an EventRefresh carrying 257 on the default EventBus. Any
                                // change to the list depends on whoever subscribes to that event.
                                EventBus.getDefault().post(new EventRefresh<>(257));
                            }

                            @Override
                            public void onFail(String result) {
                                super.onFail(result);
                            }
                        });
                    }).show();
        });
    }




    /**
     * Reads the StateBean at the tapped position and passes its id in the Bundle under the "id"
     * key that StateDetailAct receives.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StateBean bean = getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getId());
        gotoActivity(StateDetailAct.class,bundle);
        // The click count is updated one second after navigation starts. observeOn moves that
        // update to the main thread, where notifyDataSetChanged must run because it rebinds
        // visible rows. The bean object is changed in place, so the new value shows when the list
        // redraws.
        Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnCompleted(() -> {
            bean.setClickNum(ZStringUtil.getNumUP(bean.getClickNum()));
            notifyDataSetChanged();
        }).subscribe();
    }
}
