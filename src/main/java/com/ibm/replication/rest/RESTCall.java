package com.ibm.replication.rest;

import com.ibm.csm.client.CLog;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;
import com.ibm.replication.rest.results.Result;
import com.ibm.replication.util.json.Json2Obj;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

/**
 * A single call against a REST API.
 */
public class RESTCall {

    private static String CLASS = RESTCall.class.getCanonicalName();
    
    private static boolean DEBUG = true;

    public static final String UTF8 = "UTF-8";

    /**
     * The methods that we will use for a RESTCall
     */
    public static enum Method {
            GET, POST, PUT, DELETE
    }

    /**
     * The protocols that we are interested in for RESTCalls
     */
    public static enum Protocol {
        HTTP, HTTPS
    }

    /**
     * Field names of the JSON responses.
     * This is to eliminate the magic Strings all around the place
     */
    public static final class TPCJSONResponseFields {
        public static final String CUSTOM = "custom";
        public static final String ERROR = "E"; // For determining whether we got an error response or not
        public static final String MSG_ID = "msgId";
        public static final String TEXT = "text";
        public static final String EXCEPTION = "exception"; // This key will be filled with an exception after
                                                           // it has been serialized (which will then be
                                                           // converted into Base64 before being converted to
                                                           // a String for the JSON)
        public static final String RESULT = "result";
        public static final String TYPE = "type";
    }

    /**
     * Holder for the various http fields
     */
    public final static class HTTPConsts {
        public static final String CONTENT_LENGTH = "Content-Length";
        public static final String CONTENT_TYPE = "Content-Type";
        public static final String X_FORM_URL_ENCODED = "application/x-www-form-urlencoded; charset=UTF-8";
        public static final String CONTENT_ENCODING = "Content-Encoding";
        public static final String APPLICATION_JSON = "application/JSON";
        public static final String ACCEPT = "accept";
        public static final String COOKIE = "Cookie";
        public static final String AUTHORIZATION = "Authorization";
        public static final String BASIC_AUTH = "Basic ";
    }

    static private final int MAX_TIMEOUT = 1000 * 60 * 5; // 5min

    static private final int DEFAULT_TIMEOUT = 1000 * 60 * 5; // default 5min

    /**
     * To hold the http response code
     */
    private int httpResponseCode = -1;

    /**
     * Destination URL
     */
    private final URL url;

    /**
     * The method to use for this call
     */
    private Method method;

    /**
     * The parameters and their values if any
     */
    private final Map<String, String> params;

    /**
     * The properties of the HTTP request
     */
    private final Map<String, String> headers = new HashMap<String, String>();

    /**
     * Session cookies
     */
    private final Map<String, String> cookies = new HashMap<String, String>();

    /**
     * Simple constructor to create a POST without any params or prefilled data.
     * The user will have to add any parameters that he needs.
     * 
     * @param url
     */
    public RESTCall(URL url) {
        this(url, Method.POST, new HashMap<String, String>());
    }

    /**
     *  
     * @param url url
     * @param method method
     * @param params params
     */
    public RESTCall(URL url, Method method, Map<String, String> params) {
        RESTCall.this.checkNull(url, "url");
        this.url = url;
        this.method = (null == method ? Method.POST : method);
        this.params = params;
        setCookie("tpc.component", "replication");
    }

    /**
     * 
     * @param value set debug value for this class
     */
    public void setDebug(boolean value) {
        RESTCall.DEBUG = value;
    }

    /**
     * This method sets the basic HTTP authentication header with the username password passed in.
     * @param username username
     * @param password password
     */
    public void setBasicHttpAuth(String username, String password) {
        setHeader(HTTPConsts.AUTHORIZATION, HTTPConsts.BASIC_AUTH
              + Base64.getEncoder().encodeToString(new StringBuilder(username).append(":").append(password).toString().getBytes()));
    }

    /**
     * Setter for the method of this RESTCall
     * 
     * @param method
     *            the method for this call
     */
    public void setMethod(Method method) {
        RESTCall.this.checkNull(method, "method");
        this.method = method;
    }

