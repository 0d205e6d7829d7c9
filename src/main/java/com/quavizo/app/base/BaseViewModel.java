/*
 * Sends form POSTs for the view models and hands each result back on the main thread. post builds
 * the form, adds the user fields, calls onBefore and enqueues the request on one shared client.
 * The network callback turns the outcome into parsed data or an error text, and deliver posts it
 * to the main looper. Once the view model is cleared, pending results are dropped.
 */
package com.quavizo.app.base;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.core.data.model.BaseVo;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import account.UserManager;
import callback.HttpCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the view models. Each request is a form POST to AppConfig.serverUrl + path, with the
 * logged-in user's uid and token; the JSON reply is parsed into the callback's type argument.
 */
public class BaseViewModel extends ViewModel {
    /**
     * Shared by every view model, so all requests use one connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    /**
     * Set when the view model is cleared; deliver checks it on the main thread before it touches
     * the callback.
     */
    private volatile boolean cleared;

    @Override
    protected void onCleared() {
        cleared = true;
    }

    protected void post(String path, Map<String, String> params, HttpCallback<?> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Null values are left out of the form rather than sent.
            if (e.getValue() != null) {
                form.add(e.getKey(), e.getValue());
            }
        }
        LhhUserInfoVo.DataBean user = UserManager.getInstance().getUserInfo();
        // With no logged-in user or no token, the request goes out without uid and token.
        if (user != null && user.getToken() != null) {
            form.add("uid", String.valueOf(user.getUid()));
            form.add("token", user.getToken());
        }
        Request request = new Request.Builder().url(AppConfig.serverUrl + path).post(form.build()).build();
        // Runs on the calling thread before the request starts. onAfter comes only through
        // deliver, so a result dropped after clearing leaves this onBefore unmatched.
        callback.onBefore();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, "网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read first, even for an error status; reading it also closes the
                    // response.
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        deliver(callback, null, "服务器错误(" + response.code() + ")");
                        return;
                    }
                    // Any 2xx reply that parses reaches onSuccess whatever its state field says,
                    // so callers check isStateOK themselves.
                    deliver(callback, GSON.fromJson(body, replyType(callback)), null);
                } catch (Exception e) {
                    // Catches both a missing body and JSON that does not fit the reply type.
                    deliver(callback, null, "数据解析失败");
                }
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(HttpCallback callback, Object data, String error) {
        MAIN.post(() -> {
            if (cleared) {
                // The page that asked has closed: its views are gone.
                return;
            }
            // A null parse result goes to onFailure with a null error text.
            if (data != null) {
                callback.onSuccess(data);
            } else {
                callback.onFailure(error);
            }
            callback.onAfter();
        });
    }

    /**
     * The T of the callback's class, or BaseVo for a raw callback.
     */
    private static Type replyType(HttpCallback<?> callback) {
        // Walks up from the callback's class and takes the first type argument of the nearest
        // generic superclass that is an HttpCallback. For new HttpCallback<GameListVo>() {} that
        // is GameListVo. A type variable such as T, or a raw callback whose chain ends at Object,
        // falls back to BaseVo.
        for (Class<?> c = callback.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && HttpCallback.class.isAssignableFrom((Class<?>) ((ParameterizedType) type).getRawType())) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                return arg instanceof Class || arg instanceof ParameterizedType ? arg : BaseVo.class;
            }
        }
        return BaseVo.class;
    }
}
