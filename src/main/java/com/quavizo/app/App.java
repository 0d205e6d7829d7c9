package com.quavizo.app;

import android.app.Application;

import org.litepal.LitePal;

/**
 * The application: keeps itself reachable for the parts that work without a Context.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
    }
}
