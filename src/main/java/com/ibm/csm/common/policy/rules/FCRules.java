package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.ESSFCOptions;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.SVCFCOptions;
import com.ibm.csm.common.options.ZOSSysplexOrSystemName;
import com.ibm.csm.common.policy.CommandAction;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceAction;
import com.ibm.csm.common.policy.SessionProdRoleChangeAction;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.SessionStateChangeEvent;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.actions.ThreadAction;
import com.ibm.csm.common.policy.flags.ApplyFCOptionsCmdFlag;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ESSFCFlashCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCTerminateCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.status.SetStatusMessageAction;
import com.ibm.csm.common.policy.status.WaitingForPreparedMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

public final class FCRules extends CopyRules
{
	private static final long serialVersionUID = 17168131981100791L;

	public static final String NAME = "FlashCopy";

	public static final String SHORT_NAME = "FC";

	// Minimum required license for this feature.
	private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_FREE;

	private static final int LICENSE_VERSION = 3;

	public static final String SEQUENCEH1T1 = "H1-T1";

	public static final String HOST_1_B = "H1*B";

	/* FC user commands names */
	public static final String	FLASH_USERCMD				= "Flash";
	public static final String	TERMINATE_USERCMD			= "Terminate";
	public static final String	START_USERCMD				= "Start";
	public static final String	INITBG_USERCMD				= "Initiate Background Copy";
	public static final String	RESTORE_USERCMD				= "Restore";
	public static final String	DISCOVER_USERCMD			= "Discover";

	/* Valid list of commands for this session type */
	public static final String[] validCmds = new String[]
	{
			FLASH_USERCMD,
			START_USERCMD,
			TERMINATE_USERCMD,
			INITBG_USERCMD,
			RESTORE_USERCMD,
			DISCOVER_USERCMD
	};

	/* used to define the session sites and their associated roles.
	 * MUST be set in correct relative order.
	*/
	public static final SessionSiteRoleMap[] sessionSites = new SessionSiteRoleMap[]
	{
			/* production SITE 1. */
			new SessionSiteRoleMap( "Site 1", new String[]
			{ "H1", "T1" } )
	};

	/* roles of this session type */
	public static final String[] roles = new String[]
	{ "H1", "T1" };

	/**
	 * Well known name for what HW device Types the PCM library supports.
	 */
	public static final String[] hwSupported = new String[]
	{
			"ESS",
			"SVC",
			"DS6000",
			"DS8000"
	};

	/***** Start of AKA constant names strings for command names and operations *****/

	/** Low level hardware command and operation names **/
	private static final String	FLASH_HWCMD				= "flash";
	private static final String	START_HWCMD				= "start";
	private static final String	TERMINATE_HWCMD			= "terminate";
	public static final String	THAW_HWCMD				= "thaw";
	private static final String	DISCOVER_HWCMD			= "discover";

	/** High level command and operation names **/
	private static final String	FLASH_OP				= "FLASH_OP";
	private static final String	PREPARE_OP				= "PREPARE_OP";
	private static final String	DISCOVER_OP				= "DISCOVER_OP";
	private static final String	TERMINATE_OP			= "TERMINATE_OP";
	private static final String INIT_BG_OP				= "INIT_BG_OP";
	private static final String RESTORE_OP				= "RESTORE_OP";
	private static final String RESTORED_BGC_COMP_OP	= "RESTORED BGC_COMP_OP"; //change the direction after background copy completes
	private static final String RESTORED_POSTBGC_TERMINATE_OP	= "RESTORED_POSTBGC_TERMINATE_OP"; //operation when terminate is issued after background copy on reverse direction completes
	private static final String RESTORED_POSTBGC_DEFINED_OP	= "RESTORED_POSTBGC_DEFINED_OP"; //operation when background copy is complete and a state change event comes in

	/**
	 * PostBGC state on H1-T1 RW
	 */
	public static final String	H1RESTORED_POSTBGC 		= "H1*PostBGC";
	
	/****************** Steps ***********************/
	//Every operation has an init step, which is used everywhere, so making this a constant value
	private static final String INIT_STEP				= "INIT";
	
	/* default (empty) command flags */
	private static final CmdFlags		usePolicy				= new CmdFlags();

	/***** End of AKA constant names strings for command names and operations *****/

