package com.ibm.csm.common.policy.rules;
import com.ibm.csm.common.policy.CopyRules;

// String constants that name the start, stop, freeze, suspend and go-consistent operations
// used by the multi-target rules.
public class MT_MM_MMRules extends CopyRules {

	//Start
	private final static String STARTGC_H2H1_OPH2_WHILE_ONLY_H2H1 = "STARTGC_H2H1_OPH2_WHILE_ONLY_H2H1";
	/**
	 * In each of these the string value is identical to the field name. Changing one without the
	 * other gives two spellings for the same operation, and lookups by string will then disagree
	 * with the field.
	 */
	private final static String STARTGC_H2H3_OPH2_WHILE_ONLY_H2H3 = "STARTGC_H2H3_OPH2_WHILE_ONLY_H2H3";
	private final static String STARTGC_H1H2_OPH1_WHILE_ONLY_H1H2 = "STARTGC_H1H2_OPH1_WHILE_ONLY_H1H2";
	private final static String STARTGC_H1H3_OPH1_WHILE_ONLY_H1H3 = "STARTGC_H1H3_OPH1_WHILE_ONLY_H1H3";
	private final static String STARTGC_H3H1_OPH3_WHILE_ONLY_H3H1 = "STARTGC_H3H1_OPH3_WHILE_ONLY_H3H1";
	/**
	 * Only the H3-to-H1 direction has a separate 4SITE form among the WHILE_ONLY starts. No other
	 * pair in this group has one.
	 */
	private final static String STARTGC_H3H1_OPH3_4SITE_WHILE_ONLY_H3H1 = "STARTGC_H3H1_OPH3_4SITE_WHILE_ONLY_H3H1";
	private final static String STARTGC_H3H2_OPH3_WHILE_ONLY_H3H2 = "STARTGC_H3H2_OPH3_WHILE_ONLY_H3H2";
	private final static String STARTGC_H4H1_OPH4_WHILE_ONLY_H4H1 = "STARTGC_H4H1_OPH4_WHILE_ONLY_H4H1";
	private final static String STARTGC_H4H3_OPH4_WHILE_ONLY_H4H3 = "STARTGC_H4H3_OPH4_WHILE_ONLY_H4H3";



	/**
	 * The value here is "STARTGC_OP", not the constant's own name. Anything that compares
	 * operation strings sees this text, so a rename of the field alone does not change what is
	 * matched.
	 */
	private final static String STARTGC_OPH1 = "STARTGC_OP";
	private final static String STARTGC_OPH2 = "STARTGC_OPH2";
	/**
	 * This constant is public, so other classes may depend on its exact text. Renaming it or
	 * changing its value reaches beyond this class, unlike the private constants around it.
	 */
	public final static String STARTGC_OPH3 = "STARTGC_OPH3";
	/**
	 * This is the 4SITE counterpart of STARTGC_OPH3. It is also public, so its text is part of
	 * what other classes can see.
	 */
	public final static String STARTGC_4SITE_OPH3 = "STARTGC_4SITE_OPH3";
	private final static String STARTGC_OPH4 = "STARTGC_OPH4";

	private final static String STARTGC_H1H2_OPH1 = "STARTGC_H1H2_OPH1";
	private final static String STARTGC_H1H3_OPH1 = "STARTGC_H1H3_OPH1";

	private final static String STARTGC_H2H1_OPH2 = "STARTGC_H2H1_OPH2";
	private final static String STARTGC_H2H3_OPH2 = "STARTGC_H2H3_OPH2";

	private final static String STARTGC_H3H1_OPH3 = "STARTGC_H3H1_OPH3";
	/**
	 * The public pair starts here read from H3, like STARTGC_H3H4_OPH3 below. Other code may
	 * reference them, so keep both the names and the values as they are.
	 */
	public final static String STARTGC_H3H2_OPH3 = "STARTGC_H3H2_OPH3";
	public final static String STARTGC_H3H4_OPH3 = "STARTGC_H3H4_OPH3";

	private final static String STARTGC_H4H1_OPH4 = "STARTGC_H4H1_OPH4";
	private final static String STARTGC_H4H3_OPH4 = "STARTGC_H4H3_OPH4";

