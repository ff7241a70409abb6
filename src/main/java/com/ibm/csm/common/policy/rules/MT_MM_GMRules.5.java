package com.ibm.csm.common.policy.rules;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.SessionStartRoleChangeAction;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.lib.ops.FreezeOperation;
import com.ibm.csm.common.policy.lib.ops.InitiateBGCopyOperation;
import com.ibm.csm.common.policy.lib.ops.ThawOperation;

public class MT_MM_GMRules extends CopyRules {

    @Override
    protected void buildOperations() throws CopyRulesFormationException {
        
        operations.put("START_OP",
                createStartOperation("START_OP",
                        getSequenceByJob(1),
                        getSequenceByJob(2),
                        getSequenceByJob(5),
                        getSequenceByJob(3),
                        getSequenceByJob(6),
                        2, 2, "H1",
                        true));

        operations.put("START_OPH2", createStartOperation(
                "START_OPH2",             
                getSequenceByJob(1),
                getSequenceByJob(5),
                getSequenceByJob(2),
                getSequenceByJob(6),
                getSequenceByJob(3),
                3, 2, "H2",
                true));

        operations.put("START_OPH3", createStartOperation(
                "START_OPH3",              
                getSequenceByJob(14),
                getSequenceByJob(2),
                getSequenceByJob(15),
                getSequenceByJob(10),
                getSequenceByJob(16),
                2, 3, "H3",
                false));

        operations.put("START_OPH4", createStartOperation(
                "START_OPH4",              
                getSequenceByJob(14),
                getSequenceByJob(15),
                getSequenceByJob(7),
                getSequenceByJob(16),
                getSequenceByJob(10),
                3, 3, "H4",
                false));
        
        operations.put("START_H1H2_OPH1", createStartOperation(
                "START_H1H2_OPH1",
                getSequenceByJob(1),
                getSequenceByJob(5),
                getSequenceByJob(6),
                "H1*H1-H2_ONLY",
                2, false,
                "Preparing",
                true));
          
        operations.put("START_H2H1_OPH2", createStartOperation(
                "START_H2H1_OPH2",
                getSequenceByJob(1),
                getSequenceByJob(2),
                getSequenceByJob(3),
                "H2*H1-H2_ONLY",
                3, false,
                "Preparing",
                true));
        
        operations.put("START_H3H4_OPH3", createStartOperation(
                "START_H3H4_OPH3",
                getSequenceByJob(14),
                getSequenceByJob(15),
                getSequenceByJob(16),
                "H3*H3-H4_ONLY",
                2, false,
                "Preparing",
                false));
        
        operations.put("START_H4H3_OPH4", createStartOperation(
                "START_H4H3_OPH4",
                getSequenceByJob(14),
                getSequenceByJob(7),
                getSequenceByJob(10),
                "H4*H3-H4_ONLY",
                3, false,
                "Preparing",
                false));
        operations.put("START_H1H2_SUS_OPH1", createStartOperation(
                "START_H1H2_SUS_OPH1",
                getSequenceByJob(1),
                getSequenceByJob(5),
                getSequenceByJob(6),
                "H1",
                2, false,
                "Suspended (Partial)",
                true));
        
        operations.put("START_H1H3_SUS_OPH1", createStartOperation(
                "START_H1H3_SUS_OPH1",
                getSequenceByJob(2),
                getSequenceByJob(5),
                getSequenceByJob(6),
                "H1",
                2, false,
                "Suspended (Partial)",
                true));
          
        operations.put("START_H2H1_SUS_OPH2", createStartOperation(
                "START_H2H1_SUS_OPH2",
                getSequenceByJob(1),
                getSequenceByJob(2),
                getSequenceByJob(3),
                "H2",
                3, false,
                "Suspended (Partial)",
                true));

        operations.put("START_H2H3_SUS_OPH2", createStartOperation(
                "START_H2H3_SUS_OPH2",
                getSequenceByJob(5),
                getSequenceByJob(2),
                getSequenceByJob(3),
                "H2",
                2, false,
                "Suspended (Partial)",
                true));

        
        operations.put("START_H3H4_SUS_OPH3", createStartOperation(
                "START_H3H4_SUS_OPH3",
                getSequenceByJob(14),
                getSequenceByJob(15),
                getSequenceByJob(16),
                "H3",
                2, false,
                "Suspended (Partial)",
                false));
        
        operations.put("START_H4H3_SUS_OPH4", createStartOperation(
                "START_H4H3_SUS_OPH4",
                getSequenceByJob(14),
                getSequenceByJob(7),
                getSequenceByJob(10),
                "H4",
                3, false,
                "Suspended (Partial)",
                false));
                
        operations.put("STARTGC_H1H2_OPH1", createStartGCOperation(
                "STARTGC_H1H2_OPH1",
                getSequenceByJob(1),
                getSequenceByJob(5),
                null,
                getSequenceByJob(6),
                "H1*H1-H2_ONLY",
                2, false,
                "Preparing",
                true));

        operations.put("STARTGC_H1H3_OPH1", createStartGCOperation(
                "STARTGC_H1H3_OPH1",
                getSequenceByJob(2),
                getSequenceByJob(5),
                getSequenceByJob(3),
                getSequenceByJob(6),
                "H1*H1-H3_ONLY",
                2, false,
                "Preparing",
                true));

        operations.put("STARTGC_H2H1_OPH2", createStartGCOperation(
                "STARTGC_H2H1_OPH2",
                getSequenceByJob(1),
                getSequenceByJob(2),
                null,
                getSequenceByJob(3),
                "H2*H1-H2_ONLY",
                3, false,
                "Preparing",
                true));

        operations.put("STARTGC_H2H3_OPH2", createStartGCOperation(
                "STARTGC_H2H3_OPH2",
                getSequenceByJob(5),
                getSequenceByJob(2),
                getSequenceByJob(6),
                getSequenceByJob(3),
                "H2*H2-H3_ONLY",
                2, false,
                "Preparing",
                true));

        operations.put("STARTGC_H3_H3H4_OPH1", createStartGCOperation(
                "STARTGC_H3_H3H4_OPH1",
                getSequenceByJob(14),
                getSequenceByJob(2),
                null,
                getSequenceByJob(10),
                "H3*H3-H4_ONLY",
                2, false,
                "Preparing",
                false));

        operations.put("STARTGC_H3H1_OPH3", createStartGCOperation(
                "STARTGC_H3H1_OPH3",
                getSequenceByJob(2),
                getSequenceByJob(15),
                getSequenceByJob(10),
                getSequenceByJob(16),
                "H3*H1-H3_ONLY",
                3, false,
                "Preparing",
                false));
        
        operations.put("STARTGC_H4H3_OPH4", createStartGCOperation(
                "STARTGC_H4H3_OPH4",
                getSequenceByJob(14),
                getSequenceByJob(7),
                null,
                getSequenceByJob(10),
                "H4*H3-H4_ONLY",
                3, false,
                "Preparing",
                false));
        
        operations.put("STARTGC_H4H1_OPH4", createStartGCOperation(
                "STARTGC_H4H1_OPH4",
                getSequenceByJob(15),
                getSequenceByJob(7),
                getSequenceByJob(16),
                getSequenceByJob(10),
                "H4*H1-H4_ONLY",
                3, false,
                "Preparing",
                false));
        
        operations.put("STARTGC_H3H4_OPH3", createStartGCOperation(
                "STARTGC_H3H4_OPH3",
                getSequenceByJob(14),
                getSequenceByJob(15),
                null,
                getSequenceByJob(10),
                "H3",
                2, false,
                "Preparing",
                false));
        
        operations.put("STARTGM_H1H3_PHASE1_OPH1", createStartGMOperationPhase1(
                "STARTGM_H1H3_PHASE1_OPH1",
                getSequenceByJob(2),
                getSequenceByJob(5),
                getSequenceByJob(3),
                getSequenceByJob(6),
                "H1*H1-H3_ONLY",
                2, false,
                "Preparing",
                true));
        
        operations.put("STARTGM_H1H3_PHASE2_OPH1", createStartGMOperationPhase2(
                "STARTGM_H1H3_PHASE2_OPH1",              
                getSequenceByJob(3),
                false,
                "Preparing"));
        
        operations.put("STARTGM_H2H3_PHASE1_OPH2", createStartGMOperationPhase1(
                "STARTGM_H2H3_PHASE1_OPH2",
                getSequenceByJob(5),
                getSequenceByJob(2),
                getSequenceByJob(6),
                getSequenceByJob(3),
                "H2*H2-H3_ONLY",
                2, false,
                "Preparing",
                true));
        
        operations.put("STARTGM_H2H3_PHASE2_OPH2", createStartGMOperationPhase2(
                "STARTGM_H2H3_PHASE2_OPH2",              
                getSequenceByJob(6),
                false,
                "Preparing"));
        
        operations.put("STARTGM_H3H1_PHASE1_OPH3", createStartGMOperationPhase1(
                "STARTGM_H3H1_PHASE1_OPH3",
                getSequenceByJob(2),
                getSequenceByJob(15),
                getSequenceByJob(10),
                getSequenceByJob(16),
                "H3*H1-H3_ONLY",
                3, false,
                "Preparing",
                false));
        
        operations.put("STARTGM_H4H1_PHASE1_OPH4", createStartGMOperationPhase1(
                "STARTGM_H4H1_PHASE1_OPH4",
                getSequenceByJob(15),
                getSequenceByJob(7),
                getSequenceByJob(16),
                getSequenceByJob(10),
                "H4*H1-H4_ONLY",
                3, false,
                "Preparing",
                false));
        
        operations.put("STARTGM_H4H1_PHASE2_OPH4", createStartGMOperationPhase2(
                "STARTGM_H4H1_PHASE2_OPH4",              
                getSequenceByJob(16),
                false,
                "Preparing"));
     
        operations.put("STARTGM_H1H3_PHASE1_OPH1_BOTH_ACTIVE", createStartGMOperationPhase1(
                "STARTGM_H1H3_PHASE1_OPH1_BOTH_ACTIVE",
                getSequenceByJob(2),
                getSequenceByJob(5),
                getSequenceByJob(3),
                getSequenceByJob(6),
                "H1",
                2, false,
                "Preparing",
                true));

        operations.put("STARTGM_H2H3_PHASE1_OPH2_BOTH_ACTIVE", createStartGMOperationPhase1(
                "STARTGM_H2H3_PHASE1_OPH2_BOTH_ACTIVE",
                getSequenceByJob(5),
                getSequenceByJob(2),
                getSequenceByJob(6),
                getSequenceByJob(3),
                "H2",
                2, false,
                "Preparing",
                true));

        operations.put("STARTGM_H3H1_PHASE1_OPH3_BOTH_ACTIVE", createStartGMOperationPhase1(
                "STARTGM_H3H1_PHASE1_OPH3_BOTH_ACTIVE",
                getSequenceByJob(2),
                getSequenceByJob(15),
                getSequenceByJob(10),
                getSequenceByJob(16),
                "H3",
                3, false,
                "Preparing",
                false));

        operations.put("STARTGM_H4H1_PHASE1_OPH4_BOTH_ACTIVE", createStartGMOperationPhase1(
                "STARTGM_H4H1_PHASE1_OPH4_BOTH_ACTIVE",
                getSequenceByJob(15),
                getSequenceByJob(7),
                getSequenceByJob(16),
                getSequenceByJob(10),
                "H4",
                3, false,
                "Preparing",
                false));

        operations.put("STARTGC_H3H4_OPH1", createStartGCSite4Leg(
                "STARTGC_H3H4_OPH1",
                getSequenceByJob(14),
                2));

        operations.put("START_H3H4_OPH1", createStartOperation(
                "START_H3H4_OPH1",
                getSequenceByJob(14),
                getSequenceByJob(2),
                getSequenceByJob(10),
                "H3*H3-H4_ONLY",
                2, false,
                "Preparing",
                false));
        operations.put("STARTGC_H1H2_LEG4_OPH3", createStartGCSite4Leg("STARTGC_H1H2_LEG4_OPH3", getSequenceByJob(1), 2));
        operations.put("STARTGC_H1H2_LEG4_OPH4", createStartGCSite4Leg("STARTGC_H1H2_LEG4_OPH4", getSequenceByJob(1), 2));
        operations.put("STARTGC_H1H2_SUS_OPH1", createStartGCOperation(
                "STARTGC_H1H2_SUS_OPH1",
                getSequenceByJob(1),
                getSequenceByJob(5),
                null,
                getSequenceByJob(6),
                "H1",
                2, false,
                "Suspended (Partial)",
                true));

        operations.put("STARTGC_H1H3_SUS_OPH1", createStartGCOperation(
                "STARTGC_H1H3_SUS_OPH1",
                getSequenceByJob(2),
                getSequenceByJob(5),
                getSequenceByJob(3),
                getSequenceByJob(6),
                "H1",
                2, false,
                "Suspended (Partial)",
                true));

        operations.put("STARTGC_H2H1_SUS_OPH2", createStartGCOperation(
                "STARTGC_H2H1_SUS_OPH2",
                getSequenceByJob(1),
                getSequenceByJob(2),
                null,
                getSequenceByJob(3),
                "H2",
                3, false,
                "Suspended (Partial)",
                true));

        operations.put("STARTGC_H2H3_SUS_OPH2", createStartGCOperation(
                "STARTGC_H2H3_SUS_OPH2",
                getSequenceByJob(5),
                getSequenceByJob(2),
                getSequenceByJob(6),
                getSequenceByJob(3),
                "H2",
                2, false,
                "Suspended (Partial)",
                true));

        operations.put("STARTGC_H3H4_SUS_OPH3", createStartGCOperation(
                "STARTGC_H3H4_SUS_OPH3",
                getSequenceByJob(14),
                getSequenceByJob(15),
                null,
                getSequenceByJob(16),
                "H3",
                2, false,
                "Suspended (Partial)",
                false));

        operations.put("STARTGC_H3H1_SUS_OPH3", createStartGCOperation(
                "STARTGC_H3H1_SUS_OPH3",
                getSequenceByJob(7),
                getSequenceByJob(15),
                getSequenceByJob(10),
                getSequenceByJob(16),
                "H3",
                3, false,
                "Suspended (Partial)",
                false));
        
        operations.put("STARTGC_H4H3_SUS_OPH4", createStartGCOperation(
                "STARTGC_H4H3_SUS_OPH4",
                getSequenceByJob(14),
                getSequenceByJob(7),
                null,
                getSequenceByJob(10),
                "H4",
                3, false,
                "Suspended (Partial)",
                false));
        
        operations.put("STARTGC_H4H1_SUS_OPH4", createStartGCOperation(
                "STARTGC_H4H1_SUS_OPH4",
                getSequenceByJob(15),
                getSequenceByJob(7),
                getSequenceByJob(16),
                getSequenceByJob(10),
                "H4",
                3, false,
                "Suspended (Partial)",
                false));
        
        operations.put("START_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState(
                "START_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED",
                getSequenceByJob(1),
                getSequenceByJob(5),
                "H1",
                2));
        
