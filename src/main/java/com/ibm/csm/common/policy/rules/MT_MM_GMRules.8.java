package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCTerminateCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.lib.ops.FreezeOperation;

public class MT_MM_GMRules extends CopyRules {

//	---------------------------------------------------------------------------------------------------------	
//	-- Return from cascaded MGM/IR to MGM
//	---------------------------------------------------------------------------------------------------------	
        protected Operation createReturnFromMGMIRtoMGMOperationPhase1 (String opName, String mmseq, String gmseq1, String mgseq1, String gmseq2, int gmseq2NewSeqDir, String finalProdMode) throws CopyRulesFormationException {
    	
        	Operation op = new Operation(opName);        	
        	op.addStateTransition("complete", "Preparing");
        	
        	
        	op.addStep(SessionSteps.multiActionStep("INIT",
		   	    		SessionSteps.runCmdAction("terminate", mmseq, new CmdFlags(				       			
		   	                       	ContinuousCmdOption.ISSUE_TO_SEC,
		   	                       	ContinuousCmdOption.TERM_DEFINED_PAIRS,
		   	                       	ContinuousCmdOption.DO_NOT_MAKE_DEFINED))));
    	
        	
        	op.addStep(SessionSteps.multiActionStep("restart seq " + gmseq1 + " if necessary",     	    				           				
		   	    		SessionSteps.runCmdAction("start", gmseq1, new CmdFlags(				       			
		   	    				ContinuousCmdOption.PATHS_NO_CG,
		   	                       	ContinuousCmdOption.EXTENDED_DISTANCE,
		   	                       	ContinuousCmdOption.FULL_COPY,
		   	                       	ContinuousCmdOption.REESTABLISH_ALL_PATHS,
		   	    		        	 ContinuousCmdOption.NO_CASCADING
		   	    		))));
    	
        	
        	op.addStep(SessionSteps.multiActionStep("Failback sequence " + gmseq2,		   	                    	    				
		   	    		SessionSteps.setSeqDir(gmseq2, gmseq2NewSeqDir),		   	     				           				
		   	    		SessionSteps.runCmdAction("start", gmseq2, new CmdFlags(				       			
		   	    				ContinuousCmdOption.EXTENDED_DISTANCE,
		   	    			   	ContinuousCmdOption.FULL_COPY,
		   	    			   	ContinuousCmdOption.FORCE_TERM_F12_PAIRS	 
		   	    ))));
    	
        	
        	
        	op.addStep(SessionSteps.multiActionStep("first pass complete GC sequence " + gmseq2,
            		SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").
	    			   on(gmseq2)));


        	if (finalProdMode != null){	    		
	    		//Set the production role
        		op.addStep(SessionSteps.multiActionStep("Change Production Mode to " + finalProdMode,	 
		   	    	    SessionSteps.changeProdRole(finalProdMode)));
        	}
        	    	
        	return op;        	        	
        }
        
