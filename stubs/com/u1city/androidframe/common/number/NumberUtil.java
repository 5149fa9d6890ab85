// Stand-in for the u1city Android framework's NumberUtil, which no registry here serves.
package com.u1city.androidframe.common.number;

public class NumberUtil {

    /**
     * The int value of text; 0 for null, empty or not a number.
     */
    public static int parse(String text) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
