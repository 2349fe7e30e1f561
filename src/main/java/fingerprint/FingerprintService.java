/*
 * Interface over the imported fingerprint library's operations. Callers can query version,
 * support, feature and hardware state, enrollment, the template limit, device security and status,
 * and turn error codes and types into strings. Clients are bound and registered, and several
 * calls, including cancelIdentify and isTokenValid, take an IBinder token to identify one.
 * Enrollment and identification start from a Context with a listener or client, and
 * createIdentifyDialog builds a Dialog that reports to a listener.
 */
package fingerprint;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;

import com.samsung.android.fingerprint.FingerprintIdentifyDialog;
import com.samsung.android.fingerprint.FingerprintManager;
import com.samsung.android.fingerprint.IFingerprintClient;

public interface FingerprintService {

    int getVersion();

    boolean isSupported();

    boolean isFeatureEnabled();

    boolean isHardwareDetected();

    boolean hasEnrolledFingerprints();

    int getMaxTemplates();

    boolean isDeviceSecure();

    int getStatus();

    String getErrorString(int errorCode);

    String getTypeName(int type);

    IBinder bindClient(IFingerprintClient client, Bundle properties);

    int registerClient(IBinder token, String identifier);

    boolean startEnroll(Context ctx, FingerprintManager.EnrollFinishListener listener, String encKoriDes);

    int startIdentify(Context ctx, IFingerprintClient client, Bundle properties);

    boolean cancelIdentify(IBinder token);

    void notifyEvent(int event, Bundle properties);

    boolean isTokenValid(IBinder token);


    Dialog createIdentifyDialog(Context ctx, FingerprintIdentifyDialog.FingerprintListener listener, String text, boolean hasPassword);
}
