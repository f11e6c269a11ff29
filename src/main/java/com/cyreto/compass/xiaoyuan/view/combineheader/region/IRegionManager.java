package com.cyreto.compass.xiaoyuan.view.combineheader.region;

import android.graphics.Region;

/**
 * 点击区域管理
 */

public interface IRegionManager {

    /**
     * 计算点击区域
     *
     * @param bitmapSize 图像大小
     * @param oneSize    单个子 bitmap 大小
     * @param space      图像间隙
     * @param length     总的 bitmap 数
     * @return 每个子 bitmap 的点击区域
     */
    Region[] calculateRegion(int bitmapSize, int oneSize, int space, int length);

}
