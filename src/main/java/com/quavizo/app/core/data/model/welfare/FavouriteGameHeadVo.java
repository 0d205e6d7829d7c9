package com.quavizo.app.core.data.model.welfare;

/**
 * The head row of the favourite games list.
 */
public class FavouriteGameHeadVo {
}
