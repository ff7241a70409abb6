/*
 * Snap group command named "Delete", allowing multiple selection.
 */
package com.ibm.csm.common.command;

public class DeleteSnapGroupCommand extends SnapGroupCommand 
{
    private static final long serialVersionUID = 1L;
    public DeleteSnapGroupCommand()
    {
        super("Delete");
    }
}
