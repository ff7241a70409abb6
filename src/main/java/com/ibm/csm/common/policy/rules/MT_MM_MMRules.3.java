package com.ibm.csm.common.policy.rules;
import com.ibm.csm.common.policy.CopyRules;

/**
 * Copy rules for the MT_MM_MM layout. Every operation identifier is a String constant, and except
 * for TERMINATE_OP each value is spelled exactly like its constant name. Any new operation should
 * follow that same rule so the name and the value never drift apart.
 */
public class MT_MM_MMRules extends CopyRules {

	/**
	 * Only the H4H1 and H4H3 pairs have a plain GO_CONSISTENT entry. The other pairs appear only
	 * in the BOTH_ACTIVE group below. Pair order matters: H4H1 and H1H4 are different identifiers.
	 */
	private static final String GO_CONSISTENT_H4H1_OP = "GO_CONSISTENT_H4H1_OP";
	private static final String GO_CONSISTENT_H4H3_OP = "GO_CONSISTENT_H4H3_OP";

	/**
	 * Each group lists ordered host pairs, where the first host comes before the second in the
	 * name. The same nine pairs are used in this group and in each CONVERT_TO group: H1H2, H1H3,
	 * H2H1, H2H3, H3H1, H3H2, H3H4, H4H1 and H4H3. H1H4 and H2H4 are never among them.
	 */
	private static final String GO_CONSISTENT_H1H2_BOTH_ACTIVE_OP = "GO_CONSISTENT_H1H2_BOTH_ACTIVE_OP";
	private static final String GO_CONSISTENT_H1H3_BOTH_ACTIVE_OP = "GO_CONSISTENT_H1H3_BOTH_ACTIVE_OP";
	private static final String GO_CONSISTENT_H2H1_BOTH_ACTIVE_OP = "GO_CONSISTENT_H2H1_BOTH_ACTIVE_OP";
	private static final String GO_CONSISTENT_H2H3_BOTH_ACTIVE_OP = "GO_CONSISTENT_H2H3_BOTH_ACTIVE_OP";
	private static final String GO_CONSISTENT_H3H1_BOTH_ACTIVE_OP = "GO_CONSISTENT_H3H1_BOTH_ACTIVE_OP";
	private static final String GO_CONSISTENT_H3H2_BOTH_ACTIVE_OP = "GO_CONSISTENT_H3H2_BOTH_ACTIVE_OP";
	private static final String GO_CONSISTENT_H3H4_BOTH_ACTIVE_OP = "GO_CONSISTENT_H3H4_BOTH_ACTIVE_OP";
	private static final String GO_CONSISTENT_H4H1_BOTH_ACTIVE_OP = "GO_CONSISTENT_H4H1_BOTH_ACTIVE_OP";
	private static final String GO_CONSISTENT_H4H3_BOTH_ACTIVE_OP = "GO_CONSISTENT_H4H3_BOTH_ACTIVE_OP";

	private static final String CONVERT_TO_MM_H1H2_OP = "CONVERT_TO_MM_H1H2_OP";
	private static final String CONVERT_TO_MM_H1H3_OP = "CONVERT_TO_MM_H1H3_OP";
	private static final String CONVERT_TO_MM_H2H1_OP = "CONVERT_TO_MM_H2H1_OP";
	private static final String CONVERT_TO_MM_H2H3_OP = "CONVERT_TO_MM_H2H3_OP";
	private static final String CONVERT_TO_MM_H3H1_OP = "CONVERT_TO_MM_H3H1_OP";
	private static final String CONVERT_TO_MM_H3H2_OP = "CONVERT_TO_MM_H3H2_OP";
	private static final String CONVERT_TO_MM_H3H4_OP = "CONVERT_TO_MM_H3H4_OP";
	private static final String CONVERT_TO_MM_H4H1_OP = "CONVERT_TO_MM_H4H1_OP";
	private static final String CONVERT_TO_MM_H4H3_OP = "CONVERT_TO_MM_H4H3_OP";

