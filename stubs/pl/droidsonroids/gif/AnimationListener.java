// Stand-in for android-gif-drawable's AnimationListener (its decoder is a native library built for Android devices only).
package pl.droidsonroids.gif;

public interface AnimationListener {
    void onAnimationCompleted(int loopNumber);
}