	private static final ArrayList<String> defpartSeqs = new ArrayList<>();
	static
	{
		defpartSeqs.add( SEQUENCEH1T1 );
	}

	public FCRules()
	{
		// call the common constructor so we can continue with our family
		// specific customization.
		super( NAME, FCRules.SHORT_NAME, FCRules.SHORT_NAME, 2, validCmds, hwSupported, sessionSites, roles,
				"Point in Time", defpartSeqs );
		// -----Begin specific to FC Family user defined members
		this.requiredFeatureVersion = LICENSE_VERSION;
		/* set the class for command checking for this session type */
		this.setCheckCmdClass( "com.ibm.csm.server.checkcmd.FCCmdChecker" );
		/* set the seq to use for options Defaults. */
		this.setSeqForOptions( FCRules.SEQUENCEH1T1 );
		// This starting role must match the "H1" key used in buildStates.
		this.setStartingProductionRole( "H1" );
		// -----End specific to FC Family user defined members
	}

	@Override
	protected void buildLicense()
	{
		super.setLicense( LICENSE );
	}

	/**
	 * The list of Copyset states that are restricted from add LUN operations.
	 */
	@Override
	protected List<String> getRestrictedAddCopySetStates()
	{
		// Copy sets cannot be added while the session is in the Preparing or Prepared state.
		return Arrays.asList( new String[] {"Preparing", "Prepared"} );
	}

	@Override
	protected void buildValidCommands()
	{
		super.setValidCmds( validCmds );
	}
	
	@Override
	protected void buildOptions()
	{
		// The keys "ESSFC" and "SVCFC" are how options are looked up, so renaming them breaks that
		// lookup.
		Hashtable options;
		options = new Hashtable();
		Options fcoptions;
		Options svcfcoptions;
		/* needed by all session Types, the current default */
		options.put( "ZOSSysplexOrSystemName", ZOSSysplexOrSystemName.NONE );
		/* now add our Type of options */
		fcoptions = new ESSFCOptions( ESSFCFlashCmdOption.getCmdFlagsWithDefaultOptionsSEFC(),
				ESSFCTerminateCmdOption.getCmdFlagsWithDefaultOptions() );
		options.put( "ESSFC", fcoptions );
		/* put in our svc fc options */
		svcfcoptions = new SVCFCOptions();
		options.put( "SVCFC", svcfcoptions );

		super.setOptions( options );
	}

	@Override
	protected void buildSequences()
	{
		// Sequence indices 0 and 1 map to roles H1 and T1 in the roles array. That array's order
		// has to stay {"H1", "T1"}.
		Sequence sequenceAB = new Sequence( FCRules.SEQUENCEH1T1, FCRules.SHORT_NAME, FCRules.SHORT_NAME, 0, 1,
				super.getRoles()[0], super.getRoles()[1] );
		sequenceAB.setPicOrder( 2 );
		sequences.put( FCRules.SEQUENCEH1T1, sequenceAB );
	}

