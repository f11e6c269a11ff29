package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

/**
 * Click listener for tvCancel; forwards to _lambda$onCreateView$0, which dismisses the dialog
 * without calling the result listener.
 */
final class TransferDialogFrag$$Lambda$1 implements View.OnClickListener {
    private final TransferDialogFrag arg$1;

    private TransferDialogFrag$$Lambda$1(TransferDialogFrag frag) {
        this.arg$1 = frag;
    }

    private static View.OnClickListener get$Lambda(TransferDialogFrag frag) {
        return new TransferDialogFrag$$Lambda$1(frag);
    }

    public static View.OnClickListener lambdaFactory$(TransferDialogFrag transferDialogFrag) {
        return new TransferDialogFrag$$Lambda$1(transferDialogFrag);
    }

    public void onClick(View view) {
        this.arg$1._lambda$onCreateView$0(view);
    }
}
