/*
 * Stand-in for the CountdownView library (cn.iwgang.countdownview), written for this app because
 * no registry serves it. It has only the members the app calls.
 */
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A text view that shows the time left as HH:mm:ss and updates it every second until it reaches
 * zero, then tells its end listener.
 */
public class CountdownView extends AppCompatTextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = this::tick;
    private OnCountdownEndListener mOnCountdownEndListener;
    private long mEndTime;

    /**
     * None of the library's countdown attributes, such as which time fields to show, are read
     * here; attrs go only to the text view, so the format is always HH:mm:ss.
     */
    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        mOnCountdownEndListener = listener;
    }

    /**
     * Counts down from the given number of milliseconds, replacing any countdown running.
     */
    public void start(long millis) {
        stop();
        mEndTime = SystemClock.elapsedRealtime() + millis;
        tick();
    }

    /**
     * Stops counting; the text keeps the time last shown.
     */
    public void stop() {
        mHandler.removeCallbacks(mTick);
    }

    private void tick() {
        long left = Math.max(0, mEndTime - SystemClock.elapsedRealtime());
        // whole seconds, rounded up, so 00:00:00 shows only when the time is up
        long seconds = (left + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        if (left == 0) {
            if (mOnCountdownEndListener != null) {
                mOnCountdownEndListener.onEnd(this);
            }
            return;
        }
        // next change of the shown second
        mHandler.postDelayed(mTick, left % 1000 == 0 ? 1000 : left % 1000);
    }
}
