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

    @Test(timeout = 20000)
    public void aCommandPrintingMoreThanThePipeHoldsReturnsAllItsOutput() {
        RootUtils.CommandResult result = RootUtils.execCommand("yes abcdefghi | head -n 20000", false);
        assertEquals(0, result.result);
        assertEquals(180000, result.successOutput.length());
    }
}
