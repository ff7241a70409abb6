/*
 * Snap group command named "Unlock", allowing multiple selection.
 */
package com.ibm.csm.common.command;

public class UnlockSnapGroupCommand extends SnapGroupCommand 
{
    private static final long serialVersionUID = 1L;
    public UnlockSnapGroupCommand()
    {
        super("Unlock");
    }
}
