/*
 * Static checks on user-entered strings: length ranges for usernames and passwords, and digit
 * patterns for phone numbers and codes.
 */
package unnamed;

public class InputValidator {

    public static boolean isValidUsername(String username) {
        if (StringUtils2.isEmpty(username)) {
            return false;
        }

        // The range is inclusive, so abc fails and abcd passes. Length is the only rule.
        if ((username.length() < 4) || (username.length() > 16)) {
            return false;
        }

        return true;
    }

    /**
     * 验证密码是否合法
     */
    public static boolean isValidPassword(String password) {
        if (StringUtils2.isEmpty(password)) {
            return false;
        }

        // Passwords must be 6 to 16 characters inclusive, with no rule on which characters are
        // used.
        if ((password.length() < 6) || (password.length() > 16)) {
            return false;
        }

        return true;
    }

    /**
     * 验证手机号码是否合法
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        // Exactly eleven digits, the first of which must be 1. A null argument throws
        // NullPointerException.
        String regexStr = "^1\\d{10}$";
        if (phoneNumber.matches(regexStr)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 验证11位的数字
     */
    public static boolean isElevenDigits(String securityCode) {
        // Any eleven digits 0 to 9, with no rule on the first one.
        String regexStr = "^[0-9]{11}$";
        if (securityCode.matches(regexStr)) {
            return true;
        } else {
            return false;
        }
    }
}
