/*
 * Snap group command named "Overwrite", limited to a single selection.
 */
package com.ibm.csm.common.command;

public class OverwriteSnapGroupCommand extends SnapGroupCommand 
{
    private static final long serialVersionUID = 1L;
    public OverwriteSnapGroupCommand()
    {   	
        super("Overwrite", false);
    }

}
