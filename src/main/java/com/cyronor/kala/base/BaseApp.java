package com.cyronor.kala.base;

import android.app.Application;

import com.lzy.okgo.OkGo;

/**
 * The application. Keeps itself as a static instance for code without a Context at hand
 * (SPUtils, DisplayUtils) and sets up the HTTP client.
 */
public class BaseApp extends Application {
    private static BaseApp sInstance;

    public static BaseApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        OkGo.getInstance().init(this);
    }
}
