/*
 * Shows one fragment at a time in a container. switchContent hides the current fragment and shows
 * or adds the new one, so fragments already switched to stay attached and keep their views.
 * addFragmentToActivity instead replaces the container's content and does not touch mContent.
 */
package com.cyreto.compass.znzlibray.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Puts fragments into a container and switches between them, hiding the one shown before.
 */
public class FragmentUtil {
    public Fragment mContent;

    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
    }

    public void switchContent(Fragment to, int containerId, FragmentManager fragmentManager) {
        // Switching to the fragment already shown commits nothing.
        if (mContent == to) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mContent != null) {
            transaction.hide(mContent);
        }
        if (to.isAdded()) {
            // A fragment is added on its first visit and only shown on later visits.
            transaction.show(to);
        } else {
            transaction.add(containerId, to);
        }
        transaction.commit();
        mContent = to;
    }
}
