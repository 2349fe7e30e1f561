package com.galravan.tools.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.galravan.tools.entity.PayModeEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.StandInServer;

/** The shop's Alipay mode goes through AlipayHelper, which has no merchant settings here: nothing is paid. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPayManagerTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void alipayWithoutItsSettingsAsksForAnotherModeAndStaysUnpaid() {
        PayModeEntity alipay = new PayModeEntity();
        alipay.setChannel("alipay");
        alipay.setPlatform("alipay");
        AtomicBoolean paid = new AtomicBoolean();
        GoodsPayManager.handlePayResult(RuntimeEnvironment.getApplication(), alipay,
                "{\"code\":200,\"data\":\"order\"}", () -> paid.set(true), () -> paid.set(true));
        assertEquals("该支付初始化失败，请选择其他支付方式", ShadowToast.getTextOfLatestToast());
        assertFalse(paid.get());
    }
}
