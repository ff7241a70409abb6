/*
 * Holds an option name and its code array, either copied from a library CmdFlagOption or left null
 * by the no-argument constructor. equals and hashCode treat a null name and null codes as distinct
 * values and compare the codes element by element, so equal objects always hash alike.
 */
package com.ibm.replication.rest.results;

public class CmdFlagOption {

	public String optionname = null;
	public int[] optioncodes = null;
	
	public CmdFlagOption(){
		
	}
	
	public CmdFlagOption(com.ibm.csm.common.policy.flags.CmdFlagOption o){
		optionname = o.getOptionName();
		optioncodes = o.getHwOptionCodes();
	}
	public String getOptionsName(){
		return optionname;
	}
	public int[] getHwCodes(){
		return optioncodes;
	}
	@Override
	public String toString(){
		return "optionsName : " + optionname + " optioncodes :" + optioncodes.length;
	}
	
	@Override
	public boolean equals(Object o){
		if(!(o instanceof CmdFlagOption)){
			return false;
		}
		
		CmdFlagOption obj = (CmdFlagOption)o;
		if (optionname == null) {
			if (obj.getOptionsName() != null){
				return false;
			}
		} else if (!optionname.equals(obj.getOptionsName())){
			return false; 
		} 
		/*if not null compare..*/
		int[] objHwCodes = obj.getHwCodes();
		// A null array equals only another null array, so an empty array never matches null.
		if(objHwCodes == null && optioncodes != null){
			return false;
		}
		if(optioncodes == null && objHwCodes != null){
			return false;
		}		
		if(optioncodes != null && objHwCodes != null){
			if(objHwCodes.length != optioncodes.length){
				return false;
			}
			for(int i=0; i < optioncodes.length; i++){
				if(objHwCodes[i] != optioncodes[i]){
					return false;
				}
			}
		}		
		return true;
	}
	
	@Override
	public int hashCode(){
		final int prime = 31;
		int hashCode = 1;
		if(optionname !=null){
			hashCode = hashCode*prime + optionname.hashCode();
		}
		if(optioncodes!=null){
			// The extra +1 marks that a codes array exists, so null codes and an empty array hash
			// differently: with a null name, null codes give 1, while an empty array gives
			// 31*1+1=32.
			hashCode = hashCode*prime + 1;
			for(int code: optioncodes){
				hashCode=hashCode*prime +code;
			}			
		}
		return hashCode;
	}
	
}
