// Stand-in for OkGo's PostRequest: a small working replacement on top of OkHttp.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST with form fields: url-encoded, or multipart/form-data once a file is among them. A later
 * value for the same key replaces the earlier one; a null value is left out.
 */
public class PostRequest<T> {

    private final String mUrl;
    private Object mTag;
    private final Map<String, Object> mParams = new LinkedHashMap<>();

    public PostRequest(String url) {
        mUrl = url;
    }

    public PostRequest<T> tag(Object tag) {
        mTag = tag;
        return this;
    }

    public PostRequest<T> params(String key, String value) {
        return put(key, value);
    }

    public PostRequest<T> params(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public PostRequest<T> params(String key, File file) {
        return put(key, file);
    }

    private PostRequest<T> put(String key, Object value) {
        if (key != null && value != null) {
            mParams.put(key, value);
        }
        return this;
    }

    private RequestBody body() {
        boolean multipart = false;
        for (Object value : mParams.values()) {
            multipart |= value instanceof File;
        }
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder(StandardCharsets.UTF_8);
            for (Map.Entry<String, Object> e : mParams.entrySet()) {
                form.add(e.getKey(), (String) e.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : mParams.entrySet()) {
            if (e.getValue() instanceof File) {
                File file = (File) e.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                parts.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
            } else {
                parts.addFormDataPart(e.getKey(), (String) e.getValue());
            }
        }
        return parts.build();
    }

    /** Sends the request on OkHttp's threads and delivers the outcome on the main thread. */
    public void execute(final StringCallback callback) {
        final OkGo okGo = OkGo.getInstance();
        Request request = new Request.Builder().url(mUrl).tag(mTag).post(body()).build();
        final Call call = okGo.getOkHttpClient().newCall(request);
        okGo.addPending(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(new Response<String>(null, e), false);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                String text;
                try {
                    text = response.body().string();
                } catch (IOException e) {
                    deliver(new Response<String>(null, e), false);
                    return;
                } finally {
                    response.close();
                }
                // Any non-2xx status goes to onError here; OkGo sends only 404 and 5xx answers
                // there and hands other statuses to onSuccess.
                boolean ok = response.isSuccessful();
                deliver(new Response<>(text,
                        ok ? null : new IOException("HTTP " + response.code() + " from " + mUrl)), ok);
            }

            private void deliver(final Response<String> result, final boolean success) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!okGo.removePending(call)) {
                            return;
                        }
                        if (success) {
                            callback.onSuccess(result);
                        } else {
                            callback.onError(result);
                        }
                        callback.onFinish();
                    }
                });
            }
        });
    }
}
