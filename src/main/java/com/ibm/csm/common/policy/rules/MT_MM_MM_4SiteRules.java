/*
 * Declares the rules for a four-site session built from five "MM" pairs: H1-H2, H1-H3, H2-H3,
 * H3-H4 and H1-H4. The constructor passes the static roles, sites and H1 sequence list to the
 * superclass. It then adds the options for the two pairs that reach site 4, puts the start and
 * terminate operations, and sets the property-enabled option list. The remaining methods answer
 * from fixed tables: which sequence to propose as inactive for a production site, which sequence
 * goes with an inactive one in a given direction, each pair's default direction, and the static
 * sequence lists per role. Unmapped names throw IllegalArgumentException.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.FreezePolicyOption;
import com.ibm.csm.common.options.HyperSwapPriorityOption;
import com.ibm.csm.common.options.HyperswapOptions;
import com.ibm.csm.common.options.MMFailIfTgtOnlineOption;
import com.ibm.csm.common.options.MMHyperswapOptions;
import com.ibm.csm.common.options.ResetSecondaryReserveOption;
import com.ibm.csm.common.options.ZOSHardenedFreezeOption;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Metro Mirror / Metro Mirror with Site 4 replication
 *
 */
public class MT_MM_MM_4SiteRules extends MT_MM_MMRules
{
    private static final long serialVersionUID = 1L;
    public static final String NAME       = "Metro Mirror - Metro Mirror w/ Site 4 Replication";
    public static final String SHORT_NAME = "MT_MM_MM_4Site";
    private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_THREE_SITE;
    /**
     * "Hardware Reserves" is the only entry, and the constructor hands this list to
     * setListOfPropertyEnabledOptions. The list is public, static and mutable, so every instance
     * shares the same one.
     */
    public static ArrayList<String> MMMMFOURSITE_PROP_ENABLED_OPTIONS = new ArrayList<String>(
               Arrays.asList("Hardware Reserves"));
    /**
     * Each of the four sites holds exactly one role, and site N holds HN.
     */
    public final static SessionSiteRoleMap[] sessionSites = new SessionSiteRoleMap[]
    {
            new SessionSiteRoleMap("Site 1", new String[] { "H1" }),
            new SessionSiteRoleMap("Site 2", new String[] { "H2" }),
            new SessionSiteRoleMap("Site 3", new String[] { "H3" }),
            new SessionSiteRoleMap("Site 4", new String[] { "H4" })
    };

    /**
     * The order gives H1 to H4 the indexes 0 to 3. buildSequences relies on these indexes for its
     * volume positions, and additionalOptions uses the same order as the default HyperSwap
     * priority.
     */
    public static final String[] roles = {"H1", "H2", "H3", "H4"};

    public MT_MM_MM_4SiteRules()
    {
        // sequencesH1 is declared near the end of the class, but static initializers run when the
        // class is initialized, before any constructor. The list passed here therefore already
        // holds its three sequences.
        super(NAME, SHORT_NAME, "MT", 4, CSRCvalidCmds, 
              hwSupported, sessionSites, roles, "Four Site", sequencesH1);
        // Options are added first, then operations, then states, and last the enabled-option list.
        try
        {
            // Add or modify operations and states
            additionalOptions();
            modifyOperations();
            modifyStates();

            // Set list of options that are enabled.
            this.setListOfPropertyEnabledOptions(MMMMFOURSITE_PROP_ENABLED_OPTIONS);
        }
        catch (Throwable t)
        {
            // Any Throwable from the steps above is printed and not rethrown, so construction
            // completes anyway. The steps after the failing one are skipped.
            t.printStackTrace();
        }
    }

    @Override
    protected void buildLicense()
    {
        super.setLicense(LICENSE);
    }

