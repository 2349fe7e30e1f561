package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galravan.tools.helper.KfcApi;
import com.galravan.tools.helper.UserManager;

import java.util.function.BooleanSupplier;

/**
 * A member, made by test code alone: a new stand-in account that the test marks as member, signed in
 * through the app's own register and login, so that the account server's answer is what makes it one.
 */
public final class Member {
    private Member() {
    }

    /** Signs a new member in (opening home afterwards signs it out: open home first). */
    public static void signIn() throws InterruptedException {
        String name = "member" + System.nanoTime();
        BackEnd.MEMBERS.add(name);
        boolean[] registered = new boolean[1];
        KfcApi.register(name, "secret", new KfcApi.ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                registered[0] = true;
            }

            @Override
            public void onFailure(String message) {
            }
        });
        waitFor(() -> registered[0]);
        KfcApi.login(name, "secret", null);
        waitFor(UserManager::isLoginEnabled);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("no member signed in");
        }
    }
}
