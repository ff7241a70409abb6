/*
 * Builds consistency group flags by handing a command and optional options to the parent; the
 * no-argument form uses command 100.
 */
package com.ibm.csm.common.hw.base.svc;

public final class SyncCGFlags extends RemoteCopyCGFlags
{
    private static final long serialVersionUID = 190258467564550001L;
    
    public SyncCGFlags()
    {
    	super(100);
   }
    
    public SyncCGFlags( int command )
    {
    	super(command);
    }
    
    public SyncCGFlags( int command, int[] options )
    {
    	super(command,options);
    }
}
