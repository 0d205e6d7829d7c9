/*
 * Turns raw strings and numbers into display text. Personal data is starred out by position, and
 * game names are split at a trailing bracket pair that suffixStart locates. Game ids map to fixed
 * listing titles, and counts and discounts are rounded for badges. Every method is static and
 * keeps no state, so calls can come from any page in any order. The short-named methods only
 * forward to their longer twins, and formatTime forwards to DateUtils.
 */
package com.quavizo.app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * Display helpers: masked personal data, game names split into main name and suffix, titles
 * derived from a game id, counts, times, discounts, and the clipboard.
 * <p>
 * A game name may end with a suffix in brackets, full-width or not: "斗罗大陆（0.1折送神装）" is the
 * main name "斗罗大陆" and the suffix "0.1折送神装".
 */
public final class DataMaskUtils {
    /**
     * Matches one character in U+4E00..U+9FA5; containsChinese uses find, so one such character
     * anywhere in the text is enough.
     */
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    /** The listing titles a game id picks from (see maskName(int)). */
    private static final String[] TITLE_KINDS = {"满级高战号", "全皮肤豪华号", "满V畅玩号", "新区冲榜号", "稀有外观号"};

    /**
     * Only static helpers live here, so no instance is ever made.
     */
    private DataMaskUtils() {
    }

    /**
     * Keeps the first character of a real name and stars the rest: "张三丰" gives "张**".
     */
    public static String maskRealName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // Length counts UTF-16 units; a one-character name gets stars(0), so "李" comes back
        // unchanged.
        return name.charAt(0) + stars(name.length() - 1);
    }

    /**
     * Keeps the first 3 and the last 4 characters of an ID-card number and stars the rest:
     * "110101199001011234" gives "110***********1234". A number of 7 or fewer characters keeps
     * only its last character.
     */
    public static String maskIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return "";
        }
        int len = idCard.length();
        // Short input takes this branch because the general case needs at least 7 characters: for
        // "12345" the general case would ask for stars(-2) and overlapping substrings, while here
        // it gives "****5".
        if (len <= 7) {
            return stars(len - 1) + idCard.charAt(len - 1);
        }
        // For 18 characters this keeps 3 + 11 stars + 4, so the output length always equals the
        // input length.
        return idCard.substring(0, 3) + stars(len - 7) + idCard.substring(len - 4);
    }

    /**
     * The game name without its bracketed suffix; the whole name when it has none.
     */
    public static String getMainGameName(String gamename) {
        if (gamename == null) {
            return "";
        }
        // Trimming first lets a name with spaces after its closing bracket still be seen as having
        // a suffix.
        String name = gamename.trim();
        int open = suffixStart(name);
        return open < 0 ? name : name.substring(0, open).trim();
    }

    /**
     * The text inside the game name's trailing brackets, without them; "" when there is none.
     */
    public static String getGameNameSuffix(String gamename) {
        if (gamename == null) {
            return "";
        }
        String name = gamename.trim();
        int open = suffixStart(name);
        // open + 1 skips the opening bracket and length - 1 drops the closing one, which
        // suffixStart guarantees is the last character.
        return open < 0 ? "" : name.substring(open + 1, name.length() - 1).trim();
    }

    public static String getSuffix(String gamename) {
        return getGameNameSuffix(gamename);
    }

    /**
     * The name shown in game rows: the main name, the suffix being shown (or hidden) apart.
     */
    public static String maskName(String gamename) {
        // Unlike the int overload, this returns the real main name, the same text getMainGameName
        // gives.
        return getMainGameName(gamename);
    }

    /**
     * A listing title that stands in for the game's name, derived from the game id, so one game
     * always shows the same title: "特价租·" + a kind chosen by the id + " No." + the id, e.g.
     * game 12 gives "特价租·新区冲榜号 No.12".
     */
    public static String maskName(int gameid) {
        // floorMod keeps the index in 0..4 even for negative ids: 13 gives index 3, "新区冲榜号"; -1
        // gives index 4, "稀有外观号".
        return "特价租·" + TITLE_KINDS[Math.floorMod(gameid, TITLE_KINDS.length)] + " No." + gameid;
    }

    public static String getMaskedName(int gameid) {
        return maskName(gameid);
    }

    /**
     * A count as display text: below 10000 as it is, then in 万 and 亿 with at most one decimal
     * ("12345" gives "1.2万", "20000" gives "2万").
     */
    public static String formatCount(long count) {
        // Negative counts are also below 10000 and come back as plain digits.
        if (count < 10000) {
            return String.valueOf(count);
        }
        DecimalFormat df = new DecimalFormat("#.#");
        // DOWN truncates, so 19999 gives 1.9999 and shows "1.9万", never rounding up to "2万".
        df.setRoundingMode(RoundingMode.DOWN);
        // The switch point: 99999999 gives "9999.9万" and 100000000 gives "1亿".
        if (count < 100000000L) {
            return df.format(count / 10000.0) + "万";
        }
        return df.format(count / 100000000.0) + "亿";
    }

    public static String format(int count) {
        return formatCount(count);
    }

    /**
     * A number with at most two decimals and no trailing zeros, and without the "0" before the
     * point of a value below 1: 0.5 gives ".5", 1.5 gives "1.5", 100 gives "100", 0 gives "0".
     * The trade badge writes "0" + formatDiscount(rate * 10) + "折" for rates up to 0.1, so
     * 0.05 reads "0.5折".
     */
    public static String formatDiscount(double value) {
        // Going through String.valueOf keeps the short decimal text, so 0.1 stays exactly 0.1
        // rather than its binary expansion. HALF_UP makes 0.125 read "0.13", and toPlainString
        // writes 100 as "100" instead of "1E+2". NaN or infinite values make the BigDecimal
        // constructor throw NumberFormatException.
        String text = new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
        // Only a leading "0." is cut, so a negative value such as -0.5 keeps its zero.
        if (text.startsWith("0.")) {
            return text.substring(1);
        }
        return text;
    }

    /**
     * Copies the text to the clipboard. Returns true when it was copied, false for empty text or
     * when the clipboard is unavailable.
     */
    public static boolean copyText(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return false;
        }
        // "text" is only the clip's description label; the copied content is the text argument.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    public static boolean copy(Context context, String text) {
        return copyText(context, text);
    }

    /**
     * True when the text holds at least one Chinese character.
     */
    public static boolean containsChinese(String text) {
        // Null text is false without touching the pattern.
        return text != null && CHINESE.matcher(text).find();
    }

    public static String formatTime(long millis, String pattern) {
        return DateUtils.formatTime(millis, pattern);
    }

    /** Where the trimmed name's trailing bracketed suffix starts, or -1 when it has none. */
    private static int suffixStart(String s) {
        // Full-width brackets are tried first. A name ending in "）" whose opener is a half-width
        // "(" finds no "（" and so has no suffix.
        if (s.endsWith("）")) {
            int open = s.lastIndexOf('（');
            // Requiring open > 0 means a name that is nothing but a bracketed part, such as
            // "(测试)", keeps it as its main name, so the main name is never empty.
            return open > 0 ? open : -1;
        }
        if (s.endsWith(")")) {
            int open = s.lastIndexOf('(');
            return open > 0 ? open : -1;
        }
        return -1;
    }

    private static String stars(int n) {
        // A count of zero or less appends nothing and yields "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}
