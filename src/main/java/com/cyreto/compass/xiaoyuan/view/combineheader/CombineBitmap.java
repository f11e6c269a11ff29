package com.cyreto.compass.xiaoyuan.view.combineheader;

import android.content.Context;

import com.cyreto.compass.xiaoyuan.view.combineheader.helper.Builder;

/**
 * 合并后的 Bitmap 处理
 */

public class CombineBitmap {

    /**
     * init
     *
     * @param context getApplicationContext
     * @return Builder
     */
    public static Builder init(Context context) {
        // Each call returns a new Builder bound to the given context; nothing is shared between
        // calls.
        return new Builder(context);
    }

}
