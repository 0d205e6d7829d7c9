/*
 * Opens a screen holding a single WebView from any of several static entry points, which all pass
 * only the url on to open(Context, String). open puts the url into the intent, onCreate builds the
 * WebView and loads it, and onBackPressed walks back through the page history before leaving.
 */
package com.quavizo.app.core.view.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The in-app browser: shows the page named by the "url" extra. Leaving it answers RESULT_OK to a
 * caller that asked for a result.
 */
public class BrowserActivity extends Activity {
    private WebView webView;

    /**
     * Opens the url; the flags of the longer forms are accepted and leave the page as it is.
     */
    public static void launch(Context context, String url, boolean showTitle, boolean showClose) {
        open(context, url);
    }

    public static void openUrl(Context context, String url, boolean showTitle, boolean showClose) {
        open(context, url);
    }

    public static void open(Context context, String url, boolean showTitle, boolean showClose) {
        open(context, url);
    }

    public static void openWithOptions(Activity activity, String url, boolean showTitle, String title, String extra, boolean showClose) {
        open(activity, url);
    }

    public static void start(Context context, String url) {
        open(context, url);
    }

    public static void open(Context context, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        // A context that is not an Activity, such as the application, has no task of its own, so
        // Android requires NEW_TASK to start an activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first. Only on the first page does it set the result
        // and close.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
