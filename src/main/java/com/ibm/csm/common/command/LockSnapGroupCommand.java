/*
 * Snap group command named "Lock", allowing multiple selection.
 */
package com.ibm.csm.common.command;

public class LockSnapGroupCommand extends SnapGroupCommand 
{
    private static final long serialVersionUID = 1L;
    public LockSnapGroupCommand()
    {
        super("Lock");
    }
}
