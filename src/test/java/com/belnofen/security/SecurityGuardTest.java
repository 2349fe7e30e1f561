package com.belnofen.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import response.ResponseData;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SecurityGuardTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void tasksWaitForInitAndTheConfigIsFetchedAfterIt() throws Exception {
        // A guard of its own: the process-wide one is initialized once the app has started home.
        SecurityGuard guard = new SecurityGuard();
        List<String> ran = new ArrayList<>();
        guard.runWhenReady(() -> ran.add("queued"));
        assertFalse(guard.isInitialized());
        assertTrue(ran.isEmpty());

        guard.initWithCallback(RuntimeEnvironment.getApplication(), () -> ran.add("callback"));
        assertTrue(guard.isInitialized());
        guard.runWhenReady(() -> ran.add("direct"));
        assertEquals(List.of("queued", "callback", "direct"), ran);

        AtomicReference<ResponseData> config = new AtomicReference<>();
        AtomicReference<Boolean> ok = new AtomicReference<>();
        guard.getConfig().get("https://config.toolbox.example/config/newconfig.php", (success, data) -> {
            ok.set(success);
            config.set(data);
        });
        for (int i = 0; i < 800 && config.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ok.get());
        assertEquals(2, new JSONObject(config.get().getSrc()).getJSONObject("update").getInt("versionCode"));
    }
}
