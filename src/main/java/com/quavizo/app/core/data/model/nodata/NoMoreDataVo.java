package com.quavizo.app.core.data.model.nodata;

/**
 * The "no more data" row at the end of a list.
 */
public class NoMoreDataVo {
}
