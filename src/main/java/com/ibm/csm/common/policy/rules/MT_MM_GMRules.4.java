package com.ibm.csm.common.policy.rules;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.UserCommand;
import java.util.Hashtable;

public class MT_MM_GMRules extends CopyRules
{
    private transient Hashtable<String,State> statesH4_H4H1_ONLY = new Hashtable<String,State>();
    private transient Hashtable<String,State> statesH4_H4H3_ONLY = new Hashtable<String,State>();
    private transient Hashtable<String,State> statesH3_H3H4_ONLY = new Hashtable<String,State>();
    private transient Hashtable<String,State> statesH3_H3H1_ONLY = new Hashtable<String,State>();
    private transient Hashtable<String,State> statesH2_H2H3_ONLY = new Hashtable<String,State>();
    private transient Hashtable<String,State> statesH2_H2H1_ONLY = new Hashtable<String,State>();
    private transient Hashtable<String,State> statesH1_H1H3_ONLY = new Hashtable<String,State>();
    private transient Hashtable<String,State> statesH1_H1H2_ONLY = new Hashtable<String,State>();
    
    private transient Hashtable<String,State> statesH3 = new Hashtable<String,State>();
    
    private transient Hashtable<String,State> statesH3_posths = new Hashtable<String,State>();
    
    private transient Hashtable<String,State> statesH2 = new Hashtable<String,State>();
    
    private transient Hashtable<String,State> statesH2_posths = new Hashtable<String,State>();
    
    private transient Hashtable<String,State> statesH2_Cascaded_to_h2 = new Hashtable<String,State>();
    
    private transient Hashtable<String,State> statesH1 = new Hashtable<String,State>();
    
    private transient Hashtable<String,State> statesH1_posths = new Hashtable<String,State>();
    
    private transient Hashtable<String,State> statesH1_Cascaded_to_h1 = new Hashtable<String,State>();

    private transient Hashtable<String,State> statesH3_cascadedToH1 = new Hashtable<String,State>();
    
    private transient Hashtable<String,State> statesH3_cascadedToH2 = new Hashtable<String,State>();
    
    private transient Hashtable<String,State> statesH3_cascadedToH1_pausing = new Hashtable<String,State>();
    
    private transient Hashtable<String,State> statesH3_cascadedToH2_pausing = new Hashtable<String,State>();
    
    private transient Hashtable<String,State> statesH4 = new Hashtable<String,State>();
    
    private transient Hashtable<String,State> statesH4_posths = new Hashtable<String,State>();
    
    private transient Hashtable<String,State> statesH3_cascadedIRtoH3 = new Hashtable<String,State>();

    private transient Hashtable<String,State> statesH3_cascadedtoH3 = new Hashtable<String,State>();

    private transient Hashtable<String,State> statesH1_cascadedIRtoH3 = new Hashtable<String,State>();

    private transient Hashtable<String,State> statesH2_cascadedIRtoH3 = new Hashtable<String,State>();

    private transient Hashtable<String,State> statesH1_cascadedToH3 = new Hashtable<String,State>();

    private transient Hashtable<String,State> statesH2_cascadedToH3 = new Hashtable<String,State>();

    private transient Hashtable<String,State> statesH2_returnfromCascadedToH3 = new Hashtable<String,State>();
    
    private transient Hashtable<String,State> statesH1_returnfromCascadedToH3 = new Hashtable<String,State>();
    
