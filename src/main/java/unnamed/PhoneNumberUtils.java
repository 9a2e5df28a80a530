/*
 * Reads the device's line-1 number and accepts it only if, once every character other than digits
 * and '+' is stripped, it is 11 digits starting with 1 with an optional +86 prefix. An accepted
 * number is returned formatted by PhoneFormatter; anything else yields an empty string.
 */
package unnamed;

import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * phone number utils
 *
 */
public class PhoneNumberUtils {

    public static class PhoneNumberEntry {
        public List<String> candidates = new ArrayList<>();
        public String number;
    }

    public static final Pattern nonPhoneCharPattern = Pattern.compile("[^+0-9]");

    public static Comparator<PhoneNumberEntry> comparator = new ItemComparator2();

    public static String getPhoneNumber(TelephonyManager telephonyManager) {
        String phoneNumber = telephonyManager.getLine1Number();
        if (TextUtils.isEmpty(phoneNumber)) {
            return "";
        }

        List<Pair<Pattern, String>> patterns = new ArrayList<>();
        patterns.add(Pair.create(Pattern.compile("^(\\+86)?(1\\d{10})$"), "$2"));
        // The rewritten match only decides acceptance; PhoneFormatter receives the original,
        // unstripped number.
        if (!TextUtils.isEmpty(matchPhoneNumber(phoneNumber, patterns))) {
            return PhoneFormatter.format(phoneNumber);
        } else {
            return "";
        }
    }

    public static String matchPhoneNumber(String candidate, List<Pair<Pattern, String>> patterns) {

        if (patterns == null || patterns.size() == 0 || StringUtils2.isEmpty(candidate)) {
            return null;
        }

        candidate = nonPhoneCharPattern.matcher(candidate).replaceAll("");

        for (Pair<Pattern, String> pair : patterns) {
            Matcher matcher = pair.first.matcher(candidate);
            if (matcher.matches()) {
                // Returns the replacement for the first pattern matching the whole stripped
                // string, e.g. "+86 100-0000-0000" strips to "+8610000000000", matches, and "$2"
                // yields "10000000000"; null if none match.
                return matcher.replaceAll(pair.second);
            }
        }
        return null;
    }
}
