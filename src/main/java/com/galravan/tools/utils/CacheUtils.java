/*
 * Reports and clears an app's cache. getCacheSize adds up the byte sizes of the internal cache
 * directory and, when external storage is mounted, the external one, then formats the total with
 * formatSize. clearCache deletes both directories recursively under the same mount check.
 */
package com.galravan.tools.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

    /**
     * 清除缓存
     */
    public static void clearCache(Context context) {
        // The boolean from deleteDirectory is dropped, so a partial delete is not reported to the
        // caller.
        deleteDirectory(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDirectory(context.getExternalCacheDir());
        }
    }
    
    /**
     * Works depth-first: each child is deleted before the directory itself, and it returns false
     * at the first child that fails, leaving later children in place. A plain file is deleted
     * directly, and null yields false.
     */
    private static boolean deleteDirectory(final File file) {
        if (file == null) return false;
        if (!file.isDirectory()) return file.delete();
        for (String child : file.list()) {
            if (!deleteDirectory(new File(file, child)))
                return false;
        }
        // Finally delete the parent directory.
        return file.delete();
    }
    
    /**
     * 获取文件夹大小
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        // Any exception, for example when listFiles returns null for an unreadable path, is
        // caught, and the size summed so far is returned.
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
    
    /**
     * Divides by 1024 per step and shows two decimals, rounded half up, in the first unit whose
     * value is below 1024. For example, 1536 bytes gives 1.50K, and anything under 1024 bytes
     * gives 0K.
     */
    public static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(Double.toString(teraBytes));
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
    
    /**
     * 获取缓存大小
     */
    public static String getCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }
    
}
