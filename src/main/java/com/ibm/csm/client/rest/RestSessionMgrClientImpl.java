/*
 * Implements the session manager interface as a client that forwards each call to a remote server
 * in one of two ways. Many calls build a RestCmd (one JSON object back) or a RestList (a JSON
 * array back) on the Runner taken from the connection. Each sets a relative URL, sometimes an HTTP
 * method and parameters, and a translator that turns the decoded REST object into the returned
 * type; list translators also turn an error Result into a result carrying its message ID, inserts
 * and timestamp. Other calls wrap the interface method name and typed arguments in a
 * CommandParcel, send it through the connection's syncCmd and cast the reply. Listener calls
 * register or unregister callbacks on the connection under event paths, and the copyset commands
 * register a wrapped status listener for the length of one call only.
 */
package com.ibm.csm.client.rest;

import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.client.rest.ops.ListTranslator;
import com.ibm.csm.client.rest.ops.PassthroughTranslator;
import com.ibm.csm.client.rest.ops.RestCmd;
import com.ibm.csm.client.rest.ops.RestList;
import com.ibm.csm.client.rest.ops.RestOp;
import com.ibm.csm.client.rest.ops.ResultTranslator;
import com.ibm.csm.client.rest.ops.Translator;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.Element;
import com.ibm.csm.common.VolumeGroup;
import com.ibm.csm.common.command.SnapGroupCommandContext;
import com.ibm.csm.common.communication.CommandParameter;
import com.ibm.csm.common.communication.CommandParcel;
import com.ibm.csm.common.communication.CommandStatusListener;
import com.ibm.csm.common.communication.LogEventListener;
import com.ibm.csm.common.communication.SessionInfoListener;
import com.ibm.csm.common.communication.SessionOverviewListener;
import com.ibm.csm.common.communication.SessionRPOAlertListener;
import com.ibm.csm.common.events.LogEventBundle;
import com.ibm.csm.common.iface.SessionMgrInterface;
import com.ibm.csm.common.license.LicenseCheckResult;
import com.ibm.csm.common.license.LicenseResult;
import com.ibm.csm.common.options.BackupIdCommandOption;
import com.ibm.csm.common.options.CreateSnapShotOptions;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.RestoreOptions;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.UserCommand;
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
import com.ibm.replication.rest.RESTCall;
import com.ibm.replication.rest.Runner;
import com.ibm.replication.rest.options.OptionsEntry;
import com.ibm.replication.rest.results.CompatibilityResult;
import com.ibm.replication.rest.results.Copyset;
import com.ibm.replication.rest.results.Pair;
import com.ibm.replication.rest.results.Result;
import com.ibm.replication.rest.results.SequenceSpecifics;
import com.ibm.replication.rest.results.SessionOverview;
import com.ibm.replication.rest.results.SessionType;
import com.ibm.replication.rest.results.Snapshot;
import com.ibm.replication.rest.results.SystemRole;
import com.ibm.replication.rest.transforms.TCopyRules;
import com.ibm.replication.util.json.Obj2Json;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state beyond the two final fields. Each call builds its own RestCmd, RestList or
 * CommandParcel and its own translator, so nothing from one call is kept for the next; listener
 * registrations live in the connection, not here.
 */
public final class RestSessionMgrClientImpl implements SessionMgrInterface {

    /**
     * Connection used for two things: registering and removing event listeners, and sending
     * CommandParcel requests through syncCmd. It also supplies the runner once, in the
     * constructor.
     */
    private final CSMRestClient rmconn;

    /**
     * Runner handed to every RestCmd and RestList built here. It is read once in the constructor
     * and never reassigned, so every REST call made through this instance uses that same runner.
     */
    private final Runner runner;

    /**
     * The class is final, so protected access here amounts to package access: instances are
     * created by code in com.ibm.csm.client.rest, which passes in the connection to use.
     */
    protected RestSessionMgrClientImpl(CSMRestClient conn) {
        rmconn = conn;
        runner = conn.getRunner();
    }

    @Override
    public RMCmdResult createSession(String sessionName, String copyType, String description) throws CSMClientException {
        // PUT to sessions/<name> with type and description as parameters; for session S1 the path
        // is sessions/S1. The same path is used with DELETE by destroySession, with no method set
        // by getSessionInfo and with POST by runCommand, so the HTTP method is what selects the
        // operation.
        RestCmd<Result, RMCmdResult> cmd = new RestCmd<Result, RMCmdResult>(Result.class, runner);
        cmd.urlModifier("sessions/" + sessionName);
        cmd.method(RESTCall.Method.PUT);
        cmd.addParm("type", copyType);
        cmd.addParm("description", description);
        cmd.translator(new ResultTranslator());
        return cmd.run();
    }

    /**
     * Removes an existing session.
     *
     * @param sessionName session name
     * @return RM Command Results
     * @throws CSMClientException CSM Error
     */
    @Override
    public RMCmdResult destroySession(String sessionName) throws CSMClientException {
        // DELETE on the path that createSession uses with PUT; no parameters are added, so only
        // the session name in the path identifies what is removed.
        RestCmd<Result, RMCmdResult> cmd = new RestCmd<Result, RMCmdResult>(Result.class, runner);
        cmd.urlModifier("sessions/" + sessionName);
        cmd.method(RESTCall.Method.DELETE);
        cmd.translator(new ResultTranslator());
        return cmd.run();
    }

    @Override
    public RMCmdResult createCopyset(String sessionName, CopySet[] copysets) throws CSMClientException {
        // Passes listener number 0. The helper only sends listenernumber when the number is above
        // zero, so this overload sends no listener number at all.
        return _createCopyset(sessionName, copysets, 0);
    }

    /**
     * Builds the POST to sessions/<name>/copysets. The listenerNumber argument decides whether a
     * listenernumber parameter is added; the copysets are reduced to element IDs before being
     * serialized under copysets.
     */
    private RMCmdResult _createCopyset(String sessionName, CopySet[] copysets, int listenerNumber) throws CSMClientException {
        RestCmd<Result, RMCmdResult> cmd = new RestCmd<Result, RMCmdResult>(Result.class, runner);
        cmd.urlModifier("sessions/" + sessionName + "/copysets");
        cmd.method(RESTCall.Method.POST);
        cmd.translator(new ResultTranslator());
        // Only a positive number is sent. The -1 that the listener overload keeps when no listener
        // is given, and the 0 from the two-argument overload, both leave the parameter out.
        if (listenerNumber > 0) {
            cmd.addParm("listenernumber", Integer.toString(listenerNumber));
        }


        List<List<String>> listOfCopySetsAsStr = new ArrayList<List<String>>();

        // Each CopySet becomes the list of its elements' IDs in their list order. Two copysets
        // with elements A,B and C,D become the nested list [[A, B], [C, D]] before JSON
        // serialization. An empty array gives an empty outer list, and a CopySet without elements
        // adds an empty inner list.
        for (CopySet cs : copysets) {
            List<Element> elementList = cs.getElements();
            List<String> singleCopysetList = new ArrayList<String>();
            for (Element e : elementList) {
                singleCopysetList.add(e.getElementID());
            }
            listOfCopySetsAsStr.add(singleCopysetList);
        }

        cmd.addParmSerializeToJSON("copysets", listOfCopySetsAsStr);

        return cmd.run();
    }

    @Override
    public RMCmdResult createCopyset(String sessionName, CopySet[] copysets, CommandStatusListener cmdStatusListener) throws CSMClientException {
        // Stays -1 when no listener is given, which makes the helper skip the listenernumber
        // parameter.
        int listenerNumber = -1;
        RestCommandStatusListener wrapperListener = null;
        if (cmdStatusListener != null) {
            // The caller's listener is wrapped, and the wrapper is what gets registered on the
            // command status event path; the number returned by addListener is passed to the
            // request as listenernumber.
            wrapperListener = new RestCommandStatusListener(cmdStatusListener);
            listenerNumber = rmconn.addListener("system/events/listeners/commandstatus", wrapperListener);
        }

        // The finally block unregisters the wrapper whether the request returns or throws, so the
        // status listener exists only for this one call. The wrapper instance, not the caller's
        // listener, is removed, because it is the one that was registered.
        try {
            return _createCopyset(sessionName, copysets, listenerNumber);
        } finally {
            if (wrapperListener != null) {
                rmconn.removeListener("system/events/listeners/commandstatus", wrapperListener);
            }
        }
    }

    /**
     * Destroy the copysets specified for the session; the caller
     * specifies whether they should be removed forcefully.
     *
     * @param sessionName session name
     * @param copysets   Copysets to remove
     * @param force       Should this be forceful?
     * @return Command Results
     * @throws CSMClientException CSMError
     */
    @Override
    public RMCmdResult destroyCopyset(String sessionName, String[] copysets, boolean force)
            throws CSMClientException {
        // Delegates with softDelete false and no status listener, so no listener is registered and
        // no listenernumber is sent.
        return destroyCopyset(sessionName, copysets, force, false, null);
    }

    @Override
    public RMCmdResult destroyCopyset(String sessionName, String[] copysets, boolean force, CommandStatusListener cmdStatusListener) throws CSMClientException {
        // Keeps the caller's listener but fixes softDelete to false, then goes through the same
        // registration and cleanup as the five-argument overload.
        return destroyCopyset(sessionName, copysets, force, false, cmdStatusListener);
    }

