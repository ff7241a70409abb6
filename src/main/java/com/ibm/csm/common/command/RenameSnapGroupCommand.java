/*
 * Snap group command named "Rename", limited to a single selection.
 */
package com.ibm.csm.common.command;

public class RenameSnapGroupCommand extends SnapGroupCommand 
{
    private static final long serialVersionUID = 1L;
    public RenameSnapGroupCommand()
    {
        super("Rename", false);
    }
}
