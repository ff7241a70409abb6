package com.ibm.csm.common.results;

import com.ibm.csm.common.security.CSMPrincipal;

import java.util.Date;

/**
 * Result pertaining to a token request.
 */
public class TokenRequestResult extends AuthenticationResult
{
    private static final long serialVersionUID = 1L;

    String token = null;
    Date created_time = null;
    Date expired_time = null;
    CSMPrincipal principal = null;

    /**
     * Message-only form, for example a failed request: token, both times and principal stay null.
     */
    public TokenRequestResult(final String msgKey, final String... inserts)
    {
        super(msgKey, inserts);
    }

    /**
     * Dates and principal are stored as passed, so a caller holding the same Date object can still
     * change the stored times.
     */
    public TokenRequestResult(final String token,
                              final Date created_time,
                              final Date expired_time,
                              final CSMPrincipal principal,
                              final String msgKey,
                              final String... inserts)
    {
        super(msgKey, inserts);

        setToken(token);
        setCreated_time(created_time);
        setExpired_time(expired_time);
        setPrincipal(principal);
    }

    /**
     * Retrieves the CSM generated token representing the principal.
     *
     * @return The token associated with the result.
     */
    public String getToken()
    {
        return token;
    }

    private void setToken(final String token)
    {
        this.token = token;
    }

    /**
     * Retrieves the expiration date associated with the token.
     *
     * @return An instance of Date representing the expiration date of the token.
     */
    public Date getExpired_time()
    {
        return expired_time;
    }

    private void setExpired_time(final Date expired_time)
    {
        this.expired_time = expired_time;
    }

    /**
     * Retrieves the principal that the token is associated with.
     *
     * @return A CSMPrincipal object associated with the result.
     */
    @Override
    public CSMPrincipal getPrincipal()
    {
        return principal;
    }

    private void setPrincipal(final CSMPrincipal principal)
    {
        this.principal = principal;
    }

    /**
     * Retrieves the creation time/date of the token.
     *
     * @return A Date representing the moment this token was created.
     */
    public Date getCreated_time()
    {
        return created_time;
    }

    private void setCreated_time(final Date created_time)
    {
        this.created_time = created_time;
    }
}
