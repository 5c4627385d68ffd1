// Stand-in for OkGo's StringCallback: a small working replacement.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Receives the answer of a request as text, on the main thread: onSuccess for a 2xx answer,
 * onError for another status or a failed connection, then onFinish.
 */
public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
        Throwable e = response.getException();
        if (e != null) {
            e.printStackTrace();
        }
    }

    public void onFinish() {
    }
}
