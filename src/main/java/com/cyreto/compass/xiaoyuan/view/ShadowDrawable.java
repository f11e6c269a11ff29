/*
 * Draws a filled rounded rectangle with a shadow layer under it, sized again each time the bounds
 * change. setShadowDrawable switches the view to a software layer and installs a new instance as
 * its background. onBoundsChange then insets the rectangle by the shadow radius. draw paints it
 * twice: first with the shadow paint, then with the plain shape paint on top.
 */
package com.cyreto.compass.xiaoyuan.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * A rounded background in one colour with a soft shadow around it, drawn inside the view's
 * bounds (the shape is inset by the shadow radius).
 */
public class ShadowDrawable extends Drawable {
    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mShapeRadius;
    private final int mShadowRadius;
    private final RectF mRect = new RectF();

    private ShadowDrawable(int shapeColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        mShapeRadius = shapeRadius;
        mShadowRadius = shadowRadius;
        mShadowPaint.setColor(shapeColor);
        // The shadow paint also fills in the shape colour, so its blurred copy sits under a shape
        // of the same colour; the inset in onBoundsChange leaves room inside the bounds for the
        // blur.
        mShadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        mShapePaint.setColor(shapeColor);
    }

    public static void setShadowDrawable(View view, int shapeColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        // Shadow layers are drawn only in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, new ShadowDrawable(shapeColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Example: bounds 0,0,200,100 with a shadowRadius of 10 give a shape at 10,10,190,90.
        mRect.set(bounds.left + mShadowRadius, bounds.top + mShadowRadius, bounds.right - mShadowRadius, bounds.bottom - mShadowRadius);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mShadowPaint);
        canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mShapePaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the shape paint takes the alpha and the colour filter; the shadow paint keeps its
        // own settings.
        mShapePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mShapePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
