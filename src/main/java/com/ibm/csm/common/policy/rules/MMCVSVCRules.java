/*
 * Declares the copy rules for a four-role session on "SVC" hardware with change volumes. It has
 * one "MM" pair between H1 and H2 and two "FC" pairs, H1 to C1 and H2 to C2. The "MM" pair refers
 * to each "FC" pair through a related-sequence key.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceOptions;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;

public class MMCVSVCRules extends MMRules
{
    private static final long serialVersionUID = 11042101200331L;

    public static final String NAME       = "Metro Mirror Failover/Failback w/ Change Volumes";
    public static final String SHORT_NAME = "MMCVSVC";
    public static final String SEQUENCEH1C1     = "H1-C1";
    public static final String SEQUENCEH2C2     = "H2-C2";
    /**
     * The array order fixes each role's index: H1 0, C1 1, H2 2, C2 3. The volume indexes passed
     * to every Sequence below follow these positions.
     */
    public static final String[] roles =
    { "H1", "C1", "H2", "C2" };

    public MMCVSVCRules()
    {
        setName(NAME);
        setShortName(SHORT_NAME);
        setSessionSites(sessionSites);

        // Set HasChangeVolumes to true
        setHasChangeVolumes(true);
        setSupportedHW(new String[]
        { "SVC" });
    }

    /**
     * The body is empty, so this class adds no options of its own beyond what the constructor and
     * superclass set.
     */
    @Override
    protected void buildOptions()
    {
    }

    @Override
    protected void buildSequences()
    {
        // Four volumes, one for each of the four roles.
        setNumVolumes(4);

        setRoles(roles);
        // Sequence for H1-H2
        Sequence sequenceAB = new Sequence("H1-H2", "MM", "MM",
                                           0, 2,
                                           getRoles()[0],
                                           getRoles()[2]);

        // Start from an empty sequence map
        sequences.clear();
        // This option is attached under a null key, and it carries the same "MM" type as the
        // sequence.
        sequenceAB.addSequenceOption(null, new SequenceOptions(true, ContinuousCmdOption.getCmdFlagsWithDefaultOptions(), "MM"));
        // A lookup under either change-relationship key gives the name of the matching "FC"
        // sequence, here "H1-C1", and "H2-C2" on the next line.
        sequenceAB.relatedSequences.put("GM_MASTER_CHANGE_RELATIONSHIP", SEQUENCEH1C1);
        sequenceAB.relatedSequences.put("GM_AUX_CHANGE_RELATIONSHIP", SEQUENCEH2C2);

        // This entry is stored after the clear above, so it survives. Putting it before the clear
        // would drop the H1-H2 sequence from the map.
        sequences.put("H1-H2", sequenceAB);

        // Sequence for H1-C1
        sequences.put(SEQUENCEH1C1, new Sequence(SEQUENCEH1C1, "FC", 
                                                 "FC", 0,
                                                 1,
                                                 getRoles()[0],
                                                 getRoles()[1],
                                                 -1, 1, 
                                                 1, 1));

        // Sequence for H2-C2
        sequences.put(SEQUENCEH2C2, new Sequence(SEQUENCEH2C2, "FC", 
                                                 "FC", 2,
                                                 3, 
                                                 getRoles()[2],
                                                 getRoles()[3],
                                                 -1, 2, 
                                                 1, 2));
    }
}
