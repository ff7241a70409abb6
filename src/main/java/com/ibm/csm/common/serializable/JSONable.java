/*
 * Contract for objects that render themselves as a JSON artifact.
 */
package com.ibm.csm.common.serializable;

import com.ibm.json.java.JSONArtifact;

public interface JSONable 
{
	public JSONArtifact toJSON() throws SerializeException;
}
