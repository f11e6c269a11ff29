/*
 * Covers the activity's window with a banner image and a skip button that counts down once a
 * second. showSplashView builds the view, adds it to the decor view and starts tick, which updates
 * the label each second until the count runs out. The end of the count or a press on the skip
 * button calls dismiss, which runs at most once, removes the view and tells the listener. The
 * image and action urls come from private preferences written by updateSplashData and
 * updateSplashActUrl, and are read only when the view is built, so a change shows from the next
 * splash on.
 */
package com.cyreto.compass.xiaoyuan.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyreto.compass.znzlibray.utils.DipUtil;

/**
 * The splash banner laid over the whole window: the saved banner image (fetched ahead by
 * updateSplashData, the default image until then) and a "跳过" countdown. A tap on the image
 * reports the saved action url; the countdown's end or the skip button dismisses it.
 */
public class SplashView extends FrameLayout {
    private static final String PREFS = "splash_view";
    private static final String KEY_IMG_URL = "img_url";
    private static final String KEY_ACT_URL = "act_url";

    private final TextView tvSkip;
    /**
     * Uses the main looper, so tick and dismiss run on the UI thread; dismiss clears all of this
     * handler's pending posts.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OnSplashViewActionListener listener;
    private int seconds;
    /**
     * Set by the first dismiss; after that, further dismiss calls and any tick already queued do
     * nothing.
     */
    private boolean dismissed;

    private SplashView(Activity activity, int seconds, int defaultRes, OnSplashViewActionListener listener) {
        super(activity);
        this.seconds = seconds;
        this.listener = listener;
        SharedPreferences prefs = getPrefs(activity);
        ImageView ivSplash = new ImageView(activity);
        ivSplash.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String imgUrl = prefs.getString(KEY_IMG_URL, null);
        // With no saved url, the default image is shown directly. Otherwise Glide shows the
        // default image until the load ends, and also if the load fails.
        if (imgUrl == null) {
            ivSplash.setImageResource(defaultRes);
        } else {
            Glide.with(activity).load(imgUrl).apply(new RequestOptions().placeholder(defaultRes).error(defaultRes)).into(ivSplash);
        }
        // When no action url is saved, the click reports an empty string, never null.
        final String actUrl = prefs.getString(KEY_ACT_URL, "");
        ivSplash.setOnClickListener(v -> listener.onSplashImageClick(actUrl));
        addView(ivSplash, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tvSkip = new TextView(activity);
        tvSkip.setTextColor(Color.WHITE);
        tvSkip.setBackgroundColor(0x66000000);
        int pad = DipUtil.dip2px(8);
        tvSkip.setPadding(pad * 2, pad, pad * 2, pad);
        tvSkip.setOnClickListener(v -> dismiss(true));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        lp.setMargins(0, pad * 4, pad * 2, 0);
        addView(tvSkip, lp);
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Saves the banner image for the next launches and fetches it into Glide's cache now.
     */
    public static void updateSplashData(Activity activity, String imgUrl, String json) {
        getPrefs(activity).edit().putString(KEY_IMG_URL, imgUrl).apply();
        // The application context keeps the fetch alive after the splash screen closes.
        Glide.with(activity.getApplicationContext()).load(imgUrl).preload();
    }

    public static void updateSplashActUrl(Activity activity, String url) {
        getPrefs(activity).edit().putString(KEY_ACT_URL, url).apply();
    }

    public static void showSplashView(Activity activity, int seconds, int defaultRes, OnSplashViewActionListener listener) {
        SplashView splashView = new SplashView(activity, seconds, defaultRes, listener);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(splashView,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        splashView.tick();
    }

    /**
     * Shows the count, then lowers it. With 3 seconds the label reads 3, 2, 1 one second apart,
     * and the fourth call, at 3 s, dismisses with initiativeDismiss false. A count of 0 or less
     * dismisses on the first call.
     */
    private void tick() {
        if (dismissed) {
            return;
        }
        if (seconds <= 0) {
            dismiss(false);
            return;
        }
        tvSkip.setText("跳过 " + seconds);
        seconds--;
        handler.postDelayed(this::tick, 1000);
    }

    private void dismiss(boolean initiativeDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        // Drops the queued tick so that a skip press does not leave the countdown running.
        handler.removeCallbacksAndMessages(null);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        listener.onSplashViewDismiss(initiativeDismiss);
    }

    public interface OnSplashViewActionListener {
        void onSplashImageClick(String actionUrl);

        void onSplashViewDismiss(boolean initiativeDismiss);
    }
}
