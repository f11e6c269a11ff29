/*
 * Loads images into itself through Glide from any model Glide accepts, such as a URL, a local path
 * or a resource id, with a fixed transform per method. Each public method chooses RequestOptions
 * and passes them to the one private load, which adds a light grey ColorDrawable as both the
 * placeholder and the error image.
 */
package com.cyreto.compass.znzlibray.views.imageloder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cyreto.compass.znzlibray.utils.DipUtil;

/**
 * ImageView that loads a URL, a local path or a resource through Glide, with a grey placeholder.
 */
public class HttpImageView extends ImageView {

    public HttpImageView(Context context) {
        super(context);
    }

    public HttpImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Circle crop, as for avatars. */
    public void loadRoundImage(String url) {
        // Circle-cropped; loadHeaderImage applies the same transform.
        load(url, RequestOptions.circleCropTransform());
    }

    public void loadRoundImage(int resId) {
        load(resId, RequestOptions.circleCropTransform());
    }

    /** Rounded corners of radius dp. */
    public void loadRoundImage(String url, int radius) {
        // The radius goes through DipUtil.dip2px before RoundedCorners, and the image is
        // center-cropped first so the corners fall on the view's edges.
        load(url, new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(DipUtil.dip2px(radius))));
    }

    public void loadHeaderImage(String url) {
        load(url, RequestOptions.circleCropTransform());
    }

    /**
     * loadRectImage and loadSquareImage both apply only a center crop; the view's own size sets
     * the final shape.
     */
    public void loadRectImage(String url) {
        load(url, RequestOptions.centerCropTransform());
    }

    public void loadSquareImage(String url) {
        load(url, RequestOptions.centerCropTransform());
    }

    /**
     * No transform, so the view's scale type decides how the image fits.
     */
    public void loadHttpImage(String url) {
        load(url, new RequestOptions());
    }

    private void load(Object model, RequestOptions options) {
        ColorDrawable placeholder = new ColorDrawable(0xFFE0E0E0);
        // Glide.with(getContext()) ties the request to that context's lifecycle, and into(this)
        // replaces any earlier request on this view.
        Glide.with(getContext()).load(model).apply(options.placeholder(placeholder).error(placeholder)).into(this);
    }
}