    @Override
    public RMCmdResult destroyCopyset(String sessionName, String[] copysets, boolean force, boolean softDelete, CommandStatusListener cmdStatusListener) throws CSMClientException {
        // Registers the status wrapper before the request and removes it in finally, the same way
        // as createCopyset with a listener; -1 means no listener and no listenernumber parameter.
        int listenerNumber = -1;
        RestCommandStatusListener wrapperListener = null;
        if (cmdStatusListener != null) {
            wrapperListener = new RestCommandStatusListener(cmdStatusListener);
            listenerNumber = rmconn.addListener("system/events/listeners/commandstatus", wrapperListener);
        }

        try {
            return _destroyCopyset(sessionName, copysets, force, softDelete, listenerNumber);
        } finally {
            if (wrapperListener != null) {
                rmconn.removeListener("system/events/listeners/commandstatus", wrapperListener);
            }
        }
    }

    private RMCmdResult _destroyCopyset(String sessionName, String[] copysets, boolean force, boolean softDelete, int listenerNumber) throws CSMClientException {
        RestCmd<Result, RMCmdResult> cmd = new RestCmd<Result, RMCmdResult>(Result.class, runner);
        // force and softDelete travel as path segments, not parameters: session S1 with force true
        // and softDelete false gives sessions/S1/true/false/copysets. The copyset IDs go as a JSON
        // array under copysets in the DELETE request.
        cmd.urlModifier("sessions/" + sessionName + "/" + Boolean.toString(force) + "/" + Boolean.toString(softDelete) + "/copysets");
        cmd.method(RESTCall.Method.DELETE);
        cmd.translator(new ResultTranslator());
        // Same listener number rule as _createCopyset: only values above zero are sent.
        if (listenerNumber > 0) {
            cmd.addParm("listenernumber", Integer.toString(listenerNumber));
        }
        cmd.addParmSerializeToJSON("copysets", copysets);
        return cmd.run();
    }

    @Override
    public CheckCompatibilityResult checkCompatibility(int api_client_version) throws CSMClientException {
        // The translator only calls mock2real on the decoded CompatibilityResult to turn it into
        // the common CheckCompatibilityResult.
        Translator<CompatibilityResult, CheckCompatibilityResult> trans = new Translator<CompatibilityResult, CheckCompatibilityResult>() {
            @Override
            public CheckCompatibilityResult translate(CompatibilityResult input) {
                return input.mock2real();
            }
        };

        RestCmd<CompatibilityResult, CheckCompatibilityResult> cmd =
                new RestCmd<CompatibilityResult, CheckCompatibilityResult>(CompatibilityResult.class, runner);
        cmd.urlModifier("system/checkcompatibility");
        // The client API version is sent as a decimal string under apiversion, so 3 is sent as
        // "3".
        cmd.addParm("apiversion", Integer.toString(api_client_version));
        cmd.translator(trans);
        return cmd.run();
    }

    @Override
    public CheckCmdResult checkCommand(String sessionName, String cmd) throws CSMClientException {

        // The REST and common result classes share the simple name CheckCmdResult, so the REST one
        // is written fully qualified; mock2real converts one into the other.
        Translator<com.ibm.replication.rest.results.CheckCmdResult, CheckCmdResult> trans =
                new Translator<com.ibm.replication.rest.results.CheckCmdResult, CheckCmdResult>() {
                    @Override
                    public CheckCmdResult translate(com.ibm.replication.rest.results.CheckCmdResult input) {
                        return input.mock2real();
                    }
                };
        RestCmd<com.ibm.replication.rest.results.CheckCmdResult, CheckCmdResult> c =
                new RestCmd<com.ibm.replication.rest.results.CheckCmdResult, CheckCmdResult>(
                        com.ibm.replication.rest.results.CheckCmdResult.class, runner);
        // Sends the command string as cmd to sessions/<name>/checkcmd and returns the converted
        // check result, not an RMCmdResult.
        c.urlModifier("sessions/" + sessionName + "/checkcmd");
        c.addParm("cmd", cmd);
        c.translator(trans);
        return c.run();
    }

    @Override
    public CheckCmdResult checkSnapGroupCommand(SnapGroupCommandContext context) throws CSMClientException {
        // The session name, command, snapshot group names and options all come from the context
        // object.
        String sessionName = context.getSessionName();
        Translator<com.ibm.replication.rest.results.CheckCmdResult, CheckCmdResult> trans =
                new Translator<com.ibm.replication.rest.results.CheckCmdResult, CheckCmdResult>() {
                    @Override
                    public CheckCmdResult translate(com.ibm.replication.rest.results.CheckCmdResult input) {
                        return input.mock2real();
                    }
                };
        RestCmd<com.ibm.replication.rest.results.CheckCmdResult, CheckCmdResult> c =
                new RestCmd<com.ibm.replication.rest.results.CheckCmdResult, CheckCmdResult>(
                        com.ibm.replication.rest.results.CheckCmdResult.class, runner);
        // Sends the same cmd, groups and options as runSnapGroupCommand but POSTs them to
        // checksnapgroupcmd instead of snapgroups, and returns a converted CheckCmdResult; groups
        // and options are serialized to JSON.
        c.urlModifier("sessions/" + sessionName + "/checksnapgroupcmd");
        c.translator(trans);
        c.method(RESTCall.Method.POST);
        c.addParm("cmd", context.getCommand());
        c.addParmSerializeToJSON("groups", context.getSnapGroupNames());
        c.addParmSerializeToJSON("options", context.getOptions());

        return c.run();
    }

    /**
     * Issue a command against a session
     *
     * @param sessionName Session Name
     * @param cmd         Command String
     * @return Command Results
     * @throws CSMClientException Csm error
     */
    @Override
    public RMCmdResult runCommand(String sessionName, String cmd) throws CSMClientException {
        // Delegates with null options, which skips the whole options block and sends only cmd.
        return runCommand(sessionName, cmd, null);

    }

