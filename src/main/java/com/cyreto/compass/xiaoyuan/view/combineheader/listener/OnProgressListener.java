package com.cyreto.compass.xiaoyuan.view.combineheader.listener;

import android.graphics.Bitmap;

/**
 * 图像进度监听
 */

public interface OnProgressListener {

    /**
     * 开始融合前的回调
     */
    void onStart();

    /**
     * 融合完成后的回调
     *
     * @param bitmap 融合后的 bitmap
     */
    void onComplete(Bitmap bitmap);

}
