/*
 * Keeps a static list of package names that isLauncherPackage checks by exact string match, and
 * initLauncherPackages rebuilds that list. Until the first init call the list is empty and every
 * check answers false.
 */
package accessibility2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import util.ExceptionLogger;

public class LauncherWhitelist {
    /**
     * Public and mutable, so any class can read or replace it; init swaps in a fresh list rather
     * than clearing this one, so repeated calls never pile up duplicates.
     */
    public static List<String> launcherPackages = new ArrayList<>();
    
    public static void initLauncherPackages(Context context) {
        launcherPackages = new ArrayList<>();
        // The app's own package comes first, so events from this app are also treated as launcher
        // events.
        launcherPackages.add(context.getPackageName());
        launcherPackages.add("com.wpengapp.lightstart");
        launcherPackages.add("com.microfield.startUp");
        launcherPackages.add("com.self.skip");
        launcherPackages.add("com.miui.home");
        launcherPackages.add("com.miui.home.launcher.Launcher");
        launcherPackages.add("com.miui.touchassistant");
        launcherPackages.add("com.miui.personalassistant");
        launcherPackages.add("com.miui.securitycenter");
        launcherPackages.add("com.huawei.android.launcher");
        launcherPackages.add("com.android.launcher3");
    }

    /**
     * Compares whole names, case-sensitively; a null argument matches nothing, since equals(null)
     * is false.
     */
    public static boolean isLauncherPackage(String packageName) {
        try {
            for (String launcher : launcherPackages) {
                if (launcher.equals(packageName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        return false;
    }
}
