package com.ibm.csm.common.policy.rules;

import static com.ibm.csm.common.policy.lib.SessionSteps.*;

import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.FailOverQueryAction;
import com.ibm.csm.common.policy.ForceStateMgrUpdateAction;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCTerminateCmdOption;
import com.ibm.csm.common.policy.lib.ops.FreezeOperation;
import com.ibm.csm.common.policy.lib.ops.PauseOperation;

public class MT_MM_GMRules extends CopyRules {
  
  	private Operation createStartBothGCOperation(String name, String sequence1, String sequence2, String sequence3, 
			String sequenceGM, String inactiveGMSequence, int direction1, int direction2, String productionRole, boolean cleanGmfc)
			throws CopyRulesFormationException {
  	  Operation activeModeInitGC = new Operation(name);
  	  
  	  activeModeInitGC.addStateTransition("complete", "Preparing");
  	  activeModeInitGC.addStep(multiActionStep("INIT",
  			  					setSeqDir(getSequenceByJob(7), 3).ifSequenceExists("H3-I3"),
  	  			  	   			runCmdAction("terminate", getSequenceByJob(7), ContinuousCmdOption.getCmdFlagsWithNoOptions()).ifSequenceExists("H3-I3"),
  	  			  	    		setSeqDir(getSequenceByJob(8), 3).ifSequenceExists("H3-I3"),
  	  			  	    		runCmdAction("terminate", getSequenceByJob(8), ContinuousCmdOption.getCmdFlagsWithNoOptions()).ifSequenceExists("H3-I3")
  	  			  ));

  	  if (cleanGmfc) {
  		activeModeInitGC.addStep(multiActionStep("Clean GM FCs", 
  					 runCmdAction("terminate", 
  							 	  getSequenceByJob(12), 
  							 	  new CmdFlags(ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED, ESSFCTerminateCmdOption.BYPASS_IF_DEFINED)
  								 ).ifSequenceExists("H1-J1"),
  					 runCmdAction("terminate", 
  							 	  getSequenceByJob(13), 
  							 	  new CmdFlags(ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED, ESSFCTerminateCmdOption.BYPASS_IF_DEFINED)
  								 ).ifSequenceExists("H2-J2")
   	  					));

  	  }
      activeModeInitGC.addStep(changeSeqDirStep("Change direction sequence " + sequence1, sequence1, direction1));
      activeModeInitGC.addStep(changeSeqDirStep("Change direction sequence " + sequence2, sequence2, direction2));
      activeModeInitGC.addStep(changeProdRoleStep("Change Production Role " + productionRole, productionRole));
      activeModeInitGC.addStep(multiActionStep("Establish Paths",
				  		   runCmdAction("administerPath", sequence3, new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS,ContinuousCmdOption.PATHS_NO_CG)),
				  		   runCmdAction("administerPath", sequence3, new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.PATHS_NO_CG))
				  		   ));
      
      activeModeInitGC.addStep(multiActionStep("Issue Failover to sequence " + sequence3, 
      				  runCmdActionIgnoreErrors("freezeAndThaw", sequence3,
      						  					ContinuousCmdOption.getCmdFlagsWithNoOptions()),
				      runCmdActionIgnoreErrors("failover", sequence3, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
				      runCmdActionIgnoreErrors("recover", inactiveGMSequence, new CmdFlags(ContinuousCmdOption.SKIP_GM_FRR_DURING_RECOVER))
				     ));
      activeModeInitGC.addStep(singleCmdStep("Issue Start", "start", sequence1, new CmdFlags(ContinuousCmdOption.FULL_COPY, 
              ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,ContinuousCmdOption.EXTENDED_DISTANCE)));
      activeModeInitGC.addStep(singleCmdStep("Issue Start", "start", sequence2, new CmdFlags(ContinuousCmdOption.FULL_COPY, 
              ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,ContinuousCmdOption.EXTENDED_DISTANCE)));
      activeModeInitGC.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequence1));
      activeModeInitGC.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequence2));
      activeModeInitGC.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequenceGM));
      activeModeInitGC.addStep(multiActionStep("Query Failover Check", new FailOverQueryAction(sequence3, sequence1, sequence2)));
  	  
  	  return activeModeInitGC;
    }
  
  	private Operation createStartGCOperation(String name, String sequence, String sequence3, String sequenceGM, String sequenceGMObs, 
			String productionRole, int direction, boolean obsolete, String state, boolean cleanGMFC)
			throws CopyRulesFormationException {
	  Operation startgc_op = new Operation(name);
  	  if(!obsolete)
  		  startgc_op.addStateTransition("complete", state);
  	  startgc_op.addStep(multiActionStep("INIT",
			  				setSeqDir(getSequenceByJob(7), 3).ifSequenceExists("H3-I3"),
			  	  			runCmdAction("terminate", getSequenceByJob(7), ContinuousCmdOption.getCmdFlagsWithNoOptions()).ifSequenceExists("H3-I3"),
			  	    		setSeqDir(getSequenceByJob(8), 3).ifSequenceExists("H3-I3"),
			  	    		runCmdAction("terminate", getSequenceByJob(8), ContinuousCmdOption.getCmdFlagsWithNoOptions()).ifSequenceExists("H3-I3")
			  	    ));
  	  if (cleanGMFC) {
  		startgc_op.addStep(multiActionStep("Clean GM FCs", 
	  					   runCmdAction("terminate", 
	  							 		getSequenceByJob(12), 
	  							 		new CmdFlags(ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED, ESSFCTerminateCmdOption.BYPASS_IF_DEFINED)
	  							       ).ifSequenceExists("H1-J1"),
	  					   runCmdAction("terminate", 
	  							 		getSequenceByJob(13), 
	  							 		new CmdFlags(ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED, ESSFCTerminateCmdOption.BYPASS_IF_DEFINED)
	  							   ).ifSequenceExists("H2-J2")
  	  									));
  	  }
  	  startgc_op.addStep(changeSeqDirStep("Change sequence direction " + sequence, sequence, direction));
      if (removeModeFromProductionRole(productionRole).equals(productionRole)) {
        startgc_op.addStep(changeProdRoleStep("Change prod role " + productionRole, productionRole));      	  
      } else {
        startgc_op.addStep(changeProdRoleStep("Change prod role " + removeModeFromProductionRole(productionRole) + " " + sequence + "ONLY", productionRole));
      }
      startgc_op.addStep(multiActionStep("Issue Failover to sequence " + sequence3, 
    		  				runCmdActionIgnoreErrors("freezeAndThaw", sequence3,
								  					ContinuousCmdOption.getCmdFlagsWithNoOptions()),
							runCmdActionIgnoreErrors("failover", sequence3, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
							runCmdActionIgnoreErrors("recover", sequenceGMObs, new CmdFlags(ContinuousCmdOption.SKIP_GM_FRR_DURING_RECOVER))
					    ));      
      startgc_op.addStep(singleCmdStep("Issue Start", "start", sequence, new CmdFlags(ContinuousCmdOption.FULL_COPY, 
    		  ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,ContinuousCmdOption.EXTENDED_DISTANCE)));
      startgc_op.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequence));
      startgc_op.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequenceGM));
      startgc_op.addStep(multiActionStep("Establish site 3 paths to reserve CUTAB", 
    		  							  runCmdActionIgnoreErrors("administerPath", getSequenceByJob(7), new CmdFlags(ContinuousCmdOption.PATHS_NO_CG,ContinuousCmdOption.ESTABLISH_REVERSE_PATHS)),
    		  							  runCmdActionIgnoreErrors("administerPath", getSequenceByJob(8), new CmdFlags(ContinuousCmdOption.PATHS_NO_CG,ContinuousCmdOption.ESTABLISH_REVERSE_PATHS))
    		  							 ));
      
      startgc_op.addStep(multiActionStep("Query Failover Check", new FailOverQueryAction(sequence3, sequence)));
  	  return startgc_op;
    }  
    
	private Operation createStartGCOperationOfOtherLegFromSuspendedOnlyState(String name, String sequence, String sequence3, String sequenceGM,
			String productionRole, int direction) throws CopyRulesFormationException {
	  Operation startgc_op = new Operation(name);
  	  startgc_op.addStateTransition("complete", "Suspended (Partial)");
  	  startgc_op.addStep(changeSeqDirStep("INIT", sequence, direction));
  	  startgc_op.addStep(changeProdRoleStep("Change prod role " + productionRole, productionRole));
   	  startgc_op.addStep(multiActionStep("Establish Paths",
	  		   runCmdAction("administerPath", sequence3, new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS,ContinuousCmdOption.PATHS_NO_CG)),
	  		   runCmdAction("administerPath", sequence3, new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.PATHS_NO_CG))
	  		   ));
   	  startgc_op.addStep(multiActionStep("Issue Failover to sequence " + sequence3, 
   				  							runCmdActionIgnoreErrors("freezeAndThaw", sequence3,
   										      						ContinuousCmdOption.getCmdFlagsWithNoOptions()),
   									        runCmdActionIgnoreErrors("failover", sequence3, ContinuousCmdOption.getCmdFlagsWithNoOptions())
   									       ));
   	  startgc_op.addStep(singleCmdStep("Issue Start", "start", sequence, new CmdFlags(ContinuousCmdOption.FULL_COPY, 
   			  ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.EXTENDED_DISTANCE)));
     startgc_op.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequence));
     startgc_op.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequenceGM));
     startgc_op.addStep(multiActionStep("Query Failover Check", new FailOverQueryAction(sequence3, sequence)));
  	  
  	  return startgc_op;
	}
	
	
	private Operation createStartGCSite4Leg(String name, String gcSeqTo4thSite, int flashcopySite) throws CopyRulesFormationException {
		Operation startgc_site4 = new Operation(name);

		startgc_site4.addStep(changeSeqDirStep("INIT", gcSeqTo4thSite, flashcopySite));
		startgc_site4.addStep(multiActionStep("Issue Start", 
				 							      runCmdAction("start", gcSeqTo4thSite, flagsCGStart()),
				 							      new ForceStateMgrUpdateAction()
				 							  ));
		startgc_site4.addStep(enableSeqGCOnlyMode("Enable GC Only mode", gcSeqTo4thSite));

		return startgc_site4;
	}

	private Operation createStartGCOperationOtherLegStillInactive(String name, String sequence, String sequenceGM, String productionRole, int direction) throws CopyRulesFormationException {
	  Operation startgc_op = new Operation(name);
  	  startgc_op.addStateTransition("complete", "Preparing");
  	  startgc_op.addStep(changeSeqDirStep("INIT", sequence, direction));
  	  startgc_op.addStep(changeProdRoleStep("Change prod role " + productionRole, productionRole));
      startgc_op.addStep(singleCmdStep("Issue Start", "start", sequence, flagsCGStart()));
      startgc_op.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequence));
      startgc_op.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequenceGM));
  	  return startgc_op;
	}
	
    private static CmdFlags flagsCGStart() {
    	return new CmdFlags(ContinuousCmdOption.FULL_COPY,ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.EXTENDED_DISTANCE);
	}

	private String removeModeFromProductionRole(String productionRole) {
      // Strips the mode suffix, starting at '*', from the production role if one is present.
      int index = productionRole.indexOf("*");
      if (index < 0) {
          return productionRole; 
      }
      return productionRole.substring(0, index);
  }


    private Operation createConvertToMMOperation(String name, String sequence, String productionRole, String state, int direction) throws CopyRulesFormationException {
  	  Operation activeModeInitGCToMM = new Operation(name);
  	  activeModeInitGCToMM.addStateTransition("complete", state);
  	  activeModeInitGCToMM.addStep(changeSeqDirStep("INIT", sequence, direction));
  	  // Load test before conversion
  	  activeModeInitGCToMM.addStep(multiActionStep("Load test " + sequence, 
  	       		       runHyperswapAction("LOAD_TEST").on(sequence),
  	       		       stopRunningOpIfAnErrorHasOccurred()
  	       	)); 
  	  activeModeInitGCToMM.addStep(multiActionStep("Start sequence " + sequence, 
  			  					   changeProdRole(productionRole),
      	       	   			       runCmdAction("start", sequence, new CmdFlags(ContinuousCmdOption.FULL_COPY, 
      	       	   			    		   ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS))
      	       	   		));
  	  activeModeInitGCToMM.addStep(disableSeqGCOnlyMode("Disable GC Only mode", sequence));
  	  activeModeInitGCToMM.addStep(multiActionStep("Query Failover Check", new FailOverQueryAction()));
  	  
  	  return activeModeInitGCToMM;
    }
    
    private Operation createConvertToGCOperation(String name, String sequence, String sequenceGM, int direction) throws CopyRulesFormationException {
  	  Operation activeModeInitMMToGC = new Operation(name);
  	  activeModeInitMMToGC.addStep(changeSeqDirStep("INIT", sequence, direction));
  	  activeModeInitMMToGC.addStep(multiActionStep("Start sequence " + sequence, 
      				  					   runCmdAction("stop", sequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
      				  					   runCmdAction("start", sequence, new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, 
      				  							   		ContinuousCmdOption.REESTABLISH_ALL_PATHS,ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.EXTENDED_DISTANCE))
      				  					   ));
  	  activeModeInitMMToGC.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequence));
  	  activeModeInitMMToGC.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequenceGM));
  	  activeModeInitMMToGC.addStep(multiActionStep("Query Failover Check", new FailOverQueryAction()));
  	  
  	  return activeModeInitMMToGC;
    }    

    private Operation createConvertToGCOperation(String name, String sequence, String sequenceGM, String productionRole) throws CopyRulesFormationException {
  	  Operation activeModeInitMMToGC = new Operation(name);
  	  activeModeInitMMToGC.addStateTransition("complete", "Preparing");
  	  activeModeInitMMToGC.addStep(multiActionStep("INIT",
  			  					    changeProdRole(productionRole),
		  				   			runCmdAction("stop", sequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
		  				   			runCmdAction("start", sequence, new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, 
		  				   					ContinuousCmdOption.REESTABLISH_ALL_PATHS,ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.EXTENDED_DISTANCE))
		  				   			));
  	  activeModeInitMMToGC.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequence));
  	  activeModeInitMMToGC.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequenceGM));

  	  return activeModeInitMMToGC;
    }

    private Operation createFreezeOperation(String name, String sequence, boolean obsolete, String state) throws CopyRulesFormationException {
  	  return createFreezeOperation(name,sequence ,obsolete,state, false);
    }

    private Operation createFreezeReleaseOperation(String name, String sequence, boolean obsolete, String state) throws CopyRulesFormationException {
      FreezeOperation activeModeFreeze = FreezeOperation.multiTargetSingleLegFreezeReleaseOp(name, sequence);
      if(obsolete)
    	  activeModeFreeze.addStateTransition("complete", state);
      return activeModeFreeze;
    }
    
    private Operation createFreezeOperation(String name, String sequence, boolean obsolete, String state, boolean ignoreErrors) throws CopyRulesFormationException {
  	  
  	  FreezeOperation activeModeFreeze; 
  	  if (ignoreErrors) {
  		  activeModeFreeze = new FreezeOperation(name, sequence, false, true);
  	  } else {
  		  activeModeFreeze = new FreezeOperation(name, sequence, false, false);
  	  }
      if(obsolete)
    	  activeModeFreeze.addStateTransition("complete", state);
      
      return activeModeFreeze;
    }
    
    private Operation createPauseOperation(String name, String sequence, String sequenceGM, boolean obsolete, String state) throws CopyRulesFormationException {
        FreezeOperation pauseOperation = PauseOperation.multiTargetSingleLegPauseOp(name, sequence);
        if(obsolete)
      	  pauseOperation.addStateTransition("complete", state);
        return pauseOperation;
    }  
    
    private Operation createFreezeAndPauseOperation(String name, String mmSequence, String gmSequence, String gcSequence, boolean obsolete, String state) throws CopyRulesFormationException {
        FreezeOperation pauseOperation = PauseOperation.multiTargetFreezeandPauseOp(name, mmSequence, gmSequence);
        if(obsolete)
      	  pauseOperation.addStateTransition("complete", state);
        return pauseOperation;
    }
    
    private Operation createGoConsistentAndPauseOperation(String name, String mmSequence, String gmSequence, String gcSequence, boolean obsolete, String state) throws CopyRulesFormationException {
        FreezeOperation pauseOperation = PauseOperation.multiTargetGoConsistentandPauseOp(name, mmSequence, gmSequence);
        if(obsolete)
      	  pauseOperation.addStateTransition("complete", state);
        return pauseOperation;
    }

}