    protected void buildStatesPartTwo() throws CopyRulesFormationException
    {
        State suspendedH1H2OnlyState = new State( "Suspended" ).addToMode(statesH1_H1H2_ONLY);
        suspendedH1H2OnlyState.setParticipatingSeqs(this.geth1h2OnlySequences());
        
        suspendedH1H2OnlyState.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_OPH1"));
        suspendedH1H2OnlyState.hasCommand("StartGC H1->H2", UserCommand.commandRuns("STARTGC_H1H2_OPH1"));
        suspendedH1H2OnlyState.hasCommand("StartGM H1->H3", UserCommand.commandRuns("STARTGM_H1H3_PHASE1_OPH1_BOTH_ACTIVE"));
        suspendedH1H2OnlyState.hasCommand("StartGC H1->H3", UserCommand.commandRuns("STARTGC_H1H3_OPH1_WHILE_ONLY_H1H2_SUSPENDED"));
        suspendedH1H2OnlyState.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_OP"));
        suspendedH1H2OnlyState.hasCommand("StartGC H1->H2 H1->H3", UserCommand.commandRuns("STARTGC_OP"));
        suspendedH1H2OnlyState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH1H2OnlyState.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_ONLYH1H2_OP", "INIT").withChecks(3).inCase(allSeqsInMode("MM", new int[]{1}))));
        suspendedH1H2OnlyState.hasCommand("FailoverH2", UserCommand.commandRuns("FAILOVER_H1H2_OP", "INIT"));
        suspendedH1H2OnlyState.hasCommand("RecoverH2", UserCommand.commandRuns("RECOVER_H2_ONLYH1H2_OP", "INIT"));

        suspendedH1H2OnlyState.onEvent( 
                whenSequencesAreInState("Defined", new int[]{1})
                , Event.changeStateTo("Defined"));
        suspendedH1H2OnlyState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH1H2OnlyState.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{1})
                , Event.changeStateTo("Prepared"));
        suspendedH1H2OnlyState.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{1})
                , Event.changeStateTo("Preparing"));
        suspendedH1H2OnlyState.onEvent( 
                "hyperswap event"
                , Event.runOp("HYPERSWAP_EVENT_H1H2_ONLY_OP", "INIT"));
        suspendedH1H2OnlyState.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{1})
                , Event.changeStateTo("Preparing"));
        
        State suspendedH1H3OnlyState = new State( "Suspended" ).addToMode(statesH1_H1H3_ONLY);
        suspendedH1H3OnlyState.setParticipatingSeqs(this.geth1h3OnlySequences());
        
        suspendedH1H3OnlyState.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED"));
        suspendedH1H3OnlyState.hasCommand("StartGC H1->H2", UserCommand.commandRuns("STARTGC_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED"));
        suspendedH1H3OnlyState.hasCommand("StartGM H1->H3", UserCommand.commandRuns("STARTGM_H1H3_PHASE1_OPH1"));
        suspendedH1H3OnlyState.hasCommand("StartGC H1->H3", UserCommand.commandRuns("STARTGC_H1H3_OPH1"));
        suspendedH1H3OnlyState.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_OP"));
        suspendedH1H3OnlyState.hasCommand("StartGC H1->H2 H1->H3", UserCommand.commandRuns("STARTGC_OP"));
        suspendedH1H3OnlyState.hasCommand("StartGC H3->H4", UserCommand.commandRuns(UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_OPH1").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H3_ACTIVATED)));
        suspendedH1H3OnlyState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH1H3OnlyState.hasCommand("StopH3H4", UserCommand.commandRuns(UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        suspendedH1H3OnlyState.hasCommand("SuspendH3H4", UserCommand.commandRuns(UserCommand.run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING, UserCommand.CmdConditional.H1H3_NOT_SHADOWING)));
        suspendedH1H3OnlyState.hasCommand("FailoverH3", UserCommand.commandRuns(
                UserCommand.run("FailoverH3", "FAILOVER_H1H3_OP").inCase(UserCommand.CmdConditional.H1J3_GCONLYMODE_IS_ENABLED)
                ,UserCommand.run("FailoverH3", "FAILOVERGM_H1H3_OP").inCase(allSeqsInMode("_NOT_SHADOWING", new int[]{3}), UserCommand.CmdConditional.H1J3_GCONLYMODE_IS_DISABLED)));
        suspendedH1H3OnlyState.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        suspendedH1H3OnlyState.hasCommand("RecoverH3", UserCommand.commandRuns(UserCommand.run("RecoverH3", "RECOVER_H3_FROM_H1_OP").inCase(UserCommand.CmdConditional.H1J3_GCONLYMODE_IS_ENABLED), UserCommand.run("RecoverH3", "RECOVERGM_H3_FROM_H1_OP").inCase(UserCommand.CmdConditional.H1J3_GCONLYMODE_IS_DISABLED)));
        suspendedH1H3OnlyState.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE JOURNAL_OPH3"));
        suspendedH1H3OnlyState.hasCommand("TerminateH3I3", UserCommand.commandRuns(UserCommand.run("TerminateH3I3", "FREE JOURNAL_OP").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        suspendedH1H3OnlyState.hasCommand("Initiate Background Copy", UserCommand.commandRuns(UserCommand.run("Initiate Background Copy", "INITIATE_BGCOPY_OP", "INIT").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        
        suspendedH1H3OnlyState.onEvent( 
                whenSequencesAreInState("Defined", new int[]{2})
                , Event.changeStateTo("Defined"));
        suspendedH1H3OnlyState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH1H3OnlyState.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{2})
                , Event.changeStateTo("Prepared"));
        suspendedH1H3OnlyState.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{2})
                , Event.changeStateTo("Preparing").inCase(UserCommand.CmdConditional.H1J3_GCONLYMODE_IS_ENABLED));
        suspendedH1H3OnlyState.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{2})
                , Event.changeStateTo("Preparing"));
        
        
        State suspendedH2H1OnlyState = new State( "Suspended" ).addToMode(statesH2_H2H1_ONLY);
        suspendedH2H1OnlyState.setParticipatingSeqs(this.geth1h2OnlySequences());
        
        suspendedH2H1OnlyState.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_OPH2"));
        suspendedH2H1OnlyState.hasCommand("StartGC H2->H1", UserCommand.commandRuns("STARTGC_H2H1_OPH2"));
        suspendedH2H1OnlyState.hasCommand("StartGM H2->H3", UserCommand.commandRuns("STARTGM_H2H3_PHASE1_OPH2_BOTH_ACTIVE"));
        suspendedH2H1OnlyState.hasCommand("StartGC H2->H3", UserCommand.commandRuns("STARTGC_H2H3_OPH2_WHILE_ONLY_H2H1_SUSPENDED"));
        suspendedH2H1OnlyState.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_OPH2"));
        suspendedH2H1OnlyState.hasCommand("StartGC H2->H1 H2->H3", UserCommand.commandRuns("STARTGC_OPH2"));
        suspendedH2H1OnlyState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH2H1OnlyState.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_ONLYH1H2_OP", "INIT").withChecks(3).inCase(allSeqsInMode("MM", new int[]{1}))));
        suspendedH2H1OnlyState.hasCommand("FailoverH1", UserCommand.commandRuns("FAILOVER_H1H2_OP", "INIT"));
        suspendedH2H1OnlyState.hasCommand("RecoverH1", UserCommand.commandRuns("RECOVER_H1_ONLYH2H1_OP", "INIT"));

        suspendedH2H1OnlyState.onEvent( 
                whenSequencesAreInState("Defined", new int[]{1})
                , Event.changeStateTo("Defined"));
        suspendedH2H1OnlyState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH2H1OnlyState.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{1})
                , Event.changeStateTo("Prepared"));
        suspendedH2H1OnlyState.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{1})
                , Event.changeStateTo("Preparing"));
        suspendedH2H1OnlyState.onEvent( 
                "hyperswap event"
                , Event.runOp("HYPERSWAP_EVENT_H2H1_ONLY_OP", "INIT"));
        suspendedH2H1OnlyState.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{1})
                , Event.changeStateTo("Preparing"));
        
        
        State suspendedH2H3OnlyState = new State( "Suspended" ).addToMode(statesH2_H2H3_ONLY);
        suspendedH2H3OnlyState.setParticipatingSeqs(this.geth2h3OnlySequences());
        
        suspendedH2H3OnlyState.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED"));
        suspendedH2H3OnlyState.hasCommand("StartGC H2->H1", UserCommand.commandRuns("STARTGC_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED"));
        suspendedH2H3OnlyState.hasCommand("StartGM H2->H3", UserCommand.commandRuns("STARTGM_H2H3_PHASE1_OPH2"));
        suspendedH2H3OnlyState.hasCommand("StartGC H2->H3", UserCommand.commandRuns("STARTGC_H2H3_OPH2"));
        suspendedH2H3OnlyState.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_OPH2"));
        suspendedH2H3OnlyState.hasCommand("StartGC H2->H1 H2->H3", UserCommand.commandRuns("STARTGC_OPH2"));
        suspendedH2H3OnlyState.hasCommand("StartGC H3->H4", UserCommand.commandRuns(UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_OPH1").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H2H3_ACTIVATED)));
        suspendedH2H3OnlyState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH2H3OnlyState.hasCommand("StopH3H4", UserCommand.commandRuns(UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        suspendedH2H3OnlyState.hasCommand("SuspendH3H4", UserCommand.commandRuns(UserCommand.run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING, UserCommand.CmdConditional.H1H3_NOT_SHADOWING)));
        suspendedH2H3OnlyState.hasCommand("FailoverH3", UserCommand.commandRuns(
                UserCommand.run("FailoverH3", "FAILOVER_H2H3_OP").inCase(UserCommand.CmdConditional.H2J3_GCONLYMODE_IS_ENABLED),
                UserCommand.run("FailoverH3", "FAILOVERGM_H2H3_OP").inCase(allSeqsInMode("_NOT_SHADOWING", new int[]{6}), UserCommand.CmdConditional.H2J3_GCONLYMODE_IS_DISABLED)));
        suspendedH2H3OnlyState.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        suspendedH2H3OnlyState.hasCommand("RecoverH3", UserCommand.commandRuns(
                UserCommand.run("RecoverH3", "RECOVER_H3_FROM_H2_OP").inCase(UserCommand.CmdConditional.H2J3_GCONLYMODE_IS_ENABLED),
                UserCommand.run("RecoverH3", "RECOVERGM_H3_FROM_H2_OP").inCase(UserCommand.CmdConditional.H2J3_GCONLYMODE_IS_DISABLED)));
        suspendedH2H3OnlyState.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE JOURNAL_OPH3"));
        suspendedH2H3OnlyState.hasCommand("TerminateH3I3", UserCommand.commandRuns(UserCommand.run("TerminateH3I3", "FREE JOURNAL_OP").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        suspendedH2H3OnlyState.hasCommand("Initiate Background Copy", UserCommand.commandRuns(UserCommand.run("Initiate Background Copy", "INITIATE_BGCOPY_OP", "INIT").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        
        suspendedH2H3OnlyState.onEvent( 
                whenSequencesAreInState("Defined", new int[]{5})
                , Event.changeStateTo("Defined"));
        suspendedH2H3OnlyState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH2H3OnlyState.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{5})
                , Event.changeStateTo("Prepared"));
        suspendedH2H3OnlyState.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{5})
                , Event.changeStateTo("Preparing").inCase(UserCommand.CmdConditional.H2J3_GCONLYMODE_IS_ENABLED));
        suspendedH2H3OnlyState.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{5})
                , Event.changeStateTo("Preparing"));
        
        
        State suspendedH3H4OnlyState = new State( "Suspended" ).addToMode(statesH3_H3H4_ONLY);
        suspendedH3H4OnlyState.setParticipatingSeqs(this.geth3h4OnlySequences());
        
        suspendedH3H4OnlyState.hasCommand("Start H3->H4", UserCommand.commandRuns("START_H3H4_OPH3"));
        suspendedH3H4OnlyState.hasCommand("StartGC H3->H4", UserCommand.commandRuns("STARTGC_H3_H3H4_OPH1"));
        suspendedH3H4OnlyState.hasCommand("StartGM H3->H1", UserCommand.commandRuns("STARTGM_H3H1_PHASE1_OPH3_BOTH_ACTIVE"));
        suspendedH3H4OnlyState.hasCommand("StartGC H3->H1", UserCommand.commandRuns("STARTGC_H3H1_OPH3_WHILE_ONLY_H3H4_SUSPENDED"));
        suspendedH3H4OnlyState.hasCommand("Start H3->H4 H3->H1", UserCommand.commandRuns("START_OPH3"));
        suspendedH3H4OnlyState.hasCommand("StartGC H3->H4 H3->H1", UserCommand.commandRuns("STARTGC_OPH3"));
        suspendedH3H4OnlyState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH3H4OnlyState.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_ONLYH3H4_OP", "INIT").withChecks(3).inCase(allSeqsInMode("MM", new int[]{14}))));
        suspendedH3H4OnlyState.hasCommand("FailoverH4", UserCommand.commandRuns("FAILOVER_H3H4_OP", "INIT"));
        suspendedH3H4OnlyState.hasCommand("RecoverH4", UserCommand.commandRuns("RECOVER_H3_ONLYH3H4_OP", "INIT"));

        suspendedH3H4OnlyState.onEvent( 
                whenSequencesAreInState("Defined", new int[]{14})
                , Event.changeStateTo("Defined"));
        suspendedH3H4OnlyState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH3H4OnlyState.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{14})
                , Event.changeStateTo("Prepared"));
        suspendedH3H4OnlyState.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{14})
                , Event.changeStateTo("Preparing"));
        suspendedH3H4OnlyState.onEvent( 
                "hyperswap event"
                , Event.runOp("HYPERSWAP_EVENT_H3H4_ONLY_OP", "INIT"));
        suspendedH3H4OnlyState.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{14})
                , Event.changeStateTo("Preparing"));
        

        State suspendedH3H1OnlyState = new State( "Suspended" ).addToMode(statesH3_H3H1_ONLY);
        suspendedH3H1OnlyState.setParticipatingSeqs(this.geth3h1OnlySequences());
        
        suspendedH3H1OnlyState.hasCommand("Start H3->H4", UserCommand.commandRuns("START_H3H4_OPH3_WHILE_ONLY_H3H1_SUSPENDED"));
        suspendedH3H1OnlyState.hasCommand("StartGC H3->H4", UserCommand.commandRuns("STARTGC_H3H4_OPH3_WHILE_ONLY_H3H1_SUSPENDED"));
        suspendedH3H1OnlyState.hasCommand("StartGM H3->H1", UserCommand.commandRuns("STARTGM_H3H1_PHASE1_OPH3"));
        suspendedH3H1OnlyState.hasCommand("StartGC H3->H1", UserCommand.commandRuns("STARTGC_H3H1_OPH3"));
        suspendedH3H1OnlyState.hasCommand("Start H3->H4 H3->H1", UserCommand.commandRuns("START_OPH3"));
        suspendedH3H1OnlyState.hasCommand("StartGC H3->H4 H3->H1", UserCommand.commandRuns("STARTGC_OPH3"));
        suspendedH3H1OnlyState.hasCommand("StartGC H1->H2", UserCommand.commandRuns(UserCommand.run("StartGC H1->H2", "STARTGC_H1H2_LEG4_OPH3").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H3_ACTIVATED)));
        suspendedH3H1OnlyState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH3H1OnlyState.hasCommand("StopH1H2", UserCommand.commandRuns(UserCommand.run("StopH1H2", "STOP_H1H2_H3_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING)));
        suspendedH3H1OnlyState.hasCommand("SuspendH1H2", UserCommand.commandRuns(UserCommand.run("SuspendH1H2", "SUSPEND_H1H2_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING, UserCommand.CmdConditional.H1H3_NOT_SHADOWING)));
        suspendedH3H1OnlyState.hasCommand("FailoverH1", UserCommand.commandRuns(
                UserCommand.run("FailoverH1", "FAILOVER_H3H1_OP").inCase(UserCommand.CmdConditional.H3J1_GCONLYMODE_IS_ENABLED),
                UserCommand.run("FailoverH1", "FAILOVERGM_H3H1_OP").inCase(allSeqsInMode("_NOT_SHADOWING", new int[]{10}), UserCommand.CmdConditional.H3J1_GCONLYMODE_IS_DISABLED)));
        suspendedH3H1OnlyState.hasCommand("FailoverH2", UserCommand.commandRuns(UserCommand.run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_ACTIVATED, UserCommand.CmdConditional.H1H2_NOT_SHADOWING)));
        suspendedH3H1OnlyState.hasCommand("RecoverH1", UserCommand.commandRuns(
                UserCommand.run("RecoverH1", "RECOVER_H1_FROM_H3_OP").inCase(UserCommand.CmdConditional.H3J1_GCONLYMODE_IS_ENABLED),
                UserCommand.run("RecoverH1", "RECOVERGM_H1_FROM_H3_OP").inCase(UserCommand.CmdConditional.H3J1_GCONLYMODE_IS_DISABLED)));
        suspendedH3H1OnlyState.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OPH1"));
        
        suspendedH3H1OnlyState.onEvent( 
                whenSequencesAreInState("Defined", new int[]{7})
                , Event.changeStateTo("Defined"));
        suspendedH3H1OnlyState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH3H1OnlyState.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{7})
                , Event.changeStateTo("Prepared"));
        suspendedH3H1OnlyState.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{7})
                , Event.changeStateTo("Preparing").inCase(UserCommand.CmdConditional.H3J1_GCONLYMODE_IS_ENABLED));
        suspendedH3H1OnlyState.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{7})
                , Event.changeStateTo("Preparing"));
        
        
        
        State suspendedH4H3OnlyState = new State( "Suspended" ).addToMode(statesH4_H4H3_ONLY);
        suspendedH4H3OnlyState.setParticipatingSeqs(this.geth3h4OnlySequences());
        
        suspendedH4H3OnlyState.hasCommand("Start H4->H3", UserCommand.commandRuns("START_H4H3_OPH4"));
        suspendedH4H3OnlyState.hasCommand("StartGC H4->H3", UserCommand.commandRuns("STARTGC_H4H3_OPH4"));
        suspendedH4H3OnlyState.hasCommand("StartGM H4->H1", UserCommand.commandRuns("STARTGM_H4H1_PHASE1_OPH4_BOTH_ACTIVE"));
        suspendedH4H3OnlyState.hasCommand("StartGC H4->H1", UserCommand.commandRuns("STARTGC_H4H1_OPH4_WHILE_ONLY_H4H3_SUSPENDED"));
        suspendedH4H3OnlyState.hasCommand("Start H4->H3 H4->H1", UserCommand.commandRuns("START_OPH4"));
        suspendedH4H3OnlyState.hasCommand("StartGC H4->H3 H4->H1", UserCommand.commandRuns("STARTGC_OPH4"));
        suspendedH4H3OnlyState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH4H3OnlyState.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_ONLYH3H4_OP", "INIT").withChecks(3).inCase(allSeqsInMode("MM", new int[]{14}))));
        suspendedH4H3OnlyState.hasCommand("FailoverH3", UserCommand.commandRuns("FAILOVER_H4H3_OP", "INIT"));
        suspendedH4H3OnlyState.hasCommand("RecoverH3", UserCommand.commandRuns("RECOVER_H3_ONLYH4H3_OP", "INIT"));

        suspendedH4H3OnlyState.onEvent( 
                whenSequencesAreInState("Defined", new int[]{14})
                , Event.changeStateTo("Defined"));
        suspendedH4H3OnlyState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH4H3OnlyState.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{14})
                , Event.changeStateTo("Prepared"));
        suspendedH4H3OnlyState.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{14})
                , Event.changeStateTo("Preparing"));
        suspendedH4H3OnlyState.onEvent( 
                "hyperswap event"
                , Event.runOp("HYPERSWAP_EVENT_H4H3_ONLY_OP", "INIT"));
        suspendedH4H3OnlyState.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{14})
                , Event.changeStateTo("Preparing"));
        

        State suspendedH4H1OnlyState = new State( "Suspended" ).addToMode(statesH4_H4H1_ONLY);
        suspendedH4H1OnlyState.setParticipatingSeqs(this.geth4h1OnlySequences());
        
        suspendedH4H1OnlyState.hasCommand("Start H4->H3", UserCommand.commandRuns("START_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED"));
        suspendedH4H1OnlyState.hasCommand("StartGC H4->H3", UserCommand.commandRuns("STARTGC_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED"));
        suspendedH4H1OnlyState.hasCommand("StartGM H4->H1", UserCommand.commandRuns("STARTGM_H4H1_PHASE1_OPH4"));
        suspendedH4H1OnlyState.hasCommand("StartGC H4->H1", UserCommand.commandRuns("STARTGC_H4H1_OPH4"));
        suspendedH4H1OnlyState.hasCommand("Start H4->H3 H4->H1", UserCommand.commandRuns("START_OPH4"));
        suspendedH4H1OnlyState.hasCommand("StartGC H4->H3 H4->H1", UserCommand.commandRuns("STARTGC_OPH4"));
        suspendedH4H1OnlyState.hasCommand("StartGC H1->H2", UserCommand.commandRuns(UserCommand.run("StartGC H1->H2", "STARTGC_H1H2_LEG4_OPH4").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H4_ACTIVATED)));
        suspendedH4H1OnlyState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH4H1OnlyState.hasCommand("StopH1H2", UserCommand.commandRuns(UserCommand.run("StopH1H2", "STOP_H1H2_H4_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING)));
        suspendedH4H1OnlyState.hasCommand("SuspendH1H2", UserCommand.commandRuns(UserCommand.run("SuspendH1H2", "SUSPEND_H1H2_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING, UserCommand.CmdConditional.H4H1_NOT_SHADOWING)));
        suspendedH4H1OnlyState.hasCommand("FailoverH1", UserCommand.commandRuns(
                UserCommand.run("FailoverH1", "FAILOVER_H4H1_OP").inCase(UserCommand.CmdConditional.H4J1_GCONLYMODE_IS_ENABLED),
                UserCommand.run("FailoverH1", "FAILOVERGM_H4H1_OP").inCase(allSeqsInMode("_NOT_SHADOWING", new int[]{16}), UserCommand.CmdConditional.H4J1_GCONLYMODE_IS_DISABLED)));
        suspendedH4H1OnlyState.hasCommand("FailoverH2", UserCommand.commandRuns(UserCommand.run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_ACTIVATED, UserCommand.CmdConditional.H1H2_NOT_SHADOWING)));
        suspendedH4H1OnlyState.hasCommand("RecoverH1", UserCommand.commandRuns(
                UserCommand.run("RecoverH1", "RECOVER_H1_FROM_H4_OP").inCase(UserCommand.CmdConditional.H4J1_GCONLYMODE_IS_ENABLED),
                UserCommand.run("RecoverH1", "RECOVERGM_H1_FROM_H4_OP").inCase(UserCommand.CmdConditional.H4J1_GCONLYMODE_IS_DISABLED)));
        suspendedH4H1OnlyState.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OPH1"));
        
        suspendedH4H1OnlyState.onEvent( 
                whenSequencesAreInState("Defined", new int[]{15})
                , Event.changeStateTo("Defined"));
        suspendedH4H1OnlyState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH4H1OnlyState.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{15})
                , Event.changeStateTo("Prepared"));
        suspendedH4H1OnlyState.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{15})
                , Event.changeStateTo("Preparing").inCase(UserCommand.CmdConditional.H4J1_GCONLYMODE_IS_ENABLED));
        suspendedH4H1OnlyState.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{15})
                , Event.changeStateTo("Preparing"));
        
        
        
        
        //=============================================================================================================    
        //
        // cascaded states
        //
        //=============================================================================================================        
        
        // H3 Cascaded to H1 states
        
        State suspendedH3CascadedtoH1state = new State( "Suspended" ).addToMode(statesH3_cascadedToH1);
        suspendedH3CascadedtoH1state.setParticipatingSeqs(this.getSequencesH3_cascaded_to_h1());
        suspendedH3CascadedtoH1state.hasCommand("StartGC H3->H1->H2", UserCommand.commandRuns("STARTGC_H3H1H2_OPH3"));
        suspendedH3CascadedtoH1state.hasCommand("StartGM H3->H1->H2", UserCommand.commandRuns(UserCommand.run("StartGM H3->H1->H2", "STARTGM_H3H1H2_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H1J1_EXISTS)));
        suspendedH3CascadedtoH1state.hasCommand("ResumeGM", UserCommand.commandRuns(UserCommand.run("ResumeGM", "RESUMEGM_H3H1_CASC_OP").inCase(UserCommand.CmdConditional.H1H3_NOT_TA, UserCommand.CmdConditional.H1J1_EXISTS, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.H3J1_GCONLYMODE_IS_DISABLED)));
        suspendedH3CascadedtoH1state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH3CascadedtoH1state.hasCommand("RecoverH1", UserCommand.commandRuns("RECOVER_H1_CASCADED_TO_H1_OP", "INIT"));
        suspendedH3CascadedtoH1state.hasCommand("RecoverH2", UserCommand.commandRuns("RECOVER_H2_FROM_MGM_H2H1H3_OP", "INIT"));
        suspendedH3CascadedtoH1state.hasCommand("Free Journal Space", UserCommand.commandRuns(UserCommand.run("Free Journal Space", "FREE_JOURNAL_OPH1").inCase(UserCommand.CmdConditional.H1J1_EXISTS)));
        
        suspendedH3CascadedtoH1state.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH3CascadedtoH1state.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{7})
                , Event.changeStateTo("Preparing"));
        suspendedH3CascadedtoH1state.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{7})
                , Event.changeStateTo("Preparing"));
        
        
        State suspendedH3CascadedtoH2state = new State( "Suspended" ).addToMode(statesH3_cascadedToH2);
        suspendedH3CascadedtoH2state.setParticipatingSeqs(this.getSequencesH3_cascaded_to_h2());
        suspendedH3CascadedtoH2state.hasCommand("StartGC H3->H2->H1", UserCommand.commandRuns("STARTGC_H3H2H1_OPH3"));
        suspendedH3CascadedtoH2state.hasCommand("StartGM H3->H2->H1", UserCommand.commandRuns(UserCommand.run("StartGM H3->H2->H1", "STARTGM_H3H2H1_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H2J2_EXISTS)));
        suspendedH3CascadedtoH2state.hasCommand("ResumeGM", UserCommand.commandRuns(UserCommand.run("ResumeGM", "RESUMEGM_H3H2_OP").inCase(UserCommand.CmdConditional.H2H3_NOT_TA, UserCommand.CmdConditional.H2J2_EXISTS, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.H3J2_GCONLYMODE_IS_DISABLED)));
        suspendedH3CascadedtoH2state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH3CascadedtoH2state.hasCommand("RecoverH2", UserCommand.commandRuns("RECOVER_H2_CASCADED_TO_H2_OP", "INIT"));
        suspendedH3CascadedtoH2state.hasCommand("RecoverH1", UserCommand.commandRuns("RECOVER_H1_FROM_MGM_H1H2H3_OP", "INIT"));
        suspendedH3CascadedtoH2state.hasCommand("Free Journal Space", UserCommand.commandRuns(UserCommand.run("Free Journal Space", "FREE_JOURNAL_OPH2").inCase(UserCommand.CmdConditional.H2J2_EXISTS)));
        
        suspendedH3CascadedtoH2state.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH3CascadedtoH2state.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{8})
                , Event.changeStateTo("Preparing"));
        suspendedH3CascadedtoH2state.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{8})
                , Event.changeStateTo("Preparing"));            

        
        //
        // Pausing states
        //
        
        State suspendedH3CascadedtoH1PausingState = new State( "Suspended" ).addToMode(statesH3_cascadedToH1_pausing);
        suspendedH3CascadedtoH1PausingState.setParticipatingSeqs(this.getSequencesH3_cascaded_to_h1());
        suspendedH3CascadedtoH1PausingState.hasCommand("StartGC H3->H1->H2", UserCommand.commandRuns("STARTGC_H3H1H2_OPH3"));
        suspendedH3CascadedtoH1PausingState.hasCommand("StartGM H3->H1->H2", UserCommand.commandRuns(UserCommand.run("StartGM H3->H1->H2", "STARTGM_H3H1H2_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H1J1_EXISTS)));
        suspendedH3CascadedtoH1PausingState.hasCommand("ResumeGM", UserCommand.commandRuns(UserCommand.run("ResumeGM", "RESUMEGM_H3H1_CASC_OP").inCase(UserCommand.CmdConditional.H1H3_NOT_TA, UserCommand.CmdConditional.H1J1_EXISTS, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.H3J1_GCONLYMODE_IS_DISABLED)));
        suspendedH3CascadedtoH1PausingState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH3CascadedtoH1PausingState.hasCommand("RecoverH1", UserCommand.commandRuns("RECOVERGM_H1_FROM_H3_OP", "INIT"));
        suspendedH3CascadedtoH1PausingState.hasCommand("Free Journal Space", UserCommand.commandRuns(UserCommand.run("Free Journal Space", "FREE_JOURNAL_OPH1").inCase(UserCommand.CmdConditional.H1J1_EXISTS)));
        
        suspendedH3CascadedtoH1PausingState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH3CascadedtoH1PausingState.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{7})
                , Event.changeStateTo("Preparing"));
        suspendedH3CascadedtoH1PausingState.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{7})
                , Event.changeStateTo("Preparing"));
        
        
        State suspendedH3CascadedtoH2PausingState = new State( "Suspended" ).addToMode(statesH3_cascadedToH2_pausing);
        suspendedH3CascadedtoH2PausingState.setParticipatingSeqs(this.getSequencesH3_cascaded_to_h2());
        suspendedH3CascadedtoH2PausingState.hasCommand("StartGC H3->H2->H1", UserCommand.commandRuns("STARTGC_H3H2H1_OPH3"));
        suspendedH3CascadedtoH2PausingState.hasCommand("StartGM H3->H2->H1", UserCommand.commandRuns(UserCommand.run("StartGM H3->H2->H1", "STARTGM_H3H2H1_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H2J2_EXISTS)));
        suspendedH3CascadedtoH2PausingState.hasCommand("ResumeGM", UserCommand.commandRuns(UserCommand.run("ResumeGM", "RESUMEGM_H3H2_OP").inCase(UserCommand.CmdConditional.H2H3_NOT_TA, UserCommand.CmdConditional.H2J2_EXISTS, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.H3J2_GCONLYMODE_IS_DISABLED)));
        suspendedH3CascadedtoH2PausingState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH3CascadedtoH2PausingState.hasCommand("RecoverH2", UserCommand.commandRuns("RECOVERGM_H2_FROM_H3_OP", "INIT"));
        suspendedH3CascadedtoH2PausingState.hasCommand("Free Journal Space", UserCommand.commandRuns(UserCommand.run("Free Journal Space", "FREE_JOURNAL_OPH2").inCase(UserCommand.CmdConditional.H2J2_EXISTS)));
        
        suspendedH3CascadedtoH2PausingState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH3CascadedtoH2PausingState.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{8})
                , Event.changeStateTo("Preparing"));
        suspendedH3CascadedtoH2PausingState.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{8})
                , Event.changeStateTo("Preparing"));   
        
        
        //
        //  end of pausing states
        //
        
        
        
        State h4H3CascadedtoH3_H3H1_H2State = new State( "Suspended" ).addToMode(statesH1_cascadedToH3);
        h4H3CascadedtoH3_H3H1_H2State.setParticipatingSeqs(this.getSequencesH1_cascaded_to_h3());
        h4H3CascadedtoH3_H3H1_H2State.hasCommand("Start H1->H2->H3", UserCommand.commandRuns(UserCommand.run("Start H1->H2->H3", "START_MGM_FROM_SUS_OPH1", "INIT").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST)));
        h4H3CascadedtoH3_H3H1_H2State.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_CONVERT_MGM_TO_MT_PHASE1_OPH1"));
        h4H3CascadedtoH3_H3H1_H2State.hasCommand("RecoverH2", UserCommand.commandRuns("RECOVER_H2_FROM_H1_MGM_OP", "INIT"));
        h4H3CascadedtoH3_H3H1_H2State.hasCommand("RecoverH3", UserCommand.commandRuns("RECOVERGM_H3_FROM_H1_MGM_OP", "INIT"));
        h4H3CascadedtoH3_H3H1_H2State.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        
        h4H3CascadedtoH3_H3H1_H2State.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        
        
        
        State h1H3CascadedtoH3_H3H2_H1State = new State( "Suspended" ).addToMode(statesH2_cascadedToH3);
        h1H3CascadedtoH3_H3H2_H1State.setParticipatingSeqs(this.getSequencesH2_cascaded_to_h3());
        h1H3CascadedtoH3_H3H2_H1State.hasCommand("Start H2->H1->H3", UserCommand.commandRuns(UserCommand.run("Start H2->H1->H3", "START_MGM_FROM_SUS_OPH2", "INIT").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST)));
        h1H3CascadedtoH3_H3H2_H1State.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_CONVERT_MGM_TO_MT_PHASE1_OPH2"));
        h1H3CascadedtoH3_H3H2_H1State.hasCommand("RecoverH1", UserCommand.commandRuns("RECOVER_H1_FROM_H2_MGM_OP", "INIT"));
        h1H3CascadedtoH3_H3H2_H1State.hasCommand("RecoverH3", UserCommand.commandRuns("RECOVERGM_H3_FROM_H2_MGM_OP", "INIT"));
        h1H3CascadedtoH3_H3H2_H1State.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));

        h1H3CascadedtoH3_H3H2_H1State.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        
        
    
        State h4H3CascadedtoH3_H2H1SuspendedState = new State( "SuspendedH2H3" ).addToMode(statesH1_cascadedToH3);
        h4H3CascadedtoH3_H2H1SuspendedState.setParticipatingSeqs(this.getSequencesH1_cascaded_to_h3());
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("Start H1->H2->H3", UserCommand.commandRuns(UserCommand.run("Start H1->H2->H3", "START_MGM_OPH1", "INIT").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST)));
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_CONVERT_MGM_TO_MT_PHASE1_OPH1"));
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("Suspend", UserCommand.commandRuns("FREEZE_H1H2_MGM_OP"));
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("HyperSwap H2", UserCommand.commandRuns("HYPERSWAP_H1H2_OP", "INIT").withChecks(8));
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("FailoverH3", UserCommand.commandRuns("FAILOVERGM_H2H3_OP"));
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE JOURNAL_OPH3"));
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("StartGC H3->H4", UserCommand.commandRuns(UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_OPH1").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H3_ACTIVATED)));
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("ResumeGM", UserCommand.commandRuns(
                UserCommand.run("ResumeGM", "RESUMEGM_H2H3_OP").inCase(UserCommand.CmdConditional.H2H3_NOT_TA, UserCommand.CmdConditional.H3I3_DOES_NOT_EXIST),
                UserCommand.run("ResumeGM", "RESUMEGM_H2H3_OP").inCase(UserCommand.CmdConditional.H2I3_NOT_TA, UserCommand.CmdConditional.H3I3_EXISTS)));
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("StopH3H4", UserCommand.commandRuns(
                UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("SuspendH3H4", UserCommand.commandRuns(
                UserCommand.run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING, UserCommand.CmdConditional.H1H3_NOT_SHADOWING)));
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        
        h4H3CascadedtoH3_H2H1SuspendedState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        h4H3CascadedtoH3_H2H1SuspendedState.onEvent( 
                "UNEXPECTED Suspend"
                , Event.runOp("FREEZE_H1H2_MGM_OP").inCase(allSeqsInMode("MM", new int[]{1})));
        h4H3CascadedtoH3_H2H1SuspendedState.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{1})
                , Event.changeStateTo("Suspended"));
        h4H3CascadedtoH3_H2H1SuspendedState.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{1, 6})
                , Event.changeStateTo("Prepared"));
        h4H3CascadedtoH3_H2H1SuspendedState.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{1, 6})
                , Event.changeStateTo("Suspended"));
        h4H3CascadedtoH3_H2H1SuspendedState.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{1, 5, 6})
                , Event.changeStateTo("Suspended"));
        h4H3CascadedtoH3_H2H1SuspendedState.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{1})
                , Event.changeStateTo("Suspended"));
        h4H3CascadedtoH3_H2H1SuspendedState.onEvent( 
                whenSequencesAreInState(" TGT AVAIL OR DEFINED", new int[]{1})
                , Event.changeStateTo("Suspended"));    
        h4H3CascadedtoH3_H2H1SuspendedState.onEvent( 
                "hyperswap event"
                , Event.runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));        
        
        
        State h1H3CascadedtoH3_H1H3SuspendedState = new State( "SuspendedH1H3" ).addToMode(statesH2_cascadedToH3);
        h1H3CascadedtoH3_H1H3SuspendedState.setParticipatingSeqs(this.getSequencesH2_cascaded_to_h3());
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("Start H2->H1->H3", UserCommand.commandRuns(UserCommand.run("Start H2->H1->H3", "START_MGM_OPH2", "INIT").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST)));
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_CONVERT_MGM_TO_MT_PHASE1_OPH2"));
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("Suspend", UserCommand.commandRuns("FREEZE_H1H2_MGM_OP"));
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("HyperSwap H1", UserCommand.commandRuns("HYPERSWAP_H2H1_OP", "INIT").withChecks(8));
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("FailoverH3", UserCommand.commandRuns("FAILOVERGM_H1H3_OP"));
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE JOURNAL_OPH3"));
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("StartGC H3->H4", UserCommand.commandRuns(UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_OPH1").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H3_ACTIVATED)));
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("ResumeGM", UserCommand.commandRuns(
                UserCommand.run("ResumeGM", "RESUMEGM_H1H3_OP").inCase(UserCommand.CmdConditional.H1H3_NOT_TA, UserCommand.CmdConditional.H3I3_DOES_NOT_EXIST),
                UserCommand.run("ResumeGM", "RESUMEGM_H1H3_OP").inCase(UserCommand.CmdConditional.H1I3_NOT_TA, UserCommand.CmdConditional.H3I3_EXISTS)));
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("StopH3H4", UserCommand.commandRuns(
                UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("SuspendH3H4", UserCommand.commandRuns(
                UserCommand.run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING, UserCommand.CmdConditional.H1H3_NOT_SHADOWING)));
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        
        h1H3CascadedtoH3_H1H3SuspendedState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        h1H3CascadedtoH3_H1H3SuspendedState.onEvent( 
                "UNEXPECTED Suspend"
                , Event.runOp("FREEZE_H1H2_MGM_OP").inCase(allSeqsInMode("MM", new int[]{1})));
        h1H3CascadedtoH3_H1H3SuspendedState.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{1})
                , Event.changeStateTo("Suspended"));
        h1H3CascadedtoH3_H1H3SuspendedState.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{1, 3})
                , Event.changeStateTo("Prepared"));
        h1H3CascadedtoH3_H1H3SuspendedState.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{1, 3})
                , Event.changeStateTo("Suspended"));
        h1H3CascadedtoH3_H1H3SuspendedState.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{1, 2, 3})
                , Event.changeStateTo("Suspended"));
        h1H3CascadedtoH3_H1H3SuspendedState.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{1})
                , Event.changeStateTo("Suspended"));
        h1H3CascadedtoH3_H1H3SuspendedState.onEvent( 
                whenSequencesAreInState(" TGT AVAIL OR DEFINED", new int[]{1})
                , Event.changeStateTo("Suspended"));    
        h1H3CascadedtoH3_H1H3SuspendedState.onEvent( 
                "hyperswap event"
                , Event.runOp("HYPERSWAP_EVENT_H2H1_OP", "INIT"));
        
        
        
        
        
        State suspendedH1CascadedIRToH3state = new State( "Suspended" ).addToMode(statesH1_cascadedIRtoH3);
        suspendedH1CascadedIRToH3state.setParticipatingSeqs(this.getSequencesH1_cascaded_IR_to_h3());
        suspendedH1CascadedIRToH3state.hasCommand("StartGM H1->H3", UserCommand.commandRuns("START_RESTART_MGM_IR_OPH1"));
        suspendedH1CascadedIRToH3state.hasCommand("StartGC H3->H4", UserCommand.commandRuns(UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_OPH1").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H3_ACTIVATED)));
        suspendedH1CascadedIRToH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH1CascadedIRToH3state.hasCommand("StopH3H4", UserCommand.commandRuns(
                UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        suspendedH1CascadedIRToH3state.hasCommand("SuspendH3H4", UserCommand.commandRuns(
                UserCommand.run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING, UserCommand.CmdConditional.H1H3_NOT_SHADOWING)));
        suspendedH1CascadedIRToH3state.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        suspendedH1CascadedIRToH3state.hasCommand("RecoverH3", UserCommand.commandRuns("RECOVERGM_H3_FROM_H1_MGMIR_OP", "INIT"));
        suspendedH1CascadedIRToH3state.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE JOURNAL_OPH3"));
        suspendedH1CascadedIRToH3state.hasCommand("TerminateH3I3", UserCommand.commandRuns(UserCommand.run("TerminateH3I3", "FREE JOURNAL_OP").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        suspendedH1CascadedIRToH3state.hasCommand("Initiate Background Copy", UserCommand.commandRuns(UserCommand.run("Initiate Background Copy", "INITIATE_BGCOPY_OP", "INIT").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        
        suspendedH1CascadedIRToH3state.onEvent( 
                whenSequencesAreInState("Defined", new int[]{2})
                , Event.changeStateTo("Defined"));
        suspendedH1CascadedIRToH3state.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH1CascadedIRToH3state.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{2})
                , Event.changeStateTo("Prepared"));
        suspendedH1CascadedIRToH3state.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{2})
                , Event.changeStateTo("Preparing").inCase(UserCommand.CmdConditional.H1J3_GCONLYMODE_IS_ENABLED));
        suspendedH1CascadedIRToH3state.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{2})
                , Event.changeStateTo("Preparing"));
        
        
        
        State suspendedH2CascadedIRToH3state = new State( "Suspended" ).addToMode(statesH2_cascadedIRtoH3);
        suspendedH2CascadedIRToH3state.setParticipatingSeqs(this.getSequencesH2_cascaded_IR_to_h3());
        suspendedH2CascadedIRToH3state.hasCommand("StartGM H2->H3", UserCommand.commandRuns("START_RESTART_MGM_IR_OPH2"));
        suspendedH2CascadedIRToH3state.hasCommand("StartGC H3->H4", UserCommand.commandRuns(UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_OPH1").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H3_ACTIVATED)));
        suspendedH2CascadedIRToH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH2CascadedIRToH3state.hasCommand("StopH3H4", UserCommand.commandRuns(
                UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        suspendedH2CascadedIRToH3state.hasCommand("SuspendH3H4", UserCommand.commandRuns(
                UserCommand.run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING, UserCommand.CmdConditional.H1H3_NOT_SHADOWING)));
        suspendedH2CascadedIRToH3state.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        suspendedH2CascadedIRToH3state.hasCommand("RecoverH3", UserCommand.commandRuns("RECOVERGM_H3_FROM_H2_MGMIR_OP", "INIT"));
        suspendedH2CascadedIRToH3state.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE JOURNAL_OPH3"));
        suspendedH2CascadedIRToH3state.hasCommand("TerminateH3I3", UserCommand.commandRuns(UserCommand.run("TerminateH3I3", "FREE JOURNAL_OP").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        suspendedH2CascadedIRToH3state.hasCommand("Initiate Background Copy", UserCommand.commandRuns(UserCommand.run("Initiate Background Copy", "INITIATE_BGCOPY_OP", "INIT").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        
        suspendedH2CascadedIRToH3state.onEvent( 
                whenSequencesAreInState("Defined", new int[]{2})
                , Event.changeStateTo("Defined"));
        suspendedH2CascadedIRToH3state.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH2CascadedIRToH3state.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{5})
                , Event.changeStateTo("Prepared"));
        suspendedH2CascadedIRToH3state.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{5})
                , Event.changeStateTo("Preparing").inCase(UserCommand.CmdConditional.H2J3_GCONLYMODE_IS_ENABLED));
        suspendedH2CascadedIRToH3state.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{5})
                , Event.changeStateTo("Preparing"));
        
        
        
        State suspendedH1ReturningFromCascadedToH3state = new State( "Suspended" ).addToMode(statesH1_returnfromCascadedToH3);
        suspendedH1ReturningFromCascadedToH3state.setParticipatingSeqs(this.getSequencesH1_cascaded_to_h3());
        suspendedH1ReturningFromCascadedToH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        
        suspendedH1ReturningFromCascadedToH3state.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        
        State suspendedH2ReturningFromCascadedToH3state = new State( "Suspended" ).addToMode(statesH2_returnfromCascadedToH3);
        suspendedH2ReturningFromCascadedToH3state.setParticipatingSeqs(this.getSequencesH2_cascaded_to_h3());
        suspendedH2ReturningFromCascadedToH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        
        suspendedH2ReturningFromCascadedToH3state.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        

        //=============================================================================================================    
        //
        // failing over, recovering and target available states
        //
        //=============================================================================================================            

        State failingOverState = new State( "Failing Over" ).addToModes(statesH1, statesH1_H1H3_ONLY);
        failingOverState.setParticipatingSeqs(this.getSequencesH1());
        failingOverState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        failingOverState.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{3})
                , Event.runOp("FLASH_AFTER_FAILOVER_H1_OP"));
        failingOverState.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{1, 3})
                , Event.changeStateTo("Suspended"));
        failingOverState.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{3})
                , Event.changeStateTo("Suspended (Partial)"));
        
        
        State failingOverH1CascadedtoH3state = new State( "Failing Over" ).addToModes(statesH1_cascadedToH3);
        failingOverH1CascadedtoH3state.setParticipatingSeqs(this.getSequencesH1_cascaded_to_h3());
        failingOverH1CascadedtoH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        failingOverH1CascadedtoH3state.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{6})
                , Event.runOp("FLASH_AFTER_FAILOVER_H1_MGM_OP"));
        failingOverH1CascadedtoH3state.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{1, 6})
                , Event.changeStateTo("Suspended"));
        failingOverH1CascadedtoH3state.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{6})
                , Event.changeStateTo("SuspendedH2H3"));
        
        State failingOverH2CascadedtoH3state = new State( "Failing Over" ).addToModes(statesH2_cascadedToH3);
        failingOverH2CascadedtoH3state.setParticipatingSeqs(this.getSequencesH2_cascaded_to_h3());
        failingOverH2CascadedtoH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        failingOverH2CascadedtoH3state.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{3})
                , Event.runOp("FLASH_AFTER_FAILOVER_H2_MGM_OP"));
        failingOverH2CascadedtoH3state.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{1, 3})
                , Event.changeStateTo("Suspended"));
        failingOverH2CascadedtoH3state.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{3})
                , Event.changeStateTo("SuspendedH1H3"));
        
        State failingOverH2 = new State( "Failing Over" ).addToModes(statesH2, statesH2_H2H3_ONLY);
        failingOverH2.setParticipatingSeqs(this.getSequencesH2());
        failingOverH2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        failingOverH2.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{6})
                , Event.runOp("FLASH_AFTER_FAILOVER_H2_OP"));
        failingOverH2.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{1, 6})
                , Event.changeStateTo("Suspended"));
        failingOverH2.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{6})
                , Event.changeStateTo("Suspended (Partial)"));
        
        State failingOverH3 = new State( "Failing Over" ).addToModes(statesH3, statesH3_H3H1_ONLY );
        failingOverH3.setParticipatingSeqs(this.getSequencesH3());
        failingOverH3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        failingOverH3.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{10})
                , Event.runOp("FLASH_AFTER_FAILOVER_H3_OP"));
        failingOverH3.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{10, 14})
                , Event.changeStateTo("Suspended"));
        failingOverH3.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{10})
                , Event.changeStateTo("Suspended (Partial)"));
        
        State failingOverH4 = new State( "Failing Over" ).addToModes(statesH4, statesH4_H4H1_ONLY);
        failingOverH4.setParticipatingSeqs(this.getSequencesH4());
        failingOverH4.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        failingOverH4.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{16})
                , Event.runOp("FLASH_AFTER_FAILOVER_H4_OP"));
        failingOverH4.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{14, 16})
                , Event.changeStateTo("Suspended"));
        failingOverH4.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{16})
                , Event.changeStateTo("Suspended (Partial)"));
        
        
        State recoveringH1state = new State( "Recovering" ).addToModes(statesH1);
        recoveringH1state.setParticipatingSeqs(this.getDefaultSequencesH1_TargetAvailable());
        recoveringH1state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        recoveringH1state.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{10})
                , Event.runOp("FLASH_AFTER_RECOVER_FROM_H3_AT_H1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3));
        recoveringH1state.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{16})
                , Event.runOp("FLASH_AFTER_RECOVER_FROM_H4_AT_H1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4));
        recoveringH1state.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{10})
                , Event.changeStateTo("Suspended (Partial)").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3));
        recoveringH1state.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{16})
                , Event.changeStateTo("Suspended (Partial)").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4));
        
        
        State recoveringH1cascadedstate = new State( "Recovering" ).addToModes(statesH1_Cascaded_to_h1);
        recoveringH1cascadedstate.setParticipatingSeqs(this.getConditionalSequencesH1Cascaded_TargetAvailable());
        recoveringH1cascadedstate.setUserCommands(recoveringH1state.userCommands);
        recoveringH1cascadedstate.setEvents(recoveringH1state.events);
        
        State recoveringH2state = new State( "Recovering" ).addToModes(statesH2);
        recoveringH2state.setParticipatingSeqs(this.getDefaultSequencesH2_TargetAvailable());
        recoveringH2state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        recoveringH2state.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{11})
                , Event.runOp("FLASH_AFTER_RECOVER_FROM_H3_AT_H2_OP"));
        recoveringH2state.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{11})
                , Event.changeStateTo("Suspended (Partial)"));
        
        
        State recoveringH2cascadedstate = new State( "Recovering" ).addToModes(statesH2_Cascaded_to_h2);
        recoveringH2cascadedstate.setParticipatingSeqs(this.getConditionalSequencesH2Cascaded_TargetAvailable());
        recoveringH2cascadedstate.setUserCommands(recoveringH2state.userCommands);
        recoveringH2cascadedstate.setEvents(recoveringH2state.events);
        
        State recoveringH3state = new State( "Recovering" ).addToModes(statesH3);
        recoveringH3state.setParticipatingSeqs(this.getSequencesH3_TargetAvailable());
        recoveringH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        recoveringH3state.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{6})
                , Event.runOp("FLASH_AFTER_RECOVER_FROM_H2_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2));
        recoveringH3state.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{3})
                , Event.runOp("FLASH_AFTER_RECOVER_FROM_H1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1));
        recoveringH3state.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{3})
                , Event.changeStateTo("Suspended (Partial)").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1));
        recoveringH3state.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{6})
                , Event.changeStateTo("Suspended (Partial)").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2));
        
        
        State recoveringH3cascadedtoH3 = new State( "Recovering" ).addToModes(statesH3_cascadedtoH3);
        recoveringH3cascadedtoH3.setParticipatingSeqs(getSequencesH3_cascadedToH3_TargetAvailable());
        recoveringH3cascadedtoH3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        recoveringH3cascadedtoH3.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{3})
                , Event.runOp("FLASH_AFTER_RECOVER_FROM_H1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2));
        recoveringH3cascadedtoH3.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{6})
                , Event.runOp("FLASH_AFTER_RECOVER_FROM_H2_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1));
        
        
        State recoveringH3cascadedIRtoH3 = new State( "Recovering" ).addToModes(statesH3_cascadedIRtoH3);
        recoveringH3cascadedIRtoH3.setParticipatingSeqs(getSequencesH1_cascaded_IR_to_h3());
        recoveringH3cascadedIRtoH3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        recoveringH3cascadedIRtoH3.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{3})
                , Event.runOp("FLASH_AFTER_RECOVER_FROM_H1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2));
        recoveringH3cascadedIRtoH3.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{6})
                , Event.runOp("FLASH_AFTER_RECOVER_FROM_H2_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1));
        
        
        
        State tgtAvailH1State = new State("Target Available").addToModes(statesH1, statesH1_H1H2_ONLY, statesH1_H1H3_ONLY);
        tgtAvailH1State.setParticipatingSeqs(this.getDefaultSequencesH1_TargetAvailable());
        tgtAvailH1State.hasCommand("Start H2->H1 H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H2->H1 H2->H3", "START_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH1State.hasCommand("StartGC H2->H1 H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H2->H1 H2->H3", "STARTGC_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH1State.hasCommand("Start H2->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H2->H1", "START_H2H1_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{5})),
                        UserCommand.run("Start H2->H1", "START_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH1State.hasCommand("StartGC H2->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H2->H1", "STARTGC_H2H1_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{5})),
                        UserCommand.run("StartGC H2->H1", "STARTGC_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH1State.hasCommand("StartGM H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H2->H3", "STARTGM_H2H3_PHASE1_OPH2_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGM H2->H3", "STARTGM_H2H3_PHASE1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH1State.hasCommand("StartGC H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H2->H3", "STARTGC_H2H3_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGC H2->H3", "STARTGC_H2H3_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        
        tgtAvailH1State.hasCommand("StartGC H3->H1->H2"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H1->H2", "STARTGC_H3H1H2_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3I3_EXISTS, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{7})),
                        UserCommand.run("StartGC H3->H1->H2", "STARTGC_H3H1H2_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{2}))));
        tgtAvailH1State.hasCommand("StartGC H3->H2->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H2->H1", "STARTGC_H3H2H1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3I3_EXISTS, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{8})),
                        UserCommand.run("StartGC H3->H2->H1", "STARTGC_H3H2H1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{5}))));
        tgtAvailH1State.hasCommand("StartGM H3->H1->H2"
                , UserCommand.commandRuns(UserCommand.run("StartGM H3->H1->H2", "STARTGM_H3H1H2_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H1J1_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{2}))));
        tgtAvailH1State.hasCommand("StartGM H3->H2->H1"
                , UserCommand.commandRuns(UserCommand.run("StartGM H3->H2->H1", "STARTGM_H3H2H1_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H2J2_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{5}))));
        
        tgtAvailH1State.hasCommand("Start H3->H4 H3->H1"
                , UserCommand.commandRuns(UserCommand.run("Start H3->H4 H3->H1", "START_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH1State.hasCommand("StartGC H3->H4 H3->H1"
                , UserCommand.commandRuns(UserCommand.run("StartGC H3->H4 H3->H1", "STARTGC_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH1State.hasCommand("Start H3->H4"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H3->H4", "START_H3H4_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("Start H3->H4", "START_H3H4_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH1State.hasCommand("StartGC H3->H4"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH1State.hasCommand("StartGM H3->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H3->H1", "STARTGM_H3H1_PHASE1_OPH3_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGM H3->H1", "STARTGM_H3H1_PHASE1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH1State.hasCommand("StartGC H3->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H1", "STARTGC_H3H1_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H3->H1", "STARTGC_H3H1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        
        tgtAvailH1State.hasCommand("Start H1->H2->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H1->H2->H3", "START_MGM_FROM_SUS_OPH1").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{5}))));
        tgtAvailH1State.hasCommand("Start H1->H2 H1->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H1->H2 H1->H3", "START_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{7})),
                        UserCommand.run("Start H1->H2 H1->H3", "START_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{2}))));
        tgtAvailH1State.hasCommand("StartGC H1->H2 H1->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H1->H2 H1->H3", "STARTGC_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{7})),
                        UserCommand.run("StartGC H1->H2 H1->H3", "STARTGC_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{2}))));
        tgtAvailH1State.hasCommand("Start H1->H2"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H1->H2", "START_H1H2_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{7})),
                        UserCommand.run("Start H1->H2", "START_H1H2_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{2})),
                        UserCommand.run("Start H1->H2", "START_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH1State.hasCommand("StartGC H1->H2"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H1->H2", "STARTGC_H1H2_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{7})),
                        UserCommand.run("StartGC H1->H2", "STARTGC_H1H2_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{2})),
                        UserCommand.run("StartGC H1->H2", "STARTGC_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH1State.hasCommand("StartGM H1->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H1->H3", "STARTGM_H1H3_PHASE1_OPH1_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{1, 7})),
                        UserCommand.run("StartGM H1->H3", "STARTGM_H1H3_PHASE1_OPH1_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{1, 7})),
                        UserCommand.run("StartGM H1->H3", "STARTGM_H1H3_PHASE1_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_NOT_ACTIVATED", new int[]{1}))));                
        tgtAvailH1State.hasCommand("StartGC H1->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H1->H3", "STARTGC_H1H3_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{1, 7})),
                        UserCommand.run("StartGC H1->H3", "STARTGC_H1H3_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{1, 7})),
                        UserCommand.run("StartGC H1->H3", "STARTGC_H1H3_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_NOT_ACTIVATED", new int[]{1}))));
        
        tgtAvailH1State.hasCommand("Start H4->H3 H4->H1"
                , UserCommand.commandRuns(UserCommand.run("Start H4->H3 H4->H1", "START_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH1State.hasCommand("StartGC H4->H3 H4->H1"
                , UserCommand.commandRuns(UserCommand.run("StartGC H4->H3 H4->H1", "STARTGC_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH1State.hasCommand("Start H4->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H4->H3", "START_H4H3_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("Start H4->H3", "START_H4H3_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH1State.hasCommand("StartGC H4->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H4->H3", "STARTGC_H4H3_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H4->H3", "STARTGC_H4H3_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH1State.hasCommand("StartGM H4->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H4->H1", "STARTGM_H4H1_PHASE1_OPH4_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGM H4->H1", "STARTGM_H4H1_PHASE1_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH1State.hasCommand("StartGC H4->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H4->H1", "STARTGC_H4H1_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H4->H1", "STARTGC_H4H1_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        
        
        tgtAvailH1State.hasCommand("StopH1H2", UserCommand.commandRuns(
                UserCommand.run("StopH1H2", "STOP_H1H2_H3_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING)));
        tgtAvailH1State.hasCommand("SuspendH1H2", UserCommand.commandRuns(
                UserCommand.run("SuspendH1H2", "SUSPEND_H1H2_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING, UserCommand.CmdConditional.H1H3_NOT_SHADOWING)));
        tgtAvailH1State.hasCommand("FailoverH2", UserCommand.commandRuns(UserCommand.run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_ACTIVATED, UserCommand.CmdConditional.H1H2_NOT_SHADOWING)));
        tgtAvailH1State.hasCommand("StopH3H4", UserCommand.commandRuns(
                UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        tgtAvailH1State.hasCommand("SuspendH3H4", UserCommand.commandRuns(
                UserCommand.run("SuspendH3H4", "SUSPEND_H3H4_TAH1_FROMH2_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING, UserCommand.CmdConditional.H2H3_NOT_SHADOWING)));
        tgtAvailH1State.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        tgtAvailH1State.hasCommand("RecoverH4", UserCommand.commandRuns(
                UserCommand.run("RecoverH4", "RECOVER_H4_FROM_H3_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14}))));
        
        tgtAvailH1State.hasCommand("RecoverH3", UserCommand.commandRuns(
                UserCommand.run("RecoverH3", "RECOVERGM_H3_FROM_H2_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{5}), UserCommand.CmdConditional.H2J3_GCONLYMODE_IS_DISABLED),
                UserCommand.run("RecoverH3", "RECOVER_H3_FROM_H2_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{5}), UserCommand.CmdConditional.H1J3_GCONLYMODE_IS_ENABLED),
                UserCommand.run("RecoverH3", "RECOVER_H3_FROM_H4_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, allSeqsInMode("_ACTIVATED", new int[]{7}))));
        tgtAvailH1State.hasCommand("RecoverH2", UserCommand.commandRuns(
                UserCommand.run("RecoverH2", "RECOVER_H2_FROM_H3_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{8})),
                UserCommand.run("RecoverH2", "RECOVER_H2_FROM_H1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, UserCommand.CmdConditional.LAST_START_ROLE_NOT_H2, UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_ACTIVATED, UserCommand.CmdConditional.H1H2_NOT_SHADOWING)));
        
        
        tgtAvailH1State.hasCommand("Confirm Production at Site 1", UserCommand.commandRuns(
                UserCommand.run("Confirm Production at Site 1", "CONFIRM_PRODUCTION_AT_SITE_1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2).inCategory(5002),
                UserCommand.run("Confirm Production at Site 1", "CONFIRM_PRODUCTION_AT_SITE_1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3).inCategory(5002),
                UserCommand.run("Confirm Production at Site 1", "CONFIRM_PRODUCTION_AT_SITE_1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4).inCategory(5002)));
        tgtAvailH1State.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(
                UserCommand.run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1).inCategory(5002)));
        tgtAvailH1State.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        tgtAvailH1State.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_H1_OP", "INIT").withChecks(3).inCase(eitherSeqsInMode("MM", 1, 2))));
        tgtAvailH1State.hasCommand("Free Journal Space", UserCommand.commandRuns(UserCommand.run("Free Journal Space", "FREE_JOURNAL_OPH1").inCase(UserCommand.CmdConditional.H1J1_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H3)));
        tgtAvailH1State.hasCommand("Initiate Background Copy", UserCommand.commandRuns(UserCommand.run("Initiate Background Copy", "INITIATE_BGCOPY_OP", "INIT").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        
        tgtAvailH1State.onEvent(
                "hyperswap event"
                , Event.runOp("HYPERSWAP_EVENT_H2H1_OP", "INIT"));

        
        
        State tgtAvailH1stateCascadedToH1 = new State("Target Available").addToModes(statesH1_Cascaded_to_h1);
        tgtAvailH1stateCascadedToH1.setParticipatingSeqs(this.getConditionalSequencesH1Cascaded_TargetAvailable());
        tgtAvailH1stateCascadedToH1.setUserCommands(tgtAvailH1State.userCommands);
        tgtAvailH1stateCascadedToH1.setEvents(tgtAvailH1State.events);
        
        State tgtAvailH1CascadedtoH3state = new State("Target Available").addToModes(statesH1_cascadedToH3);
        tgtAvailH1CascadedtoH3state.setParticipatingSeqs(this.getSequencesH1_TargetAvailable());
        
        tgtAvailH1CascadedtoH3state.hasCommand("Start H2->H1->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H2->H1->H3", "START_MGM_FROM_SUS_OPH2").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH1CascadedtoH3state.hasCommand("StartGM H1->H3"
                , UserCommand.commandRuns(UserCommand.run("StartGM H1->H3", "STARTGM_H1H3_PHASE1_OPH1_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH1CascadedtoH3state.hasCommand("Start H1->H2 H1->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H1->H2 H1->H3", "START_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH1CascadedtoH3state.hasCommand("Confirm Production at Site 1", UserCommand.commandRuns(UserCommand.run("Confirm Production at Site 1", "CONFIRM_PRODUCTION_AT_SITE_1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2).inCategory(5002)));
        tgtAvailH1CascadedtoH3state.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(UserCommand.run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1).inCategory(5002)));
        tgtAvailH1CascadedtoH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        tgtAvailH1CascadedtoH3state.setEvents(tgtAvailH1State.events);
        
        
        State tgtAvailH2State = new State("Target Available").addToModes(statesH2, statesH2_H2H1_ONLY, statesH2_H2H3_ONLY);
        tgtAvailH2State.setParticipatingSeqs(this.getSequencesH2_TargetAvailable());
        
        tgtAvailH2State.hasCommand("Start H1->H2 H1->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H1->H2 H1->H3", "START_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH2State.hasCommand("StartGC H1->H2 H1->H3"
                , UserCommand.commandRuns(UserCommand.run("StartGC H1->H2 H1->H3", "STARTGC_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));        
        tgtAvailH2State.hasCommand("Start H1->H2"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H1->H2", "START_H1H2_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{2})),
                        UserCommand.run("Start H1->H2", "START_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH2State.hasCommand("StartGC H1->H2"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H1->H2", "STARTGC_H1H2_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{2})),
                        UserCommand.run("StartGC H1->H2", "STARTGC_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));        
        tgtAvailH2State.hasCommand("StartGM H1->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H1->H3", "STARTGM_H1H3_PHASE1_OPH1_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGM H1->H3", "STARTGM_H1H3_PHASE1_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH2State.hasCommand("StartGC H1->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H1->H3", "STARTGC_H1H3_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGC H1->H3", "STARTGC_H1H3_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));

        
        tgtAvailH2State.hasCommand("StartGC H3->H2->H1"
                , UserCommand.commandRuns(UserCommand.run("StartGC H3->H2->H1", "STARTGC_H3H2H1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{8}))));
        tgtAvailH2State.hasCommand("StartGC H3->H1->H2"
                , UserCommand.commandRuns(UserCommand.run("StartGC H3->H1->H2", "STARTGC_H3H1H2_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{7}))));        
        tgtAvailH2State.hasCommand("StartGM H3->H2->H1"
                , UserCommand.commandRuns(UserCommand.run("StartGM H3->H2->H1", "STARTGM_H3H2H1_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H2J2_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H3, allSeqsInMode("_ACTIVATED", new int[]{8}))));
        tgtAvailH2State.hasCommand("StartGM H3->H1->H2"
                , UserCommand.commandRuns(UserCommand.run("StartGM H3->H1->H2", "STARTGM_H3H1H2_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H2J2_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H3, allSeqsInMode("_ACTIVATED", new int[]{7}))));
        tgtAvailH2State.hasCommand("Start H2->H1->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H2->H1->H3", "START_MGM_FROM_SUS_OPH2").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{2}))));        
        
        tgtAvailH2State.hasCommand("Start H2->H1 H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H2->H1 H2->H3", "START_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{8})),
                        UserCommand.run("Start H2->H1 H2->H3", "START_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{5}))));     
        tgtAvailH2State.hasCommand("StartGC H2->H1 H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H2->H1 H2->H3", "STARTGC_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{8})),
                        UserCommand.run("StartGC H2->H1 H2->H3", "STARTGC_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{5}))));
        tgtAvailH2State.hasCommand("Start H2->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H2->H1", "START_H2H1_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{8})),
                        UserCommand.run("Start H2->H1", "START_H2H1_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{5})),
                        UserCommand.run("Start H2->H1", "START_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));     
        tgtAvailH2State.hasCommand("StartGC H2->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H2->H1", "STARTGC_H2H1_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{8})),
                        UserCommand.run("StartGC H2->H1", "STARTGC_H2H1_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{5})),
                        UserCommand.run("StartGC H2->H1", "STARTGC_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));     
        tgtAvailH2State.hasCommand("StartGM H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H2->H3", "STARTGM_H2H3_PHASE1_OPH2_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{1, 8})),
                        UserCommand.run("StartGM H2->H3", "STARTGM_H2H3_PHASE1_OPH2_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{1, 8})),
                        UserCommand.run("StartGM H2->H3", "STARTGM_H2H3_PHASE1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_NOT_ACTIVATED", new int[]{1}))));             
        tgtAvailH2State.hasCommand("StartGC H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H2->H3", "STARTGC_H2H3_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{1, 8})),
                        UserCommand.run("StartGC H2->H3", "STARTGC_H2H3_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{1, 8})),
                        UserCommand.run("StartGC H2->H3", "STARTGC_H2H3_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_NOT_ACTIVATED", new int[]{1}))));                     
        
        
        tgtAvailH2State.hasCommand("StopH3H4", UserCommand.commandRuns(
                UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        tgtAvailH2State.hasCommand("SuspendH3H4", UserCommand.commandRuns(
                UserCommand.run("SuspendH3H4", "SUSPEND_H3H4_TAH2_FROMH1_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING, UserCommand.CmdConditional.H2H3_NOT_SHADOWING)));
        tgtAvailH2State.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        
        tgtAvailH2State.hasCommand("RecoverH3", UserCommand.commandRuns(
                UserCommand.run("RecoverH3", "RECOVERGM_H3_FROM_H1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{2}), UserCommand.CmdConditional.H1J3_GCONLYMODE_IS_DISABLED),
                UserCommand.run("RecoverH3", "RECOVER_H3_FROM_H1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{2}), UserCommand.CmdConditional.H1J3_GCONLYMODE_IS_ENABLED)));
        tgtAvailH2State.hasCommand("RecoverH1", UserCommand.commandRuns(UserCommand.run("RecoverH1", "RECOVER_H1_FROM_H3_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, allSeqsInMode("_ACTIVATED", new int[]{7}), UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST)));
        tgtAvailH2State.hasCommand("Confirm Production at Site 2", UserCommand.commandRuns(
                UserCommand.run("Confirm Production at Site 2", "CONFIRM_PRODUCTION_AT_SITE_2_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1).inCategory(5002),
                UserCommand.run("Confirm Production at Site 2", "CONFIRM_PRODUCTION_AT_SITE_2_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3).inCategory(5002)));
        tgtAvailH2State.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(
                UserCommand.run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2).inCategory(5002)));
        tgtAvailH2State.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        tgtAvailH2State.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_H2_OP", "INIT").withChecks(3).inCase(eitherSeqsInMode("MM", 1, 5))));
        tgtAvailH2State.hasCommand("Free Journal Space", UserCommand.commandRuns(UserCommand.run("Free Journal Space", "FREE_JOURNAL_OPH2").inCase(UserCommand.CmdConditional.H2J2_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H3)));
        tgtAvailH2State.hasCommand("Initiate Background Copy", UserCommand.commandRuns(UserCommand.run("Initiate Background Copy", "INITIATE_BGCOPY_OP", "INIT").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        
        tgtAvailH2State.onEvent(
                "hyperswap event"
                , Event.runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));

                
        
        State tgtAvailH2stateCascadedToH2 = new State("Target Available").addToModes(statesH2_Cascaded_to_h2);
        tgtAvailH2stateCascadedToH2.setParticipatingSeqs(this.getConditionalSequencesH2Cascaded_TargetAvailable());
        tgtAvailH2stateCascadedToH2.setUserCommands(tgtAvailH2State.userCommands);
        tgtAvailH2stateCascadedToH2.setEvents(tgtAvailH2State.events);
        
        State tgtAvailH2CascadedtoH3state = new State("Target Available").addToModes(statesH2_cascadedToH3);
        tgtAvailH2CascadedtoH3state.setParticipatingSeqs(this.getSequencesH2_TargetAvailable());
        
        tgtAvailH2CascadedtoH3state.hasCommand("Start H1->H2->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H1->H2->H3", "START_MGM_FROM_SUS_OPH1").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH2CascadedtoH3state.hasCommand("StartGM H2->H3"
                , UserCommand.commandRuns(UserCommand.run("StartGM H2->H3", "STARTGM_H2H3_PHASE1_OPH2_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH2CascadedtoH3state.hasCommand("Start H2->H1 H2->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H2->H1 H2->H3", "START_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH2CascadedtoH3state.hasCommand("Confirm Production at Site 2", UserCommand.commandRuns(UserCommand.run("Confirm Production at Site 2", "CONFIRM_PRODUCTION_AT_SITE_2_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1).inCategory(5002)));
        tgtAvailH2CascadedtoH3state.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(UserCommand.run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2).inCategory(5002)));
        tgtAvailH2CascadedtoH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        tgtAvailH2CascadedtoH3state.setEvents(tgtAvailH2State.events);
        

        
        
        
        State tgtAvailH3state = new State("Target Available").addToModes(statesH3);
        // participating sequences switch when the session was recovered from H4
        tgtAvailH3state.setParticipatingSeqs(this.getSequencesH3_TargetAvailable())
        		.unlessConditionIs(State.ParticipatingSeqConditional.RECOVERED_FROM_H4).thenSetParticipatingSequences(this.getSequencesH3_FromH4_TargetAvailable());
        tgtAvailH3state.hasCommand("Start H1->H2 H1->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H1->H2 H1->H3", "START_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH3state.hasCommand("StartGC H1->H2 H1->H3"
                , UserCommand.commandRuns(UserCommand.run("StartGC H1->H2 H1->H3", "STARTGC_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH3state.hasCommand("Start H1->H2"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H1->H2", "START_H1H2_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{5})),
                        UserCommand.run("Start H1->H2", "START_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));        
        tgtAvailH3state.hasCommand("StartGC H1->H2"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H1->H2", "STARTGC_H1H2_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{5})),
                        UserCommand.run("StartGC H1->H2", "STARTGC_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH3state.hasCommand("StartGM H1->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H1->H3", "STARTGM_H1H3_PHASE1_OPH1_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGM H1->H3", "STARTGM_H1H3_PHASE1_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH3state.hasCommand("StartGC H1->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H1->H3", "STARTGC_H1H3_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGC H1->H3", "STARTGC_H1H3_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        
        tgtAvailH3state.hasCommand("Start H2->H1 H2->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H2->H1 H2->H3", "START_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH3state.hasCommand("StartGC H2->H1 H2->H3"
                , UserCommand.commandRuns(UserCommand.run("StartGC H2->H1 H2->H3", "STARTGC_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH3state.hasCommand("Start H2->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H2->H1", "START_H2H1_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{2})),
                        UserCommand.run("Start H2->H1", "START_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH3state.hasCommand("StartGC H2->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H2->H1", "STARTGC_H2H1_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{2})),
                        UserCommand.run("StartGC H2->H1", "STARTGC_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH3state.hasCommand("StartGM H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H2->H3", "STARTGM_H2H3_PHASE1_OPH2_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGM H2->H3", "STARTGM_H2H3_PHASE1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));             
        tgtAvailH3state.hasCommand("StartGC H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H2->H3", "STARTGC_H2H3_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGC H2->H3", "STARTGC_H2H3_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));                     
        
        tgtAvailH3state.hasCommand("StartGC H3->H1->H2"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H1->H2", "STARTGC_H3H1H2_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{2})),
                        UserCommand.run("StartGC H3->H1->H2", "STARTGC_H3H1H2_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_NOT_ACTIVATED", new int[]{2, 5}))));
        tgtAvailH3state.hasCommand("StartGC H3->H2->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H2->H1", "STARTGC_H3H2H1_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{5})),
                        UserCommand.run("StartGC H3->H2->H1", "STARTGC_H3H2H1_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_NOT_ACTIVATED", new int[]{2, 5}))));        
        tgtAvailH3state.hasCommand("StartGM H3->H1->H2"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H3->H1->H2", "STARTGM_H3H1H2_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H1J1_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{2})),
                        UserCommand.run("StartGM H3->H1->H2", "STARTGM_H3H1H2_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H1J1_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_NOT_ACTIVATED", new int[]{2, 5}))));
        tgtAvailH3state.hasCommand("StartGM H3->H2->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H3->H2->H1", "STARTGM_H3H2H1_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H2J2_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{5})),
                        UserCommand.run("StartGM H3->H2->H1", "STARTGM_H3H2H1_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H2J2_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_NOT_ACTIVATED", new int[]{2, 5}))));
        tgtAvailH3state.hasCommand("Start H3->H4 H3->H1"
                , UserCommand.commandRuns(UserCommand.run("Start H3->H4 H3->H1", "START_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3state.hasCommand("StartGC H3->H4 H3->H1"
                , UserCommand.commandRuns(UserCommand.run("StartGC H3->H4 H3->H1", "STARTGC_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3state.hasCommand("Start H3->H4"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H3->H4", "START_H3H4_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("Start H3->H4", "START_H3H4_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3state.hasCommand("StartGC H3->H4"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3state.hasCommand("StartGM H3->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H3->H1", "STARTGM_H3H1_PHASE1_OPH3_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGM H3->H1", "STARTGM_H3H1_PHASE1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3state.hasCommand("StartGC H3->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H1", "STARTGC_H3H1_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H3->H1", "STARTGC_H3H1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        
        tgtAvailH3state.hasCommand("Start H4->H3 H4->H1"
                , UserCommand.commandRuns(UserCommand.run("Start H4->H3 H4->H1", "START_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3state.hasCommand("StartGC H4->H3 H4->H1"
                , UserCommand.commandRuns(UserCommand.run("StartGC H4->H3 H4->H1", "STARTGC_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3state.hasCommand("Start H4->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H4->H3", "START_H4H3_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("Start H4->H3", "START_H4H3_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3state.hasCommand("StartGC H4->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H4->H3", "STARTGC_H4H3_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H4->H3", "STARTGC_H4H3_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3state.hasCommand("StartGM H4->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H4->H1", "STARTGM_H4H1_PHASE1_OPH4_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGM H4->H1", "STARTGM_H4H1_PHASE1_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3state.hasCommand("StartGC H4->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H4->H1", "STARTGC_H4H1_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H4->H1", "STARTGC_H4H1_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        
        tgtAvailH3state.hasCommand("StopH1H2", UserCommand.commandRuns(
                UserCommand.run("StopH1H2", "STOP_H1H2_H4_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING)));
        tgtAvailH3state.hasCommand("SuspendH1H2", UserCommand.commandRuns(
                UserCommand.run("SuspendH1H2", "SUSPEND_H1H2_TAH3_FROMH4_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING, UserCommand.CmdConditional.H1H4_NOT_SHADOWING)));
        tgtAvailH3state.hasCommand("FailoverH2", UserCommand.commandRuns(UserCommand.run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(UserCommand.CmdConditional.H1H2_ACTIVATED, UserCommand.CmdConditional.H1H2_NOT_SHADOWING)));
        tgtAvailH3state.hasCommand("StopH3H4", UserCommand.commandRuns(
                UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        tgtAvailH3state.hasCommand("SuspendH3H4", UserCommand.commandRuns(
                UserCommand.run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING, UserCommand.CmdConditional.H1H3_NOT_SHADOWING)));
        tgtAvailH3state.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        
        tgtAvailH3state.hasCommand("RecoverH1", UserCommand.commandRuns(
                UserCommand.run("RecoverH1", "RECOVER_H1_FROM_H2_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{1})),
                UserCommand.run("RecoverH1", "RECOVER_H1_FROM_H4_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, allSeqsInMode("_ACTIVATED", new int[]{15}), UserCommand.CmdConditional.H4J1_GCONLYMODE_IS_ENABLED),
                UserCommand.run("RecoverH1", "RECOVERGM_H1_FROM_H4_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, allSeqsInMode("_ACTIVATED", new int[]{15}), UserCommand.CmdConditional.H4J1_GCONLYMODE_IS_DISABLED)));
        tgtAvailH3state.hasCommand("RecoverH2", UserCommand.commandRuns(UserCommand.run("RecoverH2", "RECOVER_H2_FROM_H1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{1}))));
        tgtAvailH3state.hasCommand("RecoverH4", UserCommand.commandRuns(
                UserCommand.run("RecoverH4", "RECOVER_H4_FROM_H3_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.LAST_START_ROLE_NOT_H4, UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        tgtAvailH3state.hasCommand("Flash", UserCommand.commandRuns(
                UserCommand.run("Flash", "FLASH_AFTER_RECOVER_FROM_H1_OP").inCase(UserCommand.CmdConditional.H3I3_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H1),
                UserCommand.run("Flash", "FLASH_AFTER_RECOVER_FROM_H2_OP").inCase(UserCommand.CmdConditional.H3I3_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH3state.hasCommand("Confirm Production at Site 3", UserCommand.commandRuns(
                UserCommand.run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1).inCategory(5002),
                UserCommand.run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2).inCategory(5002),
                UserCommand.run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4).inCategory(5002)));
        tgtAvailH3state.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(
                UserCommand.run("Re-enable Original Direction", "REENABLE_PRODUCTION_AT_SITE_1_MGM_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.LAST_SESS_START_ROLE_H1, allSeqsInMode("_NOT_ACTIVATED", new int[]{2})).inCategory(5002),
                UserCommand.run("Re-enable Original Direction", "REENABLE_PRODUCTION_AT_SITE_2_MGM_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.LAST_SESS_START_ROLE_H2, allSeqsInMode("_NOT_ACTIVATED", new int[]{5})).inCategory(5002),
                UserCommand.run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3).inCategory(5002)));
        tgtAvailH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        tgtAvailH3state.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_H3_OP", "INIT").withChecks(3).inCase(eitherSeqsInMode("MM", 2, 5))));
        tgtAvailH3state.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE JOURNAL_OPH3"));
        tgtAvailH3state.hasCommand("Initiate Background Copy", UserCommand.commandRuns(UserCommand.run("Initiate Background Copy", "INITIATE_BGCOPY_OP", "INIT").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));

        tgtAvailH3state.onEvent(
                "hyperswap event"
                , Event.runOp("HYPERSWAP_EVENT_H4H3_OP", "INIT"));

        
        State tgtAvailH3cascadedtoH3state = new State("Target Available").addToModes(statesH3_cascadedtoH3);
        tgtAvailH3cascadedtoH3state.setParticipatingSeqs(this.getSequencesH3_cascadedToH3_TargetAvailable());
        tgtAvailH3cascadedtoH3state.hasCommand("Start H1->H2->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H1->H2->H3", "START_MGM_FROM_SUS_OPH1").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH3cascadedtoH3state.hasCommand("Start H2->H1->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H2->H1->H3", "START_MGM_FROM_SUS_OPH2").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH3cascadedtoH3state.hasCommand("StopH3H4", UserCommand.commandRuns(
                UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        tgtAvailH3cascadedtoH3state.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        tgtAvailH3cascadedtoH3state.hasCommand("Confirm Production at Site 3", UserCommand.commandRuns(
                UserCommand.run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_MGM_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1).inCategory(5002),
                UserCommand.run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_MGM_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2).inCategory(5002)));
        tgtAvailH3cascadedtoH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        
        State tgtAvailH3cascadedIRtoH3state = new State("Target Available").addToModes(statesH3_cascadedIRtoH3);
        tgtAvailH3cascadedIRtoH3state.setParticipatingSeqs(this.getSequencesH3_TargetAvailable());
        tgtAvailH3cascadedIRtoH3state.hasCommand("StartGM H1->H3"
                , UserCommand.commandRuns(UserCommand.run("StartGM H1->H3", "START_RESTART_MGM_IR_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH3cascadedIRtoH3state.hasCommand("StartGM H2->H3"
                , UserCommand.commandRuns(UserCommand.run("StartGM H2->H3", "START_RESTART_MGM_IR_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));    
        tgtAvailH3cascadedIRtoH3state.hasCommand("StopH3H4", UserCommand.commandRuns(
                UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        tgtAvailH3cascadedIRtoH3state.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        tgtAvailH3cascadedIRtoH3state.hasCommand("Confirm Production at Site 3", UserCommand.commandRuns(
                UserCommand.run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_MGM_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1).inCategory(5002),
                UserCommand.run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_MGM_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2).inCategory(5002)));
        tgtAvailH3cascadedIRtoH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));

        State tgtAvailH4state = new State("Target Available").addToModes(statesH4);
        tgtAvailH4state.setParticipatingSeqs(this.getSequencesH4_TargetAvailable());
        tgtAvailH4state.hasCommand("Start H3->H4 H3->H1"
                , UserCommand.commandRuns(UserCommand.run("Start H3->H4 H3->H1", "START_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4state.hasCommand("StartGC H3->H4 H3->H1"
                , UserCommand.commandRuns(UserCommand.run("StartGC H3->H4 H3->H1", "STARTGC_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4state.hasCommand("Start H3->H4"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H3->H4", "START_H3H4_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("Start H3->H4", "START_H3H4_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4state.hasCommand("StartGC H3->H4"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4state.hasCommand("StartGM H3->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H3->H1", "STARTGM_H3H1_PHASE1_OPH3_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGM H3->H1", "STARTGM_H3H1_PHASE1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4state.hasCommand("StartGC H3->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H1", "STARTGC_H3H1_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H3->H1", "STARTGC_H3H1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
 
        tgtAvailH4state.hasCommand("Start H4->H3 H4->H1"
                , UserCommand.commandRuns(UserCommand.run("Start H4->H3 H4->H1", "START_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4state.hasCommand("StartGC H4->H3 H4->H1"
                , UserCommand.commandRuns(UserCommand.run("StartGC H4->H3 H4->H1", "STARTGC_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4state.hasCommand("Start H4->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H4->H3", "START_H4H3_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("Start H4->H3", "START_H4H3_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4state.hasCommand("StartGC H4->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H4->H3", "STARTGC_H4H3_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H4->H3", "STARTGC_H4H3_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4state.hasCommand("StartGM H4->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H4->H1", "STARTGM_H4H1_PHASE1_OPH4_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGM H4->H1", "STARTGM_H4H1_PHASE1_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4state.hasCommand("StartGC H4->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H4->H1", "STARTGC_H4H1_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H4->H1", "STARTGC_H4H1_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        
        tgtAvailH4state.hasCommand("StopH1H2", UserCommand.commandRuns(
                UserCommand.run("StopH1H2", "STOP_H1H2_H4_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING)));
        tgtAvailH4state.hasCommand("SuspendH1H2", UserCommand.commandRuns(
                UserCommand.run("SuspendH1H2", "SUSPEND_H1H2_TAH4_FROMH3_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING, UserCommand.CmdConditional.H1H4_NOT_SHADOWING)));
        tgtAvailH4state.hasCommand("FailoverH2", UserCommand.commandRuns(UserCommand.run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(UserCommand.CmdConditional.H1H2_ACTIVATED, UserCommand.CmdConditional.H1H2_NOT_SHADOWING)));
        
        tgtAvailH4state.hasCommand("RecoverH1", UserCommand.commandRuns(
                UserCommand.run("RecoverH1", "RECOVER_H1_FROM_H3_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, allSeqsInMode("_ACTIVATED", new int[]{14}), UserCommand.CmdConditional.H3J1_GCONLYMODE_IS_ENABLED),
                UserCommand.run("RecoverH1", "RECOVERGM_H1_FROM_H3_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, allSeqsInMode("_ACTIVATED", new int[]{14}), UserCommand.CmdConditional.H3J1_GCONLYMODE_IS_DISABLED)));
        tgtAvailH4state.hasCommand("Confirm Production at Site 4", UserCommand.commandRuns(
                UserCommand.run("Confirm Production at Site 4", "CONFIRM_PRODUCTION_AT_SITE_4_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3).inCategory(5002)));
        tgtAvailH4state.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(
                UserCommand.run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4).inCategory(5002)));
        tgtAvailH4state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        tgtAvailH4state.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_H4_OP", "INIT").withChecks(3).inCase(eitherSeqsInMode("MM", 14, 15))));
        tgtAvailH4state.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OPH1"));
        
        tgtAvailH4state.onEvent(
                "hyperswap event"
                , Event.runOp("HYPERSWAP_EVENT_H3H4_OP", "INIT"));

        
        
        //------------------------------------------- States Post Hyperswap
        
        // H1 target available post hs
        
        State tgtAvailH1stateposths = new State("Target Available").addToMode(statesH1_posths);
        tgtAvailH1stateposths.setParticipatingSeqs(this.getDefaultSequencesH1_TargetAvailable());
        tgtAvailH1stateposths.hasCommand("Start H1->H2->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H1->H2->H3", "START_MGM_FROM_SUS_OPH1").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{5}))));
        tgtAvailH1stateposths.hasCommand("Start H1->H2 H1->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H1->H2 H1->H3", "START_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH1stateposths.hasCommand("StartGC H1->H2 H1->H3"
                , UserCommand.commandRuns(UserCommand.run("StartGC H1->H2 H1->H3", "STARTGC_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));                       
        tgtAvailH1stateposths.hasCommand("Start H1->H2"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H1->H2", "START_H1H2_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{5})),
                        UserCommand.run("Start H1->H2", "START_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH1stateposths.hasCommand("StartGC H1->H2"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H1->H2", "STARTGC_H1H2_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{5})),
                        UserCommand.run("StartGC H1->H2", "STARTGC_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH1stateposths.hasCommand("StartGM H1->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H1->H3", "STARTGM_H1H3_PHASE1_OPH1_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGM H1->H3", "STARTGM_H1H3_PHASE1_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH1stateposths.hasCommand("StartGC H1->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H1->H3", "STARTGC_H1H3_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGC H1->H3", "STARTGC_H1H3_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH1stateposths.hasCommand("StopH3H4", UserCommand.commandRuns(UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        tgtAvailH1stateposths.hasCommand("SuspendH3H4", UserCommand.commandRuns(UserCommand.run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING, UserCommand.CmdConditional.H2H3_NOT_SHADOWING)));
        tgtAvailH1stateposths.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        
        tgtAvailH1stateposths.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        tgtAvailH1stateposths.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_H1_OP", "INIT").withChecks(3).inCase(eitherSeqsInMode("MM", 1, 2))));
        tgtAvailH1stateposths.hasCommand("Initiate Background Copy", UserCommand.commandRuns(UserCommand.run("Initiate Background Copy", "INITIATE_BGCOPY_OP", "INIT").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        
        tgtAvailH1stateposths.onEvent(
                whenSequencesAreInState("Prepared", new int[]{6})
                , Event.runOp("STARTGM_H1H3_PHASE1_OPH1_BOTH_ACTIVE", "INIT").inCase(UserCommand.CmdConditional.H2J3_GCONLYMODE_IS_DISABLED, UserCommand.CmdConditional.AUTO_RESTART_AFTER_SWAP_ENABLED));        
        tgtAvailH1stateposths.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{5})
                , Event.runOp("STARTGC_H1H3_SUS_OPH1", "INIT").inCase(UserCommand.CmdConditional.H2J3_GCONLYMODE_IS_ENABLED, UserCommand.CmdConditional.AUTO_RESTART_AFTER_SWAP_ENABLED));
        tgtAvailH1stateposths.onEvent( 
                whenSequencesAreInState("Unknown", new int[]{5})
                , Event.runOp("STARTGC_H1H3_SUS_OPH1", "INIT").inCase(UserCommand.CmdConditional.AUTO_RESTART_AFTER_SWAP_ENABLED));
        
        // H2 target available post hs
        
        State tgtAvailH2stateposths = new State("Target Available").addToMode(statesH2_posths);
        tgtAvailH2stateposths.setParticipatingSeqs(this.getDefaultSequencesH2_TargetAvailable());
        tgtAvailH2stateposths.hasCommand("Start H2->H1->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H2->H1->H3", "START_MGM_FROM_SUS_OPH2").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{2}))));
        tgtAvailH2stateposths.hasCommand("Start H2->H1 H2->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H2->H1 H2->H3", "START_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH2stateposths.hasCommand("StartGC H2->H1 H2->H3"
                , UserCommand.commandRuns(UserCommand.run("StartGC H2->H1 H2->H3", "STARTGC_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH2stateposths.hasCommand("Start H2->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H2->H1", "START_H2H1_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{2})),
                        UserCommand.run("Start H2->H1", "START_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH2stateposths.hasCommand("StartGC H2->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H2->H1", "STARTGC_H2H1_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{2})),
                        UserCommand.run("StartGC H2->H1", "STARTGC_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH2stateposths.hasCommand("StartGM H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H2->H3", "STARTGM_H2H3_PHASE1_OPH2_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGM H2->H3", "STARTGM_H2H3_PHASE1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));             
        tgtAvailH2stateposths.hasCommand("StartGC H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H2->H3", "STARTGC_H2H3_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGC H2->H3", "STARTGC_H2H3_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH2stateposths.hasCommand("StopH3H4", UserCommand.commandRuns(UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        tgtAvailH2stateposths.hasCommand("SuspendH3H4", UserCommand.commandRuns(UserCommand.run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING, UserCommand.CmdConditional.H2H3_NOT_SHADOWING)));
        tgtAvailH2stateposths.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        
        tgtAvailH2stateposths.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        tgtAvailH2stateposths.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_H2_OP", "INIT").withChecks(3).inCase(eitherSeqsInMode("MM", 1, 5))));
        tgtAvailH2stateposths.hasCommand("Initiate Background Copy", UserCommand.commandRuns(UserCommand.run("Initiate Background Copy", "INITIATE_BGCOPY_OP", "INIT").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        
        tgtAvailH2stateposths.onEvent(
                whenSequencesAreInState("Prepared", new int[]{3})
                , Event.runOp("STARTGM_H2H3_PHASE1_OPH2_BOTH_ACTIVE", "INIT").inCase(UserCommand.CmdConditional.H1J3_GCONLYMODE_IS_DISABLED, UserCommand.CmdConditional.AUTO_RESTART_AFTER_SWAP_ENABLED));        
        tgtAvailH2stateposths.onEvent(
                whenSequencesAreInState("Preparing", new int[]{2})
                , Event.runOp("STARTGC_H2H3_SUS_OPH2", "INIT").inCase(UserCommand.CmdConditional.H1J3_GCONLYMODE_IS_ENABLED, UserCommand.CmdConditional.AUTO_RESTART_AFTER_SWAP_ENABLED));        
        tgtAvailH2stateposths.onEvent( 
                whenSequencesAreInState("Unknown", new int[]{2})
                , Event.runOp("STARTGC_H2H3_SUS_OPH2", "INIT").inCase(UserCommand.CmdConditional.AUTO_RESTART_AFTER_SWAP_ENABLED));
        
                
        // H3 target available post hs
        
        State tgtAvailH3stateposths = new State("Target Available").addToMode(statesH3_posths);
        tgtAvailH3stateposths.setParticipatingSeqs(this.getDefaultSequencesH3_TargetAvailable());
        tgtAvailH3stateposths.hasCommand("Start H3->H4 H3->H1"
                , UserCommand.commandRuns(UserCommand.run("Start H3->H4 H3->H1", "START_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3stateposths.hasCommand("StartGC H3->H4 H3->H1"
                , UserCommand.commandRuns(UserCommand.run("StartGC H3->H4 H3->H1", "STARTGC_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3stateposths.hasCommand("Start H3->H4"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H3->H4", "START_H3H4_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{7})),
                        UserCommand.run("Start H3->H4", "START_H3H4_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3stateposths.hasCommand("StartGC H3->H4"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{7})),
                        UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3stateposths.hasCommand("StartGM H3->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H3->H1", "STARTGM_H3H1_PHASE1_OPH3_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGM H3->H1", "STARTGM_H3H1_PHASE1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3stateposths.hasCommand("StartGC H3->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H1", "STARTGC_H3H1_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H3->H1", "STARTGC_H3H1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3stateposths.hasCommand("StopH1H2", UserCommand.commandRuns(UserCommand.run("StopH1H2", "STOP_H1H2_H3_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING)));
        tgtAvailH3stateposths.hasCommand("SuspendH1H2", UserCommand.commandRuns(UserCommand.run("SuspendH1H2", "SUSPEND_H1H2_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING, UserCommand.CmdConditional.H1H4_NOT_SHADOWING)));
        tgtAvailH3stateposths.hasCommand("FailoverH2", UserCommand.commandRuns(UserCommand.run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(UserCommand.CmdConditional.H1H2_ACTIVATED, UserCommand.CmdConditional.H1H2_NOT_SHADOWING)));
        
        tgtAvailH3stateposths.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        tgtAvailH3stateposths.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_H3_OP", "INIT").withChecks(3).inCase(eitherSeqsInMode("MM", 14, 7))));
        
        tgtAvailH3stateposths.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{10})
                , Event.runOp("STARTGM_H3H1_PHASE1_OPH3_BOTH_ACTIVE", "INIT").inCase(UserCommand.CmdConditional.H3J1_GCONLYMODE_IS_DISABLED, UserCommand.CmdConditional.AUTO_RESTART_AFTER_SWAP_ENABLED));
        tgtAvailH3stateposths.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{7})
                , Event.runOp("STARTGC_H3H1_SUS_OPH3", "INIT").inCase(UserCommand.CmdConditional.H3J1_GCONLYMODE_IS_ENABLED, UserCommand.CmdConditional.AUTO_RESTART_AFTER_SWAP_ENABLED));
        tgtAvailH3stateposths.onEvent( 
                whenSequencesAreInState("Unknown", new int[]{7})
                , Event.runOp("STARTGC_H3H1_SUS_OPH3", "INIT").inCase(UserCommand.CmdConditional.AUTO_RESTART_AFTER_SWAP_ENABLED));
        
                
        // H4 target available post hs
                
        State tgtAvailH4stateposths = new State("Target Available").addToModes(statesH4_posths);
        tgtAvailH4stateposths.setParticipatingSeqs(this.getDefaultSequencesH4_TargetAvailable());
        tgtAvailH4stateposths.hasCommand("Start H4->H3 H4->H1"
                , UserCommand.commandRuns(UserCommand.run("Start H4->H3 H4->H1", "START_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4stateposths.hasCommand("StartGC H4->H3 H4->H1"
                , UserCommand.commandRuns(UserCommand.run("StartGC H4->H3 H4->H1", "STARTGC_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4stateposths.hasCommand("Start H4->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H4->H3", "START_H4H3_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{7})),
                        UserCommand.run("Start H4->H3", "START_H4H3_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4stateposths.hasCommand("StartGC H4->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H4->H3", "STARTGC_H4H3_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{7})),
                        UserCommand.run("StartGC H4->H3", "STARTGC_H4H3_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4stateposths.hasCommand("StartGM H4->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H4->H1", "STARTGM_H4H1_PHASE1_OPH4_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGM H4->H1", "STARTGM_H4H1_PHASE1_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4stateposths.hasCommand("StartGC H4->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H4->H1", "STARTGC_H4H1_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H4->H1", "STARTGC_H4H1_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4stateposths.hasCommand("StopH1H2", UserCommand.commandRuns(UserCommand.run("StopH1H2", "STOP_H1H2_H4_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING)));
        tgtAvailH4stateposths.hasCommand("SuspendH1H2", UserCommand.commandRuns(UserCommand.run("SuspendH1H2", "SUSPEND_H1H2_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING, UserCommand.CmdConditional.H1H4_NOT_SHADOWING)));
        tgtAvailH4stateposths.hasCommand("FailoverH2", UserCommand.commandRuns(UserCommand.run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(UserCommand.CmdConditional.H1H2_ACTIVATED, UserCommand.CmdConditional.H1H2_NOT_SHADOWING)));
        
        tgtAvailH4stateposths.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        tgtAvailH4stateposths.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_H4_OP", "INIT").withChecks(3).inCase(eitherSeqsInMode("MM", 14, 15))));
        tgtAvailH4stateposths.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OPH1"));
    }

}
