/*
 * Describes a replication session across four sites by extending the three-site Metro Mirror and
 * Global Mirror rules with a fourth host role, H4, and the sequences H3-H4, H1-H4 and H4-J1.
 * Sequences are named by role pairs, and small job numbers map to those names through
 * getSequenceByJob, which the list builders, options and operations all use. For each production
 * role, overridden methods return fresh lists of which sequences apply. defaultSequenceDirection,
 * getProposedInactiveSequence and getAssociatedSequence choose directions and companion sequences
 * by string matching. The constructor hands static site, role and command tables to the
 * superclass, then adds options and operations. buildSequences and buildLicense are overridden
 * hooks that set up Sequence objects and the license.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.HyperswapOptions;
import com.ibm.csm.common.options.MaxCGDrainTimeOption;
import com.ibm.csm.common.options.RPOOption;
import com.ibm.csm.common.options.RPOSevereLevelThresholdOption;
import com.ibm.csm.common.options.RPOWarningLevelThresholdOption;
import com.ibm.csm.common.options.XDCCoordinationIntervalOption;
import com.ibm.csm.common.options.ZOSSysplexOrSystemName;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceOptions;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.lib.ops.FreezeOperation;
import com.ibm.csm.common.policy.lib.ops.PauseOperation;

import java.util.ArrayList;

/**
 * Defines Rules information for Four Site
 */
@SuppressWarnings("serial")
public class MT_MM_GM_4SiteRules extends MT_MM_GMRules {
    private static final long serialVersionUID = 1L;
    public static final String NAME = "Metro Mirror - Global Mirror w/ Site 4 Replication";
    public static final String SHORT_NAME = "MT_MM_GM_4Site";
    /**
     * Handed to the superclass through buildLicense, not through the constructor.
     */
    private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_THREE_SITE;

    /**
     * Lookups across the class compare names with equals, so literals written out elsewhere, such
     * as "H1-J1" and "H3-H4", must stay identical to these constants.
     */
    public static final String SEQUENCEH1H2 = "H1-H2";
    public static final String SEQUENCEH1H3 = "H1-H3";
    public static final String SEQUENCEH2H3 = "H2-H3";
    public static final String SEQUENCEH1J3 = "H1-J3";
    public static final String SEQUENCEH2J3 = "H2-J3";
    public static final String SEQUENCEH3J1 = "H3-J1";
    public static final String SEQUENCEH3J3 = "H3-J3";
    public static final String SEQUENCEH1J1 = "H1-J1";
    public static final String SEQUENCEH3H4 = "H3-H4";
    public static final String SEQUENCEH1H4 = "H1-H4";
    public static final String SEQUENCEH4J1 = "H4-J1";

    /**
     * List of targeted options that must have property driven enablement.
     * 
     * Example: BarrierMonitorH1-J3 needs to have property enablement...
     * 
     * MT_MM_GM_SITE4_PROP_ENABLED_OPTIONS.add("BarrierMonitorH1-J3");
     */
    public static ArrayList<String> MT_MM_GM_SITE4_PROP_ENABLED_OPTIONS = new ArrayList<String>() {
    };

    /**
     * Four sites; the journal roles J1 and J3 share a site with H1 and H3, while Site 2 and Site 4
     * each hold one role.
     */
    public static final SessionSiteRoleMap[] sessionSites = { new SessionSiteRoleMap("Site 1", new String[] { "H1", "J1" }),
		new SessionSiteRoleMap("Site 2", new String[] { "H2" }), new SessionSiteRoleMap("Site 3", new String[] { "H3", "J3" }),
		new SessionSiteRoleMap("Site 4", new String[] { "H4" }) };

    /**
     * Lists the same six roles as sessionSites, in site order, and is passed unchanged to the
     * superclass constructor.
     */
    public static final String[] roles = { "H1", "J1", "H2", "H3", "J3", "H4" };

    /**
     * Holds the same five names in the same order that getSequencesH1 returns. The constructor
     * passes this static copy to super because an instance method cannot be called inside a
     * super() argument.
     */
    private static final ArrayList<String> sequencesH1 = new ArrayList<String>();
    static {
	sequencesH1.add(SEQUENCEH1H2);
	sequencesH1.add(SEQUENCEH1H3);
	sequencesH1.add(SEQUENCEH1J3);
	sequencesH1.add(SEQUENCEH3J3);
	sequencesH1.add(SEQUENCEH3H4);
    }

    /**
     * The instance initializer of this anonymous subclass copies the base three-site commands
     * first and then appends the site-4 commands, so base entries keep their positions. add does
     * not check for duplicates, so a name already in the base list would appear twice.
     */
    public static final ArrayList<String> MT_MM_GM_4Site_CSRCvalidCmdsList = new ArrayList<String>() {
	private static final long serialVersionUID = 1L;

	{
	    addAll(MT_MM_GMRules.baseValidCmdsList);
	    add("Set Production to Site 4");
	    add("Confirm Production at Site 4");
	    add("StartGC H3->H4");
	    add("Start H3->H4 H3->H1");
	    add("StartGC H3->H4 H3->H1");
	    add("StartGC H3->H1");
	    add("StartGM H3->H1");
	    add("Start H3->H4");
	    add("Start H4->H3");
	    add("StartGC H4->H3");
	    add("StartGC H4->H1");
	    add("StartGM H4->H1");
	    add("StartGC H4->H3 H4->H1");
	    add("Start H4->H3 H4->H1");
	    add("StopH3H4");
	    add("StopH3H1");
	    add("StopH4H3");
	    add("StopH4H1");
	    add("SuspendH3H4");
	    add("SuspendH3H1");
	    add("SuspendH4H3");
	    add("SuspendH4H1");
	    add("FailoverH4");
	    add("RecoverH4");
	    add("TerminateH3H4");
	    add("TerminateH3H1");
	    add("TerminateH4H3");
	    add("TerminateH4H1");
	    add("HyperSwap H4");
	    add("HyperSwap H3");
	}
    };

