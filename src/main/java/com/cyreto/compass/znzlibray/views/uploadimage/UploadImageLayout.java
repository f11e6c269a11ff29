package com.cyreto.compass.znzlibray.views.uploadimage;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The image picker grid of the publish, report and album screens; it is the
 * {@link PublishUploadImageLayout} in its image mode.
 */
public class UploadImageLayout extends PublishUploadImageLayout {

    public UploadImageLayout(Context context) {
        super(context);
    }

    public UploadImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
