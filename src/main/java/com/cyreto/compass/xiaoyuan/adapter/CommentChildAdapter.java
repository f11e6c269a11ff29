/*
 * Renders one comment's replies (UserBean items) into item_lv_comment_child rows as coloured
 * "name: content" text. userId is the id of the parent comment's author, fixed at construction.
 * convert uses it to decide whether a reply needs its "回复 target" part. Tapping a row posts
 * EventRefresh with code 531 carrying that reply.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentChildAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.llLeft)
    LinearLayout llLeft;
    @Bind(R.id.tvToName)
    TextView tvToName;

    /**
     * userId is set once in the constructor and compared against each reply's toUserId; the
     * adapter never changes it.
     */
    private final String userId;

    public CommentChildAdapter(@Nullable List<UserBean> dataList,String userId) {
        super(R.layout.item_lv_comment_child, dataList);
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserBean data) {
        setOnItemClickListener(CommentChildAdapter.this);
        // The arguments to setTextViewColor alternate text and colour. A reply from A to B, where
        // B is not the parent author, with content "hi" renders as "A 回复 B:hi". The names are
        // green, " 回复 " is gray and the content uses the normal text colour. When toUserId is
        // blank or equals userId, the shorter "A:hi" form is used.
        if (!ZStringUtil.isBlank(data.getToUserId())) {
            if (data.getToUserId().equals(userId)) {
                mDataManager.setTextViewColor(tvContent, data.getFromNickName() + ":",mDataManager.getColor(R.color.green),
                        data.getContent(),mDataManager.getColor(R.color.text_color));
            } else {
                mDataManager.setTextViewColor(tvContent, data.getFromNickName(),mDataManager.getColor(R.color.green)," 回复 ", mDataManager.getColor(R.color.text_gray), data.getToNickName() + ":",
                        mDataManager.getColor(R.color.green),data.getContent(),mDataManager.getColor(R.color.text_color));
            }
        } else {
            mDataManager.setTextViewColor(tvContent, data.getFromNickName() + ":",mDataManager.getColor(R.color.green),
                    data.getContent(),mDataManager.getColor(R.color.text_color));
        }
        // The click hands the whole reply item to EventBus subscribers as the payload of
        // EventRefresh(531). This adapter does nothing further with the click.
        llContainer.setOnClickListener(v->EventBus.getDefault().post(new EventRefresh<>(531,data)));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


}
