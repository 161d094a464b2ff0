/*
 * Builds random strings of a given length from 62 letters and digits, drawing every character from
 * one shared SecureRandom.
 */
package tools;

import java.security.SecureRandom;

/** Random strings of letters and digits, for ids. */
public final class RandomStrings {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom random = new SecureRandom();

    private RandomStrings() {
    }

    public static String generate(int length) {
        StringBuilder s = new StringBuilder(length);
        // Length zero yields an empty string.
        for (int i = 0; i < length; i++) s.append(CHARS.charAt(random.nextInt(CHARS.length())));
        return s.toString();
    }
}
