package com.ibm.csm.common.ldap;

/**
 * The raw LDAP configuration is a client-provided LDAP configuration held as a raw XML block.
 */
public class RawLDAPConfiguration extends LDAPConfiguration {
    private static final long serialVersionUID = 2412497686269654706L;

    /** XML blob for LDAP configuration */
    private String xml;

    /**
     * The XML is fixed at construction; setXml is private so it cannot be replaced later.
     */
    public RawLDAPConfiguration(String xml) {
        setXml(xml);
    }

    /** A raw configuration is always considered complete. */
    public boolean isComplete() {
        return true;
    }

    public String getXml() {
        return xml;
    }

    private void setXml(String xml) {
        this.xml = xml;
    }
}
