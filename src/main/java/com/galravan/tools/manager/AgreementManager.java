/*
 * Stores the user's agreement flag in PreferenceCache under one key, read with false as the
 * default, and has init show the agreement popup through PopupHelper.
 */
package com.galravan.tools.manager;

import android.content.Context;

import com.galravan.tools.helper.PopupHelper;
import com.galravan.tools.utils.PreferenceCache;

public class AgreementManager {

    private static AgreementManager instance = new AgreementManager();

    public static AgreementManager getInstance() {
        return instance;
    }

    public boolean isAgreed() {
        return (Boolean) PreferenceCache.get("Agreenment", Boolean.FALSE);
    }

    public boolean setAgreed(boolean agreed) {
        return PreferenceCache.put("Agreenment", agreed);
    }

    public void init(Context context) {
        PopupHelper.showAgreementPopup(context);
    }
}