	// startgc's with the suspend option
	private final static String STARTGC_H1H2_SUS_OPH1 = "STARTGC_H1H2_SUS_OPH1";
	private final static String STARTGC_H1H3_SUS_OPH1 = "STARTGC_H1H3_SUS_OPH1";
	private final static String STARTGC_H2H1_SUS_OPH2 = "STARTGC_H2H1_SUS_OPH2";
	private final static String STARTGC_H2H3_SUS_OPH2 = "STARTGC_H2H3_SUS_OPH2";
	private final static String STARTGC_H3H1_SUS_OPH3 = "STARTGC_H3H1_SUS_OPH3";
	/**
	 * The suspend-option starts mirror the plain pair starts. Only the H3-to-H1 direction also has
	 * a 4SITE variant here.
	 */
	private final static String STARTGC_H3H1_SUS_4SITE_OPH3 = "STARTGC_H3H1_SUS_4SITE_OPH3";
	private final static String STARTGC_H3H2_SUS_OPH3 = "STARTGC_H3H2_SUS_OPH3";
	private final static String STARTGC_H4H1_SUS_OPH4 = "STARTGC_H4H1_SUS_OPH4";
	private final static String STARTGC_H4H3_SUS_OPH4 = "STARTGC_H4H3_SUS_OPH4";
	/**
	 * STARTGC_H3H4_SUS_OPH3 sits last and out of source order. It still belongs with the other
	 * suspend-option starts.
	 */
	private final static String STARTGC_H3H4_SUS_OPH3 = "STARTGC_H3H4_SUS_OPH3";

	// All active startgc for MM-MM

	private final static String STARTGC_H1H2_OPH1_BOTH_ACTIVE = "STARTGC_H1H2_OPH1_BOTH_ACTIVE";
	private final static String STARTGC_H1H3_OPH1_BOTH_ACTIVE = "STARTGC_H1H3_OPH1_BOTH_ACTIVE";
	private final static String STARTGC_H2H1_OPH2_BOTH_ACTIVE = "STARTGC_H2H1_OPH2_BOTH_ACTIVE";
	private final static String STARTGC_H2H3_OPH2_BOTH_ACTIVE = "STARTGC_H2H3_OPH2_BOTH_ACTIVE";
	private final static String STARTGC_H3H1_OPH3_BOTH_ACTIVE = "STARTGC_H3H1_OPH3_BOTH_ACTIVE";
	/**
	 * Among the BOTH_ACTIVE starts, a 4SITE form exists only for H3 to H1.
	 */
	private final static String STARTGC_H3H1_OPH3_4SITE_BOTH_ACTIVE = "STARTGC_H3H1_OPH3_4SITE_BOTH_ACTIVE";
	private final static String STARTGC_H3H2_OPH3_BOTH_ACTIVE = "STARTGC_H3H2_OPH3_BOTH_ACTIVE";
	private final static String STARTGC_H3H4_OPH3_BOTH_ACTIVE = "STARTGC_H3H4_OPH3_BOTH_ACTIVE";
	private final static String STARTGC_H4H3_OPH4_BOTH_ACTIVE = "STARTGC_H4H3_OPH4_BOTH_ACTIVE";
	private final static String STARTGC_H4H1_OPH4_BOTH_ACTIVE = "STARTGC_H4H1_OPH4_BOTH_ACTIVE";

	/**
	 * Each of these four starts pairs two sites while naming a third site as the OP suffix. The
	 * suffix is not one of the two sites in the pair.
	 */
	private final static String STARTGC_H3H4_OPH1 = "STARTGC_H3H4_OPH1";

	private final static String STARTGC_H3H4_OPH2 = "STARTGC_H3H4_OPH2";

	private final static String STARTGC_H1H2_OPH3 = "STARTGC_H1H2_OPH3";

	private final static String STARTGC_H1H2_OPH4 = "STARTGC_H1H2_OPH4";


	// Stop
	private static final String STOP_H1_OP = "STOP_H1_OP";
	private static final String STOP_H2_OP = "STOP_H2_OP";
	private static final String STOP_H3_OP = "STOP_H3_OP";
	/**
	 * The single-site stops have a 4SITE variant only for H3. The same holds for freeze, freeze
	 * release and go consistent.
	 */
	private static final String STOP_H3_4SITE_OP = "STOP_H3_4SITE_OP";
	private static final String STOP_H4_OP = "STOP_H4_OP";

