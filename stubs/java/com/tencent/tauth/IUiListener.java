/* Stand-in for the QQ Open SDK (com.tencent.tauth), a vendor sign-in SDK that no registry serves: result
 * listener of a QQ sign-in. */
package com.tencent.tauth;

public interface IUiListener {
    /** response: the sign-in's JSON (org.json.JSONObject). */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