	/**
	 * Builds the states of this session, with their commands and events, for the
	 * H1 production role and the H1*B role used after a restore completes.
	 */
	@Override
	protected void buildStates()
	{

		// Define some commonly used states. The state objects are created
		// first to avoid repetition of code
		Hashtable statesH1;

		statesH1 = new Hashtable();
		states.put( "H1", statesH1 );

		Hashtable statesH1_B = new Hashtable();
		states.put( HOST_1_B, statesH1_B );

		// The list of participating sequences for this session
		ArrayList functionalSeqs = new ArrayList();
		functionalSeqs.add( FCRules.SEQUENCEH1T1 );

		/***********************************************
		 * H1 - Production Role on H1 - A Host (Site 1)
		 ***********************************************/		
		// Defined State - Host 1
		{
			State stateDefined = new State( "Defined" );
			stateDefined.setParticipatingSeqs( functionalSeqs );

			// a. Add Commands and Events to statesDefined
			// i. Add Commands
			// a. Prepare and Flash
			UserCommand cmdStart = new UserCommand( FCRules.START_USERCMD, PREPARE_OP, INIT_STEP, new int[]
			{ 1 } ); // designates operation priority 1st in scheduled threads
			stateDefined.userCommands.put( FCRules.START_USERCMD, cmdStart );

			UserCommand cmdFlash = new UserCommand( FCRules.FLASH_USERCMD, FLASH_OP, INIT_STEP );
			stateDefined.userCommands.put( FCRules.FLASH_USERCMD, cmdFlash );

			// b. Discover
			UserCommand cmdDiscover = new UserCommand( FCRules.DISCOVER_USERCMD, DISCOVER_OP, INIT_STEP );
			stateDefined.userCommands.put( FCRules.DISCOVER_USERCMD, cmdDiscover );

			statesH1.put( "Defined", stateDefined );
		}

		// Preparing State - Host 1
		{
			State statePreparing = new State( "Preparing" );
			statePreparing.setTransitioningState( true );
			statePreparing.setParticipatingSeqs( functionalSeqs );

			// Commands

			// a. Terminate
			{
				UserCommand cmdTerminate = new UserCommand( FCRules.TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP );
				statePreparing.userCommands.put( FCRules.TERMINATE_USERCMD, cmdTerminate );
			}

			// Events

			// a. ALL H1-T1Prepared -> Prepared
			{
				// Event names are formed as "ALL " + sequence + pair state, for example "ALL
				// H1-T1Prepared". Literal event names elsewhere in this file must follow the same
				// pattern.
				String eventName = "ALL " + SEQUENCEH1T1 + "Prepared";
				statePreparing.events.put(eventName,
						new SessionStateChangeEvent(eventName, "Prepared"));
			}
			// b. ALL H1-T1Defined -> Defined
			{
				String eventName = "ALL " + SEQUENCEH1T1 + "Defined";
				statePreparing.events.put(eventName,
						new SessionStateChangeEvent( eventName, "Defined" ));

			}

			statesH1.put( "Preparing", statePreparing );
		}

		// Prepared State - Host 1
		{
			State statePrepared = new State( "Prepared" );
			statePrepared.setTransitioningState( true );
			statePrepared.setParticipatingSeqs( functionalSeqs );

			// commands

			// a. Prepare, Flash and Terminate
			{
				UserCommand cmdStart = new UserCommand( FCRules.START_USERCMD, PREPARE_OP, INIT_STEP, new int[]
				{ 1 } ); // designates operation priority 1st in scheduled threads
				statePrepared.userCommands.put( FCRules.START_USERCMD, cmdStart );

				UserCommand cmdFlash = new UserCommand( FCRules.FLASH_USERCMD, FLASH_OP, INIT_STEP );
				statePrepared.userCommands.put( FCRules.FLASH_USERCMD, cmdFlash );

				UserCommand cmdTerminate = new UserCommand( FCRules.TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP );
				statePrepared.userCommands.put( FCRules.TERMINATE_USERCMD, cmdTerminate );
			}

			// events

			// a. ALL H1-T1Defined -> Defined
			{
				String eventName = "ALL " + SEQUENCEH1T1 + "Defined";
				statePrepared.events.put(eventName, 
						new SessionStateChangeEvent( eventName, "Defined" ));
			}

			statesH1.put( "Prepared", statePrepared );
		}

		// Target Available -- FC Only State
		{
			State stateTargetAvailable = new State( "Target Available" );
			stateTargetAvailable.setParticipatingSeqs( functionalSeqs );

			// commands

			// a. Flash, Terminate, Prepare, Initiate Background Copy, Restore
			{
				UserCommand cmdStart = new UserCommand( FCRules.START_USERCMD, PREPARE_OP, INIT_STEP, new int[]
				{ 1 } ); // designates operation priority 1st in scheduled threads
				stateTargetAvailable.userCommands.put( FCRules.START_USERCMD, cmdStart );

				UserCommand cmdFlash = new UserCommand( FCRules.FLASH_USERCMD, FLASH_OP, INIT_STEP );
				stateTargetAvailable.userCommands.put( FCRules.FLASH_USERCMD, cmdFlash );

				UserCommand cmdTerminate = new UserCommand( FCRules.TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP );
				stateTargetAvailable.userCommands.put( FCRules.TERMINATE_USERCMD, cmdTerminate );

				UserCommand cmdInitBg = new UserCommand( FCRules.INITBG_USERCMD, INIT_BG_OP, INIT_STEP, new int[]
				{ 2 } ); // designates operation priority 2nd in scheduled threads
				stateTargetAvailable.userCommands.put( FCRules.INITBG_USERCMD, cmdInitBg );

				// only valid for Persistent FC pairs.
				{
					// Restore is offered only when the H1-T1 pairs are persistent FlashCopy,
					// through the H1T1_FC_PERSISTENT condition.
					stateTargetAvailable.hasCommand( FCRules.RESTORE_USERCMD, UserCommand.commandRuns(
							UserCommand.run( FCRules.RESTORE_USERCMD, RESTORE_OP )
							.inCase( UserCommand.CmdConditional.H1T1_FC_PERSISTENT ) ) );
				}

				UserCommand cmdDiscover = new UserCommand( FCRules.DISCOVER_USERCMD, DISCOVER_OP, INIT_STEP );
				stateTargetAvailable.userCommands.put( FCRules.DISCOVER_USERCMD, cmdDiscover );
			}

			// EVENTS

			// a. ALL H1-T1Defined
			{
				String eventName = "ALL " + SEQUENCEH1T1 + "Defined";
				stateTargetAvailable.events.put( eventName,
						new SessionStateChangeEvent( eventName, "Defined" ) );
			}

			statesH1.put( "Target Available", stateTargetAvailable );
		}

		// Suspended state
		{
			State stateSuspended = new State( "Suspended" );
			stateSuspended.setParticipatingSeqs( functionalSeqs );
			// commands

			// a. Flash, Terminate, Prepare
			{
				UserCommand cmdStart = new UserCommand( FCRules.START_USERCMD, PREPARE_OP, INIT_STEP, new int[]
				{ 1 } ); // designates operation priority 1st in scheduled threads
				stateSuspended.userCommands.put( FCRules.START_USERCMD, cmdStart );

				UserCommand cmdFlash = new UserCommand( FCRules.FLASH_USERCMD, FLASH_OP, INIT_STEP );
				stateSuspended.userCommands.put( FCRules.FLASH_USERCMD, cmdFlash );

				UserCommand cmdTerminate = new UserCommand( FCRules.TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP );
				stateSuspended.userCommands.put( FCRules.TERMINATE_USERCMD, cmdTerminate );
			}

			// events

			// a. ALL H1-T1Target Available
			{
				String eventName = "ALL " + SEQUENCEH1T1 + "Target Available";
				stateSuspended.events.put( eventName,
						new SessionStateChangeEvent( eventName, "Target Available" ) );
			}
			// b. ALL H1-T1Defined
			{
				String eventName = "ALL " + SEQUENCEH1T1 + "Defined";
				stateSuspended.events.put( eventName,
						new SessionStateChangeEvent( eventName, "Defined" ) );
			}

			statesH1.put( "Suspended", stateSuspended );
		}

		// Terminating -- Transitioning State
		{
			State stateTerminating = new State( "Terminating" );
			stateTerminating.setTransitioningState( true );
			stateTerminating.setParticipatingSeqs( functionalSeqs );

			// events

			// a. ALL H1-T1Defined
			{
				String eventName = "ALL " + SEQUENCEH1T1 + "Defined";
				stateTerminating.events.put( eventName,
						new SessionStateChangeEvent( eventName, "Defined" ) );
			}

			statesH1.put( "Terminating", stateTerminating );

		}

		{
			/*
			 * - transitional state while waiting for the background copy to be completed in reverse direction
			 */
			State stateRestored = new State( "Restored" );
			stateRestored.setTransitioningState( true );
			stateRestored.setParticipatingSeqs( functionalSeqs );

			//commands

			//a. Restore restore condition command is for protection
			{
				// The H1T1_FRR condition hides Restore in this state unless that condition holds.
				// The restore operation also carries the condition, so this check only controls
				// whether the command is offered.
				stateRestored.hasCommand( FCRules.RESTORE_USERCMD, UserCommand.commandRuns( UserCommand.run(
						FCRules.RESTORE_USERCMD, RESTORE_OP ).inCase( UserCommand.CmdConditional.H1T1_FRR ) ) ); //condition is also on the ops, but this masks the command
			}

			//b. Terminate
			{
				stateRestored.hasCommand( FCRules.TERMINATE_USERCMD, UserCommand.commandRuns( TERMINATE_OP,
						INIT_STEP ) ); //next operation to execute to terminate the pairs
			}

			//events

			//a. H1-T1_FC_COPY_COMPLETE event from the thread polling which runs in the background until copy is completed
			{
				// FCCopyCompletePolling raises the copy-complete event. This operation has no
				// state transitions of its own, so the state stays "Restored" and only the
				// production role moves to H1*B.
				stateRestored.onEvent( "H1-T1_FC_COPY_COMPLETE", Event.runOp( RESTORED_BGC_COMP_OP, INIT_STEP ) );
			}
			//b. ALL H1-T1Defined.
			{
				stateRestored.onEvent( "ALL H1-T1Defined", Event.changeStateTo( "Defined" ) );
			}
			// thread action. 
			{
				/*
				 * Always add this threadAction during the state change to the Restored state,
				 * not as part of operation, since we want this to happen during server start up as well
				 */
				stateRestored.addThreadActionforServerStartup( new ThreadAction( "H1-T1",
								"com.ibm.csm.server.session.policy.actions.FCCopyCompletePolling" ) );
			}
			
			statesH1.put( "Restored", stateRestored );
		}

		{
			/*
			 * - non-transitional Restored state, reached once the background copy
			 *   in reverse direction has completed
			 */
			State stateRestored_PostBGC = new State( "Restored" );
			// The same state name "Restored" is used as the transitioning state under H1. This
			// entry lives under H1*B and is not transitioning, so the two are told apart only by
			// production role, not by name.
			stateRestored_PostBGC.setTransitioningState( false );
			stateRestored_PostBGC.setParticipatingSeqs( functionalSeqs );

			//commands

			//a. Start
			{
				UserCommand cmdStart = new UserCommand(FCRules.START_USERCMD, PREPARE_OP, INIT_STEP, new int[]{1});
				stateRestored_PostBGC.userCommands.put(FCRules.START_USERCMD, cmdStart); 
			}

			//b. Flash
			{
				stateRestored_PostBGC.hasCommand(FCRules.FLASH_USERCMD, UserCommand.commandRuns(FLASH_OP, INIT_STEP));
			}

			//c. Restore restore condition command is for protection
			{
				stateRestored_PostBGC.hasCommand( FCRules.RESTORE_USERCMD, UserCommand.commandRuns( UserCommand.run(
						FCRules.RESTORE_USERCMD, RESTORE_OP ).inCase( UserCommand.CmdConditional.H1T1_FRR ) ) ); //condition is also on the ops, but this masks the command
			}

			//d. Terminate
			{
				// Terminate here runs RESTORED_POSTBGC_TERMINATE_OP instead of TERMINATE_OP, so
				// the role returns to H1 and the direction is set back to 2 after the pairs are
				// terminated.
				stateRestored_PostBGC.hasCommand( FCRules.TERMINATE_USERCMD, UserCommand.commandRuns( RESTORED_POSTBGC_TERMINATE_OP,
						INIT_STEP ) ); //next operation to execute to terminate the pairs
			}

			//events

			//a. ALL H1-T1Defined
			{
				// A Defined event resets both the state and the production role. Changing the
				// state alone would leave the session on H1*B, where "Defined" does not exist.
				stateRestored_PostBGC.onEvent( "ALL H1-T1Defined", Event.changeStateAndProdRoleTo( "Defined" , "H1") ); // if a defined state event was seen, go back to Defined on H1
			}

			// This is stored under HOST_1_B ("H1*B"). RESTORED_BGC_COMP_OP switches the production
			// role to "H1*B", and from then on the session resolves its states from this table
			// instead of the H1 table.
			statesH1_B.put( "Restored", stateRestored_PostBGC);
		}

		// ---- postRestore state
		{
			State postRestore_stateSuspended = new State("Suspended");
			postRestore_stateSuspended.setParticipatingSeqs(functionalSeqs);

			// commands

			// a. Terminate
			{
				UserCommand cmdTerminate = new UserCommand(FCRules.TERMINATE_USERCMD, RESTORED_POSTBGC_TERMINATE_OP, INIT_STEP);
				postRestore_stateSuspended.userCommands.put(FCRules.TERMINATE_USERCMD, cmdTerminate);
			}

			// events
			// a. Let host know to transition to restored state, which would provide the terminate action 
			// a. ALL H1-T1Target Available
			{
				// After a restore, a "Target Available" pair state moves H1*B back to its
				// "Restored" state. Terminate in that state runs the post-BGC terminate path.
				postRestore_stateSuspended.onEvent("ALL H1-T1Target Available", Event.changeStateTo("Restored"));
			}
			// b. ALL H1-T1Defined -> Defined
			{
				// Returning to Defined also sets the production role back to H1. Without that,
				// later commands would be looked up in the H1*B table, which has no Defined state.
				postRestore_stateSuspended.onEvent("ALL H1-T1Defined", Event.changeStateAndProdRoleTo("Defined", "H1"));

			}
			statesH1_B.put( "Suspended", postRestore_stateSuspended );
		}

	}

