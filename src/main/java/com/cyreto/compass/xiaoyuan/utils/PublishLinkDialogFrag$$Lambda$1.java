/*
 * Acts as the click listener that PublishLinkDialogFrag puts on llParent. Each click is forwarded
 * with its view to the fragment's _lambda$onCreateView$0, which dismisses the dialog.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

final class PublishLinkDialogFrag$$Lambda$1 implements View.OnClickListener {
    private final PublishLinkDialogFrag arg$1;

    private PublishLinkDialogFrag$$Lambda$1(PublishLinkDialogFrag frag) {
        this.arg$1 = frag;
    }

    private static View.OnClickListener get$Lambda(PublishLinkDialogFrag frag) {
        return new PublishLinkDialogFrag$$Lambda$1(frag);
    }

    /**
     * Each call returns a new listener bound to the given fragment.
     */
    public static View.OnClickListener lambdaFactory$(PublishLinkDialogFrag publishLinkDialogFrag) {
        return new PublishLinkDialogFrag$$Lambda$1(publishLinkDialogFrag);
    }

    public void onClick(View view) {
        this.arg$1._lambda$onCreateView$0(view);
    }
}
