package app.update2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;

public final class FileUtils {

    /**
     * 确保文件夹存在
     *
     * @param filePath 文件路径
     */
    public static void ensureDir(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 获取文件
     * @param path 文件目录
     * @param fileName 文件名称
     * @return 文件
     */
    public static File getFile(String path, String fileName) {
        return new File(path, fileName);
    }

    /**
     * 创建 RandomAccessFile
     * @param path 目录
     * @param fileName 文件名称
     * @return RandomAccessFile 文件对象
     */
    public static RandomAccessFile openRandomAccessFile(String path, String fileName) {
        try {
            File file = getFile(path, fileName);
            return new RandomAccessFile(file, "rwd");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除文件
     * @param path 目录
     * @param fileName 文件名称
     */
    public static boolean deleteFile(String path, String fileName) {
        File file = new File(path, fileName);
        return file.delete();
    }

    /**
     * 计算文件 md5 值
     *
     * @param file 文件
     * @return 返回文件 md5 值
     */
    public static String computeMd5(File file) {
        try {
            byte[] buffer = new byte[1024];
            int len;
            MessageDigest digester = MessageDigest.getInstance("MD5");
            FileInputStream fis = new FileInputStream(file);
            while ((len = fis.read(buffer)) != -1) {
                digester.update(buffer, 0, len);
            }
            fis.close();
            BigInteger bigInt = new BigInteger(1, digester.digest());
            return String.format("%032X", bigInt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 判断文件是否存在
     *
     * @param path 文件路径
     * @param fileName 文件名称
     * @return true 存在
     */
    public static boolean fileExists(String path, String fileName) {
        File file = new File(path, fileName);
        return file.exists();
    }
}
