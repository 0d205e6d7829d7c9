// Stand-in for AndroidVideoCache's HttpProxyCacheServer, which no registry serves: the player is
// handed the video's own address, so it streams without a local caching proxy.
package com.danikula.videocache;

import android.content.Context;

/**
 * Gives the player the address to play a video from.
 */
public class HttpProxyCacheServer {

    /**
     * The context is ignored and nothing is started here, unlike AndroidVideoCache, whose
     * constructor opens a local proxy server socket and a thread that waits for the player's
     * requests.
     */
    public HttpProxyCacheServer(Context context) {
    }

    /**
     * The address to play the given video from: the video's own URL.
     */
    public String getProxyUrl(String url) {
        return url;
    }
}
