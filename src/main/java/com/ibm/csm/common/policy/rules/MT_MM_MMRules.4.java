package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.FreezePolicyOption;
import com.ibm.csm.common.options.HyperSwapPriorityOption;
import com.ibm.csm.common.options.HyperswapOptions;
import com.ibm.csm.common.options.MMFailIfTgtOnlineOption;
import com.ibm.csm.common.options.MMHyperswapOptions;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.ResetSecondaryReserveOption;
import com.ibm.csm.common.options.ZOSHardenedFreezeOption;
import com.ibm.csm.common.options.ZOSHardwareReservesOption;
import com.ibm.csm.common.options.ZOSSysplexOrSystemName;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

public class MT_MM_MMRules extends CopyRules {

    /**
     * Sessions of this type need the three-site feature license.
     */
    private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_THREE_SITE;

    /**
     * Each site holds exactly one host role, and the site index lines up with the role index in
     * roles.
     */
    public static final SessionSiteRoleMap[] sessionSites = {
            new SessionSiteRoleMap("Site 1", new String[]{"H1"}),
            new SessionSiteRoleMap("Site 2", new String[]{"H2"}),
            new SessionSiteRoleMap("Site 3", new String[]{"H3"})};

    /**
     * The role order fixes the index that buildSequences passes to Sequence and the default
     * HyperSwap priority, so entries must not be reordered on their own.
     */
    public static final String[] roles = {"H1", "H2", "H3"};

    public static final String[] hwSupported = {"DS8000"};

    /**
     * Operation names for the fourth site, such as H3H4, H4H1 and the site 4 start and confirm
     * operations, are declared alongside the three-site ones. No H4 sequence is registered in this
     * class, though.
     */
    private static final String HYPERSWAP_EVENT_H3H1_ONLY_OP = "HYPERSWAP_EVENT_H3H1_ONLY_OP";
    private static final String HYPERSWAP_EVENT_H3H2_ONLY_OP = "HYPERSWAP_EVENT_H3H2_ONLY_OP";


    private static final String HYPERSWAP_EVENT_H3H4_ONLY_OP = "HYPERSWAP_EVENT_H3H4_ONLY_OP";
    private static final String HYPERSWAP_EVENT_H4H1_ONLY_OP = "HYPERSWAP_EVENT_H4H1_ONLY_OP";
    private static final String HYPERSWAP_EVENT_H4H3_ONLY_OP = "HYPERSWAP_EVENT_H4H3_ONLY_OP";

    private static final String ALL_PAIRS_SUSPENDED = "ALL_PAIRS_SUSPENDED";
    private static final String ALL_PAIRS_DEFINED = "ALL_PAIRS_DEFINED";

    public static final String ENABLE_START_FROM_SITE_1_OP = "ENABLE_START_FROM_SITE_1_OP";
    public static final String ENABLE_START_FROM_SITE_2_OP = "ENABLE_START_FROM_SITE_2_OP";
    public static final String ENABLE_START_FROM_SITE_3_OP = "ENABLE_START_FROM_SITE_3_OP";
    public static final String ENABLE_START_FROM_SITE_4_OP = "ENABLE_START_FROM_SITE_4_OP";

    private static final String CONVERT_TO_GC_OPH1 = "CONVERT_TO_GC_OPH1";
    private static final String CONVERT_TO_GC_OPH2 = "CONVERT_TO_GC_OPH2";
    private static final String CONVERT_TO_GC_OPH3 = "CONVERT_TO_GC_OPH3";
    private static final String CONVERT_TO_GC_4SITE_OPH3 = "CONVERT_TO_GC_4SITE_OPH3";

    private static final String CONVERT_TO_MM_OPH1 = "CONVERT_TO_MM_OPH1";
    private static final String CONVERT_TO_MM_OPH2 = "CONVERT_TO_MM_OPH2";
    private static final String CONVERT_TO_MM_OPH3 = "CONVERT_TO_MM_OPH3";
    private static final String CONVERT_TO_MM_4SITE_OPH3 = "CONVERT_TO_MM_4SITE_OPH3";

    private static final String CONVERT_TO_MM_OPH4 = "CONVERT_TO_MM_OPH4";
    private static final String CONVERT_TO_GC_OPH4 = "CONVERT_TO_GC_OPH4";

