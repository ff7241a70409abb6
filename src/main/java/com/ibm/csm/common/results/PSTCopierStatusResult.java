/*
 * Reports PST copier status as an enabled flag, a mode string and copier sources keyed by box
 * name. Both constructors create an empty source map, so addPSTSource and equals can use it
 * without a null check. Equality and hashing rest on the flag and the sources only; the mode and
 * inherited fields take no part.
 */
package com.ibm.csm.common.results;

import com.ibm.csm.common.hw.base.pst.PSTCopierSource;

import java.util.HashMap;
import java.util.Map;

public class PSTCopierStatusResult extends RMCmdResult
{

	private static final long serialVersionUID = 1L;
	private boolean isPSTCopierEnabled = false;
	private Map<String, PSTCopierSource> pstSources = null;
	private String pstCopierMode = null; 
	
	/**
	 * Default constructor
	 */
	public PSTCopierStatusResult()
	{
		super();
		pstSources = new HashMap<String, PSTCopierSource>();
	}
	
	/**
	 * @param msgKey message key
	 * @param inserts message inserts
	 */
	public PSTCopierStatusResult(String msgKey, String[] inserts)
	{
		super(msgKey, inserts);
		pstSources = new HashMap<String, PSTCopierSource>();
	}

	public boolean isPSTCopierEnabled() {
		return isPSTCopierEnabled;
	}

	public void setPSTCopierEnabled(boolean isPSTCopierEnabled) {
		this.isPSTCopierEnabled = isPSTCopierEnabled;
	}

	public Map<String, PSTCopierSource> getPSTSources() {
		return pstSources;
	}

	/**
	 * Adding a box name that is already present replaces its source.
	 */
	public void addPSTSource(String boxName, PSTCopierSource copierSource) {
		this.pstSources.put(boxName, copierSource);
	}
	
	 @Override
	 public boolean equals(Object obj)
	    {
	    	//they have the same memory reference 
	        if (this == obj) return true;

	        //they have different class types
	        if (!(obj instanceof PSTCopierStatusResult)) return false;

	        //they are the same class type, but have different data
	        PSTCopierStatusResult inObj = (PSTCopierStatusResult) obj;
	        
	        if(this.isPSTCopierEnabled != inObj.isPSTCopierEnabled()) return false;
	        
	        // Checking sizes first means the loop below, which walks only this map's keys, cannot
	        // pass when the other map holds extra entries.
	        if(this.pstSources.size() != inObj.pstSources.size()) return false;
	        
	        for(Object key : this.pstSources.keySet())
	        {	        	
	        	PSTCopierSource thisSource = this.pstSources.get(key);
	        	PSTCopierSource inSource = inObj.pstSources.get(key);
	        	if(!thisSource.equals(inSource)) return false;
	        }

	        return true;
	    }

	    @Override
	    public int hashCode()
	    {
	        int hcode = 0;
	        
	        // Summing does not depend on order, so two maps holding the same sources hash alike
	        // whatever their iteration order; sources hashing to 3 and 5 give 8 either way.
	        // Leaving out the flag still keeps equal objects hashing equal.
	        for(PSTCopierSource value : this.pstSources.values())
	        {
	        	hcode += value.hashCode();
	        }
	          	       	        
	        return hcode;
	    }

		public String getPstCopierMode() {
			return this.pstCopierMode;
		}
		
		public void setPstCopierMode(String mode) {
			this.pstCopierMode = mode;
		}		
}
