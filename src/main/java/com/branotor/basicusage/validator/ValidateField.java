/*
 * Boolean input checks: non-empty text, a password longer than five characters, email and phone
 * through Android Patterns, and decimal numbers through a regex followed by a parse.
 */
package com.branotor.basicusage.validator;

import android.util.Patterns;

import java.util.regex.Pattern;

public class ValidateField {

    /**
     * An optional minus, digits, at most one dot, then optional digits: "12", "12.", "3.5" and "-1"
     * match; ".5" does not.
     */
    private static final String DOUBLE_PATTERN = "-?[0-9]+(\\.){0,1}[0-9]*";

    public static boolean validatorNotNull(String str) {
        return (str != null && str.length() > 0);
    }

    public static boolean validatorPassword(String str) {
        // Needs at least six characters: "abcde" fails, "abcdef" passes.
        return (str != null && str.length() > 5);
    }

    public static boolean validatorEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean validatorDouble(String str) {
        if (Pattern.matches(DOUBLE_PATTERN, str)) {
            try {
                // A digit string too large for a double parses to Infinity without an exception,
                // so it still returns true.
                Double.parseDouble(str);
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    public static boolean validatorMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }
}