    private static final String CONVERT_TO_GC_H1H2_STARTGC_H1H3_OP = "CONVERT_TO_GC_H1H2_STARTGC_H1H3_OP";
    private static final String CONVERT_TO_GC_H1H3_STARTGC_H1H2_OP = "CONVERT_TO_GC_H1H3_STARTGC_H1H2_OP";
    private static final String CONVERT_TO_GC_H2H1_STARTGC_H2H3_OP = "CONVERT_TO_GC_H2H1_STARTGC_H2H3_OP";
    private static final String CONVERT_TO_GC_H2H3_STARTGC_H2H1_OP = "CONVERT_TO_GC_H2H3_STARTGC_H2H1_OP";
    private static final String CONVERT_TO_GC_H3H1_STARTGC_H3H2_OP = "CONVERT_TO_GC_H3H1_STARTGC_H3H2_OP";
    private static final String CONVERT_TO_GC_H3H2_STARTGC_H3H1_OP = "CONVERT_TO_GC_H3H2_STARTGC_H3H1_OP";

    private static final String CONVERT_TO_GC_H4H1_STARTGC_H4H3_OP = "CONVERT_TO_GC_H4H1_STARTGC_H4H3_OP";
    private static final String CONVERT_TO_GC_H4H3_STARTGC_H4H1_OP = "CONVERT_TO_GC_H4H3_STARTGC_H4H1_OP";
    private static final String CONVERT_TO_GC_H3H4_STARTGC_H3H1_OP = "CONVERT_TO_GC_H3H4_STARTGC_H3H1_OP";
    private static final String CONVERT_TO_GC_H3H1_STARTGC_H3H4_OP = "CONVERT_TO_GC_H3H1_STARTGC_H3H4_OP";

    private static final String CONVERT_TO_MM_H1H2_STARTMM_H1H3_OP = "CONVERT_TO_MM_H1H2_STARTMM_H1H3_OP";
    private static final String CONVERT_TO_MM_H1H3_STARTMM_H1H2_OP = "CONVERT_TO_MM_H1H3_STARTMM_H1H2_OP";
    private static final String CONVERT_TO_MM_H2H1_STARTMM_H2H3_OP = "CONVERT_TO_MM_H2H1_STARTMM_H2H3_OP";
    private static final String CONVERT_TO_MM_H2H3_STARTMM_H2H1_OP = "CONVERT_TO_MM_H2H3_STARTMM_H2H1_OP";
    private static final String CONVERT_TO_MM_H3H1_STARTMM_H3H2_OP = "CONVERT_TO_MM_H3H1_STARTMM_H3H2_OP";
    private static final String CONVERT_TO_MM_H3H2_STARTMM_H3H1_OP = "CONVERT_TO_MM_H3H2_STARTMM_H3H1_OP";

    private static final String CONVERT_TO_MM_H4H1_STARTMM_H4H3_OP = "CONVERT_TO_MM_H4H1_STARTMM_H4H3_OP";
    private static final String CONVERT_TO_MM_H4H3_STARTMM_H4H1_OP = "CONVERT_TO_MM_H4H3_STARTMM_H4H1_OP";
    private static final String CONVERT_TO_MM_H3H4_STARTMM_H3H1_OP = "CONVERT_TO_MM_H3H4_STARTMM_H3H1_OP";
    private static final String CONVERT_TO_MM_H3H1_STARTMM_H3H4_OP = "CONVERT_TO_MM_H3H1_STARTMM_H3H4_OP";
    private static final String CONFIRM_PRODUCTION_AT_SITE_1_OP = "CONFIRM_PRODUCTION_AT_SITE_1_OP";
    private static final String CONFIRM_PRODUCTION_AT_SITE_2_OP = "CONFIRM_PRODUCTION_AT_SITE_2_OP";
    private static final String CONFIRM_PRODUCTION_AT_SITE_3_OP = "CONFIRM_PRODUCTION_AT_SITE_3_OP";
    private static final String CONFIRM_PRODUCTION_AT_SITE_4_OP = "CONFIRM_PRODUCTION_AT_SITE_4_OP";
    private static final String REENABLE_ORIGINAL_DIRECTION_OP = "REENABLE_ORIGINAL_DIRECTION_OP";

    // H1
    private transient Hashtable<String, State> statesH1;

    private transient Hashtable<String, State> statesH1_waitForH1H2;

    private transient Hashtable<String, State> statesH1_waitForH1H3;

    private transient Hashtable<String, State> statesH1_H1H2_ONLY;

    private transient Hashtable<String, State> statesH1_H1H3_ONLY;

