/*
 * Wraps one private SharedPreferences file for the update code. Every getter and setter opens that
 * file by name, and writes use commit, which blocks the calling thread until the write reaches
 * disk. readConfigFile returns the raw XML of the same file, or placeholder text when it cannot be
 * read.
 */
package app.update2;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public final class PrefsStore {

    /**
     * Also the base name of the XML file that readConfigFile opens, so changing it moves both.
     */
    private static final String PREFS_NAME = "app_update";

    public static void putBoolean2(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // commit writes synchronously and returns a success flag, which this method does not
        // return.
        sp.edit().putBoolean(key, value).commit();

    }

    public static boolean getBoolean2(Context context, String key, boolean defValue) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns defValue when the key is absent. SharedPreferences throws ClassCastException if
        // the key holds a value of another type.
        return sp.getBoolean(key, defValue);
    }

    public static void putString2(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).commit();
    }

    public static String getString2(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    public static void putInt2(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).commit();
    }

    public static int getInt2(Context context, String key, int defValue) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }
    /**
     * Removes one key, while clear3 empties every key in this file only.
     */
    public static void remove3(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sp.edit().remove(key).commit();
    }

    public static void clear3(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sp.edit().clear().commit();
    }

    /**
     * 读取配置文件内容
     */
    public static String readConfigFile(Context mContext) {
        // Stays as the result unless the whole file is read without an exception, including one
        // thrown partway through.
        String content = "未找到当前配置文件！";
        File sharePrefFile = null;
        FileInputStream fileIS = null;
        BufferedReader buf = null;
        try {
            // Builds the path from the package name, the shared_prefs folder and PREFS_NAME plus
            // .xml.
            sharePrefFile = new File("/data/data/" + mContext.getPackageName() + "/shared_prefs", PREFS_NAME + ".xml");
            fileIS = new FileInputStream(sharePrefFile);   //获得FileInputStream 对象
            buf = new BufferedReader(new InputStreamReader(fileIS));    //逐行读取文件
            String readString = "";
            StringBuilder sb = new StringBuilder();
            while ((readString = buf.readLine()) != null) {
                // readLine strips line endings, so each line gets a newline back and the result
                // ends with one.
                sb.append(readString).append("\n");
            }
            content = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the reader also closes the stream it wraps, so the stream is closed
                // directly only when the reader was never created.
                if (buf != null) {
                    buf.close();
                } else if (fileIS != null) {
                    fileIS.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return content;
    }
}
