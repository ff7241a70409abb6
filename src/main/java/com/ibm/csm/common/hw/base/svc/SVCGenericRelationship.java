package com.ibm.csm.common.hw.base.svc;

import com.ibm.csm.common.hw.base.Relationship;

/**
 * The SVC Generic Relationship. It provides a single concrete class for generic relationships.
 */
public final class SVCGenericRelationship extends Relationship
{
    private static final long serialVersionUID = 132187951556400001L;

    /**
     * Constructor, this will force create the states to be Defined.
     */
    public SVCGenericRelationship()
    {
        super(null, null, "Defined");
    }
    
    public SVCGenericRelationship(SVCVolumeIdentification source, SVCVolumeIdentification target, String pairState) 
    {
        super(source, target, pairState);
    }
}
