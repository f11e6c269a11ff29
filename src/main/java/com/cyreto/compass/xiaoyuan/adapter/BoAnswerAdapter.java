/*
 * Shows a numbered, read-only list of QuestionBean entries, with the question as the title and the
 * answer as the content, in the item_lv_boanswer layout. The row number comes from the adapter
 * position. The adapter registers no listeners, and its item click handler is empty.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.QuestionBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class BoAnswerAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvNo)
    TextView tvNo;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvContent)
    TextView tvContent;

    public BoAnswerAdapter(@Nullable List<QuestionBean> dataList) {
        super(R.layout.item_lv_boanswer, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final QuestionBean bean) {
        mDataManager.setValueToView(tvTitle, bean.getQuestion());
        // getAnswer is shown here, whereas the question-entry adapter shows getAnswerInfo.
        mDataManager.setValueToView(tvContent, bean.getAnswer());
        // The label counts from one. Position 0 gives "第1题：" and position 4 gives "第5题：". It
        // reflects the position at bind time, so rows bound before an insertion keep their old
        // number until they are redrawn.
        mDataManager.setValueToView(tvNo, "第" + (helper.getAdapterPosition() + 1) + "题：");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
