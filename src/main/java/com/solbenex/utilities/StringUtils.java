/*
 * Treats null and zero-length strings as empty; text made only of spaces counts as not empty.
 */
package com.solbenex.utilities;

public class StringUtils {

    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }
}
