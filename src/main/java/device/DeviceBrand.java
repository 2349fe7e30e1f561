/*
 * Reports whether the device is Samsung by comparing Build.BRAND or Build.MANUFACTURER with
 * "Samsung", ignoring case. A match on either is enough, and a null in either gives false.
 */
package device;

import android.os.Build;

public class DeviceBrand {

    private DeviceBrand() {
    }

    private static String brand = Build.BRAND;
    private static String manufacturer = Build.MANUFACTURER;

    public static boolean isSamsung() {
        if (brand == null || manufacturer == null) {
            return false;
        }
        return brand.compareToIgnoreCase("Samsung") == 0 || manufacturer.compareToIgnoreCase("Samsung") == 0;
    }

}
