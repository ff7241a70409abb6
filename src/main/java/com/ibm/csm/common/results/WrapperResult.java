/*
 * Carries one Serializable value as a command result; the message-only constructors leave the
 * wrapped value null and pass key, inserts and optional date to CmdResult.
 */
package com.ibm.csm.common.results;

import java.io.Serializable;
import java.util.Date;

/**
 * Class to wrap small or primitive objects.
 */
public class WrapperResult extends CmdResult
{
    private static final long serialVersionUID = 1L;
    private Serializable wrappedObject;

    /**
     * Calls CmdResult's no-argument constructor implicitly, then sets a fixed message key.
     */
    public WrapperResult(final Serializable wrappedObject)
    {
        this.wrappedObject = wrappedObject;
        setMsgKey("IWNH1000I");
    }

    public Serializable getWrappedObject()
    {
        return wrappedObject;
    }

    public WrapperResult(final String msgKey, final String[] inserts)
    {
        super(msgKey, inserts);
    }

    public WrapperResult(final String msgKey, final String[] inserts, final Date resultDate)
    {
        super(msgKey, inserts, resultDate);
    }
}
