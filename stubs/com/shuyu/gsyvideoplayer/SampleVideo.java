// Stand-in for GSYVideoPlayer's video view (com.shuyu, not served by any registry here): a plain player on Android's VideoView.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

public class SampleVideo extends FrameLayout {
    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private final LinearLayout bottomContainer;
    private final TextView tvTitle;
    private String url;
    private boolean looping;
    private boolean startAfterPrepared = true;
    private boolean touchWidget = true;
    private int dismissControlTime = 2500;
    private int pausedAt;

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bottomContainer = new LinearLayout(context);
        bottomContainer.setBackgroundColor(0x99000000);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(0xffffffff);
        bottomContainer.addView(tvTitle);
        addView(bottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(looping);
                if (startAfterPrepared) {
                    thumbContainer.setVisibility(GONE);
                    videoView.start();
                }
            }
        });
    }

    public void setThumbImageView(View thumb) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public View getmBottomContainer() {
        return bottomContainer;
    }

    /** How long (ms) the bottom bar stays after a touch. */
    public void setDismissControlTime(int ms) {
        dismissControlTime = ms;
    }

    public void setStartAfterPrepared(boolean start) {
        startAfterPrepared = start;
    }

    /** Whether a touch on the video shows the bottom bar. */
    public void setIsTouchWiget(boolean enable) {
        touchWidget = enable;
    }

    /** This stand-in has no full-screen mode, so there is nothing to switch. */
    public void setIsTouchWigetFull(boolean enable) {
    }

    /** cacheWithPlay is not used: the video is streamed. */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        tvTitle.setText(title);
        GSYVideoManager.add(this);
    }

    public void startPlayLogic() {
        if (url != null) {
            videoView.setVideoURI(Uri.parse(url));
        }
    }

    /**
     * This takes only a completion listener where GSYVideoPlayer takes a VideoAllCallBack, so the
     * end of playback is the only event the app hears of.
     */
    public void setVideoAllCallBack(MediaPlayer.OnCompletionListener callBack) {
        videoView.setOnCompletionListener(callBack);
    }

    public void onVideoPause() {
        pausedAt = videoView.getCurrentPosition();
        videoView.pause();
    }

    public void onVideoResume() {
        if (url != null && pausedAt > 0) {
            videoView.seekTo(pausedAt);
            videoView.start();
        }
    }

    void release() {
        videoView.stopPlayback();
        url = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchWidget || event.getAction() != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(event);
        }
        bottomContainer.setVisibility(VISIBLE);
        removeCallbacks(hideBottom);
        postDelayed(hideBottom, dismissControlTime);
        return true;
    }

    private final Runnable hideBottom = new Runnable() {
        @Override
        public void run() {
            bottomContainer.setVisibility(GONE);
        }
    };
}