    /**
     * Sets the http header for the given property and value
     * 
     * @param propertyName
     * @param propertyValue
     */
    public <V> void setHeader(String propertyName, V propertyValue) {
        RESTCall.this.checkNull(propertyName, "propertyName");
        RESTCall.this.checkNull(propertyValue, "propertyValue");
        headers.put(propertyName, String.valueOf(propertyValue));
    }

    /**
     * Sets a session cookie of the given name and value
     * 
     * @param name
     * @param value
     */
    public void setCookie(String name, String value) {
        RESTCall.this.checkNull(name, "name");
        RESTCall.this.checkNull(value, "value");
        cookies.put(name, value);
    }

    /**
     * Generic check for null and zero-length Strings
     * 
     * @param value
     * @param name
     */
    private void checkNull(Object value, String name) {
        if (null == value) {
            throw new IllegalArgumentException(name + " was null");
        }
        if (value instanceof CharSequence && "".equals(String.valueOf(value).trim())) {
            throw new IllegalArgumentException(name + " was only white space or the empty string.");
        }
    }

    /**
     * Sets the parameter with the given key and value
     * 
     * @param key
     * @param value
     */
    public <V> void setParameter(String key, V value) {
        RESTCall.this.checkNull(key, "key");
        params.put(key, String.valueOf(value));
    }

    /**
     * Attempts to call the destination REST API. The class argument is the class that
     * will be used to represent the response from the REST API
     * 
     * @param retType
     * @return the response from the REST API in an object of type retType
     * @throws IOException
     * @throws RESTException
     */
    public <T> T call(Class<T> retType) throws IOException, RESTException {
        T t = null;
        try {
            switch (RESTCall.this.method) {
            case PUT:
            case DELETE:
            case POST:
                t = RESTCall.this.post(RESTCall.this.params, retType);
                break;
            case GET:
                t = RESTCall.this.get(RESTCall.this.params, retType);
                break;
            default:
                throw new UnsupportedOperationException(RESTCall.this.method + " is not supported at this time.");
            }
        } catch (IOException ioe) {
            handleException(ioe);
        }
        return t;
    }

    /**
     * Attempts to call the destination REST API. The class argument is the class that
     * will be used to represent the elements of the response from the REST API
     * 
     * @param retType
     * @return the response from the REST API as a list of objects of type retType
     * @throws IOException
     * @throws RESTException
     */
    public <T> List<T> list(Class<T> retType) throws IOException, RESTException {
        List<T> t = null;
        try {
            switch (RESTCall.this.method) {
            case DELETE:
            case GET:
                t = RESTCall.this.getList(RESTCall.this.params, retType);
                break;
            case POST:
                t = RESTCall.this.postList(RESTCall.this.params, retType);
                break;
            default:
                throw new UnsupportedOperationException(RESTCall.this.method + " is not supported at this time.");
            }
        } catch (IOException ioe) {
            handleException(ioe);
        }
        return t;
    }

    /**
     * Executes a POST request against the connected URL
     * 
     * @param params
     * @param returnType
     * @return
     * @throws IOException
     * @throws RESTException
     */
    private <T> T post(Map<String, ?> params, Class<T> returnType) throws IOException, RESTException {
        HttpURLConnection connection = null;
        String strParams;
        try {
            connection = getConnection();
            strParams = getURLParams(params);
            connection.setDoOutput(true); // this will make it a POST
            connection.setRequestProperty(HTTPConsts.CONTENT_TYPE, HTTPConsts.X_FORM_URL_ENCODED);
            connection.setRequestProperty(HTTPConsts.CONTENT_LENGTH, Integer.toString(strParams.length()));
            addHeaderParms(connection);
            OutputStream output = connection.getOutputStream();
            output.write(strParams.getBytes(UTF8)); // put the params into the post body
            JSONObject response = (JSONObject) handleResponse(connection);
            return Json2Obj.convert(response, returnType);
        } finally {
            if (null != connection) {
                connection.disconnect();
            }
        }
    }

