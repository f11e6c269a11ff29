/*
 * Acts as the click listener that PublishLinkDialogFrag puts on tvCancel. Each click is forwarded
 * with its view to the fragment's _lambda$onCreateView$1, which dismisses the dialog.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

final class PublishLinkDialogFrag$$Lambda$2 implements View.OnClickListener {
    private final PublishLinkDialogFrag arg$1;

    private PublishLinkDialogFrag$$Lambda$2(PublishLinkDialogFrag frag) {
        this.arg$1 = frag;
    }

    private static View.OnClickListener get$Lambda(PublishLinkDialogFrag frag) {
        return new PublishLinkDialogFrag$$Lambda$2(frag);
    }

    /**
     * Each call returns a new listener bound to the given fragment.
     */
    public static View.OnClickListener lambdaFactory$(PublishLinkDialogFrag publishLinkDialogFrag) {
        return new PublishLinkDialogFrag$$Lambda$2(publishLinkDialogFrag);
    }

    public void onClick(View view) {
        this.arg$1._lambda$onCreateView$1(view);
    }
}
