package com.ibm.csm.common.policy.rules;

import static com.ibm.csm.common.policy.UserCommand.run;

import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.UserCommand.CmdConditional;
import com.ibm.csm.common.policy.actions.ThreadAction;
import java.util.Hashtable;

/**
 * Copy rules whose states are grouped into per-mode tables. Each table maps a state name to its
 * State.
 */
public class GMRules extends CopyRules {

	/**
	 * Builds every mode table and registers it in states, then fills each table. Putting a second
	 * State under a name already in a table replaces the first.
	 */
	@Override
	protected void buildStates(){


		// Mode keys are plain strings. A lookup with any other spelling finds no table, and
		// Hashtable returns null for it.
		Hashtable<String, State> statesH1 = new Hashtable<String, State>();
		states.put ("H1", statesH1);

		Hashtable<String, State> statesH1_B = new Hashtable<String, State>();
		states.put ("H1*B", statesH1_B);

		Hashtable<String, State> statesH1_GC = new Hashtable<String, State>();
		states.put ("H1*GC", statesH1_GC);

		Hashtable<String, State> statesH2 = new Hashtable<String, State>();
		states.put ("H2", statesH2);

		Hashtable<String, State> statesH2_B = new Hashtable<String, State>();
		states.put ("H2*B", statesH2_B);

		Hashtable<String, State> statesH2_GC = new Hashtable<String, State>();
		states.put ("H2*GC", statesH2_GC);

		Hashtable<String, State> statesH2_GC_B = new Hashtable<String, State>();
		states.put ("H2*GC*B", statesH2_GC_B);

		// The _CASC_SETUP modes hold variants of the states above that add the cascade setup's
		// phase-2 events.
		Hashtable<String, State> statesH1_casc_setup = new Hashtable<String, State>();
		states.put ("H1_CASC_SETUP", statesH1_casc_setup);

		Hashtable<String, State> statesH1_b_casc_setup = new Hashtable<String, State>();
		states.put ("H1*B_CASC_SETUP", statesH1_b_casc_setup);
		
		Hashtable<String, State> statesH1_gc_casc_setup = new Hashtable<String, State>();
		states.put("H1*GC_CASC_SETUP", statesH1_gc_casc_setup);
		
		Hashtable<String, State> statesH2_casc_setup = new Hashtable<String, State>();
		states.put("H2_CASC_SETUP", statesH2_casc_setup);
		
		Hashtable<String, State> statesH2_b_casc_setup = new Hashtable<String, State>();
		states.put("H2*B_CASC_SETUP", statesH2_b_casc_setup);
		
		Hashtable<String, State> statesH2_gc_casc_setup = new Hashtable<String, State>();
		states.put("H2*GC_CASC_SETUP", statesH2_gc_casc_setup);
		

		// 'Defined' state common to H1, H1GC
		State stateDefined = new State("Defined");

		stateDefined.setParticipatingSeqs(getSequencesH1());

		stateDefined.hasCommand("Start H1->H2", UserCommand.commandRuns("START_OPH1"));
		stateDefined.hasCommand("StartGC H1->H2", UserCommand.commandRuns("STARTGC_OPH1"));
		// allowIfNoCopysets lets this command through even for a session with no copysets.
		stateDefined.hasCommand("Set Production to Site 2", UserCommand.commandRuns("ENABLE_START_FROM_SITE_2_OP", "INIT")
				.inCategory(5002)
				.allowIfNoCopysets());
		// H1 and H1*GC hold the same State instance, so any command or event added to stateDefined
		// later appears in both modes.
		statesH1.put("Defined", stateDefined);
		statesH1_GC.put("Defined", stateDefined);

		State stateDefinedH2 = new State("Defined");

		stateDefinedH2.setParticipatingSeqs(getSequencesH2());

		// H1J1_EXISTS and H1J1_DOES_NOT_EXIST are complementary, so exactly one op is chosen. The
		// two-site start is used when H1-J1 exists, and the plain START_OPH2 otherwise.
		stateDefinedH2.hasCommand("Start H2->H1", UserCommand.commandRuns(
				run("Start H2->H1", "START_TWO_SITE_OPH2").inCase(UserCommand.CmdConditional.H1J1_EXISTS),
				run("Start H2->H1", "START_OPH2").inCase(UserCommand.CmdConditional.H1J1_DOES_NOT_EXIST)));
		stateDefinedH2.hasCommand("StartGC H2->H1", UserCommand.commandRuns(
				run("StartGC H2->H1", "START_TWO_SITE_GC_OPH2").inCase(UserCommand.CmdConditional.H1J1_EXISTS),
				run("StartGC H2->H1", "START_OPH2").inCase(UserCommand.CmdConditional.H1J1_DOES_NOT_EXIST)));
		// Mirror of the site 2 production command, for site 1.
		stateDefinedH2.hasCommand("Set Production to Site 1", UserCommand.commandRuns("ENABLE_START_FROM_SITE_1_OP", "INIT")
				.inCategory(5002)
				.allowIfNoCopysets());
		// H2 and H2*GC share this one instance in the same way.
		statesH2.put("Defined", stateDefinedH2);
		statesH2_GC.put("Defined", stateDefinedH2);

		State statePreparingH1 = new State("Preparing");

		statePreparingH1.setParticipatingSeqs(getSequencesH1());

		statePreparingH1.hasCommand("Start H1->H2", UserCommand.commandRuns("START_OPH1", "INIT"));
		statePreparingH1.hasCommand("Suspend", UserCommand.commandRuns("PAUSE_OP", "INIT"));
		statePreparingH1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		// Both alternatives need H2-H3 to exist and H1-H2 to be activated. The direct op is listed
		// for an already activated H2-H3. The INIT_PHASE1 op relies on a cascade-setup state to
		// run phase 2 on "ALL H2-H3Target Available".
		statePreparingH1.hasCommand("StartGC H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H3", "STARTGC_H2H3_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
				run("StartGC H2->H3", "STARTGC_H2H3_INIT_PHASE1_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H1H2_ACTIVATED)));

		statePreparingH1.onEvent("ALL H1-J2Prepared", Event.changeStateTo("Prepared"));
		statePreparingH1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		statePreparingH1.onEvent("ALL H1-J2Suspended", Event.changeStateTo("Suspended"));
		// Unknown H1-J2 or H1-H2 pairs do not change state here. They run SUS_SESSION_STATE_OP.
		statePreparingH1.onEvent("ALL H1-J2Unknown", Event.runOp("SUS_SESSION_STATE_OP"));
		statePreparingH1.onEvent("ALL H1-H2Unknown", Event.runOp("SUS_SESSION_STATE_OP"));
		// The first pass finishing starts phase 2 of the H1->H2 start. Prepared and the
		// cascade-setup variants repeat this handler.
		statePreparingH1.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH1"));
		// The H1-H2 poller is started with the server while the session is in this state. The B
		// variant uses FirstPassCompletePolling instead.
		statePreparingH1.addThreadActionforServerStartup(
				new ThreadAction("H1-H2", "com.ibm.csm.server.session.policy.actions.FCCopyCompletePolling"));
		
		// Stored only in H1. H1*GC gets its own Preparing below.
		statesH1.put("Preparing", statePreparingH1);	

		// preparing state in casc setup for h1
		State statePreparingH1_CASC_SETUP = statePreparingH1.cloneExceptEvents();
		// The cascade-setup variant gets its events registered here on the clone. This event
		// carries out step two of "StartGC H2->H3": the command runs
		// STARTGC_H2H3_INIT_PHASE1_OPH1, and STARTGC_H2H3_INIT_PHASE2_OPH1 follows once all H2-H3
		// pairs report Target Available. Take the clone only after the last hasCommand call on the
		// source state.
		statePreparingH1_CASC_SETUP.onEvent("ALL H2-H3Target Available", Event.runOp("STARTGC_H2H3_INIT_PHASE2_OPH1"));
		statePreparingH1_CASC_SETUP.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH1"));
		statesH1_casc_setup.put("Preparing", statePreparingH1_CASC_SETUP);
		
		State statePreparingH1_B = new State("Preparing");

		statePreparingH1_B.setParticipatingSeqs(getSequencesH1());

		statePreparingH1_B.hasCommand("Start H1->H2", UserCommand.commandRuns("START_OPH1"));
		statePreparingH1_B.hasCommand("StartGC H1->H2", UserCommand.commandRuns("STARTGC_OPH1"));
		statePreparingH1_B.hasCommand("StartGC H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H3", "STARTGC_H2H3_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
				run("StartGC H2->H3", "STARTGC_H2H3_INIT_PHASE1_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H1H2_ACTIVATED)));
		statePreparingH1_B.hasCommand("Suspend", UserCommand.commandRuns("STOP_OPH1"));
		statePreparingH1_B.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		// In the B mode, all H1-J2 Prepared runs an op rather than moving straight to Prepared.
		statePreparingH1_B.onEvent("ALL H1-J2Prepared", Event.runOp("ALL_H1J2_PREPARED_H1_OP"));
		statePreparingH1_B.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		statePreparingH1_B.onEvent("ALL H1-J2Unknown", Event.runOp("SUS_SESSION_STATE_OP"));
		statePreparingH1_B.onEvent("ALL H1-H2Unknown", Event.runOp("SUS_SESSION_STATE_OP"));
		// In the B mode, H1-H2 Suspended and Target Available run SUS_SESSION_STATE_OP instead of
		// a direct transition.
		statePreparingH1_B.onEvent("ALL H1-H2Suspended", Event.runOp("SUS_SESSION_STATE_OP"));
		statePreparingH1_B.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH1"));
		statePreparingH1_B.onEvent("ALL H1-H2Target Available", Event.runOp("SUS_SESSION_STATE_OP"));
		statePreparingH1_B.addThreadActionforServerStartup(
				new ThreadAction("H1-H2", "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling"));
		
		statesH1_B.put("Preparing", statePreparingH1_B);
		
		//preparing state in casc setup for h1b
		State statePreparingH1_B_CASC_SETUP = statePreparingH1_B.cloneExceptEvents();
		// Only the cascade step is registered on this clone.
		statePreparingH1_B_CASC_SETUP.onEvent("ALL H2-H3Target Available", Event.runOp("STARTGC_H2H3_INIT_PHASE2_OPH1"));
		statesH1_b_casc_setup.put("Preparing", statePreparingH1_B_CASC_SETUP);
	

		State statePreparingH1_GC = new State("Preparing");

		statePreparingH1_GC.setParticipatingSeqs(getSequencesH1_GC_Only());

		statePreparingH1_GC.hasCommand("Start H1->H2", UserCommand.commandRuns("START_OPH1"));
		statePreparingH1_GC.hasCommand("StartGC H1->H2", UserCommand.commandRuns("STARTGC_OPH1"));
		statePreparingH1_GC.hasCommand("StartGC H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H3", "STARTGC_H2H3_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
				run("StartGC H2->H3", "STARTGC_H2H3_INIT_PHASE1_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H1H2_ACTIVATED)));
		statePreparingH1_GC.hasCommand("Stop", UserCommand.commandRuns("STOPGC_OPH1"));
		// Stop When Drained is offered in the GC Preparing states, together with the GC Stop op.
		statePreparingH1_GC.hasCommand("Stop When Drained", UserCommand.commandRuns("STOP_WHEN_DRAINED_OP","INIT"));
		statePreparingH1_GC.hasCommand("Suspend", UserCommand.commandRuns("GO_CONSISTENT_H1H2_OP"));
		statePreparingH1_GC.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		// The GC-only variant tracks H1-H2 pair states, not H1-J2.
		statePreparingH1_GC.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		statePreparingH1_GC.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		// H1-H2 Target Available while preparing in GC mode runs the failover op.
		statePreparingH1_GC.onEvent("ALL H1-H2Target Available", Event.runOp("MOVE_TO_GC_TGT_AVAIL_EXT_FAILOVER_OP"));
		
		statesH1_GC.put("Preparing", statePreparingH1_GC);
		
		//preparing state in casc setup for h1gc
		State statePreparingH1_GC_CASC_SETUP = statePreparingH1_GC.cloneExceptEvents();
		statePreparingH1_GC_CASC_SETUP.onEvent("ALL H2-H3Target Available", Event.runOp("STARTGC_H2H3_INIT_PHASE2_OPH1"));
		// The Suspended transition is registered again on the clone, next to the cascade step.
		statePreparingH1_GC_CASC_SETUP.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		statesH1_gc_casc_setup.put("Preparing", statePreparingH1_GC_CASC_SETUP);

		
		// Preparing state for h2
		State statePreparingH2 = new State("Preparing");

		statePreparingH2.setParticipatingSeqs(getSequencesH2());

		statePreparingH2.hasCommand("Start H2->H1", 
				UserCommand.commandRuns(
						run("Start H2->H1", "START_TWO_SITE_OPH2").inCase(CmdConditional.H1J1_EXISTS),
						run("Start H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		statePreparingH2.hasCommand("StartGC H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H3", "STARTGC_H1H3_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
				run("StartGC H1->H3", "STARTGC_H1H3_INIT_PHASE1_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H2_ACTIVATED)));
		statePreparingH2.hasCommand("Stop", UserCommand.commandRuns("STOPGC_OPH2"));
		statePreparingH2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));
		statePreparingH2.hasCommand("Stop When Drained", UserCommand.commandRuns("STOP_WHEN_DRAINED_OP","INIT"));
		
		// PAUSE_H2_OP needs an existing H1-J1 and GC-only mode disabled. "GO CONSISTENT" is keyed
		// only on an activated H1-H2.
		statePreparingH2.hasCommand("Suspend", UserCommand.commandRuns(
				run("Suspend", "PAUSE_H2_OP").inCase(CmdConditional.H1J1_EXISTS, CmdConditional.H2J1_GCONLYMODE_IS_DISABLED),
				run("Suspend", "GO CONSISTENT").inCase(CmdConditional.H1H2_ACTIVATED)));
		// With GC-only mode enabled, this event runs nothing in this state.
		statePreparingH2.onEvent("ALL H2-J1Prepared", Event.runOp("ALL_H2J1_PREPARED_H2_OP").inCase(CmdConditional.H2J1_GCONLYMODE_IS_DISABLED));
		statePreparingH2.onEvent("ALL H1-H2Prepared", Event.runOp("PAUSE_OP"));
		statePreparingH2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		statePreparingH2.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		statePreparingH2.onEvent("ALL H1-H2Target Available", Event.runOp("SUS_SESSION_STATE_H2OP"));
		statePreparingH2.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH2"));
		
		statesH2.put("Preparing", statePreparingH2);	
		
		//preparing state in casc setup for h2
		State statePreparingH2_CASC_SETUP = statePreparingH2.cloneExceptEvents();
		statePreparingH2_CASC_SETUP.onEvent("ALL H1-H3Target Available", Event.runOp("STARTGC_H1H3_INIT_PHASE2_OPH2"));
		// Like the H1 variant, this clone registers both the cascade phase-2 step and the
		// first-pass handler.
		statePreparingH2_CASC_SETUP.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH2"));
		statesH2_casc_setup.put("Preparing", statePreparingH2_CASC_SETUP);	

		State statePreparingH2_B = new State("Preparing");

		statePreparingH2_B.setParticipatingSeqs(getSequencesH2());
		
		statePreparingH2_B.hasCommand("Start H2->H1", UserCommand.commandRuns("START_TWO_SITE_OPH2"));
		statePreparingH2_B.hasCommand("StartGC H2->H1", UserCommand.commandRuns("START_TWO_SITE_GC_OPH2"));
		statePreparingH2_B.hasCommand("StartGC H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H3", "STARTGC_H1H3_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
				run("StartGC H1->H3", "STARTGC_H1H3_INIT_PHASE1_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H2_ACTIVATED)));
		statePreparingH2_B.hasCommand("Suspend", UserCommand.commandRuns("STOP_OPH2"));
		statePreparingH2_B.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		statePreparingH2_B.onEvent("ALL H2-J1Prepared", Event.runOp("ALL_H2J1_PREPARED_H2_OP"));
		statePreparingH2_B.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		statePreparingH2_B.onEvent("ALL H2-J1Unknown", Event.runOp("SUS_SESSION_STATE_OP"));
		statePreparingH2_B.onEvent("ALL H1-H2Unknown", Event.runOp("SUS_SESSION_STATE_OP"));
		statePreparingH2_B.onEvent("ALL H1-H2Suspended", Event.runOp("SUS_SESSION_STATE_OP"));
		statePreparingH2_B.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH2"));
		statePreparingH2_B.onEvent("ALL H1-H2Target Available", Event.runOp("SUS_SESSION_STATE_H2OP"));
		statePreparingH2_B.addThreadActionforServerStartup(
				new ThreadAction("H1-H2", "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling"));
		
		statesH2_B.put("Preparing", statePreparingH2_B);
		
		//preparing state in casc setup for h2b
		State statePreparingH2_B_CASC_SETUP = statePreparingH2_B.cloneExceptEvents();
		statePreparingH2_B_CASC_SETUP.onEvent("ALL H1-H3Target Available", Event.runOp("STARTGC_H1H3_INIT_PHASE2_OPH2"));
		statesH2_b_casc_setup.put("Preparing", statePreparingH2_B_CASC_SETUP);	


		State statePreparingH2_GC = new State("Preparing");

		statePreparingH2_GC.setParticipatingSeqs(getSequencesH2_GC_Only());

		statePreparingH2_GC.hasCommand("Start H2->H1", UserCommand.commandRuns(
				run("Start H2->H1", "START_TWO_SITE_OPH2").inCase(CmdConditional.H1J1_EXISTS),
				run("Start H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		statePreparingH2_GC.hasCommand("StartGC H2->H1", UserCommand.commandRuns(
				run("StartGC H2->H1", "START_TWO_SITE_GC_OPH2").inCase(CmdConditional.H1J1_EXISTS),
				run("StartGC H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		statePreparingH2_GC.hasCommand("StartGC H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H3", "STARTGC_H1H3_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
				run("StartGC H1->H3", "STARTGC_H1H3_INIT_PHASE1_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H2_ACTIVATED)));
		statePreparingH2_GC.hasCommand("Stop", UserCommand.commandRuns("STOPGC_OPH2"));
		statePreparingH2_GC.hasCommand("Suspend", UserCommand.commandRuns("GO_CONSISTENT_H1H2_OP"));
		statePreparingH2_GC.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		statePreparingH2_GC.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		statePreparingH2_GC.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		statePreparingH2_GC.onEvent("ALL H1-H2Target Available", Event.runOp("MOVE_TO_GC_TGT_AVAIL_EXT_FAILOVER_OP"));
		// This command is added before the clone below, so the cascade-setup copy is taken after
		// it.
		statePreparingH2_GC.hasCommand("Stop When Drained", UserCommand.commandRuns("STOP_WHEN_DRAINED_OP","INIT"));
		
		statesH2_GC.put("Preparing", statePreparingH2_GC);
		
		//preparing state in casc setup for h2gc
		State statePreparingH2_GC_CASC_SETUP = statePreparingH2_GC.cloneExceptEvents();
		statePreparingH2_GC_CASC_SETUP.onEvent("ALL H1-H3Target Available", Event.runOp("STARTGC_H1H3_INIT_PHASE2_OPH2"));
		statePreparingH2_GC_CASC_SETUP.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		// Like the H1 GC variant, this clone re-registers the Suspended transition.
		statesH2_gc_casc_setup.put("Preparing", statePreparingH2_GC_CASC_SETUP);
		
		
		/*
		 * Prepared
		 */

		State statePrepared_H1 = new State("Prepared");

		statePrepared_H1.setParticipatingSeqs(getSequencesH1());

		statePrepared_H1.hasCommand("Start H1->H2", UserCommand.commandRuns("START_PHASE2_OPH1"));
		statePrepared_H1.hasCommand("StartGC H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H3", "STARTGC_H2H3_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
				run("StartGC H2->H3", "STARTGC_H2H3_INIT_PHASE1_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H1H2_ACTIVATED)));
		// FailoverH3 starts a three-step chain. This command runs phase 1. The Failing Over state
		// runs phase 2 when all H1-H2 pairs are Suspended, and phase 3 when the H2-H3 drain
		// completes. It is offered only while H2-H3 exists, is activated and is shadowing.
		statePrepared_H1.hasCommand("FailoverH3", UserCommand.commandRuns(
				run("FailoverH3", "FAILOVER_H2H3_THEN_RESTARTGM_PHASE1_OP","INIT")
				.inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_ACTIVATED, CmdConditional.H2H3_SHADOWING)));
		statePrepared_H1.hasCommand("Suspend", UserCommand.commandRuns("PAUSE_OP"));
		statePrepared_H1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		statePrepared_H1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		statePrepared_H1.onEvent("ALL H1-J2Suspended", Event.changeStateTo("Suspended"));
		// Prepared treats H1-J2 Suspended, Defined and Unknown alike, all as Suspended.
		statePrepared_H1.onEvent("ALL H1-J2Defined", Event.changeStateTo("Suspended"));
		statePrepared_H1.onEvent("ALL H1-J2Unknown", Event.changeStateTo("Suspended"));
		statePrepared_H1.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH1"));
		
		statesH1.put("Prepared", statePrepared_H1);
		
		//prepared state in casc setup for h1
		State statePrepared_H1_CASC_SETUP = statePrepared_H1.cloneExceptEvents();
		statePrepared_H1_CASC_SETUP.onEvent("ALL H2-H3Target Available", Event.runOp("STARTGC_H2H3_INIT_PHASE2_OPH1"));
		statePrepared_H1_CASC_SETUP.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH1"));
		statesH1_casc_setup.put("Prepared", statePrepared_H1_CASC_SETUP);

		State statePrepared_H1_B = new State("Prepared");

		statePrepared_H1_B.setParticipatingSeqs(getSequencesH1());

		statePrepared_H1_B.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		statePrepared_H1_B.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH1"));	
		
		// The B-mode Prepared state offers only Terminate. Phase 2 still starts on the first-pass
		// event.
		statesH1_B.put("Prepared", statePrepared_H1_B);

		State statePrepared_H2 = new State("Prepared");

		statePrepared_H2.setParticipatingSeqs(getSequencesH2());

		statePrepared_H2.hasCommand("Start H2->H1", UserCommand.commandRuns("START_PHASE2_OPH2"));
		statePrepared_H2.hasCommand("StartGC H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H3", "STARTGC_H1H3_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
				run("StartGC H1->H3", "STARTGC_H1H3_INIT_PHASE1_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H2_ACTIVATED)));
		// Mirror of the H1 chain, for H1-H3. Phases 2 and 3 run from the H2-mode Failing Over
		// state.
		statePrepared_H2.hasCommand("FailoverH3", UserCommand.commandRuns(
				run("FailoverH3", "FAILOVER_H1H3_THEN_RESTARTGM_PHASE1_OP","INIT")
				.inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_ACTIVATED, CmdConditional.H1H3_SHADOWING)));
		statePrepared_H2.hasCommand("Suspend", UserCommand.commandRuns("PAUSE_H2_OP"));
		statePrepared_H2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		statePrepared_H2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		statePrepared_H2.onEvent("ALL H2-J1Suspended", Event.changeStateTo("Suspended"));
		statePrepared_H2.onEvent("ALL H2-J1Defined", Event.changeStateTo("Suspended"));
		statePrepared_H2.onEvent("ALL H2-J1Unknown", Event.changeStateTo("Suspended"));
		statePrepared_H2.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH2"));
		
		statesH2.put("Prepared", statePrepared_H2);
		
		//prepared state in casc setup for h2
		State statePrepared_H2_CASC_SETUP = statePrepared_H2.cloneExceptEvents();
		statePrepared_H2_CASC_SETUP.onEvent("ALL H1-H3Target Available", Event.runOp("STARTGC_H1H3_INIT_PHASE2_OPH2"));
		statePrepared_H2_CASC_SETUP.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH2"));
		statesH2_casc_setup.put("Prepared", statePrepared_H2_CASC_SETUP);

		State statePrepared_H2_B = new State("Prepared");

		statePrepared_H2_B.setParticipatingSeqs(getSequencesH2());

		statePrepared_H2_B.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		// Mirror of the H1 B-mode Prepared state.
		statePrepared_H2_B.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH2"));	
		
		statesH2_B.put("Prepared", statePrepared_H2_B);


		State stateFailingOver_H2H3H1 = new State("Failing Over");

		stateFailingOver_H2H3H1.setParticipatingSeqs(getSequencesH1());

		stateFailingOver_H2H3H1.hasCommand("Stop", UserCommand.commandRuns("STOPGC_OPH1"));
		stateFailingOver_H2H3H1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		stateFailingOver_H2H3H1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		// Phase 2 of the FailoverH3 chain started in Prepared. Phase 3 runs on the H2-H3 drain
		// event below.
		stateFailingOver_H2H3H1.onEvent("ALL H1-H2Suspended", Event.runOp("FAILOVER_H2H3_THEN_RESTARTGM_PHASE2_OP"));
		stateFailingOver_H2H3H1.onEvent("H2-H3_OOS_DRAIN_COMPLETE", Event.runOp("FAILOVER_H2H3_THEN_RESTARTGM_PHASE3_OP", "INIT"));
		
		statesH1.put("Failing Over", stateFailingOver_H2H3H1);

		State stateFailingOver_H1H3H2 = new State("Failing Over");

		stateFailingOver_H1H3H2.setParticipatingSeqs(getSequencesH2());

		stateFailingOver_H1H3H2.hasCommand("Stop", UserCommand.commandRuns("STOPGC_OPH2"));
		stateFailingOver_H1H3H2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		stateFailingOver_H1H3H2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateFailingOver_H1H3H2.onEvent("ALL H1-H2Suspended", Event.runOp("FAILOVER_H1H3_THEN_RESTARTGM_PHASE2_OP"));
		stateFailingOver_H1H3H2.onEvent("H1-H3_OOS_DRAIN_COMPLETE", Event.runOp("FAILOVER_H1H3_THEN_RESTARTGM_PHASE3_OP", "INIT"));
		
		statesH2.put("Failing Over", stateFailingOver_H1H3H2);

		// addToModes puts this one instance into both H1 and H1_CASC_SETUP. Unlike Preparing,
		// Prepared and Suspended, there is no separate cascade-setup copy, so the events below
		// apply in both modes.
		State stateSuspending_H1  = new State("Suspending").addToModes(statesH1, statesH1_casc_setup);
		stateSuspending_H1.setDescription("Waiting for the hardware to complete the pause/terminate of the master.");
		// This is marked as a transitioning state. Its exits come from the pair events below, not
		// from a user command.
		stateSuspending_H1.setTransitioningState(true);

		stateSuspending_H1.setParticipatingSeqs(getSequencesH1());

		stateSuspending_H1.hasCommand("Stop", UserCommand.commandRuns("STOP_OPH1", new int[]{2}));
		stateSuspending_H1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		stateSuspending_H1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspending_H1.onEvent("ALL H1-J2Suspended", Event.changeStateTo("Suspended"));
		// In the plain mode, H1-J2 pairs reaching Defined count as Suspended.
		stateSuspending_H1.onEvent("ALL H1-J2Defined", Event.changeStateTo("Suspended"));

		//suspending_gc_h1
		State stateSuspendingGC_H1 = new State("Suspending").addToModes(statesH1_GC, statesH1_gc_casc_setup);
		// In GC mode, Suspending waits on H1-H2 consistency, not on the master pause.
		stateSuspendingGC_H1.setDescription("Waiting for the H1H2 pairs to reach consistent state.");
		stateSuspendingGC_H1.setTransitioningState(true);

		stateSuspendingGC_H1.setParticipatingSeqs(getSequencesH1_GC_Only());

		stateSuspendingGC_H1.hasCommand("Stop", UserCommand.commandRuns("STOPGC_OPH1"));
		stateSuspendingGC_H1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		stateSuspendingGC_H1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendingGC_H1.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		// Once H1-H2 reaches Prepared, the GC suspend op runs. The drain-complete event then runs
		// STOPGC_OPH1.
		stateSuspendingGC_H1.onEvent("ALL H1-H2Prepared", Event.runOp("SUSPEND_GC_H1_OP"));
		stateSuspendingGC_H1.onEvent("H1-H2_OOS_DRAIN_COMPLETE", Event.runOp("STOPGC_OPH1", "INIT"));
		
		//suspending_b_h1
		State stateSuspending_H1_B = new State("Suspending").addToModes(statesH1_B, statesH1_b_casc_setup);
		// Marked as transitioning like the other Suspending states.
		stateSuspending_H1_B.setTransitioningState(true);

		stateSuspending_H1_B.setParticipatingSeqs(getSequencesH1());

		stateSuspending_H1_B.hasCommand("Stop", UserCommand.commandRuns("STOP_OPH1", "INIT", new int[]{2}));
		stateSuspending_H1_B.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		stateSuspending_H1_B.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspending_H1_B.onEvent("ALL H1-J2Suspended", Event.changeStateTo("Suspended"));
		// This differs from the plain H1 Suspending state. Here "ALL H1-J2Defined" returns to
		// Defined rather than Suspended.
		stateSuspending_H1_B.onEvent("ALL H1-J2Defined", Event.changeStateTo("Defined"));
		
		//suspending_h2
		State stateSuspendingH2 = new State("Suspending").addToModes(statesH2, statesH2_casc_setup);
		stateSuspendingH2.setTransitioningState(true);

		stateSuspendingH2.setParticipatingSeqs(getSequencesH2());

		stateSuspendingH2.hasCommand("Stop", UserCommand.commandRuns("STOP_OPH2", "INIT", new int[]{2}));
		stateSuspendingH2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));
		stateSuspendingH2.hasCommand("Suspend", UserCommand.commandRuns("GO CONSISTENT"));

		// The freeze/release op runs with the "FREEZE" argument when all H1-H2 pairs are Prepared.
		stateSuspendingH2.onEvent("ALL H1-H2Prepared", Event.runOp("FREEZE_RELEASE_IO_OP","FREEZE"));
		stateSuspendingH2.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		// Only with GC-only mode disabled. Otherwise Suspended is reached through the H1-H2 event
		// above.
		stateSuspendingH2.onEvent("ALL H2-J1Suspended", Event.changeStateTo("Suspended").inCase(CmdConditional.H2J1_GCONLYMODE_IS_DISABLED));
		stateSuspendingH2.onEvent("H1-H2_OOS_DRAIN_COMPLETE", Event.runOp("STOPGC_OPH2", "INIT"));
		// The Suspended state for H2 repeats this handler.
		stateSuspendingH2.onEvent("ALL H1-H2Target Available", Event.runOp("ALL_H1H2_TARGET_AVAILABLE_H2OP"));
		
		//suspending_b_h2
		State stateSuspendingH2_B = new State("Suspending").addToModes(statesH2_B, statesH2_b_casc_setup);

		stateSuspendingH2_B.setTransitioningState(true);

		stateSuspendingH2_B.setParticipatingSeqs(getSequencesH2());

		stateSuspendingH2_B.hasCommand("Stop", UserCommand.commandRuns("STOP_OPH2", new int[]{2}));
		stateSuspendingH2_B.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		// This is the only event this state handles. All H1-H2 Suspended runs the production
		// change op instead of changing state here.
		stateSuspendingH2_B.onEvent("ALL H1-H2Suspended", Event.runOp("PROD_CHANGE_H2_OP"));
		
		//suspending_gc_h2
		State stateSuspendingGC_H2 = new State("Suspending").addToModes(statesH2_GC, statesH2_gc_casc_setup);
		stateSuspendingGC_H2.setDescription("Waiting for the H1H2 pairs to reach consistent state.");
		stateSuspendingGC_H2.setTransitioningState(true);

		stateSuspendingGC_H2.setParticipatingSeqs(getSequencesH2_GC_Only());

		stateSuspendingGC_H2.hasCommand("Stop", UserCommand.commandRuns("STOPGC_OPH2"));
		stateSuspendingGC_H2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		stateSuspendingGC_H2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendingGC_H2.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		// Same pattern as the GC H1 Suspending state, using the H2 ops.
		stateSuspendingGC_H2.onEvent("ALL H1-H2Prepared", Event.runOp("SUSPEND_GC_H2_OP"));
		stateSuspendingGC_H2.onEvent("H1-H2_OOS_DRAIN_COMPLETE", Event.runOp("STOPGC_OPH2", "INIT"));

		
		//state_suspended_h1
		State stateSuspended_H1 = new State("Suspended");

		stateSuspended_H1.setParticipatingSeqs(getSequencesH1());

		stateSuspended_H1.hasCommand("Start H1->H2", UserCommand.commandRuns("START_OPH1"));
		stateSuspended_H1.hasCommand("StartGC H1->H2", UserCommand.commandRuns("STARTGC_OPH1"));
		// Here the second alternative also requires H2H3_NOT_ACTIVATED. The activation condition
		// therefore separates the two ops, and at most one of them matches.
		stateSuspended_H1.hasCommand("StartGC H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H3", "STARTGC_H2H3_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
				run("StartGC H2->H3", "STARTGC_H2H3_INIT_PHASE1_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_NOT_ACTIVATED, CmdConditional.H1H2_ACTIVATED)));
		// SuspendH2H3 runs only phase 1. Phase 2 runs from the Draining state on
		// H2-H3_OOS_DRAIN_COMPLETE. It is offered only while H2-H3 is shadowing and H1-H2 is not.
		stateSuspended_H1.hasCommand("SuspendH2H3", UserCommand.commandRuns(
				run("SuspendH2H3", "SUSPEND_H2H3_PHASE1_OP")
				.inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_SHADOWING, CmdConditional.H1H2_NOT_SHADOWING)));
		stateSuspended_H1.hasCommand("FailoverH3", UserCommand.commandRuns(
				run("FailoverH3", "FAILOVER_H2H3_OP","INIT")
				.inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_ACTIVATED, CmdConditional.H2H3_NOT_SHADOWING)));
		stateSuspended_H1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));
		stateSuspended_H1.hasCommand("Recover", UserCommand.commandRuns("RECOVER"));
		stateSuspended_H1.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));
		stateSuspended_H1.hasCommand("ResumeGM", UserCommand.commandRuns("RESUMEGM_H1_OP","INIT"));

		stateSuspended_H1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		// H1-J2 pairs copying but not yet recoverable send the session back to Preparing.
		stateSuspended_H1.onEvent("ALL H1-J2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
		stateSuspended_H1.onEvent("ALL H1-J2Prepared", Event.changeStateTo("Prepared"));
		
		statesH1.put("Suspended", stateSuspended_H1);
		
		//suspended state in casc setup for h1
		State stateSuspended_H1_CASC_SETUP = stateSuspended_H1.cloneExceptEvents();
		stateSuspended_H1_CASC_SETUP.onEvent("ALL H2-H3Target Available", Event.runOp("STARTGC_H2H3_INIT_PHASE2_OPH1"));
		statesH1_casc_setup.put("Suspended", stateSuspended_H1_CASC_SETUP);

		//suspended_gc_h1
		State stateSuspended_H1GC = new State("Suspended");

		stateSuspended_H1GC.setParticipatingSeqs(getSequencesH1_GC_Only());

		stateSuspended_H1GC.hasCommand("Start H1->H2", UserCommand.commandRuns("START_OPH1"));
		stateSuspended_H1GC.hasCommand("StartGC H1->H2", UserCommand.commandRuns("STARTGC_OPH1"));
		stateSuspended_H1GC.hasCommand("StartGC H2->H3", UserCommand.commandRuns(
					run("StartGC H2->H3", "STARTGC_H2H3_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
					run("StartGC H2->H3", "STARTGC_H2H3_INIT_PHASE1_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_NOT_ACTIVATED, CmdConditional.H1H2_ACTIVATED)));
		stateSuspended_H1GC.hasCommand("SuspendH2H3", UserCommand.commandRuns(
				run("SuspendH2H3", "SUSPEND_H2H3_PHASE1_OP")
				.inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_SHADOWING, CmdConditional.H1H2_NOT_SHADOWING)));
		stateSuspended_H1GC.hasCommand("FailoverH3", UserCommand.commandRuns(
				run("FailoverH3", "FAILOVER_H2H3_OP","INIT")
				.inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_ACTIVATED, CmdConditional.H2H3_NOT_SHADOWING)));
		stateSuspended_H1GC.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));
		stateSuspended_H1GC.hasCommand("Recover", UserCommand.commandRuns("RECOVER_GC_OP"));
		stateSuspended_H1GC.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		stateSuspended_H1GC.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		// The GC-only Suspended state returns to Preparing on H1-H2 pair events.
		stateSuspended_H1GC.onEvent("ALL H1-H2Preparing", Event.changeStateTo("Preparing"));
		statesH1_GC.put("Suspended", stateSuspended_H1GC);
		
		//suspended state in casc setup for h1gc
		State stateSuspended_H1GC_CASC_SETUP = stateSuspended_H1GC.cloneExceptEvents();
		stateSuspended_H1GC_CASC_SETUP.onEvent("ALL H2-H3Target Available", Event.runOp("STARTGC_H2H3_INIT_PHASE2_OPH1"));
		statesH1_gc_casc_setup.put("Suspended", stateSuspended_H1GC_CASC_SETUP);
		
		//suspended state for h2
		State stateSuspendedH2 = new State("Suspended");

		stateSuspendedH2.setParticipatingSeqs(getSequencesH2());

		stateSuspendedH2.hasCommand("Start H2->H1", UserCommand.commandRuns(
				run("Start H2->H1", "START_TWO_SITE_OPH2").inCase(CmdConditional.H1J1_EXISTS),
				run("Start H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		stateSuspendedH2.hasCommand("StartGC H2->H1", UserCommand.commandRuns(
				run("StartGC H2->H1", "START_TWO_SITE_GC_OPH2").inCase(CmdConditional.H1J1_EXISTS),
				run("StartGC H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		stateSuspendedH2.hasCommand("StartGC H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H3", "STARTGC_H1H3_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
				run("StartGC H1->H3", "STARTGC_H1H3_INIT_PHASE1_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_NOT_ACTIVATED, CmdConditional.H1H2_ACTIVATED)));
		stateSuspendedH2.hasCommand("SuspendH1H3", UserCommand.commandRuns(
				run("SuspendH1H3", "SUSPEND_H1H3_PHASE1_OP")
				.inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_SHADOWING, CmdConditional.H1H2_NOT_SHADOWING)));
		stateSuspendedH2.hasCommand("FailoverH3", UserCommand.commandRuns(
				run("FailoverH3", "FAILOVER_H1H3_OP","INIT")
				.inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_ACTIVATED, CmdConditional.H1H3_NOT_SHADOWING)));
		// Freeing journal space and resuming need an existing H1-J1.
		stateSuspendedH2.hasCommand("Free Journal Space", UserCommand.commandRuns(
				run("Free Journal Space", "FREE_JOURNAL_OPH1","INIT").inCase(CmdConditional.H1J1_EXISTS)));
		stateSuspendedH2.hasCommand("ResumeGM", UserCommand.commandRuns(
				run("ResumeGM", "RESUMEGM_H2_OP","INIT").inCase(CmdConditional.H1J1_EXISTS)));
		stateSuspendedH2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));
		// RECOVER H2 is listed under two separate conditions, so either one alone selects it.
		// RECOVER_GC_OP_H2 needs H1-J1 to exist and GC-only mode to be enabled.
		stateSuspendedH2.hasCommand("Recover", UserCommand.commandRuns(
				run("Recover","RECOVER H2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST),
				run("Recover","RECOVER H2").inCase(CmdConditional.H2J1_GCONLYMODE_IS_DISABLED),
				run("Recover","RECOVER_GC_OP_H2").inCase(CmdConditional.H1J1_EXISTS, CmdConditional.H2J1_GCONLYMODE_IS_ENABLED)));

		stateSuspendedH2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		// H1-H2 Target Available while suspended runs the same op as the Suspending H2 state.
		stateSuspendedH2.onEvent("ALL H1-H2Target Available", Event.runOp("ALL_H1H2_TARGET_AVAILABLE_H2OP"));
		stateSuspendedH2.onEvent("ALL H2-J1 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
		stateSuspendedH2.onEvent("ALL H2-J1Prepared", Event.changeStateTo("Prepared"));
		// Only with GC-only mode enabled. The H2-J1 events above drive the other case.
		stateSuspendedH2.onEvent("ALL H1-H2Preparing", Event.changeStateTo("Preparing").inCase(CmdConditional.H2J1_GCONLYMODE_IS_ENABLED));		
		
		statesH2.put("Suspended", stateSuspendedH2);
		
		//suspended state in casc setup for h2
		State stateSuspendedH2_CASC_SETUP = stateSuspendedH2.cloneExceptEvents();
		stateSuspendedH2_CASC_SETUP.onEvent("ALL H1-H3Target Available", Event.runOp("STARTGC_H1H3_INIT_PHASE2_OPH2"));
		statesH2_casc_setup.put("Suspended", stateSuspendedH2_CASC_SETUP);

		//suspended_gc_h2
		State stateSuspendedH2GC = new State("Suspended");

		stateSuspendedH2GC.setParticipatingSeqs(getSequencesH2_GC_Only());

		stateSuspendedH2GC.hasCommand("Start H2->H1", UserCommand.commandRuns(
				run("Start H2->H1", "START_TWO_SITE_OPH2").inCase(CmdConditional.H1J1_EXISTS),
				run("Start H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		// Unlike the plain H2 state, this always runs the two-site GC start, with no H1-J1 check.
		stateSuspendedH2GC.hasCommand("StartGC H2->H1", UserCommand.commandRuns("START_TWO_SITE_GC_OPH2"));
		stateSuspendedH2GC.hasCommand("StartGC H1->H3", UserCommand.commandRuns(
					run("StartGC H1->H3", "STARTGC_H1H3_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
					run("StartGC H1->H3", "STARTGC_H1H3_INIT_PHASE1_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_NOT_ACTIVATED, CmdConditional.H1H2_ACTIVATED)));
		stateSuspendedH2GC.hasCommand("SuspendH1H3", UserCommand.commandRuns(
				run("SuspendH1H3", "SUSPEND_H1H3_PHASE1_OP")
				.inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_SHADOWING, CmdConditional.H1H2_NOT_SHADOWING)));
		stateSuspendedH2GC.hasCommand("FailoverH3", UserCommand.commandRuns(
				run("FailoverH3", "FAILOVER_H1H3_OP","INIT")
				.inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_ACTIVATED, CmdConditional.H1H3_NOT_SHADOWING)));
		stateSuspendedH2GC.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));
		stateSuspendedH2GC.hasCommand("Recover", UserCommand.commandRuns("RECOVER_GC_OP_H2"));
		stateSuspendedH2GC.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		stateSuspendedH2GC.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendedH2GC.onEvent("ALL H1-H2Preparing", Event.changeStateTo("Preparing"));
		statesH2_GC.put("Suspended", stateSuspendedH2GC);
		
		//suspended state in casc setup for h2gc
		State stateSuspendedH2GC_CASC_SETUP = stateSuspendedH2GC.cloneExceptEvents();
		stateSuspendedH2GC_CASC_SETUP.onEvent("ALL H1-H3Target Available", Event.runOp("STARTGC_H1H3_INIT_PHASE2_OPH2"));
		statesH2_gc_casc_setup.put("Suspended", stateSuspendedH2GC_CASC_SETUP);
		
		

		// The H1-mode Recovering state reaches Target Available on either the H1-H2 or the H1-J2
		// event.
		State stateRecovering_H1 = new State("Recovering");

		// Recovering is transitional. Only Terminate is offered while it runs.
		stateRecovering_H1.setTransitioningState(true);

		// The H1-mode Recovering state follows the H2 sequences, and the H2-mode one follows the
		// H1 sequences. The Target Available states swap sequence sets the same way.
		stateRecovering_H1.setParticipatingSeqs(getSequencesH2());

		stateRecovering_H1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		stateRecovering_H1.onEvent("ALL H1-H2Target Available", Event.changeStateTo("Target Available"));
		stateRecovering_H1.onEvent("ALL H1-J2 TGT AVAIL OR DEFINED", Event.changeStateTo("Target Available"));
		// An H1-H3 drain finishing during recovery suspends H1-H3. Target Available repeats this
		// handler.
		stateRecovering_H1.onEvent("H1-H3_OOS_DRAIN_COMPLETE", Event.runOp("SUSPEND_H1H3_ON_RECOVER_OP", "INIT"));
		stateRecovering_H1.onEvent("ALL H1-H2Suspended", Event.runOp("MOVE_BACK_TO_SUS_H2_OP"));
		stateRecovering_H1.onEvent("ALL H1-H2Target Available", 
				Event.changeStateTo("Target Available").inCase(CmdConditional.H2J1_GCONLYMODE_IS_ENABLED));
		// Once H2-J1 is Target Available, the site 1 flash op runs.
		stateRecovering_H1.onEvent("ALL H2-J1Target Available", Event.runOp("FLASH_SITE1_AFTER_RECOVER"));
		
		statesH1.put("Recovering", stateRecovering_H1);

		State stateRecovering_H2 = new State("Recovering");

		stateRecovering_H2.setTransitioningState(true);

		stateRecovering_H2.setParticipatingSeqs(getSequencesH1());

		stateRecovering_H2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		stateRecovering_H2.onEvent("ALL H1-H2Suspended", Event.runOp("MOVE_BACK_TO_SUS_H1_OP"));
		stateRecovering_H2.onEvent("ALL H1-H2Target Available",
				Event.changeStateTo("Target Available").inCase(CmdConditional.H1J2_GCONLYMODE_IS_ENABLED));
		stateRecovering_H2.onEvent("ALL H1-J2Target Available", Event.runOp("FLASH_AFTER_RECOVER"));
		stateRecovering_H2.onEvent("H2-H3_OOS_DRAIN_COMPLETE", Event.runOp("SUSPEND_H2H3_ON_RECOVER_OP", "INIT"));
		
		statesH2.put("Recovering", stateRecovering_H2);

		// Draining offers only Terminate while it waits for the drain that ends SuspendH2H3.
		State stateDraining_H1 = new State("Draining");

		stateDraining_H1.setParticipatingSeqs(getSequencesH1());

		stateDraining_H1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		stateDraining_H1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		// Second phase of SuspendH2H3, started from the Suspended state.
		stateDraining_H1.onEvent("H2-H3_OOS_DRAIN_COMPLETE", Event.runOp("SUSPEND_H2H3_PHASE2_OP", "INIT"));
		
		statesH1.put("Draining", stateDraining_H1);

		State stateDraining_H1GC = new State("Draining");

		stateDraining_H1GC.setParticipatingSeqs(getSequencesH1());

		stateDraining_H1GC.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		stateDraining_H1GC.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateDraining_H1GC.onEvent("H2-H3_OOS_DRAIN_COMPLETE", Event.runOp("SUSPEND_H2H3_PHASE2_OP", "INIT"));
		
		statesH1_GC.put("Draining", stateDraining_H1GC);

		State stateDraining_H2 = new State("Draining");

		stateDraining_H2.setParticipatingSeqs(getSequencesH2());

		stateDraining_H2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		stateDraining_H2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateDraining_H2.onEvent("H1-H3_OOS_DRAIN_COMPLETE", Event.runOp("SUSPEND_H1H3_PHASE2_OP", "INIT"));
		
		statesH2.put("Draining", stateDraining_H2);

		State stateDraining_H2GC = new State("Draining");

		stateDraining_H2GC.setParticipatingSeqs(getSequencesH2());

		stateDraining_H2GC.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		stateDraining_H2GC.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateDraining_H2GC.onEvent("H1-H3_OOS_DRAIN_COMPLETE", Event.runOp("SUSPEND_H1H3_PHASE2_OP", "INIT"));
		
		statesH2_GC.put("Draining", stateDraining_H2GC);

		State statetgtAvailH1 = new State("Target Available");

		statetgtAvailH1.setParticipatingSeqs(getSequencesH2());
		
		statetgtAvailH1.hasCommand("Enable Copy to Site 2", UserCommand.commandRuns("ENABLE_TO_SITE_2_OP")
				.inCategory(5002));
		statetgtAvailH1.hasCommand("Start H2->H1", UserCommand.commandRuns(
				run("Start H2->H1", "START_TWO_SITE_OPH2").inCase(CmdConditional.H1J1_EXISTS),
				run("Start H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		statetgtAvailH1.hasCommand("StartGC H2->H1", UserCommand.commandRuns(
				run("StartGC H2->H1", "START_TWO_SITE_GC_OPH2").inCase(CmdConditional.H1J1_EXISTS),
				run("StartGC H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		statetgtAvailH1.hasCommand("Free Journal Space", UserCommand.commandRuns(
				run("Free Journal Space", "FREE_JOURNAL_OPH1","INIT").inCase(CmdConditional.H1J1_EXISTS)));
		statetgtAvailH1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		// If H1-H2 falls back to Suspended, the session moves back. H1-H2 Preparing runs
		// START_OPH2.
		statetgtAvailH1.onEvent("ALL H1-H2Suspended", Event.runOp("MOVE_BACK_TO_SUS_H2_OP"));
		statetgtAvailH1.onEvent("ALL H1-H2Preparing", Event.runOp("START_OPH2"));
		statetgtAvailH1.onEvent("H1-H3_OOS_DRAIN_COMPLETE", Event.runOp("SUSPEND_H1H3_ON_RECOVER_OP", "INIT"));
		
		statesH1.put("Target Available", statetgtAvailH1);

		
		State statetgtAvailH1_B = new State("Target Available");
		// Description shown for the B-mode Target Available state at site 1.
		statetgtAvailH1_B.setDescription("Target Available at Site 1 After confirm production at Site 1 command");

		statetgtAvailH1_B.setParticipatingSeqs(getSequencesH2());

		statetgtAvailH1_B.hasCommand("Start H1->H2", UserCommand.commandRuns("START_OPH1"));
		statetgtAvailH1_B.hasCommand("StartGC H1->H2", UserCommand.commandRuns("STARTGC_OPH1"));
		statetgtAvailH1_B.hasCommand("Re-enable Copy to Site 1", UserCommand.commandRuns("REENABLE_TO_SITE_1_OP")
				.inCategory(5002));
		statetgtAvailH1_B.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));
		statetgtAvailH1_B.hasCommand("Free Journal Space", UserCommand.commandRuns(
				run("Free Journal Space", "FREE_JOURNAL_OPH1","INIT").inCase(CmdConditional.H1J1_EXISTS)));

		statetgtAvailH1_B.onEvent("ALL H1-H2Suspended", Event.runOp("MOVE_BACK_TO_SUS_H2_OP"));
		statetgtAvailH1_B.onEvent("ALL H1-H2Preparing", Event.runOp("START_OPH2"));
		
		statesH1_B.put("Target Available", statetgtAvailH1_B);

		State statetgtAvailH2 = new State("Target Available");
		statetgtAvailH2.setParticipatingSeqs(getSequencesH1());

		statetgtAvailH2.hasCommand("Start H1->H2", UserCommand.commandRuns("START_OPH1"));
		statetgtAvailH2.hasCommand("StartGC H1->H2", UserCommand.commandRuns("STARTGC_OPH1"));
		statetgtAvailH2.hasCommand("Enable Copy to Site 1", UserCommand.commandRuns("ENABLE_TO_SITE_1_OP")
				.inCategory(5002));
		statetgtAvailH2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));
		statetgtAvailH2.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		// Mirror of H1 Target Available: Suspended moves back to H1 suspend, and Preparing runs
		// START_OPH1.
		statetgtAvailH2.onEvent("ALL H1-H2Suspended", Event.runOp("MOVE_BACK_TO_SUS_H1_OP"));
		statetgtAvailH2.onEvent("ALL H1-H2Preparing", Event.runOp("START_OPH1"));
		statetgtAvailH2.onEvent("H2-H3_OOS_DRAIN_COMPLETE", Event.runOp("SUSPEND_H2H3_ON_RECOVER_OP", "INIT"));
		
		statesH2.put("Target Available", statetgtAvailH2);

		State statetgtAvailH2_B = new State("Target Available");
		statetgtAvailH2_B.setDescription("Target Available at Site 2 After confirm production at Site 2 command");
		statetgtAvailH2_B.setParticipatingSeqs(getSequencesH1());

		statetgtAvailH2_B.hasCommand("Start H2->H1", UserCommand.commandRuns(
				run("Start H2->H1", "START_TWO_SITE_OPH2").inCase(CmdConditional.H1J1_EXISTS),
				run("Start H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		statetgtAvailH2_B.hasCommand("StartGC H2->H1", UserCommand.commandRuns(
				run("StartGC H2->H1", "START_TWO_SITE_GC_OPH2").inCase(CmdConditional.H1J1_EXISTS),
				run("StartGC H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		statetgtAvailH2_B.hasCommand("Re-enable Copy to Site 2", UserCommand.commandRuns("REENABLE_TO_SITE_2_OP")
				.inCategory(5002));
		statetgtAvailH2_B.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));
		statetgtAvailH2_B.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		statetgtAvailH2_B.onEvent("ALL H1-H2Suspended", Event.runOp("MOVE_BACK_TO_SUS_H1_OP"));
		statetgtAvailH2_B.onEvent("ALL H1-H2Preparing", Event.runOp("START_OPH2"));
		
		statesH2_B.put("Target Available", statetgtAvailH2_B);
		

		State statetgtAvail_B_H2_GC = new State("Target Available");
		
		statetgtAvail_B_H2_GC.setParticipatingSeqs(getSequencesH1_GC_Only());

		statetgtAvail_B_H2_GC.hasCommand("Start H1->H2", UserCommand.commandRuns("START_OPH1"));
		statetgtAvail_B_H2_GC.hasCommand("StartGC H1->H2", UserCommand.commandRuns("STARTGC_OPH1"));
		statetgtAvail_B_H2_GC.hasCommand("Enable Copy to Site 1", UserCommand.commandRuns("ENABLE_TO_SITE_1_GC_OP")
				.inCategory(5002));
		statetgtAvail_B_H2_GC.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));
		statetgtAvail_B_H2_GC.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		// The GC-only Target Available state uses the GC move-back and STARTGC ops.
		statetgtAvail_B_H2_GC.onEvent("ALL H1-H2Suspended", Event.runOp("MOVE_BACK_TO_GC_SUS_H1_OP"));
		statetgtAvail_B_H2_GC.onEvent("ALL H1-H2Preparing", Event.runOp("STARTGC_OPH1"));
		
		
		// This state is stored in the H2*GC table.
		statesH2_GC.put("Target Available", statetgtAvail_B_H2_GC);
		
		State statetgtAvail_B_H2_GC_B = new State("Target Available");
				
		statetgtAvail_B_H2_GC_B.setParticipatingSeqs(getSequencesH1_GC_Only());

		statetgtAvail_B_H2_GC_B.hasCommand("Start H2->H1", UserCommand.commandRuns(
				run("Start H2->H1", "START_TWO_SITE_OPH2").inCase(CmdConditional.H1J1_EXISTS),
				run("Start H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		statetgtAvail_B_H2_GC_B.hasCommand("StartGC H2->H1", UserCommand.commandRuns(
				run("StartGC H2->H1", "START_TWO_SITE_GC_OPH2").inCase(CmdConditional.H1J1_EXISTS),
				run("StartGC H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		statetgtAvail_B_H2_GC_B.hasCommand("Re-enable Copy to Site 2", UserCommand.commandRuns("REENABLE_TO_SITE_2_GC_OP")
				.inCategory(5002));
		statetgtAvail_B_H2_GC_B.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));
		statetgtAvail_B_H2_GC_B.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		statetgtAvail_B_H2_GC_B.onEvent("ALL H1-H2Suspended", Event.runOp("MOVE_BACK_TO_GC_SUS_H1_OP"));
		statetgtAvail_B_H2_GC_B.onEvent("ALL H1-H2Preparing", Event.runOp("STARTGC_OPH1"));
		
		// The H2*GC*B table receives only this state in this method.
		statesH2_GC_B.put("Target Available", statetgtAvail_B_H2_GC_B);
		
	}

}
