package com.cyreto.compass.xiaoyuan.view.combineheader.listener;

import android.graphics.Bitmap;

/**
 * 用于处理 bitmap 的监听
 */

public interface OnHandlerListener {

    /**
     * 处理完成的回调
     *
     * @param bitmaps 处理后的 bitmap 集合
     */
    void onComplete(Bitmap[] bitmaps);

}
