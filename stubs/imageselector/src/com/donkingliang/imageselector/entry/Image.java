/*
 * Stand-in for the ImageSelector library (com.donkingliang.imageselector), written for this app
 * because no registry serves it. It has only the members the app calls.
 */
package com.donkingliang.imageselector.entry;

import java.io.Serializable;

/**
 * One picture to preview: a local path and/or a network url.
 */
public class Image implements Serializable {
    private int type;
    private String path;
    private String url;

    public Image() {
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
