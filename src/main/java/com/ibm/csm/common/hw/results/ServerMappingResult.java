package com.ibm.csm.common.hw.results;

import com.ibm.csm.common.hw.base.ServerConfig;

/**
 * Results from an encompassing command are kept as nested instances; the nested array is final and
 * never null.
 */
public class ServerMappingResult extends com.ibm.csm.common.hw.results.HWCmdResult
{
   private static final long serialVersionUID = 178924763635740002L;

   /*** The field for the state of each host connection of the relationship.*/
    private int[] connectionStates = null;

    /*** The field for the collection of results.*/
    private final ServerMappingResult[] theResults;

    /*** The field for the details of the server configuration where the query was launched from.*/
    private ServerConfig serverConfig = null;

    /***
     * Creates and returns a new instance of ServerMappingResult with no results.
     */
    public ServerMappingResult()
    {
        super("IWNH1000I", new String[] { });
        // An empty array rather than null keeps getTheResults from ever returning null.
        theResults = new ServerMappingResult[] { };
    }

    /***
     * Creates and returns a new instance of ServerMappingResult with no results being returned.
     */
    public ServerMappingResult(String msgId, String[] insertsArray) {
        this(msgId, insertsArray, new ServerMappingResult[]{});
    }

    /***
     * Creates and returns a new instance of ServerMappingResult.
     * 
     * @param theResults The array of server mapping results.
     */
    public ServerMappingResult(String msgId, String[] insertsArray, ServerMappingResult[] theResults)
    {
        super(msgId, insertsArray);
        // A null array of results is replaced with an empty one, so every constructor leaves
        // theResults non-null.
        this.theResults = (theResults == null) ? new ServerMappingResult[] { } : theResults;
    }

    /***
     * Creates and returns a new instance of ServerMappingResult.
     * 
     * @param connectionStates The array of connection states for each host.
     */
    public ServerMappingResult(int[] connectionStates)
    {
        super("IWNH1000I", new String[] { });
        // The connection states array is stored as given and may be null; only theResults is
        // guaranteed non-null.
        this.connectionStates = connectionStates;
        theResults = new ServerMappingResult[] { };
    }

    /***
     * Returns the connection state(s) for the server query.
     *
     * @return The connection states of all hosts.
     */
    public int[] getConnectionStates()
    {
        return connectionStates;
    }

    /***
     * Sets the connection state(s) for the server query.
     *
     * @param cs The array of connection states for each host.
     */
    public void setConnectionStates(int[] cs) 
    {
        this.connectionStates = cs;
    }

    /***
     * Returns the collection of results from an encompassing commands.
     * 
     * @return theResults The array of server mapping results. Cannot be null.
     */
    public ServerMappingResult[] getTheResults()
    {
        return theResults;
    }

    /***
     * Fetches configuration details of the server from which the query was launched.
     *
     * @return A ServerConfig detailing the configuration of the system on
     *         which the query was launched from.
     */
    public final ServerConfig getServerConfig()
    {
        return serverConfig;
    }

    /***
     * Sets details of information reflecting the server from which the query was launched.
     *
     * @param config A ServerConfig containing the server configuration details for the query.
     */
    public final void setServerConfig(ServerConfig config)
    {
        serverConfig = config;
    }
}