    private transient Hashtable<String, State> statesH1_H1H4_ONLY;

    private transient Hashtable<String, State> statesH1_posths;

    private transient Hashtable<String, State> statesH1_ta_draining;

    // H2
    private transient Hashtable<String, State> statesH2;

    private transient Hashtable<String, State> statesH2_waitForH1H2;

    private transient Hashtable<String, State> statesH2_waitForH2H3;

    private transient Hashtable<String, State> statesH2_H2H1_ONLY;

    private transient Hashtable<String, State> statesH2_H2H3_ONLY;

    private transient Hashtable<String, State> statesH2_posths;

    private transient Hashtable<String, State> statesH2_ta_draining;

    // H3
    private transient Hashtable<String, State> statesH3;

    private transient Hashtable<String, State> statesH3_waitForH1H3;

    private transient Hashtable<String, State> statesH3_waitForH2H3;

    private transient Hashtable<String, State> statesH3_waitForH3H4;

    private transient Hashtable<String, State> statesH3_H1H3_ONLY;

    private transient Hashtable<String, State> statesH3_H2H3_ONLY;

    private transient Hashtable<String, State> statesH3_H3H4_ONLY;

    private transient Hashtable<String, State> statesH3_ta_draining;

    private transient Hashtable<String, State> statesH3_posths;

    // H4
    private transient Hashtable<String, State> statesH4;

    private transient Hashtable<String, State> statesH4_waitForH1H4;

    private transient Hashtable<String, State> statesH4_waitForH3H4;

    private transient Hashtable<String, State> statesH4_H4H1_ONLY;

    private transient Hashtable<String, State> statesH4_H4H3_ONLY;

    private transient Hashtable<String, State> statesH4_posths;

    private transient Hashtable<String, State> statesH4_ta_draining;

    private static ArrayList<String> propEnabledOptions = new ArrayList<>(Arrays.asList(new String[0]));

    public static final String INIT_STEP = "INIT";

    private static final CmdFlags defaultCreateFlags = ContinuousCmdOption.getCmdFlagsWithDefaultOptions();

    // sequences per host
    private static final ArrayList<String> sequencesH1 = new ArrayList<>(2);

    static {
        sequencesH1.add("H1-H2");
        sequencesH1.add("H1-H3");
    }


    private static final ArrayList<String> sequencesH2;

    static {
        sequencesH2 = new ArrayList<>(2);
        sequencesH2.add("H1-H2");
        sequencesH2.add("H2-H3");
    }

    private static final ArrayList<String> sequencesH3;

    static {
        sequencesH3 = new ArrayList<>(2);
        sequencesH3.add("H1-H3");
        sequencesH3.add("H2-H3");
    }

    private static final ArrayList<String> sequencesH4;

    static {
        sequencesH4 = new ArrayList<>(2);
        sequencesH4.add("H1-H4");
        sequencesH4.add("H3-H4");
    }

    private static final ArrayList<String> h1h2OnlySequence;

    static {
        h1h2OnlySequence = new ArrayList<>(1);
        h1h2OnlySequence.add("H1-H2");
    }

    private static final ArrayList<String> h1h3OnlySequence;

    static {
        h1h3OnlySequence = new ArrayList<>(1);
        h1h3OnlySequence.add("H1-H3");
    }

    /**
     * This list holds "H1-H3", the same content as h1h3OnlySequence; the sequence is named by its
     * fixed name, not by direction.
     */
    private static final ArrayList<String> h3h1OnlySequence;

    static {
        h3h1OnlySequence = new ArrayList<>(1);
        h3h1OnlySequence.add("H1-H3");
    }

    private static final ArrayList<String> h2h3OnlySequence;

    static {
        h2h3OnlySequence = new ArrayList<>(1);
        h2h3OnlySequence.add("H2-H3");
    }

    private static final ArrayList<String> h1h4OnlySequence;

    static {
        h1h4OnlySequence = new ArrayList<>(1);
        h1h4OnlySequence.add("H1-H4");
    }

    private static final ArrayList<String> h3h4OnlySequence;

    static {
        h3h4OnlySequence = new ArrayList<>(1);
        h3h4OnlySequence.add("H3-H4");
    }


    /**
     * These getters return the shared static lists themselves, so any change a caller makes is
     * seen by every instance.
     */
    public ArrayList<String> getSequencesH1() {
        return sequencesH1;
    }

