/*
 * Each operation converts both values with BigDecimal.valueOf, which uses their shortest decimal
 * form, and converts the result back to a double. For example, add(0.1, 0.2) gives 0.3 instead of
 * 0.30000000000000004.
 */
package com.syviren.util;

import java.math.BigDecimal;

/**
 * 金额运算，避免浮点误差
 */
public final class NumberUtil {
    private NumberUtil() {
    }

    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double multiply(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }
}
