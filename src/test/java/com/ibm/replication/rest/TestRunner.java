/*
 * Tests two things: which host strings Runner.isIPV6HostnameAndNotWrapped accepts, and that
 * RESTCall sends every cookie. The cookie test records the Cookie headers a loopback server
 * receives, then checks for both the cookie the constructor sets and one added through setCookie.
 */
package com.ibm.replication.rest;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class TestRunner {
    @Test
    public void test_() throws Exception {
        // Only bare IPv6 literals are expected to pass; bracketed, named, IPv4, null, empty and
        // half-bracketed strings must fail.
        Assert.assertTrue(Runner.isIPV6HostnameAndNotWrapped("::1"));
        Assert.assertTrue(Runner.isIPV6HostnameAndNotWrapped("fe80::f2de:f1ff:febc:814e"));

        Assert.assertFalse(Runner.isIPV6HostnameAndNotWrapped("[::1]"));
        Assert.assertFalse(Runner.isIPV6HostnameAndNotWrapped("localhost"));
        Assert.assertFalse(Runner.isIPV6HostnameAndNotWrapped("192.168.1.1"));
        Assert.assertFalse(Runner.isIPV6HostnameAndNotWrapped(null));
        Assert.assertFalse(Runner.isIPV6HostnameAndNotWrapped(""));
        Assert.assertFalse(Runner.isIPV6HostnameAndNotWrapped("[nothing"));
    }

    @Test
    public void testEveryCookieIsSent() throws Exception {
        List<String> cookies = new ArrayList<String>();
        // Port 0 lets the system choose a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            cookies.addAll(ex.getRequestHeaders().get("Cookie"));
            // The length 2 matches the "{}" body, and status 200 makes RESTCall parse it rather
            // than take its error path.
            ex.sendResponseHeaders(200, 2);
            ex.getResponseBody().write("{}".getBytes());
            ex.close();
        });
        server.start();
        try {
            RESTCall call = new RESTCall(new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/x"));
            call.setMethod(RESTCall.Method.GET);
            call.setCookie("session", "s1");
            call.call(Object.class);
        } finally {
            // Stopping in finally frees the port even when the call throws.
            server.stop(0);
        }
        String sent = String.join("; ", cookies);
        Assert.assertTrue(sent, sent.contains("tpc.component=\"replication\"") && sent.contains("session=\"s1\""));
    }
}
