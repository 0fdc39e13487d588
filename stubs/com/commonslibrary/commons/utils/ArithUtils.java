/*
 * Stand-in for the commonslibrary decimal arithmetic helper (com.commonslibrary.commons.utils.ArithUtils):
 * add / sub / mul of doubles done in BigDecimal on their decimal text, so 0.1 + 0.2 gives 0.3.
 */
package com.commonslibrary.commons.utils;

import java.math.BigDecimal;

public class ArithUtils {

    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }
}
