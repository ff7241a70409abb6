/*
 * Binds SystemMgrInterface to a CSMRestClient for certificate, keystore, truststore,
 * server-property and z/OS connection settings. As written, each method returns null without
 * sending anything through the stored connection, so callers receive null rather than a result
 * object.
 */
package com.ibm.csm.client.rest;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.iface.SystemMgrInterface;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.FileDataCmdResult;
import com.ibm.csm.common.results.RMCmdResult;

import java.util.Map;

public class RestSystemMgrImpl implements SystemMgrInterface {

    final private CSMRestClient rmconn;

    /**
     * Stores the caller's connection; this class neither creates nor closes it.
     */
    public RestSystemMgrImpl(CSMRestClient conn) {
        rmconn = conn;
    }

    @Override
    public RMCmdResult syncCertToAuthServer(String hostname, int port, String username, String password)
            throws CSMException {
        return null;
    }

    @Override
    public RMCmdResult syncCertFromAuthServer(Map<String, String> ksProperties, byte[] keystoreData) throws CSMException {
        return null;
    }

    @Override
    public CmdResult setEncryptZOSConnection(boolean enabled) throws CSMException {
        return null;
    }

    @Override
    public CmdResult setServerProperty(String property, String value, String filename) throws CSMException {
        return null;
    }

    @Override
    public CmdResult addZOSCertificate(byte[] cert) throws CSMException {
        return null;
    }

    @Override
    public FileDataCmdResult getRMPropertyFileData() throws CSMException {
        return null;
    }

    @Override
    public RMCmdResult setRMPropertyFile(String text) throws CSMException {
        return null;
    }

    @Override
    public CmdResult updateHTTPSTruststore(byte[] trustStoreData, String password) throws CSMException {
        return null;
    }

    @Override
    public CmdResult removeDefaultCertificate(String alias) throws CSMException {
        return null;
    }
}