    /**
     * Static fields initialize in textual order, so the list above is already filled when this
     * runs. The array is a snapshot, and later changes to the public list do not reach it.
     */
    public static final String[] MT_MM_GM_4Site_CSRCvalidCmds = MT_MM_GM_4Site_CSRCvalidCmdsList
	    .toArray(new String[MT_MM_GM_4Site_CSRCvalidCmdsList.size()]);

    /**
     * Builds a new list on each call, so callers can modify the result without affecting later
     * calls.
     */
    @Override
    public ArrayList<String> getSequencesH1() {
	ArrayList<String> sequences = new ArrayList<String>();
	sequences.add(SEQUENCEH1H2);
	sequences.add(SEQUENCEH1H3);
	sequences.add(SEQUENCEH1J3);
	sequences.add(SEQUENCEH3J3);
	sequences.add(SEQUENCEH3H4);
	return sequences;
    }

    /**
     * Compared with getSequencesH1, this swaps H1-J3 for H1-J1, the FlashCopy journal at Site 1.
     */
    @Override
    public ArrayList<String> getDefaultSequencesH1_TargetAvailable() {
	ArrayList<String> defaultSequences = new ArrayList<String>();
	defaultSequences.add(SEQUENCEH1H2);
	defaultSequences.add(SEQUENCEH1H3);
	defaultSequences.add(SEQUENCEH3J3);
	defaultSequences.add(SEQUENCEH3H4);
	defaultSequences.add(SEQUENCEH1J1);
	return defaultSequences;
    }

    /**
     * Holds the same four names as getSequencesH2_TargetAvailable, in the same order.
     */
    @Override
    public ArrayList<String> getDefaultSequencesH2_TargetAvailable() {
	ArrayList<String> defaultSequences = new ArrayList<String>();
	defaultSequences.add(SEQUENCEH1H2);
	defaultSequences.add(SEQUENCEH2H3);
	defaultSequences.add(SEQUENCEH3J3);
	defaultSequences.add(SEQUENCEH3H4);
	return defaultSequences;
    }

    @Override
    public ArrayList<String> getDefaultSequencesH3_TargetAvailable() {
	ArrayList<String> defaultSequences = new ArrayList<String>();
	defaultSequences.add(SEQUENCEH1H2);
	defaultSequences.add(SEQUENCEH1H3);
	defaultSequences.add(SEQUENCEH1J1);
	defaultSequences.add(SEQUENCEH3H4);
	return defaultSequences;
    }

    /**
     * Differs from getSequencesH4_TargetAvailable only in its third entry: H1-J1 here, H4-J1
     * there.
     */
    @Override
    public ArrayList<String> getDefaultSequencesH4_TargetAvailable() {
	ArrayList<String> defaultSequences = new ArrayList<String>();
	defaultSequences.add(SEQUENCEH1H2);
	defaultSequences.add(SEQUENCEH1H4);
	defaultSequences.add(SEQUENCEH1J1);
	defaultSequences.add(SEQUENCEH3H4);
	return defaultSequences;
    }

    @Override
    public ArrayList<String> getSequencesH4_TargetAvailable() {
	ArrayList<String> defaultSequences = new ArrayList<String>();
	defaultSequences.add(SEQUENCEH1H2);
	defaultSequences.add(SEQUENCEH1H4);
	defaultSequences.add(SEQUENCEH4J1);
	defaultSequences.add(SEQUENCEH3H4);
	return defaultSequences;
    }

    @Override
    public ArrayList<String> getSequencesH2() {
	ArrayList<String> sequences = new ArrayList<String>();
	sequences.add(SEQUENCEH1H2);
	sequences.add(SEQUENCEH2H3);
	sequences.add(SEQUENCEH2J3);
	sequences.add(SEQUENCEH3J3);
	sequences.add(SEQUENCEH3H4);
	return sequences;
    }

    @Override
    public ArrayList<String> getSequencesH2_TargetAvailable() {
	ArrayList<String> sequences = new ArrayList<String>();
	sequences.add(SEQUENCEH1H2);
	sequences.add(SEQUENCEH2H3);
	sequences.add(SEQUENCEH3J3);
	sequences.add(SEQUENCEH3H4);
	return sequences;
    }

    /**
     * With H3 as production, this includes H3-J1 together with H1-H3 and H1-J1, the two sequences
     * that buildSequences records as related to H3-J1.
     */
    @Override
    public ArrayList<String> getSequencesH3() {
	ArrayList<String> sequences = new ArrayList<String>();
	sequences.add(SEQUENCEH1H3);
	sequences.add(SEQUENCEH3H4);
	sequences.add(SEQUENCEH3J1);
	sequences.add(SEQUENCEH1J1);
	sequences.add(SEQUENCEH1H2);
	return sequences;
    }

