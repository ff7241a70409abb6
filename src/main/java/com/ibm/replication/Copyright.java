package com.ibm.replication;

/**
 * Copyright class.
 * Does no work except contain the copyright notice as a string.
 **/
public class Copyright 
{
    /**
     * Held as a string constant so the notice is kept in the compiled class; the NON-NLS markers
     * keep it out of translation.
     */
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM\n"      //$NON-NLS-1$
                        + "5725-Z54, 5698-E01, 5698-E02\n"                     //$NON-NLS-1$ 
                        + "(C)Copyright IBM Corp. 2006, 2020 All Rights Reserved.\n"   //$NON-NLS-1$
                        + "US Government Users Restricted Rights - Use, duplication \n" //$NON-NLS-1$
                        + "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
}
