package com.cyreto.compass.znzlibray;

import android.app.Application;
import android.content.Context;

/**
 * Application class; keeps the application context for code that has none at hand.
 */
public class ZnzApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
