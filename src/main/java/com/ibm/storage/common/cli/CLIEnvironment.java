package com.ibm.storage.common.cli;

import com.ibm.storage.common.meta.client.MetaProvider;
import com.ibm.storage.ui.protocol.MetaEnvironment;

import java.util.ResourceBundle;

/**
  * The CLIEnvironment class maintains settings for the environment in
  * which the CLI is running, including
  * <ul>
  *
  * <li>the prompt
  * <li>the message resource bundles
  * <li>the base help location
  *
  * </ul>
  *
  * @see com.ibm.storage.common.cli.CLIProvider CLIProvider
	* @see com.ibm.storage.common.cli.CLIProviderClient CLIProviderClient
  * @see com.ibm.storage.common.cli.CLIClient CLIClient
  */
public class CLIEnvironment extends MetaEnvironment
{
	private static final int		DEFAULT_COLUMN_WIDTH		= -1;
	private CLIListener				m_listener;
	private ResourceBundle			m_messages;
   private ResourceBundle            prmpt_messages;
   private String        m_pkgLocale;
	private String					m_prompt;
	private String					m_baseHelpLocale;

  /**
   * Constructs the CLIEnvironment.
   *
   * @param packageLocale the package location of the product's resources
   * @param helpLocale is the location of the help files for the product
   * @param protocol the protocol used by the environment
   * @param prompt the prompt text, to which "> " is appended
   */
	public CLIEnvironment(String packageLocale, String helpLocale, String protocol, String prompt)
	{
		super(packageLocale, protocol);

      // Must be assigned before initEnvironment, which uses it to locate the device error bundle.
      m_pkgLocale = packageLocale;

      initEnvironment();

		// The help location is turned from a package form into a path; for example "a.b.help."
		// becomes "a/b/help".
		m_baseHelpLocale = helpLocale.replace('.', '/');
		if(m_baseHelpLocale.endsWith("/"))
			m_baseHelpLocale = m_baseHelpLocale.substring(0, m_baseHelpLocale.length() - 1);

		// For example, the prompt " tpc " becomes "tpc> ".
		m_prompt = prompt.trim() + "> ";
		m_listener = new CLIListener();
		m_listener.setResourceBundle(m_messages);
	}

	public Class getCustomHandlerClass()
	{
		return null;
	}

	public String getBaseHelpLocale()
	{
		return m_baseHelpLocale;
	}

	public int getDefaultColumnWidth()
	{
		// -1 is returned as the default column width.
		return DEFAULT_COLUMN_WIDTH;
	}

	public ResourceBundle getMessages()
	{
		return m_messages;
	}

	public ResourceBundle getPromptMessages()
	{
		return prmpt_messages;
	}

	public CLIListener getObserver()
	{
		return m_listener;
	}

	public String getPrompt()
	{
		return m_prompt;
	}

  /**
   * Initializes the class members from package resources.
   */
   private void initEnvironment()
   {
		m_messages = MetaProvider.getResourceBundle("/messages", getLocale(), "com/ibm/storage/common/meta");
      prmpt_messages = MetaProvider.getResourceBundle("/meta/deviceerrors", getLocale(), m_pkgLocale);
   }

}
