package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

/**
 * Click listener for tvCode; forwards to _lambda$onCreateView$1, which checks the phone number and
 * requests a code for it.
 */
final class TransferDialogFrag$$Lambda$2 implements View.OnClickListener {
    private final TransferDialogFrag arg$1;

    private TransferDialogFrag$$Lambda$2(TransferDialogFrag frag) {
        this.arg$1 = frag;
    }

    private static View.OnClickListener get$Lambda(TransferDialogFrag frag) {
        return new TransferDialogFrag$$Lambda$2(frag);
    }

    public static View.OnClickListener lambdaFactory$(TransferDialogFrag transferDialogFrag) {
        return new TransferDialogFrag$$Lambda$2(transferDialogFrag);
    }

    public void onClick(View view) {
        this.arg$1._lambda$onCreateView$1(view);
    }
}
