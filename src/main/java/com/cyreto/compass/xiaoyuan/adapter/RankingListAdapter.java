/*
 * Fills each ranking row from a RankingListBean with name, school, count, round avatar, a sex
 * icon, a rank badge and a follow button. The follow button toggles follow state through
 * apiService requests made with mModel. On success it updates the bean's isGz value and refreshes
 * the whole list, so the next convert pass redraws the icon from that value. A tap elsewhere on
 * the row opens the user's detail page through onItemClick, which convert registers.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppAdapter;
import com.cyreto.compass.xiaoyuan.bean.RankingListBean;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排行榜的适配器
 */
public class RankingListAdapter extends BaseAppAdapter<RankingListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Row views filled by the binder; convert writes into these fields instead of looking views up
     * through helper.
     */
    @Bind(R.id.ivNumImage)
    ImageView ivNumImage;
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvBbtNum)
    TextView tvBbtNum;
    @Bind(R.id.ivFocus)
    ImageView ivFocus;
    @Bind(R.id.tvSchoolName)
    TextView tvSchoolName;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.ivSex)
    ImageView ivSex;

    public RankingListAdapter(@Nullable List<RankingListBean> data) {
        super(R.layout.item_lv_ranking_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RankingListBean bean) {
        // Registers this adapter as its own item-click handler on every bind, which is what routes
        // row taps to onItemClick.
        setOnItemClickListener(this);
        mDataManager.setValueToView(tvName, bean.getNickName());
        mDataManager.setValueToView(tvSchoolName, bean.getSchoolName());
        mDataManager.setValueToView(tvBbtNum, bean.getNum());
        ivImage.loadRoundImage(bean.getHeadImg());

        // The stored "USER_ID" is compared with the row's user so that the follow button is hidden
        // on the viewer's own row; INVISIBLE keeps its space, so the row layout does not shift.
        final String userId = mDataManager.readTempData("USER_ID");
        if (userId.equals(bean.getUserId())) {
            ivFocus.setVisibility(View.INVISIBLE);
        } else {
            ivFocus.setVisibility(View.VISIBLE);
        }
        // Only a sex value of exactly "1" picks znv; blank, "0", "2" or any other text all fall
        // back to znan.
        if (ZStringUtil.isBlank(bean.getSex()) || !bean.getSex().equals("1")) {
            ivSex.setImageResource(R.mipmap.znan);
        } else {
            ivSex.setImageResource(R.mipmap.znv);
        }
        ivFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click does nothing when isGz is blank or holds a value other than "0", "1" or
                // "2", since no case matches.
                if (!ZStringUtil.isBlank(bean.getIsGz())) {
                    final Map<String, String> params = new HashMap<>();
                    switch (bean.getIsGz()) {
                        case "0":
                        /*未关注*/
                            params.put("toUserId", bean.getUserId());
                            // On success the bean takes whatever "isGz" the response carries, read
                            // after super.onSuccess runs, rather than assuming a fixed new state.
                            mModel.request(apiService.requestFocus(params), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    bean.setIsGz(responseObject.getString("isGz"));
                                    RankingListAdapter.this.notifyDataSetChanged();
                                    RankingListAdapter.this.mDataManager.showToast("关注成功");
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            });
                            break;
                        case "1":
                        case "2":
                        /*已关注,互相关注*/
                            params.put("toUserId", bean.getUserId());
                            mModel.request(apiService.requestCancelFocus(params), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    // Cancelling always returns the bean to "0" locally;
                                    // notifyDataSetChanged then rebinds every row, so the icon
                                    // below switches back to jiaguanzhu.
                                    bean.setIsGz("0");
                                    RankingListAdapter.this.notifyDataSetChanged();
                                    RankingListAdapter.this.mDataManager.showToast("取消关注");
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            });
                            break;
                    }
                }
            }
        });
        // The icon follows isGz: blank or "0" gives jiaguanzhu, "1" gives yiguanzhu and "2" gives
        // huguan; any other value leaves whatever image the view already held.
        if (ZStringUtil.isBlank(bean.getIsGz())) {
            ivFocus.setImageResource(R.mipmap.jiaguanzhu);
        } else {
            switch (bean.getIsGz()) {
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
        }
        /*下标*/
        if (helper.getAdapterPosition() == 0) {
            // The first three adapter positions (0, 1, 2) show an image badge and hide the number
            // text.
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
            // From position 3 on, the rank is shown as text one higher than the position, so
            // position 3 reads "4" and position 9 reads "10".
            mDataManager.setViewVisibility(tvNum, true);
            mDataManager.setViewVisibility(ivNumImage, false);
            mDataManager.setValueToView(tvNum, (helper.getAdapterPosition() + 1) + "");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail page by the getUserId of the tapped row's bean.
        RankingListBean bean = getItem(position);
        AppUtils.getInstance(mContext).gotoUserDetail(bean.getUserId());
    }
}
