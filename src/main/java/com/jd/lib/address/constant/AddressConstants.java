package com.jd.lib.address.constant;

import java.util.regex.Pattern;

/**
 * Character sets and patterns for addresses outside the mainland, where names and details are
 * typed in Latin script.
 */
public final class AddressConstants {

    /** Keys accepted by the English-only name field: Latin letters and the space. */
    public static final char[] ONLY_EN_CHARS = (
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ ").toCharArray();

    /** Keys accepted by the detail field in foreign mode: letters, digits, space and address punctuation. */
    public static final char[] ACCEPTED_CHARS = (
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789 ,.-#/'()&").toCharArray();

    /** Finds a character that a foreign (Latin-only) name may not hold. */
    public static final Pattern namePattern = Pattern.compile("[^A-Za-z ]");

    /** Finds a Chinese character. */
    public static final Pattern MATCH_PATTERN = Pattern.compile("[\\u4e00-\\u9fa5]");

    /**
     * Holds only constants; never instantiated.
     */
    private AddressConstants() {
    }
}
