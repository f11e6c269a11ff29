package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

/**
 * Click listener for tvSubmit; forwards to _lambda$onCreateView$2, which validates phone and code
 * and reports them.
 */
final class TransferDialogFrag$$Lambda$3 implements View.OnClickListener {
    private final TransferDialogFrag arg$1;

    private TransferDialogFrag$$Lambda$3(TransferDialogFrag frag) {
        this.arg$1 = frag;
    }

    private static View.OnClickListener get$Lambda(TransferDialogFrag frag) {
        return new TransferDialogFrag$$Lambda$3(frag);
    }

    public static View.OnClickListener lambdaFactory$(TransferDialogFrag transferDialogFrag) {
        return new TransferDialogFrag$$Lambda$3(transferDialogFrag);
    }

    public void onClick(View view) {
        this.arg$1._lambda$onCreateView$2(view);
    }
}
