/*
 * Reuses OyHomeMainTransactionHolder's layout and binding unchanged, so any change there also
 * changes these rows.
 */
package com.quavizo.app.audit_ouyang.view.holder;

import android.content.Context;

/**
 * One row of the user's favourite main trade goods, drawn as in the main trade goods list.
 */
public class OyFavouriteMainGameItemHolder extends OyHomeMainTransactionHolder {

    public OyFavouriteMainGameItemHolder(Context context) {
        super(context);
    }
}
