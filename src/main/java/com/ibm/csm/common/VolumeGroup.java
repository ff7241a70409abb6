package com.ibm.csm.common;

import com.ibm.csm.common.hw.base.svc.SVCUtils;
import com.ibm.csm.common.results.CmdResult;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Objects;
import java.util.ResourceBundle;

/**
 * <p>A volume group together with its volume elements.</p>
 *
 */
public class VolumeGroup implements Serializable {
	private static final long serialVersionUID = 1L;

	private Element volumeGroup = null;
	private List<Element> volumeElements = null;
	private CmdResult lastResult = null;
	private boolean isValid = true;
	
	/**
	 * Constructor.
	 * @param volumeGroup the element describing the volume group
	 */
	public VolumeGroup(Element volumeGroup) {
		this.volumeGroup = volumeGroup;
	}

	public void addVolume(Element newElement) {
		if (newElement == null)
			throw new IllegalArgumentException("newElement cannot be null");
		if (volumeElements == null) {
			volumeElements = new ArrayList<Element>();
		}
		volumeElements.add(newElement);
	}
	
	/**
	 * <p>Get the element of the volume group.</p>
	 *
	 * @return The element of the volume group.
	 */
	public Element getVolumeGroup() {
		return this.volumeGroup;
	}
	
	/**
	 * <p>Set the element of the volume group.</p>
	 * @param volumeGroup The element of the volume group.
	 *
	 */
	public void setVolumeGroup(Element volumeGroup) {
		this.volumeGroup = volumeGroup;
	}

	/**
	 * <p>Get the element id of the volume group.</p>
	 * @return The element id of the volume group; null if the element
	 * has not been set or its id is an empty string.
	 */
	public String getVolGroupElementID() {
		// An empty element id is treated the same as no element, so callers only ever see a
		// non-empty id or null.
		if (this.volumeGroup == null)
			return null;
		else if (volumeGroup.getElementID().equals(""))
			return null;
		else
			return this.volumeGroup.getElementID();
	}
	
	/**
	 * Get the SAN volume controller name of this volume group.
	 *
	 * @return The volume group name derived from the element id.
	 */
	public String getVolumeGroupName()
	{
		// May pass null to SVCUtils when no element or an empty id is set.
		return SVCUtils.getVolumeGroup(getVolGroupElementID());
	}
	
	/**
	 * @return the list of volume elements in this volume group.
	 */
	public List<Element> getVolumeElements() {
		return this.volumeElements;
	}
	
	/**
	 * A null argument clears the list; otherwise nulls are dropped and the remaining elements
	 * replace the previous ones, so an empty list, or one holding only nulls, leaves none.
	 */
	public void setVolumeElements(List<Element> elements) {
		if (elements == null) {
			this.volumeElements = null;
			return;
		}
		// Keep a new list with the non-null elements of the
		// provided list
		List<Element> newElements = new ArrayList<Element>();
		Iterator<Element> elemIterator = elements.iterator();
		while (elemIterator.hasNext()) {
			try {
				Element element = elemIterator.next();
				if (element == null) 
					continue;
				newElements.add(element);
			} catch (Exception e) {
				continue;
			}
		}
		this.volumeElements = newElements;
	}
	
	/**
	 * <p>Set the last result for this volume group.</p>
	 * 
	 * @param lastResult The most recent result on this volume group.
	 */
	public void setLastResult(CmdResult lastResult) {
		this.lastResult = lastResult;
	}
	
	/**
	 * @return The most recent result on this volume group.
	 */
	public CmdResult getLastResult() {
		return this.lastResult;
	}
	
	/**
	 * @return flag that indicates whether the volume group is valid.
	 * @see VolumeGroup#setIsValid(boolean)
	 */
	public boolean isValid() {
		return this.isValid;
	}
	
	/**
	 * <p>Sets the isValid() flag of the volume group.</p>
	 * @param isValid If the volume group should be considered valid.
	 */
	public void setIsValid(boolean isValid) {
		this.isValid = isValid;
	}

