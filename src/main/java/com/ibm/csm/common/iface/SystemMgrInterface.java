package com.ibm.csm.common.iface;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.FileDataCmdResult;
import com.ibm.csm.common.results.RMCmdResult;

import java.util.Map;

/**
 * This interface defines the features provided by the System Manager subsystem.
 */
public interface SystemMgrInterface {

	/**
	 * This method will sync a certificate to the auth server.
	 * 
	 * @param host
	 * @param port
	 * @param user
	 * @param password
	 * @return
	 * @throws CSMException
	 */
	public RMCmdResult syncCertToAuthServer(String host, int port, String user, String password) throws CSMException;

	/**
	 * This method will sync a certificate from the auth server.
	 * 
	 * @param ldapConfig
	 * @param certificate
	 * @return
	 * @throws CSMException
	 */
	public RMCmdResult syncCertFromAuthServer(Map<String, String> ldapConfig, byte[] certificate) throws CSMException;

	/**
	 * This method updates the ConnectionEncryption setting for z/OS to true or
	 * false.
	 * 
	 * @param enabled
	 * @return
	 * @throws CSMException
	 */
	public CmdResult setEncryptZOSConnection(boolean enabled) throws CSMException;

	/**
	 * This sets a property to the specified value. If the property does not
	 * exist, it will be created. If the propertyValue is null, the property is
	 * deleted.
	 * 
	 * @param propertyName
	 * @param propertyValue
	 * @param serverProperties
	 * @throws CSMException
	 */
	public CmdResult setServerProperty(String propertyName, String propertyValue, String serverProperties)
			throws CSMException;

	/**
	 * This method adds a certificate to the truststore.
	 * 
	 * @param certificateData
	 * @return
	 * @throws CSMException
	 */
	public CmdResult addZOSCertificate(byte[] certificateData) throws CSMException;

	/**
	 * This method updates the server.xml file's keyStore element to point to a
	 * new keystore file.
	 * 
	 * @param rmStore
	 * @param password
	 * @throws CSMException
	 */
	public CmdResult updateHTTPSTruststore(byte[] rmStore, String password) throws CSMException;

	/**
	 * This will delete the alias, if it exists, to the rm keystore file.
	 * 
	 * @param defaultCertAlias
	 * @throws CSMException
	 */
	public CmdResult removeDefaultCertificate(String defaultCertAlias) throws CSMException;

	/**
	 * Gets the RM properties file data
	 * 
	 * @return RM properties file
	 * @throws CSMException
	 */
	public FileDataCmdResult getRMPropertyFileData() throws CSMException;

	/**
	 * Sets the RM properties file
	 * 
	 * @param propertiesFileData
	 *            RM properties data
	 * @throws CSMException
	 */
	public RMCmdResult setRMPropertyFile(String propertiesFileData) throws CSMException;

}