	@Override
	protected void buildOperations()
		throws CopyRulesFormationException
	{

		/******************************* Start of Operation Definitions *****************************/
		//DISCOVER OPERATION
		{
			// Discover moves the session to "Target Available" on "complete" rather than on
			// success/error.
			operations.put( DISCOVER_OP, createDiscoverOperation( DISCOVER_OP, "Target Available" ) );
		}


		//PREPARE Operation
		{
			Operation prepareInit = new Operation( FCRules.PREPARE_OP );

			// state Transitions
			prepareInit.addStateTransition( "success", "Preparing" );
			prepareInit.addStateTransition( "error", "Suspended" );

			// step set the sequence direction
			Step prepareInitStepInit = new Step( INIT_STEP );
			// Every operation starts by fixing the H1-T1 direction. Direction 2 is forward (H1 to
			// T1), and RESTORE_OP uses 3.
			prepareInitStepInit.actions.add( new SequenceAction( SEQUENCEH1T1, 2 ) );
			prepareInit.steps.add( prepareInitStepInit );

			// This pins the production role to H1 so the resulting states are looked up in the H1
			// table, even if the command was issued while the role was different.
			Step prepareInit_prodRoleChangeStepH1 = new Step( "Production Role Change H1" );
			prepareInit_prodRoleChangeStepH1.actions.add( new SessionProdRoleChangeAction( "H1" ) );
			prepareInit.steps.add( prepareInit_prodRoleChangeStepH1 );

			// step 3 do the start 
			Step prepareInitStepStart = new Step( "Start Step" );
			CommandAction prepareABAction = new CommandAction( START_HWCMD, SEQUENCEH1T1, usePolicy );
			prepareInitStepStart.actions.add( prepareABAction );
			prepareInitStepStart.actions.add(new SetStatusMessageAction(
					new WaitingForPreparedMessage(SEQUENCEH1T1)
					));
			
			prepareInit.steps.add( prepareInitStepStart );

			operations.put( FCRules.PREPARE_OP, prepareInit );
		}

		//FLASH Operation
		{
			Operation activeModeInit = new Operation( FCRules.FLASH_OP );

			// state Transitions
			activeModeInit.addStateTransition( "success", "Target Available" );
			activeModeInit.addStateTransition( "error", "Suspended" );

			// step set the sequence direction
			Step activeModeInit_DirChangeStep = new Step( INIT_STEP );
			activeModeInit_DirChangeStep.actions.add( new SequenceAction( SEQUENCEH1T1, 2 ) );
			activeModeInit.steps.add( activeModeInit_DirChangeStep );

			// step 1. Prod Role add since this is a H1 specific command only
			Step activeModeInit_prodRoleChangeStepH1 = new Step( "Production Role Change H1" );
			activeModeInit_prodRoleChangeStepH1.actions.add( new SessionProdRoleChangeAction( "H1" ) );
			activeModeInit.steps.add( activeModeInit_prodRoleChangeStepH1 );

			// step prepare for the flash, errors are ignored
			{
				// This sends a prepare-for-flash start before the actual flash. Its errors are
				// ignored, so a failed prepare does not stop the flash and thaw that follow.
				Step prepflashStepInit = new Step( "Prep 8k for Flash Step" );
				CommandAction prepABAction = new CommandAction( START_HWCMD, SEQUENCEH1T1, new CmdFlags(
						ESSFCFlashCmdOption.PREPARE_FOR_FLASH ) );
				prepABAction.ignoreErrors = true;
				prepflashStepInit.actions.add( prepABAction );
				activeModeInit.steps.add( prepflashStepInit );
			}
			// 2. IOS flash, flash and thaw
			activeModeInit.addStep(SessionSteps.multiActionStep("Flash and Thaw Step",
					SessionSteps.runIOSFlashAction(SEQUENCEH1T1,
							new CmdFlags(ESSFCFlashCmdOption.FREEZE, ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG,
										 ESSFCFlashCmdOption.BYPASS_PERSISTENT_CHECK_FOR_PRACTICE,
										 ESSFCFlashCmdOption.FLASH_IS_PREPARED ), new CmdFlags() ),
					SessionSteps.runCmdAction(FLASH_HWCMD, SEQUENCEH1T1,
							new CmdFlags(ESSFCFlashCmdOption.FREEZE, ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG,
										 ESSFCFlashCmdOption.BYPASS_PERSISTENT_CHECK_FOR_PRACTICE,
										 ESSFCFlashCmdOption.FLASH_IS_PREPARED,
										 ESSFCFlashCmdOption.DO_NOT_EXECUTE_IF_SYSPLEX_ASSOCIATED) ),
					SessionSteps.runCmdAction(THAW_HWCMD, SEQUENCEH1T1,
							new CmdFlags(ESSFCFlashCmdOption.DO_NOT_EXECUTE_IF_SYSPLEX_ASSOCIATED) )));

			// put all the above Flash command together as an Operation
			operations.put( FCRules.FLASH_OP, activeModeInit );
		}

		//RESTORE OP
		{
			Operation restoreOp = new Operation( FCRules.RESTORE_OP );

			// State transitions
			restoreOp.addStateTransition( "success", "Restored" );
			restoreOp.addStateTransition( "error", "Suspended" );

			/* Step reverse direction */
			Step restoreDirChangeStep = new Step( INIT_STEP );
			// Direction 3 reverses the sequence so the flash copies T1 back onto H1. Every other
			// operation uses direction 2, the forward direction.
			restoreDirChangeStep.actions.add( new SequenceAction( SEQUENCEH1T1, 3 ) );
			restoreOp.steps.add( restoreDirChangeStep );

			Step restore_prodRoleChangeStepH1 = new Step( "Production Role Change H1" );
			restore_prodRoleChangeStepH1.actions.add( new SessionProdRoleChangeAction( "H1" ) );
			restoreOp.steps.add( restore_prodRoleChangeStepH1 );

			Step restoreStep = new Step( "Restore Step" );
			CommandAction restoreFlashAction = new CommandAction( FLASH_HWCMD, SEQUENCEH1T1, new CmdFlags(ESSFCFlashCmdOption.REVERSE_RESTORE,
								ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG ));
			restoreStep.actions.add( restoreFlashAction );
			restoreOp.steps.add( restoreStep );

			// This has to stay the last step. The operation succeeds into the transitioning
			// "Restored" state, and the polling thread then waits for the reverse copy to finish.
			Step restore_fccopycompleteStep = new Step( "Wait for T1->H1 background copy complete" );
			ThreadAction restore_fccopycompleteAction = new ThreadAction( SEQUENCEH1T1, "com.ibm.csm.server.session.policy.actions.FCCopyCompletePolling");
			restore_fccopycompleteStep.actions.add(restore_fccopycompleteAction);
			restoreOp.steps.add( restore_fccopycompleteStep );

			// add operation to list
			operations.put( FCRules.RESTORE_OP, restoreOp );
		}

		//Operation to do after RevBGC is complete
		{
			Operation restoreCompleteOp = new Operation(RESTORED_BGC_COMP_OP) ;

			Step restoreCompleteOp_prodRoleChangeStepH1_B = new Step(INIT_STEP) ;
			// The literal "H1*B" has to match HOST_1_B, the key that buildStates uses for the
			// post-restore state table. If only one of them is renamed, the session is left
			// without states once the copy completes.
			restoreCompleteOp_prodRoleChangeStepH1_B.actions.add( new SessionProdRoleChangeAction( "H1*B" ) );
			restoreCompleteOp.steps.add(restoreCompleteOp_prodRoleChangeStepH1_B);

			// add operation to list
			operations.put(RESTORED_BGC_COMP_OP, restoreCompleteOp );
		}

		//TERMINATE OPERATION
		{
			Operation terminateOP = new Operation( TERMINATE_OP );

			// state transitions
			terminateOP.addStateTransition( "success", "Terminating" );

			// step set the sequence direction
			Step terminateDirChangeStep = new Step( INIT_STEP );
			terminateDirChangeStep.actions.add( new SequenceAction( SEQUENCEH1T1, 2 ) );
			terminateOP.steps.add( terminateDirChangeStep );

			// step 1. terminate
			Step terminateStepInit = new Step( "Terminate" );
			// DO_NOT_FREE_SE_SPACE is passed on terminate. The post-restore terminate uses the
			// same flag.
			CommandAction terminateABAction = new CommandAction( TERMINATE_HWCMD, SEQUENCEH1T1, new CmdFlags(ESSFCTerminateCmdOption.DO_NOT_FREE_SE_SPACE ));
			terminateStepInit.actions.add( terminateABAction );
			terminateOP.steps.add( terminateStepInit );

			// add operation to list
			operations.put( FCRules.TERMINATE_OP, terminateOP );
		}

		//Terminate operation after the reverse background copy is complete - Host Only
		{
			Operation postRestore_terminateOP = new Operation( RESTORED_POSTBGC_TERMINATE_OP );

			// state transitions
			postRestore_terminateOP.addStateTransition( "success", "Terminating" );

			// The first step sets the production role back to H1, so the "Terminating" success
			// transition and the later Defined event resolve against the H1 state table.
			Step postRestore_terminateProdRoleChangeStepH1 = new Step( INIT_STEP );
			postRestore_terminateProdRoleChangeStepH1.actions.add(new SessionProdRoleChangeAction("H1"));
			postRestore_terminateOP.steps.add(postRestore_terminateProdRoleChangeStepH1);

			// step 1. terminate
			Step postRestore_terminateStep = new Step( "Terminate" );
			CommandAction postRestore_terminateABAction = new CommandAction( TERMINATE_HWCMD, SEQUENCEH1T1, new CmdFlags(ESSFCTerminateCmdOption.DO_NOT_FREE_SE_SPACE));
			postRestore_terminateStep.actions.add( postRestore_terminateABAction );
			postRestore_terminateOP.steps.add( postRestore_terminateStep );

			// step 2. change the direction to Forward so that normal copy can resume in forward direction
			Step postRestore_terminateDirChangeStep = new Step("Change Direction to Forward");
			postRestore_terminateDirChangeStep.actions.add(new SequenceAction( SEQUENCEH1T1, 2));
			postRestore_terminateOP.steps.add( postRestore_terminateDirChangeStep );

			// add operation to list
			operations.put( FCRules.RESTORED_POSTBGC_TERMINATE_OP, postRestore_terminateOP );
		}

		//Initiate Background Copy OP
		{
			Operation initBGOP = new Operation( INIT_BG_OP );
			Step initBGStepInit = new Step(INIT_STEP);
			// background copy is initiated through the terminate command with a flag
			CmdFlags initBGFlags = new CmdFlags(ESSFCTerminateCmdOption.INITIATE_BACKGROUND_COPY);
			CommandAction initBGAction = new CommandAction(FCRules.TERMINATE_HWCMD, SEQUENCEH1T1, initBGFlags);

			initBGStepInit.actions.add(initBGAction);
			initBGOP.steps.add(initBGStepInit);
			operations.put(FCRules.INIT_BG_OP, initBGOP);
		}

		/******************************* End of Operation Definitions *****************************/

	}

	/**
	 * Helper method to create a Discover operation which the user may call to
	 * perform a Discovery.
	 * @param name
	 *        the name of the operation.
	 * @param newState
	 *        the new state to transition to after the operation is complete.
	 * @return an Operation that may be used as the DISCOVER_OP operation for
	 *         the Policy
	 */
	private Operation createDiscoverOperation(String name, String newState )
								throws CopyRulesFormationException {
		Operation discoverOp = new Operation( name );

		// state transition on completion
		{
			// Only a "complete" transition is defined here, with no separate error target.
			discoverOp.addStateTransition( "complete", newState );
		}

		// Discover step
		{
			discoverOp.addStep(
					SessionSteps.multiActionStep(INIT_STEP,
							SessionSteps.runCmdAction( DISCOVER_HWCMD, SEQUENCEH1T1, new CmdFlags())));
		}
		return discoverOp;
	}
	
}
