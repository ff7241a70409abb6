/*
 * Holds the parameters of a function element and, once set, the Object it produced; getSyntax
 * always returns an empty string.
 */
package com.ibm.storage.common.meta.client;

import java.util.Vector;

/**
 * A function that can be used  to obtain a status value.
 */
public class MetaFunction extends MetaElement {
    public MetaFunction(String name, MetaElement parent) {
        super(name, parent);
        m_params = new Vector();
    }

    public String getSyntax()
	{
		return("");
	}

    public MetaParameter[] getParameters() {
        // Passing a zero-length array lets toArray allocate a MetaParameter array of the right
        // size.
        return (MetaParameter[]) m_params.toArray(new MetaParameter[0]);
    }

    public void setResult(Object o) {
        m_result = o;
    }

    public Object getResult() {
        return (m_result);
    }

    public void addParameter(MetaParameter mp) {
        m_params.add(mp);
    }

    /**
     * null until setResult is called.
     */
    private Object m_result = null;
    private Vector m_params = null;
}