	private static final String STOP_H1H2_OP = "STOP_H1H2_OP";
	private static final String STOP_H1H3_OP = "STOP_H1H3_OP";
	private static final String STOP_H2H1_OP = "STOP_H2H1_OP";
	private static final String STOP_H2H3_OP = "STOP_H2H3_OP";
	private static final String STOP_H3H1_OP = "STOP_H3H1_OP";
	/**
	 * Among the pair stops, only H3 to H1 has a 4SITE variant. The same is true of
	 * STOP_H3H1_SUS_4SITE_OP below.
	 */
	private static final String STOP_H3H1_4SITE_OP = "STOP_H3H1_4SITE_OP";
	private static final String STOP_H3H2_OP = "STOP_H3H2_OP";
	private static final String STOP_H3H4_OP = "STOP_H3H4_OP";
	private static final String STOP_H4H1_OP = "STOP_H4H1_OP";
	private static final String STOP_H4H3_OP = "STOP_H4H3_OP";

	private static final String STOP_H1H2_SUS_OP = "STOP_H1H2_SUS_OP";
	private static final String STOP_H1H3_SUS_OP = "STOP_H1H3_SUS_OP";
	private static final String STOP_H2H1_SUS_OP = "STOP_H2H1_SUS_OP";
	private static final String STOP_H2H3_SUS_OP = "STOP_H2H3_SUS_OP";
	private static final String STOP_H3H1_SUS_OP = "STOP_H3H1_SUS_OP";
	private static final String STOP_H3H1_SUS_4SITE_OP = "STOP_H3H1_SUS_4SITE_OP";
	private static final String STOP_H3H2_SUS_OP = "STOP_H3H2_SUS_OP";
	private static final String STOP_H3H4_SUS_OP = "STOP_H3H4_SUS_OP";
	private static final String STOP_H4H1_SUS_OP = "STOP_H4H1_SUS_OP";
	private static final String STOP_H4H3_SUS_OP = "STOP_H4H3_SUS_OP";

	/**
	 * These stops name a pair and then a separate site: H3H4 with H1 or H2, and H1H2 with H3 or
	 * H4. Each pair is matched only with sites from the other pair.
	 */
	private static final String STOP_H3H4_H1_OP = "STOP_H3H4_H1_OP";
	private static final String STOP_H3H4_H2_OP = "STOP_H3H4_H2_OP";
	private static final String STOP_H1H2_H3_OP = "STOP_H1H2_H3_OP";
	private static final String STOP_H1H2_H4_OP = "STOP_H1H2_H4_OP";


	// Freeze

	private static final String FREEZE_H1_OP = "FREEZE_H1_OP";
	private static final String FREEZE_H2_OP = "FREEZE_H2_OP";
	private static final String FREEZE_H3_OP = "FREEZE_H3_OP";
	private static final String FREEZE_H3_4SITE_OP = "FREEZE_H3_4SITE_OP";
	private static final String FREEZE_H4_OP = "FREEZE_H4_OP";

	private static final String FREEZE_H1H2_OP = "FREEZE_H1H2_OP";
	private static final String FREEZE_H1H3_OP = "FREEZE_H1H3_OP";
	private static final String FREEZE_H2H1_OP = "FREEZE_H2H1_OP";
	private static final String FREEZE_H2H3_OP = "FREEZE_H2H3_OP";
	private static final String FREEZE_H3H1_OP = "FREEZE_H3H1_OP";
	private static final String FREEZE_H3H2_OP = "FREEZE_H3H2_OP";
	private static final String FREEZE_H3H4_OP = "FREEZE_H3H4_OP";
	private static final String FREEZE_H4H1_OP = "FREEZE_H4H1_OP";
	private static final String FREEZE_H4H3_OP = "FREEZE_H4H3_OP";

