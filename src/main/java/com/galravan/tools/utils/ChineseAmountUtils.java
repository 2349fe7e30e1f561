/*
 * Converts a decimal amount string into the formal Chinese uppercase money form, for example
 * 1409.50 to 壹仟肆佰零玖元伍角. toChineseAmount first validates the string. It then walks the integer
 * digits from the highest place down, pairing each non-zero digit with its place unit from UNITS
 * and tracking runs of zeros to decide where 零 and group units go. It then handles at most two
 * decimal digits against DECIMAL_UNITS and appends 整 when no non-zero decimal digit was written.
 */
package com.galravan.tools.utils;

import java.util.regex.Pattern;

/**
 * 金额大小写转换
 * ChineseAmountUtils.printExamples(args);
 */
public final class ChineseAmountUtils {

    // 匹配金额（金额最多20位，含小数位）
    private static final Pattern AMOUNT_PATTERN = Pattern.compile("[0-9]{1,20}(\\.[0-9]+)?");

    // 数字
    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};

    // 整数部分及取值范围（元 20位数）
    private static final String[] UNITS =
            {"元", "拾", "佰", "仟", "万", "拾", "佰", "仟", "亿", "拾", "佰", "仟",
                    "兆", "拾", "佰", "仟", "京", "拾", "佰", "仟"};

    // 小数部分及取值范围
    private static final String[] DECIMAL_UNITS = {"分", "角"};

    // 整
    private static final String WHOLE_SUFFIX = "整";

    /**
     * 调用示例
     */
    public static void printExamples(String[] args) {
        System.out.println(ChineseAmountUtils.toChineseAmount("10000000000000000009.99"));
        System.out.println(ChineseAmountUtils.toChineseAmount("999999999999"));
        System.out.println(ChineseAmountUtils.toChineseAmount("1409.50"));
    }

    public static String toChineseAmount(String amount) {

        // Accepts 1 to 20 integer digits, optionally followed by a dot and one or more digits;
        // signs, separators and empty strings end in a RuntimeException.
        if (!AMOUNT_PATTERN.matcher(amount).matches()) {
            throw new RuntimeException("长度越界或格式错误！");
        }

        String integer;
        String decimal;
        // The pattern allows at most one dot, so parts holds one or two entries.
        String[] parts = amount.split("\\.");
        integer = parts[0];
        decimal = parts.length > 1 ? parts[1] : "";

        int l = integer.length();
        StringBuilder result = new StringBuilder();

        boolean prevIsZero = false;
        boolean isZero = false;
        boolean isWholePart = true;
        int numZeros = 0;
        for (int i = 0; i < l; i++) {
            int d = integer.charAt(i) - '0';
            int index = l - 1 - i;
            isZero = (d == 0);
            final boolean isThousandPart = (index % 4 == 0);
            final boolean isTenThousandPart = ((index + 1) % 4 == 0);
            // Leading zeros are skipped until the first non-zero digit, so 007 reads as 柒元.
            if (isWholePart && isZero) {
                continue;
            }
            if (!isZero) {
                // A 零 goes before a digit that follows zeros, except at the 仟 places (index 3, 7,
                // 11 and so on), where it is added only after exactly four zeros; 1409 gives 零
                // before 玖, while 10001000 gives 壹仟万壹仟元.
                if (prevIsZero && !isTenThousandPart || numZeros == 4) {
                    result.append(DIGITS[0]);
                }
                result.append(DIGITS[d % DIGITS.length]).append(UNITS[index % UNITS.length]);
                prevIsZero = false;
                isWholePart = false;
                numZeros = 0;
            } else {
                prevIsZero = true;
                numZeros++;
                // A zero on a group boundary (index 0, 4, 8 and so on) still writes that group's
                // unit while fewer than four zeros have run, and 元 at index 0 is always written:
                // 100000 gives 壹拾万元.
                if (isThousandPart && numZeros < 4 || (index == 0)) {
                    result.append(UNITS[index % UNITS.length]);
                }
            }
        }

        // Reached only when every integer digit is zero, as in 0 or 000, giving 零元.
        if (isWholePart && isZero) {
            result.append(DIGITS[0]).append(UNITS[0]);
        }

        int dl = decimal.length();
        // Only the first two decimal digits are read and the rest are dropped without rounding, so
        // 1.999 gives 壹元玖角玖分.
        dl = Math.min(dl, DECIMAL_UNITS.length);
        isWholePart = true;
        prevIsZero = false;
        for (int i = 0; i < dl; i++) {
            int d = decimal.charAt(i) - '0';
            int index = DECIMAL_UNITS.length - 1 - i;
            isZero = (d == 0);
            if (isZero) {
                prevIsZero = true;
                continue;
            }
            // A 分 digit after a zero 角 is preceded by 零角, so 0.05 gives 零元零角伍分.
            if (i > 0 && prevIsZero) {
                result.append(DIGITS[0]).append(DECIMAL_UNITS[(index + 1) % DECIMAL_UNITS.length]);
            }
            result.append(DIGITS[d % DIGITS.length]).append(DECIMAL_UNITS[index % DECIMAL_UNITS.length]);
            prevIsZero = false;
            isWholePart = false;
        }
        // isWholePart is reused here to mean no non-zero decimal digit was written, so 1409 and
        // 1409.00 both end with 整.
        if (isWholePart) {
            result.append(WHOLE_SUFFIX);
        }
        return result.toString();
    }

}
