// Stand-in for GSYVideoPlayer's option builder (com.shuyu, not served by any registry here); the app only creates it.
package com.shuyu.gsyvideoplayer.builder;

public class GSYVideoOptionBuilder {
}
