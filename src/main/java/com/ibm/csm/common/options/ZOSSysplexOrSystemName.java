/*
 * Holds a z/OS association for a session option: a sysplex name, a system name, or none. Each
 * static factory creates an instance and calls one private setter, which records the kind in type
 * and clears the other name, so at most one name is set. The shared NONE instance and the public
 * constructor leave type at NONE. The is-queries read only type, while toString, buildJSONMap and
 * toXML render the kind together with whichever name is present.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;

import java.util.Map;

public class ZOSSysplexOrSystemName extends Options
{
	public static final String OPTION_NAME = "ZOSSysplexOrSystemName";
	
	public static final String RESTTYPE = "SYSPLEX";
	
	public static final String SYSPLEX = "SYSPLEX";
	public static final String SYSTEM = "SYSTEM";
	
	public static final String NO_ASSOCIATION = "NoAssociation";
	
	private static final long serialVersionUID = 1L;
	
	private String sysplexName = null;
	private String systemName = null;

	/**
	 * Decides which name is meaningful; a factory given a null name still sets SYSPLEX or SYSTEM
	 * here, so a kind can be present while its name is null.
	 */
	private NameType type = NameType.NONE;
	
	/**
	 * Built through the one-argument super constructor, with both names null and type NONE.
	 */
	public static ZOSSysplexOrSystemName NONE = new ZOSSysplexOrSystemName();
	
	public static ZOSSysplexOrSystemName ZOSSysplexName(String sysplexName)
	{
		return ZOSSysplexName(sysplexName, null);
	}
	
	public static ZOSSysplexOrSystemName ZOSSysplexName(String sysplexName, String sequenceName)
	{
		ZOSSysplexOrSystemName name = new ZOSSysplexOrSystemName(sequenceName);
		name.setSysplexName(sysplexName);
		return name;
	}

	public static ZOSSysplexOrSystemName ZOSSystemName(String systemName)
	{
		return ZOSSystemName(systemName, null);
	}
	
	public static ZOSSysplexOrSystemName ZOSSystemName(String systemName, String sequenceName)
	{
		ZOSSysplexOrSystemName name = new ZOSSysplexOrSystemName(sequenceName);
		name.setSystemName(systemName);
		return name;
	}
	
	private ZOSSysplexOrSystemName()
	{
		super(OPTION_NAME);
	}
	
	public ZOSSysplexOrSystemName(String sequenceName)
	{
		super(OPTION_NAME, sequenceName);
	}
	
	@Override
	public OptionsValidity validateOptions()
	{
		return null;
	}

	/**
	 * Setting one kind nulls the other name, which keeps the two names exclusive.
	 */
	private void setSysplexName(String sysplexName)
	{
		type = NameType.SYSPLEX;
		this.sysplexName = sysplexName;
		this.systemName = null;
	}
	
	private void setSystemName(String systemName)
	{
		type = NameType.SYSTEM;
		this.systemName = systemName;
		this.sysplexName = null;
	}

	public String getSysplexName()
	{
		return sysplexName;
	}

	public String getSystemName()
	{
		return systemName;
	}
	
	public boolean isSysplex()
	{
		return type == NameType.SYSPLEX;
	}

	public boolean isSystem()
	{
		return type == NameType.SYSTEM;
	}
	
	public boolean isNoAssociation()
	{
		return type == NameType.NONE;
	}
	
	private enum NameType{
		SYSPLEX,
		SYSTEM,
		NONE;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		// For example, a system named SYS1 prints as ZOS_ASSOCIATION[SYSTEM:SYS1]; with no name
		// set it prints the type followed by :null.
		return "ZOS_ASSOCIATION[" +
				type + ":" + (sysplexName != null ? sysplexName : (systemName != null ? systemName : "null")) +
				"]";
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((sysplexName == null) ? 0 : sysplexName.hashCode());
		result = prime * result
				+ ((systemName == null) ? 0 : systemName.hashCode());
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj)
	{
		// Compares both names and the kind but not the sequence name, the same fields hashCode
		// uses; an instance of a subclass never equals an instance of this class.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ZOSSysplexOrSystemName other = (ZOSSysplexOrSystemName) obj;
		if (sysplexName == null)
		{
			if (other.sysplexName != null)
				return false;
		}
		else if (!sysplexName.equals(other.sysplexName))
			return false;
		if (systemName == null)
		{
			if (other.systemName != null)
				return false;
		}
		else if (!systemName.equals(other.systemName))
			return false;
		if (type != other.type)
			return false;
		return true;
	}
	
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();
		// type holds the SYSPLEX or SYSTEM string, or the NameType.NONE enum constant itself when
		// there is no association; associationName falls back to NoAssociation.
		map.put("type", (isSysplex() ? SYSPLEX : (isSystem() ? SYSTEM : NameType.NONE)));
		map.put("associationName", (sysplexName != null ? sysplexName : (systemName != null ? systemName : NO_ASSOCIATION)));
		return map;
	}
	
	public String toXML()
	{
		return toXML(false, null);
	}

	public String toXML(boolean hasZOSConnection, String ZOSIDentifierString)
	{
		boolean isSysplexAssociated = this.isSysplex();
		boolean isSystemAssociated = this.isSystem();
		String associatedName = NO_ASSOCIATION;
		if (isSysplexAssociated) {
			associatedName = SYSPLEX + ":" + this.getSysplexName();					
		}
		else if (isSystemAssociated){
			associatedName = SYSTEM + ":" + this.getSystemName();
		}
		
		// The sequence name is appended with no separator, so sysplex PLEX1 with sequence H1 gives
		// the name ZOSSysplexOrSystemNameH1 and the value SYSPLEX:PLEX1.
		String assocString = OPTION_NAME;
		if (this.getSequenceName() != null)
		{
			assocString += this.getSequenceName();
		}

		StringBuffer xml = new StringBuffer();
		xml.append(XMLUtils.createOpenTag("option", new String[] {
				"name", assocString,
				"value", associatedName,
				"isValid", Boolean.toString(hasZOSConnection),
				"sequence", this.getSequenceName() }));
		// Any identifier text supplied is inserted verbatim between the open and close tags,
		// becoming child content of the option element.
		if (ZOSIDentifierString != null)
		{
			xml.append(ZOSIDentifierString);
		}
		xml.append(XMLUtils.createCloseTag("option")).append("\n");
		return xml.toString();
	}
}
