// Stand-in for TakePhoto's TContextWrap: the activity that starts the camera/gallery intents and
// receives their results.
package com.jph.takephoto.model;

import android.app.Activity;
import android.content.Intent;

public class TContextWrap {
    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
