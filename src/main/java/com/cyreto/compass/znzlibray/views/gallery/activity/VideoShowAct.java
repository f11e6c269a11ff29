/*
 * Plays a looping video whose path arrives in the launching intent's "MP4_PATH" extra, using the
 * same path as the thumbnail source. The base activity's hooks fill the path and builder, then
 * configure and start the player with touch gestures and the bottom bar turned off. Pause and
 * resume follow the activity lifecycle, and back press or destroy releases every video held by the
 * shared GSYVideoManager.
 */
package com.cyreto.compass.znzlibray.views.gallery.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.SampleVideo;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.cyreto.compass.znzlibray.R;
import com.cyreto.compass.znzlibray.base.BaseActivity;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class VideoShowAct extends BaseActivity {

    SampleVideo videoView;
    private String mVideoPath;

    GSYVideoOptionBuilder gsyVideoOptionBuilder;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_video_show, 1};
    }

    @Override
    protected void initializeVariate() {
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // Null when the extra is absent; initializeView depends on this being set first, since it
        // feeds both the thumbnail loader and setUp.
        mVideoPath = getIntent().getStringExtra("MP4_PATH");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("查看视频");
    }

    @Override
    protected void initializeAppBusiness() {
    }

    @Override
    protected void initializeView() {
        videoView = (SampleVideo) bindViewById(R.id.videoView);

        HttpImageView imageView = new HttpImageView(activity);
        imageView.loadHttpImage(mVideoPath);

        videoView.setThumbImageView(imageView);

        videoView.setLooping(true);
        // Hiding the bottom container removes that control bar from the player.
        videoView.getmBottomContainer().setVisibility(View.GONE);

        videoView.setDismissControlTime(100);
        videoView.setStartAfterPrepared(true);
        videoView.setIsTouchWiget(false);
        videoView.setIsTouchWigetFull(false);
        // The false argument turns off cache-while-playing, and the title is left empty.
        videoView.setUp(mVideoPath, false, "");
        videoView.startPlayLogic();
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Callbacks are cleared before the release, so the player being torn down does not report
        // back to this activity.
        videoView.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.onVideoResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing here too covers exits that do not go through a back press.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
