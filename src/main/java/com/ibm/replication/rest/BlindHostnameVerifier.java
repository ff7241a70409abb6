package com.ibm.replication.rest;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * The idea here is that we are connecting to a host that is self-signed,
 * so we have no trust certificate and hence, no host name to use to verify
 * incoming connections.  Therefore, we must blindly accept any connection
 * from the partner.
 */
public class BlindHostnameVerifier implements HostnameVerifier{
    
    /**
     * The private constructor leaves getInstance as the only way to get an instance.
     */
    private BlindHostnameVerifier(){}
    
    /**
     * Holder for Singleton
     */
    private static class SingletonHolder {
        /**
         * Built when SingletonHolder is first used, inside getInstance, and the JVM runs class
         * initialisation once, so every caller shares this one instance.
         */
        private static BlindHostnameVerifier INSTANCE = new BlindHostnameVerifier();
    }
    
    /**
     * 
     * @return an instance of BlindHostnameVerifier
     */
    public static BlindHostnameVerifier getInstance(){
        return SingletonHolder.INSTANCE;
    }
    
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Accepts every host name and session, so the certificate's host name is never compared.
        return true;    //Yes, we say the host and this connection is valid
    }

}
