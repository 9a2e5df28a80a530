/*
 * Static helpers for parsing, checking and formatting strings, with money converted between yuan
 * strings and integer penny amounts.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils2 {
    public static int toInt(final Object obj) {
        // Null and unparsable text both give 0.
        return obj == null ? 0 : parseIntOrDefault(obj.toString(), 0);
    }

    public static boolean isBlank(final String str) {
        // Unlike isEmpty, whitespace-only text counts as blank.
        return str == null || str.trim().length() == 0;
    }

    public static boolean containsChinese(final String str) {
        if (str == null) {
            return false;
        }

        // Matches any character in the U+4E00 to U+9FBF ideograph range.
        return Pattern.compile("[\\u4E00-\\u9FBF]+").matcher(str).find();
    }

    public static boolean isEmpty(final String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNumeric(final String str) {
        // The star lets the empty string count as numeric; null does not.
        return str != null && Pattern.compile("^[0-9]*$").matcher(str).matches();
    }

    public static int yuanToPenny(final String str) {
        try {
            // "12.3" becomes 1230 after rounding; empty text gives 0, and a parse failure is
            // logged and also gives 0.
            return !isEmpty(str) ? Math.round(Float.parseFloat(str) * 100.0f) : 0;
        } catch (final Exception e) {
            Logger2.errorFormat("StringUtils", "yuanToPenny 出错 (String yuan=%s)", str);
            return 0;
        }
    }

    public static int parseIntOrDefault(final String str, final int val) {
        try {
            return Integer.parseInt(str);
        } catch (final Exception e) {
            Logger2.error("oschina", e.getMessage());
            return val;
        }
    }

    public static String pennyToYuan(final int penny) {
        return String.format(Locale.CHINESE, "%.2f", (penny / 100.0f));
    }

    public static String formatMoney(final long value) {
        // Whole amounts drop the decimals, so 1200 gives "12" and 1234 gives "12.34".
        return (value % 100 == 0) ? (Math.round(value / 100.0f) + "") : (Math.round((value / 100f) * 100f) / 100f + "");
    }

    public static String formatFloat(final float value) {
        // Only an exact ".00" is removed, so 3.0 gives "3" but 3.5 stays "3.50".
        return String.format(Locale.CHINA, "%.2f", value).replace(".00", "");
    }

    public static String maskPhone(final String phone) {
        if (phone.length() == 11) {
            // An 11-character number keeps its first three and last four characters, e.g.
            // "12345678901" becomes "123****8901"; other lengths are returned unchanged.
            return new StringBuffer().append(phone.substring(0, 3)).append("****").append(phone.substring(7)).toString();
        }
        return phone;
    }

    public static String trimChar(final String str, final String mark) {
        String temp = str;
        boolean headMark, trailMark;
        do {
            // Removes one character from each end per pass while the mark sits there, so "--ab--"
            // with "-" becomes "-ab-" and then "ab".
            temp = temp.substring(temp.indexOf(mark) == 0 ? 1 : 0, Math.max(temp.indexOf(mark) == 0 ? 1 : 0,
                    temp.lastIndexOf(mark) + 1 == temp.length() ? temp.lastIndexOf(mark) : temp.length()));
            headMark = (temp.indexOf(mark) == 0);
            trailMark = (temp.length() > 0 && temp.lastIndexOf(mark) + 1 == temp.length());
        } while (headMark || trailMark);
        return temp;
    }

    public static String format2(final String format, final Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    public static String formatPercent(final double num1, final double num2) {
        if (num2 == 0) {
            return "0%";
        }
        final NumberFormat instance = NumberFormat.getPercentInstance();
        final String format = instance.format(num1 / num2);
        // A positive ratio that rounds down to "0%", such as 1 of 300, is shown as "1%"; a zero
        // divisor gives "0%" before any formatting.
        return ("0%".equals(format) && num1 > 0) ? "1%" : format;
    }

    public static String formatCount(final int count) {
        // -1 is shown as a dash.
        return count == -1 ? "-"
                : ((count < 1000000) ? String.format(Locale.CHINA, "%.2f", (float) (count / 100.0f))
                : String.format(Locale.CHINA, "%.2fw", (float) (count / 1000000.0f)));
    }


    public static String formatDouble(final double num) {
        return String.format(Locale.CHINA, "%.2f", num);
    }
}
