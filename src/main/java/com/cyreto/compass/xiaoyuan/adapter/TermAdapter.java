/*
 * Shows school-term rows built from TermBean items, each with a shadowed name block, a year line,
 * a term line, a current-term action and a check mark. convert marks the current term by hiding
 * the action and coloring the year green. It also registers clicks on the action view with the
 * holder, and shows the check mark only when the inherited isEdit flag is on.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.TermBean;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

import org.jsoup.helper.StringUtil;

public class TermAdapter extends BaseQuickAdapter<TermBean,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.llName)
    LinearLayout llName;
    @Bind(R.id.tvYear)
    TextView tvYear;
    @Bind(R.id.tvTerm)
    TextView tvTerm;
    @Bind(R.id.tvIsCurrent)
    TextView tvIsCurrent;
    @Bind(R.id.ivCheck)
    ImageView ivCheck;

    public TermAdapter(@Nullable List<TermBean> data) {
        super(R.layout.item_lv_trem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TermBean item) {
        AppUtils.getInstance(mContext).setShadow(llName);
        // Registers tvIsCurrent for click handling through the holder; onItemClick in this class
        // has no body.
        helper.addOnClickListener(R.id.tvIsCurrent);
        // The term line is the grade in full-width parentheses followed by the term name; for
        // example, grade 2 with term A reads "（2）A".
        mDataManager.setValueToView(tvTerm,"（"+item.getGrade()+"）"+item.getSchoolTerm());
        // Only an isCurrent value of exactly "1" counts as current; null, blank or any other value
        // takes the non-current branch and keeps the action visible.
        if (!StringUtil.isBlank(item.getIsCurrent())&&item.getIsCurrent().equals("1")) {//当前
            mDataManager.setViewVisibility(tvIsCurrent,false);
            mDataManager.setValueToView(tvYear,item.getSchoolYear()+"学年（当前学期）");
            tvYear.setTextColor(mDataManager.getColor(R.color.green));
        }else {//非当前
            mDataManager.setViewVisibility(tvIsCurrent,true);
            mDataManager.setValueToView(tvYear,item.getSchoolYear()+"学年");
            tvYear.setTextColor(mDataManager.getColor(R.color.text_color));
        }
        if (item.isChecked()){
            ivCheck.setImageResource(R.mipmap.xuanzhong);
        }else {
            ivCheck.setImageResource(R.mipmap.tuoyuanxing);
        }
        mDataManager.setViewVisibility(ivCheck,isEdit);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
