/*
 * Tracks a group of parameters of which at most one may be given. setParam looks up a CLI name in
 * the group's Vector and records the first match as the chosen parameter, which blocks the group.
 * A second setParam while blocked reports the conflict, clears every member and the choice through
 * reset, and throws a MetaProcessException against the mother provider's processing method.
 */
package com.ibm.storage.common.meta.client;

import java.util.Enumeration;
import java.util.Vector;

/** 
 * Specifies a set of parameters out of which at most one may be specified from the command line.
 */
public class ExclusiveParamSet extends MetaElement {
    public ExclusiveParamSet(String name, MetaElement parent) {
        super(name, parent);
        m_theSet = new Vector();
    }

	/**
	 * Return a copy of this object
	 */
	public Object clone() throws CloneNotSupportedException
	{
		ExclusiveParamSet epsCpy = (ExclusiveParamSet) super.clone();
		// The copy gets its own Vector holding the same parameter objects, so adding a parameter
		// to one set does not add it to the other.
		epsCpy.m_theSet = (Vector) m_theSet.clone();
		return(epsCpy);
	}

    boolean isBlocked() {
        return (m_setParameter != null);
    }

    void setOptional(boolean fOptional) {
        m_isOptional = fOptional;
    }

    void setOptional(String setting) {
        setOptional(getBoolean(setting));
    }

    /**
     * Returns true if this parameter set does NOT have to be represented on
     * the command line
     */
    boolean isOptional() {
        return (m_isOptional);
    }

    void setParam(String sParamCLIName)
            throws MetaProcessException {
        MetaParameter mp = (MetaParameter) getElementByCLIName(sParamCLIName,m_theSet);

        if (mp == null) {
            throw new RuntimeException(
                    "ExclusiveParamSet.setParmValue\n:" + sParamCLIName
                            + " not in set " + getName() + ".");
        }

        // The first successful call wins; any later call, even with the same name, goes on to the
        // conflict report below.
        if (!isBlocked()) {
            m_setParameter = mp;

            return;
        }

        // Report the conflict with the already set parameter
        StringBuffer otherItems = new StringBuffer("");
        int nCount = m_theSet.size();
        int x;

        // Collects every member whose CLI name differs from the chosen one, each followed by a
        // comma; e.g. set {a,b,c} with a chosen gives "b,c,", and the trailing comma is removed
        // next.
        for (x = 0; x < nCount; x++) {
            if (((MetaElement) m_theSet.elementAt(x)).getCLIName()
                    .compareTo(m_setParameter.getCLIName()) != 0) {
                otherItems.append(((MetaElement) m_theSet.elementAt(x)).getCLIName() + ",");
            }
        }

        otherItems.deleteCharAt(otherItems.length() - 1);

        // The exception is built before reset because reset clears m_setParameter, whose CLI name
        // the message needs.
        MetaProcessException mpProcess = new MetaProcessException(
                getMotherProvider().getProcessingMethod(),
                "syntax.exclusiveparameterspecified", new Object[] {
                        m_setParameter.getCLIName(), otherItems.toString() });

        // Clearing the set after a conflict leaves it unblocked for the next parse.
        reset();
        throw mpProcess;
    }

    MetaParameter getParamByCLIName(String name) {
        return (MetaParameter) getElementByCLIName(name,m_theSet);
    }

    MetaParameter getParamByName(String name) {
        return (MetaParameter) getElementByName(name,m_theSet);
    }

    MetaParameter getSetParameter() {
        return m_setParameter;
    }

    void addParameter(MetaParameter mParam) {
        m_theSet.add(mParam);
    }

    Enumeration enumParams() {
        return m_theSet.elements();
    }

    void reset() {
        Enumeration enumParams = enumParams();

        while (enumParams.hasMoreElements()) {
            ((MetaParameter) enumParams.nextElement()).reset();
        }

        m_setParameter = null;
    }

    /**
     * null means no member of the set has been chosen; isBlocked tests exactly this.
     */
    MetaParameter m_setParameter = null;
    Vector m_theSet;
    boolean m_isOptional = false;
}
