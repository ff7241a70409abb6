package com.ibm.csm.client.java;

import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.VolumeGroup;
import com.ibm.csm.common.command.SnapGroupCommandContext;
import com.ibm.csm.common.communication.CommandParameter;
import com.ibm.csm.common.communication.CommandParcel;
import com.ibm.csm.common.communication.CommandStatusListener;
import com.ibm.csm.common.communication.LogEventListener;
import com.ibm.csm.common.communication.SessionInfoEvent;
import com.ibm.csm.common.communication.SessionInfoListener;
import com.ibm.csm.common.communication.SessionOverviewEvent;
import com.ibm.csm.common.communication.SessionOverviewListener;
import com.ibm.csm.common.communication.SessionRPOAlertEvent;
import com.ibm.csm.common.communication.SessionRPOAlertListener;
import com.ibm.csm.common.events.LogEvent;
import com.ibm.csm.common.events.LogEventBundle;
import com.ibm.csm.common.iface.SessionMgrInterface;
import com.ibm.csm.common.license.LicenseCheckResult;
import com.ibm.csm.common.license.LicenseResult;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.results.CSVExportCmdResult;
import com.ibm.csm.common.results.CSVExportConstraints;
import com.ibm.csm.common.results.CheckCmdResult;
import com.ibm.csm.common.results.CheckCompatibilityResult;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.ExportHistoryCmdResult;
import com.ibm.csm.common.results.FileDataCmdResult;
import com.ibm.csm.common.results.FileListResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.results.query.AvailableCmds;
import com.ibm.csm.common.results.query.BackupDetails;
import com.ibm.csm.common.results.query.CopyRulesResult;
import com.ibm.csm.common.results.query.CopysetInfo;
import com.ibm.csm.common.results.query.DeviceInfo;
import com.ibm.csm.common.results.query.ElementCatalogResult;
import com.ibm.csm.common.results.query.GetHeartbeatResult;
import com.ibm.csm.common.results.query.OptionsInfo;
import com.ibm.csm.common.results.query.PairInfo;
import com.ibm.csm.common.results.query.SequenceInfo;
import com.ibm.csm.common.results.query.SequenceSpecificsResult;
import com.ibm.csm.common.results.query.SessionAssociation;
import com.ibm.csm.common.results.query.SessionInfo;
import com.ibm.csm.common.results.query.SessionList;
import com.ibm.csm.common.results.query.SessionVolumeMapResult;
import com.ibm.csm.common.results.query.SnapshotInfo;
import com.ibm.csm.common.results.query.SystemRoleInfo;
import com.ibm.csm.common.results.query.VolumeRelationshipSummary;
import com.ibm.csm.common.results.query.VolumeSessionMapping;
import com.ibm.csm.common.schedule.ScheduledActionOption;
import com.ibm.csm.common.schedule.ScheduledTaskInfo;
import com.ibm.csm.common.schedule.TaskSchedule;
import com.ibm.replication.ResourceNotFoundException;
import com.ibm.replication.hw.StorageSystem;
import com.ibm.replication.hw.Volume;

import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The SessionMgrClientImpl class implements the SessionMgrInterface and
 * allows client application interaction to the SessionMgrImpl service on
 * the CSM Rm server
 * See the definition of the SessionMgrInterface for method specifications
 * and descriptions
 *
 **/
final class SessionMgrClientImpl implements SessionMgrInterface {


        CSMJavaClient rmconn;


        protected SessionMgrClientImpl(CSMJavaClient conn)
        {
                // All calls go through this one connection; it is never replaced after
                // construction.
                rmconn=conn;
        }


         /**
          * Method used to create a new session.<br>
          * The generated command is processed through the normal parser<br>
          * Possible message keys:<br>
          *  <li> RM12004: Successful completion.
          *
          * @param sessionName The name of the session to create
          * @param copyType A string representing the desired copy type (ie. flash, metro, etc)
          * @param sessionDescription The desired description of the session
          * @return Contains information about the new session
          * @throws CSMException Will be thrown if there are any communication or transport errors
          * with the CSM Resource Manager, or any other issues.
          */
        @Override
        public RMCmdResult createSession(
                        String sessionName,
                        String copyType,
                        String sessionDescription) throws CSMClientException {

                // The method name string and the ordered parameter classes pick the server-side
                // overload, so both must match a SessionMgrInterface signature exactly; here that
                // is createSession(String, String, String).
                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "createSession",
                                new CommandParameter( String.class, sessionName),
                                new CommandParameter( String.class, copyType),
                                new CommandParameter(String.class, sessionDescription) );

