package com.ibm.csm.common.ldap;

import java.io.Serializable;
import java.net.InetSocketAddress;
import java.util.ArrayList;

/**
 * Contains the parameters for contacting a LDAP or Active Directory server
 */
public class LDAPConfiguration implements Serializable {
    private static final long serialVersionUID = 4353577142977083199L;

    private boolean isActiveDirectory = false;
    private boolean ssl = false;
    private boolean custom = false;
    private boolean fullBindDN = false;
    private String bindDN = null;
    private String baseDN = null;
    private String password = null;

    ArrayList<InetSocketAddress> hosts = null;

    /**
     * The host list starts empty, so addHost and isComplete never meet a null list.
     */
    public LDAPConfiguration() {
        hosts = new ArrayList<InetSocketAddress>();
    }

    /**
     * Only one flag backs both modes, so LDAP and Active Directory are always mutually exclusive.
     */
    public void setLdap() { isActiveDirectory = false; }
    public void setActiveDirectory() { isActiveDirectory = true; }

    public boolean isLdap() {
        return !isActiveDirectory;
    }

    public boolean isActiveDirectory() {
        return isActiveDirectory;
    }

    public boolean isCustom() { return custom; }

    public String getBindDN() {
        return bindDN;
    }

    /**
     * Returns the bind DN in the format used in the registry. For an Active Directory with a base DN, a bind DN
     * that is not already a full DN is turned into one.
     *
     * @return A DN string to be used in the CSM registry.
     */
    public String getBindDNForRegistry() {
        // If this is already a full DN just return it
        if (fullBindDN) return bindDN;

        // Active Directory with a base dn defined needs a full DN generated
        if (isActiveDirectory && getBaseDNForRegistry() != null)
            return generateBindDNForRegistry(getBindDN());

        // LDAP or Active Directory without a base dn will just return the bind dn without changes
        return bindDN;
    }

    /**
     * Convert the provided username into a full bind DN of the form cn=username,basedn.
     *
     * @param username The LDAP user name to create into a full LDAP Bind DN
     * @return The full LDAP Bind DN is returned
     */
    public String generateBindDNForRegistry(String username) {
        String base = "";
        if (getBaseDNForRegistry() != null) base = getBaseDNForRegistry();
        // With no base DN the result ends in a bare comma, e.g. "jdoe" gives "cn=jdoe,".
        return "cn=" + username + "," + base;
    }

    /**
     * Setting the bind DN must refresh fullBindDN, since getBindDNForRegistry relies on it.
     */
    public void setBindDN(String bindDN) {
        this.bindDN = bindDN;

        // Recompute whether the new value is a full DN
        checkIfEscapedBindDN();
    }

    // A bind DN counts as a full DN when it contains a non-escaped = sign
    private void checkIfEscapedBindDN() {
        if (this.bindDN == null) {
            this.fullBindDN = false;
            return;
        }

        // A backslash skips the following character, so "a\=b" is not a full DN but "cn=a" is.
        for (int i=0; i<bindDN.length(); i++) {
            // Skip any escaped characters
            if (bindDN.charAt(i) == '\\') { i++; continue; }

            // A non-escaped = sign signals this is a full DN
            if (bindDN.charAt(i) == '=') { fullBindDN = true; return; }
        }

        // Must not have found a non-escaped =
        fullBindDN = false;
    }

    public String getBaseDN() {
        return baseDN;
    }

    /** Returns the base DN as used in the registry */
    public String getBaseDNForRegistry() { return baseDN; }

    public void setBaseDN(String baseDN) {
        this.baseDN = baseDN;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isSsl() {
        return ssl;
    }

    public void setSsl(boolean ssl) {
        this.ssl = ssl;
    }

    /** Adds a host to the configuration */
    public void addHost(String hostname, int port) {
        // The address is left unresolved, so no DNS lookup happens when a host is added.
        InetSocketAddress host = InetSocketAddress.createUnresolved(hostname, port);
        hosts.add(host);
    }

    public ArrayList<InetSocketAddress> getHosts() {
        // Callers get a shallow copy, so adding or removing entries in it does not change this
        // configuration.
        return (ArrayList<InetSocketAddress>)hosts.clone();
    }

    public void setCustom(boolean custom) { this.custom = custom; }

    /** Checks that the LDAP configuration is filled out */
    @SuppressWarnings("RedundantIfStatement")
    public boolean isComplete() {
        // A custom configuration is never reported complete, even with base DN, bind DN and hosts
        // all set.
        if (getBaseDN() == null) return false;
        if (getBindDN() == null) return false;
        if (hosts.size() <= 0) return false;
        if (isCustom()) return false;

        return true;
    }

    public String toString() {
        String s = "LdapConfiguration:\n";
        s += "custom = " + isCustom() + "\n";
        s += "isActiveDirectory = " + isActiveDirectory() + "\n";
        s += "isSsl = " + isSsl() + "\n";
        s += "baseDn = " + getBaseDN() + "\n";
        s += "bindDN = " + getBindDN() + "\n";
        if (hosts != null) {
            s += "Hosts:\n";
            for (InetSocketAddress addr : getHosts()) {
                if (addr != null) {
                    s += "\thost: " + addr.toString() + "\n";
                }
            }
        }
        s += "isComplete = " + isComplete();
        return s;
    }

    /**
     * True whenever the stored password contains "AES" in any letter case; a null password gives
     * false.
     */
    public boolean isAES() {
    	if (null != password)
    		return password.toUpperCase().contains("AES");
    	return false;
    }
}
