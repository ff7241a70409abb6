/*
 * Extends the GMSVCRules template with change volumes: four roles, a GM sequence from H1 to H2
 * linked to FC sequences H1-C1 and H2-C2, and options for change volumes, cycle period, auto
 * restart and RPO thresholds.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.options.CyclePeriodOption;
import com.ibm.csm.common.options.EnableAutoRestartOption;
import com.ibm.csm.common.options.EnableChangeVolumeOption;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.RPOSevereLevelThresholdOption;
import com.ibm.csm.common.options.RPOWarningLevelThresholdOption;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceOptions;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;

public class GMCVSVCRules extends GMSVCRules {

	private static final long serialVersionUID = 11042101200331L;

	public static final String NAME = "Global Mirror Failover/Failback w/ Change Volumes";
    public static final String SHORT_NAME = "GMCVSVC";

    public static final String SEQUENCEH1C1 = "H1-C1";
    public static final String SEQUENCEH2C2 = "H2-C2";

    /**
     * Positions matter, because buildSequences reads H1 at 0, C1 at 1, H2 at 2 and C2 at 3.
     */
    public static final String[] roles = { "H1", "C1", "H2", "C2" };

    public GMCVSVCRules() {
    	super();
        setName(NAME);
        setShortName(SHORT_NAME);
        setSessionSites(sessionSites);
        setHasChangeVolumes(true);
    }
    
    @Override
    protected void buildOptions() {
        // Adds to the inherited options table instead of building a new one.
        options.put("Enable Change Volumes", new EnableChangeVolumeOption());
        options.put("Cycle Period", new CyclePeriodOption());
        options.put("Enable Auto Restart", new EnableAutoRestartOption());

        Options rpoWrn = new RPOWarningLevelThresholdOption("H1-H2");
        // Both H1-H2 RPO thresholds share the same maximum of 172800; their keys append the
        // sequence name to the option name.
        rpoWrn.setMax(172800);
        options.put("RPO_WARNING_LEVEL_THRESHOLDH1-H2", rpoWrn);
        Options rpoSev = new RPOSevereLevelThresholdOption("H1-H2");
        rpoSev.setMax(172800);
        options.put("RPO_SEVERE_LEVEL_THRESHOLDH1-H2", rpoSev);
    }

    @Override
    protected void buildSequences() {
        // Roles are set before getRoles() is indexed, since indices 2 and 3 exist only in the
        // four-role array.
        setNumVolumes(4);
        setRoles(GMCVSVCRules.roles);

        Sequence sequenceAB = new Sequence("H1-H2", "GM", "GMSVC", 0, 2, getRoles()[0], getRoles()[2]);
        
        // Clearing drops any sequences already in the table, so only the three built here remain.
        sequences.clear();
        sequenceAB.addSequenceOption(null, new SequenceOptions(true, ContinuousCmdOption.getCmdFlagsWithDefaultAsyncOptions(), "GM"));
        // Links the master and auxiliary change-relationship keys to the two FC sequences.
        sequenceAB.relatedSequences.put("GM_MASTER_CHANGE_RELATIONSHIP", SEQUENCEH1C1);
        sequenceAB.relatedSequences.put("GM_AUX_CHANGE_RELATIONSHIP", SEQUENCEH2C2);
        sequences.put("H1-H2", sequenceAB);

        // H1-C1 uses indices 0 and 1 and H2-C2 uses 2 and 3, matching the roles passed after them.
        sequences.put(SEQUENCEH1C1, new Sequence(SEQUENCEH1C1, "FC", "FC", 0, 1, getRoles()[0], getRoles()[1], -1, 1, 1, 1));
        sequences.put(SEQUENCEH2C2, new Sequence(SEQUENCEH2C2, "FC", "FC", 2, 3, getRoles()[2], getRoles()[3], -1, 2, 1, 2));
    }
}