	/**
	 * There is a freeze release for each pair freeze above, covering the same nine directed pairs.
	 */
	private static final String FREEZE_RELEASE_H1H2_OP = "FREEZE_RELEASE_H1H2_OP";
	private static final String FREEZE_RELEASE_H1H3_OP = "FREEZE_RELEASE_H1H3_OP";
	private static final String FREEZE_RELEASE_H2H1_OP = "FREEZE_RELEASE_H2H1_OP";
	private static final String FREEZE_RELEASE_H2H3_OP = "FREEZE_RELEASE_H2H3_OP";
	private static final String FREEZE_RELEASE_H3H1_OP = "FREEZE_RELEASE_H3H1_OP";
	private static final String FREEZE_RELEASE_H3H2_OP = "FREEZE_RELEASE_H3H2_OP";
	private static final String FREEZE_RELEASE_H3H4_OP = "FREEZE_RELEASE_H3H4_OP";
	private static final String FREEZE_RELEASE_H4H1_OP = "FREEZE_RELEASE_H4H1_OP";
	private static final String FREEZE_RELEASE_H4H3_OP = "FREEZE_RELEASE_H4H3_OP";

	private static final String FREEZE_H1H2_SUS_OP = "FREEZE_H1H2_SUS_OP";
	private static final String FREEZE_H1H3_SUS_OP = "FREEZE_H1H3_SUS_OP";
	private static final String FREEZE_H2H1_SUS_OP = "FREEZE_H2H1_SUS_OP";
	private static final String FREEZE_H2H3_SUS_OP = "FREEZE_H2H3_SUS_OP";
	private static final String FREEZE_H3H1_SUS_OP = "FREEZE_H3H1_SUS_OP";
	private static final String FREEZE_H3H2_SUS_OP = "FREEZE_H3H2_SUS_OP";
	private static final String FREEZE_H3H4_SUS_OP = "FREEZE_H3H4_SUS_OP";
	private static final String FREEZE_H4H1_SUS_OP = "FREEZE_H4H1_SUS_OP";
	private static final String FREEZE_H4H3_SUS_OP = "FREEZE_H4H3_SUS_OP";

	private static final String FREEZE_RELEASE_H1H2_SUS_OP = "FREEZE_RELEASE_H1H2_SUS_OP";
	private static final String FREEZE_RELEASE_H1H3_SUS_OP = "FREEZE_RELEASE_H1H3_SUS_OP";
	private static final String FREEZE_RELEASE_H2H1_SUS_OP = "FREEZE_RELEASE_H2H1_SUS_OP";
	private static final String FREEZE_RELEASE_H2H3_SUS_OP = "FREEZE_RELEASE_H2H3_SUS_OP";
	private static final String FREEZE_RELEASE_H3H1_SUS_OP = "FREEZE_RELEASE_H3H1_SUS_OP";
	private static final String FREEZE_RELEASE_H3H2_SUS_OP = "FREEZE_RELEASE_H3H2_SUS_OP";
	private static final String FREEZE_RELEASE_H3H4_SUS_OP = "FREEZE_RELEASE_H3H4_SUS_OP";
	/**
	 * H4H3 comes before H4H1 here, the reverse of the neighbouring groups. Order has no effect on
	 * the values.
	 */
	private static final String FREEZE_RELEASE_H4H3_SUS_OP = "FREEZE_RELEASE_H4H3_SUS_OP";
	private static final String FREEZE_RELEASE_H4H1_SUS_OP = "FREEZE_RELEASE_H4H1_SUS_OP";

	/**
	 * The KEEP_STATE freezes cover eight pairs. H3H4 is not among them, although it appears in the
	 * plain freeze groups.
	 */
	private static final String FREEZE_H1H2_KEEP_STATE_OP = "FREEZE_H1H2_KEEP_STATE_OP";
	private static final String FREEZE_H1H3_KEEP_STATE_OP = "FREEZE_H1H3_KEEP_STATE_OP";
	private static final String FREEZE_H2H1_KEEP_STATE_OP = "FREEZE_H2H1_KEEP_STATE_OP";
	private static final String FREEZE_H2H3_KEEP_STATE_OP = "FREEZE_H2H3_KEEP_STATE_OP";
	private static final String FREEZE_H3H1_KEEP_STATE_OP = "FREEZE_H3H1_KEEP_STATE_OP";
	private static final String FREEZE_H3H2_KEEP_STATE_OP = "FREEZE_H3H2_KEEP_STATE_OP";
	private static final String FREEZE_H4H3_KEEP_STATE_OP = "FREEZE_H4H3_KEEP_STATE_OP";
	private static final String FREEZE_H4H1_KEEP_STATE_OP = "FREEZE_H4H1_KEEP_STATE_OP";

