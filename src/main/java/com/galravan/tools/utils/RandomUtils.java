package com.galravan.tools.utils;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

public class RandomUtils {

    public static final String LOWERCASE_LETTERS = "abcdefghijklmnopqrstuvwxyz";
    public static final String LOWERCASE_ALPHANUMERIC = "abcdefghijklmnopqrstuvwxyz0123456789";
    public static final String DIGITS = "0123456789";

    public static double randomDouble(double bound){
        // ThreadLocalRandom throws IllegalArgumentException unless bound is positive.
        return getThreadLocalRandom().nextDouble(bound);
    }

    /**
     * 计算[min,max]之间的一个随机整数 (0<=min<max)
     * */
    public static int randomIntInRange(int min, int max) {
        // Both ends are included, e.g. min 3 and max 5 give Math.random() times 3 plus 3,
        // truncated to 3, 4 or 5.
        return (int) (Math.random() * (max - min + 1) + min);
    }

    /**
     * 获取一个Random，true表示获取SecureRandom，false表示获取ThreadLocalRandom
     * */
    public static Random getRandom(boolean secure){
        return secure ? getSecureRandom() : getThreadLocalRandom();
    }

    /**
     * 获取当前线程的Random，此对象通常比正常new Random对象块
     * */
    public static ThreadLocalRandom getThreadLocalRandom(){
        return ThreadLocalRandom.current();
    }

