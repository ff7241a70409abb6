/*
 * Snap group command named "Disband", allowing multiple selection.
 */
package com.ibm.csm.common.command;

public class DisbandSnapGroupCommand extends SnapGroupCommand 
{
    private static final long serialVersionUID = 1L;
    public DisbandSnapGroupCommand()
    {
        super("Disband");
    }
}
