/*
 * Represents one copy set as an ID, an internal name, a list of Element volumes and an optional
 * last result. It can be built from a library CopySet by wrapping each of that set's elements, and
 * mock2real goes the other way, producing a new CopySet from the converted elements and last
 * result. Identity rests on copysetid alone: equals and hashCode ignore the name, elements and
 * result.
 */
package com.ibm.replication.rest.results;

import com.ibm.csm.common.CopySet;

import java.util.ArrayList;
import java.util.List;

public class Copyset {

	public String copysetid = null;
	public String copysetinternalname = null;
	/**
	 * The list starts empty, so the constructors and mock2real can iterate it or add to it without
	 * a null check. getElements returns this same list, so changes a caller makes show up here.
	 */
	private List<Element> volumelist = new ArrayList<Element>();
	public Result lastresult;
	
	public Copyset(String id) {
		copysetid = id;
	}
	
	public Copyset() {
	}
	
	/**
	 * Copies the ID and internal name, then wraps each library element in a new Element, appending
	 * them in the order getElements yields them.
	 */
	public Copyset(CopySet copyset) {
		copysetid = copyset.getCopySetID();
		copysetinternalname = copyset.getCopysetInternalName();
		for (com.ibm.csm.common.Element element : copyset.getElements()) {
			volumelist.add(new Element(element));
		}
	}

	public String getCopySetID(){
		return copysetid;
	}
	
	public String getCopysetInternalName(){
		return copysetinternalname;
	}
	
	public List<Element> getElements(){
		return volumelist;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("");
		sb.append("copysetid : " + copysetid + " copysetInternalName : " + copysetinternalname + " elements : " );
		
		// Each element is printed as a brace-wrapped block with one field per line, separated by
		// the platform line separator and ended with "},".
		for(Element element : volumelist){
			sb.append("{ baseType : " + element.getBaseType());
			sb.append(System.getProperty("line.separator"));
			sb.append(" capacity : " + element.getCapacity());
			sb.append(System.getProperty("line.separator"));			
			sb.append(" capacityType : " + element.getCapacityType());
			sb.append(System.getProperty("line.separator"));
			sb.append(" elementID : " + element.getElementID());
			sb.append(System.getProperty("line.separator"));
			sb.append(" elementType : " + element.getElementType());
			sb.append(System.getProperty("line.separator"));
			sb.append(" grainsize : " + element.getGrainSize());
			sb.append(System.getProperty("line.separator"));
			sb.append(" internalName : " + element.getInternalName());
			sb.append(System.getProperty("line.separator"));
			sb.append(" manufacturer : " + element.getManufacturer());
			sb.append(System.getProperty("line.separator"));
			sb.append(" nickname : " + element.getNickname());
			sb.append(System.getProperty("line.separator"));			
			sb.append(" parentID : " + element.getParentID());
			sb.append(System.getProperty("line.separator"));
			sb.append(" protectionBy : " + element.getProtectionBy());
			sb.append(System.getProperty("line.separator"));
			sb.append(" specificType : " + element.getSpecificType());
			sb.append(System.getProperty("line.separator"));
			sb.append(" superParentID : " + element.getSuperParentID());
			sb.append(System.getProperty("line.separator"));
			sb.append(" isAlive : " + element.getIsAlive());
			sb.append(System.getProperty("line.separator"));
			sb.append(" lockedType : " + element.getLockedType());
			sb.append(System.getProperty("line.separator"));
			sb.append(" modified : " + element.getModified());
			sb.append(System.getProperty("line.separator"));
			sb.append(" spaceEfficientType : " + element.getSpaceEfficientType());
			sb.append(System.getProperty("line.separator"));
			sb.append(" isProtected : " + element.isProtected());
			sb.append(System.getProperty("line.separator"));
			sb.append(" isSpaceEfficient : " + element.isSpaceEfficient());
			sb.append(System.getProperty("line.separator"));
			sb.append(" isZAttached : " + element.isZattached() + "},");
		}
		return sb.toString();
	}

	@Override
	public boolean equals(Object o) {
		if(!(o instanceof Copyset))
			return false;
		
		Copyset obj = (Copyset)o;
		// Compares by ID only, so two copy sets with the same ID but different volumes count as
		// equal, which matches hashCode.
		if(!obj.getCopySetID().equals(copysetid))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		return copysetid.hashCode();
	}

	/**
	 * Builds a fresh CopySet from the converted last result, if there is one, and from each
	 * element converted in list order.
	 */
	public CopySet mock2real(){
		CopySet cp = new CopySet();
		
		if (lastresult != null){
			cp.setLastResult(lastresult.mock2real());
		}
		
		for (Element e : volumelist){
			cp.addElement(e.mock2real());
		}
		
		return cp;
	}

}