       operations.put("START_H1H3_OPH1_WHILE_ONLY_H1H2_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState(
               "START_H1H3_OPH1_WHILE_ONLY_H1H2_SUSPENDED",
               getSequenceByJob(2),
               getSequenceByJob(5),
               "H1",
               2));
       
       operations.put("START_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState(
               "START_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED",
               getSequenceByJob(1),
               getSequenceByJob(2),
               "H2",
               3));
       
       operations.put("START_H2H3_OPH2_WHILE_ONLY_H2H1_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState(
               "START_H2H3_OPH2_WHILE_ONLY_H2H1_SUSPENDED",
               getSequenceByJob(5),
               getSequenceByJob(2),
               "H2",
               2));
       
       operations.put("START_H3H1_OPH3_WHILE_ONLY_H3H2_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState(
               "START_H3H1_OPH3_WHILE_ONLY_H3H2_SUSPENDED",
               getSequenceByJob(7),
               getSequenceByJob(1),
               "H3",
               3));
       
       operations.put("START_H3H2_OPH3_WHILE_ONLY_H3H1_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState(
               "START_H3H2_OPH3_WHILE_ONLY_H3H1_SUSPENDED",
               getSequenceByJob(8),
               getSequenceByJob(1),
               "H3",
               3));
       
       
       operations.put("START_H3H4_OPH3_WHILE_ONLY_H3H1_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState(
               "START_H3H4_OPH3_WHILE_ONLY_H3H1_SUSPENDED",
               getSequenceByJob(14),
               getSequenceByJob(15),
               "H3",
               3));

       operations.put("START_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState(
               "START_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED",
               getSequenceByJob(14),
               getSequenceByJob(7),
               "H4",
               3));
       
       operations.put("STARTGC_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState(
              "STARTGC_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED",
               getSequenceByJob(1),
               getSequenceByJob(5),
               null,
               "H1",
               2));
       
       
       operations.put("STARTGC_H1H3_OPH1_WHILE_ONLY_H1H2_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState(
               "STARTGC_H1H3_OPH1_WHILE_ONLY_H1H2_SUSPENDED",
               getSequenceByJob(2),
               getSequenceByJob(5),
               getSequenceByJob(3),
               "H1",
               2));
       
      
       operations.put("STARTGC_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState(
               "STARTGC_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED",
               getSequenceByJob(1),
               getSequenceByJob(2),
               null,
               "H2",
               3));
       
     
       operations.put("STARTGC_H2H3_OPH2_WHILE_ONLY_H2H1_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState(
               "STARTGC_H2H3_OPH2_WHILE_ONLY_H2H1_SUSPENDED",
               getSequenceByJob(5),
               getSequenceByJob(2),
               getSequenceByJob(6),
               "H2",
               2));
       
       operations.put("STARTGC_H3H1_OPH3_WHILE_ONLY_H3H2_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState(
               "STARTGC_H3H1_OPH3_WHILE_ONLY_H3H2_SUSPENDED",
               getSequenceByJob(7),
               getSequenceByJob(1),
               null,
               "H3",
               3));
       
       operations.put("STARTGC_H3H2_OPH3_WHILE_ONLY_H3H1_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState(
               "STARTGC_H3H2_OPH3_WHILE_ONLY_H3H1_SUSPENDED",
               getSequenceByJob(8),
               getSequenceByJob(1),
               null,
               "H3",
               3));
       
       operations.put("STARTGC_H3H1_OPH3_WHILE_ONLY_H3H4_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState(
               "STARTGC_H3H1_OPH3_WHILE_ONLY_H3H4_SUSPENDED",
               getSequenceByJob(7),
               getSequenceByJob(15),
               getSequenceByJob(10),
               "H3",
               2));
       
       operations.put("STARTGC_H3H4_OPH3_WHILE_ONLY_H3H1_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState(
               "STARTGC_H3H4_OPH3_WHILE_ONLY_H3H1_SUSPENDED",
               getSequenceByJob(14),
               getSequenceByJob(15),
               null,
               "H3",
               2));
       
       operations.put("STARTGC_H4H1_OPH4_WHILE_ONLY_H4H3_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState(
               "STARTGC_H4H1_OPH4_WHILE_ONLY_H4H3_SUSPENDED",
               getSequenceByJob(15),
               getSequenceByJob(7),
               getSequenceByJob(16),
               "H4",
               3));
       
       operations.put("STARTGC_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState(
               "STARTGC_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED",
               getSequenceByJob(14),
               getSequenceByJob(7),
               null,
               "H4",
               3));
       
       operations.put("STARTGC_H2H1_OPH2_WHILE_ONLY_H2H1", createStartGCOperationOtherLegStillInactive(
               "STARTGC_H2H1_OPH2_WHILE_ONLY_H2H1",
               getSequenceByJob(1),
               null,
               "H2*H1-H2_ONLY",
               3));
               
      operations.put("STARTGC_H2H3_OPH2_WHILE_ONLY_H2H3", createStartGCOperationOtherLegStillInactive(
              "STARTGC_H2H3_OPH2_WHILE_ONLY_H2H3",
              getSequenceByJob(5),
              getSequenceByJob(6),
              "H2*H2-H3_ONLY",
              2));

      operations.put("STARTGC_H1H2_OPH1_WHILE_ONLY_H1H2", createStartGCOperationOtherLegStillInactive(
              "STARTGC_H1H2_OPH1_WHILE_ONLY_H1H2",
              getSequenceByJob(1),
              null,
              "H1*H1-H2_ONLY",
              2));
      
      operations.put("STARTGC_H1H3_OPH1_WHILE_ONLY_H1H3", createStartGCOperationOtherLegStillInactive(
              "STARTGC_H1H3_OPH1_WHILE_ONLY_H1H3",
              getSequenceByJob(2),
              getSequenceByJob(3),
              "H1*H1-H3_ONLY",
              2));
      

     operations.put("STARTGC_H3H2_OPH3_WHILE_ONLY_H3H2", createStartGCOperationOtherLegStillInactive(
             "STARTGC_H3H2_OPH3_WHILE_ONLY_H3H2",
             getSequenceByJob(8),
             null,
             "H3*H2-H3_ONLY",
             3));

     operations.put("STARTGC_H3H1_OPH3_WHILE_ONLY_H3H1", createStartGCOperationOtherLegStillInactive(
                "STARTGC_H3H1_OPH3_WHILE_ONLY_H3H1",
                getSequenceByJob(7),
                null,
                "H3*H1-H3_ONLY",
                3));
     
      operations.put("START_H1H2_OPH1_BOTH_ACTIVE", createStartOperation(
              "START_H1H2_OPH1_BOTH_ACTIVE",
              getSequenceByJob(1),
              getSequenceByJob(5),
              getSequenceByJob(6),
              "H1",
              2, false,
              "Preparing",
              true));
        
      operations.put("START_H1H3_OPH1_BOTH_ACTIVE", createStartOperation(
              "START_H1H3_OPH1_BOTH_ACTIVE",
              getSequenceByJob(2),
              getSequenceByJob(5),
              getSequenceByJob(6),
              "H1",
              2, false,
              "Preparing",
              true));

      operations.put("START_H2H1_OPH2_BOTH_ACTIVE", createStartOperation(
              "START_H2H1_OPH2_BOTH_ACTIVE",
              getSequenceByJob(1),
              getSequenceByJob(2),
              getSequenceByJob(3),
              "H2",
              3, false,
              "Preparing",
              true));

      operations.put("START_H2H3_OPH2_BOTH_ACTIVE", createStartOperation(
              "START_H2H3_OPH2_BOTH_ACTIVE",
              getSequenceByJob(5),
              getSequenceByJob(2),
              getSequenceByJob(3),
              "H2",
              2, false,
              "Preparing",
              true));

      operations.put("START_H3H4_OPH3_BOTH_ACTIVE", createStartOperation(
              "START_H3H4_OPH3_BOTH_ACTIVE",
              getSequenceByJob(14),
              getSequenceByJob(15),
              getSequenceByJob(16),
              "H3",
              2, false,
              "Preparing",
              false));

      operations.put("START_H4H3_OPH4_BOTH_ACTIVE", createStartOperation(
              "START_H4H3_OPH4_BOTH_ACTIVE",
              getSequenceByJob(14),
              getSequenceByJob(7),
              getSequenceByJob(10),
              "H4",
              3, false,
              "Preparing",
              false));

      operations.put("STARTGC_H1H2_OPH1_BOTH_ACTIVE", createStartGCOperation(
              "STARTGC_H1H2_OPH1_BOTH_ACTIVE",
              getSequenceByJob(1),
              getSequenceByJob(5),
              null,
              getSequenceByJob(6),
              "H1",
              2, false,
              "Preparing",
              true));

      operations.put("STARTGC_H1H3_OPH1_BOTH_ACTIVE", createStartGCOperation(
              "STARTGC_H1H3_OPH1_BOTH_ACTIVE",
              getSequenceByJob(2),
              getSequenceByJob(5),
              getSequenceByJob(3),
              getSequenceByJob(6),
              "H1",
              2, false,
              "Preparing",
              true));

      operations.put("STARTGC_H2H1_OPH2_BOTH_ACTIVE", createStartGCOperation(
              "STARTGC_H2H1_OPH2_BOTH_ACTIVE",
              getSequenceByJob(1),
              getSequenceByJob(2),
              null,
              getSequenceByJob(3),
              "H2",
              3, false,
              "Preparing",
              true));
      
      operations.put("STARTGC_H2H3_OPH2_BOTH_ACTIVE", createStartGCOperation(
              "STARTGC_H2H3_OPH2_BOTH_ACTIVE",
              getSequenceByJob(5),
              getSequenceByJob(2),
              getSequenceByJob(6),
              getSequenceByJob(3),
              "H2",
              2, false,
              "Preparing",
              true));
      
      operations.put("STARTGC_H3H1_OPH3_BOTH_ACTIVE", createStartGCOperation(
              "STARTGC_H3H1_OPH3_BOTH_ACTIVE",
              getSequenceByJob(2),
              getSequenceByJob(15),
              getSequenceByJob(10),
              getSequenceByJob(16),
              "H3",
              3, false,
              "Preparing",
              false));
    
      operations.put("STARTGC_H3H4_OPH3_BOTH_ACTIVE", createStartGCOperation(
              "STARTGC_H3H4_OPH3_BOTH_ACTIVE",
              getSequenceByJob(14),
              getSequenceByJob(15),
              null,
              getSequenceByJob(16),
              "H3",
              2, false,
              "Preparing",
              false));

      operations.put("STARTGC_H4H1_OPH4_BOTH_ACTIVE", createStartGCOperation(
              "STARTGC_H4H1_OPH4_BOTH_ACTIVE",
              getSequenceByJob(15),
              getSequenceByJob(7),
              getSequenceByJob(16),
              getSequenceByJob(10),
              "H4",
              3, false,
              "Preparing",
              false));
      
      operations.put("STARTGC_H4H3_OPH4_BOTH_ACTIVE", createStartGCOperation(
              "STARTGC_H4H3_OPH4_BOTH_ACTIVE",
              getSequenceByJob(14),
              getSequenceByJob(7),
              null,
              getSequenceByJob(10),
              "H4",
              3, false,
              "Preparing",
              false));
      
      operations.put("STARTGC_OP", createStartBothGCOperation(
              "STARTGC_OP",
              getSequenceByJob(1),
              getSequenceByJob(2),
              getSequenceByJob(5),
              getSequenceByJob(3),
              getSequenceByJob(6),
              2, 2, "H1",
              true));
      
      operations.put("STARTGC_OPH2", createStartBothGCOperation(
              "STARTGC_OPH2",
              getSequenceByJob(1),
              getSequenceByJob(5),
              getSequenceByJob(2),
              getSequenceByJob(6),
              getSequenceByJob(3),
              3, 2, "H2",
              true));
      
      operations.put("STARTGC_OPH3", createStartBothGCOperation(
              "STARTGC_OPH3",
              getSequenceByJob(14),
              getSequenceByJob(2),
              getSequenceByJob(15),
              getSequenceByJob(10),
              getSequenceByJob(16),
              2, 3, "H3",
              false));
      
      operations.put("STARTGC_OPH4", createStartBothGCOperation(
              "STARTGC_OPH4",
              getSequenceByJob(14),
              getSequenceByJob(15),
              getSequenceByJob(7),
              getSequenceByJob(16),
              getSequenceByJob(10),
              3, 3, "H4",
              false));
      
      operations.put("STARTGC_H3H1H2_OPH3", createStartCascadedGCOperation(
              "STARTGC_H3H1H2_OPH3",
              getSequenceByJob(7),
              3,
              getSequenceByJob(1),
              2,
              "H3*[Cascaded to H1]"));
      
      operations.put("STARTGC_H3H2H1_OPH3", createStartCascadedGCOperation(
              "STARTGC_H3H2H1_OPH3",
              getSequenceByJob(8),
              3,
              getSequenceByJob(1),
              3,
              "H3*[Cascaded to H2]"));
      
      operations.put("STARTGC_H3H1H2_AFTER_REC_TO_H3_OPH3", createStartCascadedGCAfterRecoverOperation(
              "STARTGC_H3H1H2_AFTER_REC_TO_H3_OPH3",
              getSequenceByJob(7),
              3,
              getSequenceByJob(1),
              2,
              getSequenceByJob(8),
              getSequenceByJob(9),
              "H3*[Cascaded to H1]",
              false));
      
      operations.put("STARTGC_H3H2H1_AFTER_REC_TO_H3_OPH3", createStartCascadedGCAfterRecoverOperation(
              "STARTGC_H3H2H1_AFTER_REC_TO_H3_OPH3",
              getSequenceByJob(8),
              3,
              getSequenceByJob(1),
              3,
              getSequenceByJob(7),
              getSequenceByJob(9),
              "H3*[Cascaded to H2]",
              false));

      operations.put("STARTGC_H3H1H2_AFTER_REC_TO_H3_PHASE2_OPH3", createNoOpOperation("STARTGC_H3H1H2_AFTER_REC_TO_H3_PHASE2_OPH3"));
      operations.put("STARTGC_H3H2H1_AFTER_REC_TO_H3_PHASE2_OPH3", createNoOpOperation("STARTGC_H3H2H1_AFTER_REC_TO_H3_PHASE2_OPH3"));

     operations.put("START_CONVERT_MT_TO_MGM_PHASE1_OPH1", createCovertFromMTtoCascadedOperationPhase1(
               "START_CONVERT_MT_TO_MGM_PHASE1_OPH1",
               getSequenceByJob(1),
               2,
               getSequenceByJob(2),
               getSequenceByJob(3),
               getSequenceByJob(5),
               2,
               "H1*[Cascaded to H3]"));
     
    operations.put("START_CONVERT_MT_TO_MGM_PHASE2_OPH1", createStartGMOperationPhase2("START_CONVERT_MT_TO_MGM_PHASE2_OPH1",
              getSequenceByJob(6),
              false,
              "Preparing"));
    
    operations.put("START_CONVERT_MT_TO_MGM_PHASE1_OPH2", createCovertFromMTtoCascadedOperationPhase1(
            "START_CONVERT_MT_TO_MGM_PHASE1_OPH2",
            getSequenceByJob(1),
            3,
            getSequenceByJob(5),
            getSequenceByJob(6),
            getSequenceByJob(2),
            2,
            "H2*[Cascaded to H3]"));
    
    operations.put("START_CONVERT_MT_TO_MGM_PHASE2_OPH2", createStartGMOperationPhase2("START_CONVERT_MT_TO_MGM_PHASE2_OPH2",
            getSequenceByJob(3),
            false,
            "Preparing"));
    
    operations.put("START_CONVERT_MGM_TO_MT_PHASE1_OPH1", createCovertFromCascadedToMTOperationPhase1(
            "START_CONVERT_MGM_TO_MT_PHASE1_OPH1",
            getSequenceByJob(1),
            getSequenceByJob(5),
            2,
            getSequenceByJob(6),
            getSequenceByJob(2),
            3,
            "H1*[Returning from Cascaded to H3]"));
    
    operations.put("START_CONVERT_MGM_TO_MT_PHASE2_OPH1", createCovertFromCascadedToMTOperationPhase2(
            "START_CONVERT_MGM_TO_MT_PHASE2_OPH1",
            getSequenceByJob(1),
            getSequenceByJob(5),
            getSequenceByJob(6),
            getSequenceByJob(2),
            2,
            "H1"));
    
    operations.put("START_CONVERT_MGM_TO_MT_PHASE1_OPH2", createCovertFromCascadedToMTOperationPhase1(
            "START_CONVERT_MGM_TO_MT_PHASE1_OPH2",
            getSequenceByJob(1),
            getSequenceByJob(2),
            2,
            getSequenceByJob(3),
            getSequenceByJob(5),
            3,
            "H2*[Returning from Cascaded to H3]"));
    
    operations.put("START_CONVERT_MGM_TO_MT_PHASE2_OPH2", createCovertFromCascadedToMTOperationPhase2(
            "START_CONVERT_MGM_TO_MT_PHASE2_OPH2",
            getSequenceByJob(1),
            getSequenceByJob(2),
            getSequenceByJob(3),
            getSequenceByJob(5),
            2,
            "H2"));

    operations.put("START_MGM_OPH1", createStartCascadedMGMOperation("START_MGM_OPH1", getSequenceByJob(1), 2, getSequenceByJob(5), getSequenceByJob(6), 2, "H1*[Cascaded to H3]"));
    operations.put("START_MGM_FROM_SUS_OPH1", createStartCascadedMGMFromSusOperation("START_MGM_FROM_SUS_OPH1", getSequenceByJob(1), 2, getSequenceByJob(5), getSequenceByJob(6), 2, getSequenceByJob(2), "H1*[Cascaded to H3]"));
    operations.put("START_MGM_OPH2", createStartCascadedMGMOperation("START_MGM_OPH2", getSequenceByJob(1), 3, getSequenceByJob(2), getSequenceByJob(3), 2, "H2*[Cascaded to H3]"));
    operations.put("START_MGM_FROM_SUS_OPH2", createStartCascadedMGMFromSusOperation("START_MGM_FROM_SUS_OPH2", getSequenceByJob(1), 3, getSequenceByJob(2), getSequenceByJob(3), 2, getSequenceByJob(5), "H2*[Cascaded to H3]"));

    operations.put("START_MGM_IR_PHASE1_OPH1", createStartCascadedMGMIRPhase1Operation("START_MGM_IR_PHASE1_OPH1",
            getSequenceByJob(1),
            getSequenceByJob(5),
            3,
            getSequenceByJob(6),
            getSequenceByJob(2),
            2,
            getSequenceByJob(3),
            "H1*[Cascaded IR to H3]"));
    
    operations.put("START_MGM_IR_PHASE2_OPH1", createStartCascadedMGMIRPhase2Operation("START_MGM_IR_PHASE2_OPH1", getSequenceByJob(3)));
    
    operations.put("START_MGM_IR_PHASE1_OPH2", createStartCascadedMGMIRPhase1Operation("START_MGM_IR_PHASE1_OPH2",
            getSequenceByJob(1),
            getSequenceByJob(2),
            3,
            getSequenceByJob(3),
            getSequenceByJob(5),
            2,
            getSequenceByJob(6),
            "H2*[Cascaded IR to H3]"));
    
    operations.put("START_MGM_IR_PHASE2_OPH2", createStartCascadedMGMIRPhase2Operation("START_MGM_IR_PHASE2_OPH2", getSequenceByJob(6)));
    
    operations.put("START_RESTART_MGM_IR_OPH1", createRestartCascadedMGMIROperation("START_RESTART_MGM_IR_OPH1", getSequenceByJob(2), getSequenceByJob(3), "H1*[Cascaded IR to H3]"));
    operations.put("START_RESTART_MGM_IR_OPH2", createRestartCascadedMGMIROperation("START_RESTART_MGM_IR_OPH2", getSequenceByJob(5), getSequenceByJob(6), "H2*[Cascaded IR to H3]"));
   
    operations.put("START_RETURN_FROM_MGM_IR_PHASE1_OPH1", createReturnFromMGMIRtoMGMOperationPhase1(
            "START_RETURN_FROM_MGM_IR_PHASE1_OPH1",
            getSequenceByJob(1),
            getSequenceByJob(2),
            getSequenceByJob(3),
            getSequenceByJob(5),
            3,
            "H1*[Returning from Cascaded IR to H3]"));
    
        
    operations.put("START_RETURN_FROM_MGM_IR_PHASE2_OPH1", createReturnFromMGMIRtoMGMOperationPhase2(
            "START_RETURN_FROM_MGM_IR_PHASE2_OPH1",
            getSequenceByJob(2),
            getSequenceByJob(3),
            getSequenceByJob(5),
            null));      
    
    operations.put("START_RETURN_FROM_MGM_IR_PHASE3_OPH1", createReturnFromMGMIRtoMGMOperationPhase3(
            "START_RETURN_FROM_MGM_IR_PHASE3_OPH1",
            getSequenceByJob(1),
            2,
            getSequenceByJob(2),
            getSequenceByJob(5),
            2,
            "H1*[Cascaded to H3]"));  
    
    operations.put("START_RETURN_FROM_MGM_IR_PHASE1_OPH2", createReturnFromMGMIRtoMGMOperationPhase1(
            "START_RETURN_FROM_MGM_IR_PHASE1_OPH2",
            getSequenceByJob(1),
            getSequenceByJob(5),
            getSequenceByJob(6),
            getSequenceByJob(2),
            3,
            "H2*[Returning from Cascaded IR to H3]"));
    
        
    operations.put("START_RETURN_FROM_MGM_IR_PHASE2_OPH2", createReturnFromMGMIRtoMGMOperationPhase2(
            "START_RETURN_FROM_MGM_IR_PHASE2_OPH2",
            getSequenceByJob(5),
            getSequenceByJob(6),
            getSequenceByJob(2),
            null));      
    
    operations.put("START_RETURN_FROM_MGM_IR_PHASE3_OPH2", createReturnFromMGMIRtoMGMOperationPhase3(
            "START_RETURN_FROM_MGM_IR_PHASE3_OPH2",
            getSequenceByJob(1),
            3,
            getSequenceByJob(5),
            getSequenceByJob(2),
            2,
            "H2*[Cascaded to H3]"));  
    
    operations.put("RESUMEGM_H1H3_OP", createResumeGMOperation("RESUMEGM_H1H3_OP",  getSequenceByJob(3), null));
    operations.put("RESUMEGM_H3H1_OP", createResumeGMOperation("RESUMEGM_H3H1_OP",  getSequenceByJob(10), null));
    operations.put("RESUMEGM_H3H1_CASC_OP", createResumeGMOperation("RESUMEGM_H3H1_CASC_OP",  getSequenceByJob(10), "H3*[Cascaded to H1]"));
    operations.put("RESUMEGM_H3H2_OP", createResumeGMOperation("RESUMEGM_H3H2_OP",  getSequenceByJob(11), "H3*[Cascaded to H2]"));
    operations.put("RESUMEGM_H2H3_OP", createResumeGMOperation("RESUMEGM_H2H3_OP", getSequenceByJob(6), null));
    operations.put("RESUMEGM_H4H1_OP", createResumeGMOperation("RESUMEGM_H4H1_OP", getSequenceByJob(16), null));
    
    operations.put("GO_CONSISTENT_H1_OP", buildGoConsistentOp("GO_CONSISTENT_H1_OP", getSequenceByJob(1), getSequenceByJob(2), "H1*SUSPENDINGH1-H2H1-H3"));
    operations.put("GO_CONSISTENT_H2_OP", buildGoConsistentOp("GO_CONSISTENT_H2_OP", getSequenceByJob(1), getSequenceByJob(5), "H2*SUSPENDINGH1-H2H2-H3"));
    operations.put("GO_CONSISTENT_H3_OP", buildGoConsistentOp("GO_CONSISTENT_H3_OP", getSequenceByJob(14), getSequenceByJob(7), "H3*SUSPENDINGH1-H3H3-H4"));
    operations.put("GO_CONSISTENT_H4_OP", buildGoConsistentOp("GO_CONSISTENT_H4_OP", getSequenceByJob(14), getSequenceByJob(15), "H4*SUSPENDINGH1-H4H3-H4"));
    operations.put("GO_CONSISTENT_H3_CASCADED_TO_H1_OP", createGoConsistentOperation("GO_CONSISTENT_H3_CASCADED_TO_H1_OP",  getSequenceByJob(7))); 
    operations.put("GO_CONSISTENT_H3_CASCADED_TO_H2_OP", createGoConsistentOperation("GO_CONSISTENT_H3_CASCADED_TO_H2_OP",  getSequenceByJob(8))); 
   
    operations.put("CONVERT_TO_MM_H1H2_OP", createConvertToMMOperation("CONVERT_TO_MM_H1H2_OP", getSequenceByJob(1), "H1*H1-H2_ONLY", "Preparing", 2));
    operations.put("CONVERT_TO_MM_H1H3_OP", createConvertToMMOperation("CONVERT_TO_MM_H1H3_OP", getSequenceByJob(2), "H1*H1-H3_ONLY", "Preparing", 2));
    operations.put("CONVERT_TO_MM_H2H1_OP", createConvertToMMOperation("CONVERT_TO_MM_H2H1_OP", getSequenceByJob(1), "H2*H1-H2_ONLY", "Preparing", 3));
    operations.put("CONVERT_TO_MM_H2H3_OP", createConvertToMMOperation("CONVERT_TO_MM_H2H3_OP", getSequenceByJob(5), "H2*H2-H3_ONLY", "Preparing", 2));
    operations.put("CONVERT_TO_MM_H3H1_OP", createConvertToMMOperation("CONVERT_TO_MM_H3H1_OP", getSequenceByJob(7), "H3*H1-H3_ONLY", "Preparing", 3));
    operations.put("CONVERT_TO_MM_H3H2_OP", createConvertToMMOperation("CONVERT_TO_MM_H3H2_OP", getSequenceByJob(8), "H3*H2-H3_ONLY", "Preparing", 3));
    operations.put("CONVERT_TO_MM_H3H4_OP", createConvertToMMOperation("CONVERT_TO_MM_H3H4_OP", getSequenceByJob(14), "H3*H3-H4_ONLY", "Preparing", 2));
    operations.put("CONVERT_TO_MM_H4H3_OP", createConvertToMMOperation("CONVERT_TO_MM_H4H3_OP", getSequenceByJob(14), "H4*H3-H4_ONLY", "Preparing", 3));

    operations.put("CONVERT_TO_MM_H1H2_OP_WHILE_SUS_H1", createConvertToMMOperation("CONVERT_TO_MM_H1H2_OP_WHILE_SUS_H1", getSequenceByJob(1), "H1", "Suspended (Partial)", 2));
    operations.put("CONVERT_TO_MM_H1H3_OP_WHILE_SUS_H1", createConvertToMMOperation("CONVERT_TO_MM_H1H3_OP_WHILE_SUS_H1", getSequenceByJob(2), "H1", "Suspended (Partial)", 2));
    operations.put("CONVERT_TO_MM_H2H1_OP_WHILE_SUS_H2", createConvertToMMOperation("CONVERT_TO_MM_H2H1_OP_WHILE_SUS_H2", getSequenceByJob(1), "H2", "Suspended (Partial)", 3));
    operations.put("CONVERT_TO_MM_H2H3_OP_WHILE_SUS_H2", createConvertToMMOperation("CONVERT_TO_MM_H2H3_OP_WHILE_SUS_H2", getSequenceByJob(5), "H2", "Suspended (Partial)", 2));
    operations.put("CONVERT_TO_MM_H3H1_OP_WHILE_SUS_H3", createConvertToMMOperation("CONVERT_TO_MM_H3H1_OP_WHILE_SUS_H3", getSequenceByJob(7), "H3", "Suspended (Partial)", 3));
    operations.put("CONVERT_TO_MM_H3H2_OP_WHILE_SUS_H3", createConvertToMMOperation("CONVERT_TO_MM_H3H2_OP_WHILE_SUS_H3", getSequenceByJob(8), "H3", "Suspended (Partial)", 3));
    operations.put("CONVERT_TO_MM_H3H4_OP_WHILE_SUS_H3", createConvertToMMOperation("CONVERT_TO_MM_H3H4_OP_WHILE_SUS_H3", getSequenceByJob(14), "H3", "Suspended (Partial)", 2));
    operations.put("CONVERT_TO_MM_H4H3_OP_WHILE_SUS_H4", createConvertToMMOperation("CONVERT_TO_MM_H4H3_OP_WHILE_SUS_H4", getSequenceByJob(14), "H4", "Suspended (Partial)", 3));
      
    operations.put("CONVERT_TO_MM_H1H2_OP_BOTH_ACTIVE", createConvertToMMOperation("CONVERT_TO_MM_H1H2_OP_BOTH_ACTIVE", getSequenceByJob(1), "H1", "Preparing", 2));
    operations.put("CONVERT_TO_MM_H1H3_OP_BOTH_ACTIVE", createConvertToMMOperation("CONVERT_TO_MM_H1H3_OP_BOTH_ACTIVE", getSequenceByJob(2), "H1", "Preparing", 2));
    operations.put("CONVERT_TO_MM_H2H1_OP_BOTH_ACTIVE", createConvertToMMOperation("CONVERT_TO_MM_H2H1_OP_BOTH_ACTIVE", getSequenceByJob(1), "H2", "Preparing", 3));
    operations.put("CONVERT_TO_MM_H2H3_OP_BOTH_ACTIVE", createConvertToMMOperation("CONVERT_TO_MM_H2H3_OP_BOTH_ACTIVE", getSequenceByJob(5), "H2", "Preparing", 2));
    operations.put("CONVERT_TO_MM_H3H1_OP_BOTH_ACTIVE", createConvertToMMOperation("CONVERT_TO_MM_H3H1_OP_BOTH_ACTIVE", getSequenceByJob(7), "H3", "Preparing", 3));
    operations.put("CONVERT_TO_MM_H3H2_OP_BOTH_ACTIVE", createConvertToMMOperation("CONVERT_TO_MM_H3H2_OP_BOTH_ACTIVE", getSequenceByJob(8), "H3", "Preparing", 3));
    operations.put("CONVERT_TO_MM_H3H4_OP_BOTH_ACTIVE", createConvertToMMOperation("CONVERT_TO_MM_H3H4_OP_BOTH_ACTIVE", getSequenceByJob(14), "H3", "Preparing", 2));
    operations.put("CONVERT_TO_MM_H4H3_OP_BOTH_ACTIVE", createConvertToMMOperation("CONVERT_TO_MM_H4H3_OP_BOTH_ACTIVE", getSequenceByJob(14), "H4", "Preparing", 3));
    operations.put("CONVERT_TO_GC_H1H2_OP", createConvertToGCOperation("CONVERT_TO_GC_H1H2_OP", getSequenceByJob(1), null, "H1*H1-H2_ONLY"));
    operations.put("CONVERT_TO_GC_H1H3_OP", createConvertToGCOperation("CONVERT_TO_GC_H1H3_OP", getSequenceByJob(2), getSequenceByJob(3), "H1*H1-H3_ONLY"));
    operations.put("CONVERT_TO_GC_H2H1_OP", createConvertToGCOperation("CONVERT_TO_GC_H2H1_OP", getSequenceByJob(1), null, "H2*H1-H2_ONLY"));
    operations.put("CONVERT_TO_GC_H2H3_OP", createConvertToGCOperation("CONVERT_TO_GC_H2H3_OP", getSequenceByJob(5), getSequenceByJob(6), "H2*H2-H3_ONLY"));
    operations.put("CONVERT_TO_GC_H3H1_OP", createConvertToGCOperation("CONVERT_TO_GC_H3H1_OP", getSequenceByJob(7), null, "H3*H1-H3_ONLY"));
    operations.put("CONVERT_TO_GC_H3H2_OP", createConvertToGCOperation("CONVERT_TO_GC_H3H2_OP", getSequenceByJob(8), null, "H3*H2-H3_ONLY"));
    operations.put("CONVERT_TO_GC_H3H4_OP", createConvertToGCOperation("CONVERT_TO_GC_H3H4_OP", getSequenceByJob(14), null, "H3*H3-H4_ONLY"));
    operations.put("CONVERT_TO_GC_H4H3_OP", createConvertToGCOperation("CONVERT_TO_GC_H4H3_OP", getSequenceByJob(14), null, "H4*H3-H4_ONLY"));

    operations.put("CONVERT_TO_GC_H1H2_OP_WHILE_SUS_H1", createConvertToGCOperation("CONVERT_TO_GC_H1H2_OP_WHILE_SUS_H1", getSequenceByJob(1), null, 2));
    operations.put("CONVERT_TO_GC_H1H3_OP_WHILE_SUS_H1", createConvertToGCOperation("CONVERT_TO_GC_H1H3_OP_WHILE_SUS_H1", getSequenceByJob(2), getSequenceByJob(3), 2));
    operations.put("CONVERT_TO_GC_H2H1_OP_WHILE_SUS_H2", createConvertToGCOperation("CONVERT_TO_GC_H2H1_OP_WHILE_SUS_H2", getSequenceByJob(1), null, 3));
    operations.put("CONVERT_TO_GC_H2H3_OP_WHILE_SUS_H2", createConvertToGCOperation("CONVERT_TO_GC_H2H3_OP_WHILE_SUS_H2", getSequenceByJob(5), getSequenceByJob(6), 2));
    operations.put("CONVERT_TO_GC_H3H1_OP_WHILE_SUS_H3", createConvertToGCOperation("CONVERT_TO_GC_H3H1_OP_WHILE_SUS_H3", getSequenceByJob(7), null, 3));
    operations.put("CONVERT_TO_GC_H3H2_OP_WHILE_SUS_H3", createConvertToGCOperation("CONVERT_TO_GC_H3H2_OP_WHILE_SUS_H3", getSequenceByJob(8), null, 3));
    operations.put("CONVERT_TO_GC_H3H4_OP_WHILE_SUS_H3", createConvertToGCOperation("CONVERT_TO_GC_H3H4_OP_WHILE_SUS_H3", getSequenceByJob(14), null, 2));
    operations.put("CONVERT_TO_GC_H4H3_OP_WHILE_SUS_H4", createConvertToGCOperation("CONVERT_TO_GC_H4H3_OP_WHILE_SUS_H4", getSequenceByJob(14), null, 3));

    operations.put("CONVERT_TO_GC_H1H2_OP_BOTH_ACTIVE", createConvertToGCOperation("CONVERT_TO_GC_H1H2_OP_BOTH_ACTIVE", getSequenceByJob(1), null, "H1"));
    operations.put("CONVERT_TO_GC_H1H3_OP_BOTH_ACTIVE", createConvertToGCOperation("CONVERT_TO_GC_H1H3_OP_BOTH_ACTIVE", getSequenceByJob(2), getSequenceByJob(3), "H1"));
    operations.put("CONVERT_TO_GC_H2H1_OP_BOTH_ACTIVE", createConvertToGCOperation("CONVERT_TO_GC_H2H1_OP_BOTH_ACTIVE", getSequenceByJob(1), null, "H2"));
    operations.put("CONVERT_TO_GC_H2H3_OP_BOTH_ACTIVE", createConvertToGCOperation("CONVERT_TO_GC_H2H3_OP_BOTH_ACTIVE", getSequenceByJob(5), getSequenceByJob(6), "H2"));
    operations.put("CONVERT_TO_GC_H3H1_OP_BOTH_ACTIVE", createConvertToGCOperation("CONVERT_TO_GC_H3H1_OP_BOTH_ACTIVE", getSequenceByJob(7), null, "H3"));
    operations.put("CONVERT_TO_GC_H3H2_OP_BOTH_ACTIVE", createConvertToGCOperation("CONVERT_TO_GC_H3H2_OP_BOTH_ACTIVE", getSequenceByJob(8), null, "H3"));
    operations.put("CONVERT_TO_GC_H3H4_OP_BOTH_ACTIVE", createConvertToGCOperation("CONVERT_TO_GC_H3H4_OP_BOTH_ACTIVE", getSequenceByJob(14), null, "H3"));
    operations.put("CONVERT_TO_GC_H4H3_OP_BOTH_ACTIVE", createConvertToGCOperation("CONVERT_TO_GC_H4H3_OP_BOTH_ACTIVE", getSequenceByJob(14), null, "H4"));
    operations.put("STARTGM_H3H1H2_AFTER_REC_TO_H3_OPH3", createNoOpOperation("STARTGM_H3H1H2_AFTER_REC_TO_H3_OPH3"));
    operations.put("STARTGM_H3H2H1_AFTER_REC_TO_H3_OPH3", createNoOpOperation("STARTGM_H3H2H1_AFTER_REC_TO_H3_OPH3"));
    
    operations.put("STARTGM_H3H1H2_OPH3", createNoOpOperation("STARTGM_H3H1H2_OPH3"));
    operations.put("STARTGM_H3H2H1_OPH3", createNoOpOperation("STARTGM_H3H2H1_OPH3"));

    operations.put("STARTGM_H3H1_PHASE2_OPH3", createNoOpOperation("STARTGM_H3H1_PHASE2_OPH3"));
    operations.put("STARTGM_H3H2_PHASE2_OPH3", createNoOpOperation("STARTGM_H3H2_PHASE2_OPH3"));

    operations.put("SUSPEND_H3H1_SUS_OP", createNoOpOperation("SUSPEND_H3H1_SUS_OP"));
    operations.put("SUSPEND_H3H2_SUS_OP", createNoOpOperation("SUSPEND_H3H2_SUS_OP"));
    operations.put("SUSPEND_H3H1_H3H1ONLY_SUS_OP", createNoOpOperation("SUSPEND_H3H1_H3H1ONLY_SUS_OP"));
    operations.put("FLASH_AFTER_RECOVER_FROM_H3_AT_H1_OP", createNoOpOperation("FLASH_AFTER_RECOVER_FROM_H3_AT_H1_OP"));
    operations.put("FLASH_AFTER_RECOVER_FROM_H3_AT_H2_OP", createNoOpOperation("FLASH_AFTER_RECOVER_FROM_H3_AT_H2_OP"));
    operations.put("FLASH_AFTER_RECOVER_FROM_H4_AT_H1_OP", 
            createFlashAfterGMRecoverOp("FLASH_AFTER_RECOVER_FROM_H4_AT_H1_OP",
                    getSequenceByJob(12),
                    getSequenceByJob(16),
                    getSequenceByJob(15),
                    getSequenceByJob(7),
                    getSequenceByJob(15),
                    "Target Available"));
    operations.put("RECOVERGM_H1_FROM_H3_OP", createNoOpOperation("RECOVERGM_H1_FROM_H3_OP"));
    operations.put("RECOVERGM_H2_FROM_H3_OP", createNoOpOperation("RECOVERGM_H2_FROM_H3_OP"));
    
    
    operations.put("FREEZE_H1H2_KEEP_STATE_OP", createFreezeOperation("FREEZE_H1H2_KEEP_STATE_OP", getSequenceByJob(1), false, "Suspended"));
    operations.put("FREEZE_H1H3_KEEP_STATE_OP", createFreezeOperation("FREEZE_H1H3_KEEP_STATE_OP", getSequenceByJob(2), false, "Suspended"));
    operations.put("FREEZE_H2H1_KEEP_STATE_OP", createFreezeOperation("FREEZE_H2H1_KEEP_STATE_OP", getSequenceByJob(1), false, "Suspended"));
    operations.put("FREEZE_H2H3_KEEP_STATE_OP", createFreezeOperation("FREEZE_H2H3_KEEP_STATE_OP", getSequenceByJob(5), false, "Suspended"));
    operations.put("FREEZE_H3H1_KEEP_STATE_OP", createFreezeOperation("FREEZE_H3H1_KEEP_STATE_OP", getSequenceByJob(7), false, "Suspended"));
    operations.put("FREEZE_H3H2_KEEP_STATE_OP", createFreezeOperation("FREEZE_H3H2_KEEP_STATE_OP", getSequenceByJob(8), false, "Suspended"));
    operations.put("FREEZE_H3H4_KEEP_STATE_OP", createFreezeOperation("FREEZE_H3H4_KEEP_STATE_OP", getSequenceByJob(14), false, "Suspended"));
    operations.put("FREEZE_H4H3_KEEP_STATE_OP", createFreezeOperation("FREEZE_H4H3_KEEP_STATE_OP", getSequenceByJob(14), false, "Suspended"));
    
    operations.put("FREEZE_H1H2_KEEP_STATE_IGNORE_ERRORS_OP", createFreezeOperation("FREEZE_H1H2_KEEP_STATE_IGNORE_ERRORS_OP", getSequenceByJob(1), false, "Suspended", true));
    operations.put("FREEZE_MT_H1_GC_KEEP_STATE_IGNORE_ERRORS_OP", createFreezeOperation("FREEZE_MT_H1_GC_KEEP_STATE_IGNORE_ERRORS_OP", getSequenceByJob(2), false, "Suspended", true));
    operations.put("FREEZE_MT_H2_GC_KEEP_STATE_IGNORE_ERRORS_OP", createFreezeOperation("FREEZE_MT_H2_GC_KEEP_STATE_IGNORE_ERRORS_OP", getSequenceByJob(5), false, "Suspended", true));
    
    operations.put("FREEZE_H1H2_SUS_OP", createFreezeOperation("FREEZE_H1H2_SUS_OP", getSequenceByJob(1), true, "Suspended"));
    operations.put("SUSPEND_H1H3_SUS_OP", createPauseOperation("SUSPEND_H1H3_SUS_OP", getSequenceByJob(3), getSequenceByJob(2), true, "Suspending"));
    operations.put("FREEZE_H2H1_SUS_OP", createFreezeOperation("FREEZE_H2H1_SUS_OP", getSequenceByJob(1), true, "Suspended"));
    operations.put("SUSPEND_H2H3_SUS_OP", createPauseOperation("SUSPEND_H2H3_SUS_OP", getSequenceByJob(6), getSequenceByJob(5), true, "Suspending"));
    operations.put("FREEZE_H3H1_SUS_OP", createFreezeOperation("FREEZE_H3H1_SUS_OP", getSequenceByJob(7), true, "Suspended"));
    operations.put("FREEZE_H3H2_SUS_OP", createFreezeOperation("FREEZE_H3H2_SUS_OP", getSequenceByJob(8), true, "Suspended"));
    operations.put("FREEZE_H3H4_SUS_OP", createFreezeOperation("FREEZE_H3H4_SUS_OP", getSequenceByJob(14), true, "Suspended"));
    operations.put("SUSPEND_H4H1_SUS_OP", createPauseOperation("SUSPEND_H4H1_SUS_OP", getSequenceByJob(16), getSequenceByJob(15), true,"Suspending"));
    operations.put("FREEZE_H4H3_SUS_OP", createFreezeOperation("FREEZE_H4H3_SUS_OP", getSequenceByJob(14), true, "Suspended"));
    operations.put("SUSPEND_H2H3_MGM_SUS_OP", createPauseOperation("SUSPEND_H2H3_MGM_SUS_OP", getSequenceByJob(6), getSequenceByJob(5), true, "Suspending"));
    operations.put("SUSPEND_H1H3_MGM_SUS_OP", createPauseOperation("SUSPEND_H1H3_MGM_SUS_OP", getSequenceByJob(3), getSequenceByJob(2), true, "Suspending"));


    operations.put("FREEZE_RELEASE_H1H2_SUS_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H1H2_SUS_OP", getSequenceByJob(1), true, "Suspended"));
    operations.put("FREEZE_RELEASE_H1H3_SUS_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H1H3_SUS_OP",  getSequenceByJob(2), true, "Suspended"));
    operations.put("FREEZE_RELEASE_H2H1_SUS_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H2H1_SUS_OP",  getSequenceByJob(1), true, "Suspended"));
    operations.put("FREEZE_RELEASE_H2H3_SUS_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H2H3_SUS_OP",  getSequenceByJob(5), true, "Suspended"));
    operations.put("FREEZE_RELEASE_H3H1_SUS_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H3H1_SUS_OP",  getSequenceByJob(7), true, "Suspended"));
    operations.put("FREEZE_RELEASE_H3H2_SUS_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H3H2_SUS_OP",  getSequenceByJob(8), true, "Suspended"));
    operations.put("FREEZE_RELEASE_H3H4_SUS_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H3H4_SUS_OP",  getSequenceByJob(14), true, "Suspended"));
    operations.put("FREEZE_RELEASE_H4H3_SUS_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H4H3_SUS_OP",  getSequenceByJob(14), true, "Suspended"));
    operations.put("FREEZE_RELEASE_H4H1_SUS_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H4H1_SUS_OP",  getSequenceByJob(15), true, "Suspended"));
    
    operations.put("FREEZE_RELEASE_H1H2_SUSING_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H1H2_SUSING_OP", getSequenceByJob(1), true, "Suspending"));
    operations.put("FREEZE_RELEASE_H1H3_SUSING_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H1H3_SUSING_OP",  getSequenceByJob(2), true, "Suspending"));
    operations.put("FREEZE_RELEASE_H2H1_SUSING_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H2H1_SUSING_OP",  getSequenceByJob(1), true, "Suspending"));
    operations.put("FREEZE_RELEASE_H2H3_SUSING_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H2H3_SUSING_OP",  getSequenceByJob(5), true, "Suspending"));
    operations.put("FREEZE_RELEASE_H3H1_SUSING_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H3H1_SUSING_OP",  getSequenceByJob(7), true, "Suspending"));
    operations.put("FREEZE_RELEASE_H3H4_SUSING_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H3H4_SUSING_OP",  getSequenceByJob(14), true, "Suspending"));
    operations.put("FREEZE_RELEASE_H4H3_SUSING_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H4H3_SUSING_OP",  getSequenceByJob(14), true, "Suspending"));
    operations.put("FREEZE_RELEASE_H4H1_SUSING_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H4H1_SUSING_OP",  getSequenceByJob(15), true, "Suspending"));
    
    operations.put("FREEZE_RELEASE_H3_CASCADED_TO_H1_SUS_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H3_CASCADED_TO_H1_SUS_OP",  getSequenceByJob(7), true, "Suspending"));  
    operations.put("FREEZE_RELEASE_H3_CASCADED_TO_H2_SUS_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H3_CASCADED_TO_H2_SUS_OP",  getSequenceByJob(8), true, "Suspending"));  
    
    operations.put("FREEZE_H1H2_OP", createFreezeOperation("FREEZE_H1H2_OP", getSequenceByJob(1), true, "Suspended (Partial)"));
    operations.put("SUSPEND_H1H3_OP", createPauseOperation("SUSPEND_H1H3_OP", getSequenceByJob(3), getSequenceByJob(2), true, "Suspending"));
    operations.put("FREEZE_H2H1_OP", createFreezeOperation("FREEZE_H2H1_OP", getSequenceByJob(1), true, "Suspended (Partial)"));
    operations.put("FREEZE_H2H3_OP", createFreezeOperation("FREEZE_H2H3_OP", getSequenceByJob(5), true, "Suspended (Partial)"));
    operations.put("FREEZE_H3H1_OP", createFreezeOperation("FREEZE_H3H1_OP", getSequenceByJob(7), true, "Suspended (Partial)"));
    operations.put("FREEZE_H3H2_OP", createFreezeOperation("FREEZE_H3H2_OP", getSequenceByJob(8), true, "Suspended (Partial)"));
    operations.put("FREEZE_H3H4_OP", createFreezeOperation("FREEZE_H3H4_OP", getSequenceByJob(14), true, "Suspended (Partial)"));
    operations.put("FREEZE_H4H3_OP", createFreezeOperation("FREEZE_H4H3_OP", getSequenceByJob(14), true, "Suspended (Partial)"));
    
    operations.put("FREEZE_H1H2_MGM_OP", createFreezeOperation("FREEZE_H1H2_MGM_OP", getSequenceByJob(1), true, "Suspended"));
    
    operations.put("FREEZE_RELEASE_H1H2_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H1H2_OP", getSequenceByJob(1), true, "Suspended (Partial)"));
    operations.put("FREEZE_RELEASE_H1H3_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H1H3_OP",  getSequenceByJob(2), true, "Suspended (Partial)"));
    operations.put("FREEZE_RELEASE_H2H1_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H2H1_OP",  getSequenceByJob(1), true, "Suspended (Partial)"));
    operations.put("FREEZE_RELEASE_H2H3_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H2H3_OP",  getSequenceByJob(5), true, "Suspended (Partial)"));
    operations.put("FREEZE_RELEASE_H3H1_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H3H1_OP",  getSequenceByJob(7), true, "Suspended (Partial)"));
    operations.put("FREEZE_RELEASE_H3H2_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H3H2_OP",  getSequenceByJob(8), true, "Suspended (Partial)"));
    operations.put("FREEZE_RELEASE_H3H4_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H3H4_OP",  getSequenceByJob(14), true, "Suspended (Partial)"));
    operations.put("FREEZE_RELEASE_H4H3_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H4H3_OP",  getSequenceByJob(14), true, "Suspended (Partial)"));
    operations.put("FREEZE_RELEASE_H4H1_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H4H1_OP",  getSequenceByJob(15), true, "Suspended (Partial)"));
        
    operations.put("GO_CONSISTENT_H1H2_OP", createGoConsistentOperation("GO_CONSISTENT_H1H2_OP", getSequenceByJob(1)));
    operations.put("GO_CONSISTENT_H1H3_OP", createGoConsistentOperation("GO_CONSISTENT_H1H3_OP", getSequenceByJob(2)));
    operations.put("GO_CONSISTENT_H2H1_OP", createGoConsistentOperation("GO_CONSISTENT_H2H1_OP", getSequenceByJob(1)));
    operations.put("GO_CONSISTENT_H2H3_OP", createGoConsistentOperation("GO_CONSISTENT_H2H3_OP", getSequenceByJob(5)));
    operations.put("GO_CONSISTENT_H3H1_OP", createGoConsistentOperation("GO_CONSISTENT_H3H1_OP", getSequenceByJob(7)));
    operations.put("GO_CONSISTENT_H3H2_OP", createGoConsistentOperation("GO_CONSISTENT_H3H2_OP", getSequenceByJob(8)));
    operations.put("GO_CONSISTENT_H3H4_OP", createGoConsistentOperation("GO_CONSISTENT_H3H4_OP", getSequenceByJob(14)));
    operations.put("GO_CONSISTENT_H4H3_OP", createGoConsistentOperation("GO_CONSISTENT_H4H3_OP", getSequenceByJob(14)));
    operations.put("GO_CONSISTENT_H4H1_OP", createGoConsistentOperation("GO_CONSISTENT_H4H1_OP", getSequenceByJob(15)));
    
    
    operations.put("GO_CONSISTENT_H1H2_BOTH_ACTIVE_OP", createGoConsistentOperationWithProdRole("GO_CONSISTENT_H1H2_BOTH_ACTIVE_OP", getSequenceByJob(1), "H1*WAIT_FORH1-H2"));
    operations.put("GO_CONSISTENT_H1H3_BOTH_ACTIVE_OP", createGoConsistentOperationWithProdRole("GO_CONSISTENT_H1H3_BOTH_ACTIVE_OP", getSequenceByJob(2), "H1*WAIT_FORH1-H3"));
    operations.put("GO_CONSISTENT_H2H1_BOTH_ACTIVE_OP", createGoConsistentOperationWithProdRole("GO_CONSISTENT_H2H1_BOTH_ACTIVE_OP", getSequenceByJob(1), "H2*WAIT_FORH1-H2"));
    operations.put("GO_CONSISTENT_H2H3_BOTH_ACTIVE_OP", createGoConsistentOperationWithProdRole("GO_CONSISTENT_H2H3_BOTH_ACTIVE_OP", getSequenceByJob(5), "H2*WAIT_FORH2-H3"));
    operations.put("GO_CONSISTENT_H3H1_BOTH_ACTIVE_OP", createGoConsistentOperationWithProdRole("GO_CONSISTENT_H3H1_BOTH_ACTIVE_OP", getSequenceByJob(7), "H3*WAIT_FORH1-H3"));
    operations.put("GO_CONSISTENT_H3H2_BOTH_ACTIVE_OP", createGoConsistentOperationWithProdRole("GO_CONSISTENT_H3H2_BOTH_ACTIVE_OP", getSequenceByJob(8), "H3*WAIT_FORH2-H3"));
    operations.put("GO_CONSISTENT_H3H4_BOTH_ACTIVE_OP", createGoConsistentOperationWithProdRole("GO_CONSISTENT_H3H4_BOTH_ACTIVE_OP", getSequenceByJob(14), "H3*WAIT_FORH3-H4"));
    operations.put("GO_CONSISTENT_H4H3_BOTH_ACTIVE_OP", createGoConsistentOperationWithProdRole("GO_CONSISTENT_H4H3_BOTH_ACTIVE_OP", getSequenceByJob(14), "H4*WAIT_FORH3-H4"));
    operations.put("GO_CONSISTENT_H4H1_BOTH_ACTIVE_OP", createGoConsistentOperationWithProdRole("GO_CONSISTENT_H4H1_BOTH_ACTIVE_OP", getSequenceByJob(15), "H4*WAIT_FORH1-H4"));

    
    operations.put("CONVERT_TO_GC_OPH1", createConvertBothSequencesToGCOperation(
            "CONVERT_TO_GC_OPH1",
            getSequenceByJob(1),
            2,
            getSequenceByJob(2),
            2,
            getSequenceByJob(3),
            "H1"));
    
    operations.put("CONVERT_TO_GC_OPH2", createConvertBothSequencesToGCOperation(
            "CONVERT_TO_GC_OPH2",
            getSequenceByJob(1),
            3,
            getSequenceByJob(5),
            2,
            getSequenceByJob(6),
            "H2"));
    
    operations.put("CONVERT_TO_GC_OPH3", createConvertBothSequencesToGCOperation(
            "CONVERT_TO_GC_OPH3",
            getSequenceByJob(7),
            3,
            getSequenceByJob(8),
            3,
            null,
            "H3"));
    
    operations.put("CONVERT_TO_MM_OPH1", createConvertBothSequencesToMMOperation(
            "CONVERT_TO_MM_OPH1",
            getSequenceByJob(1),
            getSequenceByJob(2),
            "H1"));
    
    operations.put("CONVERT_TO_MM_OPH2", createConvertBothSequencesToMMOperation(
            "CONVERT_TO_MM_OPH2",
            getSequenceByJob(1),
            getSequenceByJob(5),
            "H2"));
    
    operations.put("CONVERT_TO_MM_OPH3", createConvertBothSequencesToMMOperation(
            "CONVERT_TO_MM_OPH3",
            getSequenceByJob(7),
            getSequenceByJob(8),
            "H3"));
    
    operations.put("FIRST_PASS_H1_GC_OP", createFirstPassPollerOperation(
            "FIRST_PASS_H1_GC_OP",
            getSequenceByJob(2),
            getSequenceByJob(3),
            "Preparing"));
    
    operations.put("FIRST_PASS_H2_GC_OP", createFirstPassPollerOperation(
            "FIRST_PASS_H2_GC_OP",
            getSequenceByJob(5),
            getSequenceByJob(6),
            "Preparing"));
    
    operations.put("FIRST_PASS_H3_GC_OP", createFirstPassPollerOperation(
            "FIRST_PASS_H3_GC_OP",
            getSequenceByJob(7),
            getSequenceByJob(10),
            "Preparing"));
    
    operations.put("FIRST_PASS_H4_GC_OP", createFirstPassPollerOperation(
            "FIRST_PASS_H4_GC_OP",
            getSequenceByJob(15),
            getSequenceByJob(16),
            "Preparing"));
    
    operations.put("FIRST_PASS_H3H1H2_GC_OP", createFirstPassPollerOperation(
            "FIRST_PASS_H3H1H2_GC_OP",
            getSequenceByJob(7),
            getSequenceByJob(10),
            null));
    
    operations.put("FIRST_PASS_H3H2H1_GC_OP", createFirstPassPollerOperation(
            "FIRST_PASS_H3H2H1_GC_OP",
            getSequenceByJob(8),
            getSequenceByJob(11),
            null));
    
    operations.put("FREEZE_AND_PAUSE_H1_OP", createFreezeAndPauseOperation(
            "FREEZE_AND_PAUSE_H1_OP",
            getSequenceByJob(1),
            getSequenceByJob(3),
            getSequenceByJob(2),
            true,
            "Suspending"));
    
    operations.put("FREEZE_AND_PAUSE_H2_OP", createFreezeAndPauseOperation(
            "FREEZE_AND_PAUSE_H2_OP",
            getSequenceByJob(1),
            getSequenceByJob(6),
            getSequenceByJob(5),
            true,
            "Suspending"));
    
    operations.put("FREEZE_AND_PAUSE_H3_OP", createFreezeAndPauseOperation(
            "FREEZE_AND_PAUSE_H3_OP",
            getSequenceByJob(14),
            getSequenceByJob(10),
            getSequenceByJob(7),
            true,
            "Suspending"));
    
    operations.put("FREEZE_AND_PAUSE_H4_OP", createFreezeAndPauseOperation(
            "FREEZE_AND_PAUSE_H4_OP",
            getSequenceByJob(14),
            getSequenceByJob(16),
            getSequenceByJob(15),
            true,
            "Suspending"));
    
    operations.put("GO_CONSISTENT_AND_PAUSE_H1_OP", createGoConsistentAndPauseOperation(
            "GO_CONSISTENT_AND_PAUSE_H1_OP",
            getSequenceByJob(1),
            getSequenceByJob(3),
            getSequenceByJob(2),
            true,
            "Suspending"));
    
    operations.put("GO_CONSISTENT_AND_PAUSE_H2_OP", createGoConsistentAndPauseOperation(
            "GO_CONSISTENT_AND_PAUSE_H2_OP",
            getSequenceByJob(1),
            getSequenceByJob(6),
            getSequenceByJob(5),
            true,
            "Suspending"));
    
    operations.put("GO_CONSISTENT_AND_PAUSE_H3_OP", createGoConsistentAndPauseOperation(
            "GO_CONSISTENT_AND_PAUSE_H3_OP",
            getSequenceByJob(14),
            getSequenceByJob(10),
            getSequenceByJob(7),
            true,
            "Suspending"));
    
    operations.put("GO_CONSISTENT_AND_PAUSE_H4_OP", createGoConsistentAndPauseOperation(
            "GO_CONSISTENT_AND_PAUSE_H4_OP",
            getSequenceByJob(14),
            getSequenceByJob(16),
            getSequenceByJob(15),
            true,
            "Suspending"));
    
    
    FreezeOperation activeModeFreezeH3 = new FreezeOperation("FREEZE_H3_OP", getSequenceByJob(7), getSequenceByJob(8));
    activeModeFreezeH3.addStateTransition("complete", "Suspended");
    registerOperation(activeModeFreezeH3);
    
    registerOperation(FreezeOperation.multiTargetFreezeReleaseOp("FREEZE_RELEASE_H1_OP", getSequenceByJob(1), getSequenceByJob(2), "Suspended"));  
    registerOperation(FreezeOperation.multiTargetFreezeReleaseOp("FREEZE_RELEASE_H2_OP", getSequenceByJob(1), getSequenceByJob(5), "Suspended"));   
    registerOperation(FreezeOperation.multiTargetFreezeReleaseOp("FREEZE_RELEASE_H3_OP", getSequenceByJob(7), getSequenceByJob(14), "Suspended"));  
    registerOperation(FreezeOperation.multiTargetFreezeReleaseOp("FREEZE_RELEASE_H4_OP", getSequenceByJob(14), getSequenceByJob(15), "Suspended"));
    
    registerOperation(ThawOperation.multiTargetThawOp("THAW_H1_OP", getSequenceByJob(1), getSequenceByJob(2), getSequenceByJob(5)));
    registerOperation(ThawOperation.multiTargetThawOp("THAW_H2_OP", getSequenceByJob(1), getSequenceByJob(5), getSequenceByJob(2)));
    registerOperation(ThawOperation.multiTargetThawOp("THAW_H3_OP", getSequenceByJob(8), getSequenceByJob(7), getSequenceByJob(1)));
    registerOperation(ThawOperation.multiTargetThawOp("THAW_H4_OP", getSequenceByJob(14), getSequenceByJob(15), getSequenceByJob(7)));
    registerOperation(new ThawOperation("THAW_ONLYH1H2_OP", getSequenceByJob(1)));
    registerOperation(new ThawOperation("THAW_ONLYH1H3_OP", getSequenceByJob(2)));
    registerOperation(new ThawOperation("THAW_ONLYH2H3_OP", getSequenceByJob(5)));
    registerOperation(new ThawOperation("THAW_ONLYH3H4_OP", getSequenceByJob(14)));
     
    operations.put("SUSPEND_H3H4_PHASE1_OP", createWaitForOOSOp("SUSPEND_H3H4_PHASE1_OP", getSequenceByJob(14), "Draining"));
    operations.put("SUSPEND_H3H4_H1_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H1_PHASE2_OP", getSequenceByJob(14), getSequenceByJob(2), "Suspended", "H1"));
    operations.put("SUSPEND_H3H4_H1_H1H3_ONLY_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H1_H1H3_ONLY_PHASE2_OP", getSequenceByJob(14), getSequenceByJob(2), "Suspended", "H1*H1-H3_ONLY"));
    operations.put("SUSPEND_H3H4_H2_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H1_PHASE2_OP", getSequenceByJob(14), getSequenceByJob(5), "Suspended", "H2"));
    operations.put("SUSPEND_H3H4_H2_H2H3_ONLY_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H2_H2H3_ONLY_PHASE2_OP", getSequenceByJob(14), getSequenceByJob(5), "Suspended", "H2*H2-H3_ONLY"));
    operations.put("SUSPEND_H1H2_H4_H4H1_ONLY_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H4_H4H1_ONLY_PHASE2_OP", getSequenceByJob(1), getSequenceByJob(15), "Suspended", "H4*H1-H4_ONLY"));
    operations.put("SUSPEND_H1H2_PHASE1_OP", createWaitForOOSOp("SUSPEND_H1H2_PHASE1_OP", getSequenceByJob(1), "Draining"));
    operations.put("SUSPEND_H1H2_H3_H3H1_ONLY_PHASE2_OP", createNoOpOperation("SUSPEND_H1H2_H3_H3H1_ONLY_PHASE2_OP"));
    operations.put("SUSPEND_H3H4_TAH1_FROMH2_PHASE1_OP", createWaitForOOSOp("SUSPEND_H3H4_TAH1_FROMH2_PHASE1_OP", getSequenceByJob(14), "Draining", "H1*TA_DRAINING"));
    operations.put("SUSPEND_H1H2_TAH3_FROMH4_PHASE1_OP", createWaitForOOSOp("SUSPEND_H1H2_TAH3_FROMH4_PHASE1_OP", getSequenceByJob(1), "Draining", "H3*TA_DRAINING"));
    operations.put("SUSPEND_H3H4_TAH2_FROMH1_PHASE1_OP", createWaitForOOSOp("SUSPEND_H3H4_TAH2_FROMH1_PHASE1_OP", getSequenceByJob(14), "Draining", "H2*TA_DRAINING"));
    operations.put("SUSPEND_H1H2_TAH4_FROMH3_PHASE1_OP", createWaitForOOSOp("SUSPEND_H1H2_TAH4_FROMH3_PHASE1_OP", getSequenceByJob(1), "Draining", "H4*TA_DRAINING"));
    operations.put("SUSPEND_H1H2_H3_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H3_PHASE2_OP", getSequenceByJob(1), getSequenceByJob(7), "Suspended", "H3"));
    operations.put("SUSPEND_H1H2_H4_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H4_PHASE2_OP", getSequenceByJob(1), getSequenceByJob(15), "Suspended", "H4"));
    operations.put("SUSPEND_H3H4_H3_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H3_PHASE2_OP", getSequenceByJob(14), getSequenceByJob(2), "Target Available", "H3"));
    operations.put("SUSPEND_H1H2_H1_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H1_PHASE2_OP", getSequenceByJob(1), getSequenceByJob(7), "Target Available", "H1"));
    operations.put("SUSPEND_H3H4_TAH1_FROMH2_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_TAH1_FROMH2_PHASE2_OP", getSequenceByJob(14), getSequenceByJob(2), "Target Available", "H1"));
    operations.put("SUSPEND_H1H2_TAH3_FROMH4_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_TAH3_FROMH4_PHASE2_OP", getSequenceByJob(1), getSequenceByJob(2), "Target Available", "H3"));
    operations.put("SUSPEND_H3H4_TAH2_FROMH1_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_TAH2_FROMH1_PHASE2_OP", getSequenceByJob(14), getSequenceByJob(2), "Target Available", "H2"));
    operations.put("SUSPEND_H1H2_TAH4_FROMH3_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_TAH4_FROMH3_PHASE2_OP", getSequenceByJob(1), getSequenceByJob(2), "Target Available", "H4"));
    
    operations.put("SUSPEND_H3H4_H1_posths_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H1_posths_PHASE2_OP", getSequenceByJob(14), getSequenceByJob(2), "Target Available", "H1*[postHS]"));
    operations.put("SUSPEND_H3H4_H2_posths_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H2_posths_PHASE2_OP", getSequenceByJob(14), getSequenceByJob(2), "Target Available", "H2*[postHS]"));
    operations.put("SUSPEND_H3H4_H3_posths_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H3_posths_PHASE2_OP", getSequenceByJob(14), getSequenceByJob(2), "Target Available", "H3*[postHS]"));
    operations.put("SUSPEND_H1H2_H1_posths_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H1_posths_PHASE2_OP", getSequenceByJob(1), getSequenceByJob(7), "Target Available", "H1*[postHS]"));
    operations.put("SUSPEND_H1H2_H3_posths_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H3_posths_PHASE2_OP", getSequenceByJob(1), getSequenceByJob(2), "Target Available", "H3*[postHS]"));    
    operations.put("SUSPEND_H1H2_H4_posths_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H4_posths_PHASE2_OP", getSequenceByJob(1), getSequenceByJob(7), "Target Available", "H4*[postHS]"));
    
    operations.put("STOP_H1_OP", createStopBothOp("STOP_H1_OP", getSequenceByJob(1), getSequenceByJob(2), getSequenceByJob(3)));
    operations.put("STOP_H2_OP", createStopBothOp("STOP_H2_OP", getSequenceByJob(1), getSequenceByJob(5), getSequenceByJob(6)));
    operations.put("STOP_H3_OP", createStopBothOp("STOP_H3_OP", getSequenceByJob(14), getSequenceByJob(7), getSequenceByJob(10)));
    operations.put("STOP_H4_OP", createStopBothOp("STOP_H4_OP", getSequenceByJob(14), getSequenceByJob(15), getSequenceByJob(16)));
    operations.put("STOP_H3_CASCADED_TO_H1_OP", createStopBothOpWithModeChange("STOP_H3_CASCADED_TO_H1_OP", getSequenceByJob(7), getSequenceByJob(1), null, "H3*[Cascaded to H1]"));
    operations.put("STOP_H3_CASCADED_TO_H2_OP", createStopBothOpWithModeChange("STOP_H3_CASCADED_TO_H2_OP", getSequenceByJob(8), getSequenceByJob(1), null, "H3*[Cascaded to H2]"));
    operations.put("STOP_H3_CASCADED_GM_TO_H1_OP", createStopBothOpWithModeChange("STOP_H3_CASCADED_GM_TO_H1_OP", getSequenceByJob(7), getSequenceByJob(1), null, "H3*[Cascaded to H1]"));
    operations.put("STOP_H3_CASCADED_GM_TO_H2_OP", createStopBothOpWithModeChange("STOP_H3_CASCADED_GM_TO_H2_OP", getSequenceByJob(8), getSequenceByJob(1), null, "H3*[Cascaded to H2]"));
    
    operations.put("STOP_H1H2_OP", createStopOp("STOP_H1H2_OP", getSequenceByJob(1), null, "Suspended (Partial)"));
    operations.put("STOP_H1H3_OP", createStopOp("STOP_H1H3_OP", getSequenceByJob(2), getSequenceByJob(3), "Suspended (Partial)"));
    operations.put("STOPGM_H1H3_OP", createStopOp("STOPGM_H1H3_OP", getSequenceByJob(3), null, "Suspended (Partial)"));
    operations.put("STOP_H2H1_OP", createStopOp("STOP_H2H1_OP", getSequenceByJob(1), null, "Suspended (Partial)"));
    operations.put("STOP_H2H3_OP", createStopOp("STOP_H2H3_OP", getSequenceByJob(5), getSequenceByJob(6), "Suspended (Partial)"));
    operations.put("STOPGM_H2H3_OP", createStopOp("STOPGM_H2H3_OP", getSequenceByJob(6), null, "Suspended (Partial)"));
    operations.put("STOP_H3H1_OP", createStopOp("STOP_H3H1_OP", getSequenceByJob(7), null, "Suspended (Partial)"));
    operations.put("STOPGM_H3H1_OP", createStopOp("STOPGM_H3H1_OP", getSequenceByJob(7), null, "Suspended (Partial)"));
    operations.put("STOP_H3H2_OP", createStopOp("STOP_H3H2_OP", getSequenceByJob(8), null, "Suspended (Partial)"));
    operations.put("STOP_H3H4_OP", createStopOp("STOP_H3H4_OP", getSequenceByJob(14), null, "Suspended (Partial)"));
    operations.put("STOP_H4H3_OP", createStopOp("STOP_H4H3_OP", getSequenceByJob(14), null, "Suspended (Partial)"));
    operations.put("STOP_H4H1_OP", createStopOp("STOP_H4H1_OP", getSequenceByJob(15), getSequenceByJob(16), "Suspended (Partial)"));
    operations.put("STOPGM_H4H1_OP", createStopOp("STOPGM_H4H1_OP", getSequenceByJob(16), null, "Suspended (Partial)"));
    
    operations.put("STOP_H1H2_SUS_OP", createStopOp("STOP_H1H2_SUS_OP", getSequenceByJob(1), null, "Suspended"));
    operations.put("STOP_H1H3_SUS_OP", createStopOp("STOP_H1H3_SUS_OP", getSequenceByJob(2), getSequenceByJob(3), "Suspended"));
    operations.put("STOP_H2H1_SUS_OP", createStopOp("STOP_H2H1_SUS_OP", getSequenceByJob(1), null, "Suspended"));
    operations.put("STOP_H2H3_SUS_OP", createStopOp("STOP_H2H3_SUS_OP", getSequenceByJob(5), getSequenceByJob(6), "Suspended"));
    operations.put("STOP_H3H1_SUS_OP", createStopOp("STOP_H3H1_SUS_OP", getSequenceByJob(7), null, "Suspended"));
    operations.put("STOP_H3H2_SUS_OP", createStopOp("STOP_H3H2_SUS_OP", getSequenceByJob(8), null, "Suspended"));
    operations.put("STOP_H3H4_SUS_OP", createStopOp("STOP_H3H4_SUS_OP", getSequenceByJob(14), null, "Suspended"));
    operations.put("STOP_H4H3_SUS_OP", createStopOp("STOP_H4H3_SUS_OP", getSequenceByJob(14), null, "Suspended"));
    operations.put("STOP_H4H1_SUS_OP", createStopOp("STOP_H4H1_SUS_OP", getSequenceByJob(15), getSequenceByJob(16), "Suspended"));
    operations.put("STOP_H3H4_H1_OP", createStopSite4Op("STOP_H3H4_H1_OP", getSequenceByJob(14), getSequenceByJob(2), null));
    operations.put("STOP_H3H4_H2_OP", createStopSite4Op("STOP_H3H4_H2_OP", getSequenceByJob(14), getSequenceByJob(5), null));
    operations.put("STOP_H1H2_H3_OP", createStopSite4Op("STOP_H1H2_H3_OP", getSequenceByJob(1), getSequenceByJob(7), null));
    operations.put("STOP_H1H2_H4_OP", createStopSite4Op("STOP_H1H2_H4_OP", getSequenceByJob(1), getSequenceByJob(15), null));
    operations.put( "FAILOVER_H1H2_OP", createFailoverOp("FAILOVER_H1H2_OP", getSequenceByJob(1)));
    operations.put( "FAILOVER_H3H1_OP", createFailoverOp("FAILOVER_H3H1_OP", getSequenceByJob(7)));
    operations.put( "FAILOVER_H3H2_OP", createFailoverOp("FAILOVER_H3H2_OP", getSequenceByJob(8)));
    operations.put( "FAILOVER_H1H3_OP", createFailoverOp("FAILOVER_H1H3_OP", getSequenceByJob(2)));
    operations.put( "FAILOVER_H2H3_OP", createFailoverOp("FAILOVER_H2H3_OP", getSequenceByJob(5)));
    operations.put( "FAILOVER_H3H4_OP", createFailoverOp("FAILOVER_H3H4_OP", getSequenceByJob(14)));
    operations.put( "FAILOVER_H4H3_OP", createFailoverOp("FAILOVER_H4H3_OP", getSequenceByJob(14)));
    operations.put( "FAILOVER_H4H1_OP", createFailoverOp("FAILOVER_H4H1_OP", getSequenceByJob(15)));
    operations.put( "FAILOVERGM_H1H3_OP", createFailoverGMOp("FAILOVERGM_H1H3_OP", getSequenceByJob(3)));
    operations.put( "FAILOVERGM_H2H3_OP", createFailoverGMOp("FAILOVERGM_H2H3_OP", getSequenceByJob(6)));
    operations.put( "FAILOVERGM_H3H1_OP", createFailoverGMOp("FAILOVERGM_H3H1_OP", getSequenceByJob(10)));
    operations.put( "FAILOVERGM_H4H1_OP", createFailoverGMOp("FAILOVERGM_H4H1_OP", getSequenceByJob(16)));
    
    operations.put("FLASH_AFTER_FAILOVER_H1_OP",
            createFlashAfterGMRecoverOp("FLASH_AFTER_FAILOVER_H1_OP",
                    getSequenceByJob(9),
                    getSequenceByJob(3),
                    getSequenceByJob(7),
                    getSequenceByJob(8),
                    getSequenceByJob(2),
                    "Suspended"));
    
    operations.put("FLASH_AFTER_FAILOVER_H2_OP",
           createFlashAfterGMRecoverOp("FLASH_AFTER_FAILOVER_H2_OP",
                    getSequenceByJob(9),
                    getSequenceByJob(6),
                    getSequenceByJob(8),
                    getSequenceByJob(7),
                    getSequenceByJob(5),
                    "Suspended"));
    
    operations.put("FLASH_AFTER_FAILOVER_H3_OP", createNoOpOperation("FLASH_AFTER_FAILOVER_H3_OP"));
    
    operations.put("FLASH_AFTER_FAILOVER_H4_OP",
            createFlashAfterGMRecoverOp("FLASH_AFTER_FAILOVER_H4_OP",
                    getSequenceByJob(12),
                    getSequenceByJob(16),
                    getSequenceByJob(8),
                    getSequenceByJob(7),
                    getSequenceByJob(15),
                    "Suspended"));
    
    operations.put("FLASH_AFTER_FAILOVER_H1_MGM_OP",
            createFlashAfterGMRecoverOp("FLASH_AFTER_FAILOVER_H1_MGM_OP",
                    getSequenceByJob(9),
                    getSequenceByJob(6),
                    getSequenceByJob(8),
                    getSequenceByJob(7),
                    getSequenceByJob(5),
                    "SuspendedH2H3"));
    
    operations.put("FLASH_AFTER_FAILOVER_H2_MGM_OP",
            createFlashAfterGMRecoverOp("FLASH_AFTER_FAILOVER_H2_MGM_OP",
                    getSequenceByJob(9),
                    getSequenceByJob(3),
                    getSequenceByJob(7),
                    getSequenceByJob(8),
                    getSequenceByJob(2),
                    "SuspendedH1H3"));
    
    operations.put("FLASH_H1_PHASE1_OP",
            createNoOpOperation("FLASH_H1_PHASE1_OP"));
    
    operations.put("FLASH_H2_PHASE1_OP",
            createNoOpOperation("FLASH_H2_PHASE1_OP"));
    
    operations.put("FLASH_H1_PHASE2_OP",
            createNoOpOperation("FLASH_H1_PHASE2_OP"));
    
    operations.put("FLASH_H1_H1H3_ONLY_PHASE2_OP",
            createNoOpOperation("FLASH_H1_H1H3_ONLY_PHASE2_OP"));
    operations.put("FLASH_H2_PHASE2_OP",
            createNoOpOperation("FLASH_H2_PHASE2_OP"));
    
    operations.put("FLASH_H2_H2H3_ONLY_PHASE2_OP",
            createNoOpOperation("FLASH_H2_H2H3_ONLY_PHASE2_OP"));
    
    operations.put("FLASH_H1_PHASE3_OP",
            createNoOpOperation("FLASH_H1_PHASE3_OP"));
    
    operations.put("FLASH_H1_H1H3_ONLY_PHASE3_OP",
            createNoOpOperation("FLASH_H1_H1H3_ONLY_PHASE3_OP"));
    
    operations.put("FLASH_H2_PHASE3_OP",
            createNoOpOperation("FLASH_H2_PHASE3_OP"));
    
    operations.put("FLASH_H2_H2H3_ONLY_PHASE3_OP",
            createNoOpOperation("FLASH_H2_H2H3_ONLY_PHASE3_OP"));
    
    operations.put("RECOVERGM_H3_FROM_H1_OP", createRecoverGMOp("RECOVERGM_H3_FROM_H1_OP", getSequenceByJob(3), getSequenceByJob(1), getSequenceByJob(5), "H3"));
    operations.put("RECOVERGM_H3_FROM_H2_OP", createRecoverGMOp("RECOVERGM_H3_FROM_H2_OP", getSequenceByJob(6), getSequenceByJob(1), getSequenceByJob(2), "H3"));
    operations.put("RECOVERGM_H1_FROM_H4_OP", createRecoverGMOp("RECOVERGM_H1_FROM_H4_OP", getSequenceByJob(16), getSequenceByJob(14), getSequenceByJob(7), "H1"));
    operations.put("RECOVERGM_H3_FROM_H1_MGMIR_OP", createRecoverGMOp("RECOVERGM_H3_FROM_H1_MGMIR_OP", getSequenceByJob(3), getSequenceByJob(1), getSequenceByJob(5), "H3*[Cascaded IR to H3]"));
    operations.put("RECOVERGM_H3_FROM_H2_MGMIR_OP", createRecoverGMOp("RECOVERGM_H3_FROM_H2_MGMIR_OP", getSequenceByJob(6), getSequenceByJob(1), getSequenceByJob(2), "H3*[Cascaded IR to H3]"));
    
    operations.put("FLASH_AFTER_RECOVER_FROM_H1_OP",
            createFlashAfterGMRecoverOp("FLASH_AFTER_RECOVER_FROM_H1_OP",
                    getSequenceByJob(9),
                    getSequenceByJob(3),
                    getSequenceByJob(7),
                    getSequenceByJob(8),
                    getSequenceByJob(2),
                    "Target Available"));
    
    operations.put("FLASH_AFTER_RECOVER_FROM_H2_OP",
            createFlashAfterGMRecoverOp("FLASH_AFTER_RECOVER_FROM_H2_OP",
                    getSequenceByJob(9),
                    getSequenceByJob(6),
                    getSequenceByJob(8),
                    getSequenceByJob(7),
                    getSequenceByJob(5),
                    "Target Available"));

    
    operations.put("RECOVER_H3_FROM_H1_OP", createRecoverBasicOp("RECOVER_H3_FROM_H1_OP",
            getSequenceByJob(2),
            getSequenceByJob(1),
            getSequenceByJob(5),
            3,
            "H3",
            3, 3));
    operations.put("RECOVER_H3_FROM_H2_OP", createRecoverBasicOp("RECOVER_H3_FROM_H2_OP",
            getSequenceByJob(5),
            getSequenceByJob(1),
            getSequenceByJob(2),
            3,
            "H3",
            3, 2));
    operations.put("RECOVER_H1_FROM_H4_OP", createRecoverBasicOp("RECOVER_H1_FROM_H4_OP",
            getSequenceByJob(15),
            getSequenceByJob(14),
            getSequenceByJob(7),
            3,
            "H1",
            2, 2 ));
    
    operations.put("RECOVER_H1_CASCADED_TO_H1_OP", createRecoverCascadedOp("RECOVER_H1_CASCADED_TO_H1_OP",
            getSequenceByJob(7),
            3,
            getSequenceByJob(1),
            2,
            "H1"));
    
    operations.put("RECOVER_H2_CASCADED_TO_H2_OP", createRecoverCascadedOp("RECOVER_H2_CASCADED_TO_H2_OP",
            getSequenceByJob(8),
            3,
            getSequenceByJob(1),
            3,
            "H2"));
    
    operations.put("RECOVER_H2_FROM_H1_OP", createRecoverBasicOp("RECOVER_H2_FROM_H1_OP",
            getSequenceByJob(1),
            getSequenceByJob(2),
            getSequenceByJob(5),
            2,
            "H2",
            3, 3));
    
    operations.put("RECOVER_H4_FROM_H3_OP", createRecoverBasicOp("RECOVER_H4_FROM_H3_OP",
            getSequenceByJob(14),
            getSequenceByJob(7),
            getSequenceByJob(15),
            2,
            "H4",
            3, 3));
    
    operations.put("RECOVER_H2_FROM_H1_MGM_OP", createRecoverBasicOp("RECOVER_H2_FROM_H1_MGM_OP",
            getSequenceByJob(1),
            getSequenceByJob(2),
            getSequenceByJob(5),
            2,
            "H2*[Cascaded to H3]",
            3, 3));
    
    operations.put("RECOVERGM_H3_FROM_H1_MGM_OP", createRecoverGMOp("RECOVERGM_H3_FROM_H1_MGM_OP", getSequenceByJob(6), getSequenceByJob(1), getSequenceByJob(2), "H3*[Cascaded to H3]"));
    
    operations.put("RECOVER_H1_FROM_H2_MGM_OP", createRecoverBasicOp("RECOVER_H1_FROM_H2_MGM_OP",
            getSequenceByJob(1),
            getSequenceByJob(5),
            getSequenceByJob(2),
            2,
            "H1*[Cascaded to H3]",
            3, 3));
    
    operations.put("RECOVERGM_H3_FROM_H2_MGM_OP", createRecoverGMOp("RECOVERGM_H3_FROM_H2_MGM_OP", getSequenceByJob(3), getSequenceByJob(1), getSequenceByJob(5), "H3*[Cascaded to H3]"));

    operations.put("RECOVER_H2_FROM_H3_OP", createRecoverBasicOp("RECOVER_H2_FROM_H3_OP",
            getSequenceByJob(8),
            getSequenceByJob(7),
            getSequenceByJob(1),
            3,
            "H2",
            2, 2));
    
    operations.put("RECOVER_H2_ONLYH1H2_OP", createRecoverSingleLegModeOp("RECOVER_H2_ONLYH1H2_OP",
            getSequenceByJob(1),
            getSequenceByJob(2),
            getSequenceByJob(5),
            "H2*H1-H2_ONLY"));
    
    operations.put("RECOVER_H3_ONLYH3H4_OP", createRecoverSingleLegModeOp("RECOVER_H3_ONLYH3H4_OP",
            getSequenceByJob(14),
            getSequenceByJob(7),
            getSequenceByJob(15),
            "H3*H3-H4_ONLY"));
    
    operations.put("RECOVER_H2_ONLYH3H2_OP", createRecoverSingleLegModeOp("RECOVER_H2_ONLYH3H2_OP",
            getSequenceByJob(8),
            getSequenceByJob(7),
            getSequenceByJob(1),
            "H2*H2-H3_ONLY"));
    operations.put("RECOVER_H1_FROM_H2_OP", createRecoverBasicOp("RECOVER_H1_FROM_H2_OP",
            getSequenceByJob(1),
            getSequenceByJob(5),
            getSequenceByJob(2),
            2,
            "H1",
            2, 3));
    
    operations.put("RECOVER_H3_FROM_H4_OP", createRecoverBasicOp("RECOVER_H3_FROM_H4_OP",
            getSequenceByJob(14),
            getSequenceByJob(15),
            getSequenceByJob(7),
            3,
            "H3",
            2, 2));
    
    operations.put("RECOVER_H1_FROM_H3_OP", createRecoverBasicOp("RECOVER_H1_FROM_H3_OP",
            getSequenceByJob(7),
            getSequenceByJob(8),
            getSequenceByJob(1),
            2,
            "H1",
            2, 2));
    
    operations.put("RECOVER_H1_ONLYH2H1_OP", createRecoverSingleLegModeOp("RECOVER_H1_ONLYH2H1_OP",
            getSequenceByJob(1),
            getSequenceByJob(5),
            getSequenceByJob(2),
            "H1*H1-H2_ONLY"));
    
    
    operations.put("RECOVER_H3_ONLYH4H3_OP", createRecoverSingleLegModeOp("RECOVER_H3_ONLYH4H3_OP",
            getSequenceByJob(14),
            getSequenceByJob(15),
            getSequenceByJob(7),
            "H3*H3-H4_ONLY"));
    
    operations.put("RECOVER_H1_ONLYH3H1_OP", createRecoverSingleLegModeOp("RECOVER_H1_ONLYH3H1_OP",
            getSequenceByJob(7),
            getSequenceByJob(8),
            getSequenceByJob(1),
            "H1*H1-H3_ONLY"));
    
    operations.put("RECOVER_H1_FROM_MGM_H1H2H3_OP", createRecoverCascadedBasicOp("RECOVER_H1_FROM_MGM_H1H2H3_OP", 
            getSequenceByJob(8),
            getSequenceByJob(1),
            getSequenceByJob(8),
            2,
            "H1",
            2, 2));
    
    operations.put("RECOVER_H1_FROM_MGM_H2H1H3_OP", createRecoverCascadedBasicOp("RECOVER_H1_FROM_MGM_H2H1H3_OP", 
            getSequenceByJob(7),
            getSequenceByJob(1),
            getSequenceByJob(7),
            2,
            "H1",
            2, 2));
    
    operations.put("RECOVER_H2_FROM_MGM_H2H1H3_OP", createRecoverCascadedBasicOp("RECOVER_H2_FROM_MGM_H2H1H3_OP", 
            getSequenceByJob(7),
            getSequenceByJob(1),
            getSequenceByJob(7),
            2,
            "H2",
            2, 3));
    
    operations.put("RECOVER_H2_FROM_MGM_H1H2H3_OP", createRecoverCascadedBasicOp("RECOVER_H2_FROM_MGM_H1H2H3_OP", 
            getSequenceByJob(8),
            getSequenceByJob(1),
            getSequenceByJob(8),
            2,
            "H2",
            2, 3));
    
    operations.put("GO_TO_STATE_SUSPENDED_H1", createGoToStateOp("GO_TO_STATE_SUSPENDED_H1", "Suspended", "H1"));
    operations.put("GO_TO_STATE_SUSPENDED_H2", createGoToStateOp("GO_TO_STATE_SUSPENDED_H2", "Suspended", "H2"));
    operations.put("GO_TO_STATE_SUSPENDED_H3", createGoToStateOp("GO_TO_STATE_SUSPENDED_H3", "Suspended", "H3"));
    operations.put("GO_TO_STATE_SUSPENDED_H4", createGoToStateOp("GO_TO_STATE_SUSPENDED_H4", "Suspended", "H4"));
    
    operations.put("TERMINATE", fullTerminateOperation("TERMINATE"));
    
    Operation terminateSubOp = new Operation("TERMINATE_SUB_OP");
    terminateSubOp.addStateTransition("success", "Defined");
    terminateSubOp.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.changeProdRole("REMOVE_MODE")));
    operations.put("TERMINATE_SUB_OP", terminateSubOp);
    
    operations.put("TERMINATE_H1_H1H2_OP", singleLegTerminateOP("TERMINATE_H1_H1H2_OP", getSequenceByJob(1), getSequenceByJob(5), "H1*H1-H3_ONLY")); 
    operations.put("TERMINATE_H1_H1H3_OP", singleLegGMTerminateOP("TERMINATE_H1_H1H3_OP", getSequenceByJob(3), getSequenceByJob(2),getSequenceByJob(9), getSequenceByJob(5), "H1*H1-H2_ONLY")); 
    operations.put("TERMINATE_H3_H3H4_OP", singleLegTerminateOP("TERMINATE_H3_H3H4_OP", getSequenceByJob(14), getSequenceByJob(15), "H3*H1-H3_ONLY")); 
    operations.put("TERMINATE_H3_H3H1_OP", singleLegGMTerminateOP("TERMINATE_H3_H3H1_OP", getSequenceByJob(10), getSequenceByJob(7), getSequenceByJob(12),getSequenceByJob(15), "H3*H3-H4_ONLY")); 
    operations.put("TERMINATE_H2_H1H2_OP", singleLegTerminateOP("TERMINATE_H2_H1H2_OP", getSequenceByJob(1), getSequenceByJob(2), "H2*H2-H3_ONLY")); 
    operations.put("TERMINATE_H2_H2H3_OP", singleLegGMTerminateOP("TERMINATE_H2_H2H3_OP", getSequenceByJob(6), getSequenceByJob(5),getSequenceByJob(9), getSequenceByJob(2), "H2*H1-H2_ONLY")); 
    operations.put("TERMINATE_H4_H4H3_OP", singleLegTerminateOP("TERMINATE_H4_H4H3_OP", getSequenceByJob(14), getSequenceByJob(7), "H4*H1-H4_ONLY")); 
    operations.put("TERMINATE_H4_H4H1_OP", singleLegGMTerminateOP("TERMINATE_H4_H4H1_OP", getSequenceByJob(16), getSequenceByJob(15),getSequenceByJob(12), getSequenceByJob(7), "H4*H3-H4_ONLY"));
    
    operations.put("TERMINATE_H3_H1H3_OP", singleLegTerminateOP("TERMINATE_H3_H1H3_OP", getSequenceByJob(7), getSequenceByJob(1), "H3*H2-H3_ONLY")); 
    operations.put("TERMINATE_H3_H2H3_OP", singleLegTerminateOP("TERMINATE_H3_H2H3_OP", getSequenceByJob(8), getSequenceByJob(1), "H3*H1-H3_ONLY"));
    
    operations.put("TERMINATE_H1_H1H2_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H1_H1H2_SET_STATE_OP", getSequenceByJob(1), getSequenceByJob(5), "H1*H1-H3_ONLY")); 
    operations.put("TERMINATE_H1_H1H3_SET_STATE_OP", singleLegGMTerminateOPwithUserCommandStateTransition("TERMINATE_H1_H1H3_SET_STATE_OP", getSequenceByJob(3), getSequenceByJob(2),getSequenceByJob(9), getSequenceByJob(5), "H1*H1-H2_ONLY"));
    operations.put("TERMINATE_H3_H3H4_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H3_H3H4_SET_STATE_OP", getSequenceByJob(14), getSequenceByJob(15), "H3*H1-H3_ONLY")); 
    operations.put("TERMINATE_H3_H3H1_SET_STATE_OP", singleLegGMTerminateOPwithUserCommandStateTransition("TERMINATE_H3_H3H1_SET_STATE_OP", getSequenceByJob(10), getSequenceByJob(7), getSequenceByJob(12),getSequenceByJob(15), "H3*H3-H4_ONLY")); 
    operations.put("TERMINATE_H2_H1H2_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H2_H1H2_SET_STATE_OP", getSequenceByJob(1), getSequenceByJob(2), "H2*H2-H3_ONLY")); 
    operations.put("TERMINATE_H2_H2H3_SET_STATE_OP", singleLegGMTerminateOPwithUserCommandStateTransition("TERMINATE_H2_H2H3_SET_STATE_OP", getSequenceByJob(6), getSequenceByJob(5),getSequenceByJob(9), getSequenceByJob(2), "H2*H1-H2_ONLY")); 
    operations.put("TERMINATE_H4_H4H3_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H4_H4H3_SET_STATE_OP", getSequenceByJob(14), getSequenceByJob(7), "H4*H1-H4_ONLY")); 
    operations.put("TERMINATE_H4_H4H1_SET_STATE_OP", singleLegGMTerminateOPwithUserCommandStateTransition("TERMINATE_H4_H4H1_SET_STATE_OP", getSequenceByJob(16), getSequenceByJob(15),getSequenceByJob(12), getSequenceByJob(7), "H4*H3-H4_ONLY"));
    
    operations.put("TERMINATE_H3_H1H3_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H3_H1H3_SET_STATE_OP", getSequenceByJob(2), getSequenceByJob(1), "H3*H2-H3_ONLY")); 
    operations.put("TERMINATE_H3_H2H3_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H3_H2H3_SET_STATE_OP", getSequenceByJob(5), getSequenceByJob(1), "H3*H1-H3_ONLY"));
     
    operations.put("TERMINATE_H3H4_OP", createTerminateSingleSeqOp("TERMINATE_H3H4_OP", getSequenceByJob(14)));
    operations.put("TERMINATE_H1H2_OP", createTerminateSingleSeqOp("TERMINATE_H1H2_OP", getSequenceByJob(1)));
    
    Operation confirm_prod_at_1_op = new Operation("CONFIRM_PRODUCTION_AT_SITE_1_OP");
    confirm_prod_at_1_op.addStep(SessionSteps.changeStartRoleStep("INIT", "H1"));
    operations.put("CONFIRM_PRODUCTION_AT_SITE_1_OP", confirm_prod_at_1_op);
    
    Operation confirm_prod_at_2_op = new Operation("CONFIRM_PRODUCTION_AT_SITE_2_OP");
    confirm_prod_at_2_op.addStep(SessionSteps.changeStartRoleStep("INIT", "H2"));
    operations.put("CONFIRM_PRODUCTION_AT_SITE_2_OP", confirm_prod_at_2_op);
    
    Operation confirm_prod_at_3_op = new Operation("CONFIRM_PRODUCTION_AT_SITE_3_OP");
    confirm_prod_at_3_op.addStep(SessionSteps.changeStartRoleStep("INIT", "H3"));
    operations.put("CONFIRM_PRODUCTION_AT_SITE_3_OP", confirm_prod_at_3_op);
    
    Operation confirm_prod_at_3_mgm_op = new Operation("CONFIRM_PRODUCTION_AT_SITE_3_MGM_OP");
    confirm_prod_at_3_mgm_op.addStep(SessionSteps.changeStartRoleStep("INIT", "H3"));
    confirm_prod_at_3_mgm_op.addStep(SessionSteps.changeProdRoleStep("Set prod role to site 3", "H3"));
    operations.put("CONFIRM_PRODUCTION_AT_SITE_3_MGM_OP", confirm_prod_at_3_mgm_op);
    
    Operation reenable_prod_site1_mgm_op = new Operation("REENABLE_PRODUCTION_AT_SITE_1_MGM_OP");
    reenable_prod_site1_mgm_op.addStep(SessionSteps.changeStartRoleStep("INIT", "H1"));
    reenable_prod_site1_mgm_op.addStep(SessionSteps.changeProdRoleStep("Set prod role to cascaded tosite 3", "H3*[Cascaded to H3]"));
    operations.put("REENABLE_PRODUCTION_AT_SITE_1_MGM_OP", reenable_prod_site1_mgm_op);
    
    Operation reenable_prod_site2_mgm_op = new Operation("REENABLE_PRODUCTION_AT_SITE_2_MGM_OP");
    reenable_prod_site2_mgm_op.addStep(SessionSteps.changeStartRoleStep("INIT", "H2"));
    reenable_prod_site2_mgm_op.addStep(SessionSteps.changeProdRoleStep("Set prod role to cascaded site 3", "H3*[Cascaded to H3]"));
    operations.put("REENABLE_PRODUCTION_AT_SITE_2_MGM_OP", reenable_prod_site2_mgm_op);
    
    Operation confirm_prod_at_4_op = new Operation("CONFIRM_PRODUCTION_AT_SITE_4_OP");
    confirm_prod_at_4_op.addStep(SessionSteps.changeStartRoleStep("INIT", "H4"));
    operations.put("CONFIRM_PRODUCTION_AT_SITE_4_OP", confirm_prod_at_4_op);
    
    Operation reenable_orig_dir_op = new Operation("REENABLE_ORIGINAL_DIRECTION_OP");
    reenable_orig_dir_op.addStep(SessionSteps.changeStartRoleStep("INIT", SessionStartRoleChangeAction.LAST_KNOWN_START_ROLE));
    operations.put("REENABLE_ORIGINAL_DIRECTION_OP", reenable_orig_dir_op);
    
    Operation enable_to_site_1_op = new Operation("ENABLE_TO_SITE_1_OP");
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
    
    Operation enable_from_site_1_op = new Operation("ENABLE_START_FROM_SITE_1_OP");
    enable_from_site_1_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H1"));
    enable_from_site_1_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H1", "H1"));
    enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Forwards", getSequenceByJob(1), 2));
    enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H3 Sequence Direction Forwards", getSequenceByJob(2), 2));
    enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H3-H1 Sequence Direction Forwards", getSequenceByJob(7), 2));
    enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H3-H2 Sequence Direction Forwards", getSequenceByJob(8), 2));
    
    enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H1-J3 Sequence Direction Forwards", getSequenceByJob(3), 2));
    enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H2-J3 Sequence Direction Forwards", getSequenceByJob(6), 2));
    
    enable_from_site_1_op.addStep(SessionSteps.setSeqCopyType("set h1h12 as MM", "H1-H2", "MM"));
    enable_from_site_1_op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode for h1h2", "H1-H2"));

    enable_from_site_1_op.addStep(SessionSteps.setSeqCopyType("set h3h4 as MM", getSequenceByJob(14), "GC"));
    enable_from_site_1_op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", getSequenceByJob(14)));
    
    operations.put("ENABLE_START_FROM_SITE_1_OP", enable_from_site_1_op);
    
    Operation enable_from_site_2_op = new Operation("ENABLE_START_FROM_SITE_2_OP");
    enable_from_site_2_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2"));
    enable_from_site_2_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H2", "H2"));
    enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Backwards", getSequenceByJob(1), 3));
    enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H2-H3 Sequence Direction Forwards", getSequenceByJob(5), 2));
    enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H3-H1 Sequence Direction Forwards", getSequenceByJob(7), 2));
    enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H3-H2 Sequence Direction Forwards", getSequenceByJob(8), 2));
    
    enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H1-J3 Sequence Direction Forwards", getSequenceByJob(3), 2));
    enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H2-J3 Sequence Direction Forwards", getSequenceByJob(6), 2));
    
    enable_from_site_2_op.addStep(SessionSteps.setSeqCopyType("set h1h12 as MM", "H1-H2", "MM"));
    enable_from_site_2_op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode for h1h2", "H1-H2"));

    enable_from_site_2_op.addStep(SessionSteps.setSeqCopyType("set h3h4 as MM", getSequenceByJob(14), "GC"));
    enable_from_site_2_op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", getSequenceByJob(14)));
    
    operations.put("ENABLE_START_FROM_SITE_2_OP", enable_from_site_2_op);
    
    Operation enable_from_site_3_op = new Operation("ENABLE_START_FROM_SITE_3_OP");
    enable_from_site_3_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H3"));
    enable_from_site_3_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H3", "H3"));
    enable_from_site_3_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H3 Sequence Direction Backwards", getSequenceByJob(7), 3));
    enable_from_site_3_op.addStep(SessionSteps.changeSeqDirStep("Change H2-H3 Sequence Direction Backwards", getSequenceByJob(8), 3));
    enable_from_site_3_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Forwards", getSequenceByJob(1), 2));

    enable_from_site_3_op.addStep(SessionSteps.changeSeqDirStep("Change H3-H4 Sequence Direction Forwards", getSequenceByJob(14), 2));
    
    enable_from_site_3_op.addStep(SessionSteps.setSeqCopyType("set h1h12 as GC", "H1-H2", "GC"));
    enable_from_site_3_op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", "H1-H2"));

    enable_from_site_3_op.addStep(SessionSteps.setSeqCopyType("set h3h4 as MM", getSequenceByJob(14), "MM"));
    enable_from_site_3_op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode for h1h2", getSequenceByJob(14)));
    
    operations.put("ENABLE_START_FROM_SITE_3_OP", enable_from_site_3_op);
    
    Operation enable_from_site_4_op = new Operation("ENABLE_START_FROM_SITE_4_OP");
    enable_from_site_4_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H4"));
    enable_from_site_4_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H4", "H4"));
    enable_from_site_4_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H3 Sequence Direction Backwards", getSequenceByJob(7), 3));
    enable_from_site_4_op.addStep(SessionSteps.changeSeqDirStep("Change H2-H3 Sequence Direction Backwards", getSequenceByJob(8), 3));
    enable_from_site_4_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Forwards", getSequenceByJob(1), 2));
    enable_from_site_4_op.addStep(SessionSteps.changeSeqDirStep("Change H3-H4 Sequence Direction Backwards", getSequenceByJob(14), 3));
    enable_from_site_4_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H4 Sequence Direction Backwards", getSequenceByJob(15), 3));
    
    enable_from_site_4_op.addStep(SessionSteps.setSeqCopyType("set h1h12 as GC", "H1-H2", "GC"));
    enable_from_site_4_op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", "H1-H2"));

    enable_from_site_4_op.addStep(SessionSteps.setSeqCopyType("set h3h4 as MM", getSequenceByJob(14), "MM"));
    enable_from_site_4_op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode for h1h2", getSequenceByJob(14)));
    
    operations.put("ENABLE_START_FROM_SITE_4_OP", enable_from_site_4_op);
    

    createAndPutHyperSwapOperation("HYPERSWAP_H1H2_OP", 
            getSequenceByJob(1), true,
            getSequenceByJob(2), false,
            getSequenceByJob(5), true,
            getSequenceByJob(3), "H2*[postHS]");
    
      createAndPutHyperSwapOperation("HYPERSWAP_H2H1_OP", 
            getSequenceByJob(1), false,
            getSequenceByJob(5), false,
            getSequenceByJob(2), true,
            getSequenceByJob(6), "H1*[postHS]");

      createAndPutHyperSwapOperation("HYPERSWAP_H4H3_OP", 
              getSequenceByJob(14), false,
              getSequenceByJob(15), false,
              getSequenceByJob(7), true,
              getSequenceByJob(16), "H3*[postHS]");
      
      createAndPutHyperSwapOperation("HYPERSWAP_H3H4_OP", 
              getSequenceByJob(14), true,
              getSequenceByJob(7), false,
              getSequenceByJob(15), true,
              getSequenceByJob(10), "H4*[postHS]");
      
      createAndPutOneLegHyperSwapOperation("HYPERSWAP_H1H2_ONLY_OP",
              getSequenceByJob(1), true,
              getSequenceByJob(2), false,
              getSequenceByJob(5), true,
              "H2*[postHS]");
      
      createAndPutOneLegHyperSwapOperation("HYPERSWAP_H2H1_ONLY_OP",
              getSequenceByJob(1), false,
              getSequenceByJob(5), false,
              getSequenceByJob(2), true,
              "H1*[postHS]");
      
      createAndPutOneLegHyperSwapOperation("HYPERSWAP_H4H3_ONLY_OP",
              getSequenceByJob(14), false,
              getSequenceByJob(15), false,
              getSequenceByJob(7), true,
              "H3*[postHS]");
      
      createAndPutOneLegHyperSwapOperation("HYPERSWAP_H1H3_ONLY_OP",
              getSequenceByJob(2), true,
              getSequenceByJob(1), false,
              getSequenceByJob(5), false,
              "H3*[postHS]");
      
      createAndPutOneLegHyperSwapOperation("HYPERSWAP_H3H1_ONLY_OP",
              getSequenceByJob(2), false,
              getSequenceByJob(5), true,
              getSequenceByJob(1), true,
              "H1*[postHS]");
      
      createAndPutOneLegHyperSwapOperation("HYPERSWAP_H2H3_ONLY_OP",
              getSequenceByJob(5), true,
              getSequenceByJob(1), true,
              getSequenceByJob(2), false,
              "H3*[postHS]");

      createAndPutOneLegHyperSwapOperation("HYPERSWAP_H3H2_ONLY_OP",
              getSequenceByJob(5), false,
              getSequenceByJob(2), true,
              getSequenceByJob(1), false,
              "H2*[postHS]");
      
      createAndPutOneLegHyperSwapOperation("HYPERSWAP_H3H4_ONLY_OP",
              getSequenceByJob(14), true,
              getSequenceByJob(7), false,
              getSequenceByJob(15), true,
              "H4*[postHS]");


      createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H1H2_OP", 
            getSequenceByJob(1), true,
            getSequenceByJob(2), false,
            getSequenceByJob(5), true,
            getSequenceByJob(3), "H2*[postHS]");
    
      createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H2H1_OP", 
            getSequenceByJob(1), false,
            getSequenceByJob(5), false,
            getSequenceByJob(2), true,
            getSequenceByJob(6), "H1*[postHS]");

      createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H4H3_OP", 
              getSequenceByJob(14), false,
              getSequenceByJob(15), false,
              getSequenceByJob(7), true,
              getSequenceByJob(16), "H3*[postHS]");
      
      createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H3H4_OP", 
              getSequenceByJob(14), true,
              getSequenceByJob(2), false,
              getSequenceByJob(15), true,
              getSequenceByJob(10), "H4*[postHS]");
      
      createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H1H2_ONLY_OP",
              getSequenceByJob(1), true,
              getSequenceByJob(2), false,
              getSequenceByJob(5), true,
              "H2*[postHS]");
      
      createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H2H1_ONLY_OP",
              getSequenceByJob(1), false,
              getSequenceByJob(5), false,
              getSequenceByJob(2), true,
              "H1*[postHS]");
      
      createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H4H3_ONLY_OP",
              getSequenceByJob(14), false,
              getSequenceByJob(15), false,
              getSequenceByJob(7), true,
              "H3*[postHS]");
      
      createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H1H3_ONLY_OP",
              getSequenceByJob(2), true,
              getSequenceByJob(1), false,
              getSequenceByJob(5), false,
              "H3*[postHS]");
      
      createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H3H1_ONLY_OP",
              getSequenceByJob(2), false,
              getSequenceByJob(5), true,
              getSequenceByJob(1), true,
              "H1*[postHS]");
      
      createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H2H3_ONLY_OP",
              getSequenceByJob(5), true,
              getSequenceByJob(1), true,
              getSequenceByJob(2), false,
              "H3*[postHS]");

      createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H3H2_ONLY_OP",
              getSequenceByJob(5), false,
              getSequenceByJob(2), true,
              getSequenceByJob(1), false,
              "H2*[postHS]");
      
      createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H3H4_ONLY_OP",
              getSequenceByJob(14), true,
              getSequenceByJob(7), false,
              getSequenceByJob(15), true,
              "H4*[postHS]");

      Operation move_back_to_sus_h1_op = new Operation("MOVE_BACK_TO_SUS_H1_OP");
      move_back_to_sus_h1_op.addStateTransition("complete", "Suspended");
      move_back_to_sus_h1_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H1"));
      move_back_to_sus_h1_op.addStep(SessionSteps.changeSeqDirStep("change H1->H2 dir forward", getSequenceByJob(1), 2));
      operations.put("MOVE_BACK_TO_SUS_H1_OP", move_back_to_sus_h1_op);
      
      Operation move_back_to_sus_h2_op = new Operation("MOVE_BACK_TO_SUS_H2_OP");
      move_back_to_sus_h2_op.addStateTransition("complete", "Suspended");
      move_back_to_sus_h2_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2"));
      move_back_to_sus_h2_op.addStep(SessionSteps.changeSeqDirStep("change H2<-H1 dir backwards", getSequenceByJob(1), 3));
      operations.put("MOVE_BACK_TO_SUS_H2_OP", move_back_to_sus_h2_op);
      
      Operation all_pairs_sus_op = new Operation("ALL_PAIRS_SUSPENDED");
      all_pairs_sus_op.addStateTransition("complete", "Suspended");
      all_pairs_sus_op.addStep(SessionSteps.multiActionStep("INIT",
              SessionSteps.runHyperswapAction("Purge Action").on(getSequenceByJob(1)),
              SessionSteps.changeProdRole("REMOVE_HYPERSWAP_MODE")));
      operations.put("ALL_PAIRS_SUSPENDED", all_pairs_sus_op);
      
      Operation all_pairs_def_op = new Operation("ALL_PAIRS_DEFINED");
      all_pairs_def_op.addStateTransition("complete", "Defined");
      all_pairs_def_op.addStep(SessionSteps.multiActionStep("INIT",
              SessionSteps.changeProdRole("REMOVE_HYPERSWAP_MODE")));
      operations.put("ALL_PAIRS_DEFINED", all_pairs_def_op);
      
      
      operations.put("CONVERT_TO_GC_H1H2_STARTGC_H1H3_OP", 
              createConvertToGCWithStartOP("CONVERT_TO_GC_H1H2_STARTGC_H1H3_OP",
                      getSequenceByJob(1),
                      getSequenceByJob(2),
                      2,
                      getSequenceByJob(5),
                      getSequenceByJob(3),
                      "H1"));
      
      operations.put("CONVERT_TO_GC_H1H3_STARTGC_H1H2_OP", 
              createConvertToGCWithStartOP("CONVERT_TO_GC_H1H3_STARTGC_H1H2_OP",
                      getSequenceByJob(2),
                      getSequenceByJob(1),
                      2,
                      getSequenceByJob(5),
                      getSequenceByJob(3),
                      "H1"));
      
      operations.put("CONVERT_TO_GC_H2H1_STARTGC_H2H3_OP", 
              createConvertToGCWithStartOP("CONVERT_TO_GC_H2H1_STARTGC_H2H3_OP",
                      getSequenceByJob(1),
                      getSequenceByJob(5),
                      2,
                      getSequenceByJob(2),
                      getSequenceByJob(6),
                      "H2"));
      
      operations.put("CONVERT_TO_GC_H2H3_STARTGC_H2H1_OP", 
              createConvertToGCWithStartOP("CONVERT_TO_GC_H2H3_STARTGC_H2H1_OP",
                      getSequenceByJob(5),
                      getSequenceByJob(1),
                      2,
                      getSequenceByJob(2),
                      getSequenceByJob(6),
                      "H2"));
      
      operations.put("CONVERT_TO_GC_H3H2_STARTGC_H3H1_OP", 
              createConvertToGCWithStartOP("CONVERT_TO_GC_H3H2_STARTGC_H3H1_OP",
                      getSequenceByJob(8),
                      getSequenceByJob(7),
                      3,
                      getSequenceByJob(1),
                      null,
                      "H3"));
      
      
      operations.put("CONVERT_TO_GC_H3H1_STARTGC_H3H2_OP", 
              createConvertToGCWithStartOP("CONVERT_TO_GC_H3H1_STARTGC_H3H2_OP",
                      getSequenceByJob(7),
                      getSequenceByJob(8),
                      3,
                      getSequenceByJob(1),
                      null,
                      "H3"));
      
      operations.put("CONVERT_TO_GC_H3H4_STARTGC_H3H1_OP", 
              createConvertToGCWithStartOP("CONVERT_TO_GC_H3H4_STARTGC_H3H1_OP",
                      getSequenceByJob(14),
                      getSequenceByJob(7),
                      3,
                      getSequenceByJob(15),
                      getSequenceByJob(10),
                      "H3"));
      
      operations.put("CONVERT_TO_GC_H4H3_STARTGC_H4H1_OP", 
              createConvertToGCWithStartOP("CONVERT_TO_GC_H4H3_STARTGC_H4H1_OP",
                      getSequenceByJob(14),
                      getSequenceByJob(15),
                      3,
                      getSequenceByJob(7),
                      getSequenceByJob(16),
                      "H4"));
      
      operations.put("CONVERT_TO_MM_H1H2_STARTMM_H1H3_OP", 
              createConvertToMMWithStartOP("CONVERT_TO_MM_H1H2_STARTMM_H1H3_OP",
                      getSequenceByJob(1),
                      getSequenceByJob(2),
                      getSequenceByJob(5),
                      "H1"));
      
       operations.put("CONVERT_TO_MM_H1H3_STARTMM_H1H2_OP", 
                 createConvertToMMWithStartOP("CONVERT_TO_MM_H1H3_STARTMM_H1H2_OP",
                         getSequenceByJob(2),
                         getSequenceByJob(1),
                         getSequenceByJob(5),
                         "H1"));
       
      operations.put("CONVERT_TO_MM_H2H1_STARTMM_H2H3_OP", 
                createConvertToMMWithStartOP("CONVERT_TO_MM_H2H1_STARTMM_H2H3_OP",
                        getSequenceByJob(1),
                        getSequenceByJob(5),
                        getSequenceByJob(2),
                        "H2"));
      
      operations.put("CONVERT_TO_MM_H2H3_STARTMM_H2H1_OP", 
                createConvertToMMWithStartOP("CONVERT_TO_MM_H2H3_STARTMM_H2H1_OP",
                        getSequenceByJob(5),
                        getSequenceByJob(1),
                        getSequenceByJob(2),
                        "H2"));
      
      operations.put("CONVERT_TO_MM_H3H2_STARTMM_H3H1_OP", 
                createConvertToMMWithStartOP("CONVERT_TO_MM_H3H2_STARTMM_H3H1_OP",
                        getSequenceByJob(5),
                        getSequenceByJob(2),
                        getSequenceByJob(1),
                        "H3"));
      
      
      operations.put("CONVERT_TO_MM_H3H1_STARTMM_H3H2_OP", 
               createConvertToMMWithStartOP("CONVERT_TO_MM_H3H1_STARTMM_H3H2_OP",
                       getSequenceByJob(2),
                       getSequenceByJob(5),
                       getSequenceByJob(1),
                       "H3"));
      
      Operation waitForDrainH1H2CascadedToH1Op = new Operation("WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H1_OP");
      waitForDrainH1H2CascadedToH1Op.addStateTransition("complete", "Suspending");
      waitForDrainH1H2CascadedToH1Op.addStep(SessionSteps.multiActionStep("INIT",
              SessionSteps.changeProdRole("H3*[Cascaded to H1]"),
              SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on("H1-H2")));
      operations.put("WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H1_OP", waitForDrainH1H2CascadedToH1Op);
      
      Operation waitForDrainH1H2CascadedToH2Op = new Operation("WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H2_OP");
      waitForDrainH1H2CascadedToH2Op.addStateTransition("complete", "Suspending");
      waitForDrainH1H2CascadedToH2Op.addStep(SessionSteps.multiActionStep("INIT",
              SessionSteps.changeProdRole("H3*[Cascaded to H2]"),
              SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on("H1-H2")));
      operations.put("WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H2_OP", waitForDrainH1H2CascadedToH2Op);

      Operation waitForDrainH1H2CascadedToH1PausingOp = new Operation("WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H1_PAUSING_OP");
      waitForDrainH1H2CascadedToH1PausingOp.addStateTransition("complete", "Suspending");
      waitForDrainH1H2CascadedToH1PausingOp.addStep(SessionSteps.multiActionStep("INIT",
              SessionSteps.changeProdRole("H3*[Cascaded to H1][Pausing]"),
              SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on("H1-H2")));
      operations.put("WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H1_PAUSING_OP", waitForDrainH1H2CascadedToH1PausingOp);
      
      Operation waitForDrainH1H2CascadedToH2PausingOp = new Operation("WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H2_PAUSING_OP");
      waitForDrainH1H2CascadedToH2PausingOp.addStateTransition("complete", "Suspending");
      waitForDrainH1H2CascadedToH2PausingOp.addStep(SessionSteps.multiActionStep("INIT",
              SessionSteps.changeProdRole("H3*[Cascaded to H2][Pausing]"),
              SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on("H1-H2")));
      operations.put("WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H2_PAUSING_OP", waitForDrainH1H2CascadedToH2PausingOp);
      
      operations.put("FREE JOURNAL_OPH3", createTerminateJournalSeqOp("FREE JOURNAL_OPH3", "H3-J3"));
      
      operations.put("INITIATE_BGCOPY_OP",  new InitiateBGCopyOperation("H3-I3"));
    }
}
