package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WifiActivityTest {
    private static String describe(WifiActivity.WifiEntry entry) {
        return entry.ssid + "|" + entry.password + "|" + entry.security;
    }

    @Test
    public void saysItCannotReadTheNetworksWithoutRoot() throws Exception {
        WifiActivity screen = Robolectric.buildActivity(WifiActivity.class).setup().get();
        for (int i = 0; i < 1600 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("读取失败,请确认已授予Root权限", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void readsNetworksFromWifiConfigStoreXml() {
        String xml = "<WifiConfigStoreData><NetworkList>"
                + "<Network><WifiConfiguration><string name=\"ConfigKey\">&quot;Home&quot;WPA_PSK</string>"
                + "<string name=\"SSID\">&quot;Home &amp; Co&quot;</string><string name=\"PreSharedKey\">&quot;p&lt;1&quot;</string></WifiConfiguration></Network>"
                + "<Network><WifiConfiguration><string name=\"ConfigKey\">&quot;New&quot;SAE</string>"
                + "<string name=\"SSID\">&quot;New&quot;</string><string name=\"PreSharedKey\">&quot;k&quot;</string></WifiConfiguration></Network>"
                + "<Network><WifiConfiguration><string name=\"ConfigKey\">&quot;Cafe&quot;NONE</string>"
                + "<string name=\"SSID\">&quot;Cafe&quot;</string><null name=\"PreSharedKey\" /></WifiConfiguration></Network>"
                + "<Network><WifiConfiguration><string name=\"ConfigKey\">x</string></WifiConfiguration></Network>"
                + "</NetworkList></WifiConfigStoreData>";
        List<WifiActivity.WifiEntry> entries = WifiActivity.parse(xml);
        assertEquals(3, entries.size());
        assertEquals("Home & Co|p<1|WPA/WPA2", describe(entries.get(0)));
        assertEquals("New|k|WPA3", describe(entries.get(1)));
        assertEquals("Cafe|null|开放", describe(entries.get(2)));
    }

    @Test
    public void readsNetworksFromWpaSupplicantConf() {
        String conf = "ctrl_interface=wlan0\n"
                + "network={\n\tssid=\"Home\"\n\tpsk=\"secret\"\n\tkey_mgmt=WPA-PSK\n}\n"
                + "network={\n\tssid=\"Old\"\n\twep_key0=\"abcde\"\n\tkey_mgmt=NONE\n}\n"
                + "network={\n\tssid=\"Work\"\n\tkey_mgmt=WPA-EAP\n}\n"
                + "network={\n\tssid=\"Cafe\"\n\tkey_mgmt=NONE\n}\n"
                + "network={\n\tkey_mgmt=NONE\n}\n";
        List<WifiActivity.WifiEntry> entries = WifiActivity.parse(conf);
        assertEquals(4, entries.size());
        assertEquals("Home|secret|WPA/WPA2", describe(entries.get(0)));
        assertEquals("Old|abcde|WEP", describe(entries.get(1)));
        assertEquals("Work|null|WPA-EAP", describe(entries.get(2)));
        assertEquals("Cafe|null|开放", describe(entries.get(3)));
        assertTrue(WifiActivity.parse(null).isEmpty());
    }
}
