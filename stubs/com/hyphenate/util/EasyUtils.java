// Stand-in for the Hyphenate IM SDK's activity helper.
package com.hyphenate.util;

import android.app.Activity;

public class EasyUtils {
    /** True when the activity is the root of its task, so no screen of the app lies below it. */
    public static boolean isSingleActivity(Activity activity) {
        return activity.isTaskRoot();
    }
}
