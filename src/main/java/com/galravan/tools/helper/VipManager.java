package com.galravan.tools.helper;

import com.galravan.tools.entity.UserData;

/**
 * VIP state of the signed-in account, as the account server last reported it (UserData.vip,
 * through UserManager). Nothing here grants VIP on its own.
 */
public class VipManager {

    private VipManager() {
    }

    /** Member features are enabled: logged in and the server marks the user VIP. */
    public static boolean isLoginEnabled() {
        return UserManager.isLoginEnabled();
    }

    /** The signed-in user is VIP according to the server's user data. */
    public static boolean isVip() {
        UserData user = UserManager.getCurrentUser();
        return UserManager.isLoggedIn() && user != null && user.isVip();
    }

    public static void logout() {
        UserManager.logout();
    }
}