	private static final String CONVERT_TO_GC_H1H2_OP = "CONVERT_TO_GC_H1H2_OP";
	private static final String CONVERT_TO_GC_H1H3_OP = "CONVERT_TO_GC_H1H3_OP";
	private static final String CONVERT_TO_GC_H2H1_OP = "CONVERT_TO_GC_H2H1_OP";
	private static final String CONVERT_TO_GC_H2H3_OP = "CONVERT_TO_GC_H2H3_OP";
	private static final String CONVERT_TO_GC_H3H1_OP = "CONVERT_TO_GC_H3H1_OP";
	private static final String CONVERT_TO_GC_H3H2_OP = "CONVERT_TO_GC_H3H2_OP";
	private static final String CONVERT_TO_GC_H3H4_OP = "CONVERT_TO_GC_H3H4_OP";
	private static final String CONVERT_TO_GC_H4H1_OP = "CONVERT_TO_GC_H4H1_OP";
	private static final String CONVERT_TO_GC_H4H3_OP = "CONVERT_TO_GC_H4H3_OP";

	/**
	 * In the WHILE_SUS variants, the suspended host named in the suffix is always the first host
	 * of the pair. For example, CONVERT_TO_MM_H2H3_OP_WHILE_SUS_H2 has H2 in both places. Keep
	 * this match when adding a pair.
	 */
	private static final String CONVERT_TO_MM_H1H2_OP_WHILE_SUS_H1 = "CONVERT_TO_MM_H1H2_OP_WHILE_SUS_H1";
	private static final String CONVERT_TO_MM_H1H3_OP_WHILE_SUS_H1 = "CONVERT_TO_MM_H1H3_OP_WHILE_SUS_H1";
	private static final String CONVERT_TO_MM_H2H1_OP_WHILE_SUS_H2 = "CONVERT_TO_MM_H2H1_OP_WHILE_SUS_H2";
	private static final String CONVERT_TO_MM_H2H3_OP_WHILE_SUS_H2 = "CONVERT_TO_MM_H2H3_OP_WHILE_SUS_H2";
	private static final String CONVERT_TO_MM_H3H1_OP_WHILE_SUS_H3 = "CONVERT_TO_MM_H3H1_OP_WHILE_SUS_H3";
	private static final String CONVERT_TO_MM_H3H2_OP_WHILE_SUS_H3 = "CONVERT_TO_MM_H3H2_OP_WHILE_SUS_H3";
	private static final String CONVERT_TO_MM_H3H4_OP_WHILE_SUS_H3 = "CONVERT_TO_MM_H3H4_OP_WHILE_SUS_H3";
	private static final String CONVERT_TO_MM_H4H1_OP_WHILE_SUS_H4 = "CONVERT_TO_MM_H4H1_OP_WHILE_SUS_H4";
	private static final String CONVERT_TO_MM_H4H3_OP_WHILE_SUS_H4 = "CONVERT_TO_MM_H4H3_OP_WHILE_SUS_H4";

	private static final String CONVERT_TO_GC_H1H2_OP_WHILE_SUS_H1 = "CONVERT_TO_GC_H1H2_OP_WHILE_SUS_H1";
	private static final String CONVERT_TO_GC_H1H3_OP_WHILE_SUS_H1 = "CONVERT_TO_GC_H1H3_OP_WHILE_SUS_H1";
	private static final String CONVERT_TO_GC_H2H1_OP_WHILE_SUS_H2 = "CONVERT_TO_GC_H2H1_OP_WHILE_SUS_H2";
	private static final String CONVERT_TO_GC_H2H3_OP_WHILE_SUS_H2 = "CONVERT_TO_GC_H2H3_OP_WHILE_SUS_H2";
	private static final String CONVERT_TO_GC_H3H1_OP_WHILE_SUS_H3 = "CONVERT_TO_GC_H3H1_OP_WHILE_SUS_H3";
	private static final String CONVERT_TO_GC_H3H2_OP_WHILE_SUS_H3 = "CONVERT_TO_GC_H3H2_OP_WHILE_SUS_H3";
	private static final String CONVERT_TO_GC_H3H4_OP_WHILE_SUS_H3 = "CONVERT_TO_GC_H3H4_OP_WHILE_SUS_H3";
	private static final String CONVERT_TO_GC_H4H1_OP_WHILE_SUS_H4 = "CONVERT_TO_GC_H4H1_OP_WHILE_SUS_H4";
	private static final String CONVERT_TO_GC_H4H3_OP_WHILE_SUS_H4 = "CONVERT_TO_GC_H4H3_OP_WHILE_SUS_H4";

