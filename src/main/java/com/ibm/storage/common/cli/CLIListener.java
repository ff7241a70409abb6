package com.ibm.storage.common.cli;

import com.ibm.storage.common.meta.client.MetaMessage;
import com.ibm.storage.common.meta.client.MetaMessageListener;
import com.ibm.storage.common.meta.client.MetaProviderClient;

import java.util.Observable;
import java.util.ResourceBundle;

/**
	* Observes a client and collects messages based on the
	* properties of the <code>Observable</code> object.
	*/
public class CLIListener extends MetaMessageListener
{
	private MetaProviderClient m_client = null;
	private ResourceBundle m_rb;

	/**
		* Prints collected messages if the fVerbose flag is set.
		* Messages are printed to <code>System.err</code>.
		*
		*/
	public void printMessages()
	{
		if(hasMessages())
		{
			// This local variable hides the field, so the field is never read here.
			ResourceBundle m_rb = getResourceBundle();
			MetaMessage[] messages = getMessages();

			if(isVerbose() && (null != m_rb))
			{
				for(int i = 0; i < messages.length; i++)
				{
					if(getClient() != null)
					{
						((CLIProviderClient)getClient()).println(System.err, messages[i].getMessage(m_rb), true);
					}
					else
					{
						System.err.println(messages[i].getMessage(m_rb));
					}
				}
				// Messages are cleared only once they have been printed, so in non-verbose mode
				// they keep building up.
				clearMessages();
			}
		}
	}

	public void update(Observable observable, Object data)
   {
		if(data instanceof MetaMessage)
			add((MetaMessage)data);
	}
}
