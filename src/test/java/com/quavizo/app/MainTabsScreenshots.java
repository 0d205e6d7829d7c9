/*
 * Starts the app on the sample seed, then switches to each tab of the main ViewPager in turn. For
 * each one it lets the main looper run for two seconds, draws the window's decor view into a
 * bitmap and writes it out as a PNG.
 */
package com.quavizo.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dorrolor.shouyoubao.R;
import com.quavizo.app.audit_ouyang.OYFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The README's start command, not a test (surefire's default run leaves it out): starts the server
 * stand-in with the sample seed, launches MainActivity and saves a screenshot of each main tab in
 * target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class MainTabsScreenshots extends AppTestCase {

    @Test
    public void start() throws IOException {
        // The path is relative to the working directory, so the run must start from the directory
        // that holds stubs/.
        startApp(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
        ViewPager pager = ((OYFragment) top()).findViewById(R.id.mViewPager);
        File dir = new File("target/screenshots");
        dir.mkdirs();
        for (int tab = 0; tab < pager.getAdapter().getCount(); tab++) {
            pager.setCurrentItem(tab, false);
            long end = System.currentTimeMillis() + 2000;
            // waitFor serves as a timed loop here: the condition is the clock, so the looper keeps
            // running while images and layout settle.
            waitFor(() -> System.currentTimeMillis() > end);
            View decor = activity.getWindow().getDecorView();
            // Sized to the full decor view in ARGB_8888, so everything the window draws is
            // captured.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // Files are named tab-<index>-<page title>.png.
            File png = new File(dir, "tab-" + tab + "-" + pager.getAdapter().getPageTitle(tab) + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        }
    }
}
