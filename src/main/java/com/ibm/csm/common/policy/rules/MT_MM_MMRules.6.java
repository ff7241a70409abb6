package com.ibm.csm.common.policy.rules;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.SessionStartRoleChangeAction;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.lib.ops.FreezeOperation;
import com.ibm.csm.common.policy.lib.ops.ThawOperation;

public class MT_MM_MMRules extends CopyRules {

    @Override
    protected void buildOperations() throws CopyRulesFormationException {
        /*
         * 1) Start operations for each site.
         */
        operations.put("START_OP",                  createStartOperation("START_OP","H1-H2","H1-H3","H2-H3", 2, 2, "H1","H1-H4"));
        // H2 starts with H1-H2 backwards (3) and H2-H3 forwards (2), so H2 is the source of both
        // legs.
        operations.put("START_OPH2",                createStartOperation("START_OPH2","H1-H2","H2-H3","H1-H3", 3, 2, "H2"));
        // H3 is the second site of both H1-H3 and H2-H3, so both are backwards (3).
        operations.put("START_OPH3",                createStartOperation("START_OPH3","H1-H3","H2-H3","H1-H2", 3, 3, "H3"));
        // The four-site H3 start uses H3-H4 instead of H2-H3 as its second leg and passes H2-H3 as
        // the extra sequence.
        operations.put("START_4SITE_OPH3",          createStartOperation("START_4SITE_OPH3","H1-H3","H3-H4","H1-H4", 3, 2, "H3", "H2-H3"));
        operations.put("START_OPH4",                createStartOperation("START_OPH4","H1-H4","H3-H4","H1-H3", 3, 3, "H4"));
        /*
         * 2) Start of a single leg, from Preparing or from Suspended (Partial).
         */
        operations.put("START_H1H2_OPH1",           createStartOperation("START_H1H2_OPH1","H1-H2","H2-H3","H1*H1-H2_ONLY", 2, false, "Preparing", "H1-H4"));
        operations.put("START_H1H3_OPH1",           createStartOperation("START_H1H3_OPH1","H1-H3","H2-H3","H1*H1-H3_ONLY", 2, false, "Preparing", "H1-H4"));
        operations.put("START_H2H1_OPH2",           createStartOperation("START_H2H1_OPH2","H1-H2","H1-H3","H2*H1-H2_ONLY", 3, false, "Preparing"));
        operations.put("START_H2H3_OPH2",           createStartOperation("START_H2H3_OPH2","H2-H3","H1-H3","H2*H2-H3_ONLY", 2, false, "Preparing"));
        operations.put("START_H3H1_OPH3",           createStartOperation("START_H3H1_OPH3","H1-H3","H1-H2","H3*H1-H3_ONLY", 3, false, "Preparing"));
        operations.put("START_H3H1_4SITE_OPH3",     createStartOperation("START_H3H1_4SITE_OPH3","H1-H3","H1-H4","H3*H1-H3_ONLY", 3, false, "Preparing", "H2-H3"));
        operations.put("START_H3H2_OPH3",           createStartOperation("START_H3H2_OPH3","H2-H3","H1-H2","H3*H2-H3_ONLY", 3, false, "Preparing"));
        operations.put("START_H3H4_OPH3",           createStartOperation("START_H3H4_OPH3","H3-H4","H1-H4","H3*H3-H4_ONLY", 2, false, "Preparing", "H2-H3"));
        operations.put("START_H4H1_OPH4",           createStartOperation("START_H4H1_OPH4","H1-H4","H1-H3","H4*H1-H4_ONLY", 3, false, "Preparing"));
        operations.put("START_H4H3_OPH4",           createStartOperation("START_H4H3_OPH4","H3-H4","H1-H3","H4*H3-H4_ONLY", 3, false, "Preparing"));
        // These Suspended (Partial) starts mirror the Preparing ones above with the same sequences
        // and directions; only the role and the required state differ.
        operations.put("START_H1H2_SUS_OPH1",       createStartOperation("START_H1H2_SUS_OPH1","H1-H2","H2-H3","H1", 2, false, "Suspended (Partial)"));
        operations.put("START_H1H3_SUS_OPH1",       createStartOperation("START_H1H3_SUS_OPH1","H1-H3","H2-H3","H1", 2, false, "Suspended (Partial)", "H1-H4"));
        operations.put("START_H2H1_SUS_OPH2",       createStartOperation("START_H2H1_SUS_OPH2","H1-H2","H1-H3","H2", 3, false, "Suspended (Partial)"));
        operations.put("START_H2H3_SUS_OPH2",       createStartOperation("START_H2H3_SUS_OPH2","H2-H3","H1-H3","H2", 2, false, "Suspended (Partial)"));
        operations.put("START_H3H1_SUS_OPH3",       createStartOperation("START_H3H1_SUS_OPH3","H1-H3","H1-H2","H3", 3, false, "Suspended (Partial)"));
        operations.put("START_H3H1_SUS_4SITE_OPH3", createStartOperation("START_H3H1_SUS_4SITE_OPH3","H1-H3","H1-H4","H3", 3, false, "Suspended (Partial)", "H2-H3"));
        operations.put("START_H3H4_SUS_OPH3",       createStartOperation("START_H3H4_SUS_OPH3","H3-H4","H1-H4","H3", 2, false, "Suspended (Partial)"));
        operations.put("START_H3H2_SUS_OPH3",       createStartOperation("START_H3H2_SUS_OPH3","H2-H3","H1-H2","H3", 3, false, "Suspended (Partial)"));
        operations.put("START_H4H1_SUS_OPH4",       createStartOperation("START_H4H1_SUS_OPH4","H1-H4","H1-H3","H4", 3, false, "Suspended (Partial)"));
        // The key says H4H4, but the arguments are the same as the H4-to-H3 Preparing start:
        // H3-H4, direction 3, role H4.
        operations.put("START_H4H4_SUS_OPH4",       createStartOperation("START_H4H4_SUS_OPH4","H3-H4","H1-H3","H4", 3, false, "Suspended (Partial)"));
        operations.put("STARTGC_H1H2_OPH1",         createStartGCOperation("STARTGC_H1H2_OPH1","H1-H2","H2-H3","H1*H1-H2_ONLY", 2, false, "Preparing"));
        operations.put("STARTGC_H1H3_OPH1",         createStartGCOperation("STARTGC_H1H3_OPH1","H1-H3","H2-H3","H1*H1-H3_ONLY", 2, false, "Preparing"));
        operations.put("STARTGC_H2H1_OPH2",         createStartGCOperation("STARTGC_H2H1_OPH2","H1-H2","H1-H3","H2*H1-H2_ONLY", 3, false, "Preparing"));
        operations.put("STARTGC_H2H3_OPH2",         createStartGCOperation("STARTGC_H2H3_OPH2","H2-H3","H1-H3","H2*H2-H3_ONLY", 2, false, "Preparing"));
        operations.put("STARTGC_H3H1_OPH3",         createStartGCOperation("STARTGC_H3H1_OPH3","H1-H3","H1-H2","H3*H1-H3_ONLY", 3, false, "Preparing"));
        operations.put("STARTGC_H3H2_OPH3",         createStartGCOperation("STARTGC_H3H2_OPH3","H2-H3","H1-H2","H3*H2-H3_ONLY", 3, false, "Preparing"));
        operations.put("STARTGC_H3H4_OPH3",         createStartGCOperation("STARTGC_H3H4_OPH3","H3-H4","H1-H4","H3*H3-H4_ONLY", 2, false, "Preparing", "H2-H3"));
        operations.put("STARTGC_H4H1_OPH4",         createStartGCOperation("STARTGC_H4H1_OPH4","H1-H4","H1-H3","H4*H1-H4_ONLY", 3, false, "Preparing"));
        operations.put("STARTGC_H4H3_OPH4",         createStartGCOperation("STARTGC_H4H3_OPH4","H3-H4","H1-H3","H4*H3-H4_ONLY", 3, false, "Preparing"));
        // These four-site GC starts take only one sequence, a direction and an extra sequence.
        // Each pair uses the same arguments for the OPH1/OPH2 and OPH3/OPH4 keys.
        operations.put("STARTGC_H3H4_OPH1",         createStartGCSite4Leg("STARTGC_H3H4_OPH1", "H3-H4", 2, "H1-H4"));
        operations.put("STARTGC_H3H4_OPH2",         createStartGCSite4Leg("STARTGC_H3H4_OPH2", "H3-H4", 2, "H1-H4"));
        operations.put("STARTGC_H1H2_OPH3",         createStartGCSite4Leg("STARTGC_H1H2_OPH3", "H1-H2", 2, "H2-H3"));
        operations.put("STARTGC_H1H2_OPH4",         createStartGCSite4Leg("STARTGC_H1H2_OPH4", "H1-H2", 2, "H2-H3"));
        operations.put("STARTGC_H1H2_SUS_OPH1",     createStartGCOperation("STARTGC_H1H2_SUS_OPH1","H1-H2","H2-H3","H1", 2, false, "Suspended (Partial)", "H1-H4"));
        operations.put("STARTGC_H1H3_SUS_OPH1",     createStartGCOperation("STARTGC_H1H3_SUS_OPH1","H1-H3","H2-H3","H1", 2, false, "Suspended (Partial)", "H1-H4"));
        operations.put("STARTGC_H2H1_SUS_OPH2",     createStartGCOperation("STARTGC_H2H1_SUS_OPH2","H1-H2","H1-H3","H2", 3, false, "Suspended (Partial)"));
        operations.put("STARTGC_H2H3_SUS_OPH2",     createStartGCOperation("STARTGC_H2H3_SUS_OPH2","H2-H3","H1-H3","H2", 2, false, "Suspended (Partial)"));
        operations.put("STARTGC_H3H1_SUS_OPH3",     createStartGCOperation("STARTGC_H3H1_SUS_OPH3","H1-H3","H1-H2","H3", 3, false, "Suspended (Partial)"));
        operations.put("STARTGC_H3H1_SUS_4SITE_OPH3", createStartGCOperation("STARTGC_H3H1_SUS_4SITE_OPH3","H1-H3","H1-H4","H3", 3, false, "Suspended (Partial)", "H2-H3"));
        operations.put("STARTGC_H3H2_SUS_OPH3",     createStartGCOperation("STARTGC_H3H2_SUS_OPH3","H2-H3","H1-H2","H3", 3, false, "Suspended (Partial)"));
        operations.put("STARTGC_H4H1_SUS_OPH4",     createStartGCOperation("STARTGC_H4H1_SUS_OPH4","H1-H4","H1-H3","H4", 3, false, "Suspended (Partial)"));
        operations.put("STARTGC_H4H3_SUS_OPH4",     createStartGCOperation("STARTGC_H4H3_SUS_OPH4","H3-H4","H1-H3","H4", 3, false, "Suspended (Partial)"));
        operations.put("STARTGC_H3H4_SUS_OPH3",     createStartGCOperation("STARTGC_H3H4_SUS_OPH3","H3-H4","H1-H4","H3", 2, false, "Suspended (Partial)", "H2-H3"));
        // These starts handle a site where only the other leg is Suspended. They take just the leg
        // to start, the third sequence, the site role and a direction, with no state string.
        operations.put("START_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState("START_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED","H1-H2","H2-H3","H1", 2));
        operations.put("START_H1H3_OPH1_WHILE_ONLY_H1H2_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState("START_H1H3_OPH1_WHILE_ONLY_H1H2_SUSPENDED","H1-H3","H2-H3","H1", 2));
        operations.put("START_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState("START_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED","H1-H2","H1-H3","H2", 3));
        operations.put("START_H2H3_OPH2_WHILE_ONLY_H2H1_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState("START_H2H3_OPH2_WHILE_ONLY_H2H1_SUSPENDED","H2-H3","H1-H3","H2", 2));
        operations.put("START_H3H1_OPH3_WHILE_ONLY_H3H2_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState("START_H3H1_OPH3_WHILE_ONLY_H3H2_SUSPENDED","H1-H3","H1-H2","H3", 3));
        operations.put("START_H3H1_OPH3_WHILE_ONLY_H3H4_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState("START_H3H1_OPH3_WHILE_ONLY_H3H4_SUSPENDED","H1-H3","H1-H4","H3", 3));
        operations.put("START_H3H2_OPH3_WHILE_ONLY_H3H1_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState("START_H3H2_OPH3_WHILE_ONLY_H3H1_SUSPENDED","H2-H3","H1-H2","H3", 3));
        operations.put("START_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState("START_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED","H3-H4","H1-H3","H4", 3));
        operations.put("START_H4H1_OPH4_WHILE_ONLY_H4H3_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState("START_H4H1_OPH4_WHILE_ONLY_H4H3_SUSPENDED","H1-H4","H1-H3","H4", 3));

        operations.put("STARTGC_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState("STARTGC_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED","H1-H2","H2-H3","H1", 2));
        operations.put("STARTGC_H1H3_OPH1_WHILE_ONLY_H1H2_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState("STARTGC_H1H3_OPH1_WHILE_ONLY_H1H2_SUSPENDED","H1-H3","H2-H3","H1", 2));
        operations.put("STARTGC_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState("STARTGC_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED","H1-H2","H1-H3","H2", 3));
        operations.put("STARTGC_H2H3_OPH2_WHILE_ONLY_H2H1_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState("STARTGC_H2H3_OPH2_WHILE_ONLY_H2H1_SUSPENDED","H2-H3","H1-H3","H2", 2));
        operations.put("STARTGC_H3H1_OPH3_WHILE_ONLY_H3H2_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState("STARTGC_H3H1_OPH3_WHILE_ONLY_H3H2_SUSPENDED","H1-H3","H1-H2","H3", 3));
        operations.put("STARTGC_H3H1_OPH3_WHILE_ONLY_H3H4_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState("STARTGC_H3H1_OPH3_WHILE_ONLY_H3H4_SUSPENDED","H1-H3","H1-H4","H3", 3));
        operations.put("STARTGC_H3H2_OPH3_WHILE_ONLY_H3H1_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState("STARTGC_H3H2_OPH3_WHILE_ONLY_H3H1_SUSPENDED","H2-H3","H1-H2","H3", 3));
        operations.put("STARTGC_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState("STARTGC_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED","H3-H4","H1-H3","H4", 3));
        operations.put("STARTGC_H4H1_OPH4_WHILE_ONLY_H4H3_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState("STARTGC_H4H1_OPH4_WHILE_ONLY_H4H3_SUSPENDED","H1-H4","H1-H3","H4", 3));

        // These GC starts are for a site where only the named leg is active, so the role keeps the
        // _ONLY suffix of that leg.
        operations.put("STARTGC_H2H1_OPH2_WHILE_ONLY_H2H1",  createStartGCOperationOtherLegStillInactive("STARTGC_H2H1_OPH2_WHILE_ONLY_H2H1","H1-H2", "H2*H1-H2_ONLY", 3));
        operations.put("STARTGC_H2H3_OPH2_WHILE_ONLY_H2H3",  createStartGCOperationOtherLegStillInactive("STARTGC_H2H3_OPH2_WHILE_ONLY_H2H3","H2-H3", "H2*H2-H3_ONLY", 2));
        operations.put("STARTGC_H1H2_OPH1_WHILE_ONLY_H1H2",  createStartGCOperationOtherLegStillInactive("STARTGC_H1H2_OPH1_WHILE_ONLY_H1H2","H1-H2", "H1*H1-H2_ONLY", 2));
        operations.put("STARTGC_H1H3_OPH1_WHILE_ONLY_H1H3",  createStartGCOperationOtherLegStillInactive("STARTGC_H1H3_OPH1_WHILE_ONLY_H1H3","H1-H3", "H1*H1-H3_ONLY", 2));
        operations.put("STARTGC_H3H2_OPH3_WHILE_ONLY_H3H2",  createStartGCOperationOtherLegStillInactive("STARTGC_H3H2_OPH3_WHILE_ONLY_H3H2","H2-H3", "H3*H2-H3_ONLY", 3));
        operations.put("STARTGC_H3H1_OPH3_WHILE_ONLY_H3H1",  createStartGCOperationOtherLegStillInactive("STARTGC_H3H1_OPH3_WHILE_ONLY_H3H1","H1-H3", "H3*H1-H3_ONLY", 3));
        // Same arguments as STARTGC_H3H1_OPH3_WHILE_ONLY_H3H1; only the key differs.
        operations.put("STARTGC_H3H1_OPH3_4SITE_WHILE_ONLY_H3H1",  createStartGCOperationOtherLegStillInactive("STARTGC_H3H1_OPH3_4SITE_WHILE_ONLY_H3H1","H1-H3", "H3*H1-H3_ONLY", 3));
        operations.put("STARTGC_H4H1_OPH4_WHILE_ONLY_H4H1",  createStartGCOperationOtherLegStillInactive("STARTGC_H4H1_OPH4_WHILE_ONLY_H4H1","H1-H4", "H4*H1-H4_ONLY", 3));
        operations.put("STARTGC_H4H3_OPH4_WHILE_ONLY_H4H3",  createStartGCOperationOtherLegStillInactive("STARTGC_H4H3_OPH4_WHILE_ONLY_H4H3","H3-H4", "H4*H3-H4_ONLY", 3));


        /*
         * 3) Start of a leg when both legs of the site are in Preparing state.
         */
        operations.put("START_H1H2_OPH1_BOTH_ACTIVE",                   createStartOperation("START_H1H2_OPH1_BOTH_ACTIVE","H1-H2","H2-H3","H1", 2, false, "Preparing"));
        operations.put("START_H1H3_OPH1_BOTH_ACTIVE",                   createStartOperation("START_H1H3_OPH1_BOTH_ACTIVE","H1-H3","H2-H3","H1", 2, false, "Preparing"));
        operations.put("START_H2H1_OPH2_BOTH_ACTIVE",                   createStartOperation("START_H2H1_OPH2_BOTH_ACTIVE","H1-H2","H1-H3","H2", 3, false, "Preparing"));
        operations.put("START_H2H3_OPH2_BOTH_ACTIVE",                   createStartOperation("START_H2H3_OPH2_BOTH_ACTIVE","H2-H3","H1-H3","H2", 2, false, "Preparing"));
        operations.put("START_H3H1_OPH3_BOTH_ACTIVE",                   createStartOperation("START_H3H1_OPH3_BOTH_ACTIVE","H1-H3","H1-H2","H3", 3, false, "Preparing"));
        operations.put("START_H3H1_OPH3_4SITE_BOTH_ACTIVE",             createStartOperation("START_H3H1_OPH3_4SITE_BOTH_ACTIVE","H1-H3","H1-H4","H3", 3, false, "Preparing"));
        operations.put("START_H3H2_OPH3_BOTH_ACTIVE",                   createStartOperation("START_H3H2_OPH3_BOTH_ACTIVE","H2-H3","H1-H2","H3", 3, false, "Preparing"));
        operations.put("START_H3H4_OPH3_BOTH_ACTIVE",                   createStartOperation("START_H3H4_OPH3_BOTH_ACTIVE","H3-H4","H1-H4","H3", 2, false, "Preparing"));
        operations.put("START_H4H3_OPH4_BOTH_ACTIVE",                   createStartOperation("START_H4H3_OPH4_BOTH_ACTIVE","H3-H4","H1-H3","H4", 3, false, "Preparing"));
        operations.put("START_H4H1_OPH4_BOTH_ACTIVE",                   createStartOperation("START_H4H1_OPH4_BOTH_ACTIVE","H1-H4","H1-H3","H4", 3, false, "Preparing"));

        operations.put("STARTGC_H1H2_OPH1_BOTH_ACTIVE",                 createStartGCOperation("STARTGC_H1H2_OPH1_BOTH_ACTIVE","H1-H2","H2-H3","H1", 2, false, "Preparing"));
        operations.put("STARTGC_H1H3_OPH1_BOTH_ACTIVE",                 createStartGCOperation("STARTGC_H1H3_OPH1_BOTH_ACTIVE","H1-H3","H2-H3","H1", 2, false, "Preparing"));
        operations.put("STARTGC_H2H1_OPH2_BOTH_ACTIVE",                 createStartGCOperation("STARTGC_H2H1_OPH2_BOTH_ACTIVE","H1-H2","H1-H3","H2", 3, false, "Preparing"));
        operations.put("STARTGC_H2H3_OPH2_BOTH_ACTIVE",                 createStartGCOperation("STARTGC_H2H3_OPH2_BOTH_ACTIVE","H2-H3","H1-H3","H2", 2, false, "Preparing"));
        operations.put("STARTGC_H3H1_OPH3_BOTH_ACTIVE",                 createStartGCOperation("STARTGC_H3H1_OPH3_BOTH_ACTIVE","H1-H3","H1-H2","H3", 3, false, "Preparing"));
        operations.put("STARTGC_H3H1_OPH3_4SITE_BOTH_ACTIVE",           createStartGCOperation("STARTGC_H3H1_OPH3_4SITE_BOTH_ACTIVE","H1-H3","H1-H4","H3", 3, false, "Preparing"));
        operations.put("STARTGC_H3H2_OPH3_BOTH_ACTIVE",                 createStartGCOperation("STARTGC_H3H2_OPH3_BOTH_ACTIVE","H2-H3","H1-H2","H3", 3, false, "Preparing"));
        operations.put("STARTGC_H4H3_OPH4_BOTH_ACTIVE",                 createStartGCOperation("STARTGC_H4H3_OPH4_BOTH_ACTIVE","H3-H4","H1-H3","H4", 3, false, "Preparing"));
        operations.put("STARTGC_H4H1_OPH4_BOTH_ACTIVE",                 createStartGCOperation("STARTGC_H4H1_OPH4_BOTH_ACTIVE","H1-H4","H1-H3","H4", 3, false, "Preparing"));
        operations.put("STARTGC_H3H4_OPH3_BOTH_ACTIVE",                 createStartGCOperation("STARTGC_H3H4_OPH3_BOTH_ACTIVE","H3-H4","H1-H4","H3", 2, false, "Preparing"));
        // The two-leg GC starts use the same sequences, directions and extra sequences as the
        // plain starts of section 1, so the two sets should be changed together.
        operations.put("STARTGC_OP",                                    createStartBothGCOperation("STARTGC_OP","H1-H2","H1-H3","H2-H3", 2, 2, "H1","H1-H4"));
        operations.put("STARTGC_OPH2",                                  createStartBothGCOperation("STARTGC_OPH2","H1-H2","H2-H3","H1-H3", 3, 2, "H2"));
        operations.put("STARTGC_OPH3",                                  createStartBothGCOperation("STARTGC_OPH3","H1-H3","H2-H3","H1-H2", 3, 3, "H3"));
        operations.put("STARTGC_4SITE_OPH3",                            createStartBothGCOperation("STARTGC_4SITE_OPH3","H1-H3","H3-H4","H1-H4", 3, 2, "H3", "H2-H3"));
        operations.put("STARTGC_OPH4",                                  createStartBothGCOperation("STARTGC_OPH4","H1-H4","H3-H4","H1-H3", 3, 3, "H4"));
        /*
         * 4) GO CONSISTENT on both legs of a site.
         */
        operations.put("GO_CONSISTENT_H1_OP",       buildGoConsistentOp("GO_CONSISTENT_H1_OP", "H1-H2", "H1-H3" ));
        operations.put("GO_CONSISTENT_H2_OP",       buildGoConsistentOp("GO_CONSISTENT_H2_OP", "H1-H2", "H2-H3" ));
        operations.put("GO_CONSISTENT_H3_OP",       buildGoConsistentOp("GO_CONSISTENT_H3_OP", "H1-H3", "H2-H3" ));
        operations.put("GO_CONSISTENT_H3_4SITE_OP", buildGoConsistentOp("GO_CONSISTENT_H3_4SITE_OP", "H1-H3", "H3-H4" ));
        operations.put("GO_CONSISTENT_H4_OP",       buildGoConsistentOp("GO_CONSISTENT_H4_OP", "H1-H4", "H3-H4" ));

        /*
         * 5) Conversions of a single leg to Metro Mirror
         */

        operations.put("CONVERT_TO_MM_H1H2_OP",     createConvertToMMOperation("CONVERT_TO_MM_H1H2_OP","H1-H2","H1*H1-H2_ONLY","Preparing", 2));
        operations.put("CONVERT_TO_MM_H1H3_OP",     createConvertToMMOperation("CONVERT_TO_MM_H1H3_OP","H1-H3","H1*H1-H3_ONLY","Preparing", 2));
        operations.put("CONVERT_TO_MM_H2H1_OP",     createConvertToMMOperation("CONVERT_TO_MM_H2H1_OP","H1-H2","H2*H1-H2_ONLY","Preparing", 3));
        operations.put("CONVERT_TO_MM_H2H3_OP",     createConvertToMMOperation("CONVERT_TO_MM_H2H3_OP","H2-H3","H2*H2-H3_ONLY","Preparing", 2));
        operations.put("CONVERT_TO_MM_H3H1_OP",     createConvertToMMOperation("CONVERT_TO_MM_H3H1_OP","H1-H3","H3*H1-H3_ONLY","Preparing", 3));
        operations.put("CONVERT_TO_MM_H3H2_OP",     createConvertToMMOperation("CONVERT_TO_MM_H3H2_OP","H2-H3","H3*H2-H3_ONLY","Preparing", 3));
        operations.put("CONVERT_TO_MM_H3H4_OP",     createConvertToMMOperation("CONVERT_TO_MM_H3H4_OP","H3-H4","H3*H3-H4_ONLY","Preparing", 2));
        operations.put("CONVERT_TO_MM_H4H1_OP",     createConvertToMMOperation("CONVERT_TO_MM_H4H1_OP","H1-H4","H4*H1-H4_ONLY","Preparing", 3));
        operations.put("CONVERT_TO_MM_H4H3_OP",     createConvertToMMOperation("CONVERT_TO_MM_H4H3_OP","H3-H4","H4*H3-H4_ONLY","Preparing", 3));

        operations.put("CONVERT_TO_MM_H1H2_OP_WHILE_SUS_H1",          createConvertToMMOperation("CONVERT_TO_MM_H1H2_OP_WHILE_SUS_H1","H1-H2","H1","Suspended (Partial)", 2));
        operations.put("CONVERT_TO_MM_H1H3_OP_WHILE_SUS_H1",          createConvertToMMOperation("CONVERT_TO_MM_H1H3_OP_WHILE_SUS_H1","H1-H3","H1","Suspended (Partial)", 2));
        operations.put("CONVERT_TO_MM_H2H1_OP_WHILE_SUS_H2",          createConvertToMMOperation("CONVERT_TO_MM_H2H1_OP_WHILE_SUS_H2","H1-H2","H2","Suspended (Partial)", 3));
        operations.put("CONVERT_TO_MM_H2H3_OP_WHILE_SUS_H2",          createConvertToMMOperation("CONVERT_TO_MM_H2H3_OP_WHILE_SUS_H2","H2-H3","H2","Suspended (Partial)", 2));
        operations.put("CONVERT_TO_MM_H3H1_OP_WHILE_SUS_H3",          createConvertToMMOperation("CONVERT_TO_MM_H3H1_OP_WHILE_SUS_H3","H1-H3","H3","Suspended (Partial)", 3));
        operations.put("CONVERT_TO_MM_H3H2_OP_WHILE_SUS_H3",          createConvertToMMOperation("CONVERT_TO_MM_H3H2_OP_WHILE_SUS_H3","H2-H3","H3","Suspended (Partial)", 3));
        operations.put("CONVERT_TO_MM_H3H4_OP_WHILE_SUS_H3",          createConvertToMMOperation("CONVERT_TO_MM_H3H4_OP_WHILE_SUS_H3","H3-H4","H3","Suspended (Partial)", 2));
        operations.put("CONVERT_TO_MM_H4H1_OP_WHILE_SUS_H4",          createConvertToMMOperation("CONVERT_TO_MM_H4H1_OP_WHILE_SUS_H4","H1-H4","H4","Suspended (Partial)", 3));
        operations.put("CONVERT_TO_MM_H4H3_OP_WHILE_SUS_H4",          createConvertToMMOperation("CONVERT_TO_MM_H4H3_OP_WHILE_SUS_H4","H3-H4","H4","Suspended (Partial)", 3));

        // Only the H1-H2 and H3-H4 both-active conversions pass an extra sequence.
        operations.put("CONVERT_TO_MM_H1H2_OP_BOTH_ACTIVE",             createConvertToMMOperation("CONVERT_TO_MM_H1H2_OP_BOTH_ACTIVE","H1-H2","H1","Preparing", 2, "H1-H4"));
        operations.put("CONVERT_TO_MM_H1H3_OP_BOTH_ACTIVE",             createConvertToMMOperation("CONVERT_TO_MM_H1H3_OP_BOTH_ACTIVE","H1-H3","H1","Preparing", 2));
        operations.put("CONVERT_TO_MM_H2H1_OP_BOTH_ACTIVE",             createConvertToMMOperation("CONVERT_TO_MM_H2H1_OP_BOTH_ACTIVE","H1-H2","H2","Preparing", 3));
        operations.put("CONVERT_TO_MM_H2H3_OP_BOTH_ACTIVE",             createConvertToMMOperation("CONVERT_TO_MM_H2H3_OP_BOTH_ACTIVE","H2-H3","H2","Preparing", 2));
        operations.put("CONVERT_TO_MM_H3H1_OP_BOTH_ACTIVE",             createConvertToMMOperation("CONVERT_TO_MM_H3H1_OP_BOTH_ACTIVE","H1-H3","H3","Preparing", 3));
        operations.put("CONVERT_TO_MM_H3H2_OP_BOTH_ACTIVE",             createConvertToMMOperation("CONVERT_TO_MM_H3H2_OP_BOTH_ACTIVE","H2-H3","H3","Preparing", 3));
        operations.put("CONVERT_TO_MM_H3H4_OP_BOTH_ACTIVE",             createConvertToMMOperation("CONVERT_TO_MM_H3H4_OP_BOTH_ACTIVE","H3-H4","H3","Preparing", 2, "H2-H3"));
        operations.put("CONVERT_TO_MM_H4H3_OP_BOTH_ACTIVE",             createConvertToMMOperation("CONVERT_TO_MM_H4H3_OP_BOTH_ACTIVE","H3-H4","H4","Preparing", 3));
        operations.put("CONVERT_TO_MM_H4H1_OP_BOTH_ACTIVE",             createConvertToMMOperation("CONVERT_TO_MM_H4H1_OP_BOTH_ACTIVE","H1-H4","H4","Preparing", 3));
        
        /*
         * 5.1) Conversions of a single leg to Global Copy
         */
        operations.put("CONVERT_TO_GC_H1H2_OP",     createConvertToGCOperation("CONVERT_TO_GC_H1H2_OP","H1-H2", "H1*H1-H2_ONLY"));
        operations.put("CONVERT_TO_GC_H1H3_OP",     createConvertToGCOperation("CONVERT_TO_GC_H1H3_OP","H1-H3", "H1*H1-H3_ONLY"));
        operations.put("CONVERT_TO_GC_H2H1_OP",     createConvertToGCOperation("CONVERT_TO_GC_H2H1_OP","H1-H2", "H2*H1-H2_ONLY"));
        operations.put("CONVERT_TO_GC_H2H3_OP",     createConvertToGCOperation("CONVERT_TO_GC_H2H3_OP","H2-H3", "H2*H2-H3_ONLY"));
        operations.put("CONVERT_TO_GC_H3H1_OP",     createConvertToGCOperation("CONVERT_TO_GC_H3H1_OP","H1-H3", "H3*H1-H3_ONLY"));
        operations.put("CONVERT_TO_GC_H3H2_OP",     createConvertToGCOperation("CONVERT_TO_GC_H3H2_OP","H2-H3", "H3*H2-H3_ONLY"));
        operations.put("CONVERT_TO_GC_H3H4_OP",     createConvertToGCOperation("CONVERT_TO_GC_H3H4_OP","H3-H4", "H3*H3-H4_ONLY"));
        operations.put("CONVERT_TO_GC_H4H1_OP",     createConvertToGCOperation("CONVERT_TO_GC_H4H1_OP","H1-H4", "H4*H1-H4_ONLY"));
        operations.put("CONVERT_TO_GC_H4H3_OP",     createConvertToGCOperation("CONVERT_TO_GC_H4H3_OP","H3-H4", "H4*H3-H4_ONLY"));
        
        // These take no role argument; the direction alone (2 when the named site is the source of
        // the leg, 3 when it is the target) identifies the side.
        operations.put("CONVERT_TO_GC_H1H2_OP_WHILE_SUS_H1",          createConvertToGCOperation("CONVERT_TO_GC_H1H2_OP_WHILE_SUS_H1","H1-H2", 2));
        operations.put("CONVERT_TO_GC_H1H3_OP_WHILE_SUS_H1",          createConvertToGCOperation("CONVERT_TO_GC_H1H3_OP_WHILE_SUS_H1","H1-H3", 2));
        operations.put("CONVERT_TO_GC_H2H1_OP_WHILE_SUS_H2",          createConvertToGCOperation("CONVERT_TO_GC_H2H1_OP_WHILE_SUS_H2","H1-H2", 3));
        operations.put("CONVERT_TO_GC_H2H3_OP_WHILE_SUS_H2",          createConvertToGCOperation("CONVERT_TO_GC_H2H3_OP_WHILE_SUS_H2","H2-H3", 2));
        operations.put("CONVERT_TO_GC_H3H1_OP_WHILE_SUS_H3",          createConvertToGCOperation("CONVERT_TO_GC_H3H1_OP_WHILE_SUS_H3","H1-H3", 3));
        operations.put("CONVERT_TO_GC_H3H2_OP_WHILE_SUS_H3",          createConvertToGCOperation("CONVERT_TO_GC_H3H2_OP_WHILE_SUS_H3","H2-H3", 3));
        operations.put("CONVERT_TO_GC_H3H4_OP_WHILE_SUS_H3",          createConvertToGCOperation("CONVERT_TO_GC_H3H4_OP_WHILE_SUS_H3","H3-H4", 2));
        operations.put("CONVERT_TO_GC_H4H1_OP_WHILE_SUS_H4",          createConvertToGCOperation("CONVERT_TO_GC_H4H1_OP_WHILE_SUS_H4","H1-H4", 3));
        operations.put("CONVERT_TO_GC_H4H3_OP_WHILE_SUS_H4",          createConvertToGCOperation("CONVERT_TO_GC_H4H3_OP_WHILE_SUS_H4","H3-H4", 3));
        
        operations.put("CONVERT_TO_GC_H1H2_OP_BOTH_ACTIVE",           createConvertToGCOperation("CONVERT_TO_GC_H1H2_OP_BOTH_ACTIVE","H1-H2", "H1"));
        operations.put("CONVERT_TO_GC_H1H3_OP_BOTH_ACTIVE",           createConvertToGCOperation("CONVERT_TO_GC_H1H3_OP_BOTH_ACTIVE","H1-H3", "H1"));
        operations.put("CONVERT_TO_GC_H2H1_OP_BOTH_ACTIVE",           createConvertToGCOperation("CONVERT_TO_GC_H2H1_OP_BOTH_ACTIVE","H1-H2", "H2"));
        operations.put("CONVERT_TO_GC_H2H3_OP_BOTH_ACTIVE",           createConvertToGCOperation("CONVERT_TO_GC_H2H3_OP_BOTH_ACTIVE","H2-H3", "H2"));
        operations.put("CONVERT_TO_GC_H3H1_OP_BOTH_ACTIVE",           createConvertToGCOperation("CONVERT_TO_GC_H3H1_OP_BOTH_ACTIVE","H1-H3", "H3"));
        operations.put("CONVERT_TO_GC_H3H2_OP_BOTH_ACTIVE",           createConvertToGCOperation("CONVERT_TO_GC_H3H2_OP_BOTH_ACTIVE","H2-H3", "H3"));
        operations.put("CONVERT_TO_GC_H3H4_OP_BOTH_ACTIVE",           createConvertToGCOperation("CONVERT_TO_GC_H3H4_OP_BOTH_ACTIVE","H3-H4", "H3"));
        operations.put("CONVERT_TO_GC_H4H3_OP_BOTH_ACTIVE",           createConvertToGCOperation("CONVERT_TO_GC_H4H3_OP_BOTH_ACTIVE","H3-H4", "H4"));
        operations.put("CONVERT_TO_GC_H4H1_OP_BOTH_ACTIVE",           createConvertToGCOperation("CONVERT_TO_GC_H4H1_OP_BOTH_ACTIVE","H1-H4", "H4"));
        
        // KEEP_STATE freezes pass false where the SUS freezes pass true; both name Suspended as
        // the state.
        operations.put("FREEZE_H1H2_KEEP_STATE_OP",              createFreezeOperation("FREEZE_H1H2_KEEP_STATE_OP", "H1-H2", false, "Suspended"));
        operations.put("FREEZE_H1H3_KEEP_STATE_OP",              createFreezeOperation("FREEZE_H1H3_KEEP_STATE_OP", "H1-H3", false, "Suspended"));
        operations.put("FREEZE_H2H1_KEEP_STATE_OP",              createFreezeOperation("FREEZE_H2H1_KEEP_STATE_OP", "H1-H2", false, "Suspended"));
        operations.put("FREEZE_H2H3_KEEP_STATE_OP",              createFreezeOperation("FREEZE_H2H3_KEEP_STATE_OP", "H2-H3", false, "Suspended"));
        operations.put("FREEZE_H3H1_KEEP_STATE_OP",              createFreezeOperation("FREEZE_H3H1_KEEP_STATE_OP", "H1-H3", false, "Suspended"));
        operations.put("FREEZE_H3H2_KEEP_STATE_OP",              createFreezeOperation("FREEZE_H3H2_KEEP_STATE_OP", "H2-H3", false, "Suspended"));
        operations.put("FREEZE_H4H3_KEEP_STATE_OP",              createFreezeOperation("FREEZE_H4H3_KEEP_STATE_OP", "H3-H4", false, "Suspended"));
        operations.put("FREEZE_H4H1_KEEP_STATE_OP",              createFreezeOperation("FREEZE_H4H1_KEEP_STATE_OP", "H1-H4", false, "Suspended"));

        // The ignore-errors variant exists only for the H1-H2, H1-H3 and H2-H3 legs; the H1-H4 and
        // H3-H4 legs have no such entry.
        operations.put("FREEZE_H1H2_KEEP_STATE_IGNORE_ERRORS_OP",              createFreezeOperation("FREEZE_H1H2_KEEP_STATE_IGNORE_ERRORS_OP", "H1-H2", false, "Suspended", true));
        operations.put("FREEZE_H1H3_KEEP_STATE_IGNORE_ERRORS_OP",              createFreezeOperation("FREEZE_H1H3_KEEP_STATE_IGNORE_ERRORS_OP", "H1-H3", false, "Suspended", true));
        operations.put("FREEZE_H2H1_KEEP_STATE_IGNORE_ERRORS_OP",              createFreezeOperation("FREEZE_H2H1_KEEP_STATE_IGNORE_ERRORS_OP", "H1-H2", false, "Suspended", true));
        operations.put("FREEZE_H2H3_KEEP_STATE_IGNORE_ERRORS_OP",              createFreezeOperation("FREEZE_H2H3_KEEP_STATE_IGNORE_ERRORS_OP", "H2-H3", false, "Suspended", true));
        operations.put("FREEZE_H3H1_KEEP_STATE_IGNORE_ERRORS_OP",              createFreezeOperation("FREEZE_H3H1_KEEP_STATE_IGNORE_ERRORS_OP", "H1-H3", false, "Suspended", true));
        operations.put("FREEZE_H3H2_KEEP_STATE_IGNORE_ERRORS_OP",              createFreezeOperation("FREEZE_H3H2_KEEP_STATE_IGNORE_ERRORS_OP", "H2-H3", false, "Suspended", true));
                        
        // Each freeze has a matching FREEZE_RELEASE with the same sequence, flag and state. The
        // Suspended and Suspended (Partial) groups differ only in that state.
        operations.put("FREEZE_H1H2_SUS_OP",              createFreezeOperation("FREEZE_H1H2_SUS_OP", "H1-H2", true, "Suspended"));
        operations.put("FREEZE_H1H3_SUS_OP",              createFreezeOperation("FREEZE_H1H3_SUS_OP", "H1-H3", true, "Suspended"));
        operations.put("FREEZE_H2H1_SUS_OP",              createFreezeOperation("FREEZE_H2H1_SUS_OP", "H1-H2", true, "Suspended"));
        operations.put("FREEZE_H2H3_SUS_OP",              createFreezeOperation("FREEZE_H2H3_SUS_OP", "H2-H3", true, "Suspended"));
        operations.put("FREEZE_H3H1_SUS_OP",              createFreezeOperation("FREEZE_H3H1_SUS_OP", "H1-H3", true, "Suspended"));
        operations.put("FREEZE_H3H2_SUS_OP",              createFreezeOperation("FREEZE_H3H2_SUS_OP", "H2-H3", true, "Suspended"));
        operations.put("FREEZE_H3H4_SUS_OP",              createFreezeOperation("FREEZE_H3H4_SUS_OP", "H3-H4", true, "Suspended"));
        operations.put("FREEZE_H4H1_SUS_OP",              createFreezeOperation("FREEZE_H4H1_SUS_OP", "H1-H4", true, "Suspended"));
        operations.put("FREEZE_H4H3_SUS_OP",              createFreezeOperation("FREEZE_H4H3_SUS_OP", "H3-H4", true, "Suspended"));
        operations.put("FREEZE_RELEASE_H1H2_SUS_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H1H2_SUS_OP", "H1-H2", true, "Suspended"));
        operations.put("FREEZE_RELEASE_H1H3_SUS_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H1H3_SUS_OP", "H1-H3", true, "Suspended"));
        operations.put("FREEZE_RELEASE_H2H1_SUS_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H2H1_SUS_OP", "H1-H2", true, "Suspended"));
        operations.put("FREEZE_RELEASE_H2H3_SUS_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H2H3_SUS_OP", "H2-H3", true, "Suspended"));
        operations.put("FREEZE_RELEASE_H3H1_SUS_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H3H1_SUS_OP", "H1-H3", true, "Suspended"));
        operations.put("FREEZE_RELEASE_H3H2_SUS_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H3H2_SUS_OP", "H2-H3", true, "Suspended"));
        operations.put("FREEZE_RELEASE_H3H4_SUS_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H3H4_SUS_OP", "H3-H4", true, "Suspended"));
        operations.put("FREEZE_RELEASE_H4H3_SUS_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H4H3_SUS_OP", "H3-H4", true, "Suspended"));
        operations.put("FREEZE_RELEASE_H4H1_SUS_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H4H1_SUS_OP", "H1-H4", true, "Suspended"));

        operations.put("FREEZE_H1H2_OP",              createFreezeOperation("FREEZE_H1H2_OP", "H1-H2", true, "Suspended (Partial)"));
        operations.put("FREEZE_H1H3_OP",              createFreezeOperation("FREEZE_H1H3_OP", "H1-H3", true, "Suspended (Partial)"));
        operations.put("FREEZE_H2H1_OP",              createFreezeOperation("FREEZE_H2H1_OP", "H1-H2", true, "Suspended (Partial)"));
        operations.put("FREEZE_H2H3_OP",              createFreezeOperation("FREEZE_H2H3_OP", "H2-H3", true, "Suspended (Partial)"));
        operations.put("FREEZE_H3H1_OP",              createFreezeOperation("FREEZE_H3H1_OP", "H1-H3", true, "Suspended (Partial)"));
        operations.put("FREEZE_H3H2_OP",              createFreezeOperation("FREEZE_H3H2_OP", "H2-H3", true, "Suspended (Partial)"));
        operations.put("FREEZE_H3H4_OP",              createFreezeOperation("FREEZE_H3H4_OP", "H3-H4", true, "Suspended (Partial)"));
        operations.put("FREEZE_H4H1_OP",              createFreezeOperation("FREEZE_H4H1_OP", "H1-H4", true, "Suspended (Partial)"));
        operations.put("FREEZE_H4H3_OP",              createFreezeOperation("FREEZE_H4H3_OP", "H3-H4", true, "Suspended (Partial)"));
        operations.put("FREEZE_RELEASE_H1H2_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H1H2_OP", "H1-H2", true,"Suspended (Partial)"));
        operations.put("FREEZE_RELEASE_H1H3_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H1H3_OP", "H1-H3", true,"Suspended (Partial)"));
        operations.put("FREEZE_RELEASE_H2H1_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H2H1_OP", "H1-H2", true,"Suspended (Partial)"));
        operations.put("FREEZE_RELEASE_H2H3_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H2H3_OP", "H2-H3", true,"Suspended (Partial)"));
        operations.put("FREEZE_RELEASE_H3H1_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H3H1_OP", "H1-H3", true,"Suspended (Partial)"));
        operations.put("FREEZE_RELEASE_H3H2_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H3H2_OP", "H2-H3", true,"Suspended (Partial)"));
        operations.put("FREEZE_RELEASE_H3H4_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H3H4_OP", "H3-H4", true,"Suspended (Partial)"));
        operations.put("FREEZE_RELEASE_H4H1_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H4H1_OP", "H1-H4", true,"Suspended (Partial)"));
        operations.put("FREEZE_RELEASE_H4H3_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H4H3_OP", "H3-H4", true,"Suspended (Partial)"));

        // Suspending a four-site leg takes two ops: phase 1 waits while the leg is Draining, and a
        // phase 2 op then freezes it against the named leg for consistency.
        operations.put("SUSPEND_H3H4_PHASE1_OP",      createWaitForOOSOp("SUSPEND_H3H4_PHASE1_OP", "H3-H4", "Draining"));
        // In phase 2 the second sequence is the leg used for consistency, and the last argument is
        // the production role after the suspend.
        operations.put("SUSPEND_H3H4_H1_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H1_PHASE2_OP", "H3-H4","H1-H3", "Suspended", "H1"));
        operations.put("SUSPEND_H3H4_H2_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H2_PHASE2_OP", "H3-H4","H2-H3", "Suspended", "H2"));

        operations.put("SUSPEND_H1H2_PHASE1_OP",      createWaitForOOSOp("SUSPEND_H1H2_PHASE1_OP", "H1-H2", "Draining"));
        operations.put("SUSPEND_H1H2_H3_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H3_PHASE2_OP", "H1-H2","H1-H3", "Suspended", "H3"));
        operations.put("SUSPEND_H1H2_H4_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H4_PHASE2_OP", "H1-H2","H1-H4", "Suspended", "H4"));

        operations.put("SUSPEND_H3H4_H3_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H3_PHASE2_OP", "H3-H4","H1-H3", "Suspended", "H3"));
        operations.put("SUSPEND_H3H4_H1_H1H3_ONLY_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H1_H1H3_ONLY_PHASE2_OP", "H3-H4","H1-H3", "Suspended", "H1*H1-H3_ONLY"));
        operations.put("SUSPEND_H3H4_H2_H2H3_ONLY_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H2_H2H3_ONLY_PHASE2_OP", "H3-H4","H2-H3", "Suspended", "H2*H2-H3_ONLY"));
        operations.put("SUSPEND_H1H2_H3_H3H1_ONLY_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H3_H3H1_ONLY_PHASE2_OP", "H1-H2","H1-H3", "Suspended", "H3*H1-H3_ONLY"));
        operations.put("SUSPEND_H1H2_H4_H4H1_ONLY_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H4_H4H1_ONLY_PHASE2_OP", "H1-H2","H1-H4", "Suspended", "H4*H1-H4_ONLY"));
        

        // The TA variants end in Target Available instead of Suspended. Their phase 1 ops carry a
        // TA_DRAINING role.
        operations.put("SUSPEND_H3H4_TAH1_FROMH2_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_TAH1_FROMH2_PHASE2_OP", "H3-H4","H1-H3", "Target Available", "H1"));
        // Unlike SUSPEND_H3H4_H2_PHASE2_OP, this variant checks against H1-H3, not H2-H3.
        operations.put("SUSPEND_H3H4_TAH2_FROMH1_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_TAH2_FROMH1_PHASE2_OP", "H3-H4","H1-H3", "Target Available", "H2"));

        operations.put("SUSPEND_H1H2_TAH3_FROMH4_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_TAH3_FROMH4_PHASE2_OP", "H1-H2","H1-H3", "Target Available", "H3"));
        operations.put("SUSPEND_H1H2_TAH4_FROMH3_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_TAH4_FROMH3_PHASE2_OP", "H1-H2","H1-H3", "Target Available", "H4"));

        // The postHS roles are for suspends after a HyperSwap; each of these ends in Target
        // Available.
        operations.put("SUSPEND_H3H4_H1_posths_PHASE2_OP",     createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H1_posths_PHASE2_OP", "H3-H4","H1-H3", "Target Available", "H1*[postHS]"));
        operations.put("SUSPEND_H3H4_H2_posths_PHASE2_OP",     createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H2_posths_PHASE2_OP", "H3-H4","H1-H3", "Target Available", "H2*[postHS]"));
        operations.put("SUSPEND_H3H4_H3_posths_PHASE2_OP",     createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H3_posths_PHASE2_OP", "H3-H4","H1-H3", "Target Available", "H3*[postHS]"));

        operations.put("SUSPEND_H1H2_H1_posths_PHASE2_OP",     createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H1_posths_PHASE2_OP", "H1-H2","H1-H3", "Target Available", "H1*[postHS]"));
        operations.put("SUSPEND_H1H2_H3_posths_PHASE2_OP",     createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H3_posths_PHASE2_OP", "H1-H2","H1-H3", "Target Available", "H3*[postHS]"));
        operations.put("SUSPEND_H1H2_H4_posths_PHASE2_OP",     createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H4_posths_PHASE2_OP", "H1-H2","H1-H3", "Target Available", "H4*[postHS]"));

        // This phase 1 passes the TA_DRAINING role for the site that will be Target Available,
        // which is the extra argument compared with SUSPEND_H3H4_PHASE1_OP.
        operations.put("SUSPEND_H3H4_TAH1_FROMH2_PHASE1_OP",   createWaitForOOSOp("SUSPEND_H3H4_TAH1_FROMH2_PHASE1_OP", "H3-H4", "Draining", "H1*TA_DRAINING"));
        operations.put("SUSPEND_H1H2_TAH3_FROMH4_PHASE1_OP",   createWaitForOOSOp("SUSPEND_H1H2_TAH3_FROMH4_PHASE1_OP", "H1-H2", "Draining", "H3*TA_DRAINING"));
        
        // H1 here is the same TA_DRAINING role as in the FROMH2 variant above, although the key
        // names H2.
        operations.put("SUSPEND_H3H4_TAH2_FROMH1_PHASE1_OP",   createWaitForOOSOp("SUSPEND_H3H4_TAH2_FROMH1_PHASE1_OP", "H3-H4", "Draining", "H1*TA_DRAINING"));
        operations.put("SUSPEND_H1H2_TAH4_FROMH3_PHASE1_OP",   createWaitForOOSOp("SUSPEND_H1H2_TAH4_FROMH3_PHASE1_OP", "H1-H2", "Draining", "H4*TA_DRAINING"));
        operations.put("SUSPEND_H1H2_H1_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H1_PHASE2_OP", "H1-H2","H1-H3", "Target Available", "H1"));

        operations.put("GO_CONSISTENT_H1H2_OP",     createGoConsistentOperation("GO_CONSISTENT_H1H2_OP","H1-H2"));
        operations.put("GO_CONSISTENT_H1H3_OP",     createGoConsistentOperation("GO_CONSISTENT_H1H3_OP","H1-H3"));
        operations.put("GO_CONSISTENT_H2H1_OP",     createGoConsistentOperation("GO_CONSISTENT_H2H1_OP","H1-H2"));
        operations.put("GO_CONSISTENT_H2H3_OP",     createGoConsistentOperation("GO_CONSISTENT_H2H3_OP","H2-H3"));
        operations.put("GO_CONSISTENT_H3H1_OP",     createGoConsistentOperation("GO_CONSISTENT_H3H1_OP","H1-H3"));
        operations.put("GO_CONSISTENT_H3H2_OP",     createGoConsistentOperation("GO_CONSISTENT_H3H2_OP","H2-H3"));
        operations.put("GO_CONSISTENT_H3H4_OP",     createGoConsistentOperation("GO_CONSISTENT_H3H4_OP","H3-H4"));
        operations.put("GO_CONSISTENT_H4H1_OP",     createGoConsistentOperation("GO_CONSISTENT_H4H1_OP","H1-H4"));
        operations.put("GO_CONSISTENT_H4H3_OP",     createGoConsistentOperation("GO_CONSISTENT_H4H3_OP","H3-H4"));
        // These both-active variants add a WAIT_FOR role naming the leg, which the plain
        // GO_CONSISTENT ops above do not set.
        operations.put("GO_CONSISTENT_H1H2_BOTH_ACTIVE_OP",      createGoConsistentOperationWithProdRole("GO_CONSISTENT_H1H2_BOTH_ACTIVE_OP","H1-H2","H1*WAIT_FORH1-H2"));
        operations.put("GO_CONSISTENT_H1H3_BOTH_ACTIVE_OP",      createGoConsistentOperationWithProdRole("GO_CONSISTENT_H1H3_BOTH_ACTIVE_OP","H1-H3","H1*WAIT_FORH1-H3"));
        operations.put("GO_CONSISTENT_H2H1_BOTH_ACTIVE_OP",      createGoConsistentOperationWithProdRole("GO_CONSISTENT_H2H1_BOTH_ACTIVE_OP","H1-H2","H2*WAIT_FORH1-H2"));
        operations.put("GO_CONSISTENT_H2H3_BOTH_ACTIVE_OP",      createGoConsistentOperationWithProdRole("GO_CONSISTENT_H2H3_BOTH_ACTIVE_OP","H2-H3","H2*WAIT_FORH2-H3"));
        operations.put("GO_CONSISTENT_H3H1_BOTH_ACTIVE_OP",      createGoConsistentOperationWithProdRole("GO_CONSISTENT_H3H1_BOTH_ACTIVE_OP","H1-H3","H3*WAIT_FORH1-H3"));
        operations.put("GO_CONSISTENT_H3H2_BOTH_ACTIVE_OP",      createGoConsistentOperationWithProdRole("GO_CONSISTENT_H3H2_BOTH_ACTIVE_OP","H2-H3","H3*WAIT_FORH2-H3"));
        operations.put("GO_CONSISTENT_H3H4_BOTH_ACTIVE_OP",      createGoConsistentOperationWithProdRole("GO_CONSISTENT_H3H4_BOTH_ACTIVE_OP","H3-H4","H3*WAIT_FORH3-H4"));
        operations.put("GO_CONSISTENT_H4H1_BOTH_ACTIVE_OP",      createGoConsistentOperationWithProdRole("GO_CONSISTENT_H4H1_BOTH_ACTIVE_OP","H1-H4","H4*WAIT_FORH1-H4"));
        operations.put("GO_CONSISTENT_H4H3_BOTH_ACTIVE_OP",      createGoConsistentOperationWithProdRole("GO_CONSISTENT_H4H3_BOTH_ACTIVE_OP","H3-H4","H4*WAIT_FORH3-H4"));

        // The two numbers are each leg's direction, in the same order as the legs. For H1, both
        // are 2 because H1 is the source of H1-H2 and H1-H3.
        operations.put("CONVERT_TO_GC_OPH1",createConvertBothSequencesToGCOperation("CONVERT_TO_GC_OPH1","H1-H2",2,"H1-H3", 2,"H1", "H1-H4"));
        operations.put("CONVERT_TO_GC_OPH2",createConvertBothSequencesToGCOperation("CONVERT_TO_GC_OPH2","H1-H2",3,"H2-H3",2,"H2"));
        operations.put("CONVERT_TO_GC_OPH3",createConvertBothSequencesToGCOperation("CONVERT_TO_GC_OPH3","H1-H3",3,"H2-H3",3,"H3"));
        operations.put("CONVERT_TO_GC_4SITE_OPH3",createConvertBothSequencesToGCOperation("CONVERT_TO_GC_4SITE_OPH3","H1-H3",3,"H3-H4",2,"H3", "H2-H3"));
        operations.put("CONVERT_TO_GC_OPH4",createConvertBothSequencesToGCOperation("CONVERT_TO_GC_OPH4","H1-H4",3,"H3-H4",3,"H4"));

        // The MM conversion of both legs takes no directions, only the legs, the site role and an
        // optional extra sequence.
        operations.put("CONVERT_TO_MM_OPH1",createConvertBothSequencesToMMOperation("CONVERT_TO_MM_OPH1","H1-H2","H1-H3","H1", "H1-H4"));
        operations.put("CONVERT_TO_MM_OPH2",createConvertBothSequencesToMMOperation("CONVERT_TO_MM_OPH2","H1-H2","H2-H3","H2"));
        operations.put("CONVERT_TO_MM_OPH3",createConvertBothSequencesToMMOperation("CONVERT_TO_MM_OPH3","H1-H3","H2-H3","H3"));
        operations.put("CONVERT_TO_MM_4SITE_OPH3",createConvertBothSequencesToMMOperation("CONVERT_TO_MM_4SITE_OPH3","H1-H3","H3-H4","H3", "H2-H3"));
        operations.put("CONVERT_TO_MM_OPH4",createConvertBothSequencesToMMOperation("CONVERT_TO_MM_OPH4","H1-H4","H3-H4","H4"));

        /*
         * 7) Freeze a site from Active mode
         */
        FreezeOperation activeOpFreezeH1 = new FreezeOperation("FREEZE_H1_OP","H1-H2","H1-H3");
        activeOpFreezeH1.addStateTransition("complete","Suspended");
        registerOperation(activeOpFreezeH1);

        FreezeOperation activeOpFreezeH2 = new FreezeOperation("FREEZE_H2_OP","H1-H2","H2-H3");
        activeOpFreezeH2.addStateTransition("complete","Suspended");
        registerOperation(activeOpFreezeH2);

        FreezeOperation activeOpFreezeH3 = new FreezeOperation("FREEZE_H3_OP","H1-H3","H2-H3");
        activeOpFreezeH3.addStateTransition("complete","Suspended");
        registerOperation(activeOpFreezeH3);

        FreezeOperation activeOpFreezeH3_4Site = new FreezeOperation("FREEZE_H3_4SITE_OP","H1-H3","H3-H4");
        activeOpFreezeH3_4Site.addStateTransition("complete","Suspended");
        registerOperation(activeOpFreezeH3_4Site);

        FreezeOperation activeOpFreezeH4 = new FreezeOperation("FREEZE_H4_OP","H1-H4","H3-H4");
        activeOpFreezeH4.addStateTransition("complete","Suspended");
        registerOperation(activeOpFreezeH4);

        // The releases use the same leg pairs as the freezes above, so each FREEZE_H*_OP has a
        // release of the same name.
        registerOperation(FreezeOperation.multiTargetFreezeReleaseOp("FREEZE_RELEASE_H1_OP","H1-H2","H1-H3","Suspended"));
        registerOperation(FreezeOperation.multiTargetFreezeReleaseOp("FREEZE_RELEASE_H2_OP","H1-H2","H2-H3","Suspended"));
        registerOperation(FreezeOperation.multiTargetFreezeReleaseOp("FREEZE_RELEASE_H3_OP","H1-H3","H2-H3","Suspended"));
        registerOperation(FreezeOperation.multiTargetFreezeReleaseOp("FREEZE_RELEASE_H3_4SITE_OP","H1-H3","H3-H4","Suspended"));
        registerOperation(FreezeOperation.multiTargetFreezeReleaseOp("FREEZE_RELEASE_H4_OP","H1-H4","H3-H4","Suspended"));

        /*
         * 7.c) Thaw each site
         */
        registerOperation(ThawOperation.multiTargetThawOp("THAW_H1_OP", "H1-H2", "H1-H3", "H2-H3"));
        registerOperation(ThawOperation.multiTargetThawOp("THAW_H2_OP", "H1-H2", "H2-H3", "H1-H3"));
        registerOperation(ThawOperation.multiTargetThawOp("THAW_H3_OP", "H2-H3", "H1-H3", "H1-H2"));
        registerOperation(ThawOperation.multiTargetThawOp("THAW_H3_4SITE_OP", "H3-H4", "H1-H3", "H1-H4"));
        registerOperation(ThawOperation.multiTargetThawOp("THAW_H4_OP", "H3-H4", "H1-H4", "H1-H3"));

        // These single-sequence thaws go with the _ONLY states, where just one leg is active.
        registerOperation(new ThawOperation("THAW_ONLYH1H2_OP","H1-H2"));
        registerOperation(new ThawOperation("THAW_ONLYH1H3_OP","H1-H3"));
        registerOperation(new ThawOperation("THAW_ONLYH2H3_OP","H2-H3"));
        registerOperation(new ThawOperation("THAW_ONLYH1H4_OP","H1-H4"));
        registerOperation(new ThawOperation("THAW_ONLYH3H4_OP","H3-H4"));

        /*
         * 8) Stop
         */
        operations.put("STOP_H1_OP",createStopBothOp("STOP_H1_OP","H1-H2","H1-H3"));
        operations.put("STOP_H2_OP",createStopBothOp("STOP_H2_OP","H1-H2","H2-H3"));
        operations.put("STOP_H3_OP",createStopBothOp("STOP_H3_OP","H1-H3","H2-H3"));
        operations.put("STOP_H3_4SITE_OP",createStopBothOp("STOP_H3_4SITE_OP","H1-H3","H3-H4"));
        operations.put("STOP_H4_OP",createStopBothOp("STOP_H4_OP","H1-H4","H3-H4"));

        operations.put("STOP_H1H2_OP",createStopOp("STOP_H1H2_OP","H1-H2","Suspended (Partial)"));
        operations.put("STOP_H1H3_OP",createStopOp("STOP_H1H3_OP","H1-H3","Suspended (Partial)"));
        operations.put("STOP_H2H1_OP",createStopOp("STOP_H2H1_OP","H1-H2","Suspended (Partial)"));
        operations.put("STOP_H2H3_OP",createStopOp("STOP_H2H3_OP","H2-H3","Suspended (Partial)"));
        operations.put("STOP_H3H1_OP",createStopOp("STOP_H3H1_OP","H1-H3","Suspended (Partial)"));
        operations.put("STOP_H3H1_4SITE_OP", createStopOp("STOP_H3H1_4SITE_OP","H1-H3","Suspended (Partial)"));
        operations.put("STOP_H3H2_OP",createStopOp("STOP_H3H2_OP","H2-H3","Suspended (Partial)"));
        operations.put("STOP_H3H4_OP",createStopOp("STOP_H3H4_OP","H3-H4","Suspended (Partial)"));
        operations.put("STOP_H4H1_OP",createStopOp("STOP_H4H1_OP","H1-H4","Suspended (Partial)"));
        operations.put("STOP_H4H3_OP",createStopOp("STOP_H4H3_OP","H3-H4","Suspended (Partial)"));
        // The null last argument is passed explicitly. These ops pair a four-site leg with the leg
        // used for consistency.
        operations.put("STOP_H3H4_H1_OP",createStopSite4Op("STOP_H3H4_H1_OP","H3-H4","H1-H3",null));
        operations.put("STOP_H3H4_H2_OP",createStopSite4Op("STOP_H3H4_H2_OP","H3-H4","H2-H3",null));
        operations.put("STOP_H1H2_H3_OP",createStopSite4Op("STOP_H1H2_H3_OP","H1-H2","H1-H3",null));
        operations.put("STOP_H1H2_H4_OP",createStopSite4Op("STOP_H1H2_H4_OP","H1-H2","H1-H4",null));

        operations.put("STOP_H1H2_SUS_OP",createStopOp("STOP_H1H2_SUS_OP","H1-H2","Suspended"));
        operations.put("STOP_H1H3_SUS_OP",createStopOp("STOP_H1H3_SUS_OP","H1-H3","Suspended"));
        operations.put("STOP_H2H1_SUS_OP",createStopOp("STOP_H2H1_SUS_OP","H1-H2","Suspended"));
        operations.put("STOP_H2H3_SUS_OP",createStopOp("STOP_H2H3_SUS_OP","H2-H3","Suspended"));
        operations.put("STOP_H3H1_SUS_OP",createStopOp("STOP_H3H1_SUS_OP","H1-H3","Suspended"));
        operations.put("STOP_H3H1_SUS_4SITE_OP", createStopOp("STOP_H3H1_SUS_4SITE_OP","H1-H3","Suspended"));
        operations.put("STOP_H3H2_SUS_OP",createStopOp("STOP_H3H2_SUS_OP","H2-H3","Suspended"));
        operations.put("STOP_H4H1_SUS_OP",createStopOp("STOP_H4H1_SUS_OP","H1-H4","Suspended"));
        operations.put("STOP_H4H3_SUS_OP",createStopOp("STOP_H4H3_SUS_OP","H3-H4","Suspended"));

        /*
         * 9) Failover of each sequence
         */
        operations.put("FAILOVER_H1H2_OP",createFailoverOp("FAILOVER_H1H2_OP","H1-H2"));
        operations.put("FAILOVER_H1H3_OP",createFailoverOp("FAILOVER_H1H3_OP","H1-H3"));
        operations.put("FAILOVER_H2H3_OP",createFailoverOp("FAILOVER_H2H3_OP","H2-H3"));
        operations.put("FAILOVER_H1H4_OP",createFailoverOp("FAILOVER_H1H4_OP","H1-H4"));
        operations.put("FAILOVER_H3H4_OP",createFailoverOp("FAILOVER_H3H4_OP","H3-H4"));
        /*
         * 10) Recover a site from another site, ending in Target Available.
         */
        Operation recoverOPH2 = new Operation("RECOVER_H2_FROM_H1_OP");
        recoverOPH2.addStateTransition("complete","Target Available");
        recoverOPH2.addStep(SessionSteps.singleCmdStep("INIT","failover","H1-H2",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        // Direction 3 here matches the "Backwards" step names used by the ENABLE_START_FROM_SITE
        // ops; H2 is the second site of H1-H2, so it becomes the source.
        recoverOPH2.addStep(SessionSteps.changeSeqDirStep("set H1-H2 direction","H1-H2",3));
        recoverOPH2.addStep(SessionSteps.singleCmdStep("recover H1-H3 at H3","failover","H1-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH2.addStep(SessionSteps.changeSeqDirStep("set H2-H3 direction","H2-H3",2));
        // The terminate ignores errors because it only cleans up relationships that were not fully
        // failed over; when the failover succeeded, there may be nothing to terminate.
        recoverOPH2.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate h2h3 if not fully failed over","terminate", "H2-H3",ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
        recoverOPH2.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H2"));
        // The two sequences checked are the ones that now start or end at the recovered site,
        // H2-H3 and H1-H3, not the leg that was failed over first.
        recoverOPH2.addStep(buildConsistencyCheck("H2-H3", "H1-H3"));
        operations.put("RECOVER_H2_FROM_H1_OP",recoverOPH2);

        Operation recoverOPH2_FROM_H3 = new Operation("RECOVER_H2_FROM_H3_OP");
        recoverOPH2_FROM_H3.addStateTransition("complete","Target Available");
        recoverOPH2_FROM_H3.addStep(SessionSteps.singleCmdStep("INIT","failover","H2-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH2_FROM_H3.addStep(SessionSteps.changeSeqDirStep("set H2-H3 direction","H2-H3",2));
        recoverOPH2_FROM_H3.addStep(SessionSteps.singleCmdStep("recover H1-H3","failover","H1-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH2_FROM_H3.addStep(SessionSteps.changeSeqDirStep("set H1-H2 direction","H1-H2",3));
        recoverOPH2_FROM_H3.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate h1h2 if not fully failed over","terminate", "H1-H2",ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
        recoverOPH2_FROM_H3.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H2"));
        recoverOPH2_FROM_H3.addStep(buildConsistencyCheck("H1-H2", "H1-H3"));
        operations.put("RECOVER_H2_FROM_H3_OP",recoverOPH2_FROM_H3);

        Operation recoverOPH4_FROM_H3 = new Operation("RECOVER_H4_FROM_H3_OP");
        recoverOPH4_FROM_H3.addStateTransition("complete","Target Available");
        recoverOPH4_FROM_H3.addStep(SessionSteps.singleCmdStep("INIT","failover","H3-H4",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH4_FROM_H3.addStep(SessionSteps.changeSeqDirStep("set H3-H4 direction","H3-H4",3));
        recoverOPH4_FROM_H3.addStep(SessionSteps.singleCmdStep("recover H1-H3","failover","H1-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH4_FROM_H3.addStep(SessionSteps.changeSeqDirStep("set H1-H4 direction","H1-H4",3));
        recoverOPH4_FROM_H3.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate h1h4 if not fully failed over","terminate", "H1-H4",ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
        recoverOPH4_FROM_H3.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H4"));
        recoverOPH4_FROM_H3.addStep(buildConsistencyCheck("H1-H4", "H1-H3"));
        operations.put("RECOVER_H4_FROM_H3_OP",recoverOPH4_FROM_H3);

        // The ONLY variants fail over a single leg and then just set the other leg's direction.
        // They have no second failover and no cleanup terminate, because the other leg is not
        // expected to be active.
        Operation recoverH2ONLYH1H2OP = new Operation("RECOVER_H2_ONLYH1H2_OP");
        recoverH2ONLYH1H2OP.addStateTransition("complete","Target Available");
        recoverH2ONLYH1H2OP.addStep(SessionSteps.singleCmdStep("INIT","failover","H1-H2",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverH2ONLYH1H2OP.addStep(SessionSteps.changeSeqDirStep("set H1-H2 direction","H1-H2",3));
        recoverH2ONLYH1H2OP.addStep(SessionSteps.changeSeqDirStep("set H2-H3 direction","H2-H3",2));
        // The production role keeps the _ONLY suffix so later operations can tell that just H1-H2
        // was recovered to H2.
        recoverH2ONLYH1H2OP.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H2*H1-H2_ONLY"));
        recoverH2ONLYH1H2OP.addStep(buildConsistencyCheck("H2-H3", "H1-H3"));
        operations.put("RECOVER_H2_ONLYH1H2_OP",recoverH2ONLYH1H2OP);

        Operation recoverH2ONLYH3H2OP = new Operation("RECOVER_H2_ONLYH3H2_OP");
        recoverH2ONLYH3H2OP.addStateTransition("complete","Target Available");
        recoverH2ONLYH3H2OP.addStep(SessionSteps.singleCmdStep("INIT","failover","H2-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverH2ONLYH3H2OP.addStep(SessionSteps.changeSeqDirStep("set H2-H3 direction","H2-H3",2));
        recoverH2ONLYH3H2OP.addStep(SessionSteps.changeSeqDirStep("set H1-H2 direction","H1-H2",3));
        recoverH2ONLYH3H2OP.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H2*H2-H3_ONLY"));
        recoverH2ONLYH3H2OP.addStep(buildConsistencyCheck("H1-H2", "H1-H3"));
        operations.put("RECOVER_H2_ONLYH3H2_OP",recoverH2ONLYH3H2OP);

        Operation recoverH4ONLYH3H3OP = new Operation("RECOVER_H4_ONLYH3H4_OP");
        recoverH4ONLYH3H3OP.addStateTransition("complete","Target Available");
        recoverH4ONLYH3H3OP.addStep(SessionSteps.singleCmdStep("INIT","failover","H3-H4",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverH4ONLYH3H3OP.addStep(SessionSteps.changeSeqDirStep("set H3-H4 direction","H3-H4",3));
        recoverH4ONLYH3H3OP.addStep(SessionSteps.changeSeqDirStep("set H1-H4 direction","H1-H4",3));
        recoverH4ONLYH3H3OP.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H4*H3-H4_ONLY"));
        recoverH4ONLYH3H3OP.addStep(buildConsistencyCheck("H1-H4", "H1-H3"));
        operations.put("RECOVER_H4_ONLYH3H4_OP",recoverH4ONLYH3H3OP);

        Operation recoverH1ONLYH4H1OP = new Operation("RECOVER_H1_ONLYH4H1_OP");
        recoverH1ONLYH4H1OP.addStateTransition("complete","Target Available");
        recoverH1ONLYH4H1OP.addStep(SessionSteps.singleCmdStep("INIT","failover","H1-H4",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        // H1 is the first site of H1-H4, so direction 2 makes H1 the source again.
        recoverH1ONLYH4H1OP.addStep(SessionSteps.changeSeqDirStep("set H1-H4 direction","H1-H4",2));
        recoverH1ONLYH4H1OP.addStep(SessionSteps.changeSeqDirStep("set H1-H3 direction","H1-H3",3));
        recoverH1ONLYH4H1OP.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H1*H1-H4_ONLY"));
        recoverH1ONLYH4H1OP.addStep(buildConsistencyCheck("H1-H4", "H1-H3"));
        operations.put("RECOVER_H1_ONLYH4H1_OP",recoverH1ONLYH4H1OP);

        Operation recoverOPH1 = new Operation("RECOVER_H1_FROM_H2_OP");
        recoverOPH1.addStateTransition("complete","Target Available");
        recoverOPH1.addStep(SessionSteps.singleCmdStep("INIT","failover","H1-H2",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH1.addStep(SessionSteps.changeSeqDirStep("set H1-H2 direction","H1-H2",2));
        recoverOPH1.addStep(SessionSteps.singleCmdStep("recover H2-H3","failover","H2-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH1.addStep(SessionSteps.changeSeqDirStep("set H1-H3 direction","H1-H3",2));
        recoverOPH1.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate h1h3 if not fully failed over","terminate", "H1-H3",ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
        recoverOPH1.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H1"));
        recoverOPH1.addStep(buildConsistencyCheck("H1-H3", "H2-H3"));
        operations.put("RECOVER_H1_FROM_H2_OP",recoverOPH1);

        Operation recoverOPH1_FROM_H3 = new Operation("RECOVER_H1_FROM_H3_OP");
        recoverOPH1_FROM_H3.addStateTransition("complete","Target Available");
        recoverOPH1_FROM_H3.addStep(SessionSteps.singleCmdStep("INIT","failover","H1-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH1_FROM_H3.addStep(SessionSteps.changeSeqDirStep("set H1-H3 direction","H1-H3",2));
        recoverOPH1_FROM_H3.addStep(SessionSteps.singleCmdStep("recover H2-H3","failover","H2-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH1_FROM_H3.addStep(SessionSteps.changeSeqDirStep("set H1-H2 direction","H1-H2",2));
        recoverOPH1_FROM_H3.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate h1h2 if not fully failed over","terminate", "H1-H2",ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
        recoverOPH1_FROM_H3.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H1"));
        recoverOPH1_FROM_H3.addStep(buildConsistencyCheck("H1-H2", "H2-H3"));
        operations.put("RECOVER_H1_FROM_H3_OP",recoverOPH1_FROM_H3);

        Operation recoverOPH1_FROM_H4 = new Operation("RECOVER_H1_FROM_H4_OP");
        recoverOPH1_FROM_H4.addStateTransition("complete","Target Available");
        recoverOPH1_FROM_H4.addStep(SessionSteps.singleCmdStep("INIT","failover","H1-H4",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH1_FROM_H4.addStep(SessionSteps.changeSeqDirStep("set H1-H4 direction","H1-H4",2));
        recoverOPH1_FROM_H4.addStep(SessionSteps.singleCmdStep("recover H3-H4","failover","H3-H4",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH1_FROM_H4.addStep(SessionSteps.changeSeqDirStep("set H1-H3 direction","H1-H3",2));
        recoverOPH1_FROM_H4.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate h1h3 if not fully failed over","terminate", "H1-H3",ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
        recoverOPH1_FROM_H4.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H1"));
        recoverOPH1_FROM_H4.addStep(buildConsistencyCheck("H1-H3", "H3-H4"));
        operations.put("RECOVER_H1_FROM_H4_OP",recoverOPH1_FROM_H4);

        Operation recoverH1ONLYH2H1OP = new Operation("RECOVER_H1_ONLYH2H1_OP");
        recoverH1ONLYH2H1OP.addStateTransition("complete","Target Available");
        recoverH1ONLYH2H1OP.addStep(SessionSteps.singleCmdStep("INIT","failover","H1-H2",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverH1ONLYH2H1OP.addStep(SessionSteps.changeSeqDirStep("set H1-H2 direction","H1-H2",2));
        recoverH1ONLYH2H1OP.addStep(SessionSteps.changeSeqDirStep("set H1-H3 direction","H1-H3",2));
        recoverH1ONLYH2H1OP.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H1*H1-H2_ONLY"));
        recoverH1ONLYH2H1OP.addStep(buildConsistencyCheck("H1-H3", "H2-H3"));
        operations.put("RECOVER_H1_ONLYH2H1_OP",recoverH1ONLYH2H1OP);

        Operation recoverH1ONLYH3H1OP = new Operation("RECOVER_H1_ONLYH3H1_OP");
        recoverH1ONLYH3H1OP.addStateTransition("complete","Target Available");
        recoverH1ONLYH3H1OP.addStep(SessionSteps.singleCmdStep("INIT","failover","H1-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverH1ONLYH3H1OP.addStep(SessionSteps.changeSeqDirStep("set H1-H3 direction","H1-H3",2));
        recoverH1ONLYH3H1OP.addStep(SessionSteps.changeSeqDirStep("set H1-H2 direction","H1-H2",2));
        recoverH1ONLYH3H1OP.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H1*H1-H3_ONLY"));
        recoverH1ONLYH3H1OP.addStep(buildConsistencyCheck("H1-H2", "H2-H3"));
        operations.put("RECOVER_H1_ONLYH3H1_OP",recoverH1ONLYH3H1OP);

        Operation recoverOPH3 = new Operation("RECOVER_H3_FROM_H1_OP");
        recoverOPH3.addStateTransition("complete","Target Available");
        recoverOPH3.addStep(SessionSteps.singleCmdStep("INIT","failover","H1-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH3.addStep(SessionSteps.changeSeqDirStep("set H1-H3 direction","H1-H3",3));
        recoverOPH3.addStep(SessionSteps.singleCmdStep("recover H1-H2","failover","H1-H2",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH3.addStep(SessionSteps.changeSeqDirStep("set H2-H3 direction","H2-H3",3));
        recoverOPH3.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate h2h3 if not fully failed over","terminate", "H2-H3",ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
        recoverOPH3.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H3"));
        recoverOPH3.addStep(buildConsistencyCheck("H2-H3", "H1-H2"));
        operations.put("RECOVER_H3_FROM_H1_OP",recoverOPH3);

        Operation recoverOPH3_fromH2 = new Operation("RECOVER_H3_FROM_H2_OP");
        recoverOPH3_fromH2.addStateTransition("complete","Target Available");
        recoverOPH3_fromH2.addStep(SessionSteps.singleCmdStep("INIT","failover","H2-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH3_fromH2.addStep(SessionSteps.changeSeqDirStep("set H2-H3 direction","H2-H3",3));
        recoverOPH3_fromH2.addStep(SessionSteps.singleCmdStep("recover H1-H2","failover","H1-H2",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH3_fromH2.addStep(SessionSteps.changeSeqDirStep("set H1-H3 direction","H1-H3",3));
        recoverOPH3_fromH2.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate h1h3 if not fully failed over","terminate", "H1-H3",ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
        recoverOPH3_fromH2.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H3"));
        recoverOPH3_fromH2.addStep(buildConsistencyCheck("H1-H3", "H1-H2"));
        operations.put("RECOVER_H3_FROM_H2_OP",recoverOPH3_fromH2);

        // Unlike the other FROM ops, the leg whose direction is set here is the same H1-H4 leg
        // that was just failed over, while the cleanup terminate acts on H1-H3.
        Operation recoverOPH3_fromH4 = new Operation("RECOVER_H3_FROM_H4_OP");
        recoverOPH3_fromH4.addStateTransition("complete","Target Available");
        recoverOPH3_fromH4.addStep(SessionSteps.singleCmdStep("INIT","failover","H3-H4",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH3_fromH4.addStep(SessionSteps.changeSeqDirStep("set H3-H4 direction","H3-H4",2));
        recoverOPH3_fromH4.addStep(SessionSteps.singleCmdStep("recover H1-H4","failover","H1-H4",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH3_fromH4.addStep(SessionSteps.changeSeqDirStep("set H1-H4 direction","H1-H4",2));
        recoverOPH3_fromH4.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate h1h3 if not fully failed over","terminate", "H1-H3",ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
        recoverOPH3_fromH4.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H3"));
        recoverOPH3_fromH4.addStep(buildConsistencyCheck("H1-H3", "H1-H4"));
        operations.put("RECOVER_H3_FROM_H4_OP",recoverOPH3_fromH4);

        Operation recoverH3ONLYH1H3OP = new Operation("RECOVER_H3_ONLYH1H3_OP");
        recoverH3ONLYH1H3OP.addStateTransition("complete","Target Available");
        recoverH3ONLYH1H3OP.addStep(SessionSteps.singleCmdStep("INIT","failover","H1-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverH3ONLYH1H3OP.addStep(SessionSteps.changeSeqDirStep("set H1-H3 direction","H1-H3",3));
        recoverH3ONLYH1H3OP.addStep(SessionSteps.changeSeqDirStep("set H2-H3 direction","H2-H3",3));
        recoverH3ONLYH1H3OP.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H3*H1-H3_ONLY"));
        recoverH3ONLYH1H3OP.addStep(buildConsistencyCheck("H2-H3", "H1-H2"));
        operations.put("RECOVER_H3_ONLYH1H3_OP",recoverH3ONLYH1H3OP);

        Operation recoverH3ONLYH2H3OP = new Operation("RECOVER_H3_ONLYH2H3_OP");
        recoverH3ONLYH2H3OP.addStateTransition("complete","Target Available");
        recoverH3ONLYH2H3OP.addStep(SessionSteps.singleCmdStep("INIT","failover","H2-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverH3ONLYH2H3OP.addStep(SessionSteps.changeSeqDirStep("set H2-H3 direction","H2-H3",3));
        recoverH3ONLYH2H3OP.addStep(SessionSteps.changeSeqDirStep("set H1-H3 direction","H1-H3",3));
        recoverH3ONLYH2H3OP.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H3*H2-H3_ONLY"));
        recoverH3ONLYH2H3OP.addStep(buildConsistencyCheck("H1-H3", "H1-H2"));
        operations.put("RECOVER_H3_ONLYH2H3_OP",recoverH3ONLYH2H3OP);

        // All of these keys except STOP_H3H4_SUS_OP were already put in section 8 with the same
        // arguments, so their entries are unchanged; STOP_H3H4_SUS_OP is first registered here.
        operations.put("STOP_H1_OP",createStopBothOp("STOP_H1_OP","H1-H2","H1-H3"));
        operations.put("STOP_H2_OP",createStopBothOp("STOP_H2_OP","H1-H2","H2-H3"));
        operations.put("STOP_H3_OP",createStopBothOp("STOP_H3_OP","H1-H3","H2-H3"));
        operations.put("STOP_H1H2_OP",createStopOp("STOP_H1H2_OP","H1-H2","Suspended (Partial)"));
        operations.put("STOP_H1H3_OP",createStopOp("STOP_H1H3_OP","H1-H3","Suspended (Partial)"));
        operations.put("STOP_H2H1_OP",createStopOp("STOP_H2H1_OP","H1-H2","Suspended (Partial)"));
        operations.put("STOP_H2H3_OP",createStopOp("STOP_H2H3_OP","H2-H3","Suspended (Partial)"));
        operations.put("STOP_H3H1_OP",createStopOp("STOP_H3H1_OP","H1-H3","Suspended (Partial)"));
        operations.put("STOP_H3H2_OP",createStopOp("STOP_H3H2_OP","H2-H3","Suspended (Partial)"));

        operations.put("STOP_H1H2_SUS_OP",createStopOp("STOP_H1H2_SUS_OP","H1-H2","Suspended"));
        operations.put("STOP_H1H3_SUS_OP",createStopOp("STOP_H1H3_SUS_OP","H1-H3","Suspended"));
        operations.put("STOP_H2H1_SUS_OP",createStopOp("STOP_H2H1_SUS_OP","H1-H2","Suspended"));
        operations.put("STOP_H2H3_SUS_OP",createStopOp("STOP_H2H3_SUS_OP","H2-H3","Suspended"));
        operations.put("STOP_H3H1_SUS_OP",createStopOp("STOP_H3H1_SUS_OP","H1-H3","Suspended"));
        // This is the only place STOP_H3H4_SUS_OP is registered; section 8 has no Suspended stop
        // for H3-H4.
        operations.put("STOP_H3H4_SUS_OP",createStopOp("STOP_H3H4_SUS_OP","H3-H4","Suspended"));
        operations.put("STOP_H3H2_SUS_OP",createStopOp("STOP_H3H2_SUS_OP","H2-H3","Suspended"));

        /*
         * 11) TERMINATE/ ENABLE THE SITE
         */

        /*
         * 11.1) TERMINATE
         */
        Operation terminateOP = new Operation("TERMINATE");
        /*
         * Terminate moves the session to Defined state.
         */
        terminateOP.addStateTransition("success", "Defined");
        // The purge runs on every sequence before any terminate command, and each purge step stops
        // the operation if an error has occurred, so a failed purge leaves all three sequences
        // unterminated.
        terminateOP.addStep(SessionSteps.multiActionStep("INIT",
                SessionSteps.runHyperswapAction("CRITICAL_PURGE").on("H1-H2"),
                SessionSteps.stopRunningOpIfAnErrorHasOccurred() ) );
        terminateOP.addStep(SessionSteps.multiActionStep("Purge H1H3",
                SessionSteps.runHyperswapAction("CRITICAL_PURGE").on("H1-H3"),
                SessionSteps.stopRunningOpIfAnErrorHasOccurred() ) );
        terminateOP.addStep(SessionSteps.multiActionStep("Purge H2H3",
                SessionSteps.runHyperswapAction("CRITICAL_PURGE").on("H2-H3"),
                SessionSteps.stopRunningOpIfAnErrorHasOccurred() ) );
        /*
         * 11.1.a) Terminate each of the three-site sequences.
         */
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1H2", "terminate", "H1-H2",ContinuousCmdOption.getCmdFlagsWithNoOptions()) );
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1H3", "terminate", "H1-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()) );
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H2H3", "terminate", "H2-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()) );
        // The error check comes first so that a failure in any terminate step above stops the
        // operation before the production role is removed and a starting site is re-enabled.
        terminateOP.addStep(SessionSteps.multiActionStep("Return to starting site",
                SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
                SessionSteps.runOperationAction("TERMINATE_SUB_OP","INIT"),
                SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_1_OP","INIT").ifStartRole("H1"),
                SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_2_OP","INIT").ifStartRole("H2"),
                SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_3_OP","INIT").ifStartRole("H3")
                ));
        /*
         * 11.1.b) Clear the Global Copy role from each sequence.
         */
        terminateOP.addStep(SessionSteps.clearGCRoleFromSequence("Clear H1-H2 GC Mode", "H1-H2" ));
        terminateOP.addStep(SessionSteps.clearGCRoleFromSequence("Clear H1-H3 GC Mode", "H1-H3" ));
        terminateOP.addStep(SessionSteps.clearGCRoleFromSequence("Clear H2-H3 GC Mode", "H2-H3" ));

        /*
         * 11.1.c) Unfence the paths of each sequence, first without and then with the reverse paths.
         */
        terminateOP.addStep(SessionSteps.singleCmdStep("Unfence H1-H2", "administerPath", "H1-H2", new CmdFlags(
                ContinuousCmdOption.PATHS_NO_CG,
                ContinuousCmdOption.REESTABLISH_ALL_PATHS)));
        terminateOP.addStep(SessionSteps.singleCmdStep("Unfence H1-H3", "administerPath", "H1-H3", new CmdFlags(
                ContinuousCmdOption.PATHS_NO_CG,
                ContinuousCmdOption.REESTABLISH_ALL_PATHS)));
        terminateOP.addStep(SessionSteps.singleCmdStep("Unfence H2-H3", "administerPath", "H2-H3", new CmdFlags(
                ContinuousCmdOption.PATHS_NO_CG,
                ContinuousCmdOption.REESTABLISH_ALL_PATHS)));
        terminateOP.addStep(SessionSteps.singleCmdStep("Unfence H1-H2", "administerPath", "H1-H2", new CmdFlags(
                ContinuousCmdOption.PATHS_NO_CG,
                ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                ContinuousCmdOption.ESTABLISH_REVERSE_PATHS)));
        terminateOP.addStep(SessionSteps.singleCmdStep("Unfence H1-H3", "administerPath", "H1-H3", new CmdFlags(
                ContinuousCmdOption.PATHS_NO_CG,
                ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                ContinuousCmdOption.ESTABLISH_REVERSE_PATHS)));
        terminateOP.addStep(SessionSteps.singleCmdStep("Unfence H2-H3", "administerPath", "H2-H3", new CmdFlags(
                ContinuousCmdOption.PATHS_NO_CG,
                ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                ContinuousCmdOption.ESTABLISH_REVERSE_PATHS)));

        operations.put("TERMINATE", terminateOP);

        /*
         * 11.1.d) Sub op which removes the production role. This op does transition to Defined!
         */
        Operation terminateSubOp = new Operation("TERMINATE_SUB_OP");
        // Like TERMINATE, this sub op moves the session to Defined when it succeeds, so running it
        // on its own also ends in Defined.
        terminateSubOp.addStateTransition("success", "Defined");
        // REMOVE_MODE is the only action; the op sends no commands to any sequence.
        terminateSubOp.addStep(SessionSteps.multiActionStep("INIT",SessionSteps.changeProdRole("REMOVE_MODE")));

        operations.put("TERMINATE_SUB_OP", terminateSubOp);

        operations.put("TERMINATE_H3H4_OP",  createTerminateSingleSeqOp("TERMINATE_H3H4_OP", "H3-H4"));
        operations.put("TERMINATE_H1H2_OP",  createTerminateSingleSeqOp("TERMINATE_H1H2_OP", "H1-H2"));
        // The role is the _ONLY role of the leg that survives, not of the leg being terminated.
        // The last argument is an extra sequence, or null when there is none.
        operations.put("TERMINATE_H1_H1H2_OP", singleLegTerminateOP("TERMINATE_H1_H1H2_OP", "H1-H2","H2-H3","H1*H1-H3_ONLY",null));
        operations.put("TERMINATE_H1_H1H3_OP", singleLegTerminateOP("TERMINATE_H1_H1H3_OP", "H1-H3","H2-H3","H1*H1-H2_ONLY","H3-H4"));
        operations.put("TERMINATE_H2_H1H2_OP", singleLegTerminateOP("TERMINATE_H2_H1H2_OP", "H1-H2","H1-H3","H2*H2-H3_ONLY",null));
        operations.put("TERMINATE_H2_H2H3_OP", singleLegTerminateOP("TERMINATE_H2_H2H3_OP", "H2-H3","H1-H3","H2*H1-H2_ONLY","H3-H4"));
        operations.put("TERMINATE_H3_H1H3_OP", singleLegTerminateOP("TERMINATE_H3_H1H3_OP", "H1-H3","H1-H2","H3*H2-H3_ONLY",null));
        // The four-site H3 variant keeps H3-H4 as the surviving leg and passes H1-H2 as the extra
        // sequence.
        operations.put("TERMINATE_H3_H1H3_4SITE_OP", singleLegTerminateOP("TERMINATE_H3_H1H3_4SITE_OP", "H1-H3","H1-H4","H3*H3-H4_ONLY","H1-H2"));
        operations.put("TERMINATE_H3_H2H3_OP", singleLegTerminateOP("TERMINATE_H3_H2H3_OP", "H2-H3","H1-H2","H3*H1-H3_ONLY",null));
        operations.put("TERMINATE_H3_H3H4_OP", singleLegTerminateOP("TERMINATE_H3_H3H4_OP", "H3-H4","H1-H4","H3*H1-H3_ONLY",null));
        operations.put("TERMINATE_H4_H1H4_OP", singleLegTerminateOP("TERMINATE_H4_H1H4_OP", "H1-H4","H1-H3","H4*H3-H4_ONLY","H1-H2"));
        operations.put("TERMINATE_H4_H3H4_OP", singleLegTerminateOP("TERMINATE_H4_H3H4_OP", "H3-H4","H1-H3","H4*H1-H4_ONLY",null));

        // The SET_STATE variants take the same arguments as the ops above; only the builder
        // differs.
        operations.put("TERMINATE_H1_H1H2_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H1_H1H2_SET_STATE_OP", "H1-H2","H2-H3","H1*H1-H3_ONLY",null));
        operations.put("TERMINATE_H1_H1H3_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H1_H1H3_SET_STATE_OP", "H1-H3","H2-H3","H1*H1-H2_ONLY","H3-H4"));
        operations.put("TERMINATE_H2_H1H2_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H2_H1H2_SET_STATE_OP", "H1-H2","H1-H3","H2*H2-H3_ONLY",null));
        operations.put("TERMINATE_H2_H2H3_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H2_H2H3_SET_STATE_OP", "H2-H3","H1-H3","H2*H1-H2_ONLY",null));

        operations.put("TERMINATE_H4_H1H4_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H4_H1H4_SET_STATE_OP", "H1-H4","H1-H3","H4*H3-H4_ONLY","H1-H2"));
        operations.put("TERMINATE_H4_H3H4_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H4_H3H4_SET_STATE_OP", "H3-H4","H1-H3","H4*H1-H4_ONLY",null));

        operations.put("TERMINATE_H3_H1H3_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H3_H1H3_SET_STATE_OP", "H1-H3","H1-H2","H3*H2-H3_ONLY",null));
        operations.put("TERMINATE_H3_H2H3_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H3_H2H3_SET_STATE_OP", "H2-H3","H1-H2","H3*H1-H3_ONLY",null));
        operations.put("TERMINATE_H3_H3H4_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H3_H3H4_SET_STATE_OP", "H3-H4","H1-H4","H3*H1-H3_ONLY",null));

        /*
         * 11.2) CONFIRM PRODUCTION AT SITE 1 .. This has the only one step, which is to set the start role to H1...
         */
        Operation confirm_prod_at_1_op = new Operation("CONFIRM_PRODUCTION_AT_SITE_1_OP");
        confirm_prod_at_1_op.addStep(SessionSteps.changeStartRoleStep("INIT","H1"));

        operations.put("CONFIRM_PRODUCTION_AT_SITE_1_OP", confirm_prod_at_1_op);

        /*
         * 11.3) CONFIRM PRODUCTION AT SITE 2 .. This has the only one step, which is to set the start role to H2...
         */
        Operation confirm_prod_at_2_op = new Operation("CONFIRM_PRODUCTION_AT_SITE_2_OP");
        confirm_prod_at_2_op.addStep(SessionSteps.changeStartRoleStep("INIT","H2"));


        operations.put("CONFIRM_PRODUCTION_AT_SITE_2_OP", confirm_prod_at_2_op);

        /*
         * 11.3_1) CONFIRM PRODUCTION AT SITE 3 .. This has the only one step, which is to set the start role to H3...
         */
        Operation confirm_prod_at_3_op = new Operation("CONFIRM_PRODUCTION_AT_SITE_3_OP");
        confirm_prod_at_3_op.addStep(SessionSteps.changeStartRoleStep("INIT","H3"));


        operations.put("CONFIRM_PRODUCTION_AT_SITE_3_OP", confirm_prod_at_3_op);

        /*
         * 11.3_2) CONFIRM PRODUCTION AT SITE 4 .. This has the only one step, which is to set the start role to H4...
         */
        Operation confirm_prod_at_4_op = new Operation("CONFIRM_PRODUCTION_AT_SITE_4_OP");
        confirm_prod_at_4_op.addStep(SessionSteps.changeStartRoleStep("INIT","H4"));


        operations.put("CONFIRM_PRODUCTION_AT_SITE_4_OP", confirm_prod_at_4_op);

        /*
         * 11.4) REENABLE ORIGINAL DIRECTION .. This will be the single step operation which re-enables the last known start role.
         */
        Operation reenable_orig_dir_op = new Operation("REENABLE_ORIGINAL_DIRECTION_OP");
        // The start role is not fixed here. LAST_KNOWN_START_ROLE restores whatever start role the
        // session last held.
        reenable_orig_dir_op.addStep(SessionSteps.changeStartRoleStep("INIT", SessionStartRoleChangeAction.LAST_KNOWN_START_ROLE));


        operations.put("REENABLE_ORIGINAL_DIRECTION_OP", reenable_orig_dir_op);

        Operation enable_to_site_1_op = new Operation("ENABLE_TO_SITE_1_OP");
        // ENABLE_TO_SITE_1 sets role H2*B and ENABLE_TO_SITE_2 sets H1*B, so each enable op names
        // the opposite site in its role.
        enable_to_site_1_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2*B"));

        operations.put("ENABLE_TO_SITE_1_OP", enable_to_site_1_op);

        Operation enable_to_site_2_op = new Operation("ENABLE_TO_SITE_2_OP");
        enable_to_site_2_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H1*B"));

        operations.put("ENABLE_TO_SITE_2_OP", enable_to_site_2_op);

        Operation reenable_to_site_1_op = new Operation("REENABLE_TO_SITE_1_OP");
        reenable_to_site_1_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H1"));

        operations.put("REENABLE_TO_SITE_1_OP", reenable_to_site_1_op);

        Operation reenable_to_site_2_op = new Operation("REENABLE_TO_SITE_2_OP");
        reenable_to_site_2_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2"));

        operations.put("REENABLE_TO_SITE_2_OP", reenable_to_site_2_op);

        // Order matters. The production role is set first, then the start role, then each sequence
        // direction so that all legs point away from H1; direction 2 is forwards.
        Operation enable_from_site_1_op = new Operation("ENABLE_START_FROM_SITE_1_OP");
        enable_from_site_1_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H1"));
        enable_from_site_1_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H1", "H1"));
        enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Forwards", "H1-H2", 2));
        enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H3 Sequence Direction Forwards", "H1-H3", 2));
        enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H3-H4 Sequence Direction Forwards", "H3-H4", 2));
        operations.put("ENABLE_START_FROM_SITE_1_OP", enable_from_site_1_op);

        // With H2 as the start, H1-H2 must run backwards (3) so that H2 is its source, while H2-H3
        // and H3-H4 run forwards.
        Operation enable_from_site_2_op = new Operation("ENABLE_START_FROM_SITE_2_OP");
        enable_from_site_2_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2"));
        enable_from_site_2_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H2", "H2"));
        enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Backwards", "H1-H2", 3));
        enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H2-H3 Sequence Direction Forwards", "H2-H3", 2));
        enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H3-H4 Sequence Direction Forwards", "H3-H4", 2));
        operations.put("ENABLE_START_FROM_SITE_2_OP", enable_from_site_2_op);

        // With H3 as the start, both legs into H3 run backwards (3); H1-H2 and H3-H4 stay
        // forwards.
        Operation enable_from_site_3_op = new Operation("ENABLE_START_FROM_SITE_3_OP");
        enable_from_site_3_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H3"));
        enable_from_site_3_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H3", "H3"));
        enable_from_site_3_op.addStep(SessionSteps.changeSeqDirStep("Change H2-H3 Sequence Direction Backwards", "H2-H3", 3));
        enable_from_site_3_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H3 Sequence Direction Backwards", "H1-H3", 3));
        enable_from_site_3_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Forwards", "H1-H2", 2));
        enable_from_site_3_op.addStep(SessionSteps.changeSeqDirStep("Change H3-H4 Sequence Direction Forwards", "H3-H4", 2));
        operations.put("ENABLE_START_FROM_SITE_3_OP", enable_from_site_3_op);

        // With H4 as the start, H1-H4 and H3-H4 run backwards (3) so that H4 is their source;
        // H1-H2 is set to 2 even though its step name says Backwards.
        Operation enable_from_site_4_op = new Operation("ENABLE_START_FROM_SITE_4_OP");
        enable_from_site_4_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H4"));
        enable_from_site_4_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H4", "H4"));
        enable_from_site_4_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Backwards", "H1-H2", 2));
        enable_from_site_4_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H4 Sequence Direction Backwards", "H1-H4", 3));
        enable_from_site_4_op.addStep(SessionSteps.changeSeqDirStep("Change H3-H4 Sequence Direction Backwards", "H3-H4", 3));
        operations.put("ENABLE_START_FROM_SITE_4_OP", enable_from_site_4_op);

        /*
         * 12. TRIGGER H1/H2/H3/H4 HYPERSWAP TO H1/H2/H3/H4
         */
        createAndPutHyperSwapOperation("HYPERSWAP_H1H2_OP","H1-H2",true,"H1-H3", false ,"H2-H3", true, "H2*[postHS]");
        createAndPutHyperSwapOperation("HYPERSWAP_H2H1_OP","H1-H2",false,"H2-H3", false, "H1-H3", true, "H1*[postHS]");

        createAndPutHyperSwapOperation("HYPERSWAP_H1H3_OP","H1-H3",true,"H1-H2",false , "H2-H3", false, "H3*[postHS]");
        createAndPutHyperSwapOperation("HYPERSWAP_H3H1_OP","H1-H3",false,"H2-H3",true , "H1-H2", true, "H1*[postHS]");
        createAndPutHyperSwapOperation("HYPERSWAP_H3H1_4SITE_OP","H1-H3",false,"H3-H4",true , "H1-H4", true, "H1*[postHS]");
        createAndPutHyperSwapOperation("HYPERSWAP_H2H3_OP","H2-H3",true,"H1-H2", true , "H1-H3",false, "H3*[postHS]");
        createAndPutHyperSwapOperation("HYPERSWAP_H3H2_OP","H2-H3",false,"H1-H3",true,"H1-H2",false, "H2*[postHS]");
        createAndPutHyperSwapOperation("HYPERSWAP_H3H4_OP","H3-H4",false,"H1-H3",true,"H1-H4",false, "H4*[postHS]");
        createAndPutHyperSwapOperation("HYPERSWAP_H4H1_OP","H1-H4", false,"H3-H4",false, "H1-H3", true, "H1*[postHS]");
        createAndPutHyperSwapOperation("HYPERSWAP_H4H3_OP","H3-H4", false,"H1-H4",false, "H1-H3", true, "H3*[postHS]");
        // The ONE_LEG builders take the same arguments as the two-leg swaps above, used when only
        // one leg is active.
        createAndPutOneLegHyperSwapOperation("HYPERSWAP_H1H2_ONLY_OP","H1-H2",true,"H1-H3",false,"H2-H3",true, "H2*[postHS]");
        createAndPutOneLegHyperSwapOperation("HYPERSWAP_H2H1_ONLY_OP","H1-H2",false,"H2-H3",false,"H1-H3",true, "H1*[postHS]");
        createAndPutOneLegHyperSwapOperation("HYPERSWAP_H1H3_ONLY_OP","H1-H3",true,"H1-H2",false,"H2-H3",false, "H3*[postHS]");
        createAndPutOneLegHyperSwapOperation("HYPERSWAP_H3H1_ONLY_OP","H1-H3",false,"H2-H3",true,"H1-H2",true, "H1*[postHS]");
        createAndPutOneLegHyperSwapOperation("HYPERSWAP_H2H3_ONLY_OP","H2-H3",true,"H1-H2",true,"H1-H3",false, "H3*[postHS]");
        createAndPutOneLegHyperSwapOperation("HYPERSWAP_H3H2_ONLY_OP","H2-H3",false,"H1-H3",true,"H1-H2",false, "H2*[postHS]");
        createAndPutOneLegHyperSwapOperation("HYPERSWAP_H3H4_ONLY_OP","H3-H4",false,"H1-H3",true,"H1-H4",false, "H4*[postHS]");
        createAndPutOneLegHyperSwapOperation("HYPERSWAP_H4H1_ONLY_OP","H1-H4", false,"H3-H4",true,"H1-H3",true, "H1*[postHS]");
        createAndPutOneLegHyperSwapOperation("HYPERSWAP_H4H3_ONLY_OP","H3-H4", false,"H1-H4",true,"H1-H3",true, "H3*[postHS]");

        /*
         * 13. HYPERSWAP operations initiated from events.
         */

        createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H1H2_OP",   "H1-H2", true,  "H1-H3", false, "H2-H3", true,  "H2*[postHS]");
        createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H2H1_OP",   "H1-H2", false, "H2-H3", false, "H1-H3", true,  "H1*[postHS]");
        createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H1H3_OP",   "H1-H3", true,  "H1-H2", false, "H2-H3", false, "H3*[postHS]");
        createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H3H1_OP",   "H1-H3", false, "H2-H3", true,  "H1-H2", true,  "H1*[postHS]");
        createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H3H1_4SITE_OP",   "H1-H3", false, "H3-H4", true,  "H1-H4", true,  "H1*[postHS]");
        createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H2H3_OP",   "H2-H3", true,  "H1-H2", true , "H1-H3",false, "H3*[postHS]");
        createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H3H2_OP",   "H2-H3", false, "H1-H3", true,  "H1-H2",false, "H2*[postHS]");
        createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H3H4_OP",   "H3-H4", false, "H1-H3", true,  "H1-H4",false, "H4*[postHS]");
        createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H4H1_OP",   "H1-H4", false, "H3-H4", true,  "H1-H3",true , "H1*[postHS]");
        createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H4H3_OP",   "H3-H4", false, "H1-H4", true,  "H1-H3",true , "H3*[postHS]");
        createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H1H2_ONLY_OP",     "H1-H2", true,   "H1-H3",false,  "H2-H3", true, "H2*[postHS]");
        createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H2H1_ONLY_OP",     "H1-H2", false,  "H2-H3",false,  "H1-H3", true, "H1*[postHS]");
        createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H1H3_ONLY_OP",     "H1-H3", true,   "H1-H2",false,  "H2-H3",false, "H3*[postHS]");
        createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H3H1_ONLY_OP",     "H1-H3", false,  "H2-H3",true,   "H1-H2",true,  "H1*[postHS]");
        createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H3H4_ONLY_OP",     "H3-H4", false,   "H1-H3",true,   "H1-H4",true,  "H4*[postHS]");
        createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H2H3_ONLY_OP",     "H2-H3", true,   "H1-H2",true, "H1-H3",false, "H3*[postHS]");
        createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H3H2_ONLY_OP",     "H2-H3",false,   "H1-H3",true, "H1-H2",false, "H2*[postHS]");
        // This entry names H1-H4 both as the swapped leg and as the second sequence, unlike the
        // manual HYPERSWAP_H4H1_ONLY_OP, which uses H3-H4 and H1-H3.
        createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H4H1_ONLY_OP",     "H1-H4", false,  "H3-H4",true,   "H1-H4",true,  "H1*[postHS]");
        createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H4H3_ONLY_OP",     "H3-H4", false,  "H1-H4",true,   "H1-H3",true,  "H3*[postHS]");

        /*
         * 14. MOVE_BACK_TO_SUS_H1/MOVE_BACK_TO_SUS_H2...
         */
        Operation move_back_to_sus_h1_op = new Operation("MOVE_BACK_TO_SUS_H1_OP");
        // Both legs end Suspended. The production role is set back before the H1-H2 direction
        // changes to forwards (2).
        move_back_to_sus_h1_op.addStateTransition("complete","Suspended");
        move_back_to_sus_h1_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H1"));
        move_back_to_sus_h1_op.addStep(SessionSteps.changeSeqDirStep("change H1->H2 dir forward","H1-H2",2));


        operations.put("MOVE_BACK_TO_SUS_H1_OP", move_back_to_sus_h1_op);

        Operation move_back_to_sus_h2_op = new Operation("MOVE_BACK_TO_SUS_H2_OP");
        move_back_to_sus_h2_op.addStateTransition("complete","Suspended");
        move_back_to_sus_h2_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2"));
        // H2 is the second site of H1-H2, so the direction is backwards (3) for H2 to be the
        // source.
        move_back_to_sus_h2_op.addStep(SessionSteps.changeSeqDirStep("change H2<-H1 dir backwards","H1-H2",3));

        operations.put("MOVE_BACK_TO_SUS_H2_OP", move_back_to_sus_h2_op);


        /*15 Sets all pairs to Suspended and removes the hyperswap mode
         */
        Operation all_pairs_sus_op = new Operation("ALL_PAIRS_SUSPENDED");
        all_pairs_sus_op.addStateTransition("complete", "Suspended");
        // The purge acts only on H1-H2, then hyperswap mode is removed from the production role.
        all_pairs_sus_op.addStep(SessionSteps.multiActionStep("INIT",
                SessionSteps.runHyperswapAction("Purge Action").on("H1-H2"),
                SessionSteps.changeProdRole("REMOVE_HYPERSWAP_MODE")));

        operations.put("ALL_PAIRS_SUSPENDED", all_pairs_sus_op);

        /*16 Sets all pairs to Defined and removes the hyperswap mode
         */
        Operation all_pairs_def_op = new Operation("ALL_PAIRS_DEFINED");
        // Unlike ALL_PAIRS_SUSPENDED, this op runs no purge; it only removes hyperswap mode and
        // moves to Defined.
        all_pairs_def_op.addStateTransition("complete", "Defined");
        all_pairs_def_op.addStep(SessionSteps.multiActionStep("INIT",
                SessionSteps.changeProdRole("REMOVE_HYPERSWAP_MODE")));

        operations.put("ALL_PAIRS_DEFINED", all_pairs_def_op);

        /*
         * Operations that convert one leg to GC (or MM) and start the other leg.
         */
        operations.put("CONVERT_TO_GC_H1H2_STARTGC_H1H3_OP",      createConvertToGCWithStartOP("CONVERT_TO_GC_H1H2_STARTGC_H1H3_OP","H1-H2","H1-H3","H2-H3","H1",2,2,"H1-H4"));
        operations.put("CONVERT_TO_GC_H1H3_STARTGC_H1H2_OP",      createConvertToGCWithStartOP("CONVERT_TO_GC_H1H3_STARTGC_H1H2_OP","H1-H3","H1-H2","H2-H3","H1",2,2,"H1-H4"));
        operations.put("CONVERT_TO_GC_H2H1_STARTGC_H2H3_OP",      createConvertToGCWithStartOP("CONVERT_TO_GC_H2H1_STARTGC_H2H3_OP","H1-H2","H2-H3","H1-H3","H2",3,2));
        operations.put("CONVERT_TO_GC_H2H3_STARTGC_H2H1_OP",      createConvertToGCWithStartOP("CONVERT_TO_GC_H2H3_STARTGC_H2H1_OP","H2-H3","H1-H2","H1-H3","H2",2,3));
        operations.put("CONVERT_TO_GC_H3H2_STARTGC_H3H1_OP",      createConvertToGCWithStartOP("CONVERT_TO_GC_H3H2_STARTGC_H3H1_OP","H2-H3","H1-H3","H1-H2","H3",3,3));
        operations.put("CONVERT_TO_GC_H3H1_STARTGC_H3H2_OP",      createConvertToGCWithStartOP("CONVERT_TO_GC_H3H1_STARTGC_H3H2_OP","H1-H3","H2-H3","H1-H2","H3",3,3));
        operations.put("CONVERT_TO_GC_H4H1_STARTGC_H4H3_OP",      createConvertToGCWithStartOP("CONVERT_TO_GC_H4H1_STARTGC_H4H3_OP","H1-H4","H3-H4","H1-H3","H4",3,3));
        operations.put("CONVERT_TO_GC_H4H3_STARTGC_H4H1_OP",      createConvertToGCWithStartOP("CONVERT_TO_GC_H4H3_STARTGC_H4H1_OP","H3-H4","H1-H4","H1-H3","H4",3,3));
        operations.put("CONVERT_TO_GC_H3H4_STARTGC_H3H1_OP",      createConvertToGCWithStartOP("CONVERT_TO_GC_H3H4_STARTGC_H3H1_OP","H3-H4","H1-H3","H1-H4","H3",2,3,"H2-H3"));
        operations.put("CONVERT_TO_GC_H3H1_STARTGC_H3H4_OP",      createConvertToGCWithStartOP("CONVERT_TO_GC_H3H1_STARTGC_H3H4_OP","H1-H3","H3-H4","H1-H4","H3",3,2,"H2-H3"));

        // The MM versions mirror the GC list above with the same sequences, directions and extra
        // sequences.
        operations.put("CONVERT_TO_MM_H1H2_STARTMM_H1H3_OP",      createConvertToMMWithStartOP("CONVERT_TO_MM_H1H2_STARTMM_H1H3_OP","H1-H2","H1-H3","H2-H3","H1",2,2,"H1-H4"));
        operations.put("CONVERT_TO_MM_H1H3_STARTMM_H1H2_OP",      createConvertToMMWithStartOP("CONVERT_TO_MM_H1H3_STARTMM_H1H2_OP","H1-H3","H1-H2","H2-H3","H1",2,2,"H1-H4"));
        operations.put("CONVERT_TO_MM_H2H1_STARTMM_H2H3_OP",      createConvertToMMWithStartOP("CONVERT_TO_MM_H2H1_STARTMM_H2H3_OP","H1-H2","H2-H3","H1-H3","H2",3,2));
        operations.put("CONVERT_TO_MM_H2H3_STARTMM_H2H1_OP",      createConvertToMMWithStartOP("CONVERT_TO_MM_H2H3_STARTMM_H2H1_OP","H2-H3","H1-H2","H1-H3","H2",2,3));
        operations.put("CONVERT_TO_MM_H3H2_STARTMM_H3H1_OP",      createConvertToMMWithStartOP("CONVERT_TO_MM_H3H2_STARTMM_H3H1_OP","H2-H3","H1-H3","H1-H2","H3",3,3));
        operations.put("CONVERT_TO_MM_H3H1_STARTMM_H3H2_OP",      createConvertToMMWithStartOP("CONVERT_TO_MM_H3H1_STARTMM_H3H2_OP","H1-H3","H2-H3","H1-H2","H3",3,3));
        operations.put("CONVERT_TO_MM_H3H1_STARTMM_H3H4_OP",      createConvertToMMWithStartOP("CONVERT_TO_MM_H3H1_STARTMM_H3H4_OP","H1-H3","H3-H4","H1-H4","H3",3,2,"H2-H3"));
        operations.put("CONVERT_TO_MM_H3H4_STARTMM_H3H1_OP",      createConvertToMMWithStartOP("CONVERT_TO_MM_H3H4_STARTMM_H3H1_OP","H3-H4","H1-H3","H1-H4","H3",2,3,"H2-H3"));

        operations.put("CONVERT_TO_MM_H4H1_STARTMM_H4H3_OP",      createConvertToMMWithStartOP("CONVERT_TO_MM_H4H1_STARTMM_H4H3_OP","H1-H4","H3-H4","H1-H3","H4",3,3));
        operations.put("CONVERT_TO_MM_H4H3_STARTMM_H4H1_OP",      createConvertToMMWithStartOP("CONVERT_TO_MM_H4H3_STARTMM_H4H1_OP","H3-H4","H1-H4","H1-H3","H4",3,3));


    }
}