	/**
	 * <p>Return a text representation of this VolumeGroup</p>
	 */
	public String toString()
	{
		// Any exception while building the text is caught below and turned into an error string
		// instead of propagating.
		StringBuffer text = new StringBuffer("");
		try {
			text.append("Copyset name is " + getVolGroupElementID() + 
					System.getProperty("line.separator"));
			text.append("\tisValid is " + this.isValid() + 
					System.getProperty("line.separator"));
			
			if (this.getLastResult() != null) {
				try {
					
					// Message lookup uses the RMMessages bundle; a missing bundle or key falls to
					// the catch and prints the raw key and inserts instead.
					ResourceBundle resBndl = 
                                        ResourceBundle.getBundle("RMMessages");
					if (this.getLastResult() != null &&
							this.getLastResult().getMsgKey() != null)
					text.append("    \tLast Result = " + MessageFormat.format(
							resBndl.getString(this.getLastResult().getMsgKey()),
		                   (Object[])RMUtil.insertDate(
		                           this.getLastResult().getInserts(), null)) + 
		                System.getProperty("line.separator")); 
				} catch (MissingResourceException mre) {
					text.append(
							"\t\tError retrieving property files, " + 
					         " last result text not known: " + 
							"msgID = " + 
					         this.getLastResult().getMsgKey() + 
							" inserts = " + 
					         (this.getLastResult().getInserts() == null ? 
							"null" : 
							Arrays.toString(this.getLastResult().getInserts())) +
							System.getProperty("line.separator"));
				}
			}
			List<Element> elementsVector = this.getVolumeElements();
			
			if (elementsVector != null) {
				Iterator<Element> elements = elementsVector.iterator();
				if (elements != null){
					// The index j counts only non-null elements, so numbering stays contiguous
					// when nulls are skipped.
					int j = 0;
					while (elements.hasNext()) {
						Element element = elements.next();
						if (element != null) {
							text.append("\t\tElement " + j + " is " + 
							        element.getElementID()  +
								        ", nickname is " + 
							            element.getNickname() +
							        ", capacity = " + 
							        element.getCapacity() + 
							        System.getProperty("line.separator"));
							j++;
						} //if element != null
					} //while elements.hasNext()
				} //if elements != null 
			} //if getVolumeElements != null 
		} catch (Exception e) {
			e.printStackTrace();
			return  "There was an error while creating Copyset String: " + 
			        e.getMessage();
		}
		return text.toString();
	}
	
	/**
	 * <p>Get the internal name of the volume group.</p>
	 * @return The internal name of the volume group; null if the volumeGroup
	 * object has not been set; null if the volume group id is an empty string
	 */
	public String getInternalName()
	{
		// Mirrors getVolGroupElementID: an empty id yields null even if an internal name exists.
		if (this.volumeGroup == null  || 
				this.volumeGroup.getElementID().equals("")) {
			return null;
		}
		return this.volumeGroup.getInternalName();
	}

	
	@Override
	public int hashCode() {
		final int prime = 31;
		// Concatenating with "" turns a null id into the string "null", so hashing never throws;
		// groups with no element and with an empty id hash alike.
		return prime * (("" + 
		        this.getVolGroupElementID()).hashCode());
	}
	/**
	 * Two volume groups are equal if they share the same element, or
	 * if they have the same element id and the same validity.
	 */
	@Override
	public boolean equals(Object o) {
        if (!(o instanceof VolumeGroup)) {
                return false;
        }
        VolumeGroup that = (VolumeGroup) o;
        
        Element thisElement = this.getVolumeGroup();
        Element thatElement = that.getVolumeGroup();
        
        // Reference equality of the elements wins before ids or validity are compared, so two
        // groups sharing an element are equal even if their isValid flags differ.
        if (thisElement == thatElement) { // both the same null or same non-null
        	return true;
        	
        }
        else if (thisElement == null)
        	return false;
        else if (thatElement == null)
        	return false;
        if (!Objects.equals(getVolGroupElementID(), that.getVolGroupElementID())) {
        	return false;
        }
        // Because ! binds first, this reads (!isValid()) == that.isValid(), that is, it returns
        // false exactly when the two flags differ.
        if (!isValid() == that.isValid()) {
        	return false;
        }
        return true;
	}
	
	public Map<String, Object>  buildJSONMap()
	{
		Map<String, Object> map = new HashMap<String, Object>();
		// Keys are fixed strings consumed by JSON output; volgroup and volgroupinternalname may
		// hold null.
		map.put("volgroup", getVolGroupElementID());
		map.put("volgroupinternalname", getInternalName());
		map.put("isvalid", isValid);
		if (lastResult != null) {
			map.put("lastresult", lastResult.buildJSONMap());
		}
		// volumelist is always present, as an empty list when no volumes were added.
		map.put("volumelist", buildVolumeList());
		return map;
	}
	
	private List<Object> buildVolumeList()
	{
		List<Object> list = new ArrayList<Object>();
		if (volumeElements != null) {
			for (Element e : volumeElements) {
				list.add(e.buildJSONMap());
			}
		}
		return list;
	}
}
