/*
 * Describes how an empty list draws its placeholder row: the image, the layout style, the top
 * padding and the background. Each setter returns this, so a caller can build one in a chain, e.g.
 * new EmptyDataVo(res).setLayout(2).setPaddingTop(40).
 */
package com.quavizo.app.core.data.model.nodata;

/**
 * The placeholder row of an empty list: an image and how to lay it out.
 */
public class EmptyDataVo {
    /**
     * Drawable resource id. It is 0 when the no-argument constructor is used.
     */
    private int imageRes;
    /** Layout style of the placeholder: 1 by default; the welfare lists ask for 2. */
    private int layout = 1;
    /** Space above the placeholder, in px. */
    private int paddingTop;
    private boolean whiteBg;

    public EmptyDataVo() {
    }

    public EmptyDataVo(int imageRes) {
        this.imageRes = imageRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getLayout() {
        return layout;
    }

    public EmptyDataVo setLayout(int layout) {
        this.layout = layout;
        return this;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public EmptyDataVo setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
        return this;
    }

    public boolean isWhiteBg() {
        return whiteBg;
    }

    public EmptyDataVo setWhiteBg(boolean whiteBg) {
        this.whiteBg = whiteBg;
        return this;
    }
}
