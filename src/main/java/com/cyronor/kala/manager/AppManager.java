package com.cyronor.kala.manager;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import java.util.Collections;
import java.util.Map;
import java.util.Stack;
import java.util.WeakHashMap;

/**
 * Stack of the open activities, so that all of them can be closed at once (relogin, password
 * change). Also keeps a weak record of the activity instances still held in memory.
 */
public class AppManager {
    private static final String TAG = "AppManager";
    private static AppManager sInstance;

    private final Stack<Activity> mActivities = new Stack<>();
    /**
     * Activities created and not yet collected by the garbage collector.
     */
    private final Map<Activity, Boolean> mMemory = Collections.synchronizedMap(new WeakHashMap<Activity, Boolean>());

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (sInstance == null) {
            sInstance = new AppManager();
        }
        return sInstance;
    }

    /**
     * Pushes the activity on the stack, once.
     */
    public void addActivity(Activity activity) {
        if (activity != null && !mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    /**
     * Records the activity as held in memory.
     */
    public void addMemory(Activity activity) {
        if (activity != null) {
            mMemory.put(activity, Boolean.TRUE);
            Log.d(TAG, "in memory: " + mMemory.size() + " activities");
        }
    }

    /**
     * Called when the activity is collected: drops it from the memory record.
     */
    public void finalize(Activity activity) {
        if (activity != null) {
            mMemory.remove(activity);
        }
    }

    /**
     * Removes the activity from the stack and finishes it unless it is finishing or destroyed
     * already (BaseActivity calls this from onDestroy).
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        mActivities.remove(activity);
        if (!isGone(activity)) {
            activity.finish();
        }
    }

    /**
     * Finishes every activity on the stack and empties it.
     */
    public static void finishAllActivity() {
        AppManager manager = getAppManager();
        Activity[] all = manager.mActivities.toArray(new Activity[0]);
        manager.mActivities.clear();
        for (Activity activity : all) {
            if (activity != null && !isGone(activity)) {
                activity.finish();
            }
        }
    }

    private static boolean isGone(Activity activity) {
        return activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }
}