	/**
	 * The IGNORE_ERRORS form of KEEP_STATE covers only the pairs among H1, H2 and H3. None of them
	 * involve H4.
	 */
	private static final String FREEZE_H1H2_KEEP_STATE_IGNORE_ERRORS_OP = "FREEZE_H1H2_KEEP_STATE_IGNORE_ERRORS_OP";
	private static final String FREEZE_H1H3_KEEP_STATE_IGNORE_ERRORS_OP = "FREEZE_H1H3_KEEP_STATE_IGNORE_ERRORS_OP";
	private static final String FREEZE_H2H1_KEEP_STATE_IGNORE_ERRORS_OP = "FREEZE_H2H1_KEEP_STATE_IGNORE_ERRORS_OP";
	private static final String FREEZE_H2H3_KEEP_STATE_IGNORE_ERRORS_OP = "FREEZE_H2H3_KEEP_STATE_IGNORE_ERRORS_OP";
	private static final String FREEZE_H3H1_KEEP_STATE_IGNORE_ERRORS_OP = "FREEZE_H3H1_KEEP_STATE_IGNORE_ERRORS_OP";
	private static final String FREEZE_H3H2_KEEP_STATE_IGNORE_ERRORS_OP = "FREEZE_H3H2_KEEP_STATE_IGNORE_ERRORS_OP";

	private static final String FREEZE_RELEASE_H1_OP = "FREEZE_RELEASE_H1_OP";
	private static final String FREEZE_RELEASE_H2_OP = "FREEZE_RELEASE_H2_OP";
	private static final String FREEZE_RELEASE_H3_OP = "FREEZE_RELEASE_H3_OP";
	/**
	 * This is the 4SITE release that matches FREEZE_H3_4SITE_OP above.
	 */
	private static final String FREEZE_RELEASE_H3_4SITE_OP = "FREEZE_RELEASE_H3_4SITE_OP";
	private static final String FREEZE_RELEASE_H4_OP = "FREEZE_RELEASE_H4_OP";



	// Suspend
	private static final String SUSPEND_H3H4_PHASE1_OP = "SUSPEND_H3H4_PHASE1_OP";
	private static final String SUSPEND_H3H4_H1_PHASE2_OP = "SUSPEND_H3H4_H1_PHASE2_OP";
	private static final String SUSPEND_H3H4_H2_PHASE2_OP = "SUSPEND_H3H4_H2_PHASE2_OP";
	private static final String SUSPEND_H1H2_H1_PHASE2_OP = "SUSPEND_H1H2_H1_PHASE2_OP";
	/**
	 * The _ONLY suffix narrows the PHASE2 suspend to a single named pair, here H1H3 or H2H3, under
	 * the same H3H4 suspend.
	 */
	private static final String SUSPEND_H3H4_H1_H1H3_ONLY_PHASE2_OP = "SUSPEND_H3H4_H1_H1H3_ONLY_PHASE2_OP";
	private static final String SUSPEND_H3H4_H2_H2H3_ONLY_PHASE2_OP = "SUSPEND_H3H4_H2_H2H3_ONLY_PHASE2_OP";

	private static final String SUSPEND_H1H2_PHASE1_OP = "SUSPEND_H1H2_PHASE1_OP";
	private static final String SUSPEND_H1H2_H3_PHASE2_OP = "SUSPEND_H1H2_H3_PHASE2_OP";
	private static final String SUSPEND_H1H2_H4_PHASE2_OP = "SUSPEND_H1H2_H4_PHASE2_OP";
	private static final String SUSPEND_H3H4_H3_PHASE2_OP = "SUSPEND_H3H4_H3_PHASE2_OP";
	private static final String SUSPEND_H1H2_H3_H3H1_ONLY_PHASE2_OP = "SUSPEND_H1H2_H3_H3H1_ONLY_PHASE2_OP";
	private static final String SUSPEND_H1H2_H4_H4H1_ONLY_PHASE2_OP = "SUSPEND_H1H2_H4_H4H1_ONLY_PHASE2_OP";

