package com.galravan.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class RootUtilsTest {
    @Test
    public void aPhoneWithoutRootRefusesRootCommands() {
        assertFalse(RootUtils.hasRoot());
        RootUtils.CommandResult result = RootUtils.execCommand("reboot", true);
        assertEquals(1, result.result);
        assertEquals("su: permission denied", result.errorOutput);
    }
}