	/**
	 * The BOTH_ACTIVE suffix comes after _OP here, but GO_CONSISTENT puts _OP last. The two
	 * spellings are separate values and are not interchangeable. In this group the H4H3 and H4H1
	 * entries are listed in the reverse order of the GC group; the order of the lines has no
	 * effect.
	 */
	private static final String CONVERT_TO_MM_H1H2_OP_BOTH_ACTIVE = "CONVERT_TO_MM_H1H2_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_MM_H1H3_OP_BOTH_ACTIVE = "CONVERT_TO_MM_H1H3_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_MM_H2H1_OP_BOTH_ACTIVE = "CONVERT_TO_MM_H2H1_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_MM_H2H3_OP_BOTH_ACTIVE = "CONVERT_TO_MM_H2H3_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_MM_H3H1_OP_BOTH_ACTIVE = "CONVERT_TO_MM_H3H1_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_MM_H3H2_OP_BOTH_ACTIVE = "CONVERT_TO_MM_H3H2_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_MM_H3H4_OP_BOTH_ACTIVE = "CONVERT_TO_MM_H3H4_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_MM_H4H3_OP_BOTH_ACTIVE = "CONVERT_TO_MM_H4H3_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_MM_H4H1_OP_BOTH_ACTIVE = "CONVERT_TO_MM_H4H1_OP_BOTH_ACTIVE";

	private static final String CONVERT_TO_GC_H1H2_OP_BOTH_ACTIVE = "CONVERT_TO_GC_H1H2_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_GC_H1H3_OP_BOTH_ACTIVE = "CONVERT_TO_GC_H1H3_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_GC_H2H1_OP_BOTH_ACTIVE = "CONVERT_TO_GC_H2H1_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_GC_H2H3_OP_BOTH_ACTIVE = "CONVERT_TO_GC_H2H3_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_GC_H3H1_OP_BOTH_ACTIVE = "CONVERT_TO_GC_H3H1_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_GC_H3H2_OP_BOTH_ACTIVE = "CONVERT_TO_GC_H3H2_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_GC_H3H4_OP_BOTH_ACTIVE = "CONVERT_TO_GC_H3H4_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_GC_H4H3_OP_BOTH_ACTIVE = "CONVERT_TO_GC_H4H3_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_GC_H4H1_OP_BOTH_ACTIVE = "CONVERT_TO_GC_H4H1_OP_BOTH_ACTIVE";

	/**
	 * TERMINATE_OP is the only constant here whose value differs from its name: it is the bare
	 * string "TERMINATE". Code that matches on the string must compare against this value and not
	 * build it from the constant's name. Renaming the constant keeps the value, but editing the
	 * value changes what every caller compares against.
	 */
	public final static String TERMINATE_OP = "TERMINATE";
	/**
	 * TERMINATE_SUB_OP and TERMINATE_OP are the only public constants in this class, so other
	 * classes may depend on these two values. Changing either value can affect code outside this
	 * class; all the remaining constants are private.
	 */
	public final static String TERMINATE_SUB_OP = "TERMINATE_SUB_OP";
	private final static String TERMINATE_H3H4_OP = "TERMINATE_H3H4_OP";
	private final static String TERMINATE_H1H2_OP = "TERMINATE_H1H2_OP";