    @Override
    public String getProposedInactiveSequence(String currentProductionSite)
    {
        // The mapping is H1 to H2-H3, H2 to H1-H3, H3 to H1-H4 and H4 to H1-H3. Any other value,
        // null included, falls through to the exception.
        if ("H1".equals(currentProductionSite))
        {
            return "H2-H3";
        }
        else if ("H2".equals(currentProductionSite))
        {
            return "H1-H3";
        }
        else if ("H3".equals(currentProductionSite))
        {
            return "H1-H4";
        }
        else if ("H4".equals(currentProductionSite))
        {
            return "H1-H3";
        }
        throw new IllegalArgumentException("Unmapped host to sequence case: " +
                currentProductionSite);
    }

    @Override
    public String getAssociatedSequence(String inactiveSeq, boolean direction, String prodRole)
    {
        // This is a fixed table keyed on the inactive sequence, where direction chooses between
        // two answers. For example, "H3-H4" with direction true gives "H1-H3", and with false
        // gives "H1-H4". Any inactive sequence not listed, null included, reaches the exception.
        if ("H1-H2".equals(inactiveSeq))
        {
            if (direction)
            {
                return "H1-H3";
            }
            else
            {
                return "H2-H3";
            }
        }
        else if ("H1-H3".equals(inactiveSeq))
        {
            if (direction)
            {
                return "H1-H2";
            }
            else
            {
                return "H2-H3";
            }
        }
        else if ("H2-H3".equals(inactiveSeq))
        {
            if (direction)
            {
                return "H1-H2";
            }
            else
            {
                return "H1-H3";
            }
        }
        else if ("H3-H4".equals(inactiveSeq))
        {
            if (direction)
            {
                return "H1-H3";
            }
            else
            {
                return "H1-H4";
            }
        }
        else if ("H1-H4".equals(inactiveSeq))
        {
            if (direction)
            {
                return "H1-H2";
            }
            else
            {
                return "H3-H4";
            }
        }
        
        throw new IllegalArgumentException("Unable to handle the case.");
    }

    @Override
    protected void buildSequences()
    {
        // H1-H2 uses the shorter constructor, with no order arguments. The other four pass
        // SEQ_ORDER_1 to SEQ_ORDER_4 in the order they are built. Each volume-index pair matches
        // the roles' positions, for example H3-H4 uses 2 and 3.
        Sequence sequenceAB = new Sequence("H1-H2", "MM", "MM",
                                           0,
                                           1,
                                           getRoles()[0],
                                           getRoles()[1]);
        // All five sequences are marked hyperswapable.
        sequenceAB.setHyperswapable(true);
        sequences.put("H1-H2", sequenceAB);

        Sequence sequenceAC = new Sequence("H1-H3", "MM", "MM",
                                           0,
                                           2,
                                           getRoles()[0],
                                           getRoles()[2],
                                           -1,
                                           Sequence.SEQ_ORDER_1,
                                           0,
                                           Sequence.SEQ_ORDER_1);
        sequenceAC.setHyperswapable(true);
        sequences.put("H1-H3", sequenceAC);

        Sequence sequenceBC = new Sequence("H2-H3", "MM", "MM",
                                           1,
                                           2,
                                           getRoles()[1],
                                           getRoles()[2],
                                           -1,
                                           Sequence.SEQ_ORDER_2,
                                           0,
                                           Sequence.SEQ_ORDER_2);
        sequenceBC.setHyperswapable(true);
        sequences.put("H2-H3", sequenceBC);

        Sequence sequenceCD = new Sequence("H3-H4", "MM", "MM",
                                           2,
                                           3,
                                           getRoles()[2],
                                           getRoles()[3],
                                           -1, Sequence.SEQ_ORDER_3,
                                           0, Sequence.SEQ_ORDER_3);
        sequenceCD.setHyperswapable(true);
        sequences.put("H3-H4", sequenceCD);
    
        Sequence sequenceAD = new Sequence("H1-H4", "MM", "MM",
                                           0,
                                           3,
                                           getRoles()[0],
                                           getRoles()[3],
                                           -1,
                                           Sequence.SEQ_ORDER_4,
                                           0,
                                           Sequence.SEQ_ORDER_4);
        sequenceAD.setHyperswapable(true);
        sequences.put("H1-H4", sequenceAD);
        
        // Each call names all five sequences exactly once, and leads with the two that include the
        // given role. For H4, these are H3-H4 and then H1-H4.
        addSeqOrderForCopysetCreation("H1", sequenceAB, sequenceAC, sequenceBC, sequenceCD, sequenceAD);
        addSeqOrderForCopysetCreation("H2", sequenceAB, sequenceBC, sequenceAC, sequenceCD, sequenceAD);
        addSeqOrderForCopysetCreation("H3", sequenceAC, sequenceCD, sequenceAD, sequenceAB, sequenceBC);
        addSeqOrderForCopysetCreation("H4", sequenceCD, sequenceAD, sequenceAC, sequenceAB, sequenceBC);

    }

