package com.quavizo.app.widget.video.CustomMediaPlayer;

import cn.jzvd.JZMediaSystem;

/**
 * The media engine of the detail page's player. ExoPlayer is not to be had here, so it plays
 * through the library's own MediaPlayer engine.
 */
public class JZExoPlayer extends JZMediaSystem {
}
