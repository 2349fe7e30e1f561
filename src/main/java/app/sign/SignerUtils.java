/*
 * Returns no signer name: getSignerName yields null for any parameters.
 */
package app.sign;

import com.sun.jarsigner.ContentSignerParameters;

public final class SignerUtils {

    public static String getSignerName(ContentSignerParameters signerParameters) {
        return null;
    }

}
