/*
 * A static factory with a private constructor, so other packages get the cancel page as a
 * BaseFragment without naming its class.
 */
package com.quavizo.app.core.view.user;

import com.quavizo.app.base.BaseFragment;

/**
 * Makes the account pages of this package for the pages that open them.
 */
public final class AccountNavigator {
    private AccountNavigator() {
    }

    public static BaseFragment<?> newAccountCancelFragment() {
        return new AccountCancelFragment();
    }
}
