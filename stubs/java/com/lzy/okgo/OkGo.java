// Stand-in for OkGo's OkGo entry point: a small working replacement on top of OkHttp.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Holds the one shared OkHttpClient and the calls whose callbacks are still to be delivered, so
 * cancelTag can drop them.
 */
public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    // Calls sent and not yet delivered (touched from OkHttp threads and the main thread).
    private final List<Call> mPending = new ArrayList<>();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Nothing here needs the application; kept for the app's start-up call. */
    public OkGo init(Application app) {
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    /** Cancels every pending call sent with this tag; their callbacks are not delivered. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        synchronized (mPending) {
            Iterator<Call> it = mPending.iterator();
            while (it.hasNext()) {
                Call call = it.next();
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    it.remove();
                }
            }
        }
    }

    /** Registers a call before it is enqueued. */
    public void addPending(Call call) {
        synchronized (mPending) {
            mPending.add(call);
        }
    }

    /** Removes a call once delivered; false when it was cancelled meanwhile. */
    public boolean removePending(Call call) {
        synchronized (mPending) {
            return mPending.remove(call) && !call.isCanceled();
        }
    }
}
