/*
 * Builds HTTPS requests against a fixed web path on one host and runs them through RESTCall as the
 * configured user. Both cmd and list build the URL with buildURL, set Basic authentication, the
 * method and the parameters, trace the request, then trace the result before returning it. cmd
 * expects one object back, while list expects many elements.
 */
package com.ibm.replication.rest;

import com.ibm.csm.client.CLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Runner {
    private final String host;
    private final int port;
    private final String username;
    private final String password;
    /**
     * Joined directly to urlModifier with no separator added, so a modifier that starts with "/"
     * gives a double slash in the path.
     */
    private final String prefix = "/CSM/web/";

    public Runner(String host, int port, String username, String password) {
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
    }

    public <T> T cmd(String urlModifier, RESTCall.Method method, Class<T> clazz)
            throws Exception {
        return cmd(urlModifier, method, clazz, null);
    }

    public <T> T cmd(String urlModifier, RESTCall.Method method, Class<T> clazz,
            Map<String, String> parms) throws Exception {
        return cmd(urlModifier, method, clazz, parms, null);
    }

    public <T> T cmd(String urlModifier, RESTCall.Method method, Class<T> clazz,
            Map<String, String> parms, String additionalQuery) throws Exception {
        final String METHOD = "cmd";
        URL url = buildURL(urlModifier, additionalQuery);
        RESTCall call = new RESTCall(url);

        call.setBasicHttpAuth(username, password);
        call.setMethod(method);
        // A null map becomes an empty one, so the loop below sets no parameters.
        if (parms == null) {
            parms = new HashMap<String, String>();
        }
        for (Map.Entry<String, String> e : parms.entrySet()) {
            call.setParameter(e.getKey(), e.getValue());
        }
        CLog.trace(this, METHOD, call.getRequestInfo());
        // The result can be null, for example when the response body is empty, so toString is only
        // called on a non-null value.
        T r = call.call(clazz);
        String trace = null;
        if (r != null) {
            trace = r.toString();
        }
        CLog.trace(this, METHOD, "Response: " + trace);
        return r;
    }

    public <T> List<T> list(String urlModifier, RESTCall.Method method, Class<T> clazz)
            throws Exception {
        return list(urlModifier, method, clazz, null, null);
    }

    public <T> List<T> list(String urlModifier, RESTCall.Method method, Class<T> clazz,
            Map<String, String> parms, String additionalQuery) throws Exception {
        final String METHOD = "list";
        URL url = buildURL(urlModifier, additionalQuery);
        RESTCall call = new RESTCall(url);

        call.setBasicHttpAuth(username, password);
        call.setMethod(method);
        if (parms == null) {
            parms = new HashMap<String, String>();
        }
        for (Map.Entry<String, String> e : parms.entrySet()) {
            call.setParameter(e.getKey(), e.getValue());
        }
        CLog.trace(this, METHOD, call.getRequestInfo());
        // RESTCall.list accepts only GET, DELETE and POST; PUT throws
        // UnsupportedOperationException there.
        List<T> r = call.list(clazz);
        if (r == null) {
            CLog.trace(this, METHOD, "null returned");
        } else {
            CLog.trace(this, METHOD, r.toString());
        }
        return r;
    }

    private URL buildURL(String urlModifier, String additionalQuery) throws MalformedURLException {
        URL url;
        // The query is joined with "&" if the modifier already has a "?", otherwise with "?". For
        // example, "jobs?a=1" with "b=2" gives "jobs?a=1&b=2", while a null additionalQuery adds
        // nothing.
        String query = additionalQuery == null ? ""
                : ((urlModifier != null && urlModifier.contains("?")) ? "&" : "?") + additionalQuery;
        if (isIPV6HostnameAndNotWrapped(host)) {
            url = new URL("https://[" + host + "]:" + port + prefix
                    + urlModifier + query);
        }else {
            url = new URL("https://" + host + ":" + port + prefix
                    + urlModifier + query);
        }
        return url;
    }
    
    /**
     * Returns true if the hostname is an IPV6 address, has a ':' and
     * isn't wrapped by '[]'.  If invalid, or an IPV4 address, or has []'s,
     * returns false.
     * @param hostName hostName
     * @return true/false
     */
    protected static boolean isIPV6HostnameAndNotWrapped(String hostName) {
        if (hostName != null) {
            // A host that is already bracketed is used as given; any other host that contains ':'
            // counts as IPv6.
            if(hostName.startsWith("[")&&hostName.endsWith("]")){
                return false;
            }
            return hostName.contains(":");
        }
        return false;
    }
    


}
