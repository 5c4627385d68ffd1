package com.cyronor.kala.utils;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Adds, shows and hides the main screen's fragments in their container.
 */
public class FragmentUtils {

    public static void add(FragmentManager fm, Fragment fragment, @IdRes int containerId) {
        fm.beginTransaction().add(containerId, fragment).commit();
    }

    /**
     * Does nothing for a fragment that was never added.
     */
    public static void show(Fragment fragment) {
        FragmentManager fm = fragment.getFragmentManager();
        if (fm != null) {
            fm.beginTransaction().show(fragment).commit();
        }
    }

    public static void hide(Fragment fragment) {
        FragmentManager fm = fragment.getFragmentManager();
        if (fm != null) {
            fm.beginTransaction().hide(fragment).commit();
        }
    }
}