    /**
     * Executes a POST request against the connected URL
     * 
     * @param params
     * @param returnType
     * @return
     * @throws IOException
     * @throws RESTException
     */
    private <T> List<T> postList(Map<String, String> params, Class<T> returnType) throws MalformedURLException, IOException,
            RESTException {
        String strParams = getURLParams(params);
        HttpURLConnection connection = null;
        try {
            connection = getConnection();
            connection.setDoOutput(true); // this will make it a POST
            connection.setRequestProperty(HTTPConsts.CONTENT_TYPE, HTTPConsts.X_FORM_URL_ENCODED);
            connection.setRequestProperty(HTTPConsts.CONTENT_LENGTH, Integer.toString(strParams.length()));
            addHeaderParms(connection);
            OutputStream output = connection.getOutputStream();
            output.write(strParams.getBytes(UTF8));
            connection.connect();
            JSONArtifact response = handleResponse(connection);
            if (response == null) {
                return null;
            } else if (response instanceof JSONArray) {
                return Json2Obj.convert((JSONArray) response, returnType);
            }
            // otherwise the list is held in the custom field of the object
            JSONObject object = (JSONObject) response;

            JSONArray custom = (JSONArray) object.get(TPCJSONResponseFields.CUSTOM);
            return Json2Obj.convert(custom, returnType);
        } finally {
            if (null != connection) {
                connection.disconnect();
            }
        }
    }

