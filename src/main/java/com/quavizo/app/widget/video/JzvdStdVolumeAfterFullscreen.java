/*
 * Subclasses the standard player with only a context constructor and adds no behavior of its own.
 */
package com.quavizo.app.widget.video;

import android.content.Context;

import cn.jzvd.JzvdStd;

/**
 * The standard JiaoZi player as the game detail page shows its video.
 */
public class JzvdStdVolumeAfterFullscreen extends JzvdStd {

    public JzvdStdVolumeAfterFullscreen(Context context) {
        super(context);
    }
}