                // The cast assumes the server answers with an RMCmdResult; any other result type
                // fails here with a ClassCastException.
                return (RMCmdResult)rmconn.syncCmd(cmd);
        }

        /**
         * @param sessionName The name of the session to destroy
        * @return Returns: Contains information about the success/failure of the operation
        * @throws CSMException Will be thrown if there are any communication or transport errors
        * with the CSM Resource Manager, or any other issues.
         */
        @Override
        public RMCmdResult destroySession(
                        String sessionName) throws CSMClientException {

                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "destroySession",
                                new CommandParameter( String.class, sessionName) );

                return (RMCmdResult)rmconn.syncCmd(cmd);
        }


        /**
        * Add a new list of copysets to an existing session.<br>
        * The user may provide the underlying storage system Luns.
        * In this case the volumes are validated for applicability.
        * Validation results are returned in the MessageKey/Inserts members.
        * For a list of possible serious validation message keys that may indicate
        * a problem please see the ResourceManager Log Message Reference.
        * The user may choose to not supply volume information and instead
        * leave volume selection to CSM. In this case the Luns array will be null.
        * Upon return Luns will contain an array of copysets with volume information
        * filled in by CSM on the next call to getSessionCopysets().<br>
        * Possible message keys:<br>
        *  <li>RM12004: Successful completion.<br>
        *  <li>RM34048: Invalid parameter values were supplied with the request.<br>
        *  Message inserts indicate which parameters and what values were in error.
        *  Valid choices for a given session, sequence names can be obtained by querying the session.<br>
        *  <li>RM34100: One or more parameters is missing from the copyset definition<br>
        *  <li>RM34057: The maximum number of copysets have been reached<br>
        *  <li>RM34059: A system call has timed out
        *
        * @param sessionName The name of the session to add the new copyset(s) to
        * @param copysets The set of copyset(s) to add to the session.
         * @throws CSMException Will be thrown if there are any communication or transport errors
         * with the CSM Resource Manager, or any other issues.
        * @return Returns: contains information about the success/failure of the operation
        */
        @Override
        public RMCmdResult createCopyset(
                        String sessionName,
                        CopySet[] copysets) throws CSMClientException {

                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "createCopyset",
                                new CommandParameter( String.class, sessionName),
                                new CommandParameter( CopySet[].class, copysets) );

                return (RMCmdResult)rmconn.syncCmd(cmd);
        }

        /**
         * create a new copyset with a command status listener.
         * 
         * @param sessionName The name of the session to add the new copyset(s) to
         * @param copysets The set of copyset(s) to add to the session.
         * @param cmdStatusListener an infrastructure to send the async events to the client.
         * @return a CmdResult object.
         * @throws CSMException Will be thrown if there are any communication or transport errors
         * with the CSM Resource Manager, or any other issues.
         */
        @Override 
        public RMCmdResult createCopyset(String sessionName, 
                                         CopySet[] copysets,
                                         CommandStatusListener cmdStatusListener) throws CSMClientException {
            // The listener parameter is sent as null. Its declared type keeps the four-argument
            // signature so the server picks the listener overload; the listener object goes to
            // syncCmd instead.
            CommandParcel cmd = new CommandParcel(
                    SessionMgrInterface.class,
                    "createCopyset",
                    new CommandParameter( String.class, sessionName),
                    new CommandParameter( CopySet[].class, copysets),
                    new CommandParameter( CommandStatusListener.class, null) );
     
            // The listener is handed to the connection, not serialized, so asynchronous status
            // events are routed back to it on this client.
            return (RMCmdResult)rmconn.syncCmd(cmd, cmdStatusListener);

     }
     
     
     
     
     

        /**
   * Removes one or more copysets from a session.<br>
   * If a copyset is in the released state then this command is used to
   * remove it, otherwise the desiredState parameter also
   * needs to be set in order to remove the copyset(s).<br>
   * Possible message keys:<br>
   * <li>RM12004: Successful completion.<br>
   * <li>RM34004: A synchronous command was not able to complete in the allotted time frame.
   * See the manual on starting and striding commands.<br>
   * <li>RM34048: Invalid parameter values were supplied with the request. Message inserts indicate which parameters
   * and what values were in error. Valid choices for a given session, sequence names can be obtained by querying the
   * session.<br>
   * <li>RM34049: A command was not accepted because a similar command was already running.<br>
   * <li>RM34059: A system call has timed out
   *
   * @param sessionName
   * @param copysets The set of copyset(s) which are to be removed.
   * This string array will contain the ID values of the resource-needing copyset(s).
   * These were obtained previously by querying the session.
   * @param forceSyncDelete This parameter indicates how to handle the removal of copysets which have not been
   * released. If this parameter is not set to true, an error is returned when the user tries to delete copysets
   * before they are released. If it is set to true, then CSM will force the copysets to be unbound from any other
   * copysets and the copyset backing will be deleted. Forced sync deletion requires certain parts of the copyset to
   * be backed by CSM allocated volumes.
   * If a user requested to remove the last resource backed volume from the copyset
   * A synchronous command attempt will be made to perform these requests. If the command does not complete in some
   * time frame then an async request to remove the copyset(s) is generated. If an otherwise valid request did
   * generated an async command to process the copyset(s) removal then 
   * EN_copyset_delete_pending is returned. When 
   * EN_copyset_delete_pending is returned then the copysets will be deleted at
   * some point down the road. If the copysets were immediately deleted then EN_OP_SUCCESS
   * is returned. If any of the parameter checks on any of the copysets fails 
   * none of the copysets are deleted and EN_FAIL is returned.
   * @return Returns: contains information about the success/failure of the operation.
   * @throws CSMException if any communication or transport errors with the CSM Resource Manager or any other issues
   * occur.
   */
        @Override
        public RMCmdResult destroyCopyset(
                        String sessionName,
                        String[] copysets, boolean forceSyncDelete) throws CSMClientException {

                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "destroyCopyset",
                                new CommandParameter( String.class, sessionName),
                                new CommandParameter( String[].class, copysets),
                                new CommandParameter( boolean.class, forceSyncDelete) );

                return (RMCmdResult)rmconn.syncCmd(cmd);
        }

        /**
         * Method used to delete copyset(s) from a session. This version accepts a status listener, which may be
         * used to monitor asynchronous status messages
         * see the base {@link com.ibm.csm.common.iface.SessionMgrInterface#destroyCopyset} method for more info
         * @param sessionName
         * @param copysets
         * @param forceSyncDelete
         * @param cmdStatusListener
         * @return Returns: contains information about the success/failure of the operation
         * @throws CSMClientException if any communication or transport errors with the CSM Resource Manager or any other issues
         * occur.
         */
        @Override
        public RMCmdResult destroyCopyset(
                        String sessionName,
                        String[] copysets, boolean forceSyncDelete, CommandStatusListener cmdStatusListener)
        throws CSMClientException {

                // As in createCopyset, the CommandStatusListener slot is sent as null. It only
                // selects the overload; the real listener goes to syncCmd.
                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "destroyCopyset",
                                new CommandParameter( String.class, sessionName),
                                new CommandParameter( String[].class, copysets),
                                new CommandParameter( boolean.class, forceSyncDelete),
                                new CommandParameter( CommandStatusListener.class, null) );

                return (RMCmdResult)rmconn.syncCmd(cmd, cmdStatusListener);

        }

        /**
         * Delete copysets with soft delete option. In case of softDelete, the copyset is unbound and released,
         * but the final delete status is not reported to the user. In this case the storage system will
         * ultimately delete the copyset. This form of delete is useful if the storage system for the copyset is
         * transient or not reachable.
         * @param sessionName
         * @param copysets
         * @param forceSyncDelete
         * @param softDelete
         * @param cmdStatusListener
         * @return  Returns: contains information about the success/failure of the operation
         * @throws CSMClientException if any communication or transport errors with the CSM Resource Manager or any other issues
         * occur.
         */
        @Override
        public RMCmdResult destroyCopyset(
                        String sessionName,
                        String[] copysets, boolean forceSyncDelete, boolean softDelete, CommandStatusListener cmdStatusListener)
        throws CSMClientException {

                // The two booleans go in this order: forceSyncDelete, then softDelete. Swapping
                // them would still match the signature, but each flag would be read as the other.
                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "destroyCopyset",
                                new CommandParameter( String.class, sessionName),
                                new CommandParameter( String[].class, copysets),
                                new CommandParameter( boolean.class, forceSyncDelete),
                                new CommandParameter( boolean.class, softDelete),
                                new CommandParameter( CommandStatusListener.class, null) );

                return (RMCmdResult)rmconn.syncCmd(cmd, cmdStatusListener);

        }

        /**
   * This method will check whether or not two sets of compatibility values
   * indicate that these two will be able to work together.
   * The compatibility API_CLIENT_VERSION values have to match for
   * a CSM client to successfully establish a connection
   * with a CSM Resource Manager.<br>
   * Possible message keys:<br>
   * <li>RM12004: Successful completion.
   *
   * @param ApiClientVersion The desired operating revision of the API
   * @return Returns: Contains information about the success/failure of the operation
   * @throws CSMException Will be thrown if there are any communication or transport errors
   * with the CSM Resource Manager, or any other issues.
   */
        @Override
        public CheckCompatibilityResult checkCompatibility(
                        int ApiClientVersion) throws CSMClientException {

                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "checkCompatibility",
                                new CommandParameter( int.class, ApiClientVersion) );

                //We have to create a new result if this method is called without a valid connection
                //  and the command above has failed
                CmdResult rmr = rmconn.syncCmd(cmd);
                // A failed call, for example before a connection exists, can return a plain
                // CmdResult rather than a CheckCompatibilityResult, so a direct cast could throw.
                if ( rmr instanceof CheckCompatibilityResult )
                {
                        return ( (CheckCompatibilityResult)rmr ) ;
                }
                else
                {
                        // The failure is rebuilt as a CheckCompatibilityResult that keeps only the
                        // message key and inserts, so callers always get the declared type.
                        return (new CheckCompatibilityResult( rmr.getMsgKey(), rmr.getInserts() ) );
                }

        }

        /**
         * This method will check a cpymgr command line to see whether it is valid
         * or not.<br>
         * Possible message keys:<br>
         *  <li>RM12004: Successful completion.<br>
         *  <li>RM52004: The copy manager command is incomplete. At least one required argument is missing.<br>
         *  An example is a copy command that is missing the sequenceName specifier.<br>
         *  <li>RM52007: The copy manager command is invalid. An invalid argument was used in the command.<br>
         *  An example is a misspelled argument name.<br>
         *  <li>RM52049: An invalid value was encountered for an argument specifier<br>
         *  Additional information is specified as an insert.<br>
         *
         * @param sessionName The name of the session that you want to parse the command against
         * @param commandString The command string to parse, such as "updatePairs srcType=FlashCopy tgtType=Clone"
         * @return Returns: Contains information about the validity of the submitted command
         * @throws  CSMException Will be thrown if there are any communication or transport errors
         * with the CSM Resource Manager, or any other issues.
         */
        @Override
        public CheckCmdResult checkCommand(
                        String sessionName,
                        String commandString) throws CSMClientException {

                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "checkCommand",
                                new CommandParameter( String.class, sessionName),
                                new CommandParameter( String.class, commandString) );

                return (CheckCmdResult)rmconn.syncCmd(cmd);
        }


        /**
         * Checks and validate a snapgroup action (createsnapgroup, removesnapgroup).
         * @param context
         *
         * @return Returns: contains information about the success/failure of the snapgroup operation
         *
         * @throws CSMException Will be thrown if there are any communication or transport errors
         * with the CSM Resource Manager, or any other issues.
         */
        @Override
        public CheckCmdResult checkSnapGroupCommand(SnapGroupCommandContext context) throws CSMClientException
        {

                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "checkSnapGroupCommand",
                                new CommandParameter( SnapGroupCommandContext.class, context) );

                return (CheckCmdResult)rmconn.syncCmd(cmd);
        }

       /**
        * This method will run a cpymgr command as if it were
        * executed from the command line.<br>
        * When run the command is parsed and, if valid, submitted for
        * processing. Note that a valid command parse and submission does not
        * guarantee a successful command. It only indicates that the command is
        * syntactically valid and is submitted for processing. Possible message
        * keys:<br>
        * <li>RM12004: Successful completion.<br>
        * Returning this value indicates that the command was successfully parsed and submitted for processing to the
        * CSM resource manager. Note that other EN_* values may be accompanied by this value if there are warnings
        * generated during the command processing.
        * <li>RM34059: The client should attempt to adjust its request timeout so that more time is available.<br>
        * The time frame given to the CSM Resource Manager by the client for the processing of the request
        * has expired.<br>
        * <li>RM52004: The copy manager command is incomplete. At least one required argument is missing. An example
        * is a copy command that is missing the sequenceName specifier.<br>
        * <li>RM52007: The copy manager command is invalid. An invalid argument was used in the command. An example
        * is a misspelled argument name.<br>
        * <li>RM52049: An invalid value was encountered for an argument specifier. Additional information is specified
        * as an insert.
        *
        * @param sessionName The name of the session you are working on
        * @param commandString The actual cpymgr command string
        * @return Returns: contains information about the success/failure of the command operation
        * @throws CSMException Will be thrown if there are any communication or transport errors with the CSM Resource
        * Manager, or any other issues.
        */
        @Override
        public RMCmdResult runCommand(
                        String sessionName,
                        String commandString) throws CSMClientException {

                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "runCommand",
                                new CommandParameter( String.class, sessionName),
                                new CommandParameter( String.class, commandString) );

                return (RMCmdResult)rmconn.syncCmd(cmd);
        }

        /**
         * Method used to run a Command with Options.
         *
         * @param sessionName
         * @param commandString
         * @param commandOptions
         * @return Returns: contains information about the success/failure of the command operation
         * @throws  CSMException Will be thrown if there are any communication or transport errors with the CSM Resource
         * Manager, or any other issues.
         */
    	@Override
    	public RMCmdResult runCommand(String sessionName,String commandString,Options commandOptions)
    	throws CSMClientException {
            CommandParcel cmd = new CommandParcel(
                    SessionMgrInterface.class,
                    "runCommand",
                    new CommandParameter( String.class, sessionName),
                    new CommandParameter( String.class, commandString),
                    new CommandParameter(Options.class,commandOptions) );

            return (RMCmdResult)rmconn.syncCmd(cmd);
    	}
    	
        
        /**
         * Method used to run snapgroup command.
         * 
         * @param context
         * @return Returns: contains information about the success/failure of the snapgroup operation
         * @throws  CSMException Will be thrown if there are any communication or transport errors with the CSM Resource
         * Manager, or any other issues.
         */
        @Override 
        public RMCmdResult runSnapGroupCommand(SnapGroupCommandContext context) throws CSMClientException
        {
            CommandParcel cmd = new CommandParcel(
                            SessionMgrInterface.class,
                            "runSnapGroupCommand",
                            new CommandParameter(SnapGroupCommandContext.class,context) );

            return (RMCmdResult)rmconn.syncCmd(cmd);

        }
        
       /**
        *     Method to change the description of a session
        *     @deprecated in favor of using the setOptionsAndDescription method
        *
        * @param sessionName The name of the session to modify
        * @param newDescription The new description of the session
        * @return Returns: Contains information about the success/failure of the operation
        * @throws CSMException Will be thrown if there are any communication or transport errors
        * with the CSM Resource Manager, or any other issues.
        */
        @Override
        @Deprecated
        public RMCmdResult modifyDescription(
                        String sessionName,
                        String newDescription) throws CSMClientException {

                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "modifyDescription",
                                new CommandParameter( String.class, sessionName),
                                new CommandParameter( String.class, newDescription) );

                return (RMCmdResult)rmconn.syncCmd(cmd);
        }

        /**
         *     Method to set a group associated with a session.  This is used to
         * provide a mechanism to group sessions and set a particular role for
         * the overall group rather than using a SessionAssociation structure
         * for the individual session.
         *
         * @param sessionNames List containing the names of the session to associate with a session group
         * @param group Name of the session group to assign
         * @return Returns: Contains information about the success/failure of the operation
         * @throws CSMException Will be thrown if there are any communication or transport errors with the CSM Resource
         * Manager, or any other issues.
         */
        @Override
        public RMCmdResult setSessionGroup( List<String> sessionNames, String group)
                        throws CSMException {
                // The declared type is the raw List.class. A caller's ArrayList or any other List
                // is declared as List, so the server overload taking List is matched.
                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "setSessionGroup",
                                new CommandParameter( List.class, sessionNames),
                                new CommandParameter( String.class, group) );

                return (RMCmdResult)rmconn.syncCmd(cmd);

        }

    /**
         * Method to set the locations for all copysets in a session associated with a particular site
         *	<p>
         *    Possible message keys:<br>
         *        <li>	RM12004: Successful completion.
         *        <li>  RM34048: Invalid parameter values were supplied with the request. See message inserts for details
         *
         * @param sessionName identifier of the session
         * @param siteName name of the site
         * @param locations an array of names of locations for each copyset associated with the siteName
         * @return Returns: contains information about the success/failure of the operation
         * @throws CSMClientException if any communication or transport errors with the CSM Resource Manager or any other
         * issues occur.
         */
        @Override
        public RMCmdResult setLocationsForSite(
            String sessionName,
            String siteName,
            String[] locations) throws CSMClientException {
                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "setLocationsForSite",
                                new CommandParameter( String.class, sessionName),
                                new CommandParameter( String.class, siteName),
                                new CommandParameter( String[].class, locations) );

                return (RMCmdResult)rmconn.syncCmd(cmd);
    }

    /**
     * Setting the ConsistencyGroup name to a role tend to be a very infrequent command
             * It should only occur when the user is initially setting up the Session.
             * XM session roles can be identified as a pair of XM Role's (Master/Subordinate)
             * Replication type only.
             * Returns: RMCmdResult
             *
         * @param sessionName
         * @param roleType
         * @param consistencyGroupName
     * @throws com.ibm.csm.common.CSMException if any communication or transport errors with the CSM Resource Manager or any other
     * issues occur.
         * @return a status object
     */
        @Override
        public RMCmdResult setSessionRolePairCGName( String sessionName,
                 String roleType, String consistencyGroupName) throws CSMException {
		CommandParcel cmd = new CommandParcel(
				SessionMgrInterface.class,
				"setSessionRolePairCGName",
				new CommandParameter( String.class, sessionName),
				new CommandParameter( String.class, roleType),
				new CommandParameter( String.class, consistencyGroupName) );

		return (RMCmdResult)rmconn.syncCmd(cmd);
    	}

    /**
     * used to set a metro mirror session state as managed by HyperSwap
         * possible states are "ALL", "PRIMARY", "NONE"
         * cscan be used for debug
         * default is managed by HS
         *
         * @param sessionName
         * @param role
         * @param hsState
     * @throws com.ibm.csm.common.CSMException if any communication or transport errors with the CSM Resource Manager or any other
     * issues occur.
         * @return a status object
     */
        @Override
        public RMCmdResult setSessionExternalHyperSwapManagedState(String sessionName,
                        String role,String hsState) throws CSMException {
		CommandParcel cmd = new CommandParcel(
				SessionMgrInterface.class,
				"setSessionExternalHyperSwapManagedState",
				new CommandParameter(String.class,sessionName),
				new CommandParameter(String.class,role),
				new CommandParameter(String.class,hsState) );

		return (RMCmdResult)rmconn.syncCmd(cmd);
    }


    @Override
    public RMCmdResult externalHyperSwapEventNotification( String sessionName,
                     String sequenceName,
                     String eventName)
        	throws CSMException {
        CommandParcel cmd = new CommandParcel(
                SessionMgrInterface.class,
                "externalHyperSwapEventNotification",
                new CommandParameter(String.class,sessionName),
                new CommandParameter(String.class,sequenceName),
                new CommandParameter(String.class,eventName) );

        return (RMCmdResult)rmconn.syncCmd(cmd);
        }


    /**
     * Method used to set option(s) on an existing session.</br>
     * Possible message keys:<br>
     * <li>RM12004: Successful completion.</br>
     * <li>RM34048: Invalid parameter values were supplied with the request. Message inserts indicate which parameters
     * and what values were in error. Valid choices for a given session, sequence names can be obtained by querying the
     * session.</br>
     * <li>RM34059: A system call has timed out
     * @deprecated Please use setOptionsAndDescription
     * @param sessionName
     * @param desiredOptions
     * @return Returns: Contains information about the success/failure of the operation
     * @throws CSMException Will be thrown if there are any communication or transport errors with the CSM Resource
     * Manager, or any other issues.
     */
        @Override
        @Deprecated
        public RMCmdResult setOptions(
                        String sessionName,
                        Options[] desiredOptions) throws CSMClientException {

                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "setOptions",
                                new CommandParameter( String.class, sessionName),
                                new CommandParameter( Options[].class, desiredOptions) );

                return (RMCmdResult)rmconn.syncCmd(cmd);
        }

        /**
     * setOptionsAndDescription
     *     
     * @param sessionName identifier of the session
         * @param newDescription the new description of the session
     * @param desiredOptions desired options to set for the session
     * @return Returns: Contains information about the success/failure of the operation
     * @throws CSMClientException will be thrown if there are any communication or transport errors with the CSM Resource
     * Manager, or any other issues.
     */
    @Override
    public RMCmdResult setOptionsAndDescription( String sessionName,
                                         String newDescription,
                                         Options[] desiredOptions) throws CSMClientException {

        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class,
                                              "setOptionsAndDescription",
                                              new CommandParameter(String.class, sessionName),
                                              new CommandParameter(String.class, newDescription),
                                              new CommandParameter(Options[].class, desiredOptions));
        return (RMCmdResult) rmconn.syncCmd(cmd);
    }


     /**
      * Method used to acquire Session Overviews.<br>
      * The SessionList is not streamlined, so objects will be filled out.
      * <br>The scope of the SessionList is reliant on the CSM Scope
      * defined for this user
      * Possible message keys:<br>
      *  <li>RM12004: Successful completion.<br>
      *  <li>RM34057: The maximum number of copysets have been reached
      *
      * @return Returns: Contains a rather detailed list of the available sessions
      * @throws CSMException Will be thrown if there are any communication or transport errors
      * with the CSM Resource Manager, or any other issues.
      */
        @Override
        public SessionList getSessionOverviews() throws CSMException {

                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "getSessionOverviews");

                return (SessionList)rmconn.syncCmd(cmd);
        }

        /**
     * Method used to acquire Sessions for a specific storage system.
     * The SessionList is contains a basic listing of the requested sessions.
     * <br>
     * Possible message keys:<br>
     *  <li>RM12004: Successful completion.
     * @param systemName The name of the system you wish to acquire a SessionList for
     * @param activeSessionsOnly only return sessions with copysets
     * @return Returns, Contains a summary list of the available sessions
     * @throws CSMException Will be thrown if there are any communication or transport errors
     * with the CSM Resource Manager, or any other issues.
     */
        @Override
        public SessionList getSessionsByStorageSystem(
                        String systemName, boolean activeSessionsOnly) throws CSMException {
                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "getSessionsByStorageSystem",
                                new CommandParameter( String.class, systemName),
                                new CommandParameter( boolean.class, activeSessionsOnly) );

                return (SessionList)rmconn.syncCmd(cmd);
        }

        /**
         * Determine if a volume is being used by a session or not.
         * Possible message keys:<br>
         *  <li>RM12004: Successful completion.</br>
         *  <li>RM34135: The volume not known by CSM. This is always a local call, volumes
         *  of this error cannot be found if the CSM Resource Manager server is down.
         *
         * @param theVolume the volume to check
         *
         * @return returns true if the volume is in use , false otherwise.
         *
         * @throws CSMException Will be thrown if there are any communication or transport errors with the CSM Resource
         * Manager, or any other issues.
         */
    	@Override
    	public boolean isVolumeInUse(Volume theVolume) throws CSMException, ResourceNotFoundException {
    	    	// This boolean query uses the typed syncCmd overload. The result comes back
    	    	// already converted to Boolean, so no cast from CmdResult is needed.
    	    	CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "isVolumeInUse",
                                new CommandParameter( Volume.class, theVolume));
    	try {
			// Boolean.TYPE asks for a primitive boolean answer. booleanValue() unboxes it, so a
			// null reply would throw NullPointerException here.
			return rmconn.syncCmd(Boolean.TYPE,cmd).booleanValue();
		} catch (InvocationTargetException e) {
			// The typed syncCmd reports server-side failures as InvocationTargetException. It is
			// wrapped so callers only see the declared CSMException.
			throw new CSMException(e);
		}
    }

        /**
     * Determine if a Storage system is being used.
     * @param theSystem the storage system to check
     * @return returns true if the storage system is in use by a session , false otherwise.
     * @throws CSMException Will be thrown if there are any communication or transport errors with the CSM Resource
     * Manager, or any other issues.
     */
        @Override
        public boolean isStorageSystemInUse(StorageSystem theSystem)
        throws CSMException {
                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "isStorageSystemInUse",
                                new CommandParameter( StorageSystem.class, theSystem));

                try {
			// Same typed boolean call as isVolumeInUse. A null reply would fail while unboxing.
			return rmconn.syncCmd(Boolean.TYPE, cmd).booleanValue();
		} catch (InvocationTargetException e) {
			// InvocationTargetException is wrapped into CSMException to keep the interface's
			// throws clause.
			throw new CSMException(e);
		}
        }


        /**
         * Method to acquire the SessionInfo structure for an existing session.<br>
         * Possible message keys:<br>
         *  <li> RM12004: Successful completion.<br>
         *  <li> RM34048: Invalid parameter values were supplied with the request.<br>
         *  <li> RM34059: A system call has timed out
         * @param sessionName The actual name of the session you wish to acquire a SessionInfo object for
        * @return Returns Contains a more detailed list of the available sessions
        * @throws CSMException Will be thrown if there are any communication or transport errors
        * with the CSM Resource Manager, or any other issues.
         */
        @Override
        public SessionInfo getSessionInfo(
                        String sessionName) throws CSMClientException {

                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "getSessionInfo",
                                new CommandParameter( String.class, sessionName) );

                return (SessionInfo)rmconn.syncCmd(cmd);
        }


    @Override
    public VolumeSessionMapping getSessionsByVolume( String[] volumeIDs )
            throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel( SessionMgrInterface.class,
                                               "getSessionsByVolume",
                                               new CommandParameter( String[].class, volumeIDs ) );
        return (VolumeSessionMapping) rmconn.syncCmd( cmd );
    }


    /**
     * This method will acquire a PairInfo structure for all copysets
     * in a session. This is used to get information about the copysets
     * volumes, backup's and other copyset information.<br>
     * Possible message keys:<br>
     * <li>RM12004: Successful completion.<br>
     * <li> RM34057: The maximum number of copysets have been reached <br>
     *
     * @param sessionName The name of the session
     * @param sequenceName The sequence name that is associated with the backups
     * @return Returns: contains all of the information known about the session in a PairInfo object
     * @throws CSMException Will be thrown if there are any communication or transport errors
     * with the CSM Resource Manager, or any other issues.
     */
        @Override
        public PairInfo getPairInfo(
                        String sessionName,
                        String sequenceName) throws CSMClientException {

                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "getPairInfo",
                                new CommandParameter( String.class, sessionName),
                                new CommandParameter( String.class, sequenceName) );

                return (PairInfo)rmconn.syncCmd(cmd);
        }

        /**
   * This fetches a list of copy rules that are available for
   * use. A copy rule encompasses rules for creating/removing copysets
   * as well as the actual copy operations themselves.<br>
   * The elements of the array are copy rule names commonly accepted by the
   * &lt;srcType &lttgtType&gt parameters of the
   * user command line interface.<br>
   * Possible message keys:<br>
   * <li>RM12004: Successful completion.<br>
   * <li>RM34057: The maximum number of copysets have been reached
   *
   * @return Returns Information pertaining to available copy rules and their capabilities
   * @throws CSMException Will be thrown if there are any communication or transport errors
   * with the CSM Resource Manager, or any other issues.
   */
        @Override
        public CopyRulesResult getAvailableCopyRules() throws CSMClientException {

                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "getAvailableCopyRules" );

                return (CopyRulesResult)rmconn.syncCmd(cmd);
        }

        /**
         * This method returns information about all of the copysets that
         * pertain to a specific session. This method will return information
         * about all copysets for this session that are currently known to
         * CSM. Information returned can be used for studying the contents
         * of copysets (storage system data) and role mapping information
         * as well as other data.<br>
         * Possible message keys:<br>
         *  <li> RM12004: Successful completion.<br>
         *  <li> RM34048: Invalid parameter values were supplied with the request.<br>
         *  Message inserts indicate which parameters and what values were in error.<br>
         *  Valid choices for a given session, sequence names can be obtained by querying the session.<br>
         *  <li> RM34059: A system call has timed out
         *
         * @param sessionName
         * @return the copyset info for the session name passed in.
         * @throws CSMException if any of the copyset info could not be retrieved.
         */
        @Override
        public CopysetInfo getAllCopysets(String sessionName)
        throws CSMClientException {
                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "getAllCopysets",
                                new CommandParameter(String.class, sessionName)
                );
                return (CopysetInfo)rmconn.syncCmd(cmd);
        }

        /**
         * same as getAllCopysets Method but provides a streamlined set of information
         * @param sessionName
         * @return the copyset info for the session name passed in.
         * @throws CSMException if any of the copyset info could not be retrieved.
         */
        @Override
        public CopysetInfo getAllCopysetsMinimal(String sessionName)
        throws CSMClientException {
                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "getAllCopysetsMinimal",
                                new CommandParameter(String.class, sessionName)
                );
                return (CopysetInfo)rmconn.syncCmd(cmd);
        }



        /**
         * This method returns a CopysetInfo object that contains information
         * about a specific copyset.
         * The copysets identifier can be found as an attribute in
         * several other structures including PairInfo, BackupDetails,
         * and TransitionInfo.<br>
         * Possible message keys:<br>
         *  <li> RM12004: Successful completion.
         * @param theSessionName  the name of the session that owns the desired copyset.
         * @param theCopysetID the id of the desired copyset in string form.
         * @return the information about the copyset.
         * @throws CSMException if any of the copyset info could not be retrieved.
         */
        @Override
        public CopysetInfo getCopyset(String theSessionName, String theCopysetID)
        throws CSMClientException
        {
                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "getCopyset",
                                new CommandParameter(String.class, theSessionName),
                                new CommandParameter(String.class, theCopysetID)
                );
                return (CopysetInfo)rmconn.syncCmd(cmd);
        }

        /**
         * This method gets a BackupDetails object that contains detailed
         * information about a specific backup.
         * backupID specifiers can also be found in TransitionInfo elements
         * returned by other methods.<br>
         *
         * Possible message keys:<br>
         *  <li>   RM12004: Successful completion
         *
         *@param session  the name of the session that owns the desired backup.
         *@param sequenceNumber  the sequence name in which the desired backup derives.
         *@param backupID  the id of the desired backup.
         * @return the detailed backup info for the specified backup.
        * @throws CSMClientException Will be thrown if there are any communication or transport errors
        * with the CSM Resource Manager, or any other issues.

         */

        @Override
        public BackupDetails
        getBackupDetails(String session, String sequenceNumber, int backupID)
        throws CSMClientException {

                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "getBackupDetails",
                                new CommandParameter(String.class, session),
                                new CommandParameter(String.class, sequenceNumber),
                                new CommandParameter(int.class, backupID)
                );
                return (BackupDetails)rmconn.syncCmd(cmd);
        }

        /**
         * This method returns information about what types of cpymgr
         * commands are available for the session as well as what the set
         * of options for each command are. The returned object can assist
         * a user in choosing what commands are available for them as well
         * as what command options are available.<br>
         * Possible message keys:<br>
         * <li> RM12004: Successful completion.<br>
         * <li> RM34048: Invalid parameter values were supplied with the request.<br>
         * Message inserts indicate which parameters and what values were in error.<br>
         * Valid choices for a given session, sequence names can be obtained by querying the session.
         *
         * @param sessionName the name of the session to get available commands for
         * @return Returns: an object containing detailed information about available session commands
         * @throws CSMException Will be thrown if there are any communication or transport errors with the CSM Resource
         * Manager, or any other issues.
         */
         @Override
         public AvailableCmds getAvailableCommands(String sessionName)
         throws CSMClientException{
                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "getAvailableCommands",
                                new CommandParameter(String.class, sessionName)
                );
                return (AvailableCmds)rmconn.syncCmd(cmd);
         }


         /**
          * This method returns detailed information about a particular sequence in the session
          * Possible message keys:<br>
          *  <li>RM12004: Successful completion.
          * @param sessionName identifier of the session
          * @param sequenceName name of the sequence
          * @return detailed information about the sequence
          * @throws CSMClientException Will be thrown if there are any communication or transport errors with the CSM
          * Resource Manager, or any other issues.
          */
         @Override
         public SequenceInfo
         getSequenceInfo(String sessionName, String sequenceName)
         throws CSMClientException{
                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "getSequenceInfo",
                                new CommandParameter(String.class, sessionName),
                                new CommandParameter(String.class, sequenceName)
                );
                return (SequenceInfo)rmconn.syncCmd(cmd);
         }

     /**
      * This method returns a SequenceSpecificsResult object for the specified
      * sequence.  SequenceSpecificsResult contains information concerning
      * the configure and maintain strategies set for the sequence.
      *
      * Possible message keys:<br>
      *        <li>      RM12004: Successful completion.
      * @param sessionName identifier of the session
      * @param sequenceName name of the sequence
      * @return object containing information concerning configure and maintain strategies
      * @throws CSMClientException Will be thrown if there are any communication or transport errors
      * with the CSM Resource Manager, or any other issues.
      */
      @Override
      public SequenceSpecificsResult getSequenceSpecifics(String sessionName, String sequenceName) throws CSMClientException {
                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "getSequenceSpecifics",
                                new CommandParameter(String.class, sessionName),
                                new CommandParameter(String.class, sequenceName)
                );
                return (SequenceSpecificsResult)rmconn.syncCmd(cmd);
      }

      /**
      * This method performs a query of a copyset to acquire associated
      * detailed pair information. The detailed pair information will contain
      * information on the pair attached to the desired copyset.<br>
      * Possible message keys:<br>
      *   <li>  RM12004: Successful completion.<br>
      *   <li>  RM34045: Insufficient space<br>
      *   <li>  RM34048: Invalid parameter values were supplied with the request.<br>
      *   Message inserts indicate which parameters and what values were in error.<br>
      *   Valid choices for a given session, sequence names can be obtained by
      *   querying the session.<br>
      *   <li>  RM34059: A system call has timed out<br>
      *
      * @param sessionName the identifier of the session you wish to use to search for the desired pair
      * @param copysetID the identifier of one of the copysets you with to search for
      * @return Returns: Contains a more detailed list of the pair information associated with the desired copyset
      * @throws CSMException Will be thrown if there are any communication or transport errors
      * with the CSM Resource Manager, or any other issues.
      */
         @Override
         public PairInfo getPairInfoByCopyset(String sessionName, String copysetID) throws CSMClientException {

                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "getPairInfoByCopyset",
                                new CommandParameter(String.class, sessionName),
                                new CommandParameter(String.class, copysetID)
                );
                return (PairInfo)rmconn.syncCmd(cmd);
         }


 	/**
         * This method returns an instance of SnapshotInfo that contains snap group information associated with the
         * specified session and snap group name.
         * Possible message key(s):
         * CNXR0231I: Successful operation.
         *
         * @param sessionName
         * @param snapGroupName The name associate with the snapshot groups.
         * @return Returns: An instance of SnapshotInfo that contains detailed snap group information associated with the
         * desired session and snap group name.
         * @throws CSMException Will be thrown if there are any communication or transport errors with the CSM Resource
         * Manager, or any other issues.
         */
        @Override
        public SnapshotInfo getSnapshotInfo( String sessionName, String snapGroupName ) throws CSMException {
        	 CommandParcel cmd = new CommandParcel(
        			 	SessionMgrInterface.class,
        			 	"getSnapshotInfo",
        			 	new CommandParameter(String.class, sessionName),
        			 	new CommandParameter(String.class, snapGroupName));
        	 return (SnapshotInfo)rmconn.syncCmd(cmd);
         }


    /**
     * This method gets the options associated with
     * an existing session.<br>
     * Possible message keys:<br>
     *  RM12004: Successful completion.
     * 
     * @param sessionName identifier of the session to get the options info from
     * @return Returns: Contains the session specific options.
     * @throws CSMClientException Will be thrown if there are any communication or transport errors
     * with the CSM Resource Manager, or any other issues.
     */
    @Override
    public OptionsInfo getOptions(String sessionName) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(
                SessionMgrInterface.class,
                "getOptions",
                new CommandParameter(String.class, sessionName));
        return (OptionsInfo) rmconn.syncCmd(cmd);
    }

    /**
         * This method returns information about existing systems and subsystems in a session.<br>
         * Its intended usage is for customer applications making calls to query for available systems or subsystems for usage
         *  <p>
         * Possible message keys:<br>
         *        <li>  RM12004: Successful completion.
         *
         * @param sessionName The actual name of the session you wish to acquire a SessionInfo object for
        * @return returns Contains a more detailed list of the available systems or subsystems in a session.
        * @throws CSMException Will be thrown if there are any communication or transport errors
        * with the CSM Resource Manager, or any other issues.
         */
        @Override
        public final DeviceInfo getSessionSystems(String sessionName) throws CSMClientException {
                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "getSessionSystems",
                                new CommandParameter(String.class, sessionName)
                );
                return (DeviceInfo)rmconn.syncCmd(cmd);
        }


        /**
    * This method returns information about existing associated with systems and 
         * subsystems in a session and their respective role (source/targets).<br>
    * Its intended usage is for customer applications making calls to query for available systems or
    * subsystems for usage
    *  <p>
    * Possible message keys:<br>
    *        <li>  RM12004: Successful completion.
    *
    * @param sessionName The actual name of the session you wish to acquire Systems and Roles object for
    * @return returns Contains a more detailed list of the available systems or subsystems in a session.
    * @throws CSMException Will be thrown if there are any communication or transport errors
    * with the CSM Resource Manager, or any other issues.
    */
    @Override
    public final SystemRoleInfo getSessionSystemsAndRoles(String sessionName) throws CSMClientException {
        // The one String parameter names the session; the cast assumes a SystemRoleInfo reply.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "getSessionSystemsAndRoles", new CommandParameter(
                String.class, sessionName));
        return (SystemRoleInfo) rmconn.syncCmd(cmd);
    }

        /**
         * This method returns information about the session source and target pairs for a given system.<br>
         *     Its intended usage is for customer applications making calls to query
         *          for available sessions associated with a given system.
         * <p>
         * Possible message keys:<br>
         *        <li>    RM12004: Successful completion.
         *
         * @param systemName the name of the system you wish to acquire a list of usable sessions.  User can obtain the
         * system name by querying the configured systems.
         * @return returns Contains a list of the sessions associated with specified system with respective source and targets.
         * @throws CSMException Will be thrown if there are any communication or transport errors
         * with the CSM Resource Manager, or any other issues.
         */
        @Override
        public final DeviceInfo getSystemSessions(String systemName) throws CSMClientException {
                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "getSystemSessions",
                                new CommandParameter(String.class, systemName)
                );
                return (DeviceInfo)rmconn.syncCmd(cmd);
        }

        /**
         * This method returns information about the subsystems associated with a system (based on the current role).<br>
         *   Its intended usage is for customer applications making calls to query for available subsystems of a system
         * within a specific session.
         *
         *  <p>
         * Possible message keys:<br>
         *        <li>  RM12004: Successful completion.<br>
         *
         * @param sessionName    the name of the session.  Users can obtain the
         * session name from list of sessions.
         *
         * @param systemName    the name of the system of interests.  Users can obtain the
         * system details from the SessionInfo of the target session.
         *
         * @return returns Contains a more detailed list of the requested subsystems for the design.
         * @throws CSMException Will be thrown if there are any communication or transport errors
         * with the CSM Resource Manager, or any other issues.
         */
        @Override
        public final DeviceInfo getSessionSubSystems(String sessionName, String systemName) throws CSMClientException {
                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "getSessionSubSystems",
                                new CommandParameter(String.class, sessionName),
                                new CommandParameter(String.class, systemName)
                );
                return (DeviceInfo)rmconn.syncCmd(cmd);
        }

        /**
         * This method returns information about the copysets associated with a system and its subsystem.<br>
         *Its intended usage is for customer applications making calls to query for available copysets for a given subsystems associated
         * with a particular system, and a session.
         *
         *  <p>
         * Possible message keys:<br>
         *        <li> RM12004: Successful completion.
         *
         * @param sessionName          the name of the session.  Users can obtain the
         * session name from list of sessions.
         *
         * @param systemName          the name of the system of interests.  Users can obtain the
         * system details from the SessionInfo of the target session.
         *
         * @param subSystemName          the name of the subsystem of interests within the system family.
         * Users can obtain the subsystem details from the subsystem list.
         *
         * @return  returns Contains a more detailed list of the requested copysets for the system and subsystem.
         * @throws  CSMClientException Will be thrown if there are any communication or transport errors
         * with the CSM Resource Manager, or any other issues.
         */
        @Override
        public final CopysetInfo getSessionCopysetsByDevice(String sessionName, String systemName, String subSystemName) throws CSMClientException {
                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "getSessionCopysetsByDevice",
                                new CommandParameter(String.class, sessionName),
                                new CommandParameter(String.class, systemName),
                                new CommandParameter(String.class, subSystemName)
                );
                return (CopysetInfo)rmconn.syncCmd(cmd);
        }

                /**
         * This method returns the various command results that may occur with a given command. <br>
         * <p>
         * Possible message keys:<br>
         *         <li>        RM12004: Successful completion.<br>
         *         <li> RM34048: Invalid parameter values were supplied with the request.<br>
         *          RM34057: The maximum number of copysets have been reached
         *
         * @param sessionName
         * @param resultType The types of result (CommandConstants) for the last command
         * @return returns the results of the last command
         * @throws  CSMException Will be thrown if there are any communication or transport errors
         * with the CSM Resource Manager, or any other issues.
         */
        @Override
        public final RMCmdResult getLastCommandResults(String sessionName,int[] resultType) throws CSMClientException  {
                // resultType is sent as int[]; the array, which may hold several result types, is
                // declared as int[].class to match the server signature.
                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "getLastCommandResults",
                                new CommandParameter(String.class, sessionName),
                     new CommandParameter( int[].class, resultType) );
                return (RMCmdResult)rmconn.syncCmd(cmd);
        }


        /**
     * Method used to record a client log message
     *
     * @param theCmdResult CmdResult
     * @return Returns: contains information about the success/failure of the operation
     * @throws  CSMException Will be thrown if there are any communication or transport errors with the CSM Resource
     * Manager, or any other issues.
     */
        @Override
        public RMCmdResult recordLogMessage(CmdResult theCmdResult) throws CSMClientException
        {
                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "recordLogMessage",
                                new CommandParameter(CmdResult.class, theCmdResult));
                return (RMCmdResult)rmconn.syncCmd(cmd);
        }



    /**
     * This method triggers a packaging of the remote server logs
     * The logs will be tar'd and gzip'd and stored in the ibmcsm/log directory
     * a location will be returned so that the calling client application
     * can retrieve the package.
     * @return Returns: contains information about the success/failure of the
     * operation . In the case of success the inserts field will contain
     * the file name\MiscInfo will contain the fully qualified file name where log data has been stored.
     * @throws CSMException Will be thrown if there are any communication or transport errors
     * with the CSM Resource Manager, or any other issues.
     */
        @Override
        public RMCmdResult makeLogPackage() throws CSMClientException {

                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "makeLogPackage");

                return (RMCmdResult)rmconn.syncCmd(cmd);
        }


    /**
         * Method used to check if the RM server is running.
         * setting this flag to true
         * will let the Resource Manager server check and monitor the copyset states, thereby providing persistent feedback
         * know if the server is functioning correctly.
         * Possible message keys:<br>
         *     <li>RM12004: Successful completion
         * @param isRequired If true will provide feedback on the state of the CSM Resource Manager
        * @return Returns: contains information about the success/failure of the operation
        * @throws CSMException Will be thrown if there are any communication or transport errors
        * with the CSM Resource Manager, or any other issues.
         */
        @Override
        public RMCmdResult setHeartbeat( boolean isRequired) throws CSMClientException{

                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "setHeartbeat",
                                new CommandParameter( boolean.class, isRequired) );

                return (RMCmdResult)rmconn.syncCmd(cmd);
        }

        /**
         * Method to check to see if a receive heartbeat is enabled
         * @return Returns: the current value of the heartbeat trigger
         * @throws CSMException Will be thrown if there are any communication or transport errors
         * with the CSM Resource Manager, or any other issues.
         */
        @Override
        public GetHeartbeatResult getHeartbeat() throws CSMClientException
        {
                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "getHeartbeat");
                return (GetHeartbeatResult)rmconn.syncCmd(cmd);
        }

        /**
     * Method to force a resource manager requery of all backing states.<br>
     * If the session name is not specified then a complete session requery is performed.
     * Possible Message keys:<br>
     * <li>RM12004: Successful completion.<br>
     * <li> RM34048: Invalid parameter values were supplied with the request.<br>
     * Message inserts indicate which parameters and what values were in error.<br>
     * Valid choices for a given session, sequence names can be obtained by querying the session.<br>
     * <li> RM34057: The maximum number of copysets have been reached
     *
     * @param sessionName If provided only requery states of the selected session
     * @return Returns: contains information about the success/failure of the operation
     * @throws CSMException Will be thrown if there are any communication or transport errors
     * with the CSM Resource Manager, or any other issues.
     */
        @Override
        public RMCmdResult requeryStates(
                        String sessionName) throws CSMClientException {

                CommandParcel cmd = new CommandParcel(
                                SessionMgrInterface.class,
                                "requeryStates",
                                new CommandParameter( String.class, sessionName) );

                return (RMCmdResult)rmconn.syncCmd(cmd);
        }

        /**
         * Not supported by this client; always returns null.
         *
         * @param parentID Parent element that would govern the generation of candidates
         * @param sessionName identifier of the session
         * @param role role of the elements
        * @return always null
        * @throws CSMClientException never thrown by this client
         */
         public ElementCatalogResult
                        getCandidateSessionElements(String parentID,
                            String sessionName,String role) throws CSMClientException {
                // This is answered locally without contacting the server, so callers must handle
                // null. It carries no @Override.
                return null;
        }

        /**
         * Method used to add a listener to this session
         * @param listener will be registered for async events
         * @throws CSMException Will be thrown if there are any communication or transport errors with the CSM Resource
         * Manager, or any other issues.
         * @see SessionOverviewListener
         */
        @Override
        public void addSessionOverviewListener(SessionOverviewListener listener)
        throws CSMClientException
        {
                        // A null key registers the listener for SessionOverviewEvent across all
                        // sessions rather than one named session.
                        rmconn.addListener(SessionOverviewEvent.class,null,listener);
        }

        /**
     * Method used to remove a listener from this session
         * @param listener
         * @throws CSMException Will be thrown if there are any communication or transport errors with the CSM Resource
         * Manager, or any other issues.
         */
        @Override
        public void removeSessionOverviewListener(
                        SessionOverviewListener listener) throws CSMClientException {

                        // Removal must use the same event class and null key as registration, or
                        // the listener stays registered.
                        rmconn.removeListener(SessionOverviewEvent.class,null,listener);
        }

    /**
     * Method used to add a listener to this session
     *
     * @param sessionName The session to which the listener will be added
     * @param listener will be registered for async events
     * @throws CSMException Will be thrown if there are any communication or transport errors with the CSM Resource
     * Manager, or any other issues.
     * @see SessionInfoListener
     */
    @Override
    public void addSessionInfoListener(String sessionName, SessionInfoListener listener) throws CSMException {
        // The session name is the registration key, so events are delivered only for that session.
        rmconn.addListener(SessionInfoEvent.class, sessionName, listener);

    }

    /**
         * Method used to remove a listener from this session
     *
         * @param sessionName The session from which the listener will be removed
         * @param listener
         * @throws CSMException Will be thrown if there are any communication or transport errors with the CSM Resource
         * Manager, or any other issues.
         */
    @Override
    public void removeSessionInfoListener(String sessionName, SessionInfoListener listener) throws CSMException {
        // The same session name used when adding must be given here, or the listener is not found
        // and stays registered.
        rmconn.removeListener(SessionInfoEvent.class, sessionName, listener);
    }

    /**
     * Method used to add an asynchronous log event listener to this session
     * @param listener will be registered
     * @throws com.ibm.csm.common.CSMException if any communication or transport errors with the CSM Resource
     * Manager, or any other issues occur.
     * @see com.ibm.csm.common.communication.LogEventListener
     */
    @Override
    public void addLogEventListener(LogEventListener listener) throws CSMException
    {
        // Log events are registered with a null key, so the listener receives log events from
        // every session.
        rmconn.addListener(LogEvent.class,null,listener);
    }

    /**
     * Method used to remove an asynchronous log event listener from this session     
     * 
         * @param listener
     * @throws com.ibm.csm.common.CSMException if any communication or transport errors with the CSM Resource
     * Manager, or any other issues occur.
         */
    @Override
    public void removeLogEventListener(LogEventListener listener) throws CSMException
    {
        // Removal must mirror the registration: LogEvent class and a null key.
        rmconn.removeListener(LogEvent.class,null,listener);
    }

    /**
     * Method used to add a listener to this session
     * @param listener will be registered for async events
     * @throws com.ibm.csm.common.CSMException if any communication or transport errors with the CSM Resource
     * Manager, or any other issues occur.
     * @see SessionRPOAlertListener
     */
    @Override
    public void addSessionRPOAlertListener(SessionRPOAlertListener listener) throws CSMClientException {
        // RPO alert listeners use a null key and receive alerts for all sessions.
        rmconn.addListener(SessionRPOAlertEvent.class,null,listener);
    }

    /**
     * Method used to remove a listener from this session
     * @param listener
     * @throws com.ibm.csm.common.CSMException if any communication or transport errors with the CSM Resource
     * Manager, or any other issues occur.
     */
    @Override
    public void removeSessionRPOAlertListener(SessionRPOAlertListener listener) throws CSMClientException {
        // Removal must use the same event class and null key as addSessionRPOAlertListener.
        rmconn.removeListener(SessionRPOAlertEvent.class, null, listener);
    }

    /**
         * Method used to retrieve a bundle of log events relative to the passed log event identifier
         * the top level parent LogID for all messages generated for one session event
         * @param rootLogID Identifier of the parent log event
         * @return Returns: An object containing an array of log events relative to the passed log event identifier
         * @throws com.ibm.csm.common.CSMException if any communication or transport errors with the CSM Resource
         * Manager, or any other issues occur.
         */
    @Override
    public LogEventBundle getLogEventBundle(long rootLogID)
                                        throws CSMClientException
    {
        // rootLogID is declared as primitive long, so the server overload taking long is matched.
        CommandParcel cmd = new CommandParcel(
                        SessionMgrInterface.class,
                        "getLogEventBundle",
                        new CommandParameter( long.class, rootLogID) );
        return (LogEventBundle)rmconn.syncCmd(cmd);
    }

    /**
     * get the most recent top level log event messages
     * @param maxEvents The maximum number of top level log event messages to return
     * @throws com.ibm.csm.common.CSMException will be thrown if there are any serious problems connecting to the
     * service, or it is not available (such as being restarted)
     * @return Returns the last maxEvents top level log events (parent / child event details will be summary style)
     */
    @Override
    public LogEventBundle getRecentTopLevelLogEvents(int maxEvents) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class,
                                              "getRecentTopLevelLogEvents",
                                              new CommandParameter(int.class, maxEvents));
        return (LogEventBundle) rmconn.syncCmd(cmd);
    }

    /**
     * This method returns the most recent log messages (top level parents and associated children) for a particular
     * session identified by sessionName.
     * @param sessionName identifier of the session to get log messages for
     * @param maxEvents Specifies the maximum number of top-level parent events to return,
     * a value of -1 will get as many parents of the sessionName as are currently available in the log database for that
     * session.
     * @return Returns: A bundle containing the last number of parents and associated children events (if maxEvents is
     * set to -1, the entire history of events maintained by the service for this session will be returned)
     * @throws com.ibm.csm.common.CSMException will be thrown if there are any serious problems connecting to the
     * service, or it is not available (such as being restarted)
     * If the sessionName is set to 'All' then log messages not associated with any session will also be returned (such as failure to login errors)
     */
    @Override
    public LogEventBundle getRecentSessionLogEvents(String sessionName, int maxEvents) throws CSMClientException
    {
        // A maxEvents of -1 asks for the full stored history, as the method comment states. The
        // value is passed through unchanged.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class,
                                              "getRecentSessionLogEvents",
                                              new CommandParameter(String.class, sessionName),
                                              new CommandParameter(int.class, maxEvents));
        return (LogEventBundle) rmconn.syncCmd(cmd);
    }

    /**
     * This method returns information about licensed client connections.
     * @return an object with information about the license
     * @throws com.ibm.csm.common.CSMException will be thrown if there are any serious problems connecting to the
     * service, or it is not available (such as being restarted)
     */

    @Override
    public LicenseResult queryLicense() throws CSMClientException
    {
       CommandParcel cmd = new CommandParcel(
                           SessionMgrInterface.class,
                           "queryLicense");
       return (LicenseResult)rmconn.syncCmd(cmd);
    }

    /**
     * Update the CSM license with a license key using the string
     *
     * @param newLicenseKey license key to update.
     * @return an object with information about the license
     * @throws com.ibm.csm.common.CSMException will be thrown if there are any serious problems connecting to the service
     */
    @Override
    public LicenseResult updateLicense(String newLicenseKey) throws CSMClientException
    {
         CommandParcel cmd = new CommandParcel(
                         SessionMgrInterface.class,
                         "updateLicense",
                         new CommandParameter(String.class, newLicenseKey));
         return (LicenseResult)rmconn.syncCmd(cmd);
    }

    /**
     * Update the CSM license with a license key file
     *
     * @param licenseData contents of the license file to update.
     * @return status of the operation
     *
     */
    @Override
    public LicenseResult updateLicenseFile(byte[] licenseData) throws CSMClientException {
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class,
                "updateLicenseFile",
                new CommandParameter(byte[].class, licenseData));
        return (LicenseResult) rmconn.syncCmd(cmd);
    }

    /**
     * Export the license key files from a remote server
     *
     * @return  Contains information about the success/failure of the
     * operation . In the case of success the filename will be logged to the CSM logs.
     * meaningful only when invoked on the remote server.
     * @throws CSMException If there is a problem with the service request.
     */

    @Override
    public RMCmdResult exportLicenseFiles() throws CSMClientException
    {
         CommandParcel cmd = new CommandParcel(
                         SessionMgrInterface.class,
                         "exportLicenseFiles");
        return (RMCmdResult)rmconn.syncCmd(cmd);
    }

    /**
     * Service call used to provide a method to get license key verification
     * information .<br>
     * Data obtained from the CSM Resource Manager
     * server about the server and server connections will be used for CPU and operating
     * system access to validate the given key information.
     * <br>
     * This method is meant to be used to provide pre-installation validation
     * of a licence key so that enablement disruption can be avoided.
     *
     * @param keyStr A valid license key that uniquely represents
     * a licensed CSM share, it's expiration date, and client connection capacity
     * @throws CSMException Thrown if an exception occurs for unexpected
     * reasons.
     */
    @Override
    public LicenseCheckResult checkLicenseKey(String keyStr)
        throws CSMException {
         CommandParcel cmd = new CommandParcel(
                         SessionMgrInterface.class,
                         "checkLicenseKey",
                         new CommandParameter(String.class, keyStr));
         return (LicenseCheckResult)rmconn.syncCmd(cmd);
    }

    /**
     * Service call used to provide a way for the license key connection license
     * and server connections will be used for CPU and operating
     * system access to validate the given key information.
     *
     * This method is meant to be used to provide pre-installation validation
     * of a licence key so that enablement disruption can be avoided.
     *
     * @return the results of the command as commandresult.
     * @throws CSMException Thrown if an exception occurs for unexpected
     * reasons.
     */
    
    @Override
    public CmdResult exportLicenseKey() throws CSMException {
    	
    	CommandParcel cmd = new CommandParcel(SessionMgrInterface.class,"exportLicenseKey");
    	
    	return rmconn.syncCmd(cmd);
    }

    /**
     * This method will trigger a backup operation on the resource manager server.
     * Therefore it is a bit intrusive on the server side.<br>
     * The backup will left in the ibmcsm/backup directory.
     * @return   Returns: batch is launched,Contains information about the success/failure of the
     * operation
     * @throws CSMException Thrown if there is an error for unexpected reasons.
     */
    @Override
    public RMCmdResult backupDatabase()
            throws CSMClientException {
        CommandParcel cmd = new CommandParcel(
                        SessionMgrInterface.class,
                        "backupDatabase");
        return (RMCmdResult)rmconn.syncCmd(cmd);
    }

    /**
     * This method will retrieve a list of database backups on CSM server...
     *
     * @return Returns: Contains a list of available backups
     * @throws CSMException will be thrown if there are any serious problems connecting to the service
     */
    @Override
    public FileListResult getDatabaseBackups()
            throws CSMException {
        CommandParcel cmd = new CommandParcel(
                        SessionMgrInterface.class,
                        "getDatabaseBackups");
        return (FileListResult)rmconn.syncCmd(cmd);
    }

    /**
   * Method to get history rpo data for copysets of a session/sequence on
   * a CSM server. RPO data returned will be returned for all copysets of the
   * session/sequence and for CGs/Sessions on the server for a provided time
   * range (startTime - endTime). The data is returned in a csv file format
   * and can be loaded into a spread sheet (such as MSExcel) to visually
   * analyze the history of the rpo values in a time series plot.
   *  <p>
   * Possible message keys:<br>
   * <li>RM12004: Successful completion.<br>
   * <li>SRVEXEC17095E The input parameter {0} is invalid<br>
   * <li>SRVEXEC17090E The CSM server failed to respond<br>
   * <li>SRVEXEC17012E A database error occurred<br>
   * <li>SRVEXEC17004E The session does not contain any associations<br>
   * <li>RM34139: No records found for provided input<br>
   *
   * @param sessionName
   * @param sequence
   * @param startTime
   * @param endTime 
   * @return Returns: Contains information about where the output has been stored (file)
   * @throws CSMException Will be thrown if there are any communication
   * or transport errors with the CSM Resource
   * Manager, or any other issues.
   */
    @Override
    public ExportHistoryCmdResult getRPOHistory(
                  String sessionName,
                  String sequence, String startTime, String endTime
                  )
    throws CSMException {
         CommandParcel cmd = new CommandParcel(
                         SessionMgrInterface.class,
                         "getRPOHistory",
                         new CommandParameter( String.class, sessionName),
                                                         new CommandParameter( String.class, sequence),
                                                         new CommandParameter( String.class, startTime),
                                                         new CommandParameter(String.class, endTime));
         return (ExportHistoryCmdResult) rmconn.syncCmd(cmd);
    }

    /**
     * Method to get history rpo data for copysets of a session/sequence on
     * a CSM server. RPO data returned will be returned for all copysets of the
     * session/sequence and for CGs/Sessions on the server for a provided time
     * range (startTime - endTime). The data is returned in a csv file format
     * and can be loaded into a spread sheet (such as MSExcel) to visually
     * analyze the history of the rpo values in a time series plot.
     *  <p>
     * Possible message keys:<br>
     * <li>RM12004: Successful completion.<br>
     * <li>SRVEXEC17095E The input parameter {0} is invalid<br>
     * <li>SRVEXEC17090E The CSM server failed to respond<br>
     * <li>SRVEXEC17012E A database error occurred<br>
     * <li>SRVEXEC17004E The session does not contain any associations<br>
     * <li>SRVEXEC17081E The CSM Service failed to transfer the file<br>
     * <li>RM34139: No records found for provided input<br>
     *
     * @param sessionName
     * @param sequence
     * @param startTime
     * @param endTime 
     * @return Returns: Contains information about where the output has been stored (csv file)
     * @throws CSMException Will be thrown if there are any communication
     * or transport errors with the CSM Resource
     * Manager, or any other issues.
     */
    @Override
    public FileDataCmdResult getRPOHistoryCSVData(
           String sessionName,
           String sequence, String startTime, String endTime
           )
            throws CSMException {
        CommandParcel cmd = new CommandParcel(
                        SessionMgrInterface.class,
                        "getRPOHistoryCSVData",
                        new CommandParameter( String.class, sessionName),
                                                        new CommandParameter( String.class, sequence),
                                                        new CommandParameter( String.class, startTime),
                                                        new CommandParameter(String.class, endTime));
        return (FileDataCmdResult) rmconn.syncCmd(cmd);
    }


    /**
     * Public interface method
     * Method to get history oos data for storage systems on a CSM server. OOS data returned
     * will be returned for all OOS categories on the server supported.  The data is returned in
     * a CSV format and can be loaded into a spread sheet (such as MSExcel) to visually analyze
     * the history of the oos data in a time series plot.
     *  <p>
     * Possible message keys:<br>
     *   <li> RM12004: Successful completion.<br>
     *   <li> SRVEXEC17095E The input parameter {0} is invalid<br>
     *   <li> SRVEXEC17090E The CSM server failed to respond<br>
     *   <li> SRVEXEC17012E A database error occurred<br>
     *   <li> SRVEXEC17004E The session does not contain any associations<br>
     *   <li> SRVEXEC17081E The CSM Service failed to transfer the file<br>
     *   <li> RM34139: No records found for provided input<br>
     *
     * @param sessionName
     * @param sequence
     * @param startTime
     * @param endTime 
     * @return Returns: Contains information about where the output has been stored (csv file)
     * @throws CSMException Will be thrown if there are any communication
     * or transport errors with the CSM Resource
     * Manager, or any other issues.
     */
    @Override
    public ExportHistoryCmdResult getLSSOOSHistory(String sessionName, String sequence,
                                          String startTime, String endTime)
            throws CSMException {
        CommandParcel cmd = new CommandParcel(
                        SessionMgrInterface.class,
                        "getLSSOOSHistory",
                        new CommandParameter( String.class, sessionName),
                                                        new CommandParameter( String.class, sequence),
                                                        new CommandParameter( String.class, startTime),
                                                        new CommandParameter(String.class, endTime));
        return (ExportHistoryCmdResult) rmconn.syncCmd(cmd);
    }


    /**
     * Method to get history oos data for storage systems on a CSM server. OOS data returned will be returned for
     * all OOS categories on the server supported. The data is returned in a csv file format and can
     * be loaded into a spread sheet (such as MSExcel) to visually analyze the history of the rpo values in
     * a time series plot.
     *  <p>
     * Possible message keys:<br>
     * <li>RM12004: Successful completion.<br>
     * <li>SRVEXEC17095E The input parameter {0} is invalid<br>
     * <li>SRVEXEC17090E The CSM server failed to respond<br>
     * <li>SRVEXEC17012E A database error occurred<br>
     * <li>SRVEXEC17004E The session does not contain any associations<br>
     * <li>SRVEXEC17081E The CSM Service failed to transfer the file<br>
     * <li>RM34139: No records found for provided input<br>
     *
     * @param sessionName
     * @param sequence
     * @param startTime
     * @param endTime 
     * @return Returns: Contains information about where the output has been stored (csv file)
     * @throws CSMException Will be thrown if there are any communication or transport errors with the CSM Resource
     * Manager, or any other issues.
     */
    @Override
    public FileDataCmdResult getLSSOOSHistoryCSVData(String sessionName, String sequence,
                                          String startTime, String endTime)
            throws CSMException {
        CommandParcel cmd = new CommandParcel(
                        SessionMgrInterface.class,
                        "getLSSOOSHistoryCSVData",
                        new CommandParameter( String.class, sessionName),
                                                        new CommandParameter( String.class, sequence),
                                                        new CommandParameter( String.class, startTime),
                                                        new CommandParameter(String.class, endTime));
        return (FileDataCmdResult) rmconn.syncCmd(cmd);
    }

    /**
     * Method to get the ese volume oos history data for storage systems on an CSM server.  OOS data returned
    * will be returned for a session for information regarding the ese volume.  The data is returned in a csv
    * file format and can be loaded into a spread sheet (such as MSExcel) to visually analyze the history of the
    * rpo values in a time series plot.
     *  <p>
    * Possible message keys:<br>
    * <li> RM12004: Successful completion.
    * <li> SRVEXEC17095E The input parameter {0} is invalid.
    * <li> SRVEXEC17090E The CSM server failed to respond.
    * <li> SRVEXEC17012E A database error occurred.
    * <li> SRVEXEC17004E The session does not contain any associations.
    * <li> SRVEXEC17081E The CSM Service failed to transfer the file.
    * <li> RM34139: No records found for provided input<br>
    *
    * @param sessionName
    * @param startTime
    * @param endTime 
    * @return Returns: Contains information about where the output has been stored (csv file)
    * @throws CSMException Will be thrown if there are any communication
    * or transport errors with the CSM Resource
    * Manager, or any other issues.
     */
	@Override
	public FileDataCmdResult getESEVolumeHistoryCSVData(String sessionName,
            String startTime, String endTime) throws CSMException {
		
        CommandParcel cmd = new CommandParcel(
                SessionMgrInterface.class,
                "getESEVolumeHistoryCSVData",
                new CommandParameter( String.class, sessionName),	
                                                new CommandParameter( String.class, startTime),
                                                new CommandParameter( String.class, endTime));
        return (FileDataCmdResult) rmconn.syncCmd(cmd);
        	    }

    /**
     * Method to get the ese box oos history data for storage systems on an CSM server.  OOS data returned
     * will be returned for a session for information regarding the ese box.  The data is returned in a csv
     * file format and can be loaded into a spread sheet (such as MSExcel) to visually analyze the history of the
     * rpo values in a time series plot.
     *  <p>
     * Possible message keys:<br>
     * <li> RM12004: Successful completion.
     * <li> SRVEXEC17095E The input parameter {0} is invalid.
     * <li> SRVEXEC17090E The CSM server failed to respond.
     * <li> SRVEXEC17012E A database error occurred.
     * <li> SRVEXEC17004E The session does not contain any associations.
     * <li> SRVEXEC17081E The CSM Service failed to transfer the file.
     * <li> RM34139: No records found for provided input<br>
     *
     * @param sessionName
     * @param startTime
     * @param endTime 
     * @return Returns: Contains information about where the output has been stored (csv file)
     * @throws CSMException Will be thrown if there are any communication
     * or transport errors with the CSM Resource
     * Manager, or any other issues.
     */
    @Override
    public FileDataCmdResult getESEBoxHistoryCSVData(String sessionName,
            String startTime, String endTime) throws CSMException {
        
        CommandParcel cmd = new CommandParcel(
                SessionMgrInterface.class,
                "getESEBoxHistoryCSVData",
                new CommandParameter( String.class, sessionName),        
                        new CommandParameter( String.class, startTime),
                        new CommandParameter( String.class, endTime));
        return (FileDataCmdResult) rmconn.syncCmd(cmd);
    }
    
    
    /**
     * exportRPOHistory; the stream is ignored
     * @param sessionName
     * @param sequence
     * @param startTime
     * @param endTime
     * @param stream
     * @return    CSVExportCmdResult
     * @throws com.ibm.csm.common.CSMException 
     */
    public CSVExportCmdResult exportRPOHistory( String sessionName, String sequence, String startTime, String endTime, OutputStream stream )
            throws CSMClientException
    {
        // The stream argument is never used. The export goes through the server call and its
        // result carries the data.
        return exportRPOHistory(sessionName, sequence, startTime, endTime);
    }

    /**
     * 
     * exportRPOHistory
     * @param sessionName
     * @param sequence
     * @param startTime
     * @param endTime
     * @return    CSVExportCmdResult
     * @throws com.ibm.csm.common.CSMException 
     */
    @Override
    public CSVExportCmdResult exportRPOHistory( String sessionName, String sequence, String startTime, String endTime )
            throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class,
                                              "exportRPOHistory",
                                              new CommandParameter(String.class, sessionName),
                                              new CommandParameter(String.class, sequence),
                                              new CommandParameter(String.class, startTime),
                                              new CommandParameter(String.class, endTime));
        return (CSVExportCmdResult) rmconn.syncCmd(cmd);
    }

    /**
     * exportLSSOOSHistory; the stream is ignored
     * @param sessionName
     * @param sequence
     * @param startTime
     * @param endTime
     * @param stream 
     * @return    CSVExportCmdResult
     * @throws com.ibm.csm.common.CSMException 
     */
    public CSVExportCmdResult exportLSSOOSHistory( String sessionName, String sequence, String startTime, String endTime, OutputStream stream )
            throws CSMClientException
    {
        // The stream is ignored; this delegates to the four-argument server call.
        return exportLSSOOSHistory( sessionName, sequence, startTime, endTime);
    }

    /**
     * 
     * @param sessionName
     * @param sequence
     * @param startTime
     * @param endTime
     * @return    CSVExportCmdResult
     * @throws com.ibm.csm.common.CSMException 
     */
    @Override
    public CSVExportCmdResult exportLSSOOSHistory( String sessionName, String sequence, String startTime, String endTime )
            throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel( SessionMgrInterface.class,
                                               "exportLSSOOSHistory",
                                               new CommandParameter( String.class, sessionName ),
                                               new CommandParameter( String.class, sequence ),
                                               new CommandParameter( String.class, startTime ),
                                               new CommandParameter( String.class, endTime ) );
        return (CSVExportCmdResult) rmconn.syncCmd( cmd );
    }

    /**
     * exportESEBoxHistory; the stream is ignored
     * @param sessionName
     * @param startTime
     * @param endTime
     * @param stream
     * @return    CSVExportCmdResult
     * @throws com.ibm.csm.common.CSMException 
     */
    public CSVExportCmdResult exportESEBoxHistory( String sessionName, String startTime, String endTime, OutputStream stream )
            throws CSMClientException
    {
        // The stream is ignored; this delegates to the three-argument server call.
        return exportESEBoxHistory( sessionName, startTime, endTime);
    }

    /**
     * 
     * @param sessionName
     * @param startTime
     * @param endTime
     * @return    CSVExportCmdResult
     * @throws com.ibm.csm.common.CSMException 
     */
    @Override
    public CSVExportCmdResult exportESEBoxHistory( String sessionName, String startTime, String endTime )
            throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel( SessionMgrInterface.class,
                                               "exportESEBoxHistory",
                                               new CommandParameter( String.class, sessionName ),
                                               new CommandParameter( String.class, startTime ),
                                               new CommandParameter( String.class, endTime ) );
        return (CSVExportCmdResult) rmconn.syncCmd( cmd );
    }

    /**
     * exportESEVolumeHistory; the stream is ignored
     * @param sessionName
     * @param startTime
     * @param endTime
     * @param stream
     * @return    CSVExportCmdResult
     * @throws com.ibm.csm.common.CSMException 
     */
    public CSVExportCmdResult exportESEVolumeHistory( String sessionName, String startTime, String endTime, OutputStream stream )
            throws CSMClientException
    {
        // The stream is ignored; this delegates to the three-argument server call.
        return exportESEVolumeHistory( sessionName, startTime, endTime );
    }

    /**
     * 
     * @param sessionName
     * @param startTime
     * @param endTime
     * @return  CSVExportCmdResult
     * @throws com.ibm.csm.common.CSMException 
     */
    @Override
    public CSVExportCmdResult exportESEVolumeHistory( String sessionName, String startTime, String endTime )
            throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel( SessionMgrInterface.class,
                                               "exportESEVolumeHistory",
                                               new CommandParameter( String.class, sessionName ),
                                               new CommandParameter( String.class, startTime ),
                                               new CommandParameter( String.class, endTime ) );
        return (CSVExportCmdResult) rmconn.syncCmd( cmd );
    }

    /**
     * 
     * @param volumeName of the volume for which to return the session details
     * @return a SessionVolumeMapResult that encapsulates all HyperSwap-, Non-HyperSwap- and cascade-sessions that contain the specified volume.
     * @throws CSMException when the volume is not found, the database is not accessible or a translator error occurs
     */
    @Override
    public SessionVolumeMapResult getSessionInfoByVolume(String volumeName) throws CSMException {
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "getSessionInfoByVolume",
                                              new CommandParameter(String.class, volumeName));
        return (SessionVolumeMapResult) rmconn.syncCmd(cmd);
    }

    /**
     * Returns the sessions of the given copy types that contain the specified volume.
     * 
     * @param volumeName of the volume for which to return the session details
     * @param copyTypes of which session types to return for this volume
     * @return a SessionVolumeMapResult that encapsulates the sessions that contain the specified volume.
     * @throws CSMException when the volume is not found, the database is not accessible or a translator error occurs
     */
    @Override
    public SessionVolumeMapResult getSessionInfoByVolume(String volumeName, ArrayList<String> copyTypes) throws CSMException {
        // copyTypes is declared as ArrayList.class, matching the interface's concrete ArrayList
        // parameter rather than List.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "getSessionInfoByVolume",
                                              new CommandParameter(String.class, volumeName),
                                              new CommandParameter(ArrayList.class, copyTypes));
        return (SessionVolumeMapResult) rmconn.syncCmd(cmd);
    }

    /**
     * 
     * @param sessionName
     * @return    CSVExportConstraints
     * @throws com.ibm.csm.common.CSMException 
     */
    @Override
    public CSVExportConstraints exportRPOConstraints( String sessionName )
            throws CSMException
    {
        CommandParcel cmd = new CommandParcel( SessionMgrInterface.class,
                                               "exportRPOConstraints",
                                               new CommandParameter( String.class, sessionName ) );
        return (CSVExportConstraints) rmconn.syncCmd( cmd );
    }

    /**
     * 
     * @param sessionName
     * @return    CSVExportConstraints
     * @throws com.ibm.csm.common.CSMException 
     */
    @Override
    public CSVExportConstraints exportESEVolumeConstraints( String sessionName )
            throws CSMException
    {
        CommandParcel cmd = new CommandParcel( SessionMgrInterface.class,
                                               "exportESEVolumeConstraints",
                                               new CommandParameter( String.class, sessionName ) );
        return (CSVExportConstraints) rmconn.syncCmd( cmd );
    }

    /**
     * 
     * @param sessionName
     * @return    CSVExportConstraints
     * @throws com.ibm.csm.common.CSMException 
     */
    @Override
    public CSVExportConstraints exportESEBoxConstraints( String sessionName )
            throws CSMException
    {
        CommandParcel cmd = new CommandParcel( SessionMgrInterface.class,
                                               "exportESEBoxConstraints",
                                               new CommandParameter( String.class, sessionName ) );
        return (CSVExportConstraints) rmconn.syncCmd( cmd );
    }
    
    /**
     * Create a new task.
     * 
     * @param name the task name
     * @param description of this task
     * @param schedule a pre-configured TaskSchedule object! the schedule should be in the future, from the CSM server point of view, otherwise the new task will be disabled by default.
     * @param logOnFailure whether a failure of the task is logged
     * @param offset the offset of the task
     * @param runTaskOnSuccess the task to run when this task succeeds, 0 means no other tasks should be started
     * @param runTaskOnFailure the task to run when this task fails, 0 means no other tasks should be started
     * @param actions  a list of one or more ScheduledActionOption options for the definition of an action. 
     *                 an action means an individual set of specs to be executed during this task activation. 
     *                 A task could have multiple action (different individual set of specs). 
     *                 Every action could have its own session name, command, execution order and parameters.
     * @return the information about the new schedule task info
     * @throws CSMException if any of the schedule info could not be retrieved or the input parameters are invalid
     */
    @Override
    public ScheduledTaskInfo createTask(String name, String description, TaskSchedule schedule, boolean logOnFailure, int offset, 
            int runTaskOnSuccess, int runTaskOnFailure, ScheduledActionOption... actions) throws CSMException
            {
        // The varargs actions arrive as an array and are declared as
        // ScheduledActionOption[].class. With no actions the array is empty, not null. The
        // parameter order must match the server createTask signature.
        CommandParcel cmd =
                new CommandParcel(SessionMgrInterface.class, "createTask", new CommandParameter(String.class, name),
                        new CommandParameter(String.class, description), new CommandParameter(TaskSchedule.class, schedule),
                        new CommandParameter(boolean.class, logOnFailure), new CommandParameter(int.class, offset),
                        new CommandParameter(int.class, runTaskOnSuccess), new CommandParameter(int.class, runTaskOnFailure),
                        new CommandParameter(ScheduledActionOption[].class, actions));
        
        return (ScheduledTaskInfo) rmconn.syncCmd(cmd);
            }

    /**
     * Method to modify an existing schedule task.
     * @param taskID the unique identifier of an existing task
     * @param name the task name
     * @param description of this task
     * @param schedule a pre-configured TaskSchedule object! the schedule should be in the future, from the CSM server point of view, otherwise the new task will be disabled by default.
     * @param logOnFailure whether a failure of the task is logged
     * @param runTaskOnSuccess the task to run when this task succeeds, 0 means no other tasks should be started
     * @param runTaskOnFailure the task to run when this task fails, 0 means no other tasks should be started
     * @param actions  a list of one or more ScheduledActionOption options for the definition of an action. 
     *                 an action means an individual set of specs to be executed during this task activation. 
     *                 A task could have multiple action (different individual set of specs). 
     *                 Every action could have its own session name, command, execution order and parameters.
     * @return the information about the modified schedule task info
     * @throws CSMException if any of the schedule info could not be retrieved or the input parameters are invalid
     */
    @Override
    public ScheduledTaskInfo modifyTask(int taskID, String name, String description, TaskSchedule schedule, boolean logOnFailure, 
            int runTaskOnSuccess, int runTaskOnFailure, ScheduledActionOption... actions) throws CSMException
            {
        // taskID comes first and there is no offset parameter, unlike createTask. Keep this order
        // so the modifyTask overload is matched.
        CommandParcel cmd =
                new CommandParcel(SessionMgrInterface.class, "modifyTask", new CommandParameter(int.class, taskID),
                        new CommandParameter(String.class, name), new CommandParameter(String.class, description),
                        new CommandParameter(TaskSchedule.class, schedule), new CommandParameter(boolean.class, logOnFailure),
                        new CommandParameter(int.class, runTaskOnSuccess), new CommandParameter(int.class, runTaskOnFailure),
                        new CommandParameter(ScheduledActionOption[].class, actions));
        
        return (ScheduledTaskInfo) rmconn.syncCmd(cmd);
            }

    /**
     * Query all existing schedule tasks.
     * @return a list of ScheduledTaskInfo about all existing tasks
     * @throws CSMException if any of the schedule info could not be retrieved
     */
    @Override
    public List<ScheduledTaskInfo> getTasks() throws CSMException {
        
        // This uses the typed syncCmd with ArrayList.class because a plain list is returned, not a
        // CmdResult subtype.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "getTasks");
        try {
            // The cast to List<ScheduledTaskInfo> is unchecked. The element types are not verified
            // until the elements are used.
            return (List<ScheduledTaskInfo>) rmconn.syncCmd(ArrayList.class, cmd);
        } catch (InvocationTargetException e) {
            // Server-side failures from the typed call are wrapped so only CSMException escapes.
            throw new CSMException(e);
        }
    }

    /**
     * Query all existing schedule tasks for a given session name.
     * @return a list of ScheduledTaskInfo about all existing tasks
     * @param sessionName the name of the session to look for scheduled tasks
     * @throws CSMException if any of the schedule info could not be retrieved
     */
    @Override
    public List<ScheduledTaskInfo> getTask(String sessionName) throws CSMException {
        // Both getTask overloads send the name "getTask". Only the parameter type, String here and
        // int below, tells them apart, so the declared class must stay String.class.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "getTask", new CommandParameter(String.class, sessionName));
        try {
            // The returned ArrayList is cast without checking its element types.
            return (List<ScheduledTaskInfo>) rmconn.syncCmd(ArrayList.class, cmd);
        } catch (InvocationTargetException e) {
            throw new CSMException(e);
        }
    }

    /**
     * Query an existing schedule tasks for a given task id.
     * @return a ScheduledTaskInfo about the requested task
     * @param taskId the id of the task
     * @throws CSMException if any of the schedule info could not be retrieved
     */
    @Override
    public ScheduledTaskInfo getTask(int taskId) throws CSMException {
        // The int.class declaration selects the single-task overload of getTask, which returns one
        // ScheduledTaskInfo.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "getTask", new CommandParameter(int.class, taskId));
        return (ScheduledTaskInfo) rmconn.syncCmd(cmd);
    }

    /**
     * Remove an existing schedule task by taskId. Completed tasks can be removed, but no more access.
     * @param taskId the id of the task to remove
     * @return the result of the remove operation
     * @throws CSMException if any of the schedule remove could not be executed
     */
    @Override
    public CmdResult removeTask(int taskId) throws CSMException {
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "removeTask", new CommandParameter(int.class, taskId));
        return rmconn.syncCmd(cmd);
    }

    /**
     * Execute a scheduled task by taskId.
     * @param taskId the id of the task to run
     * @return the ScheduledTaskInfo information
     * @throws CSMException if any of the schedule execute could not be executed
     */
    @Override
    public ScheduledTaskInfo runTaskNow(int taskId) throws CSMException {
        // Without an explicit flag the run is non-blocking; synchronous is false.
        return runTaskNow(taskId, false); 
    }

    @Override
    /**
     * Run a schedule task now, this is non blocking by default
     * This will set the task state to RunOnce and set the next execution time to Now
     * @param taskId identifier of the task to run
     * @param synchronous if true will perform a blocking call until the task is complete
     * @return execution result of the task
     */
    public ScheduledTaskInfo runTaskNow(int taskId, boolean synchronous) throws CSMException {
        // The synchronous flag is forwarded as is. When it is true, this call blocks until the
        // server finishes the task.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "runTaskNow", 
                                new CommandParameter(int.class, taskId),
                                new CommandParameter(boolean.class, synchronous));
        return (ScheduledTaskInfo) rmconn.syncCmd(cmd);
    }

    /**
     * Run a task at some user specified time in the future.
     * this schedules a single run of the task to happen at some point the user requests in the future
     *
     * @param taskID this task will be run at the time specified for the first time, then methods like start must be
     * used to restart the job if more executions are desired
     * @param runTime the time at which the task is run
     *
     * @see Date#getTime()
     * @return Returns: contains information about the success/failure of the operation
     * @throws CSMException Will be thrown if there are any communication or transport errors with the CSM Resource
     * Manager, or any other issues.
     */
    @Override
    public ScheduledTaskInfo runTaskAtTime(int taskID, Date runTime) throws CSMException {
        // runTime is declared as java.util.Date, the same type imported as Date elsewhere.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "runTaskAtTime", 
                                              new CommandParameter(int.class, taskID),
                                              new CommandParameter(java.util.Date.class,runTime));
        return (ScheduledTaskInfo) rmconn.syncCmd(cmd);
    }

    /**
     * This will set the isActive flag on the given task to now running, without
     * specifying a start time.
     * @param taskID
     * @return Returns: contains information about the success/failure of the operation
     * @throws CSMException
     */
    @Override
    public ScheduledTaskInfo startTask(int taskID) throws CSMException {
        // A null start time is passed on, which the two-argument form documents as "use the
        // current time".
        return startTask(taskID, null);
    }

    /**
     * This will set the isActive flag on the given task to now running and will use the future time
     * specification given, and will start execution of the task after that time is reached.
     *
     * @param taskID
     * @param startTime specify a future time to start the session, if null, the current time is used
     * @return Returns: contains information about the success/failure of the operation
     * @throws CSMException
     */
    @Override
    public ScheduledTaskInfo startTask(int taskID, Date startTime) throws CSMException {
        // startTime may be null; CommandParameter still carries Date.class so the overload stays
        // resolvable.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "startTask", 
                                 new CommandParameter(int.class, taskID),
                                 new CommandParameter(Date.class, startTime));
        return (ScheduledTaskInfo) rmconn.syncCmd(cmd);
    }

    /**
     * Set the indicated task to the paused state.
     *
     * A paused task will run at its next iteration time.
     *
     * @param taskID
     * @return Returns: contains information about the success/failure of the operation
     * @throws CSMException
     */
    @Override
    public ScheduledTaskInfo pauseTask(int taskID) throws CSMException {
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "pauseTask", 
                                                        new CommandParameter(int.class, taskID));
        return (ScheduledTaskInfo) rmconn.syncCmd(cmd);
    }

    /**
     * Set all tasks to the paused state.
     * @return Returns: contains information about the success/failure of the operation
     * @throws CSMException
     */
    @Override
    public RMCmdResult pauseAllTasks() throws CSMException {
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "pauseAllTasks");
        return (RMCmdResult) rmconn.syncCmd(cmd);
    }

    /**
     * Returns a summary of per-volume relationship summary information for a list of CSM volumes.
     *  <p>Possible message keys:<br>
     *  <li>RM34057: The maximum number of copysets have been reached
     *
     * @return Returns: contains summary information about volume relationships (copysets)
     * @throws CSMException Will be thrown if there are any communication or transport errors with the CSM Resource
     * Manager, or any other issues.
     */
    @Override
    public VolumeRelationshipSummary getVolumeRelationshipSummary() throws CSMException {        
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "getVolumeRelationshipSummary");
        return (VolumeRelationshipSummary)rmconn.syncCmd(cmd);
    }

    /**
     * Returns a summary of per-volume relationship summary information for all volumes known
     * by the resource manager.
     * Possible Return Messages:
     *  <li> RM34109: An invalid input bundle was specified as a parameter.
     *  <li> RM34141: No volumes found for given input
     *
     * @return Returns: contains summary information about volume relationships (copysets)
     * @throws CSMException Will be thrown if there are any communication or transport errors with the CSM Resource
     * Manager, or any other issues.
     */
    @Override
    public VolumeRelationshipSummary getVolumeRelationshipSummaryForAllKnownVolumes() throws CSMException {        
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "getVolumeRelationshipSummaryForAllKnownVolumes");
        return (VolumeRelationshipSummary)rmconn.syncCmd(cmd);
    }

    /**
     * Returns a summary of per-volume relationship summary information for all volumes that exist on a given storage system.
     * Possible Return Messages:
     *  <li> RM34109: An invalid input bundle was specified as a parameter.
     *  <li> RM34141: No volumes found for given input
     *
     * @return Returns: contains summary information about volume relationships (copysets)
     * @throws CSMException Will be thrown if there are any communication or transport errors with the CSM Resource
     * Manager, or any other issues.
     */
    @Override
    public VolumeRelationshipSummary getVolumeRelationshipSummaryForVolumesWithGivenBox(
            String boxID) throws CSMException {        
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class,
                                              "getVolumeRelationshipSummaryForVolumesWithGivenBox",
                                              new CommandParameter(String.class, boxID));
        return (VolumeRelationshipSummary)rmconn.syncCmd(cmd);
    }

    /**
     * Returns a summary of per-volume relationship summary information for all volumes that exist on a given LSS or IO Group (SVC)
     * Possible Return Messages:
     *  <li> RM34109: An invalid input bundle was specified as a parameter.
     *  <li> RM34141: No volumes found for given input
     *
     * @return Returns: contains summary information about volume relationships (copysets)
     * @throws CSMException Will be thrown if there are any communication or transport errors with the CSM Resource
     * Manager, or any other issues.
     */
    @Override
    public VolumeRelationshipSummary getVolumeRelationshipSummaryForVolumesWithGivenSubBox(
            String lssOrIOgroup) throws CSMException {        
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, 
                                              "getVolumeRelationshipSummaryForVolumesWithGivenSubBox",
                                              new CommandParameter(String.class, lssOrIOgroup));
        return (VolumeRelationshipSummary)rmconn.syncCmd(cmd);
    }

    /**
     * Returns a summary of per-volume relationship summary information for all volumes that exist on a given storage system type.
     * Possible Return Messages:
     *  <li> RM34109: An invalid input bundle was specified as a parameter.
     *  <li> RM34141: No volumes found for given input
     *
     * @return Returns: contains summary information about volume relationships (copysets)
     * @throws CSMException Will be thrown if there are any communication or transport errors with the CSM Resource
     * Manager, or any other issues.
     */
    @Override
    public VolumeRelationshipSummary getVolumeRelationshipSummaryForVolumesWithGivenBoxType(
            String boxType) throws CSMException {        
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, 
                                              "getVolumeRelationshipSummaryForVolumesWithGivenBoxType",
                                              new CommandParameter(String.class, boxType));
        return (VolumeRelationshipSummary)rmconn.syncCmd(cmd);
    }


    /**
     * Add a new set of volumes to an existing session.<br>
     * The user will provide the volumes that should belong to the new copysets.
     * Validation results are returned in the CmdResult.MsgKey/Inserts
     * For a list of possible serious validation message keys that may indicate
     * a problem please see the ResourceManager Log Message Reference.
     * Copyset info can be obtained with the returned CmdRequestID.
     * Possible message keys:<br>
     *  RM12004: The operation has completed successfully
     *  RM34047: This operation failed because the Session is in maintenance state.
     * 
     * @param session The name of the session to add the new copyset(s) to
     * @param group The set of volumesets(s) to add to the session.
     * @param cmdStatusListener receives the asynchronous status events
     * @throws CSMException Will be thrown if there are any communication or transport errors
     * with the CSM Resource Manager, or any other issues.
     * @return Returns: contains information about the success/failure of the operation
     */
	@Override
	public RMCmdResult addVolumeGroup(String session, VolumeGroup group,
			CommandStatusListener cmdStatusListener) throws CSMException {
		
		// The listener slot is a null placeholder that only fixes the overload; the real listener
		// is given to syncCmd.
		CommandParcel cmd = new CommandParcel(
                SessionMgrInterface.class,
                "addVolumeGroup",
                new CommandParameter( String.class, session),
                new CommandParameter( VolumeGroup.class, group),
                new CommandParameter( CommandStatusListener.class, null) );

		return (RMCmdResult)rmconn.syncCmd(cmd,cmdStatusListener);
	}

    /**
         * Add or update a session association
     * @param sessionName identifier of the session to associate a session site with
         * @param association actual association to add or update
     * @return Returns: contains status information about the operation
     * @throws com.ibm.csm.common.CSMException if any communication or transport errors with the CSM Resource Manager or any other
     * issues occur.
     */

	@Override
    public RMCmdResult addOrUpdateSessionAssociation( String sessionName, SessionAssociation association )
            throws CSMException
    {
		CommandParcel cmd = new CommandParcel(
                SessionMgrInterface.class,
                "addOrUpdateSessionAssociation",
                new CommandParameter( String.class, sessionName),
                new CommandParameter( SessionAssociation.class, association) );

		return (RMCmdResult)rmconn.syncCmd(cmd);
    }

    /**
         * Remove a session association
     * @param sessionName identifier of the session to associate a session site with
         * @param association actual association to remove
     * @return Returns: contains status information about the operation
     * @throws com.ibm.csm.common.CSMException if any communication or transport errors with the CSM Resource Manager or any other
     * issues occur.     
     */

	@Override
    public RMCmdResult removeSessionAssociation( String sessionName, SessionAssociation association )
            throws CSMException
    {
		CommandParcel cmd = new CommandParcel(
                SessionMgrInterface.class,
                "removeSessionAssociation",
                new CommandParameter( String.class, sessionName),
                new CommandParameter( SessionAssociation.class, association) );

		return (RMCmdResult)rmconn.syncCmd(cmd);
    }


	/**
	 * Method to acquire information about a specific FlashCopy backup.
	 * <br>
	 * Possible message keys:<br>
	 * RM12004: Successful completion.
	 * RM34161: A generic error occurred.
	 * 
	 * @param sessionName The actual name of the session you wish to acquire the snapshot for.
	 *
	 * @param sequenceName The sequenceName to be used to acquire the snapshot information.
	 * 
	 * @param backupID The txnid associated with the the requested backup.
	 * 
	 * @return Returns: Contains information about the requested backup.
	 *
	 * @throws CSMException Will be thrown if there are any communication or transport errors
	 * with the CSM Resource Manager, or any other issues.
	 */
	@Override
	public PairInfo getPairInfoByBackupID(String sessionName, String sequenceName, String backupID)
	throws CSMException
	{
	    CommandParcel cmd = new CommandParcel(
		    SessionMgrInterface.class,
		    "getPairInfoByBackupID",
		    new CommandParameter( String.class, sessionName),
		    new CommandParameter( String.class, sequenceName),
		    new CommandParameter( String.class, backupID) );

	    return (PairInfo)rmconn.syncCmd(cmd);
	}	


    /**
     * This method will trigger a backup operation on the resource manager server.
     * Therefore it is a bit intrusive on the server side.<br>
     * The backup will left in the ibmcsm/backup directory.
     * @return   Returns: batch is launched,Contains information in the form of a fileDataCmdResult about the success/failure of the
     * operation
     * @throws CSMException Thrown if there is an error for unexpected reasons.
     */
	@Override
    public FileDataCmdResult backupDatabaseReturnFile() throws CSMException
    {
        CommandParcel cmd = new CommandParcel(
                        SessionMgrInterface.class,
                        "backupDatabaseReturnFile");
        return (FileDataCmdResult) rmconn.syncCmd(cmd);

    }

    /**
     * This method will trigger a log packaging operation on the resource manager server.
     * Therefore it is a bit intrusive on the server side.<br>
     * The log package will left in the ibmcsm/tmp directory.
     * @return   Returns: batch is launched,Contains the package file in the form of a fileDataCmdResult about the success/failure of the
     * operation
     * @throws CSMException Thrown if there is an error for unexpected reasons.
     */
	@Override
    public FileDataCmdResult makeLogPackageReturnFile() throws CSMException
    {
        CommandParcel cmd = new CommandParcel(
                        SessionMgrInterface.class,
                        "makeLogPackageReturnFile");
        return (FileDataCmdResult) rmconn.syncCmd(cmd);

    }

	/**
	 * Change the session name without underlying state loss.
	 * @param  oldSessionName the name of the old session name
	 * @param  newSessionName the name of the new session name
	 * @return MsgKey is in the form RM12004, otherwise returns MsgKey and MsgInserts
	 * @throws CSMException if the command cannot be passed to the CSM server.
	 */
	@Override  
	public RMCmdResult changeSessionName(String oldSessionName, String newSessionName) throws CSMException
	{
		CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "changeSessionName",
				new CommandParameter(String.class, oldSessionName), 
				new CommandParameter(String.class, newSessionName));
	       return (RMCmdResult)rmconn.syncCmd(cmd);
	}
    
    @Override
    public RMCmdResult deleteVolumeGroup(String sessionName, boolean force, boolean softDelete,
                    CommandStatusListener commandStatusListener) throws CSMClientException
    {
        // The flags go in the order force, then softDelete, followed by a null listener
        // placeholder. The live listener travels through syncCmd.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "deleteVolumeGroup",
            new CommandParameter(String.class, sessionName),
            new CommandParameter(boolean.class, force),
            new CommandParameter(boolean.class, softDelete),
            new CommandParameter(CommandStatusListener.class, null) );

        return (RMCmdResult)rmconn.syncCmd(cmd, commandStatusListener);
    }
    
    @Override
    public RMCmdResult createSession(String copyType, VolumeGroup sessionData, String sessionDescription)
                    throws CSMException
	{
        // This overload is told apart from the three-String createSession only by the
        // VolumeGroup.class parameter, so that declaration must not change.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "createSession",
            new CommandParameter(String.class, copyType),
            new CommandParameter(VolumeGroup.class, sessionData),
            new CommandParameter(String.class, sessionDescription));

        return (RMCmdResult)rmconn.syncCmd(cmd);
	}
    
}