    /**
     * Holds the same five names as getSequencesH3; only the order differs.
     */
    @Override
    public ArrayList<String> getSequencesH3_cascaded_to_h1() {
	ArrayList<String> sequences = new ArrayList<String>();
	sequences.add(SEQUENCEH1H3);
	sequences.add(SEQUENCEH1H2);
	sequences.add(SEQUENCEH3H4);
	sequences.add(SEQUENCEH3J1);
	sequences.add(SEQUENCEH1J1);
	return sequences;
    }

    @Override
    public ArrayList<String> getSequencesH3_cascaded_to_h2() {
	ArrayList<String> sequences = new ArrayList<String>();
	sequences.add(SEQUENCEH2H3);
	sequences.add(SEQUENCEH1H2);
	return sequences;
    }

    /**
     * Returns the same list, in the same order, as getSequencesH3_FromH4_TargetAvailable.
     */
    @Override
    public ArrayList<String> getSequencesH3_TargetAvailable() {
	ArrayList<String> sequences = new ArrayList<String>();
	sequences.add(SEQUENCEH1H3);
	sequences.add(SEQUENCEH1H2);
	sequences.add(SEQUENCEH1J3);
	sequences.add(SEQUENCEH3J3);
	sequences.add(SEQUENCEH3H4);
	return sequences;
    }

    @Override
    public ArrayList<String> getSequencesH3_cascadedToH3_TargetAvailable() {
	ArrayList<String> sequences = new ArrayList<String>();
	sequences.add(SEQUENCEH1H2);
	sequences.add(SEQUENCEH2H3);
	sequences.add(SEQUENCEH2J3);
	sequences.add(SEQUENCEH3J3);
	sequences.add(SEQUENCEH3H4);
	return sequences;
    }

    @Override
    public ArrayList<String> getSequencesH3_FromH4_TargetAvailable() {
	ArrayList<String> sequences = new ArrayList<String>();
	sequences.add(SEQUENCEH1H3);
	sequences.add(SEQUENCEH1H2);
	sequences.add(SEQUENCEH1J3);
	sequences.add(SEQUENCEH3J3);
	sequences.add(SEQUENCEH3H4);
	return sequences;
    }

    /**
     * Leaves out both ESSMMSEQ pairs, H1-H2 and H3-H4. It keeps the Global Copy legs from H1 and
     * H2 to H3, their masters, and H3-J3.
     */
    @Override
    public ArrayList<String> getSequencesH1_TargetAvailable() {
	ArrayList<String> sequences = new ArrayList<String>();
	sequences.add(SEQUENCEH1H3);
	sequences.add(SEQUENCEH2H3);
	sequences.add(SEQUENCEH1J3);
	sequences.add(SEQUENCEH2J3);
	sequences.add(SEQUENCEH3J3);
	return sequences;
    }

