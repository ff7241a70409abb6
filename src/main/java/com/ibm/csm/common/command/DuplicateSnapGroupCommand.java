/*
 * Snap group command named "Duplicate", allowing multiple selection.
 */
package com.ibm.csm.common.command;

public class DuplicateSnapGroupCommand extends SnapGroupCommand 
{
    private static final long serialVersionUID = 1L;
    public DuplicateSnapGroupCommand()
    {
        super("Duplicate");
    }
}
