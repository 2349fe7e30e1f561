/*
 * Builds the app's external-storage paths as static constants. They are computed once, when the
 * class first loads, so AppContext must already hold the Application by then.
 */
package app.settings;

import android.os.Environment;

import com.belnofen.autoclickadvert.util.DirResolver;

public class AppPaths {
    public static final String STORAGE_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    public static final String APP_DIR = DirResolver.resolve(AppContext.getApplication(), AppContext.getApplication().getPackageName());
    /**
     * For example, a resolved directory "X" gives "<storage root>/X/" here and "<storage
     * root>/X/Log/" below.
     */
    public static final String APP_HOME_DIR = STORAGE_ROOT + APP_DIR + "/";
    public static final String LOG_DIR = APP_HOME_DIR + "Log" + "/";


}
