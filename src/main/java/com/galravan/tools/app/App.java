/*
 * Sets up the process on start: onCreate stores the singleton, installs a default TLS socket
 * factory, routes Glide image loads through an OkHttp client, applies the saved night mode,
 * replaces the default uncaught-exception handler, then runs library and manager setup and passes
 * the signing certificate to SignatureChecker. A crash on any thread goes to
 * handleUncaughtException, which schedules DebugActivity with the full stack trace and kills the
 * process. The static instance and home activity give other code global access once they have been
 * set. Order matters, because initFirstLaunch reads PreferenceCache, which initLibraries must set
 * up first.
 */
package com.galravan.tools.app;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.galravan.tools.manager.AppConfigManager;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.manager.ToolCatalog;
import com.galravan.tools.manager.FunctionManager;
import com.galravan.tools.ui.activity.DebugActivity;
import com.galravan.tools.ui.activity.HomeActivity;
import com.galravan.tools.utils.LogTagFormatter;
import com.galravan.tools.utils.SignatureChecker;
import com.galravan.tools.utils.PreferenceCache;
import com.galravan.tools.utils.HttpClientProvider;
import com.galravan.tools.utils.NightModeManager;
import com.example.dibage.accountb.AccountManager;
import com.belnofen.autoclickadvert.helper.AppInitializer;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import config.AppConfig;

import okhttp3.OkHttpClient;

import org.litepal.LitePal;

import timber.log.Timber;

public class App extends Application {
    public static boolean enabled = false;
    private static App instance;
    /**
     * Null until some caller passes an activity to setHomeActivity; getHomeActivity returns
     * whatever was stored last.
     */
    private static HomeActivity homeActivity;
    /**
     * The handler that was installed before onCreate replaced it, saved so the crash path can
     * still refer to it.
     */
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;
    private String tag = "App";

    // Schedules DebugActivity with the crash trace, then kills the process.
    private void handleUncaughtException(Thread thread, Throwable throwable) {
        Intent intent = new Intent(getApplicationContext(), DebugActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("error", stackTraceToString(throwable));
        // FLAG_ONE_SHOT lets this PendingIntent fire once, and FLAG_IMMUTABLE keeps the extras,
        // including the trace, from being changed by whoever sends it.
        PendingIntent restartIntent = PendingIntent.getActivity(
                getApplicationContext(), 11111, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
        );
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The system holds the alarm, so the pending DebugActivity launch outlives the process
        // kill that follows.
        mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, 1000, restartIntent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(2);
        defaultExceptionHandler.uncaughtException(thread, throwable);
    }

    public static void initFirstLaunch() {
        // On a first run nothing is stored, so the Boolean.FALSE default applies; the flag is
        // written before the defaults, so later launches skip this block.
        if (!((Boolean) PreferenceCache.get("firstConfig", Boolean.FALSE)).booleanValue()) {
            PreferenceCache.put("firstConfig", Boolean.TRUE);
            AppConfig.initDefaultConfig();
        }
    }

    public static App getInstance() {
        return instance;
    }

    public static HomeActivity getHomeActivity() {
        return homeActivity;
    }

    public static void initSslContext() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Default trust managers of the platform.
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ignored) {
        }
    }

    /**
     * Walks the cause chain: each throwable's trace is printed into one buffer, then its cause's,
     * until getCause returns null.
     */
    private String stackTraceToString(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        while (throwable != null) {
            throwable.printStackTrace(pw);
            throwable = throwable.getCause();
        }
        String result = sw.toString();
        pw.close();
        return result;
    }

    /**
     * Runs from initLibraries after PreferenceCache.init, which initFirstLaunch needs in order to
     * read and write the firstConfig flag.
     */
    private void initComponents() {
        initOkHttp();
        initFirstLaunch();
        FunctionManager.getInstance().reloadGroups();
        VipFunctionManager.getInstance().initFunctions();
        VipFunctionManager.getInstance().markVipFunctions();
        AppConfigManager.getInstance().init(this, false);
        ToolCatalog.getInstance().initAll();
        AccountManager.getInstance().init(this);
        AppInitializer.init(this);
    }

    private void initOkHttp() {
        // Write, connect and read timeouts are each 60000 ms, that is 60 seconds.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().writeTimeout(60000L, TimeUnit.MILLISECONDS).connectTimeout(60000L, TimeUnit.MILLISECONDS).readTimeout(60000L, TimeUnit.MILLISECONDS).build();
        OkHttpUtils.initClient(okHttpClient);
    }

    public static void setHomeActivity(HomeActivity activity) {
        homeActivity = activity;
    }

    public void initLibraries() {
        PreferenceCache.init(this, "Config");
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        LitePal.initialize(this);
        Timber.plant(new LogTagFormatter());
        initComponents();
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // be loaded by the rest of startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance returns this object for everything initialised later in this
        // method.
        instance = this;
        initSslContext();
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(HttpClientProvider.getClient()));
        AppCompatDelegate.setDefaultNightMode(
                NightModeManager.getInstance().isNightMode(getApplicationContext())
                        ? AppCompatDelegate.MODE_NIGHT_YES
                        : AppCompatDelegate.MODE_NIGHT_NO
        );
        // Captured before the lambda replaces it, so the saved handler is the earlier one and not
        // this class's own.
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            handleUncaughtException(thread, throwable);
        });
        // Runs after the crash handler is in place, so a failure during library setup also reaches
        // handleUncaughtException.
        initLibraries();
        try {
            // Passes the app's signing certificate to the signature check.
            SignatureChecker.verify(
                    getPackageManager().
                            getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).
                            signatures[0].toByteArray()
            );
        } catch (PackageManager.NameNotFoundException e) {
            // Only the lookup of this app's own package can throw here; the error is printed and
            // startup goes on without the check.
            e.printStackTrace();
        }
    }
}
