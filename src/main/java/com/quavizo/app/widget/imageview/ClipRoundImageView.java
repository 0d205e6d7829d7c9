/*
 * Rebuilds a rounded-rectangle path whenever the view's size changes and clips every draw to it.
 * Image, background-free content and scale type all get cut to the corners.
 */
package com.quavizo.app.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that clips its drawing to a rectangle with 8dp rounded corners.
 */
public class ClipRoundImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final float radius;

    public ClipRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp in pixels; at density 3.0 the corner radius is 24px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reset before adding, or each resize would stack another rectangle onto the path.
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Save and restore confine the clip to this view's own drawing, so later drawing on the
        // same canvas is not clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