	/**
	 * TERMINATE_Hx_pair names one host and then the pair that host belongs to. The named host is
	 * always one of the two hosts in the pair. The 4SITE form exists only for H3 with H1H3.
	 */
	private final static String TERMINATE_H1_H1H2_OP = "TERMINATE_H1_H1H2_OP";
	private final static String TERMINATE_H1_H1H3_OP = "TERMINATE_H1_H1H3_OP";
	private final static String TERMINATE_H2_H1H2_OP = "TERMINATE_H2_H1H2_OP";
	private final static String TERMINATE_H2_H2H3_OP = "TERMINATE_H2_H2H3_OP";
	private final static String TERMINATE_H3_H1H3_OP = "TERMINATE_H3_H1H3_OP";
	private final static String TERMINATE_H3_H1H3_4SITE_OP = "TERMINATE_H3_H1H3_4SITE_OP";
	private final static String TERMINATE_H3_H2H3_OP = "TERMINATE_H3_H2H3_OP";
	private final static String TERMINATE_H3_H3H4_OP = "TERMINATE_H3_H3H4_OP";
	private final static String TERMINATE_H4_H1H4_OP = "TERMINATE_H4_H1H4_OP";
	private final static String TERMINATE_H4_H3H4_OP = "TERMINATE_H4_H3H4_OP";

	/**
	 * The SET_STATE variants cover every plain TERMINATE_Hx_pair except the 4SITE one.
	 */
	private final static String TERMINATE_H1_H1H2_SET_STATE_OP = "TERMINATE_H1_H1H2_SET_STATE_OP";
	private final static String TERMINATE_H1_H1H3_SET_STATE_OP = "TERMINATE_H1_H1H3_SET_STATE_OP";

	private final static String TERMINATE_H2_H1H2_SET_STATE_OP = "TERMINATE_H2_H1H2_SET_STATE_OP";
	private final static String TERMINATE_H2_H2H3_SET_STATE_OP = "TERMINATE_H2_H2H3_SET_STATE_OP";

	private final static String TERMINATE_H3_H1H3_SET_STATE_OP = "TERMINATE_H3_H1H3_SET_STATE_OP";

	private final static String TERMINATE_H3_H2H3_SET_STATE_OP = "TERMINATE_H3_H2H3_SET_STATE_OP";
	private final static String TERMINATE_H3_H3H4_SET_STATE_OP = "TERMINATE_H3_H3H4_SET_STATE_OP";

	private final static String TERMINATE_H4_H1H4_SET_STATE_OP = "TERMINATE_H4_H1H4_SET_STATE_OP";
	private final static String TERMINATE_H4_H3H4_SET_STATE_OP = "TERMINATE_H4_H3H4_SET_STATE_OP";

	/**
	 * FAILOVER pairs are unordered names, unlike the HYPERSWAP pairs. H1H4 is listed here, but
	 * H2H4 is not.
	 */
	private final static String FAILOVER_H1H2_OP = "FAILOVER_H1H2_OP";
	private final static String FAILOVER_H1H3_OP = "FAILOVER_H1H3_OP";
	private final static String FAILOVER_H2H3_OP = "FAILOVER_H2H3_OP";
	private final static String FAILOVER_H1H4_OP = "FAILOVER_H1H4_OP";
	private final static String FAILOVER_H3H4_OP = "FAILOVER_H3H4_OP";

	private final static String RECOVER_H1_FROM_H2_OP = "RECOVER_H1_FROM_H2_OP";
	private final static String RECOVER_H1_FROM_H3_OP = "RECOVER_H1_FROM_H3_OP";

	private final static String RECOVER_H2_FROM_H1_OP = "RECOVER_H2_FROM_H1_OP";
	private final static String RECOVER_H2_FROM_H3_OP = "RECOVER_H2_FROM_H3_OP";

	private final static String RECOVER_H4_FROM_H3_OP = "RECOVER_H4_FROM_H3_OP";

	private final static String RECOVER_H3_FROM_H1_OP = "RECOVER_H3_FROM_H1_OP";
	private final static String RECOVER_H3_FROM_H2_OP = "RECOVER_H3_FROM_H2_OP";
	private final static String RECOVER_H3_FROM_H4_OP = "RECOVER_H3_FROM_H4_OP";

