/*
 * Client-side proxy that forwards PST copier manager calls to the server through a shared
 * CSMRestClient. Each command method packs PSTCopierMgrInterface.class, the method name and any
 * typed arguments into a CommandParcel, sends it with syncCmd, and casts the returned CmdResult to
 * the result type the interface declares, so a result of another type surfaces as a
 * ClassCastException. Status-change listeners are not sent as commands; they are registered on the
 * same connection, keyed by PSTCopierStatusChangeEvent.
 */
package com.ibm.csm.client.rest;

import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.common.communication.CommandParameter;
import com.ibm.csm.common.communication.CommandParcel;
import com.ibm.csm.common.communication.PSTCopierStatusChangeEvent;
import com.ibm.csm.common.communication.PSTCopierStatusChangeListener;
import com.ibm.csm.common.iface.PSTCopierMgrInterface;
import com.ibm.csm.common.results.PSTCopierCmdResult;
import com.ibm.csm.common.results.PSTCopierStatusResult;

import java.util.Collection;

public class RestPSTCopierMgrClientImpl implements PSTCopierMgrInterface {
    /**
     * Connection supplied by the caller; every command and listener call in this class goes
     * through it.
     */
    private final CSMRestClient rmconn;

    public RestPSTCopierMgrClientImpl(CSMRestClient rmconn) {
        this.rmconn = rmconn;
    }

    @Override
    public PSTCopierCmdResult disablePSTCopier() throws CSMClientException {
        // The parcel carries no parameters, so only the interface and method name identify the
        // call.
        CommandParcel cmd = new CommandParcel(PSTCopierMgrInterface.class, "disablePSTCopier");
        return (PSTCopierCmdResult) rmconn.syncCmd(cmd);
    }

    @Override
    public PSTCopierCmdResult enablePSTCopier(long delayTime, String mode) throws CSMClientException {
        // Both delayTime and mode are placed in the parcel, so the server receives a long
        // parameter followed by a String parameter.
        CommandParcel cmd = new CommandParcel(PSTCopierMgrInterface.class, "enablePSTCopier",
                new CommandParameter(long.class, delayTime), new CommandParameter(String.class, mode));
        return (PSTCopierCmdResult) rmconn.syncCmd(cmd);
    }

    @Override
    public PSTCopierStatusResult getPSTCopierStatus() throws CSMClientException {
        CommandParcel cmd = new CommandParcel(PSTCopierMgrInterface.class, "getPSTCopierStatus");
        return (PSTCopierStatusResult) rmconn.syncCmd(cmd);
    }

    @Override
    public PSTCopierCmdResult addStorageSystems(Collection<String> boxNames) throws CSMClientException {
        // The parameter is declared as Collection.class, the interface's parameter type, rather
        // than the runtime class of boxNames; removeStorageSystems below does the same.
        CommandParcel cmd = new CommandParcel(PSTCopierMgrInterface.class, "addStorageSystems",
                new CommandParameter(Collection.class, boxNames));
        return (PSTCopierCmdResult) rmconn.syncCmd(cmd);
    }

    @Override
    public PSTCopierCmdResult removeStorageSystems(Collection<String> boxNames) throws CSMClientException {
        CommandParcel cmd = new CommandParcel(PSTCopierMgrInterface.class, "removeStorageSystems",
                new CommandParameter(Collection.class, boxNames));
        return (PSTCopierCmdResult) rmconn.syncCmd(cmd);
    }

    @Override
    public void addPSTCopierStatusChangeListener(PSTCopierStatusChangeListener listener) throws CSMClientException {
        // Registers with the same event class and null second argument that
        // removePSTCopierStatusChangeListener passes, so adding and removing use matching
        // arguments.
        rmconn.addListener(PSTCopierStatusChangeEvent.class, null, listener);

    }

    @Override
    public void removePSTCopierStatusChangeListener(PSTCopierStatusChangeListener listener)
            throws CSMClientException {
        rmconn.removeListener(PSTCopierStatusChangeEvent.class, null, listener);
    }

}
