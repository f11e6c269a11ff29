/*
 * Process-wide list of activities, filled by addActivity and emptied by removeActivity, which
 * killAllActivity finishes in one go. Nothing here adds entries on its own, so only activities
 * that register themselves are closed.
 */
package com.cyreto.compass.znzlibray.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities so they can all be closed at once.
 */
public class ActivityStackManager {
    private static ActivityStackManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void killAllActivity() {
        // Iterates over a copy so a removeActivity call made while finishing can't change the list
        // under the loop; the list is emptied afterwards.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