    /**
     * The literal equals SEQUENCEH1H2, which is also what getSequenceByJob(1) returns.
     */
    @Override
    public ArrayList<String> geth1h2OnlySequences() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add("H1-H2");
        return sequences;
    }

    @Override
    public ArrayList<String> geth1h3OnlySequences() {
        ArrayList<String> sequences = new ArrayList<String>();
        // Jobs 2, 3, 9 and 14 resolve to H1-H3, H1-J3, H3-J3 and H3-H4.
        sequences.add(getSequenceByJob(2));
        sequences.add(getSequenceByJob(3));
        sequences.add(getSequenceByJob(9));
        sequences.add(getSequenceByJob(14));
        return sequences;
    }

    @Override
    public ArrayList<String> geth2h3OnlySequences() {
        ArrayList<String> sequences = new ArrayList<String>();
        // Jobs 5, 6, 9 and 14 resolve to H2-H3, H2-J3, H3-J3 and H3-H4.
        sequences.add(getSequenceByJob(5));
        sequences.add(getSequenceByJob(6));
        sequences.add(getSequenceByJob(9));
        sequences.add(getSequenceByJob(14));
        return sequences;
    }

    @Override
    public ArrayList<String> geth3h2OnlySequences() {
        ArrayList<String> sequences = new ArrayList<String>();
        // Job 8 resolves to H2-H3, the same name as job 5.
        sequences.add(getSequenceByJob(8));
        return sequences;
    }

    @Override
    public ArrayList<String> geth3h1OnlySequences() {
        ArrayList<String> sequences = new ArrayList<String>();
        // Jobs 7, 10, 12 and 1 resolve to H1-H3, H3-J1, H1-J1 and H1-H2. Job 7 gives the same name
        // as job 2.
        sequences.add(getSequenceByJob(7));
        sequences.add(getSequenceByJob(10));
        sequences.add(getSequenceByJob(12));
        sequences.add(getSequenceByJob(1));
        return sequences;
    }

    @Override
    public ArrayList<String> getSequencesH4() {
	// With H4 as production, the list has H1-H4 and its master H4-J1, plus H1-J1, which H4-J1 is
	// related to in buildSequences.
	ArrayList<String> sequences = new ArrayList<String>();
	sequences.add(SEQUENCEH1H4);
	sequences.add(SEQUENCEH3H4);
	sequences.add(SEQUENCEH1H2);
	sequences.add(SEQUENCEH1J1);
	sequences.add(SEQUENCEH4J1);
	return sequences;
    }

    @Override
    public ArrayList<String> getSequencesH1_cascaded_to_h3() {
	ArrayList<String> sequences = new ArrayList<String>();
	sequences.add(SEQUENCEH1H2);
	sequences.add(SEQUENCEH2H3);
	sequences.add(SEQUENCEH2J3);
	sequences.add(SEQUENCEH3J3);
	sequences.add(SEQUENCEH3H4);
	return sequences;
    }

    @Override
    public ArrayList<String> getSequencesH1_cascaded_IR_to_h3() {
	ArrayList<String> sequences = new ArrayList<String>();
	// Jobs 2, 3 and 9 followed by SEQUENCEH3H4, which is job 14, so the result equals
	// geth1h3OnlySequences in content and order.
	sequences.add(getSequenceByJob(2));
	sequences.add(getSequenceByJob(3));
	sequences.add(getSequenceByJob(9));
	sequences.add(SEQUENCEH3H4);
	return sequences;
    }

    @Override
    public Boolean defaultSequenceDirection(String sequence, String productionRole) { // true -> go from H1 -> H2
        // Any role other than H1, H2 or H3 maps to 4, including "H4", null and unknown text.
        // Because of that, prodRole is always 1 to 4 and no default branch below is reached.
        int prodRole = 0;

        if ("H1".equals(productionRole)) {
            prodRole = 1;
        } else if ("H2".equals(productionRole)) {
            prodRole = 2;
        } else if ("H3".equals(productionRole)) {
            prodRole = 3;
        } else {
            prodRole = 4;
        }

        // Returns false only when production is at H2.
        if ("H1-H2".equals(sequence)) {
            switch (prodRole) {
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return true;
            case 4:
                return true;
            default:
                return true;
            }
        } else if ("H1-H3".equals(sequence)) {
            // With production at H3 or H4, this returns false. For example,
            // defaultSequenceDirection("H1-H3", "H4") sets prodRole to 4 and returns false.
            switch (prodRole) {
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
        } else if ("H1-J3".equals(sequence)) {
            // False only for production at H3. Production at H4 keeps this master sequence true
            // even though H1-H3 turns false.
            switch (prodRole) {
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return false;
            case 4:
                return true;
            default:
                return true;
            }
        } else if ("H2-H3".equals(sequence)) {
            switch (prodRole) {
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
        } else if ("H2-J3".equals(sequence)) {
            switch (prodRole) {
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return false;
            case 4:
                return true;
            default:
                return true;
            }
        } else if ("H3-J3".equals(sequence)) {
            // H3-J3 and H1-J1 return true for every production role.
            switch (prodRole) {
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return true;
            case 4:
                return true;
            default:
                return true;
            }
        } else if ("H1-J1".equals(sequence)) {
            switch (prodRole) {
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return true;
            case 4:
                return true;
            default:
                return true;
            }
        } else if ("H3-J1".equals(sequence)) {
            switch (prodRole) {
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return false;
            case 4:
                return true;
            default:
                return true;
            }
        } else if ("H4-J1".equals(sequence)) {
            // The only sequence that returns false when production is at H1; every other role
            // gives true.
            switch (prodRole) {
            case 1:
                return false;
            case 2:
                return true;
            case 3:
                return true;
            case 4:
                return true;
            default:
                return true;
            }
        } else if ("H1-H4".equals(sequence)) {
            // False only when production is at H4. H3-H4 below follows the same pattern.
            switch (prodRole) {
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
        } else if ("H3-H4".equals(sequence)) {
            switch (prodRole) {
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
        } else {
            // A null sequence also ends here, as do the names "H3-J2" and "H2-J2" from
            // getSequenceByJob, because none of them match any branch.
            throw new IllegalArgumentException("Don't know " + productionRole + " " + sequence);
        }
    }

    public MT_MM_GM_4SiteRules() {
	// hwSupported is not declared in this class. The command array and sessionSites are static, so
	// they are ready before super runs.
	super(NAME, SHORT_NAME, "MT-MM-GM", 6, MT_MM_GM_4Site_CSRCvalidCmds, hwSupported, sessionSites, roles, "Four Site",
		sequencesH1);
	// additionalOptions runs before modifyOperations. Any Throwable, including
	// CopyRulesFormationException from modifyOperations, is printed and swallowed, and the steps
	// after the failing call are skipped. For example, a failure in modifyOperations leaves the
	// property-enabled options unset while the object is still constructed.
	try {
	    additionalOptions();
	    modifyOperations();
	    modifyStates();
	    // Any options that require property enablement when 4-sites are available should be defined in this list:
	    setListOfPropertyEnabledOptions(MT_MM_GM_SITE4_PROP_ENABLED_OPTIONS);
	} catch (Throwable t) {
	    t.printStackTrace();
	}
    }

    @Override
    protected void buildLicense() {
	super.setLicense(LICENSE);
    }

    /**
     * Jobs 2 and 7 both give H1-H3, and jobs 5 and 8 both give H2-H3. Jobs 11 and 13 give names
     * that no sequence in buildSequences uses. Job 4, zero, negatives and values above 16 return
     * null.
     */
    @Override
    public String getSequenceByJob(int uniqueJobDescriptor) {
	switch (uniqueJobDescriptor) {
	case 1:
	    return SEQUENCEH1H2;
	case 2:
	    return SEQUENCEH1H3;
	case 3:
	    return SEQUENCEH1J3;
	case 5:
	    return SEQUENCEH2H3;
	case 6:
	    return SEQUENCEH2J3;
	case 7:
	    return SEQUENCEH1H3;
	case 8:
	    return SEQUENCEH2H3;
	case 9:
	    return SEQUENCEH3J3;
	case 10:
	    return SEQUENCEH3J1;
	case 11:
	    return "H3-J2";
	case 12:
	    return SEQUENCEH1J1;
	case 13:
	    return "H2-J2";
	case 14:
	    return SEQUENCEH3H4;
	case 15:
	    return SEQUENCEH1H4;
	case 16:
	    return SEQUENCEH4J1;
	default:
	    return null;
	}
    }

    @Override
    public String getProposedInactiveSequence(String currentProductionSite) {
	// The proposed inactive sequence for each production role is H1 to H2-H3, H2 to H1-H3, H3 to
	// H1-H4, and H4 to H1-H3. A null role falls through to the exception.
	if ("H1".equals(currentProductionSite)) {
	    return SEQUENCEH2H3;
	} else if ("H2".equals(currentProductionSite)) {
	    return SEQUENCEH1H3;
	} else if ("H3".equals(currentProductionSite)) {
	    return SEQUENCEH1H4;
	} else if ("H4".equals(currentProductionSite)) {
	    return SEQUENCEH1H3;
	} else {
	    throw new IllegalArgumentException("Unmapped host to sequence case: " + currentProductionSite);
	}
    }

    @Override
    public String getAssociatedSequence(String inactiveSeq, boolean direction, String prodRole) {
	// Only the H1-H3 branch reads prodRole, so a null prodRole throws NullPointerException there
	// and nowhere else. For example, ("H1-H3", true, "H4") takes the else path and returns H1-H4,
	// while ("H1-H4", true, "H3") returns H3-H4.
	if (SEQUENCEH1H2.equals(inactiveSeq)) {
	    if (direction) {
		return SEQUENCEH1H3;
	    } else {
		return SEQUENCEH2H3;
	    }
	} else if (SEQUENCEH1H3.equals(inactiveSeq)) {
	    if (prodRole.equals("H1") || prodRole.equals("H2")) {
		if (direction) {
		    return SEQUENCEH1H2;
		} else {
		    return SEQUENCEH2H3;
		}
	    } else {
		if (direction) {
		    return SEQUENCEH1H4;
		} else {
		    return SEQUENCEH3H4;
		}
	    }
	} else if (SEQUENCEH2H3.equals(inactiveSeq)) {
	    if (direction) {
		return SEQUENCEH1H2;
	    } else {
		return SEQUENCEH1H3;
	    }
	} else if (SEQUENCEH3H4.equals(inactiveSeq)) {
	    // H3-H4 and H1-H4 point at each other only when direction is false for H3-H4 and true for
	    // H1-H4; otherwise both lead to H1-H3.
	    if (direction) {
		return SEQUENCEH1H3;
	    } else {
		return SEQUENCEH1H4;
	    }
	} else if (SEQUENCEH1H4.equals(inactiveSeq)) {
	    if (direction) {
		return SEQUENCEH3H4;
	    } else {
		return SEQUENCEH1H3;
	    }
	} else {
	    throw new IllegalArgumentException("Unable to handle the case.");
	}
    }

    @Override
    protected void buildSequences() {
	// Sequence orders 0 through 10 are each used once. H1-H2 is one of the two hyperswappable
	// ESSMMSEQ pairs. The option keyed by "H3" carries cascading Global Copy flags for when H3 is
	// involved.
	Sequence sequenceH1H2 = createSequence(SEQUENCEH1H2, Sequence.baseSeqTypes.ESSMMSEQ, "H1", "H2");
	sequenceH1H2.setHyperswapable(true);
	sequenceH1H2.setSequenceOrder(0);
	sequenceH1H2.addSequenceOption("H3", new SequenceOptions(true,
		new CmdFlags(ContinuousCmdOption.NO_COPY, ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.EXTENDED_DISTANCE,
			ContinuousCmdOption.CASCADING),
		"GC"));

	// Links to its two masters, H1-J3 and H3-J1, by relationship key. setMultiGMSequece is called
	// only on this sequence.
	Sequence sequenceH1H3 = createSequence(SEQUENCEH1H3, Sequence.baseSeqTypes.ESSGCSEQ, "H1", "H3");
	sequenceH1H3.setSequenceOrder(1);
	sequenceH1H3.setMultiGMSequece(true);
	sequenceH1H3.setSequenceJob("GM_XD_RELATIONSHIP");
	sequenceH1H3.relatedSequences.put("GM_MASTER_RELATIONSHIP", SEQUENCEH1J3);
	sequenceH1H3.relatedSequences.put("GM_MASTER_REVERSE_RELATIONSHIP", SEQUENCEH3J1);
	// Session members for this leg wait until H3-J3 is active. H2-H3 waits on the same sequence.
	sequenceH1H3.doNotAddSessionMemberUntilFollowingSeqActive(SEQUENCEH3J3);

	Sequence sequenceH2H3 = createSequence(SEQUENCEH2H3, Sequence.baseSeqTypes.ESSGCSEQ, "H2", "H3");
	sequenceH2H3.setSequenceOrder(3);
	sequenceH2H3.setSequenceJob("GM_XD_RELATIONSHIP");
	sequenceH2H3.relatedSequences.put("GM_MASTER_RELATIONSHIP", SEQUENCEH2J3);
	sequenceH2H3.doNotAddSessionMemberUntilFollowingSeqActive(SEQUENCEH3J3);

	// H3-J3 and H1-J1 are the two ESSFCSEQ sequences, and both set ignoreOOS.
	Sequence sequenceH3J3 = createSequence(SEQUENCEH3J3, Sequence.baseSeqTypes.ESSFCSEQ, "H3", "J3");
	sequenceH3J3.setSequenceOrder(5);
	sequenceH3J3.setSequenceJob("GM_FC_RELATIONSHIP");
	sequenceH3J3.setIgnoreOOS(true);

	Sequence sequenceH1J1 = createSequence("H1-J1", Sequence.baseSeqTypes.ESSFCSEQ, "H1", "J1");
	sequenceH1J1.setSequenceOrder(6);
	sequenceH1J1.setSequenceJob("GM_FC_RELATIONSHIP");
	sequenceH1J1.setIgnoreOOS(true);

	// The related-sequence keys come from getSequenceJob on H1-H3 and H3-J3. They equal
	// GM_XD_RELATIONSHIP and GM_FC_RELATIONSHIP only because setSequenceJob ran above, so moving
	// this block earlier would change the keys.
	Sequence sequenceH1J3 = createSequence(SEQUENCEH1J3, Sequence.baseSeqTypes.ESSGMSEQ, "H1", "J3");
	sequenceH1J3.setSequenceOrder(2);
	sequenceH1J3.setSequenceJob("GM_MASTER_RELATIONSHIP");
	sequenceH1J3.setMasterSequence(true);
	sequenceH1J3.relatedSequences.put(sequenceH1H3.getSequenceJob(), sequenceH1H3.getName());
	sequenceH1J3.relatedSequences.put(sequenceH3J3.getSequenceJob(), sequenceH3J3.getName());
	// Every ESSGMSEQ master here calls doNotStartOnAdd: H1-J3, H2-J3, H3-J1 and H4-J1.
	sequenceH1J3.doNotStartOnAdd();

	Sequence sequenceH2J3 = createSequence(SEQUENCEH2J3, Sequence.baseSeqTypes.ESSGMSEQ, "H2", "J3");
	sequenceH2J3.setSequenceOrder(4);
	sequenceH2J3.setSequenceJob("GM_MASTER_RELATIONSHIP");
	sequenceH2J3.setMasterSequence(true);
	sequenceH2J3.relatedSequences.put(sequenceH2H3.getSequenceJob(), sequenceH2H3.getName());
	sequenceH2J3.relatedSequences.put(sequenceH3J3.getSequenceJob(), sequenceH3J3.getName());
	sequenceH2J3.doNotStartOnAdd();

	// The one master marked reversible. Its relations point back to H1-H3 and to the journal H1-J1
	// instead of to H3-J3.
	Sequence sequenceH3J1 = createSequence("H3-J1", Sequence.baseSeqTypes.ESSGMSEQ, "H3", "J1");
	sequenceH3J1.setSequenceOrder(7);
	sequenceH3J1.setSequenceJob("GM_MASTER_RELATIONSHIP");
	sequenceH3J1.setMasterSequence(true);
	sequenceH3J1.setReversibleGM(true);
	sequenceH3J1.relatedSequences.put(sequenceH1H3.getSequenceJob(), sequenceH1H3.getName());
	sequenceH3J1.relatedSequences.put(sequenceH1J1.getSequenceJob(), sequenceH1J1.getName());
	sequenceH3J1.doNotStartOnAdd();

	// The second hyperswappable pair. It sets no sequence job and matches the HYPERSWAPH3-H4
	// option added in additionalOptions.
	Sequence sequenceH3H4 = createSequence("H3-H4", Sequence.baseSeqTypes.ESSMMSEQ, "H3", "H4");
	sequenceH3H4.setHyperswapable(true);
	sequenceH3H4.setSequenceOrder(8);

	// Follows the H1-H3 pattern for Site 4, but its members wait on H1-J1 rather than on H3-J3.
	Sequence sequenceH1H4 = createSequence("H1-H4", Sequence.baseSeqTypes.ESSGCSEQ, "H1", "H4");
	sequenceH1H4.setSequenceOrder(9);
	sequenceH1H4.setSequenceJob("GM_XD_RELATIONSHIP");
	sequenceH1H4.relatedSequences.put("GM_MASTER_RELATIONSHIP", SEQUENCEH4J1);
	sequenceH1H4.doNotAddSessionMemberUntilFollowingSeqActive(SEQUENCEH1J1);

	// Refers to H1-H4 and H1-J1 by the job names set above, so it has to be built after both of
	// them.
	Sequence sequenceH4J1 = createSequence("H4-J1", Sequence.baseSeqTypes.ESSGMSEQ, "H4", "J1");
	sequenceH4J1.setSequenceOrder(10);
	sequenceH4J1.setSequenceJob("GM_MASTER_RELATIONSHIP");
	sequenceH4J1.setMasterSequence(true);
	sequenceH4J1.relatedSequences.put(sequenceH1H4.getSequenceJob(), sequenceH1H4.getName());
	sequenceH4J1.relatedSequences.put(sequenceH1J1.getSequenceJob(), sequenceH1J1.getName());
	sequenceH4J1.doNotStartOnAdd();

	// Delete order
	sequenceH1H2.setDeleteSequenceOrder(0);
	// Delete order removes the ESSMMSEQ pairs first (0 and 1), then the ESSGCSEQ legs (2 to 4),
	// then the ESSGMSEQ masters (5 to 8), and the ESSFCSEQ journals last (9 and 10). The copyset
	// creation orders below each list all eleven sequences, and are registered only for production
	// at H1, H2 and H3.
	sequenceH3H4.setDeleteSequenceOrder(1);
	sequenceH1H4.setDeleteSequenceOrder(2);
	sequenceH1H3.setDeleteSequenceOrder(3);
	sequenceH2H3.setDeleteSequenceOrder(4);
	sequenceH1J3.setDeleteSequenceOrder(5);
	sequenceH2J3.setDeleteSequenceOrder(6);
	sequenceH3J1.setDeleteSequenceOrder(7);
	sequenceH4J1.setDeleteSequenceOrder(8);
	sequenceH3J3.setDeleteSequenceOrder(9);
	sequenceH1J1.setDeleteSequenceOrder(10);

	// H1 order
	addSeqOrderForCopysetCreation("H1", sequenceH1H2, sequenceH1H3, sequenceH3J3, sequenceH1J3, sequenceH2H3, sequenceH2J3, sequenceH3J1,
		sequenceH1J1, sequenceH4J1, sequenceH3H4, sequenceH1H4);
	// H2 order
	addSeqOrderForCopysetCreation("H2", sequenceH1H2, sequenceH2H3, sequenceH3J3, sequenceH2J3, sequenceH1H3, sequenceH1J3, sequenceH3J1,
		sequenceH1J1, sequenceH4J1, sequenceH3H4, sequenceH1H4);
	// H3 order
	addSeqOrderForCopysetCreation("H3", sequenceH1H3, sequenceH2H3, sequenceH1J1, sequenceH3J1, sequenceH1H2, sequenceH1J3, sequenceH2J3,
		sequenceH3J3, sequenceH4J1, sequenceH3H4, sequenceH1H4);
    }

    protected void additionalOptions() {
	// The five Global Mirror tuning options are added for both new masters, H3-J1 and H4-J1, each
	// keyed by the option name plus the sequence name.
	options.put("RPOH3-J1", new RPOOption("H3-J1"));
	options.put("RPO_WARNING_LEVEL_THRESHOLDH3-J1", new RPOWarningLevelThresholdOption("H3-J1"));
	options.put("RPO_SEVERE_LEVEL_THRESHOLDH3-J1", new RPOSevereLevelThresholdOption("H3-J1"));
	options.put("MaxCGDrainTimeH3-J1", new MaxCGDrainTimeOption("H3-J1"));
	options.put("XDCCoordinationIntervalH3-J1", new XDCCoordinationIntervalOption("H3-J1"));

	options.put("RPOH4-J1", new RPOOption("H4-J1"));
	options.put("RPO_WARNING_LEVEL_THRESHOLDH4-J1", new RPOWarningLevelThresholdOption("H4-J1"));
	options.put("RPO_SEVERE_LEVEL_THRESHOLDH4-J1", new RPOSevereLevelThresholdOption("H4-J1"));
	options.put("MaxCGDrainTimeH4-J1", new MaxCGDrainTimeOption("H4-J1"));
	options.put("XDCCoordinationIntervalH4-J1", new XDCCoordinationIntervalOption("H4-J1"));

	// The Hyperswap and z/OS system-name options cover exactly the two sequences marked
	// hyperswappable in buildSequences.
	options.put("HYPERSWAPH1-H2", new HyperswapOptions("H1-H2"));
	options.put("HYPERSWAPH3-H4", new HyperswapOptions("H3-H4"));

	options.put("ZOSSysplexOrSystemNameH1-H2", new ZOSSysplexOrSystemName("H1-H2"));
	options.put("ZOSSysplexOrSystemNameH3-H4", new ZOSSysplexOrSystemName("H3-H4"));
    }

    protected void modifyOperations() throws CopyRulesFormationException {
	// Job 10 is H3-J1, so the phase-2 start acts on the reversible master from H3.
	operations.put("STARTGM_H3H1_PHASE2_OPH3", createStartGMOperationPhase2("STARTGM_H3H1_PHASE2_OPH3", getSequenceByJob(10), false, "Preparing"));

	// These two suspend operations differ only in the production-role text passed to
	// changeProdRole. Both change state to "Suspending" on completion.
	operations.put("SUSPEND_H3H1_SUS_OP", createPauseOperationWithModeChange("SUSPEND_H3H1_SUS_OP", getSequenceByJob(10), true, "Suspending", "H3"));
	operations.put("SUSPEND_H3H1_H3H1ONLY_SUS_OP",
		createPauseOperationWithModeChange("SUSPEND_H3H1_H3H1ONLY_SUS_OP", getSequenceByJob(10), true, "Suspending", "H3*H1-H3_ONLY"));

	// Jobs 1 and 15 resolve to H1-H2 and H1-H4.
	operations.put("SUSPEND_H1H2_H3_H3H1_ONLY_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H3_H3H1_ONLY_PHASE2_OP", getSequenceByJob(1),
		getSequenceByJob(15), "Suspended", "H3*H1-H3_ONLY"));

	// Jobs 10, 14 and 15 resolve to H3-J1, H3-H4 and H1-H4, and recovery targets H1.
	operations.put("RECOVERGM_H1_FROM_H3_OP", createRecoverGMOp("RECOVERGM_H1_FROM_H3_OP", getSequenceByJob(10), getSequenceByJob(14), getSequenceByJob(15), "H1"));

	// Jobs 12, 10, 7 and 8 resolve to H1-J1, H3-J1, H1-H3 and H2-H3, with H1-H3 passed twice. The
	// operation below uses identical arguments and differs only in its target state, "Suspended"
	// instead of "Target Available".
	operations.put("FLASH_AFTER_RECOVER_FROM_H3_AT_H1_OP", createFlashAfterGMRecoverOp("FLASH_AFTER_RECOVER_FROM_H3_AT_H1_OP", getSequenceByJob(12),
		getSequenceByJob(10), getSequenceByJob(7), getSequenceByJob(8), getSequenceByJob(7), "Target Available"));

	operations.put("FLASH_AFTER_FAILOVER_H3_OP", createFlashAfterGMRecoverOp("FLASH_AFTER_FAILOVER_H3_OP", getSequenceByJob(12),
		getSequenceByJob(10), getSequenceByJob(7), getSequenceByJob(8), getSequenceByJob(7), "Suspended"));

	// Registered through this class's override, so the terminate steps also cover the site-4
	// sequences.
	operations.put("TERMINATE", fullTerminateOperation("TERMINATE"));

	// Frees the H1-J1 journal; the literal must match the name given in buildSequences.
	operations.put("FREE_JOURNAL_OPH1", createTerminateJournalSeqOp("FREE_JOURNAL_OPH1", "H1-J1"));

    }

    /**
     * The operation moves to "Defined" on success. First it purges Hyperswap on both ESSMMSEQ
     * pairs, stopping on error, then reestablishes paths on four legs and terminates all eleven
     * sequences one by one. A final step runs only if no error has occurred: it runs
     * TERMINATE_SUB_OP and then the enable-start operation that matches a start role of H1, H2 or
     * H3. No such operation is listed for H4.
     */
    @Override
    public Operation fullTerminateOperation(String opName) throws CopyRulesFormationException {
	Operation terminateOP = new Operation(opName);
	terminateOP.addStateTransition("success", "Defined");

	// Both purge steps are named "INIT"; the first acts on H1-H2 (job 1) and the second on H3-H4
	// (job 14).
	terminateOP.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.runHyperswapAction("CRITICAL_PURGE").on(getSequenceByJob(1)),
		SessionSteps.stopRunningOpIfAnErrorHasOccurred()));
	terminateOP.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.runHyperswapAction("CRITICAL_PURGE").on(getSequenceByJob(14)),
		SessionSteps.stopRunningOpIfAnErrorHasOccurred()));

	// Jobs 1, 5, 7 and 15 resolve to H1-H2, H2-H3, H1-H3 and H1-H4. The three pairs ending at H3
	// or H4, and H1-H2, get their paths back before any terminate runs.
	terminateOP.addStep(SessionSteps.multiActionStep("Establish Paths to undo soft fence",
		SessionSteps.runCmdAction("administerPath", getSequenceByJob(1),
			new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG)),
		SessionSteps.runCmdAction("administerPath", getSequenceByJob(5),
			new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG)),
		SessionSteps.runCmdAction("administerPath", getSequenceByJob(7),
			new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG)),
		/* Reestablish H1/H4 paths */
		SessionSteps.runCmdAction("administerPath", getSequenceByJob(15),
			new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG))));

	// Masters H1-J3 and H2-J3 are terminated before the H1-H3 and H2-H3 legs they relate to. The
	// FlashCopy sequences H3-J3 and H1-J1 go last, as in the delete order.
	terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1H2", "terminate", getSequenceByJob(1), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
	terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1J3", "terminate", getSequenceByJob(3), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
	terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H2J3", "terminate", getSequenceByJob(6), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
	terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1H3", "terminate", getSequenceByJob(2), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
	terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H2H3", "terminate", getSequenceByJob(5), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
	terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H3J1", "terminate", getSequenceByJob(10), ContinuousCmdOption.getCmdFlagsWithNoOptions()));

	// These use names directly rather than job numbers; they equal getSequenceByJob(16), (14),
	// (15), (9) and (12).
	terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H4J1", "terminate", SEQUENCEH4J1, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
	terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H3H4", "terminate", SEQUENCEH3H4, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
	terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1H4", "terminate", SEQUENCEH1H4, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
	terminateOP.addStep(
		SessionSteps.singleCmdStep("Terminate H3J3", "terminate", SEQUENCEH3J3, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
	terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1J1", "terminate", "H1-J1", ContinuousCmdOption.getCmdFlagsWithNoOptions()));

	// Final return to initial site
	terminateOP.addStep(SessionSteps.multiActionStep("Return to starting site", SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
		SessionSteps.runOperationAction("TERMINATE_SUB_OP", "INIT"),
		SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_1_OP", "INIT").ifStartRole("H1"),
		SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_2_OP", "INIT").ifStartRole("H2"),
		SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_3_OP", "INIT").ifStartRole("H3")

		));
	return terminateOP;
    }

    /**
     * The constructor calls this, but it leaves every state unchanged.
     */
    protected void modifyStates() {
    }

    /**
     * Every caller in this class passes true for changeState, so the "complete" transition is
     * always added. The step that changes the production role is appended regardless of
     * changeState.
     */
    private Operation createPauseOperationWithModeChange(String name, String sequence, boolean changeState, String completionState, String prodRole)
	    throws CopyRulesFormationException {
	FreezeOperation pauseOperation = PauseOperation.multiTargetSingleLegPauseOp(name, sequence);
	if (changeState == true) {
	    pauseOperation.addStateTransition("complete", completionState);
	}
	pauseOperation.addStep(SessionSteps.multiActionStep("change mode to " + prodRole, SessionSteps.changeProdRole(prodRole)));

	return pauseOperation;
    }

}
