package com.ibm.csm.common.ldap;

import com.ibm.csm.common.results.CmdResult;

/**
 * Specialized subclass of {@link com.ibm.csm.common.results.CmdResult} for returning LDAP configuration via a
 * command. In addition to the standard return values, this return class can also represent the LDAP configuration
 * used for a command
 */
public class LDAPConfigurationResult extends CmdResult {
    private static final long serialVersionUID = -7182677425311733501L;

    private RawLDAPConfiguration configuration;

    /**
     * Every constructor sets the configuration explicitly; those without one leave it null, so
     * callers must check for null.
     */
    public LDAPConfigurationResult() {
        setConfiguration(null);
    }

    public LDAPConfigurationResult(String msgID) {
        super(msgID);
        setConfiguration(null);
    }

    public LDAPConfigurationResult(String msgID, RawLDAPConfiguration configuration) {
        super(msgID);
        setConfiguration(configuration);
    }

    public LDAPConfigurationResult(String msgID, String[] inserts) {
        super(msgID, inserts);
        setConfiguration(null);
    }

    public LDAPConfigurationResult(String msgID, String[] inserts, RawLDAPConfiguration configuration) {
        super(msgID, inserts);
        setConfiguration(configuration);
    }

    /**
     * May be null when the result carries only a message.
     */
    public RawLDAPConfiguration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(RawLDAPConfiguration cfg) {
        this.configuration = cfg;
    }
}
