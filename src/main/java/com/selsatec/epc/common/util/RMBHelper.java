/*
 * Turns a decimal amount string into Chinese uppercase currency text. toChineseRmb splits off the
 * fraction, strips leading zeros and turns both parts into digit arrays. It then asks hasWanPart
 * whether the ten-thousands group is non-zero and joins formatInteger with formatFraction, so
 * "1005.3" gives 壹仟零伍元叁角.
 */
package com.selsatec.epc.common.util;

public class RMBHelper {
    public static final String[] digits = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};

    /**
     * Indexed by a digit's distance from the right end of the integer part, so at most 16 integer
     * digits can be named.
     */
    public static final String[] units = {"元", "拾", "佰", "仟", "万", "拾", "佰", "仟", "亿", "拾", "佰", "仟", "万",
            "拾", "佰", "仟",};

    public static final String[] fractionUnits = {"角", "分", "厘"};

    public static String formatFraction(int[] nums) {
        StringBuffer sb = new StringBuffer("");
        // At most three fraction digits are used and zeros produce nothing, so "0.05" gives just
        // 伍分.
        for (int i = 0; i < nums.length && i != 3; i++) {
            int x = nums[i];
            String result = (x == 0 ? "" : digits[x] + fractionUnits[i]);
            sb.append(result);
        }
        return sb.toString();
    }

    public static String formatInteger(int[] nums, boolean handWan) {
        StringBuffer sb = new StringBuffer("");
        int integerLen = nums.length;
        for (int i = 0; i < integerLen; i++) {
            String numText = "";
            // pos counts from the right starting at 1. A zero emits 万 or 亿 at positions 13, 9 and
            // 5 (5 only with handWan), 元 at position 1, and 零 only before a non-zero digit, so
            // [1,0,0,5] gives 壹仟, nothing, 零, 伍元.
            if (nums[i] == 0) {
                int pos = integerLen - i;
                if (pos == 13) {
                    numText = units[4];
                } else if (pos == 9) {
                    numText = units[8];
                } else if (pos == 5 && handWan) {
                    numText = units[4];
                } else if (pos == 1) {
                    numText = units[0];
                }

                if (pos > 1 && nums[i + 1] != 0) {
                    numText = numText + digits[0];
                }
            }
            numText = (nums[i] == 0 ? numText : digits[nums[i]] + units[integerLen - i - 1]);
            sb.append(numText);
        }
        return sb.toString();
    }

    public static boolean hasWanPart(String numStr) {
        int strLen = numStr.length();
        if (strLen <= 4) {
            return false;
        }
        String thoudstr = null;
        // Checks the four digits left of the last four: "100000000" checks "0000" and returns
        // false, so formatInteger skips 万 and yields 壹亿元.
        if (strLen > 8) {
            thoudstr = numStr.substring(strLen - 8, strLen - 4);
        } else {
            thoudstr = numStr.substring(0, strLen - 4);
        }
        int thousd = Integer.parseInt(thoudstr);
        if (thousd > 0) {
            return true;
        }
        return false;
    }

    public static int[] toDigitArray(String target) {
        int[] num = new int[target.length()];
        int index = 0;
        // index stays equal to i; a non-digit character throws NumberFormatException.
        for (int i = 0; i < target.length(); index = ++i) {
            num[i] = Integer.parseInt(target.substring(index, index + 1));
        }

        return num;
    }

    /**
     * 把阿拉伯数字转成人民币大写
     *
     * @param amount 阿拉伯数字
     * @return 人民币大写
     */
    public static String toChineseRmb(String amount) {
        String integerDigits = "";
        String integer = "";
        String fraction = "";
        String numStr = amount.replaceAll(",", "");
        if (numStr.indexOf(".") > 0) {
            integer = numStr.substring(0, numStr.indexOf("."));
            fraction = numStr.substring(numStr.indexOf(".") + 1);
        } else if (numStr.indexOf(".") == 0) {
            integer = "";
            fraction = numStr.substring(1);
        } else {
            integer = numStr;
            fraction = "";
        }

        // 整数部分为0时不输出整数部分
        if (integer.equals("") || !((integer = Long.toString(Long.parseLong(integer))).equals("0"))) {
            integerDigits = integer;
        }

        // More than 16 integer digits returns the comma-stripped input unchanged.
        if (integerDigits.length() > units.length) {
            System.out.println(numStr + ":超出处理能力");
            return numStr;
        }

        int[] integers = toDigitArray(integerDigits);
        boolean hasWan = hasWanPart(integerDigits);
        int[] fractions = toDigitArray(fraction);
        return formatInteger(integers, hasWan) + formatFraction(fractions);

    }

}