    public ArrayList<String> getSequencesH2() {
        return sequencesH2;
    }

    public ArrayList<String> getSequencesH3() {
        return sequencesH3;
    }

    public ArrayList<String> getSequencesH4() {
        return sequencesH4;
    }

    public ArrayList<String> getSequencesh1h3OnlySequence() {
        return h1h3OnlySequence;
    }

    public ArrayList<String> getSequencesh3h1OnlySequence() {
        return h3h1OnlySequence;
    }

    public ArrayList<String> getSequencesh2h3OnlySequence() {
        return h2h3OnlySequence;
    }

    public ArrayList<String> getSequencesh1h4OnlySequence() {
        return h1h4OnlySequence;
    }

    @Override
    public String getProposedInactiveSequence(String currentProductionSite) {
        if ("H1".equals(currentProductionSite)) {
            return "H2-H3";
        } else if ("H2".equals(currentProductionSite)) {
            return "H1-H3";
        } else if ("H3".equals(currentProductionSite)) {
            return "H1-H2";
        } else {
            throw new IllegalArgumentException("Unmapped host to sequence case: " + currentProductionSite);
        }
    }

    /**
     * Maps an inactive sequence and a direction flag to one of the other two three-site sequences.
     * Only H1-H2, H1-H3 and H2-H3 are accepted; anything else, including the H4 sequences, throws.
     * prodRole is not consulted.
     */
    @Override
    public String getAssociatedSequence(String inactiveSeq, boolean direction, String prodRole) {
        if ("H1-H2".equals(inactiveSeq)) {
            if (direction) {
                return "H1-H3";
            } else {
                return "H2-H3";
            }
        } else if ("H1-H3".equals(inactiveSeq)) {
            if (direction) {
                return "H1-H2";
            } else {
                return "H2-H3";
            }
        } else if ("H2-H3".equals(inactiveSeq)) {
            if (direction) {
                return "H1-H2";
            } else {
                return "H1-H3";
            }
        } else {
            throw new IllegalArgumentException("Unable to handle the case.");
        }
    }


    /**
     * Besides passing everything to CopyRules, this constructor turns on freeze support and
     * requires feature version 3. It names the command checker class by string, so a rename of
     * that class is not caught at compile time. The starting production role is H1.
     */
    public MT_MM_MMRules(String name, String shortName, String type, int numVolumes,
                         String[] validCmds, String[] supportedHW,
                         SessionSiteRoleMap[] sessionSites, String[] roleNames, String category,
                         List<String> defaultParticipatingSeqs) {
        super(name, shortName, type, numVolumes, validCmds, supportedHW, sessionSites, roleNames, category,
                defaultParticipatingSeqs);
        setAllowfreeze(true);
        this.requiredFeatureVersion = 3;
        setCheckCmdClass("com.ibm.csm.server.checkcmd.MT_MMCmdChecker");
        setStartingProductionRole("H1");
        // The property-enabled option list is static and starts empty, so every instance shares
        // the same list object.
        setListOfPropertyEnabledOptions(propEnabledOptions);
    }

    /**
     * Creates the default rules: three volumes per copy set, the shared valid command list, DS8000
     * only, and H1-H2 plus H1-H3 as the participating sequences by default.
     */
    public MT_MM_MMRules() {
        this("Metro Mirror - Metro Mirror", "MT_MM_MM",
                "MT", 3, CSRCvalidCmds, hwSupported,
                sessionSites, roles, "Three Site", sequencesH1);
    }

    @Override
    protected void buildLicense() {
        super.setLicense(LICENSE);
    }

    @Override
    protected void buildValidCommands() {
        super.setValidCmds(CSRCvalidCmds);
    }

