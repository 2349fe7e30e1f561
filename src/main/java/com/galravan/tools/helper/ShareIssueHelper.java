package com.galravan.tools.helper;

import android.content.Context;

import com.galravan.tools.ui.activity.LoginAndRegisterActivity;
import com.galravan.tools.ui.popup.ShareIssuePopup;
import com.galravan.tools.utils.ToastUtils2;
import com.lxj.xpopup.XPopup;

/**
 * Opens the form for publishing a tool to the community. Publishing is tied to an account, so a
 * user who is not logged in is sent to the login screen instead.
 */
public class ShareIssueHelper {

    public static void showShareIssue(Context context) {
        if (context == null) return;
        if (!UserManager.isLoggedIn()) {
            ToastUtils2.showDefault("请先登录");
            LoginAndRegisterActivity.startSeif(context);
            return;
        }
        new XPopup.Builder(context)
                .asCustom(new ShareIssuePopup(context))
                .show();
    }
}
