/*
 * Snap group command named "Set Priority", allowing multiple selection.
 */
package com.ibm.csm.common.command;

public class SetDeletionPrioritySnapGroupCommand extends SnapGroupCommand 
{
    private static final long serialVersionUID = 1L;
    public SetDeletionPrioritySnapGroupCommand()
    {
        super("Set Priority");
    }
}
