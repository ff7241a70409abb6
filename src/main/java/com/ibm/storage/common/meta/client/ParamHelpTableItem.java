package com.ibm.storage.common.meta.client;

/*
 * Sub objec to satisfy help generation tasks
 */
public class ParamHelpTableItem {

    /**
     * Never reassigned after construction.
     */
    MetaParameter  m_param;


    public ParamHelpTableItem(MetaParameter metaparam) {
        m_param =metaparam;
    }

    public MetaParameter getParameter() {
        return m_param;
    }

	/**
	 * Passes straight through to the wrapped parameter.
	 */
	public String getSyntax() {
        return m_param.getSyntax();
    }

} // TERM: ParamHelpTableItem
