package com.galravan.tools.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.janking.webDroid.activity.CreatorActivity;

/**
 * Entry to the web-page-to-app creator (网页生成APP). The creator is set up with the application
 * (init), handed the caller's context (attach), and guarded by an availability check
 * (RegistryAccess.setCheck). The creator screen opens only when that check passes.
 */
public final class ToolRegistry {

    private ToolRegistry() {
    }

    /**
     * Decides whether the creator may be used from the given context.
     */
    public interface ContextCheck {
        boolean check(Context context);
    }

    public static final class RegistryHolder {

        public static final RegistryHolder INSTANCE = new RegistryHolder();

        private Application application;

        private RegistryHolder() {
        }

        public void init(Application application) {
            this.application = application;
        }

        /**
         * Opens the creator for context. The launch is posted to the main thread, so a check set
         * right after attach (as the caller does) is already in place when it is consulted.
         */
        public void attach(final Context context) {
            final Context target = context != null ? context : application;
            if (target == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ContextCheck check = RegistryAccess.getInstance().getCheck();
                    if (check != null && !check.check(target)) {
                        return;
                    }
                    Intent intent = new Intent(target, CreatorActivity.class);
                    if (!(target instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    target.startActivity(intent);
                }
            });
        }
    }

    public static final class RegistryAccess {

        private static final RegistryAccess INSTANCE = new RegistryAccess();

        private ContextCheck check;

        private RegistryAccess() {
        }

        public static RegistryAccess getInstance() {
            return INSTANCE;
        }

        public void setCheck(ContextCheck check) {
            this.check = check;
        }

        public ContextCheck getCheck() {
            return check;
        }
    }
}
