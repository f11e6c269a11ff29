package com.cyreto.compass.znzlibray.views.gallery.inter;

import java.util.List;

/**
 * Result of picking photos or a video: onStart, then onSuccess with the local file paths (or
 * onCancel, or onError), then onFinish.
 */
public interface IPhotoSelectCallback {
    void onStart();

    void onSuccess(List<String> photoList, boolean isVideo);

    void onCancel();

    void onFinish();

    void onError();
}