	private final static String RECOVER_H1_FROM_H4_OP = "RECOVER_H1_FROM_H4_OP";

	/**
	 * RECOVER_Hx_ONLYpair always names the recovered host as the second host of the pair. For
	 * example, RECOVER_H2_ONLYH3H2_OP recovers H2 from the H3H2 pair.
	 */
	private final static String RECOVER_H2_ONLYH1H2_OP = "RECOVER_H2_ONLYH1H2_OP";
	private final static String RECOVER_H3_ONLYH1H3_OP = "RECOVER_H3_ONLYH1H3_OP";

	private final static String RECOVER_H1_ONLYH2H1_OP = "RECOVER_H1_ONLYH2H1_OP";
	private final static String RECOVER_H3_ONLYH2H3_OP = "RECOVER_H3_ONLYH2H3_OP";

	private final static String RECOVER_H1_ONLYH3H1_OP = "RECOVER_H1_ONLYH3H1_OP";
	private final static String RECOVER_H2_ONLYH3H2_OP = "RECOVER_H2_ONLYH3H2_OP";
	private final static String RECOVER_H4_ONLYH3H4_OP = "RECOVER_H4_ONLYH3H4_OP";

	private final static String RECOVER_H1_ONLYH4H1_OP = "RECOVER_H1_ONLYH4H1_OP";
	private final static String RECOVER_H3_ONLYH4H3_OP = "RECOVER_H3_ONLYH4H3_OP";

	/**
	 * THAW_H3_4SITE_OP and the other 4SITE constants form a separate set of values alongside their
	 * non-4SITE forms.
	 */
	private final static String THAW_H1_OP = "THAW_H1_OP";
	private final static String THAW_H2_OP = "THAW_H2_OP";
	private final static String THAW_H3_OP = "THAW_H3_OP";
	private final static String THAW_H3_4SITE_OP = "THAW_H3_4SITE_OP";
	private final static String THAW_H4_OP = "THAW_H4_OP";

	private final static String THAW_ONLYH1H2_OP = "THAW_ONLYH1H2_OP";
	private final static String THAW_ONLYH1H3_OP = "THAW_ONLYH1H3_OP";
	private final static String THAW_ONLYH2H3_OP = "THAW_ONLYH2H3_OP";
	private final static String THAW_ONLYH1H4_OP = "THAW_ONLYH1H4_OP";
	private final static String THAW_ONLYH3H4_OP = "THAW_ONLYH3H4_OP";

	/**
	 * The ENABLE and REENABLE constants name sites by number (1 and 2) rather than by host. The
	 * MOVE_BACK constants cover H1 and H2 only.
	 */
	private final static String ENABLE_TO_SITE_1_OP = "ENABLE_TO_SITE_1_OP";
	private final static String ENABLE_TO_SITE_2_OP = "ENABLE_TO_SITE_2_OP";

	private final static String REENABLE_TO_SITE_1_OP = "REENABLE_TO_SITE_1_OP";
	private final static String REENABLE_TO_SITE_2_OP = "REENABLE_TO_SITE_2_OP";

	private final static String MOVE_BACK_TO_SUS_H1_OP = "MOVE_BACK_TO_SUS_H1_OP";
	private final static String MOVE_BACK_TO_SUS_H2_OP = "MOVE_BACK_TO_SUS_H2_OP";

