/*
 * Builds remote-copy flags whose constructors each pass copy type 3 to the parent with the command
 * and options; the no-argument form uses command 101.
 */
package com.ibm.csm.common.hw.base.svc;

public final class SyncFlags extends RemoteCopyFlags
{
	private static final long serialVersionUID = 1333181865400001L;
    
    public SyncFlags()
    {
    	super(101, 3);
   }
    
    public SyncFlags( int command )
    {
    	super(command, 3);
    }
    
    public SyncFlags( int command, int[] options )
    {
    	super(command, 3, options);
    }
    
    public int getCopyType() {
		return 3;
	}
}
