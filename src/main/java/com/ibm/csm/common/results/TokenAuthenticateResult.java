package com.ibm.csm.common.results;

import com.ibm.csm.common.security.CSMPrincipal;

/**
 * The response from a token authentication request.
 */
public class TokenAuthenticateResult extends CmdResult
{
    CSMPrincipal principal = null;

    /**
     * Builds a result carrying only a message, with no principal, so getPrincipal returns null.
     */
    public TokenAuthenticateResult(final String msgKey, final String... inserts)
    {
        super(msgKey, inserts);
    }

    /**
     * The principal is stored through the public setter, so it can still be replaced after
     * construction.
     */
    public TokenAuthenticateResult(final CSMPrincipal principal, final String msgKey, final String... inserts)
    {
        super(msgKey, inserts);
        setPrincipal(principal);
    }

    /**
     * Retrieves the principal that the token is associated with.
     *
     * @return A CSMPrincipal object associated with the result.
     */
    public CSMPrincipal getPrincipal()
    {
        return principal;
    }

    public void setPrincipal(final CSMPrincipal principal)
    {
        this.principal = principal;
    }
}
