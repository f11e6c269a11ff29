/*
 * Acts as the click listener that PublishLinkDialogFrag puts on tvSubmit. Each click is forwarded
 * to the fragment's _lambda$onCreateView$2, which validates the typed link and reports it.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

final class PublishLinkDialogFrag$$Lambda$3 implements View.OnClickListener {
    private final PublishLinkDialogFrag arg$1;

    private PublishLinkDialogFrag$$Lambda$3(PublishLinkDialogFrag frag) {
        this.arg$1 = frag;
    }

    private static View.OnClickListener get$Lambda(PublishLinkDialogFrag frag) {
        return new PublishLinkDialogFrag$$Lambda$3(frag);
    }

    /**
     * Each call returns a new listener bound to the given fragment.
     */
    public static View.OnClickListener lambdaFactory$(PublishLinkDialogFrag publishLinkDialogFrag) {
        return new PublishLinkDialogFrag$$Lambda$3(publishLinkDialogFrag);
    }

    public void onClick(View view) {
        this.arg$1._lambda$onCreateView$2(view);
    }
}
