package com.galravan.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void fetchesABackEndPageOverHttpsThroughTheHostsSetting() {
        assertEquals("ok", NetworkUtils.fetchUrl("https://toolbox.example/test.php"));
        assertEquals("", NetworkUtils.fetchUrl("https://unknown-host.invalid/"));
    }

    @Test
    public void aTrustedCertificateMeansNoProxy() throws Exception {
        AtomicReference<Boolean> proxy = new AtomicReference<>();
        NetworkUtils.checkInternetAccess(RuntimeEnvironment.getApplication(), proxy::set);
        for (int i = 0; i < 400 && proxy.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(proxy.get());
    }
}