    @Override
    public RMCmdResult runCommand(String sessionName, String cmd, Options options) throws CSMClientException {
        RestCmd<Result, RMCmdResult> rcmd =
                new RestCmd<Result, RMCmdResult>(Result.class, runner);
        // POST to sessions/<name> with the command under cmd; the same path is used with PUT by
        // createSession and DELETE by destroySession.
        rcmd.urlModifier("sessions/" + sessionName);
        rcmd.method(RESTCall.Method.POST);
        rcmd.translator(new ResultTranslator());
        rcmd.addParm("cmd", cmd);
        // With null options only cmd is sent.
        if (options != null) {
            // Only RestoreOptions, CreateSnapShotOptions and BackupIdCommandOption are packed. The
            // entry records the options' runtime class name as type and the JSON text of the
            // options' own map as properties; the entry's map is then serialized again under
            // options, so the properties string sits nested inside that second JSON value.
            if ((options instanceof RestoreOptions) || (options instanceof CreateSnapShotOptions) || (options instanceof BackupIdCommandOption)) {
                OptionsEntry entry = new OptionsEntry();
                entry.type = options.getClass().getName();
                try {
                    entry.properties = Obj2Json.toJson(options.buildJSONMap()).serialize();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                rcmd.addParmSerializeToJSON("options", entry.buildJSONMap());
            } else {
                throw new UnsupportedOperationException("Option " + options.getOptionsName() + " not yet implemented");
            }
        }

        return rcmd.run();
    }

    @Override
    public RMCmdResult runSnapGroupCommand(SnapGroupCommandContext context) throws CSMClientException {
        // POSTs the command and the JSON-serialized group names and options from the context to
        // sessions/<name>/snapgroups; the session name also comes from the context.
        RestOp<Result, RMCmdResult> cmd = new RestCmd<Result, RMCmdResult>(Result.class, runner);
        cmd.method(RESTCall.Method.POST);
        cmd.urlModifier("sessions/" + context.getSessionName() + "/snapgroups");
        cmd.translator(new ResultTranslator());
        cmd.addParm("cmd", context.getCommand());
        cmd.addParmSerializeToJSON("groups", context.getSnapGroupNames());
        cmd.addParmSerializeToJSON("options", context.getOptions());
        return cmd.run();
    }

    /**
     * Modify a session description
     *
     * @param sessionName Session Name
     * @param description New description
     * @return Command Results
     * @throws CSMClientException Cmd Error
     */
    @Override
    @Deprecated
    public RMCmdResult modifyDescription(String sessionName, String description) throws CSMClientException {
        // POSTs the new description under description to sessions/<name>/description and converts
        // the reply with ResultTranslator.
        RestCmd<Result, RMCmdResult> rcmd =
                new RestCmd<Result, RMCmdResult>(Result.class, runner);
        rcmd.urlModifier("sessions/" + sessionName + "/description");
        rcmd.addParm("description", description);
        rcmd.method(RESTCall.Method.POST);
        rcmd.translator(new ResultTranslator());
        return rcmd.run();
    }

    @Override
    public RMCmdResult setSessionGroup(List<String> sessionNames, String groupName) throws CSMException {
        RestCmd<Result, RMCmdResult> rcmd =
                new RestCmd<Result, RMCmdResult>(Result.class, runner);
        throw new UnsupportedOperationException("setSessionGroup not yet implemented");
    }

    @Override
    public RMCmdResult setLocationsForSite(String sessionName, String siteName, String[] locationNames) throws CSMClientException {
        RestOp<Result, RMCmdResult> cmd = new RestCmd<Result, RMCmdResult>(Result.class, runner);
        // Only spaces in the site name are replaced, so "Site 1" gives
        // sessions/<name>/sites/Site%201; the session name gets no such replacement here.
        String encodedSiteName = siteName.replaceAll(" ", "%20");
        cmd.urlModifier("sessions/" + sessionName + "/sites/" + encodedSiteName);
        cmd.method(RESTCall.Method.POST);
        cmd.translator(new ResultTranslator());
        // The location names go as a JSON array under locations.
        cmd.addParmSerializeToJSON("locations", locationNames);
        return cmd.run();
    }

    @Override
    public RMCmdResult setSessionRolePairCGName(String sessionName,
                                                String sequenceName,
                                                String cgName) throws CSMException {
        String METHOD = "setOptions";
        throw new UnsupportedOperationException("setOptions not yet implemented");
    }

    @Override
    public RMCmdResult setSessionExternalHyperSwapManagedState(String sessionName, String sequenceName, String hs_state) throws CSMClientException {
        // Uses the same role pair path and POST as externalHyperSwapEventNotification. The two
        // differ only in sending hs_state rather than event_name, so the parameter name is what
        // sets them apart in the request.
        RestCmd<Result, RMCmdResult> rcmd = new RestCmd<Result, RMCmdResult>(Result.class, runner);
        rcmd.urlModifier("sessions/" + sessionName + "/rolepair/" + sequenceName);
        rcmd.addParm("hs_state", hs_state);
        rcmd.method(RESTCall.Method.POST);
        rcmd.translator(new ResultTranslator());
        return rcmd.run();
    }

    @Override
    public RMCmdResult externalHyperSwapEventNotification(String sessionName, String sequenceName, String event_name) throws CSMClientException {
        // POSTs event_name to sessions/<name>/rolepair/<sequence>, the path
        // setSessionExternalHyperSwapManagedState posts hs_state to.
        RestCmd<Result, RMCmdResult> rcmd = new RestCmd<Result, RMCmdResult>(Result.class, runner);
        rcmd.urlModifier("sessions/" + sessionName + "/rolepair/" + sequenceName);
        rcmd.addParm("event_name", event_name);
        rcmd.method(RESTCall.Method.POST);
        rcmd.translator(new ResultTranslator());
        return rcmd.run();
    }

    /**
     * Set options for a session. Not implemented in this client.
     *
     * @param sessionName session name
     * @param options    options for the session.
     * @return Results of command.
     * @throws CSMClientException CSM Error
     */
    @Override
    @Deprecated
    public RMCmdResult setOptions(String sessionName, Options[] options)
            throws CSMClientException {
        String METHOD = "setOptions";
        throw new UnsupportedOperationException("setOptions not yet implemented");
    }

    /**
     * Set options and description for a session. Not implemented in this client.
     *
     * @param sessionName session name
     * @param description    New Description
     * @param options    options for the session.
     * @return Results of command.
     * @throws CSMClientException CSM Error
     */
    @Override
    public RMCmdResult setOptionsAndDescription(String sessionName, String description, Options[] options)
            throws CSMClientException {
        String METHOD = "setOptionsAndDescription";
        throw new UnsupportedOperationException("setOptionsAndDescription not yet implemented");
    }

    /**
     * Converts a list of REST session overviews into one SessionList. It is static and keeps no
     * state, and getSessionOverviews and getSessionsByStorageSystem each create a new one.
     */
    private static class SessionListTranslator implements ListTranslator<SessionOverview, SessionList> {


        @Override
        public SessionList translate(List<SessionOverview> sessions) {

            // Starts with the success message key and an empty insert array; the key is swapped
            // below when the list is empty.
            SessionList sessionList = new SessionList("IWNR1504I", new String[]{});

            // An empty list returns early with a different message key and no overviews set.
            if (sessions.isEmpty()) {
                sessionList.setMsgKey("IWNR1505I");
                return sessionList;
            }

            ArrayList<com.ibm.csm.common.results.query.SessionOverview> realSessionOverviews = new ArrayList<com.ibm.csm.common.results.query.SessionOverview>();
            // Each overview is converted with mock2real and kept in the order the server sent
            // them, then copied into an array sized to the list.
            for (SessionOverview overview : sessions) {
                com.ibm.csm.common.results.query.SessionOverview realOverview = overview.mock2real();
                realSessionOverviews.add(realOverview);
            }
            sessionList.setOverviews(realSessionOverviews.toArray(new com.ibm.csm.common.results.query.SessionOverview[realSessionOverviews.size()]));
            return sessionList;
        }

        @Override
        public SessionList translateError(Result result) {
            // A server error keeps the message ID, inserts and timestamp of the error Result and
            // carries no overviews.
            return new SessionList(result.getMessageID(), result.getInserts(), result.getTimestamp());

        }
    }

    /**
     * Get all sessions defined on this CSM
     *
     * @return the obtained session list
     * @throws CSMException CSM Error
     */

    @Override
    public SessionList getSessionOverviews() throws CSMException {

        // RestList because the sessions endpoint returns a JSON array of SessionOverview objects,
        // which the list translator folds into one SessionList.
        RestOp<SessionOverview, SessionList> cmd =
                new RestList<SessionOverview, SessionList>(SessionOverview.class, runner);
        cmd.urlModifier("sessions");
        cmd.listTranslator(new SessionListTranslator());
        return cmd.run();
    }

    /**
     * Get the sessions under a specific Storage System.
     *
     * @param systemName         the storage system
     * @param activeSessionsOnly whether to request only active sessions
     * @return a SessionList instance
     * @throws CSMException CSM Error
     */

    @Override
    public SessionList getSessionsByStorageSystem(String systemName, boolean activeSessionsOnly) throws CSMException {
        // Same list type and translator as getSessionOverviews, but under
        // system/storagesystems/<system>.
        RestOp<SessionOverview, SessionList> cmd =
                new RestList<SessionOverview, SessionList>(SessionOverview.class, runner);
        cmd.urlModifier("system/storagesystems/" + systemName);
        cmd.listTranslator(new SessionListTranslator());
        // activesessions is sent only when true; false sends no parameter at all rather than
        // "false".
        if (activeSessionsOnly) {
            cmd.addParm("activesessions", "true");
        }
        return cmd.run();
    }

    /**
     * Is volume in use?
     *
     * @param volume the volume to check
     * @return true if volume is in use, false otherwise
     * @throws CSMException CSM Error
     */

    @Override
    public boolean isVolumeInUse(Volume volume) throws CSMException, ResourceNotFoundException {
        // The path uses the volume's identifier under system/volumes/. Input and output type are
        // both Boolean with PassthroughTranslator, and the result is unboxed to the primitive.
        RestCmd<Boolean, Boolean> cmd = new RestCmd<Boolean, Boolean>(Boolean.class, runner);
        cmd.urlModifier("system/volumes/" + volume.getIdentifier() + "/isinuse");
        cmd.translator(new PassthroughTranslator<Boolean>());

        return cmd.run().booleanValue();
    }

    /**
     * Is storagesystem in use?
     *
     * @param theSystem the storage system to check
     * @return true if the storage system is in use
     * @throws CSMException CSM Error
     */

    @Override
    public boolean isStorageSystemInUse(StorageSystem theSystem) throws CSMException {
        // Like isVolumeInUse, but keyed by the system's unique identifier and under
        // storagedevices/ rather than system/volumes/.
        RestCmd<Boolean, Boolean> cmd = new RestCmd<Boolean, Boolean>(Boolean.class, runner);
        String id = theSystem.getUniqueIdentifier();
        cmd.urlModifier("storagedevices/" + id + "/isinuse");
        cmd.translator(new PassthroughTranslator<Boolean>());

        return cmd.run().booleanValue();
    }


    /**
     * Find out information about a session
     *
     * @param sessionName session name
     * @return Serializeable Session-information
     * @throws CSMClientException CSM error.
     */
    @Override
    public SessionInfo getSessionInfo(String sessionName) throws CSMClientException {
        // The translator converts the REST SessionInfo with mock2real; the REST class is written
        // fully qualified because it shares its simple name with the returned type.
        Translator<com.ibm.replication.rest.results.SessionInfo, SessionInfo> translator = new Translator<com.ibm.replication.rest.results.SessionInfo, SessionInfo>() {
            @Override
            public SessionInfo translate(com.ibm.replication.rest.results.SessionInfo sessionInfo) {
                return sessionInfo.mock2real();
            }
        };
        RestOp<com.ibm.replication.rest.results.SessionInfo, SessionInfo> cmd =
                new RestCmd<com.ibm.replication.rest.results.SessionInfo, SessionInfo>(com.ibm.replication.rest.results.SessionInfo.class, runner);
        // No method is set, unlike the PUT, DELETE and POST calls on this same path, so RestCmd's
        // default method applies.
        cmd.urlModifier("sessions/" + sessionName);
        cmd.translator(translator);
        return cmd.run();
    }

    /**
     * Map each of the given volumes to the sessions that contain it.
     *
     * @param volumeIDs ids
     * @return the map
     * @throws CSMClientException err
     */

    @Override
    public VolumeSessionMapping getSessionsByVolume(String[] volumeIDs) throws CSMClientException {

        // Builds a map from volume ID to session names, one entry per returned mapping. A volume
        // ID returned twice keeps the later list, and the success result is stamped with the
        // client's current time.
        ListTranslator<com.ibm.replication.rest.results.VolumeSessionMapping, VolumeSessionMapping> translator =
                new ListTranslator<com.ibm.replication.rest.results.VolumeSessionMapping, VolumeSessionMapping>() {
                    @Override
                    public VolumeSessionMapping translate(List<com.ibm.replication.rest.results.VolumeSessionMapping> input) {
                        Map<String, List<String>> map = new HashMap<String, List<String>>();
                        for (com.ibm.replication.rest.results.VolumeSessionMapping singleMap : input) {
                            map.put(singleMap.getVolumeId(), singleMap.getSessionNames());
                        }
                        return new VolumeSessionMapping("IWNR1579I", new String[]{}, new Date(), map);
                    }

                    @Override
                    public VolumeSessionMapping translateError(Result result) {
                        // Errors return an empty map from Collections.emptyMap, so callers can
                        // read it without a null check but cannot add to it.
                        return new VolumeSessionMapping(result.getMessageID(), result.getInserts(), result.getTimestamp(), Collections.<String, List<String>>emptyMap());
                    }
                };
        RestOp<com.ibm.replication.rest.results.VolumeSessionMapping, VolumeSessionMapping> cmd =
                new RestList<com.ibm.replication.rest.results.VolumeSessionMapping, VolumeSessionMapping>(com.ibm.replication.rest.results.VolumeSessionMapping.class,
                        runner);
        cmd.method(RESTCall.Method.POST);
        cmd.urlModifier("system/volumes");
        cmd.listTranslator(translator);

        // Joins the IDs with commas: ["V1","V2"] gives "V1,V2," and the trailing comma is cut to
        // "V1,V2". An empty array leaves "", skips the cut, and sends volumeids as an empty
        // string.
        String vols = "";
        for (String vol : volumeIDs) {
            vols = vols + vol + ",";
        }
        if (!vols.isEmpty()) {
            vols = vols.substring(0, vols.length() - 1);
        }
        cmd.addParm("volumeids", vols);
        return cmd.run();
    }

    /**
     * Public, non-static inner class, so each instance needs an enclosing client; getPairInfo and
     * getPairInfoByCopyset both use it. Each REST Pair is converted with mock2real and stored in
     * input order, and no message key is set on success.
     */
    public class PairInfoTranslator implements ListTranslator<Pair, PairInfo> {

        @Override
        public PairInfo translate(List<Pair> input) {
            List<com.ibm.csm.common.Pair> realPairs = new ArrayList<com.ibm.csm.common.Pair>();
            for (Pair p : input) {
                realPairs.add(p.mock2real());
            }
            PairInfo pi = new PairInfo();
            pi.setPairs(realPairs.toArray(new com.ibm.csm.common.Pair[realPairs.size()]));
            return pi;


        }

        @Override
        public PairInfo translateError(Result result) {
            // Errors carry the message ID, inserts and timestamp of the error Result, with no
            // pairs.
            return new PairInfo(result.getMessageID(), result.getInserts(), result.getTimestamp());
        }
    }

    /**
     * Get Pair information on an existing session.
     *
     * @param sessionName session name to check
     * @param sequenceName  role pair name
     * @return pair information
     * @throws CSMClientException CSM error.
     */
    @Override
    public PairInfo getPairInfo(final String sessionName, final String sequenceName) throws CSMClientException {
        RestList<Pair, PairInfo> cmd =
                new RestList<Pair, PairInfo>(Pair.class, runner);


        // Pairs of one role pair: the sequence name is the last path segment under
        // sessions/<name>/pairs/.
        cmd.urlModifier("sessions/" + sessionName + "/pairs/" + sequenceName);
        cmd.listTranslator(new PairInfoTranslator());

        return cmd.run();
    }

    /**
     * Obtains the list of CopyRules from the system
     *
     * @return the copyrules defined on the system
     * @throws CSMClientException
     */
    @Override
    public CopyRulesResult getAvailableCopyRules() throws CSMClientException {


        // Turns the server's session types into CopyRules by looking up each short name in
        // TCopyRules.
        ListTranslator<SessionType, CopyRulesResult> translator = new ListTranslator<SessionType, CopyRulesResult>() {

            @Override
            public CopyRulesResult translate(List<SessionType> sessTypes) {

                String[] inserts = {};
                // Starts with the success key, no inserts and the client's current date.
                CopyRulesResult results = new CopyRulesResult("IWNR1062I", inserts, new Date());

                // With no session types, the key is swapped and no rules array is set.
                if(sessTypes.size() == 0){
                    results.setMsgKey("IWNR1064E");
                    return results;
                }

                CopyRules rule;
                ArrayList<CopyRules> validRules = new ArrayList<CopyRules>();

                // Each type's short name is looked up in TCopyRules, and names that map to null
                // are dropped, so the array can be shorter than the list. For example, three types
                // where one short name has no rule give two rules, in server order.
                for(SessionType s : sessTypes){
                    String shortName = s.getShortName();
                    rule = TCopyRules.get(shortName);
                    if(rule != null){
                        validRules.add(rule);
                    }
                }

                // Passing a zero-length array lets toArray allocate one of the right size.
                results.setRules(validRules.toArray(new CopyRules[0]));
                return results;
            }

            @Override
            public CopyRulesResult translateError(Result result) {
                // Errors carry the message ID, inserts and timestamp and no rules.
                return new CopyRulesResult(result.getMessageID(), result.getInserts(), result.getTimestamp());
            }
        };

        RestOp <SessionType, CopyRulesResult> cmd = new RestList<SessionType, CopyRulesResult>(SessionType.class, runner);
        cmd.urlModifier("system/sessiontypes");
        cmd.listTranslator(translator);

        return cmd.run();
    }


    /**
     * Obtain a session's copysets
     *
     * @param sessionName sessionName to obtain copysets from
     * @return a copyset structure
     * @throws CSMClientException  Error
     */
    @Override
    public CopysetInfo getAllCopysets(final String sessionName) throws CSMClientException {

        // Unlike the translator in getSessionCopysetsByDevice, success sets a message key with the
        // session name as its only insert; sessionName is declared final so this anonymous class
        // can capture it.
        ListTranslator<Copyset, CopysetInfo> translator = new ListTranslator<Copyset, CopysetInfo>() {
            @Override
            public CopysetInfo translate(List<Copyset> input) {
                ArrayList<CopySet> real = new ArrayList<CopySet>();
                for (Copyset c : input) {
                    CopySet realCopySet = c.mock2real();
                    real.add(realCopySet);
                }
                CopysetInfo info = new CopysetInfo();
                info.setMsgKey("IWNR1508I");
                info.setInserts(new String[]{sessionName});
                info.setCopysets(real.toArray(new CopySet[real.size()]));
                return info;
            }

            @Override
            public CopysetInfo translateError(Result result) {
                // Errors carry the message ID, inserts and timestamp, with no copysets.
                return new CopysetInfo(result.getMessageID(), result.getInserts(), result.getTimestamp());
            }
        };
        RestList<Copyset, CopysetInfo> cmd =
                new RestList<Copyset, CopysetInfo>(Copyset.class, runner);
        cmd.urlModifier("sessions/" + sessionName + "/copysets");
        cmd.listTranslator(translator);
        return cmd.run();

    }

    /**
     * Obtain a minimal list of session copysets
     *
     * @param sessionName where to obtain the copysets from
     * @return raw copyset output
     * @throws CSMClientException Csm error
     */
    @Override
    public CopysetInfo getAllCopysetsMinimal(final String sessionName) throws CSMClientException {
        // Goes through syncCmd instead of REST. The parcel names this interface method and one
        // String parameter, and the reply is cast to CopysetInfo, so a reply of another type
        // throws ClassCastException.
        CommandParcel cmd =  new CommandParcel(SessionMgrInterface.class, "getAllCopysetsMinimal", new CommandParameter(String.class, sessionName));
        return (CopysetInfo) rmconn.syncCmd(cmd);
    }

    /**
     * Get a single copyset of a session. Not implemented in this client.
     *
     * @param sessionName session name
     * @param copysetID    Copyset ID
     * @return Copyset Information object
     * @throws CSMClientException CSM Error
     */
    @Override
    public CopysetInfo getCopyset(String sessionName, String copysetID) throws CSMClientException {
        String METHOD = "getCopyset";
        throw new UnsupportedOperationException("getCopyset not yet implemented");
    }

    @Override
    public BackupDetails getBackupDetails(String session, String sequenceName, int backupID) throws CSMClientException {
        String METHOD = "getBackupDetails";
        throw new UnsupportedOperationException("getBackupDetails not yet implemented");
    }

    /**
     * Obtains the commands currently available for a session.
     *
     * @param sessionName SESSION NAME
     * @return the available commands
     * @throws CSMClientException CSM Error
     */
    @Override
    public AvailableCmds getAvailableCommands(final String sessionName) throws CSMClientException {

        // Each returned string becomes a UserCommand with only its name set, kept in server order,
        // and the array goes into a fresh AvailableCmds.
        ListTranslator<String, AvailableCmds> translator = new ListTranslator<String, AvailableCmds>() {
            @Override
            public AvailableCmds translate(List<String> input) {
                List<UserCommand> cmds = new ArrayList<UserCommand>();
                for (String userCmd : input) {
                    UserCommand uc = new UserCommand();
                    uc.setName(userCmd);
                    cmds.add(uc);
                }
                AvailableCmds avalCmds = new AvailableCmds();
                avalCmds.setAvailCmdObjs(cmds.toArray(new UserCommand[cmds.size()]));
                return avalCmds;
            }

            @Override
            public AvailableCmds translateError(Result result) {
                // Errors carry the message ID, inserts and timestamp, with no commands.
                return new AvailableCmds(result.getMessageID(), result.getInserts(), result.getTimestamp());
            }
        };
        RestList<String, AvailableCmds> cmd =
                new RestList<String, AvailableCmds>(String.class, runner);
        cmd.urlModifier("sessions/" + sessionName + "/availablecommands");
        cmd.listTranslator(translator);
        return cmd.run();
    }

    /**
     * Get information on a sequence (role pair) of a session
     *
     * @param sessionName session name
     * @param sequenceName sequence name
     * @return sequence information
     */

    @Override
    public SequenceInfo getSequenceInfo(String sessionName, String sequenceName) throws CSMClientException {
        // A single object from sessions/<name>/sequences/<sequence>, converted with mock2real.
        Translator<com.ibm.replication.rest.results.SequenceInfo, SequenceInfo> trans = new Translator<com.ibm.replication.rest.results.SequenceInfo, SequenceInfo>() {
            @Override
            public SequenceInfo translate(com.ibm.replication.rest.results.SequenceInfo input) {
                return input.mock2real();
            }
        };
        RestCmd<com.ibm.replication.rest.results.SequenceInfo, SequenceInfo> cmd =
                new RestCmd<com.ibm.replication.rest.results.SequenceInfo, SequenceInfo>(com.ibm.replication.rest.results.SequenceInfo.class, runner);
        cmd.urlModifier("sessions/" + sessionName + "/sequences/" + sequenceName);
        cmd.translator(trans);
        return cmd.run();
    }

    @Override
    public SequenceSpecificsResult getSequenceSpecifics(String sessionName, String sequenceName) throws CSMClientException {

        // Same shape as getSequenceInfo, but under sequencespecs/ and converting a
        // SequenceSpecifics into a SequenceSpecificsResult.
        Translator<SequenceSpecifics, SequenceSpecificsResult> trans =
                new Translator<SequenceSpecifics, SequenceSpecificsResult>() {
                    @Override
                    public SequenceSpecificsResult translate(SequenceSpecifics input) {
                        return input.mock2real();
                    }
                };
        RestCmd<SequenceSpecifics, SequenceSpecificsResult> cmd =
                new RestCmd<SequenceSpecifics, SequenceSpecificsResult>(SequenceSpecifics.class, runner);
        cmd.urlModifier("sessions/" + sessionName + "/sequencespecs/" + sequenceName);
        cmd.translator(trans);
        return cmd.run();
    }

    /**
     * Obtain the pairs of a copyset
     *
     * @param sessionName session name
     * @param copysetID copyset ID
     * @return raw pair info output
     * @throws CSMClientException Csm Error
     */
    @Override
    public PairInfo getPairInfoByCopyset(String sessionName, String copysetID) throws CSMClientException {
        // Pairs of one copyset under sessions/<name>/copysets/<id>/pairs. It uses the shared
        // PairInfoTranslator, so results have the same form as getPairInfo's.
        RestList<Pair, PairInfo> cmd =
                new RestList<Pair, PairInfo>(Pair.class, runner);
        cmd.urlModifier("sessions/" + sessionName + "/copysets/" + copysetID + "/pairs");
        cmd.listTranslator(new PairInfoTranslator());
        return cmd.run();
    }

    /**
     * Get the snapshot information of a snapshot group.
     *
     * @param sessionName session name
     * @param groupName   Snapshot Group name
     * @return snapshot information
     * @throws CSMException Cmd Failed
     */
    @Override
    public SnapshotInfo getSnapshotInfo(String sessionName, String groupName)
            throws CSMException {
        ListTranslator<Snapshot, SnapshotInfo> trans = new ListTranslator<Snapshot, SnapshotInfo>() {
            @Override
            public SnapshotInfo translate(List<Snapshot> input) {
                return new SnapshotInfo();
            }

            // Errors fill the message key, inserts and base date through setters, because the
            // result is built with the no-argument constructor.
            @Override
            public SnapshotInfo translateError(Result result) {
                SnapshotInfo info = new SnapshotInfo();
                info.setMsgKey(result.getMessageID());
                info.setInserts(result.getInserts());
                info.setBaseDate(result.getTimestamp());
                return info;
            }
        };

        RestList<Snapshot, SnapshotInfo> cmd =
                new RestList<Snapshot, SnapshotInfo>(Snapshot.class, runner);
        cmd.urlModifier("sessions/" + sessionName + "/snapshots/" + groupName);
        cmd.listTranslator(trans);
        return cmd.run();
    }

    /**
     * Get the options currently set for a session. Not implemented in this client.
     */
    @Override
    public OptionsInfo getOptions(String sessionName) throws CSMClientException {
        String METHOD = "getOptions";
        throw new UnsupportedOperationException("getOptions not yet implemented");

    }

    /**
     * Copies the returned strings into the deviceNames array of a DeviceInfo. getSessionSystems,
     * getSystemSessions and getSessionSubSystems all use it, so for getSystemSessions that array
     * holds the strings from the sessions path.
     */
    private class StringListToDeviceInfoTranslator implements ListTranslator<String, DeviceInfo> {

        @Override
        public DeviceInfo translate(List<String> input) {
            DeviceInfo di = new DeviceInfo();
            di.setDeviceNames(input.toArray(new String[input.size()]));
            return di;
        }

        @Override
        public DeviceInfo translateError(Result result) {
            // Errors carry the message ID, inserts and timestamp and no names.
            return new DeviceInfo(result.getMessageID(), result.getInserts(), result.getTimestamp());
        }
    }

    /**
     * Show the storage devices of this session
     *
     * @param sessionName session name
     * @return storage devices as strings
     * @throws CSMClientException CSM Server Error
     */
    @Override
    public final DeviceInfo getSessionSystems(String sessionName) throws CSMClientException {
        RestList<String, DeviceInfo> cmd =
                new RestList<String, DeviceInfo>(String.class, runner);
        // Lists the storage devices of one session under sessions/<name>/storagedevices.
        cmd.urlModifier("sessions/" + sessionName + "/storagedevices");
        cmd.listTranslator(new StringListToDeviceInfoTranslator());
        return cmd.run();
    }

    /**
     * Get the roles and the associated session systems.
     *
     * @param sessionName session names
     * @return Raw output info.
     * @throws CSMClientException CSM Error
     */
    @Override
    public final SystemRoleInfo getSessionSystemsAndRoles(String sessionName)
            throws CSMClientException {

        ListTranslator<com.ibm.replication.rest.results.SystemRole, SystemRoleInfo> translator =
                new ListTranslator<com.ibm.replication.rest.results.SystemRole, SystemRoleInfo>() {
                    @Override
                    public SystemRoleInfo translate(List<com.ibm.replication.rest.results.SystemRole> input) {
                        // Each REST role becomes a common SystemRole holding system name and role
                        // number, in input order, while the role names go into a separate list
                        // indexed by number.
                        SystemRoleInfo sri = new SystemRoleInfo();
                        ArrayList<com.ibm.csm.common.results.query.SystemRole> sysRoles = new ArrayList<com.ibm.csm.common.results.query.SystemRole>();
                        List<String> roles = new ArrayList<String>();
                        for (com.ibm.replication.rest.results.SystemRole role : input) {
                            // setSystemRoles looks each system's role name up by its role
                            // number, so roles is indexed by role number.
                            com.ibm.csm.common.results.query.SystemRole sr = new com.ibm.csm.common.results.query.SystemRole(role.getSystemName(), role.getRoleNumber());
                            sysRoles.add(sr);
                            // Pads with nulls until the role number is a valid index: roles 2 then
                            // 0 give [null, null, R2] and then [R0, null, R2]. Unused numbers stay
                            // null, and a repeated number keeps the last name.
                            while (roles.size() <= role.getRoleNumber()) {
                                roles.add(null);
                            }
                            roles.set(role.getRoleNumber(), role.getRole());
                        }
                        sri.setSystemRoles(sysRoles, roles.toArray(new String[roles.size()]));
                        // The message key and the client's current date are set after the roles;
                        // inserts are not set on success.
                        sri.setMsgKey("IWNR1563I");
                        sri.setBaseDate(new Date());
                        return sri;
                    }

                    @Override
                    public SystemRoleInfo translateError(Result result) {
                        // Errors fill the key, inserts and base date through setters on an empty
                        // SystemRoleInfo.
                        SystemRoleInfo info = new SystemRoleInfo();
                        info.setBaseDate(result.getTimestamp());
                        info.setMsgKey(result.getMessageID());
                        info.setInserts(result.getInserts());
                        return info;
                    }
                };

        RestList<com.ibm.replication.rest.results.SystemRole, SystemRoleInfo> cmd =
                new RestList<com.ibm.replication.rest.results.SystemRole, SystemRoleInfo>(com.ibm.replication.rest.results.SystemRole.class, runner);
        cmd.urlModifier("sessions/" + sessionName + "/storagedevices/roles");
        cmd.listTranslator(translator);

        return cmd.run();
    }

    /**
     * show the sessions of a storage device
     *
     * @param systemName storage device name
     * @return the sessions of this device
     * @throws CSMClientException CSM Error
     */
    @Override
    public final DeviceInfo getSystemSessions(String systemName)
            throws CSMClientException {
        RestList<String, DeviceInfo> cmd =
                new RestList<String, DeviceInfo>(String.class, runner);
        // Same translator as getSessionSystems, but the path starts at storagedevices/<system>
        // rather than sessions/.
        cmd.urlModifier("storagedevices/" + systemName + "/sessions");
        cmd.listTranslator(new StringListToDeviceInfoTranslator());
        return cmd.run();
    }

    /**
     * Show the subsystems of a storage device in a session.
     *
     * @param sessionName session to query
     * @param deviceName     storage device to query.
     * @return The subSystems associated with the given device
     * @throws CSMClientException CSM Error
     */
    @Override
    public final DeviceInfo getSessionSubSystems(String sessionName,
            String deviceName) throws CSMClientException {
        RestList<String, DeviceInfo> cmd =
                new RestList<String, DeviceInfo>(String.class, runner);
        // One segment deeper than getSessionSystems: sessions/<name>/storagedevices/<device>.
        cmd.urlModifier("sessions/" + sessionName + "/storagedevices/" + deviceName);
        cmd.listTranslator(new StringListToDeviceInfoTranslator());
        return cmd.run();
    }

    /**
     * Show the copysets of this session associated with the device and subsystem.
     *
     * @param sessionName session name
     * @param deviceName storage device name
     * @param subSystemName If applicable, the subsystem. Optional
     * @return the matching copysets
     * @throws CSMClientException CSM Server Error
     */
    @Override
    public final CopysetInfo getSessionCopysetsByDevice(final String sessionName, final String deviceName, final String subSystemName)
            throws CSMClientException {

        ListTranslator<Copyset, CopysetInfo> translator = new ListTranslator<Copyset, CopysetInfo>() {
            @Override
            public CopysetInfo translate(List<Copyset> input) {
                // Success sets only the copysets, with no message key or inserts, unlike
                // getAllCopysets.
                List<CopySet> copysets = new ArrayList<CopySet>();
                for (Copyset c : input) {
                    CopySet real = c.mock2real();
                    copysets.add(real);
                }
                CopysetInfo ci = new CopysetInfo();
                ci.setCopysets(copysets.toArray(new CopySet[copysets.size()]));
                return ci;
            }

            @Override
            public CopysetInfo translateError(Result result) {
                return new CopysetInfo(result.getMessageID(), result.getInserts(), result.getTimestamp());
            }
        };


        RestList<Copyset, CopysetInfo> cmd =
                new RestList<Copyset, CopysetInfo>(Copyset.class, runner);

        // The device name is the path segment right after copysets/, the place where
        // getPairInfoByCopyset puts a copyset ID.
        cmd.urlModifier("sessions/" + sessionName + "/copysets/" + deviceName);


        // subsystemname is optional: null leaves the parameter out.
        if (subSystemName != null) {
            cmd.addParm("subsystemname", subSystemName);
        }

        cmd.listTranslator(translator);

        return cmd.run();
    }

    /**
     * Retrieves the specified results of the last commands for this session.
     *
     * @param sessionName name of session
     * @param resultTypes results types.
     * @return result type(s)
     * @throws CSMClientException CSMError
     */
    @Override
    public final RMCmdResult getLastCommandResults(String sessionName, int[] resultTypes)
            throws CSMClientException {
        RestOp<Result, RMCmdResult> cmd =
                new RestCmd<Result, RMCmdResult>(Result.class, runner);
        // The result type codes go as a JSON array under types, passed on as given.
        cmd.urlModifier("sessions/" + sessionName + "/lastresults");
        cmd.translator(new ResultTranslator());
        cmd.addParmSerializeToJSON("types", resultTypes);
        return cmd.run();
    }

    // ---------------------------------------------------------------------------------------------------------
    // Utility Related Host Methods.
    // ---------------------------------------------------------------------------------------------------------

    /**
     * Writes the given command result to the system log.
     *
     * @param cmdResult Command Result Object
     * @return RMCmdResult the added command result
     * @throws CSMClientException thrown if server problem
     */
    @Override
    public RMCmdResult recordLogMessage(CmdResult cmdResult) throws CSMClientException {
        // PUT to system/logevents with only the result's message key and its inserts as JSON; no
        // other field of cmdResult is read.
        RestOp<Result, RMCmdResult> cmd = new RestCmd<Result, RMCmdResult>(Result.class, runner);
        cmd.method(RESTCall.Method.PUT);
        cmd.urlModifier("system/logevents");
        cmd.translator(new ResultTranslator());
        cmd.addParm("key", cmdResult.getMsgKey());
        cmd.addParmSerializeToJSON("inserts", cmdResult.getInserts());
        return cmd.run();
    }

    @Override
    public RMCmdResult makeLogPackage() throws CSMClientException {
        // PUT to system/logpackages with no parameters.
        RestOp<Result, RMCmdResult> cmd = new RestCmd<Result, RMCmdResult>(Result.class, runner);
        cmd.method(RESTCall.Method.PUT);
        cmd.urlModifier("system/logpackages");
        cmd.translator(new ResultTranslator());
        return cmd.run();
    }
    //------------------------------------------------------------------------------------------------------------
    // Heart beat related host methods
    //------------------------------------------------------------------------------------------------------------
    @Override
    public RMCmdResult setHeartbeat(boolean value) throws CSMClientException {
        // The flag is sent as "true" or "false" under heartbeat.
        RestOp<Result, RMCmdResult> cmd = new RestCmd<Result, RMCmdResult>(Result.class, runner);
        cmd.method(RESTCall.Method.POST);
        cmd.urlModifier("system/heartbeat");
        cmd.translator(new ResultTranslator());
        cmd.addParm("heartbeat", Boolean.toString(value));
        return cmd.run();
    }

    @Override
    public GetHeartbeatResult getHeartbeat() throws CSMClientException {
        // Reads the flag from the path setHeartbeat POSTs to, then pairs it with the client's
        // current time rather than a server timestamp.
        RestOp<Boolean, Boolean> cmd = new RestCmd<Boolean, Boolean>(Boolean.class, runner);
        cmd.urlModifier("system/heartbeat");
        cmd.translator(new PassthroughTranslator<Boolean>());
        boolean value = cmd.run().booleanValue();
        return new GetHeartbeatResult(new Date(), value);
    }


    //------------------------------------------------------------------------
    //Engine related host methods
    //------------------------------------------------------------------------
    @Override
    public RMCmdResult requeryStates(String sessionName) throws CSMClientException {
        // The session name is sent twice, in the path and again as the name parameter.
        RestOp<Result, RMCmdResult> cmd = new RestCmd<Result, RMCmdResult>(Result.class, runner);
        cmd.method(RESTCall.Method.PUT);
        cmd.urlModifier("sessions/" + sessionName + "/requerystates");
        cmd.translator(new ResultTranslator());
        cmd.addParm("name", sessionName);
        return cmd.run();
    }

    public ElementCatalogResult getCandidateSessionElements(String parentID, String sessionName, String role) throws CSMClientException {
        return null;
    }

    @Override
    public void addSessionOverviewListener(SessionOverviewListener listener) throws CSMClientException {
        // Registers the caller's listener directly, with no wrapper; removal must use the same
        // path and listener instance.
        rmconn.addListener("system/events/listeners/sessionoverview", listener);
    }

    @Override
    public void removeSessionOverviewListener(SessionOverviewListener listener) throws CSMClientException {
        rmconn.removeListener("system/events/listeners/sessionoverview", listener);
    }

    @Override
    public void addSessionInfoListener(String sessionName, SessionInfoListener listener) throws CSMException {
        // The session name is part of the event path, so each session has its own registration and
        // removal needs the same name used when adding.
        rmconn.addListener("system/events/listeners/sessioninfo/" + sessionName, listener);
    }

    @Override
    public void removeSessionInfoListener(String sessionName, SessionInfoListener listener) throws CSMException {
        rmconn.removeListener("system/events/listeners/sessioninfo/" + sessionName, listener);
    }

    @Override
    public void addLogEventListener(LogEventListener listener) throws CSMException {
        // Log event listeners use a path of their own, with no session name in it.
        rmconn.addListener("system/events/listeners/logevent", listener);
    }

    @Override
    public void removeLogEventListener(LogEventListener listener) throws CSMException {
        rmconn.removeListener("system/events/listeners/logevent", listener);
    }

    @Override
    public void addSessionRPOAlertListener(SessionRPOAlertListener listener) throws CSMClientException {
        // RPO alert listeners are added and removed under sessionrpoalert, with no session name.
        rmconn.addListener("system/events/listeners/sessionrpoalert", listener);
    }

    @Override
    public void removeSessionRPOAlertListener(SessionRPOAlertListener listener) throws CSMClientException {
        rmconn.removeListener("system/events/listeners/sessionrpoalert", listener);
    }

    @Override
    public LogEventBundle getLogEventBundle(long eventNumber) throws CSMClientException {
        // The parameter type is the primitive long.class, matching the long in the interface
        // signature rather than Long.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "getLogEventBundle",
                new CommandParameter(long.class, eventNumber));
        return (LogEventBundle) rmconn.syncCmd(cmd);
    }

