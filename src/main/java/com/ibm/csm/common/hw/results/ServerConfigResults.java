package com.ibm.csm.common.hw.results;

import com.ibm.csm.common.hw.base.ServerConfig;

/**
 * Base for query results that carry server configurations; the array is final, so it is fixed once
 * constructed.
 */
public abstract class ServerConfigResults extends HWCmdResult
{
   /**
    * A collection of ServerConfig values representing the server configuration(s).
    */
   private final ServerConfig[] serverConfig;
   
   /**
    * Creates a new instance of ServerConfigResults with a null server configuration collection.
    */
   public ServerConfigResults()
   {
      super();
      // Only this constructor leaves the array null; every other path stores an empty array
      // instead, which is why getNumberServerConfigs still checks for null.
      serverConfig = null;
   }
   
   /**
    * Creates a new instance of ServerConfigResults with a collection of server configurations.
    * @param serverConfig A collection of server configurations.
    */
   public ServerConfigResults(ServerConfig[] serverConfig)
   {
      // A null argument is replaced with an empty array by the delegated constructor, and the
      // message reports IWNH1000I.
      this(serverConfig, "IWNH1000I", new String[] { });
   }
   
   /**
    * Creates a new instance of ServerConfigResults.
    * @param msgId The message code for the reason.
    * @param insertsArray The insert values for the message.
    */
   public ServerConfigResults(String msgId, String[] insertsArray)
   {
      super(msgId, insertsArray);
      serverConfig = new ServerConfig[] { };
   }
   
   /**
    * Creates a new instance of ServerConfigResults.  A null value for the server
    * configuration collection is replaced with an empty collection.
    * @param serverConfig A collection of server configurations.
    * @param msgId The message code for the reason.
    * @param insertsArray The insert values for the message.
    */
   public ServerConfigResults(ServerConfig[] serverConfig, String msgId, String[] insertsArray)
   {
      super(msgId, insertsArray);
      this.serverConfig = (serverConfig != null) ? serverConfig : new ServerConfig[] { };
   }
   
   /**
    * Returns the number of server configurations this object represents.
    * @return The number of server configurations this object represents.
    */
   public final int getNumberServerConfigs()
   {
      // A null array counts as zero configurations, so this never throws.
      return (serverConfig == null) ? 0 : serverConfig.length;
   }
   
   /**
    * Returns the collection of server configurations this object represents.
    * @return The collection of server configurations this object represents.
    */
   public ServerConfig[] getServerConfig()
   {
      return serverConfig;
   }
}
