package launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import androidx.core.content.pm.ShortcutManagerCompat;

import java.util.Locale;

/**
 * Tells what kind of home screen is in use, for adding tool shortcuts (ShortcutHelper):
 * -1 = no launcher found, or it cannot pin shortcuts; 2 = a vendor launcher that only creates
 * shortcuts once the app holds its "create desktop shortcut" permission; 0 = a launcher that pins
 * shortcuts after its own confirmation.
 */
public final class LauncherInfo {

    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_STANDARD = 0;
    public static final int TYPE_NEEDS_PERMISSION = 2;

    /** Makers and launcher packages whose home screens gate shortcut creation behind a permission. */
    private static final String[] PERMISSION_GATED = {
            "xiaomi", "miui", "redmi", "huawei", "honor", "oppo", "coloros", "realme",
            "vivo", "bbk", "meizu", "flyme", "oneplus"
    };

    private LauncherInfo() {
    }

    public static int getLauncherType(Context context) {
        String launcherPackage = getLauncherPackage(context);
        if (launcherPackage == null || !ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return TYPE_UNKNOWN;
        }
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(Locale.ROOT);
        String pkg = launcherPackage.toLowerCase(Locale.ROOT);
        for (String name : PERMISSION_GATED) {
            if (maker.contains(name) || pkg.contains(name)) {
                return TYPE_NEEDS_PERMISSION;
            }
        }
        return TYPE_STANDARD;
    }

    /** Package of the default home screen, or null when none is set or it cannot be resolved. */
    private static String getLauncherPackage(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null || info.activityInfo == null) {
            return null;
        }
        String pkg = info.activityInfo.packageName;
        // "android" is the system chooser shown when no default home screen is chosen.
        return "android".equals(pkg) ? null : pkg;
    }
}
