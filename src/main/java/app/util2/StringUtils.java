package app.util2;

import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public static final String ALPHANUMERIC = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public static final String DIGITS = "0123456789";

    /**
     * 用逗号连接对象
     *
     * @param objects 对象数组
     * @return 连接后的字符串
     */
    public static String join(Object[] objects) {
        // An empty array gives "", and null elements are appended as "null".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            if (0 != i) {
                stringBuilder.append(",");
            }
            stringBuilder.append(objects[i]);
        }
        return stringBuilder.toString();
    }

    /**
     * 将长整型填充为定长的字符串
     *
     * @param value  数字
     * @param fillTo 目标长度
     * @return 填充后的字符串
     */
    public static String zeroPadLong(long value, int fillTo) {
        StringBuffer stringBuffer = new StringBuffer();
        String longStr = String.valueOf(value);
        // Example: value 42 with fillTo 5 gives "00042". A number longer than fillTo throws
        // instead of being truncated.
        int zeroDiff = fillTo - longStr.length();
        if (zeroDiff < 0) {
            throw new RuntimeException("将数字" + value + "转化为长度为" + fillTo + "的字符串发生异常！");
        }
        String zerosStr = zeros(zeroDiff);
        stringBuffer.append(zerosStr).append(longStr);
        return stringBuffer.toString();
    }

    /**
     * 随机小写字符串
     *
     * @param seed 字符串长度
     * @return 随机小写字符串
     */
    public static String randomLowerCase(int seed) {
        // Lowercasing folds A–Q onto a–q, so of the 53 source characters, a–q each have a 2/53
        // chance and r–z only 1/53.
        return randomString(seed).toLowerCase();
    }

    /**
     * 随机字符串
     *
     * @param seed 字符串长度
     * @return 随机字符串
     */
    public static String randomString(int seed) {
        StringBuffer sb = new StringBuffer();
        // nextInt(62 - 9) picks indices 0..52: the ten digits, all 26 lowercase letters and the
        // uppercase letters A through Q.
        Random rd = new Random();
        for (int i = 0; i < seed; i++) {
            // 只取前 53 个字符
            sb.append(ALPHANUMERIC.charAt(rd.nextInt(ALPHANUMERIC.length() - 9)));
        }
        return sb.toString();
    }

    /**
     * 随机字符串（数字与大小写字母）
     *
     * @param seed 字符串长度
     * @return 随机字符串
     */
    public static String randomAlphanumeric(int seed) {
        StringBuffer sb = new StringBuffer();
        Random rd = new Random();
        for (int i = 0; i < seed; i++) {
            // 0~9,a~z,A~Z 62 位
            sb.append(ALPHANUMERIC.charAt(rd.nextInt(ALPHANUMERIC.length())));
        }
        return sb.toString();
    }

    /**
     * 随机大写字符串
     *
     * @param seed 字符串长度
     * @return 随机字符串
     */
    public static String randomUpperCase(int seed) {
        // Uppercasing folds a–q onto A–Q, so A–Q each have a 2/53 chance and R–Z 1/53.
        return randomString(seed).toUpperCase();
    }

    /**
     * 从字符串中提取符合正则表达式模式的字符串
     *
     * @param str     待处理的字符串
     * @param pattern 正则表达式模式
     * @return 符合正则表达式的字符串列表
     */
    public static ArrayList<String> findAll(String str, String pattern) {
        // DOTALL lets . match newlines, and MULTILINE makes ^ and $ match at each line. Each whole
        // match is added, and no match gives an empty list.
        Pattern pat = Pattern.compile(pattern, Pattern.MULTILINE | Pattern.DOTALL);
        Matcher matcher = pat.matcher(str);
        ArrayList<String> matchedGroups = new ArrayList<>();
        while (matcher.find()) {
            matchedGroups.add(matcher.group());
        }
        return matchedGroups;
    }

    /**
     * 提取所有位于指定的首尾字符串之间的字符串
     *
     * @param str     待处理的字符串
     * @param prefix  前缀字符串
     * @param postfix 后缀字符串
     * @return 提取出数据的列表
     */
    public static ArrayList<String> findAllBetween(String str, String prefix, String postfix) {
        // \Q..\E matches prefix and postfix literally, the lookarounds leave them out of the
        // result, and .*? stops at the nearest postfix. Example: "[a][b]" with "[" and "]" gives
        // ["a", "b"].
        String regex = "(?<=\\Q" + prefix + "\\E).*?(?=\\Q" + postfix + "\\E)";
        if (!"".equals(str)
                && !"".equals(prefix)
                && !"".equals(postfix)) {
            return findAll(str, regex);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 获得由指定个数的 '0' 组成的字符串
     *
     * @param amount 填充个数
     * @return 填充字符串
     */
    public static String zeros(int amount) {
        // Zero or a negative amount gives "".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < amount; i++) {
            sb.append('0');
        }
        return sb.toString();
    }

    /**
     * fisher-yates 算法
     *
     * @param num          待打乱的数字数组
     * @param digitsAmount 取用的位数
     * @return 由打乱后前 digitsAmount 个数字组成的整数
     */
    public static int shuffleDigits(int[] num, int digitsAmount) {
        // Shuffles the caller's array in place, then joins its first digitsAmount entries.
        // Example: shuffled {3,1,4} with digitsAmount 2 gives 31, and a leading 0 drops out.
        // digitsAmount above num.length throws.
        int temp, iter, random, n = num.length;
        Random rd = new Random();
        while (n > 1) {
            iter = n--;
            random = rd.nextInt(iter);
            temp = num[random];
            num[random] = num[n];
            num[n] = temp;
        }
        int shuffledNum = 0;
        for (int i = 0; i < digitsAmount; i++) {
            shuffledNum = shuffledNum * 10 + num[i];
        }
        return shuffledNum;
    }

    /**
     * 取两个字符串之间的字符串
     *
     * @param source 源字符串
     * @param start  开始字符串
     * @param end    结束字符串
     * @return 两个字符串之间的内容
     */
    public static String substringBetween(String source, String start, String end) {
        // A null, empty or missing start reads from index 0. A null, empty or missing end reads to
        // the end. The search for end starts after start. Example: ("a=1;b", "=", ";") gives "1".
        int startPos = 0;
        int endPos;
        // 获得开始位置
        if (null == start || start.isEmpty()) {
            startPos = 0;
        } else {
            int startPosBase = source.indexOf(start);
            if (startPosBase > -1) {
                startPos = startPosBase + start.length();
            }
        }
        endPos = null == end ? -1 : source.indexOf(end, startPos);
        if (endPos < 0 || null == end || end.isEmpty()) {
            endPos = source.length();
        }
        return source.substring(startPos, endPos);
    }

    /**
     * The text cut to at most maxLength characters, with "..." appended when it was cut. Null
     * gives "".
     */
    public static String ellipsize(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        return text.length() > maxLength ? text.substring(0, maxLength) + "..." : text;
    }

    /** The first count characters (all of them if the text is shorter). */
    public static String left(String text, int count) {
        return text.substring(0, Math.max(0, Math.min(count, text.length())));
    }

    /** The last count characters (all of them if the text is shorter). */
    public static String right(String text, int count) {
        return text.substring(text.length() - Math.max(0, Math.min(count, text.length())));
    }
}
