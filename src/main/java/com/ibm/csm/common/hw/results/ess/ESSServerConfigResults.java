package com.ibm.csm.common.hw.results.ess;

import com.ibm.csm.common.hw.base.ServerConfig;
import com.ibm.csm.common.hw.base.ess.ESSServerConfig;
import com.ibm.csm.common.hw.results.ServerConfigResults;

public class ESSServerConfigResults extends ServerConfigResults
{
   private static final long serialVersionUID = 17887834653440002L;

   /**
    * Creates a new instance of ESSServerConfigResults with a null server configuration collection.
    */
   public ESSServerConfigResults()
   {
      super();
   }

   /**
    * Creates a new instance of ESSServerConfigResults.  A null collection of
    * server configurations is replaced with an empty one.
    * @param serverConfig A collection of ESS server configurations.
    */
   public ESSServerConfigResults(ServerConfig[] serverConfig)
   {
      // The null check has to be done in a static helper because it must run before the super
      // call.
      super(checkServerConfig(serverConfig));
   }
   
   /**
    * Creates a new instance of ESSServerConfigResults.
    * @param msgId The message code for the reason.
    * @param insertsArray The insert values for the message.
    */
   public ESSServerConfigResults(String msgId, String[] insertsArray)
   {
      super(msgId, insertsArray);
   }

   /**
    * Creates a new instance of ESSServerConfigResults.
    * @param serverConfig A collection of ESS server configurations.
    * @param msgId The message code for the reason.
    * @param insertsArray The insert values for the message.
    */
   public ESSServerConfigResults(ServerConfig[] serverConfig, String msgId, String[] insertsArray)
   {
      super(checkServerConfig(serverConfig), msgId, insertsArray);
   }
   
   /**
    * Turns null into an empty array, so the configurations end up non-null whenever an array
    * argument is passed.
    */
   private static final ServerConfig[] checkServerConfig(ServerConfig[] serverConfig)
   {
      return (serverConfig == null) ? new ServerConfig[] { } : serverConfig;
   }
   
   /**
    * Gives the configurations typed as ESS configurations.
    */
   public ESSServerConfig[] getSpecificServerConfig()
   {
      ServerConfig[] serverConf = getServerConfig();
      
      // copied, as the array may be a plain ServerConfig[]; other config types are left out
      return (serverConf == null) ? new ESSServerConfig[] { } : java.util.Arrays.stream(serverConf)
            .filter(c -> c instanceof ESSServerConfig).toArray(ESSServerConfig[]::new);
   }
}
