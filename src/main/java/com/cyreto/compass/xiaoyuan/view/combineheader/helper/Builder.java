/*
 * Builds one square combined avatar. The setters store the layout manager, output size, gap,
 * placeholder resource, urls and listener. build reports the start, picks a column count and a
 * tile size from the number of urls, and loads the tiles on an io thread. Back on the main thread
 * it passes the tiles to the layout manager and hands the combined bitmap to onComplete. The urls,
 * the layout manager and the listener must all be set before build is called.
 */
package com.cyreto.compass.xiaoyuan.view.combineheader.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.cyreto.compass.xiaoyuan.view.combineheader.layout.ILayoutManager;
import com.cyreto.compass.xiaoyuan.view.combineheader.listener.OnHandlerListener;
import com.cyreto.compass.xiaoyuan.view.combineheader.listener.OnProgressListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Combines up to nine head images into one square bitmap: the urls are loaded off the main
 * thread (a blank or failing url gives the placeholder), laid out by the layout manager, and the
 * result is handed to the progress listener on the main thread.
 */
public class Builder {
    private final Context context;
    private ILayoutManager layoutManager;
    private int size;
    private int gap;
    private int placeholder;
    private String[] urls;
    private OnProgressListener progressListener;

    public Builder(Context context) {
        // Holds the application context, so a load still pending does not keep an activity
        // reachable.
        this.context = context.getApplicationContext();
    }

    public Builder setLayoutManager(ILayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public Builder setSize(int size) {
        this.size = size;
        return this;
    }

    public Builder setGap(int gap) {
        this.gap = gap;
        return this;
    }

    public Builder setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public Builder setUrls(String... urls) {
        this.urls = urls;
        return this;
    }

    public Builder setOnProgressListener(OnProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    public void build() {
        progressListener.onStart();
        int count = Math.min(urls.length, 9);
        // A count of 0 or 1 gets one column, 2 to 4 get two, and 5 to 9 get three; urls after the
        // ninth are ignored.
        int columns = count < 2 ? 1 : count <= 4 ? 2 : 3;
        // One image fills the whole square; otherwise the tiles and gaps share each row.
        final int oneSize = columns == 1 ? size : (size - gap * (columns + 1)) / columns;
        loadBitmaps(count, oneSize, bitmaps ->
                progressListener.onComplete(layoutManager.combineBitmap(size, oneSize, gap, 0, bitmaps)));
    }

    private void loadBitmaps(final int count, final int oneSize, final OnHandlerListener listener) {
        Observable.fromCallable(() -> {
            Bitmap[] bitmaps = new Bitmap[count];
            for (int i = 0; i < count; i++) {
                // Glide's get() blocks until the image is ready, which is why this runs on the io
                // scheduler; the tiles load one after another, in url order.
                bitmaps[i] = loadBitmap(urls[i], oneSize);
            }
            return bitmaps;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onComplete);
    }

    private Bitmap loadBitmap(String url, int oneSize) {
        if (!ZStringUtil.isBlank(url)) {
            try {
                return Glide.with(context).asBitmap().load(url).submit(oneSize, oneSize).get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return BitmapFactory.decodeResource(context.getResources(), placeholder);
    }
}
