/*
 * Shows a full-screen dialog where the user types a link. Tapping llParent or the cancel text
 * dismisses the dialog, and submit checks the text before handing it to a listener. onCreate must
 * run before onCreateView, because it sets up the DataManager and the compiled URL pattern that
 * the view setup and the submit handler use. The listener must be set before submit is tapped:
 * when it is null, submit does nothing at all, not even validation.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;

import java.util.regex.Pattern;

public class PublishLinkDialogFrag extends DialogFragment {

    private DataManager mDataManager;
    private View mLayout;
    private EditTextWithDel etContent;
    private TextView tvCancel;
    private TextView tvSubmit;
    private OnPopupWindowClickListener onPopupWindowClickListener;
    private LinearLayout llParent;
    /**
     * Compiled once in onCreate and reused for every submit; it is null until then.
     */
    private Pattern httpPattern;

    public void setOnPopupWindowClickListener(OnPopupWindowClickListener onPopupWindowClickListener) {
        this.onPopupWindowClickListener = onPopupWindowClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataManager = DataManager.getInstance(getActivity());
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        httpPattern = Pattern.compile("^([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://)(([A-Za-z0-9-~]+).)+([A-Za-z0-9-~\\\\/])+$");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayout = inflater.inflate(R.layout.pop_publish_link, container);
        etContent = (EditTextWithDel) mLayout.findViewById(R.id.etContent);
        tvCancel = (TextView) mLayout.findViewById(R.id.tvCancel);
        tvSubmit = (TextView) mLayout.findViewById(R.id.tvSubmit);
        llParent = (LinearLayout) mLayout.findViewById(R.id.llParent);

        // Replaces the fullscreen theme's window background with a ColorDrawable built from
        // R.color.trans.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(mDataManager.getColor(R.color.trans)));
        mDataManager.toggleEditTextFocus(etContent, true);
        // llParent and tvCancel both only dismiss the dialog; tvSubmit is the only button that
        // validates.
        llParent.setOnClickListener(PublishLinkDialogFrag$$Lambda$1.lambdaFactory$(this));
        tvCancel.setOnClickListener(PublishLinkDialogFrag$$Lambda$2.lambdaFactory$(this));
        tvSubmit.setOnClickListener(PublishLinkDialogFrag$$Lambda$3.lambdaFactory$(this));
        return mLayout;
    }

    final void _lambda$onCreateView$0(View v) {
        dismiss();
    }

    final void _lambda$onCreateView$1(View v) {
        dismiss();
    }

    /**
     * Checks run in order and the first failure shows a toast and keeps the dialog open: first a
     * blank field, then a mismatch with httpPattern. The field is read again for each check.
     */
    final void _lambda$onCreateView$2(View v) {
        if (onPopupWindowClickListener != null) {
            if (ZStringUtil.isBlank(mDataManager.getValueFromView(etContent))) {
                mDataManager.showToast("请输入链接");
            } else if (!httpPattern.matcher(mDataManager.getValueFromView(etContent)).matches()) {
                mDataManager.showToast("请输入正确的链接格式");
            } else {
                onPopupWindowClickListener.onPopupWindowClick(null, new String[]{" " + mDataManager.getValueFromView(etContent) + " "});
                // The soft keyboard is hidden before dismiss is called.
                mDataManager.toggleOffInputSoft(etContent);
                dismiss();
            }
        }
    }

    /**
     * Receives the submitted link; this class always passes null as tag.
     */
    public interface OnPopupWindowClickListener {
        void onPopupWindowClick(String tag, String[] results);
    }

}
