package com.quavizo.app.core.view.browser;

/**
 * The browser the login page opens its agreements in, started for a result.
 */
public class BrowserActivity1 extends BrowserActivity {
}