    /**
     * 获取安全随机数对象，通常此对象是非常费时间的，因此如果需要创建多个随机数，使用同一个Random对象
     * */
    public static SecureRandom getSecureRandom(){
        try {
            // Returns null when SHA1PRNG is unavailable, so getRandom(true) can return null.
            return SecureRandom.getInstance("SHA1PRNG");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** 获取给定范围中的随机字符或数字字符 */
    public static char randomLetterOrDigit() {
        return randomCharFrom(LOWERCASE_ALPHANUMERIC);
    }

    /** 获取ThreadLocalRandom随机的bytes */
    public static byte[] randomBytes(int size) {
        byte[] keyBuffer = new byte[size];
        // The bytes come from ThreadLocalRandom, not SecureRandom.
        RandomUtils.getThreadLocalRandom().nextBytes(keyBuffer);
        return keyBuffer;
    }

    /** 在指定范围中获取随机Char */
    public static char randomCharFrom(String alphabet) {
        // An empty alphabet throws IllegalArgumentException from nextInt(0).
        return alphabet.charAt(getThreadLocalRandom().nextInt(alphabet.length()));
    }

    /** 获取当前线程的随机双值，最大值不包括 */
    public static double randomUnitDouble() {
        return getThreadLocalRandom().nextDouble();
    }

    /** 获取当前线程绑定的随机双值，区间是[min,max) */
    public static double randomDoubleInRange(double min, double max) {
        return getThreadLocalRandom().nextDouble(min, max);
    }

    /**
     * 返回一个随机元素，Returns a random element of the given elements using PRNG from this class.
     */
    public static <T> T randomListElement(List<T> elements) {
        return randomListElementAt(elements, elements.size());
    }

    public static <T> T randomListElementAt(List<T> elements, int size) {
        // size limits picks to the first size elements. A size of 0 throws
        // IllegalArgumentException.
        return elements.get(randomIntBelow(size));
    }

    public static <T> T randomArrayElementAt(T[] elements, int size) {
        return elements[randomIntBelow(size)];
    }

    public static <T> T randomArrayElement(T[] elements) {
        return randomArrayElementAt(elements, elements.length);
    }

    /**
     * Returns a distinctly random set from the given collection. Each set will have a
     * size of {@code count}.
     */
    public static <T> Set<T> randomDistinctSubset(Collection<T> elements, int count) {
        // Duplicates are removed first, so count is checked against the number of distinct
        // elements.
        List<T> elementList = new ArrayList<>(new HashSet<>(elements));
        if (count > elementList.size()) {
            throw new IllegalArgumentException("Count is larger than collection distinct size !");
        }
        Set<T> chosenItems = new HashSet<>(count);
        int size = elementList.size();
        // Draws repeat until count distinct items are held, so many repeat draws happen when count
        // is close to the distinct size.
        while (chosenItems.size() < count) {
            chosenItems.add(randomListElementAt(elementList, size));
        }

        return chosenItems;
    }

    /**
     * Returns a random sample from the given collection of the given size using PRNG from this
     * class.
     */
    public static <T> List<T> randomListSample(List<T> elements, int count) {
        // Draws with replacement, so items may repeat. An empty list with count above 0 throws.
        List<T> chosenItems = new ArrayList<>(count);
        int size = elements.size();
        while (chosenItems.size() < count) {
            chosenItems.add(randomListElementAt(elements, size));
        }

        return chosenItems;
    }

    /** Return a random int using PRNG from this class. */
    public static int randomInt() {
        return getThreadLocalRandom().nextInt();
    }

    /**
     * Return a random four digit code.
     */
    public static String randomFourDigitCode() {
        // Picks from 1000 to 9999 with a new Random each call, so there is never a leading zero.
        Random random=new Random();
        int base = 1000;//最小数字
        int fanwei = 9000;//生成1000-9999的数字
        return ""+(base+random.nextInt(fanwei));
    }

    /** Returns a random integer up to (excluding) {@code top} using PRNG from this class. */
    public static int randomIntBelow(int top) {
        return getThreadLocalRandom().nextInt(top);
    }

    /** Return the char code of a random digit char '0'-'9' using PRNG from this class. */
    public static int randomDigit() {
        // Returns the char code, e.g. '7' is returned as 55.
        return randomCharFrom(DIGITS);
    }

    /** Return a random long using PRNG from this class. */
    public static long randomLong() {
        return getThreadLocalRandom().nextLong();
    }

    /** Returns a random integer between {@code low} and {@code high} using PRNG from this class. */
    public static int randomIntBetween(int low, int high) {
        // high is excluded, and low must be less than high.
        return getThreadLocalRandom().nextInt(low, high);
    }

    public static long randomLongBelow(long top) {
        // top must be positive.
        return getThreadLocalRandom().nextLong(top);
    }

    /** Returns a random long between {@code low} and {@code high} using PRNG from this class. */
    public static long randomLongBetween(long low, long high) {
        return getThreadLocalRandom().nextLong(low, high);
    }

    /**
     * Returns a random string of lowercase alphanumeric characters <tt>[a-z0-9]</tt> with
     * {@code size} length using PRNG from this class.
     */
    public static String randomAlphanumericString(int size) {
        return randomStringFrom(LOWERCASE_ALPHANUMERIC, size);
    }

    public static String randomDigitString(int size) {
        return randomStringFrom(DIGITS, size);
    }

    /**
     * Returns a random string of characters picked from the given {@code alphabet} with {@code size}
     * length using PRNG from this class.
     */
    public static String randomStringFrom(String alphabet, int size) {
        StringBuilder builder = new StringBuilder();
        // A size below 1 is raised to 1, so the result is never empty.
        if (size < 1) {
            size = 1;
        }
        int alphabetLength = alphabet.length();
        for (int i = 0; i < size; i++) {
            char randomChar = alphabet.charAt(getThreadLocalRandom().nextInt(alphabetLength));
            builder.append(randomChar);
        }
        return builder.toString();
    }

    /**
     * Return a random UUID.
     */
    @Deprecated
    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    /*
     * Returns a random string of upper case alphanumeric characters <tt>[A-Z0-9]</tt> with
     * {@code size} length.
     */
    public static String randomUpperAlphanumericString(int size) {
        // Uses the lowercase alphabet and upper-cases the finished string.
        return randomStringFrom(LOWERCASE_ALPHANUMERIC, size).toUpperCase();
    }

    /**
     * Both range ends are included. A size larger than the range count throws
     * IndexOutOfBoundsException.
     */
    public static List<Integer> randomDistinctIntegers(final int leftRange, final int rightRange, int size) {
        List<Integer> result = new ArrayList<Integer>();
        for(int i = leftRange; i <= rightRange; i++) {
            result.add(new Integer(i));
        }
        Collections.shuffle(result);
        List<Integer> ret = new ArrayList<Integer>();
        for(int i=0; i<size; i++){
            ret.add(result.get(i));
        }
        return ret;

    }
}
