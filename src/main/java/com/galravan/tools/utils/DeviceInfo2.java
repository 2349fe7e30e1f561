/*
 * Collects device and system facts through static getters. Most return android.os.Build fields
 * unchanged; others give screen sizes from display metrics, the default and available locales,
 * telephony identifiers and the Wi-Fi MAC address. getDeviceReport stitches many of these, plus
 * memory and storage figures from MemoryStorageInfo, into one numbered multi-line text block.
 * Several getters catch exceptions and return a fixed fallback (the string "null", -1 or a
 * placeholder) instead of throwing. None of the methods keep state, so they can be called in any
 * order.
 */
package com.galravan.tools.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

public class DeviceInfo2 {


    public static String getCodename() {
        try {
            // A failure yields the four-letter string "null", not a null reference, so callers can
            // concatenate the result without a check.
            return Build.VERSION.CODENAME;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "null";
    }


    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getHost() {
        return Build.HOST;
    }

    public static String getRelease() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getBoard() {
        return Build.BOARD;
    }

    public static String getUser() {
        return Build.USER;
    }

    public static String getFingerprint() {
        return Build.FINGERPRINT;
    }


    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getSerial() {
        return Build.SERIAL;
    }

    public static int getScreenHeight(final Context context) {
        // Resource display metrics can leave out space taken by system decorations such as the
        // navigation bar, so this may be smaller than getRealScreenHeight.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getRealScreenHeight(final Context context) {
        // getRealMetrics fills in the full physical display size without subtracting decorations.
        final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        return dm.heightPixels;
    }

    public static int getScreenWidth(final Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    public static String getDeviceReport(Context context) {
        // Each entry is a label line followed by a tab-indented value, with blank lines between
        // entries; the label numbers are fixed text, not counters. Any exception thrown while
        // gathering the values replaces the whole report with that exception's text.
        try {
            return
                    "1. \u8bbe\u5907\u540d:\n\t\t" + getDevice() +
                            "\n\n2. \u8bbe\u5907\u5bbd\u5ea6:\n\t\t" + getScreenWidth(context) +
                            "\n\n3. \u8bbe\u5907\u9ad8\u5ea6:\n\t\t" + getScreenHeight(context) +
                            "\n\n3. \u8bbe\u5907\u771f\u5b9e\u9ad8\u5ea6:\n\t\t" + getRealScreenHeight(context) +
                            "\n\n4. \u662f\u5426\u6709\u5185\u7f6eSD\u5361:\n\t\t" + MemoryStorageInfo.hasExternalSd() +
                            "\n\n5. RAM \u4fe1\u606f:\n\t\t" + MemoryStorageInfo.getRamInfo(context) +
                            "\n\n6. \u5185\u90e8\u5b58\u50a8\u4fe1\u606f\n\t\t" + MemoryStorageInfo.getStorageInfo(context, 0) +
                            "\n\n7. SD\u5361 \u4fe1\u606f:\n\t\t" + MemoryStorageInfo.getStorageInfo(context, 1) +
                            "\n\n10. \u7cfb\u7edf\u9ed8\u8ba4\u8bed\u8a00:\n\t\t" + DeviceInfo2.getLanguage2() +
                            "\n\n11. \u786c\u4ef6\u5e8f\u5217\u53f7(\u8bbe\u5907\u540d):\n\t\t" + DeviceInfo2.getSerial() +
                            "\n\n12. \u624b\u673a\u578b\u53f7:\n\t\t" + DeviceInfo2.getModel() +
                            "\n\n13. \u751f\u4ea7\u5382\u5546:\n\t\t" + DeviceInfo2.getManufacturer() +
                            "\n\n14. \u624b\u673aFingerprint\u6807\u8bc6:\n\t\t" + DeviceInfo2.getFingerprint() +
                            "\n\n15. Android \u7248\u672c:\n\t\t" + DeviceInfo2.getAndroidVersion() +
                            "\n\n16. Android SDK\u7248\u672c:\n\t\t" + DeviceInfo2.getSdkIntSafe() +
                            "\n\n17. \u5b89\u5168patch \u65f6\u95f4:\n\t\t" + DeviceInfo2.getSecurityPatch() +
                            "\n\n19. \u7248\u672c\u7c7b\u578b:\n\t\t" + Build.TYPE +
                            "\n\n20. \u7528\u6237\u540d:\n\t\t" + DeviceInfo2.getUser() +
                            "\n\n21. \u4ea7\u54c1\u540d:\n\t\t" + DeviceInfo2.getProduct() +
                            "\n\n22. ID:\n\t\t" + DeviceInfo2.getId() +
                            "\n\n23. \u663e\u793aID:\n\t\t" + DeviceInfo2.getDisplay() +
                            "\n\n24. \u786c\u4ef6\u540d:\n\t\t" + DeviceInfo2.getHardware() +
                            "\n\n25. \u4ea7\u54c1\u540d:\n\t\t" + DeviceInfo2.getDevice() +
                            "\n\n26. Bootloader:\n\t\t" + Build.BOOTLOADER +
                            "\n\n27. \u4e3b\u677f\u540d:\n\t\t" + DeviceInfo2.getBoard() +
                            "\n\n28. CodeName:\n\t\t" + DeviceInfo2.getCodename() +
                            "\n\n29. \u8bed\u8a00\u652f\u6301:\n\t\t" + DeviceInfo2.getAvailableLocales()
                    ;
        } catch (Exception e) {
            e.printStackTrace();
            return e.toString();
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }


    public static int getSdkInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /**
     * Same value as getSdkInt, except that an exception becomes -1.
     */
    public static int getSdkIntSafe() {
        try {
            return android.os.Build.VERSION.SDK_INT;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static String getId() {
        return Build.ID;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getDisplay() {
        return Build.DISPLAY;
    }

    public static String getHardware() {
        return Build.HARDWARE;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static String getAvailableLocales() {
        String string = "Local:" + Locale.GERMAN;
        string = "Local:" + Locale.ENGLISH;
        string = "Local:" + Locale.US;
        string = "Local:" + Locale.CHINESE;
        string = "Local:" + Locale.TAIWAN;
        string = "Local:" + Locale.FRANCE;
        string = "Local:" + Locale.FRENCH;
        string = "Local:" + Locale.GERMANY;
        string = "Local:" + Locale.ITALIAN;
        string = "Local:" + Locale.JAPAN;
        string = "Local:" + Locale.JAPANESE;
        // Only this array is returned: Arrays.toString lists every locale the runtime supports
        // inside brackets, separated by commas, e.g. "[en, en_US, fr]".
        Locale[] localesArr = Locale.getAvailableLocales();
        return Arrays.toString(localesArr);
    }

    /*
     * Android 版本号
     */
    public static String getAndroidVersion() {
        try {
            return Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "null";
    }

    public static String getSecurityPatch() {
        try {
            // Any exception while reading the patch level gives the string "null".
            return Build.VERSION.SECURITY_PATCH;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "null";
    }

    public static String getBootloader() {
        return Build.BOOTLOADER;
    }

    public static String[] getSupportedAbis() {
        return Build.SUPPORTED_ABIS;
    }

    /** The kernel version, e.g. "4.19.157-perf+". */
    public static String getKernelVersion() {
        // Falls back to an empty string when the system property is absent.
        return System.getProperty("os.version", "");
    }

    /**
     * The IMEI. Only system apps may read it on Android 10 and later, so there (and without the
     * phone-state permission) this is "无法获取".
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        // A missing TelephonyManager, a null or empty result, and any exception such as a missing
        // permission all map to the same placeholder text.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getImei();
            return imei == null || imei.isEmpty() ? "无法获取" : imei;
        } catch (Exception e) {
            return "无法获取";
        }
    }

    /** The MEID (CDMA phones); "无法获取" like {@link #getImei}. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getMeid(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String meid = tm == null ? null : tm.getMeid();
            return meid == null || meid.isEmpty() ? "无法获取" : meid;
        } catch (Exception e) {
            return "无法获取";
        }
    }

    /** The Wi-Fi interface's MAC address ("02:00:00:00:00:00" when the system hides it). */
    public static String getMacAddress() {
        try {
            // Walks every network interface looking for the one named wlan0, ignoring case; if the
            // system returns no interface list, Collections.list throws and the catch below leads
            // to the fixed fallback.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                // An absent or empty address ends the search with break, so the fallback is
                // returned and no other interface is tried.
                if (mac == null || mac.length == 0) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // A colon goes before every byte except the first.
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // %02X prints each byte as two uppercase hex digits, negative bytes included,
                    // e.g. 10 gives "0A" and -1 gives "FF".
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no wlan0 interface exists, when it has no address, or when an exception
        // occurred.
        return "02:00:00:00:00:00";
    }
}
