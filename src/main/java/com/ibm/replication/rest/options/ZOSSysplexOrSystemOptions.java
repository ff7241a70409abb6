/*
 * Holds an association name and a sequence name and turns them into a library option in build()
 * through the static ZOSSysplexOrSystemName.ZOSSysplexName factory. Neither field is checked
 * first, so null values reach the factory as they are.
 */
package com.ibm.replication.rest.options;

import com.ibm.csm.common.options.ZOSSysplexOrSystemName;

public class ZOSSysplexOrSystemOptions implements Options {

	public String sequencename;
	public String associationName;
	
	public String getSequencename() {
		return sequencename;
	}

	public void setSequencename(String sequencename) {
		this.sequencename = sequencename;
	}

	@Override
	public com.ibm.csm.common.options.Options build() {
		return ZOSSysplexOrSystemName.ZOSSysplexName(associationName, sequencename);
	}

	@Override
	public String toString() {
		return "associationName=" + associationName + ", SequenceName" + sequencename;
	}

	public String getAssociationName() {
		return associationName;
	}

	public void setAssociationName(String associationName) {
		this.associationName = associationName;
	}

}
