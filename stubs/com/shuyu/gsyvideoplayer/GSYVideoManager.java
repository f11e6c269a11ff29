// Stand-in for GSYVideoPlayer's manager (com.shuyu, not served by any registry here): holds the players that were set up.
package com.shuyu.gsyvideoplayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final List<SampleVideo> players = new ArrayList<>();

    static void add(SampleVideo player) {
        if (!players.contains(player)) {
            players.add(player);
        }
    }

    /** Stops and frees every player. */
    public static void releaseAllVideos() {
        for (SampleVideo player : players) {
            player.release();
        }
        players.clear();
    }
}
