/*
 * Command result describing one snapshot group of a session: the session name, the group and its
 * snapshots. Filled instances come only from the nested Builder, because the message constructor
 * and all setters are private, while the public no-arg constructor gives an object with no
 * session, group or snapshots. The static factories return a Builder preset with a message key and
 * inserts for the success, group-not-found and invalid-session-type cases. failure leaves the
 * message to the caller. build copies the collected values into a new SnapshotInfo.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.hw.base.xiv.XIVSnapGroup;
import com.ibm.csm.common.hw.base.xiv.XIVSnapshot;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.replication.i18n.Localizable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
* Class used to store data for a snapshot
*/
public class SnapshotInfo extends CmdResult
{
    private static final long serialVersionUID = 1L;

    private Collection<XIVSnapshot> snapshots = new ArrayList<XIVSnapshot>();
    private XIVSnapGroup snapGroup;
    private String sessionName;

    public SnapshotInfo() { }

    private SnapshotInfo(String msgKey, String... inserts) {
        super( msgKey, inserts );
    }


    public String getSessionName() {
        return this.sessionName;
    }

    private void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    /**
     * Dereferences the group, so it works only on results built with a snap group, as success
     * provides; the other factories leave it null.
     */
    public String getSnapshotGroupName() {
        XIVSnapGroup sg = this.getSnapshotGroup();
        return sg.getName();
    }

    public XIVSnapGroup getSnapshotGroup() {
        return this.snapGroup;
    }

    private void setSnapshotGroup(XIVSnapGroup snapGroup) {
        this.snapGroup = snapGroup;
    }

    /**
     * Appends to the list created at construction instead of replacing it; a null collection
     * leaves that list empty.
     */
    private void setSnapshots(Collection<XIVSnapshot> snapshots) {
        if( snapshots != null ) {
            this.snapshots.addAll( snapshots );
        }
    }

    public Collection<XIVSnapshot> getSnapshots() {
        // A read-only view of the internal list, so callers cannot add or remove snapshots.
        return Collections.unmodifiableCollection( this.snapshots );
    }

    //======================================================================================
    //==  Errors and codes
    //======================================================================================

    public static Builder success(String sessionName, XIVSnapGroup snapGroup) {
        Builder builder = new Builder( sessionName );
        builder.msgKey( "IWNR1256I" );
        // Dereferences snapGroup for its name. The group name comes first and the session name
        // second, while invalidSessionType puts the session name first.
        builder.inserts( snapGroup.getName(), sessionName );
        builder.snapGroup( snapGroup );
        return builder;
    }

    public static Builder groupNotFound(String sessionName, String groupName) {
        Builder builder = new Builder( sessionName );
        builder.msgKey( "IWNR1257E" );
        builder.inserts( groupName, sessionName );
        return builder;
    }

    public static Builder invalidSessionType(String sessionName, CopyRules copyRules) {
        Builder builder = new Builder( sessionName );
        builder.msgKey( "IWNR1599E" );
        builder.inserts( sessionName, copyRules.getName() );
        return builder;
    }

    public static Builder failure(String sessionName) {
        // Returns a Builder with no message key; the key comes from a later msgKey or causedBy
        // call, and stays null when build runs if neither is called.
        return new Builder( sessionName );
    }

    //======================================================================================
    //==  Builder
    //======================================================================================

    public static class Builder {

        private final String sessionName;
        private String msgKey;
        private String[] inserts;
        private Collection<XIVSnapshot> snapshots;
        private XIVSnapGroup snapGroup;

        public Builder(String sessionName) {
            this.sessionName = sessionName;
        }

        public Builder msgKey(String msgKey) {
            this.msgKey = msgKey;
            return this;
        }

        public Builder inserts(String... inserts) {
            this.inserts = inserts;
            return this;
        }

        public Builder causedBy(Localizable localizable) {
            // Takes both the key and the inserts from the given message, replacing any set
            // earlier.
            this.msgKey = localizable.getMsgKey();
            this.inserts = localizable.getInserts();
            return this;
        }

        public Builder snapGroup(XIVSnapGroup snapGroup) {
            this.snapGroup = snapGroup;
            return this;
        }

        public Builder snapshots(Collection<XIVSnapshot> snapshots) {
            this.snapshots = snapshots;
            return this;
        }

        public SnapshotInfo build() {
            // setSnapshots copies the builder's snapshots into the new object's own list, so
            // changing the builder's collection afterwards does not affect the result.
            SnapshotInfo info = new SnapshotInfo( msgKey, inserts );
            info.setSessionName( sessionName );
            info.setSnapshotGroup( snapGroup );
            info.setSnapshots( snapshots );
            return info;
        }
    }
}
