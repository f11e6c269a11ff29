// Stand-in for android-gif-drawable's GifDrawable, whose decoder is a native library built for Android devices
// only: plays the GIF frame by frame with Glide's Java GIF decoder.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GifDrawable extends Drawable implements Runnable {
    private final StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AnimationListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap frame;
    private int loopCount;
    private int loops;

    public GifDrawable(Resources res, int id) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = res.openRawResource(id)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        if (decoder.read(bytes.toByteArray()) != GifDecoder.STATUS_OK) {
            throw new IOException("not a GIF");
        }
    }

    public void start() {
        handler.removeCallbacks(this);
        run();
    }

    /** Loops to play; 0 plays on for ever. */
    public void setLoopCount(int loopCount) {
        // This stub takes any count, and a negative one never equals the loop counter, so the GIF
        // plays on; the library's GifDrawable throws IllegalArgumentException outside 0 to 65535.
        this.loopCount = loopCount;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /** Shows the next frame, or ends a loop after the last one has had its time. */
    @Override
    public void run() {
        if (frame != null && decoder.getCurrentFrameIndex() == decoder.getFrameCount() - 1) {
            loops++;
            for (AnimationListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationCompleted(loops - 1);
            }
            if (loops == loopCount) {
                return;
            }
        }
        decoder.advance();
        frame = decoder.getNextFrame();
        invalidateSelf();
        handler.postDelayed(this, decoder.getNextDelay());
    }

    @Override
    public void draw(Canvas canvas) {
        // This stub draws nothing before start() is called, while the library's GifDrawable
        // renders its first frame and starts playing as soon as it is constructed.
        if (frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return decoder.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return decoder.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
