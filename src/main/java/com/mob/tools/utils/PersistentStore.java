package com.mob.tools.utils;

import android.content.Context;
import android.os.Parcelable;

import com.mob.MobSDK;
import com.mob.commons.m;

import java.util.List;
import java.util.Map;

/**
 * 基于 SharePrefrenceHelper 的单例存储类
 */
public class PersistentStore {

    /**
     * Only reached through getInstance, so the helper is opened once per process; the SDK context
     * is read once, on first construction.
     */
    private PersistentStore() {
        if (helper == null) {
            Context context = MobSDK.getContext();
            helper = new SharePrefrenceHelper(context);
            helper.open(fileName, 1, m.a("016b*dd^aFbacdKd3dffhfbgifffdfchdfjfg"));
        }
    }

    /**
     * File name handed to helper.open when the singleton is first built.
     */
    private static final String fileName = m.a("006[bdbiddbfba4f");

    /**
     * volatile so a thread that skips the lock in getInstance sees a fully constructed store, not
     * a partly built one.
     */
    private static volatile PersistentStore instance;

    private SharePrefrenceHelper helper;

    /**
     * Double-checked locking: the outer check avoids taking the lock after the first call, and the
     * inner one stops two racing threads from each building a store.
     */
    public static PersistentStore getInstance() {
        if (instance == null) {
            synchronized (PersistentStore.class) {
                if (instance == null) {
                    instance = new PersistentStore();
                }
            }
        }
        return instance;
    }

    /**
     * 通过key获取double值
     *
     * @param key          key
     * @param defaultValue 默认值
     * @throws MobPersistence.NoValidDataException 无有效数据时抛出
     */
    public double getDoubleOrDefault(String key, double defaultValue) throws MobPersistence.NoValidDataException {
        // Despite the OrDefault name this still declares NoValidDataException, so callers must
        // catch it.
        return helper.getDoubleThrowable(key, defaultValue);
    }

    /**
     * 通过key获取int类型值
     *
     * @param key          key
     * @param defaultValue 默认值
     */
    public int getIntOrDefault(String key, int defaultValue) {

        // Unlike requireIntOrDefault, this goes through the helper's non-throwing getInt and
        // declares no NoValidDataException.
        return helper.getInt(key, defaultValue);
    }

    /**
     * 通过key获取long类型值
     *
     * @param key          key
     * @param defaultValue 默认值
     * @throws MobPersistence.NoValidDataException 无有效数据时抛出
     */
    public long getLongOrDefault(String key, long defaultValue) throws MobPersistence.NoValidDataException {
        return helper.getLongThrowable(key, defaultValue);
    }

    /**
     * No default: clazz is needed to rebuild the stored object, and missing or invalid data
     * surfaces as NoValidDataException.
     */
    public <T extends Parcelable> T getParcel(String key, Class<T> clazz) throws MobPersistence.NoValidDataException {
        return helper.getParcelThrowable(key, clazz);
    }

    /**
     * T is unbounded here, unlike getParcel, so any class and default are passed straight through
     * to the helper.
     */
    public <T> T getParcelOrDefault(String key, Class<T> clazz, T defaultValue) throws MobPersistence.NoValidDataException {

        return helper.getParcelThrowable(key, clazz, defaultValue);
    }

    /**
     * 通过key获取字符串值
     *
     * @param key key
     * @throws MobPersistence.NoValidDataException 无有效数据时抛出
     */
    public String getString(String key) throws MobPersistence.NoValidDataException {
        // No default value; the caller handles NoValidDataException instead.
        return helper.getStringThrowable(key);
    }

    /**
     * May still throw even though a default list is supplied.
     */
    public <T extends Parcelable> List<T> getParcelListOrDefault(String key, Class<T> clazz,
                                                                 List<T> defaultValue) throws MobPersistence.NoValidDataException {
        return helper.getParcelListThrowable(key, clazz, defaultValue);
    }

    /**
     * May still throw even though a default map is supplied.
     */
    public <T extends Parcelable> Map<String, T> getParcelMapOrDefault(String key, Class<T> clazz,
                                                                       Map<String, T> defaultValue) throws MobPersistence.NoValidDataException {
        return helper.getParcelMapThrowable(key, clazz, defaultValue);
    }

    /**
     * 存储parcelable类型
     *
     * @param key    key
     * @param parcel 对象实体
     */
    public void putParcel(String key, Parcelable parcel) {
        helper.putParcel(key, parcel);
    }

    /**
     * 存储parcelable类型，指定有效时间
     *
     * @param key    key
     * @param parcel 对象实体
     * @param time   有效期
     */
    public void putParcelExpiring(String key, Parcelable parcel, long time) {
        // time is forwarded unchanged; its unit is whatever the helper's three-argument putParcel
        // expects.
        helper.putParcel(key, parcel, time);
    }

