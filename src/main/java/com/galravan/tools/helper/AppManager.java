/*
 * Lists installed non-system apps and turns them on or off through root shell commands.
 * getLabelPackageMap filters apps by enabled state into a label-to-package map. getAppInfoList
 * expands that map into AppItem rows with icon, version, APK path and file size. disablePackage
 * and enablePackage run pm through su and then drop the package from disabledCache, so the next
 * isPackageEnabled call asks PackageManager again and caches the fresh result.
 */
package com.galravan.tools.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.galravan.tools.utils.AppItem;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppManager {

    public static void disablePackage(String pkg) {
        runRootCommand("pm disable-user " + pkg);
        // Drops any cached state so the next lookup reads the actual result from PackageManager.
        disabledCache.remove(pkg);
    }

    public static void enablePackage(String pkg) {
        runRootCommand("pm enable " + pkg);
        disabledCache.remove(pkg);
    }

    /**
     * filterMode 为 0 时取全部非系统应用，1 时只取已启用的，2 时只取已停用的，其他值时不取
     */
    public static Map<String, String> getLabelPackageMap(Context context, int filterMode) {
        // Keyed by label, so two apps that share a label keep only the one seen last.
        Map<String, String> map = new HashMap<>();
        PackageManager packageManager = context.getPackageManager();
        List<ApplicationInfo> applicationInfoList = packageManager.getInstalledApplications(0);
        for (ApplicationInfo info : applicationInfoList) {
            // FLAG_SYSTEM has the bit value 1, so comparing the masked flags with 1 skips every
            // system app.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 1) {
                continue;
            } else if (filterMode != 0 && (filterMode == 1 ? !info.enabled : (filterMode != 2 || info.enabled))) {
                continue;
            }
            map.put((packageManager.getApplicationLabel(info)).toString(), info.packageName);
        }
        return map;
    }

    /**
     * Builds one AppItem per label from getLabelPackageMap, so the same filterMode values apply. A
     * package that can no longer be resolved throws here, is logged and is left out of the list.
     */
    public static List<AppItem> getAppInfoList(Context context, int filterMode) {
        List<AppItem> appList = new ArrayList<>();

        Map<String, String> map = getLabelPackageMap(context, filterMode);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            try {
                String label = entry.getKey();
                String pkg = entry.getValue();

                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(pkg, 0);
                AppItem app = new AppItem();
                app.setIcon(pi.applicationInfo.loadIcon(pm));
                String appname = pm.getApplicationLabel(pi.applicationInfo).toString();
                app.setTitle(appname);
                app.setDescription(pi.applicationInfo.packageName);
                app.setUrl(pi.versionName);
                // Name and subtitle both hold the APK path. Weight holds that file's size in
                // bytes, which File.length reports as 0 if it cannot read the file.
                app.setName(pi.applicationInfo.sourceDir);
                app.setWeight(new File(pi.applicationInfo.sourceDir).length());
                app.subtitle = pi.applicationInfo.sourceDir;
                // Items whose flags mark them as system apps get enabled set, and all other items
                // are marked selected instead.
                if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    app.enabled = true;
                } else {
                    app.setSelected(true);
                }
                appList.add(app);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return appList;
    }

    /**
     * Runs the command through su -c and returns its standard output, with every line ending in a
     * newline. Empty output gives an empty string, and any exception, such as a missing su binary
     * or an interrupted wait, gives null.
     */
    public static String runRootCommand(String command) {
        Process process = null;
        BufferedReader successResult = null;
        String successMsg = null;
        StringBuilder sb = new StringBuilder();
        try {
            process = Runtime.getRuntime().exec(new String[]{"su", "-c", command});
            InputStream inputStream = process.getInputStream();
            successResult = new BufferedReader(new InputStreamReader(inputStream));
            String s;

            while ((s = successResult.readLine()) != null) {
                sb.append(s + "\n");
            }
            // Waits for the process only after stdout has been read to the end, so the call blocks
            // until the command finishes; the exit code is not looked at.
            process.waitFor();

            inputStream.close();
            successResult.close();
            process.destroy();
            successMsg = sb.toString();
        } catch (Exception e) {
        }

        return successMsg;
    }

    /**
     * Holds whether each package is enabled, not whether it is disabled. Entries are removed
     * when this class enables or disables the package.
     */
    public static Map<String, Boolean> disabledCache = new ConcurrentHashMap<>();

    /**
     * Returns the cached value when there is one; otherwise it reads ApplicationInfo.enabled and
     * caches it. If the lookup throws, for example for an uninstalled package, it returns true and
     * caches nothing, so the next call asks PackageManager again.
     */
    public static boolean isPackageEnabled(Context context, String pkg) {
        if (disabledCache.get(pkg) != null) {
            return disabledCache.get(pkg);
        }
        boolean enabled = true;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(pkg, 0);
            enabled = applicationInfo.enabled;
            disabledCache.put(pkg, enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enabled;
    }
}
