/*
 * Both constants are file URLs into the app's packaged assets, loaded locally, not over the
 * network.
 */
package constants;

/**
 * Pages the app opens in its browser.
 */
public class AppUrls {
    public static final String USER_AGREEMENT = "file:///android_asset/user_agreement.html";
    public static final String PRIVACY_POLICY = "file:///android_asset/privacy_policy.html";
}