    /**
     * Obtains up to "count" of the most recent top level log events.
     *
     * @param count number of logEvents
     * @return The message bundle.
     * @throws CSMClientException
     */
    @Override
    public LogEventBundle getRecentTopLevelLogEvents(int count) throws CSMClientException {
        // count is declared as int.class, like the int in the interface method.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "getRecentTopLevelLogEvents",
                new CommandParameter(int.class, count));
        return (LogEventBundle) rmconn.syncCmd(cmd);
    }

    /**
     * Obtains up to "count" of the most recent log events of the supplied session.
     *
     * @param sessionName session name.
     * @param count       number of logEvent events requested.
     * @return LogEventBundle obtained
     * @throws CSMClientException
     */
    @Override
    public LogEventBundle getRecentSessionLogEvents(String sessionName, int count) throws CSMClientException {
        // Two parameters in the interface's order: session name, then count.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "getRecentSessionLogEvents",
                new CommandParameter(String.class, sessionName), new CommandParameter(int.class, count));
        return (LogEventBundle) rmconn.syncCmd(cmd);

    }

    /**
     * Query the current state of the license
     *
     * @return Supplies a LicenseResult object that has the corresponding status on license.
     * @throws CSMClientException
     */
    @Override
    public LicenseResult queryLicense() throws CSMClientException {
        // The parcel carries only the method name, since queryLicense takes no arguments.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "queryLicense");

        return (LicenseResult) rmconn.syncCmd(cmd);
    }

    /**
     * Update the current Product Key/License
     *
     * @param newLicKey new Product key
     * @return LicenseResult Status in regards to new Product key,
     * @throws CSMClientException
     */
    @Override
    public LicenseResult updateLicense(String newLicKey) throws CSMClientException {
        // The new key is sent as one String parameter, and the reply is cast to LicenseResult.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "updateLicense", new CommandParameter(String.class, newLicKey));

        return (LicenseResult) rmconn.syncCmd(cmd);
    }

    @Override
    public LicenseResult updateLicenseFile(byte[] licenseData) throws CSMClientException {
        // The whole license file goes as a single byte[] parameter.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "updateLicenseFile", new CommandParameter(byte[].class, licenseData));

        return (LicenseResult) rmconn.syncCmd(cmd);
    }

    @Override
    public RMCmdResult exportLicenseFiles() throws CSMClientException {
        // Unlike the other license calls, this one uses REST: a PUT to system/exportlicense with
        // no parameters.
        RestOp<Result, RMCmdResult> cmd = new RestCmd<Result, RMCmdResult>(Result.class, runner);
        cmd.method(RESTCall.Method.PUT);
        cmd.urlModifier("system/exportlicense");
        cmd.translator(new ResultTranslator());

        return cmd.run();
    }


    /**
     * Check a given Product Key/License
     *
     * @param licenseKey the product key to check
     * @return LicenseCheckResult Status in regards to the given Product key
     * @throws CSMException CSM Error
     */
    @Override
    public LicenseCheckResult checkLicenseKey(String licenseKey) throws CSMException {
        // The method name sent is checkLicense, not this method's own name checkLicenseKey.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "checkLicense", new CommandParameter(String.class, licenseKey));

        return (LicenseCheckResult) rmconn.syncCmd(cmd);
    }

    /**
     * Export the product key
     *
     * @return CmdResult containing the product key
     * @throws CSMException
     */
    @Override
    public CmdResult exportLicenseKey() throws CSMException {
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "exportLicenseKey");

        // Returned without a cast, because syncCmd already yields a CmdResult.
        return rmconn.syncCmd(cmd);
    }

    /**
     * Backup the current state of the database for csm
     *
     * @return RMCmdResults
     * @throws CSMClientException
     */
    @Override
    public RMCmdResult backupDatabase() throws CSMClientException {
        // The parcel names backupDatabase with no parameters, and the reply is cast to
        // RMCmdResult.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "backupDatabase");

        return (RMCmdResult) rmconn.syncCmd(cmd);
    }

    /**
     * Backup the database and return the file data. Not implemented in this client.
     */
    @Override
    public FileDataCmdResult backupDatabaseReturnFile() throws CSMException {
        String METHOD = "backupDatabaseReturnFile";
        throw new UnsupportedOperationException("backupDatabaseReturnFile not yet implemented");
    }

    /**
     * Get a list of the various Database backups
     *
     * @return A file list of all the database backups
     * @throws CSMException
     */
    @Override
    public FileListResult getDatabaseBackups() throws CSMException {
        // No parameters; the reply is cast to FileListResult.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "getDatabaseBackups");

        return (FileListResult) rmconn.syncCmd(cmd);
    }

    /**
     * The output stream is ignored.
     */
    public CSVExportCmdResult exportRPOHistory(String sessionName, String sequenceName, String startTime, String endTime, OutputStream rpoOutput) throws CSMClientException {

        // Forwards to the four-argument exportRPOHistory, which sends a CommandParcel.
        return exportRPOHistory(sessionName, sequenceName, startTime, endTime);
    }

    @Override
    public CSVExportCmdResult exportESEBoxHistory(String sessionName, String startTime, String endTime) throws CSMClientException {
        // Session name, start and end time as three String parameters in that order; the times are
        // passed on as strings without parsing.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "exportESEBoxHistory",
                new CommandParameter(String.class, sessionName), new CommandParameter(String.class, startTime), new CommandParameter(String.class, endTime));

        return (CSVExportCmdResult) rmconn.syncCmd(cmd);
    }

    /**
     * The output stream is ignored.
     */
    public CSVExportCmdResult exportESEBoxHistory(String sessionName, String startTime, String endTime, OutputStream rpoOutput) throws CSMClientException {

        // Forwards to the three-argument exportESEBoxHistory.
        return exportESEBoxHistory(sessionName, startTime, endTime);
    }

    @Override
    public CSVExportCmdResult exportESEVolumeHistory(String sessionName, String startTime, String endTime) throws CSMClientException {
        // Same parameter order as exportESEBoxHistory: session, start, end.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "exportESEVolumeHistory",
                new CommandParameter(String.class, sessionName), new CommandParameter(String.class, startTime), new CommandParameter(String.class, endTime));

        return (CSVExportCmdResult) rmconn.syncCmd(cmd);
    }

    /**
     * The output stream is ignored.
     */
    public CSVExportCmdResult exportESEVolumeHistory(String sessionName, String startTime, String endTime, OutputStream rpoOutput) throws CSMClientException {

        // Forwards to the three-argument exportESEVolumeHistory.
        return exportESEVolumeHistory(sessionName, startTime, endTime);
    }

    @Override
    public ExportHistoryCmdResult getRPOHistory(String sessionName, String sequenceName, String startTime, String endTime) throws CSMException {
        // Four String parameters in the order session, sequence, start, end; the times are not
        // parsed or checked here.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "getRPOHistory", new CommandParameter(String.class, sessionName), new CommandParameter(String.class, sequenceName), new CommandParameter(String.class, startTime), new CommandParameter(String.class, endTime));

        return (ExportHistoryCmdResult) rmconn.syncCmd(cmd);
    }

    @Override
    public FileDataCmdResult getRPOHistoryCSVData(String sessionName, String sequenceName, String startTime, String endTime) throws CSMException {
        // Same four parameters as getRPOHistory, but names the CSV data method and casts the reply
        // to FileDataCmdResult.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "getRPOHistoryCSVData", new CommandParameter(String.class, sessionName), new CommandParameter(String.class, sequenceName), new CommandParameter(String.class, startTime), new CommandParameter(String.class, endTime));

        return (FileDataCmdResult) rmconn.syncCmd(cmd);
    }

    @Override
    public ExportHistoryCmdResult getLSSOOSHistory(String sessionName, String sequenceName, String startTime, String endTime) throws CSMException {
        // Same four-parameter shape as getRPOHistory under the LSS OOS method name.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "getLSSOOSHistory",
                new CommandParameter(String.class, sessionName),
                new CommandParameter(String.class, sequenceName),
                new CommandParameter(String.class, startTime),
                new CommandParameter(String.class, endTime));

        return (ExportHistoryCmdResult) rmconn.syncCmd(cmd);
    }

    @Override
    public FileDataCmdResult getLSSOOSHistoryCSVData(String sessionName, String sequenceName, String startTime, String endTime) throws CSMException {
        // The CSV data form of getLSSOOSHistory, with the same four parameters.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "getLSSOOSHistoryCSVData",
                new CommandParameter(String.class, sessionName),
                new CommandParameter(String.class, sequenceName),
                new CommandParameter(String.class, startTime),
                new CommandParameter(String.class, endTime));

        return (FileDataCmdResult) rmconn.syncCmd(cmd);
    }


    @Override
    public FileDataCmdResult getESEVolumeHistoryCSVData(String sessionName, String startTime, String endTime) throws CSMException {
        // No sequence name here: only session, start and end.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "getESEVolumeHistoryCSVData",
                new CommandParameter(String.class, sessionName),
                new CommandParameter(String.class, startTime),
                new CommandParameter(String.class, endTime));

        return (FileDataCmdResult) rmconn.syncCmd(cmd);
    }

    @Override
    public FileDataCmdResult getESEBoxHistoryCSVData(String sessionName, String startTime, String endTime) throws CSMException {
        // Same three parameters as getESEVolumeHistoryCSVData.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "getESEBoxHistoryCSVData",
                new CommandParameter(String.class, sessionName),
                new CommandParameter(String.class, startTime),
                new CommandParameter(String.class, endTime));

        return (FileDataCmdResult) rmconn.syncCmd(cmd);
    }

    @Override
    public CSVExportCmdResult exportRPOHistory(String sessionName, String sequenceName, String startTime, String endTime) throws CSMClientException {
        // Session, sequence, start and end as String parameters; the reply is cast to
        // CSVExportCmdResult.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "exportRPOHistory",
                new CommandParameter(String.class, sessionName), new CommandParameter(String.class, sequenceName), new CommandParameter(String.class, startTime), new CommandParameter(String.class, endTime));

        return (CSVExportCmdResult) rmconn.syncCmd(cmd);
    }

    /**
     * The output stream is ignored.
     */
    public CSVExportCmdResult exportLSSOOSHistory(String sessionName, String sequenceName, String startTime, String endTime, OutputStream lssOOSOutput) throws CSMClientException {

        // Forwards to the four-argument exportLSSOOSHistory.
        return exportLSSOOSHistory(sessionName, sequenceName, startTime, endTime);
    }

    @Override
    public CSVExportCmdResult exportLSSOOSHistory(String sessionName, String sequenceName, String startTime, String endTime) throws CSMClientException {
        // Four String parameters in the order session, sequence, start, end.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "exportLSSOOSHistory",
                new CommandParameter(String.class, sessionName),
                new CommandParameter(String.class, sequenceName),
                new CommandParameter(String.class, startTime),
                new CommandParameter(String.class, endTime));

        return (CSVExportCmdResult) rmconn.syncCmd(cmd);
    }

    /**
     * Get all sessions which the volume belongs to.
     *
     * @param volumeName the volume ID
     * @return all sessions belonging to this volume and information regarding this volume in that session
     * @throws CSMException
     */
    @Override
    public SessionVolumeMapResult getSessionInfoByVolume(String volumeName) throws CSMException {
        // One String parameter; the reply is cast to SessionVolumeMapResult.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "getSessionInfoByVolume",
                new CommandParameter(String.class, volumeName));

        return (SessionVolumeMapResult) rmconn.syncCmd(cmd);
    }

    /**
     * Get all sessions which the volume belongs to, restricted to the supplied copy types.
     *
     * @param volumeName   the volume ID
     * @param copyTypes    copy types to match
     * @return all sessions belonging to this volume and information regarding this volume in that session
     * @throws CSMException
     */
    @Override
    public SessionVolumeMapResult getSessionInfoByVolume(String volumeName, ArrayList<String> copyTypes) throws CSMException {
        // Uses the same method name as the one-argument form; the parcel carries two parameter
        // types here, with the copy type list declared as ArrayList.class.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "getSessionInfoByVolume",
                new CommandParameter(String.class, volumeName), new CommandParameter(ArrayList.class, copyTypes));

        return (SessionVolumeMapResult) rmconn.syncCmd(cmd);
    }

    /**
     * Export the RPO constraints of a session.
     *
     * @param sessionName Sessions to obtain Constraints from
     * @return the constraints
     * @throws CSMException CSM Error
     */
    @Override
    public CSVExportConstraints exportRPOConstraints(String sessionName) throws CSMException {
        // One String parameter naming the session; the reply is cast to CSVExportConstraints.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "exportRPOConstraints",
                new CommandParameter(String.class, sessionName));

        return (CSVExportConstraints) rmconn.syncCmd(cmd);
    }

    /**
     * Export the ESE volume constraints of a session.
     *
     * @param sessionName Sessions to obtain Constraints from
     * @return the constraints
     * @throws CSMException CSM Error
     */
    @Override
    public CSVExportConstraints exportESEVolumeConstraints(String sessionName) throws CSMException {
        // Same shape as exportRPOConstraints under the ESE volume method name.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "exportESEVolumeConstraints",
                new CommandParameter(String.class, sessionName));

        return (CSVExportConstraints) rmconn.syncCmd(cmd);
    }

    /**
     * Export the ESE box constraints of a session.
     *
     * @param sessionName Sessions to obtain Constraints from
     * @return the constraints
     * @throws CSMException CSM Error
     */
    @Override
    public CSVExportConstraints exportESEBoxConstraints(String sessionName) throws CSMException {
        // Same shape as exportRPOConstraints under the ESE box method name.
        CommandParcel cmd = new CommandParcel(SessionMgrInterface.class, "exportESEBoxConstraints",
                new CommandParameter(String.class, sessionName));

        return (CSVExportConstraints) rmconn.syncCmd(cmd);
    }

    // ------------------------------------------------------------------------
    // Task related host methods
    // ------------------------------------------------------------------------

    @Override
    public ScheduledTaskInfo createTask(String name,
                                               String description,
                                               TaskSchedule schedule,
                                               boolean logOnFailure,
                                               int offset,
                                               int runTaskOnSucces,
                                               int runTaskOnFailure,
                                               ScheduledActionOption... actions) throws CSMException {
        throw new UnsupportedOperationException("createTask not yet implemented");
    }

    @Override
    public List<ScheduledTaskInfo> getTasks() throws CSMException {
        throw new UnsupportedOperationException("getTasks not yet implemented");
    }


    @Override
    public List<ScheduledTaskInfo> getTask(String sessionName) throws CSMException {
        throw new UnsupportedOperationException("getTask not yet implemented");
    }


    @Override
    public ScheduledTaskInfo getTask(int id) throws CSMException {
        throw new UnsupportedOperationException("getTask not yet implemented");
    }


    @Override
    public CmdResult removeTask(int id) throws CSMException {
        throw new UnsupportedOperationException("removeTask not yet implemented");
    }

    @Override
    public ScheduledTaskInfo runTaskNow(int id) throws CSMException {
        return runTaskNow(id, false);
    }

    @Override
    public ScheduledTaskInfo runTaskNow(int id, boolean synchronous) throws CSMException {
        throw new UnsupportedOperationException("runTaskNow not yet implemented");
    }


    @Override
    public ScheduledTaskInfo runTaskAtTime(int id, Date startAt) throws CSMException {
        throw new UnsupportedOperationException("runTaskNow not yet implemented");
    }

    @Override
    public ScheduledTaskInfo startTask(int id) throws CSMException {
        return startTask(id, null);
    }

    @Override
    public ScheduledTaskInfo startTask(int id, Date startAt) throws CSMException {
        throw new UnsupportedOperationException("startTask not yet implemented");
    }

    @Override
    public ScheduledTaskInfo pauseTask(int id) throws CSMException {
        throw new UnsupportedOperationException("pauseTask not yet implemented");
    }

    @Override
    public RMCmdResult pauseAllTasks() throws CSMException {
        throw new UnsupportedOperationException("pauseAllTasks not yet implemented");
    }

    @Override
    public ScheduledTaskInfo modifyTask(int taskid,
                                               String name,
                                               String description,
                                               TaskSchedule schedule,
                                               boolean logOnFailure,
                                               int runTaskOnSuccess,
                                               int runTaskOnFailure,
                                               ScheduledActionOption... actions) throws CSMException {
        throw new UnsupportedOperationException("modifyTask not yet implemented");
    }

    @Override
    public VolumeRelationshipSummary getVolumeRelationshipSummary() {
        String METHOD = "getVolumeRelationshipSummary";
        throw new UnsupportedOperationException("getVolumeRelationshipSummary not yet implemented");
    }

    @Override
    public VolumeRelationshipSummary getVolumeRelationshipSummaryForAllKnownVolumes() {
        String METHOD = "getVolumeRelationshipSummaryForAllKnownVolumes";
        throw new UnsupportedOperationException("getVolumeRelationshipSummaryForAllKnownVolumes not yet implemented");
    }

    @Override
    public VolumeRelationshipSummary getVolumeRelationshipSummaryForVolumesWithGivenBox(String boxID) {
        String METHOD = "getVolumeRelationshipSummaryForVolumesWithGivenBox";
        throw new UnsupportedOperationException("getVolumeRelationshipSummaryForVolumesWithGivenBox not yet implemented");
    }

    @Override
    public VolumeRelationshipSummary getVolumeRelationshipSummaryForVolumesWithGivenSubBox(String lssOrIOgroup) {
        String METHOD = "getVolumeRelationshipSummaryForVolumesWithGivenSubBox";
        throw new UnsupportedOperationException("getVolumeRelationshipSummaryForVolumesWithGivenSubBox not yet implemented");
    }

    @Override
    public VolumeRelationshipSummary getVolumeRelationshipSummaryForVolumesWithGivenBoxType(String boxType) {
        String METHOD = "getVolumeRelationshipSummaryForVolumesWithGivenBoxType";
        throw new UnsupportedOperationException("getVolumeRelationshipSummaryForVolumesWithGivenBoxType not yet implemented");
    }

    @Override
    public RMCmdResult addVolumeGroup(String session, VolumeGroup groupName, CommandStatusListener cmdStatusListener) throws CSMClientException {
        String METHOD = "addVolumeGroup";
        throw new UnsupportedOperationException("addVolumeGroup not yet implemented");
    }

    @Override
    public RMCmdResult addOrUpdateSessionAssociation(String sessionName, SessionAssociation association) {
        String METHOD = "addOrUpdateSessionAssociation";
        throw new UnsupportedOperationException("addOrUpdateSessionAssociation not yet implemented");
    }

    @Override
    public RMCmdResult removeSessionAssociation(String sessionName, SessionAssociation association) {
        String METHOD = "removeSessionAssociation";
        throw new UnsupportedOperationException("removeSessionAssociation not yet implemented");
    }

    @Override
    public PairInfo getPairInfoByBackupID(String sessionName, String sequenceName, String backupID) throws CSMException {
        String METHOD = "getPairInfoByBackupID";
        throw new UnsupportedOperationException("getPairInfoByBackupID not yet implemented");
    }

    @Override
    public FileDataCmdResult makeLogPackageReturnFile() {
        String METHOD = "makeLogPackageReturnFile";
        throw new UnsupportedOperationException("makeLogPackageReturnFile not yet implemented");
    }

    @Override
    public RMCmdResult changeSessionName(String oldSessionName, String newSessionName) throws CSMException {
        String METHOD = "cloneSession";
        throw new UnsupportedOperationException("cloneSession not yet implemented");
    }

    @Override
    public RMCmdResult createSession(String copyType, VolumeGroup volumeGroup, String description) throws CSMException {
        throw new UnsupportedOperationException("createSession not yet implemented");
    }

    @Override
    public RMCmdResult deleteVolumeGroup(String sessionName, boolean force, boolean softDelete, CommandStatusListener commandStatusListener) {
        return null;
    }

}
