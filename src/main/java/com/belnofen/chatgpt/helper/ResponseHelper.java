package com.belnofen.chatgpt.helper;

import com.galravan.tools.helper.UserManager;

/**
 * Keeps the name and password of the last successful login, so that a later start can log in
 * again with them.
 */
public final class ResponseHelper {
    private ResponseHelper() {
    }

    public static void saveCredentials(String username, String password) {
        UserManager.setUserName(username);
        UserManager.setUserPass(password);
    }
}
