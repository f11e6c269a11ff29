/*
 * Shows each string of the shared list as a square grid tile: the literal "add" becomes a
 * placeholder picker tile, and any other string is loaded as an image with a delete button. Tile
 * size is computed from the device width so three tiles fill a row, and the delete icon's clicks
 * are reported back through the adapter's child-click listener.
 */
package com.cyreto.compass.znzlibray.views.uploadimage;

import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyreto.compass.znzlibray.R;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class PublishUploadImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final int uploadMaxSize;
    private int addResId;
    ImageView ivDelete;
    HttpImageView ivImage;
    FrameLayout flContainer;

    public PublishUploadImageAdapter(@Nullable List<String> data, int uploadMaxSize) {
        // Every item is bound to the same item layout, and the list instance passed in is used as
        // the adapter's data.
        super(R.layout.item_gv_upload_image, data);
        this.uploadMaxSize = uploadMaxSize;
    }

    public void setAddResId(int addResId) {
        this.addResId = addResId;
        // Redraws all tiles so that an existing placeholder tile picks up the new icon at once.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        flContainer = helper.getView(R.id.flContainer);
        ivImage = helper.getView(R.id.ivImage);
        ivDelete = helper.getView(R.id.ivDelete);

        // One third of the screen width after 20dp is taken off, e.g. 1080px wide with 20dp = 60px
        // gives (1080 - 60) / 3 = 340px per tile.
        int width = (mDataManager.getDeviceWidth(mContext) - DipUtil.dip2px(20)) / 3;
        LinearLayout.LayoutParams flLayoutParams = new LinearLayout.LayoutParams(width, width);
        flContainer.setLayoutParams(flLayoutParams);

        // The image is inset 10dp from the tile and centred, so it leaves a 5dp margin on each
        // side (340px tile, 10dp = 30px gives a 310px image).
        int imageWidth = width - DipUtil.dip2px(10);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageWidth, imageWidth);
        layoutParams.gravity = Gravity.CENTER;
        ivImage.setLayoutParams(layoutParams);
        // "add" marks the placeholder tile used to pick more images
        if (item.equals("add")) {
            ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
            // Zero means no icon was set, so the library's default placeholder image is used.
            if (addResId != 0) {
                ivImage.setImageResource(addResId);
            } else {
                ivImage.setImageResource(R.mipmap.zhanweitupian);
            }

            ivDelete.setVisibility(View.GONE);
        } else {
            ivImage.loadSquareImage(item);
            ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivDelete.setVisibility(View.VISIBLE);
        }
        // Lets the item child click listener receive the delete icon's taps along with the tile
        // position.
        helper.addOnClickListener(R.id.ivDelete);
    }
}
