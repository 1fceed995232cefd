// Stand-in for the host SDK's string helper: phone number cleaning and checks.
package com.weltetia.jdsdk.utils;

public class JdStringUtils {

    /** Keeps the digits (and the '*' of a masked number) and drops a leading 86 country code of an 11-digit mobile. */
    public static String getPhoneNumber(String raw) {
        if (raw == null) {
            return "";
        }
        StringBuilder kept = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if ((c >= '0' && c <= '9') || c == '*') {
                kept.append(c);
            }
        }
        String number = kept.toString();
        if (number.length() == 13 && number.startsWith("861")) {
            number = number.substring(2);
        }
        return number;
    }

    /** false for a masked number (with '*') or text that is not a phone number; spaces, '-' and a leading '+' are allowed. */
    public static boolean checkPhone(String phone) {
        return phone != null && phone.matches("\\+?[0-9][0-9 \\-]*");
    }

    /** An 11-digit mainland mobile number, or the stored one as the server shows it (138****0000). */
    public static boolean checkPhoneNumber(String mobile) {
        return mobile != null && mobile.matches("1[0-9]{10}|1[0-9]{2}\\*{4}[0-9]{4}");
    }
}
