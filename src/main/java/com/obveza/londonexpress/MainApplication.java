package com.obveza.londonexpress;

import android.app.Application;

import java.io.File;

/**
 * Keeps the application instance so code without a Context can reach the cache directory.
 */
public class MainApplication extends Application {

    private static MainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static File getCacheDirectory() {
        return instance.getCacheDir();
    }
}
