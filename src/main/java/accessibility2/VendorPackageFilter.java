/*
 * Flags package names that start with any of seven fixed vendor or platform prefixes. The name is
 * lowercased first, so case differences do not matter.
 */
package accessibility2;

import util.ExceptionLogger;

public class VendorPackageFilter {
    public static boolean isVendorPackage(CharSequence packageName) {
        if (packageName == null) return false;
        try {
            // Lowercasing first means a name like "COM.ANDROID.X" still matches the "com.android"
            // prefix.
            String pkg = packageName.toString().toLowerCase();
            if (pkg.startsWith("com.huawei") ||
                pkg.startsWith("com.miui") ||
                pkg.startsWith("com.vivo") ||
                pkg.startsWith("com.android") ||
                pkg.startsWith("com.oppo") ||
                pkg.startsWith("com.realme") ||
                pkg.startsWith("com.meizu")) {
                return true;
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        return false;
    }
}
