package com.galravan.tools.app;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/**
 * The phone that the tests run App on (Robolectric loads "Test" + the manifest's Application class in
 * its place): the stand-in server is already answering when App starts, and the installed package
 * carries a signing certificate and owns the app's uid, as every installed app does. Each test is a
 * fresh start of the app: what the previous test's app left in process-wide caches (the settings file
 * PreferenceCache holds, the logged-in user, the open popup and loading dialog, the home screen, the
 * tool lists, into which a request of the previous app could still add its AI forms, the
 * app AndroidUtilCode tracks activities of and its settings files, the event bus with its subscribers and
 * sticky events, the reminder manager holding the previous app's alarm service, LitePal's open database, and
 * ButterKnife's tap lock, which a tap at the end of the previous test left on: its release was still in
 * the main-thread queue that Robolectric drops) is dropped first, as a new process would not have it.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            StandInServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        PackageInfo installed = Shadows.shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName());
        if (installed.signatures == null) {
            installed.signatures = new Signature[] {new Signature("308201a2a003020102")};
        }
        Shadows.shadowOf(getPackageManager()).setPackagesForUid(android.os.Process.myUid(), getPackageName());
        forget(com.galravan.tools.utils.PreferenceCache.class, "instance", null);
        forget(com.galravan.tools.helper.UserManager.class, "currentUser", null);
        forget(com.galravan.tools.helper.UserManager.class, "loaded", false);
        forget(com.galravan.tools.helper.PopupHelper.class, "currentPopup", null);
        forget(com.galravan.tools.utils.DialogUtils.class, "loadingDialog", null);
        forget(com.galravan.tools.manager.FunctionManager.class, "instance", new com.galravan.tools.manager.FunctionManager());
        forget(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        forget(com.galravan.tools.manager.TimerTaskManager.class, "instance", null);
        forget(org.litepal.LitePal.class, "database", null);
        ((java.util.Set<?>) ReflectionHelpers.getStaticField(org.litepal.LitePal.class, "READY_TABLES")).clear();
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(com.blankj.utilcode.util.SPUtils.class, "SP_UTILS_MAP")).clear();
        forget(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        setHomeActivity(null);
        com.blankj.utilcode.util.Utils.init(this);
        super.onCreate();
    }

    private static void forget(Class<?> owner, String field, Object value) {
        try {
            java.lang.reflect.Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