    /**
     * 存储布尔值（true or false）
     *
     * @param key   key
     * @param value 待存储值
     */
    public void putBoolean(String key, Boolean value) {
        // Values are boxed and passed through as given; a null is not rejected here, and the other
        // typed put methods do the same.
        helper.putBoolean(key, value);
    }

    /**
     * 存储布尔值（true or false），指定存储有效时限
     *
     * @param key   key
     * @param value 待存储值
     * @param time  有效期
     */
    public void putBooleanExpiring(String key, Boolean value, long time) {
        helper.putBoolean(key, value, time);
    }

    /**
     * 存储double值
     *
     * @param key   key
     * @param value 待存储值
     */
    public void putDouble(String key, Double value) {
        helper.putDouble(key, value);
    }


    /**
     * 存储double值，指定存储有效时限
     *
     * @param key   key
     * @param value 待存储值
     * @param time  有效期
     */
    public void putDoubleExpiring(String key, Double value, long time) {
        helper.putDouble(key, value, time);
    }

    /**
     * 存储int值
     *
     * @param key   key
     * @param value 待存储值
     */
    public void putInt(String key, Integer value) {
        helper.putInt(key, value);
    }

    /**
     * 存储int值，指定存储有效时限
     *
     * @param key   key
     * @param value 待存储值
     * @param time  有效期
     */
    public void putIntExpiring(String key, Integer value, long time) {
        helper.putInt(key, value, time);
    }

    /**
     * 放入long型值
     *
     * @param key   key
     * @param value 待存储值
     */
    public void putLong(String key, Long value) {
        helper.putLong(key, value);
    }

    /**
     * 放入long型值，指定存储有效时限
     *
     * @param key   key
     * @param value 待存储值
     * @param time  有效期
     */
    public void putLongExpiring(String key, Long value, long time) {
        helper.putLong(key, value, time);
    }

    /**
     * 放入Object类型，抽象泛指类型
     *
     * @param key   key
     * @param value 待存储值
     */
    public void put(String key, Object value) {
        // No type check here; which value types are accepted is left to helper.put.
        helper.put(key, value);
    }

    /**
     * 放入Object类型，抽象泛指类型，指定存储有效时限
     *
     * @param key   key
     * @param value 待存储值
     * @param time  有效期
     */
    public void putExpiring(String key, Object value, long time) {
        helper.put(key, value, time);
    }

    /**
     * 放入字符串
     *
     * @param key   key
     * @param value 待存储值
     */
    public void putString(String key, String value) {
        helper.putString(key, value);
    }

    /**
     * 放入字符串，指定存储有效时限
     *
     * @param key   key
     * @param value 待存储值
     * @param time  有效期
     */
    public void putStringExpiring(String key, String value, long time) {
        helper.putString(key, value, time);
    }

    /**
     * 放入parcelable集合
     *
     * @param key   key
     * @param value 待存储值
     */
    public <T extends Parcelable> void putParcelList(String key, List<T> value) {
        helper.putParcelList(key, value);
    }

    /**
     * 放入parcelable集合，指定存储有效时限
     *
     * @param key   key
     * @param value 待存储值
     * @param time  有效期
     */
    public <T extends Parcelable> void putParcelListExpiring(String key, List<T> value, long time) {
        helper.putParcelList(key, value, time);
    }

    /**
     * 放入parcelable map对象
     *
     * @param key   key
     * @param value 待存储值
     */
    public <T extends Parcelable> void putParcelMap(String key, Map<String, T> value) {
        helper.putParcelMap(key, value);
    }

    /**
     * 放入parcelable Map集合对象，指定存储有效时限
     *
     * @param key   key
     * @param value 待存储值
     * @param time  有效期
     */
    public <T extends Parcelable> void putParcelMapExpiring(String key, Map<String, T> value, long time) {
        helper.putParcelMap(key, value, time);
    }

    /**
     * 放入parcelable数组
     *
     * @param key   key
     * @param value 待存储值
     */
    public <T extends Parcelable> void putParcelArray(String key, T[] value) {
        helper.putParcelArray(key, value);
    }

    /**
     * 放入parcelable数组，指定存储有效时限
     *
     * @param key   key
     * @param value 待存储值
     * @param time  有效期
     */
    public <T extends Parcelable> void putParcelArrayExpiring(String key, T[] value, long time) {
        helper.putParcelArray(key, value, time);
    }

