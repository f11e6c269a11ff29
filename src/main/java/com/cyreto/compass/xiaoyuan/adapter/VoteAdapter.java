/*
 * Renders each `VoteBean` as a vote card: it sizes the picture from the device width and fills in
 * the title, count and ranking. The submit button's look comes from the bean's click flag, and
 * tapping it posts a vote request. On success the bean itself is updated: the flag is set to voted
 * and the count goes up by one. The whole list is then redrawn, so the result shows without
 * fetching the data again. The views live in adapter fields filled by `VoteAdapter$$ViewBinder`,
 * not in the holder, and `convert` writes to them for every row.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppAdapter;
import com.cyreto.compass.xiaoyuan.bean.VoteBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

public class VoteAdapter  extends BaseAppAdapter<VoteBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
  

    public VoteAdapter(@Nullable final List dataList) {
        super(R.layout.item_lv_vote, dataList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, VoteBean bean) {
        setOnItemClickListener(this);
        appUtils.setShadow(llContainer);
        // With a device width of 1080, height is 540 - 80 = 460. The image becomes 460 wide and
        // 460 minus `dip2px(20)` tall.
        int height = (mDataManager.getDeviceWidth(mContext)/2)-80;
       LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(height,height- DipUtil.dip2px(20));
        ivImage.setLayoutParams(lp);

        mDataManager.setValueToView(tvName,bean.getTitle());
        mDataManager.setValueToView(tvNum,bean.getNum());
        mDataManager.setValueToView(tvRanking,bean.getRanking());
        ivImage.loadRoundImage(bean.getImgPath(),10);

        // The preview gets the same image path plus the image view as its anchor.
        ivImage.setOnClickListener(view -> mDataManager.showImagePreviewSingle(mContext,bean.getImgPath(),ivImage));

        // The blank check must come first, because a switch on a null String throws a
        // NullPointerException. Only "2" gets the gray already-voted style. The values "1", any
        // other value, null and blank all get the green vote style.
        if (!StringUtil.isBlank(bean.getClick())) {
            switch (bean.getClick()) {
                case "2":
                    tvSubmit.setBackgroundResource(R.drawable.bg_round_gray_8);
                    tvSubmit.setTextColor(mDataManager.getColor(R.color.text_gray_light));
                    mDataManager.setValueToView(tvSubmit,"已投");
                    break;
                case "1":
                    tvSubmit.setBackgroundResource(R.drawable.bg_round_green_8);
                    tvSubmit.setTextColor(mDataManager.getColor(R.color.white));
                    mDataManager.setValueToView(tvSubmit,"投票");
                    break;
                default:
                    tvSubmit.setBackgroundResource(R.drawable.bg_round_green_8);
                    tvSubmit.setTextColor(mDataManager.getColor(R.color.white));
                    mDataManager.setValueToView(tvSubmit,"投票");
                    break;
            }
        } else {
            tvSubmit.setBackgroundResource(R.drawable.bg_round_green_8);
            tvSubmit.setTextColor(mDataManager.getColor(R.color.white));
            mDataManager.setValueToView(tvSubmit,"投票");
        }

        tvSubmit.setOnClickListener(view -> {
            // `isBlank` is checked before `equals`, so a null flag falls through to the request
            // branch instead of throwing. A flag of "2" only shows a toast and sends nothing.
            if (!ZStringUtil.isBlank(bean.getClick()) && bean.getClick().equals("2")) {
                mDataManager.showToast("您已经投过票了哦");
            } else {
                Map<String, String> params = new HashMap<>();
                // The server is told which entry to count by sending the bean's id as
                // `voteDetailId`.
                params.put("voteDetailId", bean.getId());
                mModel.request(apiService.requestVote(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // Setting the flag to "2" changes both the style on the next bind and the
                        // click branch, so a later tap shows the toast.
                        bean.setClick("2");
                        // The count is kept as a string and rebuilt after incrementing: "12"
                        // becomes "13".
                        bean.setNum((ZStringUtil.stringToInt(bean.getNum())+1)+"");
                        // Every row is rebound, which redraws this card with the gray button and
                        // the new count.
                        notifyDataSetChanged();

                    }

                    @Override
                    public void onFail(String responseOriginal) {
                        // On failure the bean is left unchanged, so the button keeps its vote
                        // style and can be tapped again.
                        super.onFail(responseOriginal);
                    }
                });
            }
        });
    }


    /**
     * Tapping a row does nothing; the image and the submit button have their own listeners set in
     * `convert`.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * These six fields are assigned by `VoteAdapter$$ViewBinder.bind` and cleared by `unbind`.
     */
    @Bind(R.id.ivImage)
    HttpImageView ivImage;

    @Bind(R.id.tvNum)
    TextView tvNum;

    @Bind(R.id.tvRanking)
    TextView tvRanking;

    @Bind(R.id.tvSubmit)
    TextView tvSubmit;

    @Bind(R.id.tvName)
    TextView tvName;

    @Bind(R.id.llContainer)
    LinearLayout llContainer;

}