        protected Operation createReturnFromMGMIRtoMGMOperationPhase2 (String opName, String mmseq, String gmseq1, String mgseq1, String finalProdMode) throws CopyRulesFormationException {
        	Operation op = new Operation(opName);        	
        	op.addStateTransition("complete", "Preparing");
        	        	
        	
        	op.addStep(SessionSteps.multiActionStep("INIT",
		   	    		SessionSteps.runCmdAction("start", mmseq, new CmdFlags(				       			
		   	    				ContinuousCmdOption.PATHS_NO_CG,
		   	    				ContinuousCmdOption.EXTENDED_DISTANCE,
		   	                       	ContinuousCmdOption.INCREMENTAL_RESYNC_NO_INIT,
		   	                       	ContinuousCmdOption.REESTABLISH_PAIRS,
		   	    		        	 ContinuousCmdOption.NO_CASCADING
		   	    ))));

        	
        	op.addStep(SessionSteps.multiActionStep("Terminate and Quick Recover of GM " + gmseq1,	 
		   	    		SessionSteps.runCmdAction("stop", mmseq, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
	            		SessionSteps.runCmdAction("terminateMaster", gmseq1, new CmdFlags(				       			
	            				 ContinuousCmdOption.DO_NOT_TERM_GM_FC_PAIRS)),
	            		SessionSteps.runCmdActionIgnoreErrors("recover", gmseq1, new CmdFlags(				       			
	            				 ContinuousCmdOption.SKIP_GM_FRR_DURING_RECOVER))
            ));
	    	    	
        	
        	op.addStep(SessionSteps.multiActionStep("wait for OOS to drain on GC sequence " + mgseq1,
            		SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").
	    			   on(mgseq1)));	   
                	
        	
        	if (finalProdMode != null){
        		//Set the production role
        		op.addStep(SessionSteps.multiActionStep("Change Production Mode to " + finalProdMode,	 
		   	    	    SessionSteps.changeProdRole(finalProdMode)));
        	}
        	


        	return op;        	        	
        }
        
        
        
        protected Operation createReturnFromMGMIRtoMGMOperationPhase3 (String opName, String mmseq, int mmSeqNewSeqDir, String gmseq1, String gmseq2, int gmseq2NewSeqDir, String finalProdMode) throws CopyRulesFormationException {
        	Operation op = new Operation(opName);        	
        	op.addStateTransition("complete", "Preparing");

        	
	    	op.addStep(SessionSteps.multiActionStep("INIT",	 	    			                  	    				           				
		   	    		SessionSteps.runCmdAction("stop", gmseq2, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
		   	    		SessionSteps.runCmdAction("failover", gmseq2, new CmdFlags(				       			
		   	    				ContinuousCmdOption.EXTENDED_DISTANCE)),
		   	    		SessionSteps.setSeqDir(gmseq2, gmseq2NewSeqDir)
        	));
        		
        	
        	op.addStep(SessionSteps.multiActionStep("Terminate seq " + gmseq1 + " at secondary",				    				           				
		   	    		SessionSteps.runCmdAction("terminate", gmseq1, new CmdFlags(				       			
		   	    				ContinuousCmdOption.ISSUE_TO_SEC))));
    		
        		
        	op.addStep(SessionSteps.multiActionStep("Force failback mmseq " + mmseq,	    			          				 				
		   	    		SessionSteps.runCmdAction("start", mmseq, new CmdFlags(				       			
		   	    				ContinuousCmdOption.SYNCHRONOUS,
		   	      			    ContinuousCmdOption.INCREMENTAL_RESYNC,
		   	      				ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE,
		   	      				ContinuousCmdOption.RESYNC
	        	))));            		
          	       		
        	
        	op.addStep(SessionSteps.multiActionStep("Failback cascaded seq " + gmseq2,	    			          				 				
		   	    		SessionSteps.runCmdAction("start", gmseq2, new CmdFlags(				       			
		   	    				ContinuousCmdOption.EXTENDED_DISTANCE
    	  ))));
            	      
        
		    op.addStep(SessionSteps.multiActionStep("start " + "h1h2" + " with init",	    			          				 				
			   	    		SessionSteps.runCmdAction("start", "H1-H2", new CmdFlags(				       			
			   	    				ContinuousCmdOption.SYNCHRONOUS,
			   	    		        		ContinuousCmdOption.INCREMENTAL_RESYNC_INIT,
			   	    		        		ContinuousCmdOption.REESTABLISH_PAIRS,
			   	    		        		ContinuousCmdOption.IF_8000_ONLY_IN_COPYSET
			   	    ))));
		    

        	op.addStep(SessionSteps.multiActionStep("wait for first pass complete on GC sequence " + gmseq2,
            		SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").
	    			   on(gmseq2)));
    		

        	if (finalProdMode != null){ 
        		//Set the production role
        		op.addStep(SessionSteps.multiActionStep("Change Production Mode to " + finalProdMode,	 
		   	    	    SessionSteps.changeProdRole(finalProdMode)));
        	}

        	
        	return op;        	        	
        }        
 
        
//-------------------------------------------------------------------------------------------------------	
//-- Start cascaded MGM IR
//-------------------------------------------------------------------------------------------------------	
         protected Operation createStartCascadedMGMIRPhase1Operation (String opName, String mmseq,
        		String gmseq1, int gmseq1NewSeqDir, String gmseq1GM, String gmseq2, int gmseq2NewSeqDir, String gmseq2GM, String finalProdMode
        		) throws CopyRulesFormationException {
        	Operation op = new FreezeOperation(opName, mmseq, false, false);     	
        	op.addStateTransition("complete", "Preparing");

        	
        	op.addStep(SessionSteps.multiActionStep("Failover cascaded GC sequence " + gmseq1 + " and terminate/recover Master " + gmseq1GM,	 
		   	    		SessionSteps.runCmdAction("stop", gmseq1, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
	            		SessionSteps.runCmdAction("terminateMaster", gmseq1GM, new CmdFlags(				       			
	            				 ContinuousCmdOption.DO_NOT_TERM_GM_FC_PAIRS)),
		   	    		SessionSteps.runCmdActionIgnoreErrors("recover", gmseq1GM, new CmdFlags(				       			
		   	    				ContinuousCmdOption.SKIP_GM_FRR_DURING_RECOVER)),
		   	    		SessionSteps.setSeqDir(gmseq1, gmseq1NewSeqDir),
		   	    		SessionSteps.stopRunningOpIfAnErrorHasOccurred())); 
		   	    	   	    

        	
        	op.addStep(SessionSteps.multiActionStep("Force failback for Incremental Resync seq " + gmseq2,	 
		   	    		SessionSteps.setSeqDir(gmseq2, gmseq2NewSeqDir),
		   	    		SessionSteps.runCmdAction("start", gmseq2, new CmdFlags(				       			
		   	    				ContinuousCmdOption.PATHS_NO_CG,
		   	    				ContinuousCmdOption.EXTENDED_DISTANCE,
		   	    			    ContinuousCmdOption.INCREMENTAL_RESYNC,
		   	      				ContinuousCmdOption.RESYNC,
		   	    				ContinuousCmdOption.REESTABLISH_ALL_PATHS,
		   	    	        	ContinuousCmdOption.NO_CASCADING    		    		        				   	    	     				     				                  			
	            )),
		   	    		SessionSteps.changeProdRole(finalProdMode),
		   	    		SessionSteps.stopRunningOpIfAnErrorHasOccurred())); 
        	
        
        	op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode for role pair " + gmseq2, gmseq2));
 

        	op.addStep(SessionSteps.multiActionStep("Terminate seq " + mmseq + " at the secondary",			
		   	    		SessionSteps.runCmdAction("terminate", mmseq, new CmdFlags(				       			
		   	    				ContinuousCmdOption.ISSUE_TO_SEC, 
		   	    		   ContinuousCmdOption.TERM_DEFINED_PAIRS,
   	                       ContinuousCmdOption.DO_NOT_MAKE_DEFINED))));
  
        	
        	op.addStep(SessionSteps.multiActionStep("first pass complete on seq " + gmseq2,
            		SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").
	    			   on(gmseq2)));

           	
        	return op;
        	
        }
        
        
         
         protected Operation createStartCascadedMGMIRPhase2Operation (String opName, String gmseq1) throws CopyRulesFormationException {
         	Operation op = new Operation(opName);        	     	     	
         	op.addStateTransition("complete", "Preparing");
         	
         	
         	op.addStep(SessionSteps.multiActionStep("INIT",
		   	    		SessionSteps.setSeqDir(gmseq1, 2),
		   	    		SessionSteps.runCmdAction("start", gmseq1, ContinuousCmdOption.getCmdFlagsWithNoOptions())));
   	    	    
           	return op;       	        	
         }

         protected Operation createRestartCascadedMGMIROperation (String opName, String gmseq1, String mmseq, String finalProdMode) throws CopyRulesFormationException {
         	Operation op = new Operation(opName);        	
	    	    	
         	op.addStateTransition("complete", "Preparing");
         	
     		op.addStep(SessionSteps.multiActionStep("INIT",	 	    			       
		   	    		SessionSteps.runCmdAction("start", gmseq1, new CmdFlags(				       			
		   	    				ContinuousCmdOption.PATHS_NO_CG,
		   	                       	ContinuousCmdOption.EXTENDED_DISTANCE,
		   	                       	ContinuousCmdOption.RESYNC,
		   	                       	ContinuousCmdOption.REESTABLISH_ALL_PATHS,
		   	    		        	 ContinuousCmdOption.NO_CASCADING
		   	    		)),
		   	    		SessionSteps.changeProdRole(finalProdMode),
		   	    		SessionSteps.stopRunningOpIfAnErrorHasOccurred()));
         	
         	op.addStep(SessionSteps.multiActionStep("first pass complete on seq " + gmseq1,
            		SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").
	    			   on(gmseq1)));

           	return op;        	        	
         }         
       
         
        protected Operation createStartCascadedGCOperation 
        	(String opName, String gmseqUpstream, int gmseqUpstreamDir, String gmseqDownstream, int gmseqDownstreamDir, 
        	String endingProdRole, boolean bGMExistsAtUpstreamLocation) throws CopyRulesFormationException {
        	
        	Operation op = new Operation(opName);        	
	    	    	
        	op.addStateTransition("complete", "Preparing");
    	
        	
	    	op.addStep(SessionSteps.multiActionStep("INIT",	 	    			                  	    				           				
		   	    		SessionSteps.setSeqDir(gmseqUpstream, gmseqUpstreamDir),		   	     					 		 
		   	    		SessionSteps.setSeqDir(gmseqDownstream, gmseqDownstreamDir)));

    	
        	op.addStep(SessionSteps.multiActionStep("Assimilate pairs in sequence " + gmseqUpstream,	
		   	    		SessionSteps.runCmdAction("assimilatePairs", gmseqUpstream, new CmdFlags(				       			
		   	    		  ContinuousCmdOption.NOT_SUSPENDED_PAIRS,
		   	    		  ContinuousCmdOption.EXTENDED_DISTANCE,
		   	    			    ContinuousCmdOption.CASCADING,
		   	    			ContinuousCmdOption.PATHS_NO_CG
		   	    			  ))));    	

        						
        	//Start the ESE target pairs of seq1 first
        	
        	op.addStep(SessionSteps.singleCmdStep("Start seq1 ESE pairs first: " + gmseqUpstream,   	       		                  		    	   
        			"start", gmseqUpstream, new CmdFlags(	    			 
		   	    			    ContinuousCmdOption.FULL_COPY,
			        	    	ContinuousCmdOption.IF_TGT_ESE,
			        	    	ContinuousCmdOption.EXTENDED_DISTANCE,			        	    	
			        	    	ContinuousCmdOption.CASCADING,
			        	    	ContinuousCmdOption.PATHS_NO_CG))); 
        	
     
            //start seq2 without copy; seq1 determines whether a full copy is needed
            CmdFlags noCopyActionParms = new CmdFlags (
            		ContinuousCmdOption.NO_COPY,    		
            		ContinuousCmdOption.PATHS_NO_CG,	    			    	
            		ContinuousCmdOption.EXTENDED_DISTANCE,
            		ContinuousCmdOption.CASCADING
            		);
        	noCopyActionParms.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_DETERMINES_FULLCOPY, gmseqUpstream);            
        	op.addStep(SessionSteps.multiActionStep("Start seq2: " + gmseqDownstream,	    			          				 				
		   	    		SessionSteps.runCmdAction("start", gmseqDownstream, noCopyActionParms)));
            
        	    	
        	//Then full copy pairs from seq1
        	op.addStep(SessionSteps.multiActionStep("Start seq1: " + gmseqUpstream,	    			          				 				
		   	    		SessionSteps.runCmdAction("start", gmseqUpstream, new CmdFlags(				       			
		   	    						ContinuousCmdOption.PATHS_NO_CG,
		   	      						ContinuousCmdOption.EXTENDED_DISTANCE,
		   	      						ContinuousCmdOption.CASCADING,
		   	    		        	ContinuousCmdOption.FULL_COPY    		    		        				   	    	     				     				                  			
		   	    		         ))));

        	if (bGMExistsAtUpstreamLocation){

            	if (gmseqUpstream.equals(getSequenceByJob(2)))	    		    	
            		//Wait for first pass complete on the upstream GC sequence when H1-J1 exists
	            	op.addStep(SessionSteps.multiActionStep("first pass complete GC sequence",	    			          				 				
			   	    		SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").
			    			   on(gmseqUpstream).inCase(UserCommand.CmdConditional.H1J1_EXISTS)));
            	else
            	    //Wait for first pass complete on the upstream GC sequence when H2-J2 exists
	            	op.addStep(SessionSteps.multiActionStep("first pass complete GC sequence",	    			          				 				
			   	    		SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").
			    			   on(gmseqUpstream).inCase(UserCommand.CmdConditional.H2J2_EXISTS)));
	            	
        		op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", gmseqUpstream));
 
        	}else{
        		op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", gmseqUpstream));
        	}
        	
    		op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", gmseqDownstream));
                	
	    	//Set the production role
	    	op.addStep(SessionSteps.multiActionStep("Change Production Mode to " + endingProdRole,	 
			   	    SessionSteps.changeProdRole(endingProdRole)));
	    	
	    	
           	return op;        	
         }
        

        
         protected Operation createStartCascadedGCAfterRecoverOperation 
        	(String opName, String gmseqUpstream, int gmseqUpstreamDir, String gmseqDownstream, 
        		int gmseqDownstreamDir, String mgmirseq, String fullcopyseq, String endingProdRole, boolean bGMExistsAtUpstreamLocation) throws CopyRulesFormationException {
        	
        	Operation op = new Operation(opName);        	
	    	    	
        	op.addStateTransition("success", "Preparing");
        	
    	
	    	op.addStep(SessionSteps.multiActionStep("INIT",	 	    			                  	    				           				
		   	    		SessionSteps.setSeqDir(gmseqUpstream, gmseqUpstreamDir),		   	     			 		 
		   	    		SessionSteps.setSeqDir(gmseqDownstream, gmseqDownstreamDir)));
        	
	    	op.addStep(SessionSteps.multiActionStep("Terminate seq3: " + mgmirseq,	 	    			  
			   	    	//terminate this sequence twice, once with sequence direction 2 and once with direction 3
	    				SessionSteps.setSeqDir(mgmirseq, 2),
			   	    	SessionSteps.runCmdActionIgnoreErrors("terminate", mgmirseq, new CmdFlags(
			   	    			ContinuousCmdOption.TERM_DEFINED_PAIRS		   	    		
			   	    	)),
	    				SessionSteps.setSeqDir(mgmirseq, 3),
			   	    	SessionSteps.runCmdActionIgnoreErrors("terminate", mgmirseq, new CmdFlags(
			   	    			ContinuousCmdOption.TERM_DEFINED_PAIRS		   	    		
			   	    	))));             			
 
        	op.addStep(SessionSteps.multiActionStep("Start seq1: " + gmseqUpstream,	    			          				 				
		   	    		SessionSteps.runCmdAction("start", gmseqUpstream, new CmdFlags(				       			
		   	    				ContinuousCmdOption.PATHS_NO_CG,
		   	    		        		ContinuousCmdOption.EXTENDED_DISTANCE,
		   	    		        		ContinuousCmdOption.CASCADING,		   	    		        	
		   	    		        	ContinuousCmdOption.FULL_COPY    		    		        				   	    	     				     				                  			
                        ))));
        	
        	op.addStep(SessionSteps.multiActionStep("Start seq2: " + gmseqDownstream,	    			          				 				
		   	    		SessionSteps.runCmdAction("start", gmseqDownstream, new CmdFlags(				       			
		   	    				ContinuousCmdOption.PATHS_NO_CG,
		   	    		        		ContinuousCmdOption.EXTENDED_DISTANCE,
		   	    		        		ContinuousCmdOption.CASCADING,		   	    		        	
		   	    		        	ContinuousCmdOption.FULL_COPY    		    		        				   	    	     				     				                  			
                        ))));

        	
        	
        	if(bGMExistsAtUpstreamLocation){

            	if (gmseqUpstream.equals(getSequenceByJob(2)))	    		    	
            		//Wait for first pass complete on the upstream GC sequence when H1-J1 exists
	            	op.addStep(SessionSteps.multiActionStep("first pass complete GC sequence",	    			          				 				
			   	    		SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").
			    			   on(gmseqUpstream).inCase(UserCommand.CmdConditional.H1J1_EXISTS)));
            	else
            	    //Wait for first pass complete on the upstream GC sequence when H2-J2 exists
	            	op.addStep(SessionSteps.multiActionStep("first pass complete GC sequence",	    			          				 				
			   	    		SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").
			    			   on(gmseqUpstream).inCase(UserCommand.CmdConditional.H2J2_EXISTS)));
	            	
	            	
	    	    		    op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", gmseqUpstream));
	 
	    	    }else{
	    	    		    op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", gmseqUpstream));
	    	    }
	        	
	    		op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", gmseqDownstream));

        	
	    	//Set the production role
	    	op.addStep(SessionSteps.multiActionStep("Change Production Mode to " + endingProdRole,	 
			   	    SessionSteps.changeProdRole(endingProdRole))); 

	    	op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate old GM FC seq", "terminate", fullcopyseq, new CmdFlags(		    		   ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED, 
		    				ESSFCTerminateCmdOption.BYPASS_IF_DEFINED)));
	    	
	    			      			           	
           	return op;        	
         } 
        

        private Operation createStartCascadedGCOperation (String opName) throws CopyRulesFormationException {
        	
        	Operation op = new Operation(opName);        	
	    	return op;
        	
        }
}
