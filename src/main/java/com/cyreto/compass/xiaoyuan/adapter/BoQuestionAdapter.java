/*
 * Shows QuestionBean questions, each with either a read-only answer or an editable answer box, in
 * the item_lv_boquestion layout. The inherited from value picks the mode: "列表" or "我的" shows the
 * stored answerInfo as text, and any other value, blank included, shows the edit box. Typed text
 * is copied into the bean on every change, so answers survive row recycling and can be read back
 * from the data list. The previous row's watcher is kept in the edit box's tag so it can be
 * detached before the box is reused.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.QuestionBean;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class BoQuestionAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.tvContent)
    TextView tvContent;

    /**
     * A null list is allowed and is passed through to the base adapter with the row layout.
     */
    public BoQuestionAdapter(@Nullable List<QuestionBean> dataList) {
        super(R.layout.item_lv_boquestion, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final QuestionBean bean) {
        mDataManager.setValueToView(tvTitle, bean.getQuestion());
        
        // A null or blank from always falls to the editable branch.
        if (!ZStringUtil.isBlank(from) && (from.equals("列表") || from.equals("我的"))) {
            mDataManager.setViewVisibility(tvContent, true);
            mDataManager.setViewVisibility(etContent, false);
            mDataManager.setValueToView(tvContent, bean.getAnswerInfo());
        } else {
            mDataManager.setViewVisibility(tvContent, false);
            mDataManager.setViewVisibility(etContent, true);
        }

        // 复用的输入框先移除旧的监听，避免把输入写到别的条目
        if (etContent.getTag() instanceof TextWatcher){
            etContent.removeTextChangedListener(((TextWatcher)etContent.getTag()));
        }
        // The text is set after the old watcher is removed and before the new one is added. This
        // way neither the previous row's bean nor this one is overwritten by the programmatic
        // change.
        etContent.setText(bean.getAnswerInfo());

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change stores the full current text, so the bean always holds the latest
                // answer. An emptied box stores "".
                bean.setAnswerInfo(s.toString());
            }
        };
        etContent.addTextChangedListener(watcher);
        // The tag keeps this watcher so the next bind of the same view can find and remove it.
        etContent.setTag(watcher);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
