package com.ibm.storage.common.meta.client;

/**
 * This class holds basic data (version, prompt and date) shown to the
 * administrator.
 *
 */

public class MetaInitData{
    /**
     * Holds the three values exactly as given; the date is kept as an unparsed string.
     */
    public MetaInitData(String version,
						String prompt,
						String date){
        m_version = version;
		m_prompt = prompt;
		m_date = date;
    }
    public String getDate(){
        return m_date;
    }
    public String getPrompt(){
        return m_prompt;
    }
    public String getVersion(){
        return m_version;
    }
    String m_date;
    String m_prompt;
    String m_version;
}
