// Stand-in for Umeng share's UMShareAPI. Shares go to Android's own share sheet (see ShareAction),
// which reports nothing back, so there is no result to forward here.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share sheet is started without a request code: no result of ours arrives.
    }
}
