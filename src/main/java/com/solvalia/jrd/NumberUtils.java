package com.solvalia.jrd;

import java.util.Locale;

public class NumberUtils {

    /**
     * An amount with two decimals and the 元 unit: 12 gives "12.00元".
     */
    public static String conversion(double number) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale.
        return String.format(Locale.US, "%.2f元", number);
    }
}
