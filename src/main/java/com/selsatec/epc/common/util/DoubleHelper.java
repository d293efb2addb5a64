/*
 * Decimal arithmetic on doubles. Each operation converts its operands through Double.toString into
 * BigDecimal, computes exactly, and converts the result back to double.
 */
package com.selsatec.epc.common.util;

import java.math.BigDecimal;

public class DoubleHelper
{
    public static double add(double value1, double value2) {
        // Going through the shortest decimal string makes add(0.1, 0.2) return 0.3 instead of
        // 0.30000000000000004. NaN or infinite operands make the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal decimal1 = new BigDecimal(Double.toString(value1));
        BigDecimal decimal2 = new BigDecimal(Double.toString(value2));
        return decimal1.add(decimal2).doubleValue();
    }

    public static double divide(double value1, double value2, int scale, int roundingMode) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                "The scale must be a positive integer or zero");
        }
        else {
            BigDecimal decimal1 = new BigDecimal(Double.toString(value1));
            BigDecimal decimal2 = new BigDecimal(Double.toString(value2));
            // Rounds to scale decimal places with the given BigDecimal rounding-mode constant; a
            // zero divisor throws ArithmeticException.
            return decimal1.divide(decimal2, scale, roundingMode).doubleValue();
        }
    }

    public static double multiply(double value1, double value2) {
        BigDecimal decimal1 = new BigDecimal(Double.toString(value1));
        BigDecimal decimal2 = new BigDecimal(Double.toString(value2));
        return decimal1.multiply(decimal2).doubleValue();
    }

    public static double subtract(double value1, double value2) {
        BigDecimal decimal1 = new BigDecimal(Double.toString(value1));
        BigDecimal decimal2 = new BigDecimal(Double.toString(value2));
        return decimal1.subtract(decimal2).doubleValue();
    }
}
