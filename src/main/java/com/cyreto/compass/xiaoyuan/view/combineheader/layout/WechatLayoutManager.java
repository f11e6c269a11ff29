/*
 * Draws up to nine sub-bitmaps into one square ARGB_8888 bitmap, in an arrangement chosen by the
 * array length. Each non-null entry is stretched to a oneSize square and drawn at a left/top
 * offset that depends on the length and its index. Null entries are skipped and leave the
 * background showing. WechatRegionManager repeats these same offsets, so both must change together
 * for click areas to match the drawing.
 */
package com.cyreto.compass.xiaoyuan.view.combineheader.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

public class WechatLayoutManager implements ILayoutManager{

    @Override
    public Bitmap combineBitmap(int size, int oneSize, int space, int bgColor, Bitmap[] bitmaps) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A bgColor of 0, which is fully transparent, is replaced by white.
        canvas.drawColor(bgColor == 0 ? Color.WHITE : bgColor);

        int len = bitmaps.length;
        // Lengths outside 2 to 9, including 1, match no branch below, so every image in such an
        // array is drawn at (0, 0).
        for (int i = 0; i < len; i++) {
            if (bitmaps[i] != null) {
                // Aspect ratio is ignored: each source is stretched to exactly oneSize by oneSize,
                // with filtering.
                Bitmap tempBitmap = Bitmap.createScaledBitmap(bitmaps[i], oneSize, oneSize, true);

                float left = 0f;
                float top = 0f;
                // Two images sit side by side, centred vertically. With size 100, oneSize 45 and
                // space 3, image 1 is at left 3 + 48 = 51 and top (100 - 45) / 2 = 27.5.
                if (len == 2) {
                    left = space + (oneSize + space) * i;
                    top = (size - oneSize) / 2f;
                } else if (len == 3) {
                    if(i == 0){
                        left = (size - oneSize) / 2f;
                        top = space;
                    }else{
                        left = space + (i - 1) * (oneSize + space);
                        top = space * 2 + oneSize;
                    }
                } else if (len == 4) {
                    // Four images form a 2x2 grid: i % 2 gives the column and i < 2 the row.
                    left = space + i % 2 * (oneSize + space);
                    if(i < 2){
                        top = space;
                    }else {
                        top = space * 2 + oneSize;
                    }
                } else if (len == 5) {
                    if(i == 0){
                        // Five images are a centred pair on top and three below. With size 98,
                        // oneSize 30 and space 2, image 0 is at (18, 18), image 1 is at (50, 18),
                        // and the bottom row starts at top 50.
                        left = (size - oneSize * 2 - space)/2f;
                        top = left;
                    }else if(i == 1){
                        left = (size + space)/2f;
                        top = (size - oneSize * 2 - space)/2f;
                    }else if(i > 1){
                        left = space + (i-2) * (oneSize + space);
                        top = (size + space)/2f;
                    }
                }else if(len == 6){
                    left = space + i % 3 * (oneSize + space);
                    if(i < 3){
                        top = (size - oneSize * 2 - space)/2f;
                    }else {
                        top = (size + space)/2f;
                    }
                }else if(len == 7){
                    if(i == 0) {
                        left = (size - oneSize)/2f;
                        top = space;
                    }else if(i < 4){
                        left = space + (i - 1) * (oneSize + space);
                        top = space * 2 + oneSize;
                    }else {
                        left = space + (i - 4) * (oneSize + space);
                        top = space + (oneSize + space) * 2;
                    }
                }else if(len == 8){
                    if(i == 0) {
                        left = (size - oneSize * 2 - space)/2f;
                        top = space;
                    }else if(i == 1){
                        left = (size + space)/2f;
                        top = space;
                    }else if(i < 5){
                        left = space + (i - 2) * (oneSize + space);
                        top = space * 2 + oneSize;
                    }else {
                        left = space + (i - 5) * (oneSize + space);
                        top = space + (oneSize + space) * 2;
                    }
                }else if(len == 9){
                    // Nine images form a 3x3 grid, with the column from i % 3 and the row from the
                    // index range.
                    left = space + i % 3 * (oneSize + space);
                    if(i < 3){
                        top = space;
                    }else if(i < 6){
                        top = space * 2 + oneSize;
                    }else {
                        top = space + (oneSize + space) * 2;
                    }
                }

                canvas.drawBitmap(tempBitmap, left, top, null);
            }
        }

        return bitmap;
    }
}