	private final static String HYPERSWAP_H1H2_OP = "HYPERSWAP_H1H2_OP";
	private final static String HYPERSWAP_H1H3_OP = "HYPERSWAP_H1H3_OP";
	private final static String HYPERSWAP_H2H1_OP = "HYPERSWAP_H2H1_OP";
	private final static String HYPERSWAP_H2H3_OP = "HYPERSWAP_H2H3_OP";
	private final static String HYPERSWAP_H3H2_OP = "HYPERSWAP_H3H2_OP";
	private final static String HYPERSWAP_H3H4_OP = "HYPERSWAP_H3H4_OP";
	private final static String HYPERSWAP_H3H1_OP = "HYPERSWAP_H3H1_OP";
	private final static String HYPERSWAP_H3H1_4SITE_OP = "HYPERSWAP_H3H1_4SITE_OP";
	private final static String HYPERSWAP_H4H1_OP = "HYPERSWAP_H4H1_OP";
	private final static String HYPERSWAP_H4H3_OP = "HYPERSWAP_H4H3_OP";
	/**
	 * The _ONLY HYPERSWAP variants include every ordered pair of the non-ONLY list except the
	 * 4SITE one.
	 */
	private final static String HYPERSWAP_H1H2_ONLY_OP = "HYPERSWAP_H1H2_ONLY_OP";
	private final static String HYPERSWAP_H1H3_ONLY_OP = "HYPERSWAP_H1H3_ONLY_OP";
	private final static String HYPERSWAP_H2H1_ONLY_OP = "HYPERSWAP_H2H1_ONLY_OP";
	private final static String HYPERSWAP_H2H3_ONLY_OP = "HYPERSWAP_H2H3_ONLY_OP";
	private final static String HYPERSWAP_H3H2_ONLY_OP = "HYPERSWAP_H3H2_ONLY_OP";
	private final static String HYPERSWAP_H3H4_ONLY_OP = "HYPERSWAP_H3H4_ONLY_OP";
	private final static String HYPERSWAP_H3H1_ONLY_OP = "HYPERSWAP_H3H1_ONLY_OP";
	private final static String HYPERSWAP_H4H1_ONLY_OP = "HYPERSWAP_H4H1_ONLY_OP";
	private final static String HYPERSWAP_H4H3_ONLY_OP = "HYPERSWAP_H4H3_ONLY_OP";

	private final static String HYPERSWAP_EVENT_H1H2_OP = "HYPERSWAP_EVENT_H1H2_OP";
	private final static String HYPERSWAP_EVENT_H1H3_OP = "HYPERSWAP_EVENT_H1H3_OP";
	private final static String HYPERSWAP_EVENT_H2H1_OP = "HYPERSWAP_EVENT_H2H1_OP";
	private final static String HYPERSWAP_EVENT_H2H3_OP = "HYPERSWAP_EVENT_H2H3_OP";
	private final static String HYPERSWAP_EVENT_H3H1_OP = "HYPERSWAP_EVENT_H3H1_OP";
	private final static String HYPERSWAP_EVENT_H3H1_4SITE_OP = "HYPERSWAP_EVENT_H3H1_4SITE_OP";
	private final static String HYPERSWAP_EVENT_H3H2_OP = "HYPERSWAP_EVENT_H3H2_OP";
	private final static String HYPERSWAP_EVENT_H3H4_OP = "HYPERSWAP_EVENT_H3H4_OP";
	private final static String HYPERSWAP_EVENT_H4H1_OP = "HYPERSWAP_EVENT_H4H1_OP";
	private final static String HYPERSWAP_EVENT_H4H3_OP = "HYPERSWAP_EVENT_H4H3_OP";
	/**
	 * The _ONLY EVENT variants cover just four pairs: H1H2, H1H3, H2H1 and H2H3. This is fewer
	 * than the HYPERSWAP _ONLY list above.
	 */
	private final static String HYPERSWAP_EVENT_H1H2_ONLY_OP = "HYPERSWAP_EVENT_H1H2_ONLY_OP";
	private final static String HYPERSWAP_EVENT_H1H3_ONLY_OP = "HYPERSWAP_EVENT_H1H3_ONLY_OP";
	private final static String HYPERSWAP_EVENT_H2H1_ONLY_OP = "HYPERSWAP_EVENT_H2H1_ONLY_OP";
	private final static String HYPERSWAP_EVENT_H2H3_ONLY_OP = "HYPERSWAP_EVENT_H2H3_ONLY_OP";

}
