/*
 * Shows one comment per row from a list of UserBean: avatar, sender name, relative time, text,
 * like count and state, pinned marker and sex icon. Tapping the like area sends a like or unlike
 * request. Each row is rendered into the adapter's bound view fields through mDataManager, and
 * convert creates fresh tap lambdas every time it runs. The user id passed to the constructor
 * decides whether a comment is shown plainly or in reply form. Like requests go through mModel and
 * apiService, and success is signalled only by posting an EventRefresh with code 518.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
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

public class CommentDetailAdapter extends BaseAppAdapter<UserBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvTime)
    TextView tvTime;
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
    @Bind(R.id.ivTop)
    ImageView ivTop;
    @Bind(R.id.tvZan)
    TextView tvZan;
    @Bind(R.id.ivZan)
    ImageView ivZan;
    @Bind(R.id.llZan)
    LinearLayout llZan;
    /**
     * Compared with each item's toUserId: a match shows the content alone, and any other id shows
     * the reply form.
     */
    private final String userId;

    /**
     * data may be null, as the annotation allows; rows use the item_lv_comment layout.
     */
    public CommentDetailAdapter(@Nullable List<UserBean> data, String userId) {
        super(R.layout.item_lv_comment, data);
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ivImage.loadRoundImage(item.getFromHeadImg());
        mDataManager.setValueToView(tvName, item.getFromNickName());
        mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(item.getCreateTime()));

        // Reply form: 回复 in the text colour, then the recipient's nickname in green, then a colon
        // and the content. For example, toNickName B with content hi shows 回复B:hi.
        if (!item.getToUserId().equals(userId)) {
            mDataManager.setTextViewColor(tvContent,
                    "回复", mDataManager.getColor(R.color.text_color),
                    item.getToNickName(), mDataManager.getColor(R.color.green),
                    ":" + item.getContent(), mDataManager.getColor(R.color.text_color));
        } else {
            mDataManager.setValueToView(tvContent, item.getContent());
        }


        // A count that converts to 0 shows the 赞 label instead of a number; any other count shows
        // the raw clickNum string, so 12 shows 12.
        int i = ZStringUtil.stringToInt(item.getClickNum());
        if (i == 0) {
            mDataManager.setValueToView(tvZan, "赞");
        } else {
            mDataManager.setValueToView(tvZan, item.getClickNum());
        }

        // Only isClick exactly equal to 1 shows the filled star; blank or any other value shows
        // the empty one. The click handler below uses the same test to choose its request.
        if (!ZStringUtil.isBlank(item.getIsClick()) && item.getIsClick().equals("1")) {
            ivZan.setImageResource(R.mipmap.redstar_p);
        } else {
            ivZan.setImageResource(R.mipmap.redstar_n);
        }
        // Tapping the avatar opens the detail screen of the comment's sender, not its recipient.
        ivImage.setOnClickListener(v -> AppUtils.getInstance(mContext).gotoUserDetail(item.getFromUserId()));

        // The pin marker appears only when isTop equals 2.
        if (!ZStringUtil.isBlank(item.getIsTop()) && item.getIsTop().equals("2")) {
            mDataManager.setViewVisibility(ivTop, true);
        } else {
            mDataManager.setViewVisibility(ivTop, false);
        }
        // Sex 1 picks the znv icon; blank or any other value falls back to znan.
        if (!ZStringUtil.isBlank(item.getSex()) && item.getSex().equals("1")) {
            ivSex.setImageResource(R.mipmap.znv);
        } else {
            ivSex.setImageResource(R.mipmap.znan);
        }
        // The nested reply block is hidden on every row, whatever the item holds.
        mDataManager.setViewVisibility(llCommentChild, false);

        // Toggles the like. An item already liked (isClick 1) sends a delete, and any other item
        // sends an add; both are keyed by commentId. Neither branch changes item or the star here:
        // on success each posts EventRefresh 518, and a failure only reaches the base listener's
        // onFail.
        llZan.setOnClickListener(v -> {
            Map<String, String> params = new HashMap<>();
            params.put("commentId", item.getId());
            if (!ZStringUtil.isBlank(item.getIsClick()) && item.getIsClick().equals("1")) {
                mModel.request(apiService.requestCommentZanDelete(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        EventBus.getDefault().post(new EventRefresh<>(518));
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
            } else {
                mModel.request(apiService.requestCommentZan(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        EventBus.getDefault().post(new EventRefresh<>(518));
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
            }
        });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
