/*
 * Computes one click Region per index, for the same tile positions that WechatLayoutManager draws.
 * Each tile is a oneSize square at a left/top offset picked by length and index. That square is
 * turned into a Path and intersected with the whole bitmap area, so a point inside regions[i] lies
 * on sub-bitmap i.
 */
package com.cyreto.compass.xiaoyuan.view.combineheader.region;

import android.graphics.Path;
import android.graphics.Region;

/**
 * weChat 点击区域
 */

public class WechatRegionManager implements IRegionManager {

    @Override
    public Region[] calculateRegion(int bitmapSize, int oneSize, int space, int length) {
        // The result has exactly length entries. A length of 0 gives an empty array.
        Region[] regions = new Region[length];
        // This clip covers the full combined bitmap, so no region reaches past its edges.
        Region region = new Region(0, 0, bitmapSize, bitmapSize);
        for (int i = 0; i < length; i++) {
            float left = 0;
            float top = 0;
            // For any length outside 2 to 9 no branch matches, and every region becomes the
            // top-left oneSize square.
            if (length == 2) {
                left = space + (oneSize + space) * i;
                top = (bitmapSize - oneSize) / 2f;
            } else if (length == 3) {
                if(i == 0){
                    left = (bitmapSize - oneSize) / 2f;
                    top = space;
                }else{
                    left = space + (i - 1) * (oneSize + space);
                    top = space * 2 + oneSize;
                }
            } else if (length == 4) {
                left = space + i % 2 * (oneSize + space);
                if(i < 2){
                    top = space;
                }else {
                    top = space * 2 + oneSize;
                }
            } else if (length == 5) {
                if(i == 0){
                    // For five tiles, index 0 uses the same value for left and top, which centres
                    // the top pair. With bitmapSize 98, oneSize 30 and space 2, both are 18.
                    left = (bitmapSize - oneSize * 2 - space)/2f;
                    top = left;
                }else if(i == 1){
                    left = (bitmapSize + space)/2f;
                    top = (bitmapSize - oneSize * 2 - space)/2f;
                }else if(i > 1){
                    left = space + (i-2) * (oneSize + space);
                    top = (bitmapSize + space)/2f;
                }
            }else if(length == 6){
                left = space + i % 3 * (oneSize + space);
                if(i < 3){
                    top = (bitmapSize - oneSize * 2 - space)/2f;
                }else {
                    top = (bitmapSize + space)/2f;
                }
            }else if(length == 7){
                if(i == 0) {
                    left = (bitmapSize - oneSize)/2f;
                    top = space;
                }else if(i < 4){
                    left = space + (i - 1) * (oneSize + space);
                    top = space * 2 + oneSize;
                }else {
                    left = space + (i - 4) * (oneSize + space);
                    top = space + (oneSize + space) * 2;
                }
            }else if(length == 8){
                if(i == 0) {
                    left = (bitmapSize - oneSize * 2 - space)/2f;
                    top = space;
                }else if(i == 1){
                    left = (bitmapSize + space)/2f;
                    top = space;
                }else if(i < 5){
                    left = space + (i - 2) * (oneSize + space);
                    top = space * 2 + oneSize;
                }else {
                    left = space + (i - 5) * (oneSize + space);
                    top = space + (oneSize + space) * 2;
                }
            }else if(length == 9){
                left = space + i % 3 * (oneSize + space);
                if(i < 3){
                    top = space;
                }else if(i < 6){
                    top = space * 2 + oneSize;
                }else {
                    top = space + (oneSize + space) * 2;
                }
            }

            // A tile at (51, 51) with oneSize 45 spans up to (96, 96).
            float right = left + oneSize;
            float bottom = top + oneSize;
            Path path = new Path();
            path.addRect(left, top, right, bottom, Path.Direction.CW);
            Region region1 = new Region();
            // setPath sets region1 to the rectangle clipped by the full-bitmap region.
            region1.setPath(path, region);
            regions[i] = region1;
        }
        return regions;
    }
}
