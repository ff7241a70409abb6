package com.ibm.csm.common;

import com.ibm.csm.common.results.CmdResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One copy set: one volume per role of the session, in role order.
 */
public class CopySet implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String copySetID;
	private String copysetInternalName;
	/**
	 * Order matters: the first element added fills the first role. Duplicates are not checked.
	 */
	private List<Element> elements = new ArrayList<Element>();
	private CmdResult lastResult;
	private Boolean valid;

	public CopySet()
	{
	}

	public void addElement(Element element)
	{
		elements.add(element);
	}

	public List<Element> getElements()
	{
		// This is the live list, so changes made through it change the copy set.
		return elements;
	}

	/** The stored ID, or when none was set, the element ID of the first role's volume. */
	public String getCopySetID()
	{
		// With no stored ID and no elements the result is null.
		if (copySetID == null && !elements.isEmpty())
			return elements.get(0).getElementID();
		return copySetID;
	}

	public void setCopySetID(String copySetID)
	{
		this.copySetID = copySetID;
	}

	public String getCopysetInternalName()
	{
		return copysetInternalName;
	}

	public void setCopysetInternalName(String copysetInternalName)
	{
		this.copysetInternalName = copysetInternalName;
	}

	public CmdResult getLastResult()
	{
		return lastResult;
	}

	public void setLastResult(CmdResult lastResult)
	{
		this.lastResult = lastResult;
	}

	/** The explicit flag when set, else valid unless the last result is an error. */
	public boolean isValid()
	{
		// Once setValid is called, the last result no longer affects validity; the flag cannot be
		// cleared back.
		if (valid != null)
			return valid.booleanValue();
		return lastResult == null || !lastResult.isError();
	}

	public void setValid(boolean valid)
	{
		this.valid = Boolean.valueOf(valid);
	}

	public Map<String, Object> buildJSONMap()
	{
		Map<String, Object> map = new HashMap<String, Object>();
		// The derived ID is used, so the map shows the first volume's ID when none was stored.
		map.put("copysetid", getCopySetID());
		map.put("copysetinternalname", copysetInternalName);
		List<Object> list = new ArrayList<Object>();
		for (Element e : elements)
			list.add(e.buildJSONMap());
		map.put("volumelist", list);
		// With no last result the map holds null under "lastresult".
		map.put("lastresult", lastResult == null ? null : lastResult.buildJSONMap());
		map.put("isvalid", isValid());
		return map;
	}

	public String toString()
	{
		// Gives e.g. "A: A B" for elements A and B with no stored ID. With neither an ID nor
		// elements it gives "null:".
		StringBuilder sb = new StringBuilder(String.valueOf(getCopySetID())).append(':');
		for (Element e : elements)
			sb.append(' ').append(e.getElementID());
		return sb.toString();
	}
}
