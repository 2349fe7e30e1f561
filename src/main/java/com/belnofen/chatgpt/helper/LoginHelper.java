package com.belnofen.chatgpt.helper;

import android.os.Handler;
import android.os.Looper;

import com.galravan.tools.helper.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.event.UserDataWrapper;

/**
 * Runs work that needs a signed-in user: at once when someone is logged in, otherwise as soon as
 * the user data changes to a logged-in user (the UserDataWrapper event).
 */
public class LoginHelper {

    private static final List<Runnable> pending = new ArrayList<>();
    private static final LoginHelper subscriber = new LoginHelper();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runAfterLogin(Runnable action) {
        if (action == null) return;
        if (UserManager.isLoggedIn()) {
            mainHandler.post(action);
            return;
        }
        synchronized (pending) {
            pending.add(action);
        }
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserData(UserDataWrapper event) {
        if (!UserManager.isLoggedIn()) return;
        List<Runnable> todo;
        synchronized (pending) {
            todo = new ArrayList<>(pending);
            pending.clear();
        }
        EventBus.getDefault().unregister(this);
        for (Runnable r : todo) {
            r.run();
        }
    }
}
