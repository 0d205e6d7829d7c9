/*
 * Shared base of the app tests, where startApp must run first. It starts PlatformServer with the
 * test's seed, points the static AppConfig.serverUrl at it, builds MainActivity and waits for
 * OYFragment, and the helpers then act on the fields it sets. Waiting spins the paused main looper
 * while OkHttp works on its own threads, and awaitReplies judges a page's requests done by reading
 * the shared client's dispatcher. stopApp tears the activity and the server down after every test.
 */
package com.quavizo.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.OYFragment;
import com.quavizo.app.audit_ouyang.view.login.AuditLoginFragment;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseViewModel;
import com.quavizo.app.base.holder.BaseViewHolder;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import platformserver.PlatformServer;

/**
 * Starts the platform server stand-in with a test's own seed, launches MainActivity against it,
 * waits for the main page built from the seed's template and drives the pages as a user would.
 */
public abstract class AppTestCase {
    protected PlatformServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    protected void startApp(String seedJson) {
        // url() supplies the address, so nothing here assumes a fixed port.
        server = PlatformServer.start(0, seedJson);
        // Set before the activity is built so that its first requests already reach this server.
        AppConfig.serverUrl = server.url();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitFor(() -> top() instanceof OYFragment);
    }

    @After
    public void stopApp() {
        // Either field may be null when a test failed early or set up its own server without an
        // activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
        }
    }

    /** Shows the page on top and waits until the replies to the requests it sent are handled. */
    protected <F extends BaseFragment<?>> F open(F fragment) {
        activity.start(fragment);
        awaitReplies();
        return fragment;
    }

    /** Waits until the replies to the requests sent so far are handled. */
    protected static void awaitReplies() {
        // The first idle lets the main looper send the requests posted so far. The wait then lasts
        // until the static CLIENT has no running or queued calls, and the last idle delivers the
        // callbacks those calls posted back.
        idle();
        try {
            Field client = BaseViewModel.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            Dispatcher requests = ((OkHttpClient) client.get(null)).dispatcher();
            waitFor(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed CLIENT field fails the test instead of skipping the wait.
            throw new AssertionError(e);
        }
        idle();
    }

    /** Runs the action with the server out of reach and waits until its requests have failed. */
    protected void offline(Runnable action) {
        // Requests sent during the action go to port 1 on the loopback address and fail; the
        // server's url is put back once they have.
        AppConfig.serverUrl = "http://127.0.0.1:1/";
        action.run();
        awaitReplies();
        AppConfig.serverUrl = server.url();
    }

    protected Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as replies from the server arrive. */
    protected static void waitFor(BooleanSupplier condition) {
        // Gives up after 30 seconds of wall time. Each round runs the queued main-looper work,
        // then sleeps 10 ms so the network threads can progress.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void type(BaseFragment<?> page, int id, String text) {
        EditText field = page.findViewById(id);
        field.setText(text);
    }

    protected static void click(BaseFragment<?> page, int id) {
        page.findViewById(id).performClick();
        idle();
    }

    protected static String text(BaseFragment<?> page, int id) {
        return page.<TextView>findViewById(id).getText().toString();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in on the login page on top, or on a new one, and waits until it closes or the server refuses. */
    protected void logIn(String username, String password) {
        // Reuses a login page already on top instead of stacking a second one.
        AuditLoginFragment page = top() instanceof AuditLoginFragment ? (AuditLoginFragment) top() : open(AuditLoginFragment.newInstance());
        type(page, R.id.et_username, username);
        type(page, R.id.et_password, password);
        page.<CheckBox>findViewById(R.id.cb_agreement).setChecked(true);
        // Clearing earlier toasts keeps an old error toast from ending the wait below at once.
        ShadowToast.reset();
        click(page, R.id.btn_login);
        waitFor(() -> top() != page || "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void layout(View view, int height) {
        // A fixed 1080 px width and the given height, both exact, whatever the test device's
        // screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /** The list's rows on a tall screen: the text of the view "id" in each, "empty" for the empty row. */
    protected static List<String> rows(RecyclerView list, int id) {
        List<String> rows = new ArrayList<>();
        for (View row : rowViews(list)) {
            View text = row.findViewById(id);
            // The fallbacks run in order: the view with the id, then a row holding iv_empty_data
            // as "empty", then a row that is itself a TextView, else "?".
            rows.add(text instanceof TextView ? ((TextView) text).getText().toString()
                    : row.findViewById(R.id.iv_empty_data) != null ? "empty"
                    : row instanceof TextView ? ((TextView) row).getText().toString() : "?");
        }
        return rows;
    }

    protected static List<View> rowViews(RecyclerView list) {
        // Back at the top and 20000 px tall, so every row is laid out and counted. Rows whose
        // holder is not a BaseViewHolder are skipped.
        list.scrollToPosition(0);
        layout(list, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof BaseViewHolder) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    protected static void waitForRows(RecyclerView list, int id, List<String> expected) {
        waitFor(() -> rows(list, id).equals(expected));
    }

    /** Scrolls a short screen to the end of the list, which asks for the next page. */
    protected static void scrollToEnd(RecyclerView list) {
        // A 300 px list scrolled far past any content lands on the last row.
        layout(list, 300);
        list.scrollBy(0, 1000000);
    }
}