    /**
     * Boolean twin of getDoubleOrDefault: takes a default yet still declares NoValidDataException.
     */
    public boolean getBooleanOrDefault(String key, boolean defaultValue) throws MobPersistence.NoValidDataException {

        return helper.getBooleanThrowable(key, defaultValue);
    }

    /**
     * clazz is needed to build a typed array; the default is used per the helper's rules, not
     * checked here.
     */
    public <T extends Parcelable> T[] getParcelArrayOrDefault(String key, Class<T> clazz, T[] defaultValue) throws MobPersistence.NoValidDataException {
        return helper.getParcelArrayThrowable(key, clazz, defaultValue);
    }

    /**
     * 通过key获取int类型值
     *
     * @throws MobPersistence.NoValidDataException 无有效数据时抛出
     */
    public int requireIntOrDefault(String key, int defaultValue) throws MobPersistence.NoValidDataException {
        // Throwing counterpart of getIntOrDefault for the same key.
        return helper.getIntThrowable(key, defaultValue);
    }

    /**
     * 通过key获取Object类型值
     *
     * @throws MobPersistence.NoValidDataException 无有效数据时抛出
     */
    public Object requireObjectOrDefault(String key, Object defaultValue) throws MobPersistence.NoValidDataException {
        // Object counterpart: the caller casts the result to the type that was stored.
        return helper.getThrowable(key, defaultValue);
    }

    /**
     * 通过key获取字符串值
     *
     * @param key          key
     * @param defaultValue 默认值
     * @throws MobPersistence.NoValidDataException 无有效数据时抛出
     */
    public String requireStringOrDefault(String key, String defaultValue) throws MobPersistence.NoValidDataException {

        return helper.getStringThrowable(key, defaultValue);
    }

    /**
     * 通过key获取parcelable的Map类型值
     *
     * @param key   key
     * @param clazz 类实体class
     * @throws MobPersistence.NoValidDataException 无有效数据时抛出
     */
    public <T extends Parcelable> Map<String, T> requireParcelMap(String key, Class<T> clazz) throws MobPersistence.NoValidDataException {

        return helper.getParcelMapThrowable(key, clazz);
    }

    /**
     * 通过key获取布尔值
     *
     * @param key key
     * @throws MobPersistence.NoValidDataException 无有效数据时抛出
     */
    public boolean requireBoolean(String key) throws MobPersistence.NoValidDataException {

        // No default; absence or invalid data is reported only by the exception.
        return helper.getBooleanThrowable(key);
    }

    /**
     * 通过key获取long类型值
     *
     * @param key key
     */
    public long getLong(String key) {
        // Non-throwing and takes no default; what comes back for a missing key is decided by the
        // helper.
        return helper.getLong(key);
    }

    /**
     * 通过key获取parcelable的List类型值
     *
     * @param key   key
     * @param clazz 类实体class
     * @throws MobPersistence.NoValidDataException 无有效数据时抛出
     */
    public <T extends Parcelable> List<T> getParcelList(String key, Class<T> clazz) throws MobPersistence.NoValidDataException {

        return helper.getParcelListThrowable(key, clazz);
    }

    /**
     * 通过key获取long类型值
     *
     * @param key key
     * @throws MobPersistence.NoValidDataException 无有效数据时抛出
     */
    public long requireLong(String key) throws MobPersistence.NoValidDataException {

        return helper.getLongThrowable(key);
    }

    /**
     * 通过key获取parcelable的Array类型值
     *
     * @param key   key
     * @param clazz 类实体class
     * @throws MobPersistence.NoValidDataException 无有效数据时抛出
     */
    public <T extends Parcelable> T[] requireParcelArray(String key, Class<T> clazz) throws MobPersistence.NoValidDataException {
        return helper.getParcelArrayThrowable(key, clazz);
    }

    /**
     * 通过key获取int类型值
     *
     * @param key key
     */
    public int getInt(String key) {
        // Non-throwing like getLong; requireIntOrDefault is the throwing form.
        return helper.getInt(key);
    }

    /**
     * 通过key获取double类型值
     *
     * @param key key
     * @throws MobPersistence.NoValidDataException 无有效数据时抛出
     */
    public double requireDouble(String key) throws MobPersistence.NoValidDataException {
        return helper.getDoubleThrowable(key);
    }

    /**
     * 通过key获取对象类型值
     *
     * @param key key
     * @throws MobPersistence.NoValidDataException 无有效数据时抛出
     */
    public Object requireObject(String key) throws MobPersistence.NoValidDataException {
        return helper.getThrowable(key);
    }

    /**
     * 移除该key值
     *
     * @param key key
     */
    public void remove(String key) {
        // Removes the key whatever type was stored under it.
        helper.remove(key);
    }
}