	/**
	 * The TA forms name a target site and a source site, for example TAH1_FROMH2. Each target and
	 * source come from the same pair, and the suspend is on the other pair.
	 */
	private static final String SUSPEND_H3H4_TAH1_FROMH2_PHASE2_OP = "SUSPEND_H3H4_TAH1_FROMH2_PHASE2_OP";
	private static final String SUSPEND_H3H4_TAH2_FROMH1_PHASE2_OP = "SUSPEND_H3H4_TAH2_FROMH1_PHASE2_OP";
	private static final String SUSPEND_H1H2_TAH3_FROMH4_PHASE2_OP = "SUSPEND_H1H2_TAH3_FROMH4_PHASE2_OP";
	private static final String SUSPEND_H1H2_TAH4_FROMH3_PHASE2_OP = "SUSPEND_H1H2_TAH4_FROMH3_PHASE2_OP";
	/**
	 * The TA suspends have both PHASE1 and PHASE2 constants, unlike the plain per-site PHASE2
	 * forms.
	 */
	private static final String SUSPEND_H3H4_TAH1_FROMH2_PHASE1_OP = "SUSPEND_H3H4_TAH1_FROMH2_PHASE1_OP";
	private static final String SUSPEND_H1H2_TAH3_FROMH4_PHASE1_OP = "SUSPEND_H1H2_TAH3_FROMH4_PHASE1_OP";
	private static final String SUSPEND_H3H4_TAH2_FROMH1_PHASE1_OP = "SUSPEND_H3H4_TAH2_FROMH1_PHASE1_OP";
	private static final String SUSPEND_H1H2_TAH4_FROMH3_PHASE1_OP = "SUSPEND_H1H2_TAH4_FROMH3_PHASE1_OP";

	/**
	 * "posths" is lowercase in both the name and the value. Any string comparison against these
	 * must match that case exactly.
	 */
	private static final String SUSPEND_H3H4_H1_posths_PHASE2_OP = "SUSPEND_H3H4_H1_posths_PHASE2_OP";
	private static final String SUSPEND_H3H4_H2_posths_PHASE2_OP = "SUSPEND_H3H4_H2_posths_PHASE2_OP";
	private static final String SUSPEND_H3H4_H3_posths_PHASE2_OP = "SUSPEND_H3H4_H3_posths_PHASE2_OP";

	private static final String SUSPEND_H1H2_H1_posths_PHASE2_OP = "SUSPEND_H1H2_H1_posths_PHASE2_OP";
	private static final String SUSPEND_H1H2_H3_posths_PHASE2_OP = "SUSPEND_H1H2_H3_posths_PHASE2_OP";
	private static final String SUSPEND_H1H2_H4_posths_PHASE2_OP = "SUSPEND_H1H2_H4_posths_PHASE2_OP";

	// Go consistent

	private static final String GO_CONSISTENT_H1_OP = "GO_CONSISTENT_H1_OP";
	private static final String GO_CONSISTENT_H2_OP = "GO_CONSISTENT_H2_OP";
	private static final String GO_CONSISTENT_H3_OP = "GO_CONSISTENT_H3_OP";
	/**
	 * The go-consistent group also has a 4SITE form only for H3.
	 */
	private static final String GO_CONSISTENT_H3_4SITE_OP = "GO_CONSISTENT_H3_4SITE_OP";
	private static final String GO_CONSISTENT_H4_OP = "GO_CONSISTENT_H4_OP";

	/**
	 * The pair go-consistent constants have no pair starting from H4.
	 */
	private static final String GO_CONSISTENT_H1H2_OP = "GO_CONSISTENT_H1H2_OP";
	private static final String GO_CONSISTENT_H1H3_OP = "GO_CONSISTENT_H1H3_OP";
	private static final String GO_CONSISTENT_H2H1_OP = "GO_CONSISTENT_H2H1_OP";
	private static final String GO_CONSISTENT_H2H3_OP = "GO_CONSISTENT_H2H3_OP";
	private static final String GO_CONSISTENT_H3H1_OP = "GO_CONSISTENT_H3H1_OP";
	private static final String GO_CONSISTENT_H3H2_OP = "GO_CONSISTENT_H3H2_OP";
	private static final String GO_CONSISTENT_H3H4_OP = "GO_CONSISTENT_H3H4_OP";





}
