package com.galravan.tools.app;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.robolectric.Shadows;

import standin.StandInServer;

/**
 * The phone that the tests run App on (Robolectric loads "Test" + the manifest's Application class in
 * its place): the stand-in server is already answering when App starts, and the installed package
 * carries a signing certificate and owns the app's uid, as every installed app does.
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
        super.onCreate();
    }
}
