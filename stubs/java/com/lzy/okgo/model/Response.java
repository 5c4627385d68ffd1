// Stand-in for OkGo's Response model: a small working replacement.
package com.lzy.okgo.model;

/**
 * The outcome of a request as the callbacks see it: the body text (null when no answer came) and,
 * for a failure, its cause.
 */
public class Response<T> {

    private final T mBody;
    private final Throwable mException;

    public Response(T body, Throwable exception) {
        mBody = body;
        mException = exception;
    }

    public T body() {
        return mBody;
    }

    public Throwable getException() {
        return mException;
    }
}