    /**
     * Defines additional options above the base.
     */
    protected void additionalOptions()
    {
        // Each key is an option prefix joined to a sequence name, for example
        // "FREEZE_POLICYH1-H4". Six option kinds are added for each of the two pairs that reach
        // H4. Hardened freeze, reset secondary reserve and freeze policy default to false, while
        // fail-if-target-online defaults to true.
        options.put("Hardened FreezeH1-H4", new ZOSHardenedFreezeOption("H1-H4", false));
        options.put("Hardened FreezeH3-H4", new ZOSHardenedFreezeOption("H3-H4", false));
        options.put("RESET_SECONDARY_RESERVEH1-H4", new ResetSecondaryReserveOption("H1-H4", false));
        options.put("RESET_SECONDARY_RESERVEH3-H4", new ResetSecondaryReserveOption("H3-H4", false));
        options.put("FREEZE_POLICYH1-H4", new FreezePolicyOption("H1-H4", false));
        options.put("FREEZE_POLICYH3-H4", new FreezePolicyOption("H3-H4", false));
        options.put("FAIL_IF_TGT_ONLINEH1-H4", new MMFailIfTgtOnlineOption("H1-H4", true));
        options.put("FAIL_IF_TGT_ONLINEH3-H4", new MMFailIfTgtOnlineOption("H3-H4", true));
        options.put("HYPERSWAPH1-H4", new HyperswapOptions("H1-H4"));
        options.put("HYPERSWAPH3-H4", new HyperswapOptions("H3-H4"));
        options.put("MMHYPERH1-H4", new MMHyperswapOptions("H1-H4"));
        options.put("MMHYPERH3-H4", new MMHyperswapOptions("H3-H4"));
        
        // The default priority copies roles in array order, giving H1, H2, H3, H4.
        List<String> defaultPriorityOrder = new ArrayList<String>(roles.length);
        for (int i = 0; i < roles.length; i++)
        {
            defaultPriorityOrder.add(roles[i]);
        }
        // The option is sized to the role count, which is four.
        HyperSwapPriorityOption hyperSwapPriorityOption = new HyperSwapPriorityOption(
                roles.length);
        hyperSwapPriorityOption.setSitesInPriorityOrder(defaultPriorityOrder);
        options.put("HyperSwapPriorityOption", hyperSwapPriorityOption);
    }
    
    protected void modifyStates()
    {
    }

    protected void modifyOperations() throws CopyRulesFormationException
    {
        // Both start operations get the same three sequences (H1-H3, H3-H4, H1-H4), the same
        // numbers, and start role H3. They differ only in the factory method used.
        operations.put("START_OPH3" ,
                    createStartOperation("START_OPH3" , "H1-H3", "H3-H4", "H1-H4", 3, 2, "H3"));
        
        operations.put("STARTGC_OPH3", 
                    createStartBothGCOperation("STARTGC_OPH3", "H1-H3", "H3-H4", "H1-H4", 3, 2, "H3"));
        
        // The full terminate operation built below is stored under the key "TERMINATE".
        operations.put("TERMINATE", fullTerminateOperation("TERMINATE"));
    }

