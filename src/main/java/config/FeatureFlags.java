package config;

/**
 * Build switches. Fields on one line are one switch under several names and hold one value.
 */
public class FeatureFlags {
    /** Shows the privacy-policy link on the login page. */
    public static final boolean SHOW_PRIVACY_POLICY = true;

    /** Takes game icons from the bundled set (GameIconUtils) instead of their URLs. */
    public static final boolean USE_LOCAL_ICON = false, useLocalIcon = USE_LOCAL_ICON, localIcon = USE_LOCAL_ICON,
            localIconEnabled = USE_LOCAL_ICON, useLocalGameIcon = USE_LOCAL_ICON;

    /** Labels the rental fallback tag 热门出租 instead of 便宜出租. */
    public static final boolean hotRentLabel = false, hotLabel = hotRentLabel, useHotRentalLabel = hotRentLabel,
            hotLeaseLabel = hotRentLabel;

    /** Names the quick rental 极速租 and hides the game video. */
    public static final boolean fastRentEnabled = false;
}