    @Override
    protected void buildOptions() {
        // Option keys are the option name with the sequence name appended directly, with no
        // separator. For example, "FREEZE_POLICY" with "H1-H2" becomes "FREEZE_POLICYH1-H2". Only
        // the three sequences built in buildSequences get per-sequence options.
        Hashtable<String, Options> options = new Hashtable<>();
        options.put("Hardened FreezeH1-H2", new ZOSHardenedFreezeOption("H1-H2", false));
        options.put("Hardened FreezeH1-H3", new ZOSHardenedFreezeOption("H1-H3", false));
        options.put("Hardened FreezeH2-H3", new ZOSHardenedFreezeOption("H2-H3", false));
        options.put("RESET_SECONDARY_RESERVEH1-H2", new ResetSecondaryReserveOption("H1-H2", false));
        options.put("RESET_SECONDARY_RESERVEH1-H3", new ResetSecondaryReserveOption("H1-H3", false));
        options.put("RESET_SECONDARY_RESERVEH2-H3", new ResetSecondaryReserveOption("H2-H3", false));
        options.put("FREEZE_POLICYH1-H2", new FreezePolicyOption("H1-H2", false));
        options.put("FREEZE_POLICYH1-H3", new FreezePolicyOption("H1-H3", false));
        options.put("FREEZE_POLICYH2-H3", new FreezePolicyOption("H2-H3", false));
        // Fail-if-target-online is the one per-sequence option here created with true; the freeze
        // and reserve options start as false.
        options.put("FAIL_IF_TGT_ONLINEH1-H2", new MMFailIfTgtOnlineOption("H1-H2", true));
        options.put("FAIL_IF_TGT_ONLINEH1-H3", new MMFailIfTgtOnlineOption("H1-H3", true));
        options.put("FAIL_IF_TGT_ONLINEH2-H3", new MMFailIfTgtOnlineOption("H2-H3", true));
        options.put("HYPERSWAPH1-H2", new HyperswapOptions("H1-H2"));
        options.put("HYPERSWAPH1-H3", new HyperswapOptions("H1-H3"));
        options.put("HYPERSWAPH2-H3", new HyperswapOptions("H2-H3"));
        options.put("MMHYPERH1-H2", new MMHyperswapOptions("H1-H2"));
        options.put("MMHYPERH1-H3", new MMHyperswapOptions("H1-H3"));
        options.put("MMHYPERH2-H3", new MMHyperswapOptions("H2-H3"));
        options.put("ZOSSysplexOrSystemName", ZOSSysplexOrSystemName.NONE);
        // default HyperSwap priority follows the role order
        List<String> defaultPriorityOrder = new ArrayList<>(roles.length);
        for (int i = 0; i < roles.length; i++) {
            defaultPriorityOrder.add(roles[i]);
        }
        HyperSwapPriorityOption hyperSwapPriorityOption = new HyperSwapPriorityOption(roles.length);
        hyperSwapPriorityOption.setSitesInPriorityOrder(defaultPriorityOrder);
        options.put("HyperSwapPriorityOption", hyperSwapPriorityOption);
        options.put("Hardware Reserves", new ZOSHardwareReservesOption(false));
        setOptions(options);
    }

    @Override
    protected void buildSequences() {
        // AB sequence info (H1-H2):
        Sequence sequenceAB = new Sequence("H1-H2", "MM", "MM",
                0, 1,
                getRoles()[0], getRoles()[1]);

        // AB sequence is an hyper swap candidate
        sequenceAB.setHyperswapable(true);
        sequences.put("H1-H2", sequenceAB);

        // AC sequence info (H1-H3):
        Sequence sequenceAC = new Sequence("H1-H3", "MM", "MM",
                0, 2,
                getRoles()[0], getRoles()[2],
                -1, Sequence.SEQ_ORDER_1,
                0, Sequence.SEQ_ORDER_1);
        sequenceAC.setHyperswapable(true);
        sequences.put("H1-H3", sequenceAC);

        // BC sequence info (H2-H3):
        Sequence sequenceBC = new Sequence("H2-H3", "MM", "MM",
                1, 2,
                getRoles()[1], getRoles()[2],
                -1, Sequence.SEQ_ORDER_2,
                0, Sequence.SEQ_ORDER_2);
        sequenceBC.setHyperswapable(true);
        sequences.put("H2-H3", sequenceBC);

        // Copy sets are created in a different sequence order depending on the production role.
        // The first sequence always pairs that role with one partner, and the sequence between the
        // two non-production sites comes last. For example, with production at H3 the order is
        // H1-H3, H2-H3, H1-H2.
        addSeqOrderForCopysetCreation("H1", sequenceAB, sequenceAC, sequenceBC);
        addSeqOrderForCopysetCreation("H2", sequenceAB, sequenceBC, sequenceAC);
        addSeqOrderForCopysetCreation("H3", sequenceAC, sequenceBC, sequenceAB);
    }

    @Override
    protected void buildStates() throws CopyRulesFormationException {
        // State tables are built in two passes, and part one runs before part two. Both passes are
        // defined outside this class body and may throw CopyRulesFormationException.
        buildStatesPartOne();
        buildStatesPartTwo();
    }

}