    /**
     * Adds the headers and cookies to the HttpURLConnection passed in, and
     * sets the accept to JSON
     * 
     * @param connection
     */
    private void addHeaderParms(HttpURLConnection connection) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        StringJoiner cookieHeader = new StringJoiner("; ");
        for (Map.Entry<String, String> cookie : cookies.entrySet()) {
            cookieHeader.add(cookie.getKey() + "=\"" + cookie.getValue() + "\"");
        }
        connection.setRequestProperty(HTTPConsts.COOKIE, cookieHeader.toString());
        connection.setRequestProperty(HTTPConsts.ACCEPT, HTTPConsts.APPLICATION_JSON);
    }

    /**
     * Executes a GET request against the connected URL
     * 
     * @param params
     * @param returnType
     * @return
     * @throws MalformedURLException
     * @throws IOException
     * @throws RESTException
     */
    private <T> T get(Map<String, String> params, Class<T> returnType) throws MalformedURLException, IOException, RESTException {
        String strParams = getURLParams(params);
        HttpURLConnection connection = null;
        try {
            if ("".equals(strParams)) {
                connection = getConnection();
            } else {
                connection = getConnection(new URL(url + "?" + strParams));
            }
            connection.setDoOutput(false);
            addHeaderParms(connection);
            connection.connect();
            JSONObject response = (JSONObject) handleResponse(connection);
            return Json2Obj.convert(response, returnType);
        } finally {
            if (null != connection) {
                connection.disconnect();
            }
        }
    }

    /**
     * Executes a GET request against the connected URL
     * 
     * @param params
     * @param returnType
     * @return
     * @throws MalformedURLException
     * @throws IOException
     * @throws RESTException
     */
    private <T> List<T> getList(Map<String, String> params, Class<T> returnType) throws MalformedURLException, IOException,
            RESTException {
        String strParams = getURLParams(params);
        HttpURLConnection connection = null;
        try {
            if ("".equals(strParams)) {
                connection = getConnection();
            } else {
                connection = getConnection(new URL(url + "?" + strParams));
            }
            connection.setDoOutput(false);
            addHeaderParms(connection);
            connection.connect();
            JSONArtifact response = handleResponse(connection);
            if (response == null) {
                return null;
            } else if (response instanceof JSONArray) {
                return Json2Obj.convert((JSONArray) response, returnType);
            }
            // otherwise the list is held in the custom field of the object
            JSONObject object = (JSONObject) response;

            JSONArray custom = (JSONArray) object.get(TPCJSONResponseFields.CUSTOM);
            return Json2Obj.convert(custom, returnType);
        } finally {
            if (null != connection) {
                connection.disconnect();
            }
        }
    }

    /**
     * Gets an HttpURLConnection or HttpsURLConnection to the destination endpoint,
     * using the method, timeout and other parameters.
     * 
     * @return
     * @throws IOException
     */
    private HttpURLConnection getConnection() throws IOException {
        return getConnection(url);
    }

    /**
     * Gets an HttpURLConnection or HttpsURLConnection to the given URL,
     * using the method, timeout and other parameters.
     * 
     * @return
     * @throws IOException
     */
    private HttpURLConnection getConnection(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        if (Protocol.HTTPS.name().equalsIgnoreCase(url.getProtocol())) {
            ((HttpsURLConnection) connection).setHostnameVerifier(BlindHostnameVerifier.getInstance());
            ((HttpsURLConnection) connection).setSSLSocketFactory(BlindSslSocketFactory.getDefault());
        }
        connection.setRequestMethod(method.name());
        connection.setRequestProperty(HTTPConsts.CONTENT_ENCODING, UTF8);
        int timeout = getTimeoutInMillis();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        return connection;
    }

    /**
     * Get the response, and determine what to do with it
     * 
     * @param connection
     * @return
     * @throws IOException
     * @throws RESTException
     */
    private JSONArtifact handleResponse(HttpURLConnection connection) throws IOException, RESTException {
        Object o = null;
        httpResponseCode = connection.getResponseCode();
        if (httpResponseCode != 200 && httpResponseCode != 202) {
            handleError(connection);
        } else {
            InputStream input = connection.getInputStream();
            String inputStr = readResponse(input);
            if (inputStr == null) {
                return null;
            }
            if (inputStr.startsWith("[")) {
                o = JSONArray.parse(inputStr);
            } else {
                o = JSONObject.parse(inputStr);
            }
        }
       
        return (JSONArtifact)o;
    }

    public int getHTTPStatusCode() {
    	return httpResponseCode;
    }

    /**
     * get the timeout value either as is, or as the MAX TIMEOUT, whichever is lesser
     * 
     * @return
     */
    private static int getTimeoutInMillis() {
        int timeout = DEFAULT_TIMEOUT;
       
        if (timeout > MAX_TIMEOUT) {
            timeout = MAX_TIMEOUT; // Can't allow more than the specified limit
        } else if (timeout <= 0) {
            timeout = DEFAULT_TIMEOUT; // Can't allow a negative timeout
        }
        return timeout;
    }

    /**
     * Attempts to read the response from the server, and return its last line as a String
     * 
     * @param input
     * @return
     * @throws IOException
     */
    private static String readResponse(InputStream input) throws IOException {
    	final String METHOD = "readResponse";

        InputStreamReader reader = new InputStreamReader(input);
        BufferedReader bufR = new BufferedReader(reader);
        String theString = null;
        for (String i = null; (null != (i = bufR.readLine()));) {
            theString = i;
        }
        if (DEBUG) {
            CLog.trace(CLASS, METHOD, "Response String: " + theString);
        }
        return theString;
    }

    /**
     * Attempts to read the error stream and deliver it as a String (which is
     * more manageable). The error is acquired, and a RESTException thrown
     * (which only contains a String), unless the error is JSON, in which case
     * it is handed to handleApplicationError. If there was no error to read
     * (null from getErrorStream()), a RESTException with the HTTP status is
     * thrown.
     * 
     * @param connection
     * @throws IOException
     * @throws RESTException
     */
    private static void handleError(HttpURLConnection connection) throws IOException, RESTException {
        InputStream error = connection.getErrorStream();
        if (error != null) {
            byte[] ba = new byte[1024];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int bytesRead = 0;
            while ((bytesRead = error.read(ba, 0, ba.length)) != -1) {
                baos.write(ba, 0, bytesRead);
            }
            String response = new String(baos.toByteArray(), UTF8);
            String responseType = connection.getHeaderField(HTTPConsts.CONTENT_TYPE);
            if (HTTPConsts.APPLICATION_JSON.equalsIgnoreCase(responseType)) {
                handleApplicationError(response);
            } else {
                throw new RESTException(response);
            }
        } else {
            throw new RESTException("HTTP Status: " + connection.getResponseCode());
        }
    }

    /**
     * Attempts to parse out the exception and message etc about the exception
     * that we got from the failed RESTCall
     * 
     * @param response
     * @throws IOException
     * @throws RESTException
     */
    private static void handleApplicationError(String response) throws IOException, RESTException {
        if (response.startsWith("{") && response.contains("timestamp")
                && response.contains("\"msg\"")) {
            JSONObject jsonResponse = JSONObject.parse(response);
            Result result = Json2Obj.convert(jsonResponse, Result.class);
            throw new ResultException(result);
        } else {
            JSONObject jsonResponse = JSONObject.parse(response);
            JSONObject result = (JSONObject) jsonResponse.get(TPCJSONResponseFields.RESULT);
            String resultType = result == null ? null : (String) result.get(TPCJSONResponseFields.TYPE);
            if (TPCJSONResponseFields.ERROR.equalsIgnoreCase(resultType)) {
                String msgId = (String) result.get(TPCJSONResponseFields.MSG_ID);
                String text = (String) result.get(TPCJSONResponseFields.TEXT);
                Exception e = null;
                if (jsonResponse.containsKey(TPCJSONResponseFields.CUSTOM)) { 
                    JSONObject custom = (JSONObject) jsonResponse.get(TPCJSONResponseFields.CUSTOM);
                    if (custom.containsKey(TPCJSONResponseFields.EXCEPTION)) { 
                        String encodedException = (String) custom.get(TPCJSONResponseFields.EXCEPTION);
                        e = decodeException(encodedException);
                    }
                }
                throw new RESTException(msgId, text, e);
            }
            throw new RESTException(response);
        }
    }

    /**
     * Rethrows the given IOException.
     * 
     * @param ioe
     * @throws IOException
     */
    private static void handleException(IOException ioe) throws IOException {
        if (ioe instanceof UnknownHostException || ioe instanceof SocketTimeoutException
                || ioe instanceof SSLException) {
            // no special handling; these are rethrown like any other
        }
        throw ioe;
    }

    /**
     * Sets up the url to create the GET request. The params to the service
     * must be provided in name/value
     * pairs. Values should not be pre-encoded.
     * 
     * @param params
     * @return the params in the format of
     *         'name=value&name2=value2&name3=value3
     */
    private static String getURLParams(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();

        Iterator<String> itNames = params.keySet().iterator();
        while (itNames.hasNext()) {
            String name = itNames.next();

            Object value = params.get(name);
            if (value != null) {
                sb.append(name).append("=").append(RESTCall.encode(value.toString()));
                if (itNames.hasNext()) {
                    sb.append("&");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Utility method that encodes the string.
     * 
     * @param s
     *            The string to be encoded
     * @return An encoded string value.
     */
    private static String encode(String s) {
        String encoded = s;
        try {
            encoded = URLEncoder.encode(s, UTF8);
        } catch (UnsupportedEncodingException uee) {
            // do nothing
        }
        return encoded;
    }

    /**
     * What an exception sent by the server holds besides exceptions: the JDK's lang and util
     * classes and the project's own, and arrays of these; any other class is refused.
     */
    private static final ObjectInputFilter EXCEPTION_CONTENT = ObjectInputFilter.Config.createFilter("java.lang.*;java.util.*;com.ibm.**;!*");

    private static Exception decodeException(String s) throws IOException {
        byte[] ba = Base64.getDecoder().decode(s);
        ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(ba));
        ois.setObjectInputFilter(info -> info.serialClass() != null && Throwable.class.isAssignableFrom(info.serialClass())
                ? ObjectInputFilter.Status.ALLOWED : EXCEPTION_CONTENT.checkInput(info));
        Exception e = null;
        try {
            e = (Exception)ois.readObject();
             return e;
         } catch (ClassNotFoundException cnfe) {
             throw new RuntimeException(cnfe);
         }
    }
    
    /**
     *
     *@return formatted String of method and URL information for this REST call.
     */
    public String getRequestInfo() {
    	return method.toString()+": "+url.toString();
      }
      
}
