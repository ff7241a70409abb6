package com.ibm.replication.rest;

import org.junit.Assert;
import org.junit.Test;

public class TestRunner {
    @Test
    public void test_() throws Exception {
        Assert.assertTrue(Runner.isIPV6HostnameAndNotWrapped("::1"));
        Assert.assertTrue(Runner.isIPV6HostnameAndNotWrapped("fe80::f2de:f1ff:febc:814e"));

        Assert.assertFalse(Runner.isIPV6HostnameAndNotWrapped("[::1]"));
        Assert.assertFalse(Runner.isIPV6HostnameAndNotWrapped("localhost"));
        Assert.assertFalse(Runner.isIPV6HostnameAndNotWrapped("192.168.1.1"));
        Assert.assertFalse(Runner.isIPV6HostnameAndNotWrapped(null));
        Assert.assertFalse(Runner.isIPV6HostnameAndNotWrapped(""));
        // This is false only because the string has no colon. A leading "[" without a closing "]"
        // is not rejected for that reason.
        Assert.assertFalse(Runner.isIPV6HostnameAndNotWrapped("[nothing"));
    }
}
