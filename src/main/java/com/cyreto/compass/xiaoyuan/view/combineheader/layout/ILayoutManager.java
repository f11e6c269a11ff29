package com.cyreto.compass.xiaoyuan.view.combineheader.layout;

import android.graphics.Bitmap;

/**
 * 合并图像的布局管理
 */

public interface ILayoutManager {

    /**
     * 合并图像
     *
     * @param bitmapSize 图像大小
     * @param oneSize    单个子 bitmap 大小
     * @param space      图像间隙
     * @param bgColor    背景色
     * @param subBitmaps 单个子 bitmap 集合
     * @return 合并后的 bitmap
     */
    Bitmap combineBitmap(int bitmapSize, int oneSize, int space, int bgColor, Bitmap[] subBitmaps);

}