    public Operation fullTerminateOperation(String opName) throws CopyRulesFormationException
    {
        final Operation terminateOP = new Operation(opName);

        // On success the session goes to "Defined".
        terminateOP.addStateTransition("success", "Defined");

        // The first five steps each pair a CRITICAL_PURGE HyperSwap action on one sequence with
        // stopRunningOpIfAnErrorHasOccurred. All five purges run ahead of any terminate command.
        terminateOP.addStep(SessionSteps.multiActionStep("INIT",
              SessionSteps.runHyperswapAction("CRITICAL_PURGE").on("H1-H2"),
              SessionSteps.stopRunningOpIfAnErrorHasOccurred()));

        terminateOP.addStep(SessionSteps.multiActionStep("Purge H1H3",
                SessionSteps.runHyperswapAction("CRITICAL_PURGE").on("H1-H3"),
                SessionSteps.stopRunningOpIfAnErrorHasOccurred()));

        terminateOP.addStep(SessionSteps.multiActionStep("Purge H2H3",
                SessionSteps.runHyperswapAction("CRITICAL_PURGE").on("H2-H3"),
                SessionSteps.stopRunningOpIfAnErrorHasOccurred()));

        terminateOP.addStep(SessionSteps.multiActionStep("Purge H3H4",
                SessionSteps.runHyperswapAction("CRITICAL_PURGE").on("H3-H4"),
                SessionSteps.stopRunningOpIfAnErrorHasOccurred()));

        terminateOP.addStep(SessionSteps.multiActionStep("Purge H1H4",
                SessionSteps.runHyperswapAction("CRITICAL_PURGE").on("H1-H4"),
                SessionSteps.stopRunningOpIfAnErrorHasOccurred()));

        // The five terminate commands run back to back with no-option flags and no stop-on-error
        // action between them. The next such check is the first action of "Return to starting
        // site".
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1H2", "terminate", "H1-H2",
                ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1H3", "terminate", "H1-H3",
                ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H2H3", "terminate", "H2-H3",
                ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H3H4", "terminate", "H3-H4",
                ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1H4", "terminate", "H1-H4",
                ContinuousCmdOption.getCmdFlagsWithNoOptions()));

        // The sub-operation TERMINATE_SUB_OP runs first. Then only the ENABLE_START_FROM_SITE
        // operation whose ifStartRole matches the session's start role is meant to run, for
        // example ENABLE_START_FROM_SITE_3_OP when the start role is H3.
        terminateOP.addStep(SessionSteps.multiActionStep("Return to starting site",
                SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
                SessionSteps.runOperationAction("TERMINATE_SUB_OP", "INIT" ),
                SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_1_OP", "INIT" ).ifStartRole("H1"),
                SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_2_OP", "INIT" ).ifStartRole("H2"),
                SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_3_OP", "INIT" ).ifStartRole("H3"),
                SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_4_OP", "INIT" ).ifStartRole("H4")
                ));

        //Adding states to clear GC roles
        terminateOP.addStep(SessionSteps.clearGCRoleFromSequence("Clear H1-H2 GC Mode","H1-H2"));
        // Together with the H1-H2 step above, the GC role is cleared on all five sequences.
        terminateOP.addStep(SessionSteps.clearGCRoleFromSequence("Clear H1-H3 GC Mode","H1-H3"));
        terminateOP.addStep(SessionSteps.clearGCRoleFromSequence("Clear H2-H3 GC Mode","H2-H3"));
        terminateOP.addStep(SessionSteps.clearGCRoleFromSequence("Clear H3-H4 GC Mode","H3-H4"));
        terminateOP.addStep(SessionSteps.clearGCRoleFromSequence("Clear H1-H4 GC Mode","H1-H4"));
       
        
        // Unfence all paths
        terminateOP.addStep(SessionSteps.singleCmdStep("Unfence H1-H2", "administerPath", "H1-H2",
                new CmdFlags(ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.REESTABLISH_ALL_PATHS)));
        // This first unfence pass covers all five pairs with PATHS_NO_CG and
        // REESTABLISH_ALL_PATHS, starting from the H1-H2 step just above.
        terminateOP.addStep(SessionSteps.singleCmdStep("Unfence H1-H3", "administerPath", "H1-H3",
                new CmdFlags(ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.REESTABLISH_ALL_PATHS)));
        terminateOP.addStep(SessionSteps.singleCmdStep("Unfence H2-H3", "administerPath", "H2-H3",
                new CmdFlags(ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.REESTABLISH_ALL_PATHS)));
        terminateOP.addStep(SessionSteps.singleCmdStep("Unfence H3-H4", "administerPath", "H3-H4",
                new CmdFlags(ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.REESTABLISH_ALL_PATHS)));
        terminateOP.addStep(SessionSteps.singleCmdStep("Unfence H1-H4", "administerPath", "H1-H4",
                new CmdFlags(ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.REESTABLISH_ALL_PATHS)));
  
        // The second pass repeats all five pairs with the same step names and adds
        // ESTABLISH_REVERSE_PATHS to the flags.
        terminateOP.addStep(SessionSteps.singleCmdStep("Unfence H1-H2", "administerPath", "H1-H2",
                new CmdFlags(ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.ESTABLISH_REVERSE_PATHS)));
        terminateOP.addStep(SessionSteps.singleCmdStep("Unfence H1-H3", "administerPath", "H1-H3",
                new CmdFlags(ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.ESTABLISH_REVERSE_PATHS)));
        terminateOP.addStep(SessionSteps.singleCmdStep("Unfence H2-H3", "administerPath", "H2-H3",
                new CmdFlags(ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.ESTABLISH_REVERSE_PATHS)));
        terminateOP.addStep(SessionSteps.singleCmdStep("Unfence H3-H4", "administerPath", "H3-H4",
                new CmdFlags(ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.ESTABLISH_REVERSE_PATHS)));
        terminateOP.addStep(SessionSteps.singleCmdStep("Unfence H1-H4", "administerPath", "H1-H4",
                new CmdFlags(ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.ESTABLISH_REVERSE_PATHS)));

        return terminateOP;
    }
    
    
    @Override
    public ArrayList<String> getSequencesH1()
    {
        // Each getter returns the shared static list itself, not a copy. A change made through any
        // instance is therefore seen by all instances.
        return sequencesH1;
    }
    
    @Override
    public ArrayList<String> getSequencesH2()
    {
        return sequencesH2;
    }
    @Override
    public ArrayList<String> getSequencesH3()
    {
        return sequencesH3;
    }
    @Override
    public ArrayList<String> getSequencesH4()
    {
        return sequencesH4;
    }
    
    @Override
    public ArrayList<String> getSequencesh1h3OnlySequence()
    {
        return h1h3OnlySequence;
    }
    
    @Override
    public ArrayList<String> getSequencesh3h1OnlySequence()
    {
        return h3h1OnlySequence;
    }
    
    @Override
    public ArrayList<String> getSequencesh2h3OnlySequence()
    {
        return h2h3OnlySequence;
    }
    
    @Override
    public ArrayList<String> getSequencesh1h4OnlySequence()
    {
        return h1h4OnlySequence;
    }
    /**
     * Each per-role list holds three sequences, and each list includes H3-H4 or H1-H2.
     */
    private final static ArrayList<String> sequencesH1 = new ArrayList<String>(2);
    static
    {
        sequencesH1.add("H1-H2");
        sequencesH1.add("H1-H3"); 
        sequencesH1.add("H3-H4");

    }
    
    private final static ArrayList<String> sequencesH2 = new ArrayList<String>(2);
    static
    {
        sequencesH2.add("H1-H2");
        sequencesH2.add("H2-H3");
        sequencesH2.add("H3-H4");
       }
    
    private final static ArrayList<String> sequencesH3 = new ArrayList<String>(2);
    static
    {
        sequencesH3.add("H1-H3");
        sequencesH3.add("H1-H2");
        sequencesH3.add("H3-H4");
       }
    
    private final static ArrayList<String> sequencesH4 = new ArrayList<String>(2);
    static
    {
        sequencesH4.add("H1-H4");
        sequencesH4.add("H3-H4");
        sequencesH4.add("H1-H2");
       }
    
    
    private final static ArrayList<String> h1h3OnlySequence = new ArrayList<String>(1);
    /**
     * Each "only" list holds two sequences. The first is the pair its name refers to, for example
     * h1h4OnlySequence starts with H1-H4 and then has H1-H2.
     */
    static
    {
        h1h3OnlySequence.add("H1-H3");
        h1h3OnlySequence.add("H3-H4");
       }
    
    private final static ArrayList<String> h3h1OnlySequence = new ArrayList<String>(1);
    static
    {
        h3h1OnlySequence.add("H1-H3");
        h3h1OnlySequence.add("H1-H2");
       }
    
    private final static ArrayList<String> h2h3OnlySequence = new ArrayList<String>(1);
    static
    {
        h2h3OnlySequence.add("H2-H3");
        h2h3OnlySequence.add("H3-H4");
       }
    
    private final static ArrayList<String> h1h4OnlySequence = new ArrayList<String>(1);
    static
    {
        h1h4OnlySequence.add("H1-H4");
        h1h4OnlySequence.add("H1-H2");
       }
    
    @Override
    public Boolean defaultSequenceDirection(String sequence, String productionRole)
    {
        // Any production role other than H1, H2 or H3, null included, becomes 4 and is treated
        // like H4.
        int prodRole = 0;
        if ("H1".equals(productionRole))
        {
            prodRole = 1;
        }
        else if ("H2".equals(productionRole))
        {
            prodRole = 2;
        }
        else if ("H3".equals(productionRole))
        {
            prodRole = 3;
        }
        else
        {
            prodRole = 4;
        }
        // The rows of this table are as follows. H1-H2 and H1-H3 are true only when H1 is
        // production. H2-H3 is true for H1 and H2. H3-H4 and H1-H4 are true for H1, H2 and H3. For
        // example, "H2-H3" with production "H3" gives false.
        if ("H1-H2".equals(sequence))
        {
            switch (prodRole)
            {
                case 1:
                    return true;
                case 2:
                    return false;
                case 3:
                    return false;
                case 4:
                    return false;
                default:
                    return true;
            }
        } // End of if ("H1-H2".equals(sequence))...
        
        else if ("H1-H3".equals(sequence))
        {
            switch (prodRole)
            {
                case 1:
                    return true;
                case 2:
                    return false;
                case 3:
                    return false;
                case 4:
                    return false;
                default:
                    return true;
            }
        } // End of if ("H1-H3".equals(sequence))...
        
        
        else if ("H2-H3".equals(sequence))
        {
            switch (prodRole)
            {
                case 1:
                    return true;
                case 2:
                    return true;
                case 3:
                    return false;
                case 4:
                    return false;
                default:
                    return true;
            }
        } // End of if ("H2-H3".equals(sequence))...
        
        else if ("H3-H4".equals(sequence))
        {
            switch (prodRole)
            {
                case 1:
                    return true;
                case 2:
                    return true;
                case 3:
                    return true;
                case 4:
                    return false;
                default:
                    return true;
            }
        } // End of if ("H3-H4".equals(sequence))...
        
        else if ("H1-H4".equals(sequence))
        {
            switch (prodRole)
            {
                case 1:
                    return true;
                case 2:
                    return true;
                case 3:
                    return true;
                case 4:
                    return false;
                default:
                    return true;
            }
        } // End of if ("H1-H4".equals(sequence))...
        
        else
        {
            // Only an unknown sequence throws, since an unknown role has already been folded into
            // case 4.
            throw new IllegalArgumentException("Don't know "+ productionRole + " " + sequence);
        }
    }
}
