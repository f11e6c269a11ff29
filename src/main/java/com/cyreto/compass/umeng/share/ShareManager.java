package com.cyreto.compass.umeng.share;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares a web page to other apps through Umeng.
 */
public class ShareManager {
    private static ShareManager instance;

    public static synchronized ShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /** Title, description and link as one text. */
    public void shareWeb(Activity activity, ShareBean shareBean, SHARE_MEDIA media) {
        new ShareAction(activity).setPlatform(media)
                .withText(shareBean.getTitle() + "\n" + shareBean.getDescription() + "\n" + shareBean.getUrl())
                .share();
    }
}
