package com.quavizo.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.OYFragment;
import com.quavizo.app.base.BaseFragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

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
        server = PlatformServer.start(0, seedJson);
        AppConfig.serverUrl = server.url();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitFor(() -> top() instanceof OYFragment);
    }

    @After
    public void stopApp() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
        }
    }

    protected <F extends BaseFragment<?>> F open(F fragment) {
        activity.start(fragment);
        idle();
        return fragment;
    }

    protected Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as replies from the server arrive. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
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
}
