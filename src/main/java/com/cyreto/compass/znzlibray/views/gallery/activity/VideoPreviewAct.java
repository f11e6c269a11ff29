package com.cyreto.compass.znzlibray.views.gallery.activity;

/**
 * Plays the just-picked local video (extra "MP4_PATH") before it is uploaded.
 */
public class VideoPreviewAct extends VideoShowAct {
}
