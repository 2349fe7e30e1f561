/*
 * Signs an APK file with a key from a JKS keystore and writes the signed output to a destination
 * file. The input is first renamed to a ".tmp" sibling, and the builder then signs from that copy.
 */
package app.signer;

import com.google.common.collect.ImmutableList;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.X509Certificate;

import sun1.security.provider.OooO0O0_2;

public class ApkSigner {


    /**
     * Returns null when the file is absent. If reading throws, it returns whatever was allocated,
     * or null if it failed before allocation.
     */
    public static byte[] readFileBytes(String file) {
        File file1 = new File(file);
        if (!file1.exists()) {
            return null;
        }
        byte[] bytes = null;
        try {
            FileInputStream inputStream = new FileInputStream(file);
            bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Errors are printed, the input file is renamed back, and the exception is rethrown.
     */
    public void signApk(String apkPath, File tmpPath, File destinationPath) throws Exception {
        try {
            // Registers the provider on every call, before the keystore is opened.
            Security.addProvider(new OooO0O0_2());

            // For example, /x/app.apk is renamed to /x/app.apk.tmp and signed from there. The
            // temporary file is deleted when signing succeeds and renamed back when it fails.
            File tmpFile = new File(tmpPath.getAbsolutePath() + ".tmp");
            tmpPath.renameTo(tmpFile);
            KeyStore keyStore = KeyStore.getInstance("JKS");
            // The bytes read from apkPath are loaded as the keystore, not as the APK.
            InputStream jksInputStream = new ByteArrayInputStream(this.readFileLogged(apkPath));
            char[] keypasswd = "123456".toCharArray();
            // load您的密钥库文件
            keyStore.load(jksInputStream, keypasswd);
            // The key and the certificate both come from alias "test" and use the keystore
            // password.
            PrivateKey myPrivateKey = (PrivateKey) keyStore.getKey("test", keypasswd);
            X509Certificate myselfcert = (X509Certificate) keyStore.getCertificate("test");
            app.signer.ApkSigner.Builder apkSigner = new app.signer.ApkSigner.Builder(ImmutableList.of(
                    new app.signer.ApkSigner.SignerConfig.Builder("Fly", myPrivateKey, ImmutableList.of(myselfcert)).OooO00o()));
            // Builder calls in order: the input file, the destination file, the name "Fly", the
            // value 9, and two flags set to true.
            apkSigner.OooO0o0(tmpFile);

            apkSigner.OooO(destinationPath);

            apkSigner.OooO0OO("Fly");

            apkSigner.OooO0oO(9);

            apkSigner.OooOOO0(true);

            apkSigner.OooOOO(true);

            // OooO00o builds the signer from the configured builder, and OooOO0O is then invoked
            // on the result.
            apkSigner.OooO00o().OooOO0O();

            // 删除临时文件
            tmpFile.delete();
            System.out.println("apk signed successfully");
            System.out.println("apk signed setOutputApk " + destinationPath.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("apk signed failed");
            File tmpFile = new File(tmpPath.getAbsolutePath() + ".tmp");
            // Renames the temp file back only when nothing has taken the original path.
            if (!tmpPath.exists()) {
                tmpFile.renameTo(tmpPath);
            }
            throw e;
        }

    }

    /**
     * Reads the file and logs its length before returning the bytes.
     */
    public byte[] readFileLogged(String file) {
        byte[] bytes = readFileBytes(file);
        System.out.println("apk signed bytes size " + bytes.length);
        return bytes;
    }
}
