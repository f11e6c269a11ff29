/*
 * Renders top-level comments (UserBean items) into item_lv_comment rows and lets the user like or
 * unlike each one. convert fills in the author, relative time, content, like count and flags. It
 * then either hides the reply section or builds a nested CommentChildAdapter over the item's
 * sub-replies, keyed to the comment author's id. Tapping the avatar opens that user's detail page,
 * and the reply summary opens CommentDetailAct. The like area sends a network request whose
 * success posts EventRefresh with code 518; the row is never edited directly.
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
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppAdapter;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.ui.home.state.CommentDetailAct;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommentAdapter extends BaseAppAdapter<UserBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.ivTop)
    ImageView ivTop;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.ivSex)
    ImageView ivSex;
    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    @Bind(R.id.tvAll)
    TextView tvAll;
    @Bind(R.id.llCommentChild)
    LinearLayout llCommentChild;
    @Bind(R.id.tvZan)
    TextView tvZan;
    @Bind(R.id.llZan)
    LinearLayout llZan;
    @Bind(R.id.ivZan)
    ImageView ivZan;

    public CommentAdapter(@Nullable List<UserBean> dataList) {
        super(R.layout.item_lv_comment, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserBean data) {
        ivImage.loadRoundImage(data.getFromHeadImg());
        mDataManager.setValueToView(tvName,data.getFromNickName());
        // createTime is passed to TimeUtils, which formats it as a span relative to now rather
        // than an absolute timestamp.
        mDataManager.setValueToView(tvTime,TimeUtils.getFriendlyTimeSpanByNow(data.getCreateTime()));
        mDataManager.setValueToView(tvContent,data.getContent());
        // The like label uses the parsed count only to choose a branch. For example, clickNum "0"
        // shows the literal "赞", while "12" shows the original string "12" unchanged.
        int num = ZStringUtil.stringToInt(data.getClickNum());
        if(num == 0){
            mDataManager.setValueToView(tvZan,"赞");
        }else {
            mDataManager.setValueToView(tvZan, data.getClickNum());
        }
        // The blank check runs before equals, so equals is called only when isBlank reports false.
        // Only the exact value "1" selects the highlighted star; anything else, blank included,
        // shows the plain one.
        if(!ZStringUtil.isBlank(data.getIsClick()) && data.getIsClick().equals("1")){
            ivZan.setImageResource(R.mipmap.redstar_p);
        }else{
            ivZan.setImageResource(R.mipmap.redstar_n);
        }
        //用户点击头像，进入个人详情
        ivImage.setOnClickListener(v->AppUtils.getInstance(mContext).gotoUserDetail(data.getFromUserId()));
        // The top marker appears only when isTop is exactly "2"; every other value hides it.
        if(!ZStringUtil.isBlank(data.getIsTop()) && data.getIsTop().equals("2")){
            mDataManager.setViewVisibility(ivTop,true);
        }else{
            mDataManager.setViewVisibility(ivTop,false);
        }
        // Only sex "1" selects the znv icon; any other value, including blank, falls back to znan.
        if(!ZStringUtil.isBlank(data.getSex()) && data.getSex().equals("1")){
            ivSex.setImageResource(R.mipmap.znv);
        }else{
            ivSex.setImageResource(R.mipmap.znan);
        }
        // A null or empty subList hides the whole reply container. Otherwise the nested adapter
        // receives the parent's fromUserId, so replies addressed to the comment author can be
        // drawn in the shorter form.
        if(data.getSubList() == null || data.getSubList().isEmpty()){
            mDataManager.setViewVisibility(llCommentChild,false);
        }else {
            CommentChildAdapter adapter = new CommentChildAdapter(data.getSubList(),data.getFromUserId());
            // Both scroll directions are disabled, so the nested list never scrolls by itself
            // inside the row and moves only with the outer list.
            rvRecycler.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            rvRecycler.setAdapter(adapter);
            mDataManager.setViewVisibility(llCommentChild,true);
            // The count is the size of subList. For example, three replies give "查看全部3条回复".
            mDataManager.setValueToView(tvAll,"查看全部"+data.getSubList().size()+"条回复");
            tvAll.setOnClickListener(v->{
                Bundle bundle = new Bundle();
                bundle.putString("id",data.getId());
                // from is not declared in this class; it is passed along unchanged with the
                // comment id and author id to CommentDetailAct.
                bundle.putString("from",from);
                bundle.putString("userId",data.getFromUserId());
                gotoActivity(CommentDetailAct.class,bundle);
            });
        }
        // The request is chosen from the item's isClick at the moment of the click: "1" sends
        // requestCommentZanDelete, and anything else sends requestCommentZan. Both carry only
        // commentId. Neither branch changes data, the star or the count here.
        llZan.setOnClickListener(v -> {
            Map<String, String> params = new HashMap<>();
            params.put("commentId", data.getId());
            if(!ZStringUtil.isBlank(data.getIsClick()) && data.getIsClick().equals("1")){
                mModel.request(apiService.requestCommentZanDelete(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // On success the adapter only posts EventRefresh(518) on the default
                        // EventBus. The visible state changes only if some subscriber reloads the
                        // list. On failure it defers to ZnzHttpListener's own handling.
                        EventBus.getDefault().post(new EventRefresh<>(518));
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
            }else{
                mModel.request(apiService.requestCommentZan(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        EventBus.getDefault().post(new EventRefresh<>(518));
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


}
