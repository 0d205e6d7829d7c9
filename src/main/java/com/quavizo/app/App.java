/*
 * onCreate sets the static instance and initialises LitePal, so App.getInstance returns null until
 * it has run. The application also holds one video cache proxy for the whole process, made the
 * first time it is asked for.
 */
package com.quavizo.app;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import org.litepal.LitePal;

/**
 * The application: keeps itself reachable for the parts that work without a Context.
 */
public class App extends Application {
    private static App instance;
    private HttpProxyCacheServer proxy;

    public static App getInstance() {
        return instance;
    }

    /**
     * The application's one video proxy, made on first use.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // Any Context works here, because the proxy is kept on the application object.
        App app = (App) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
    }
}
