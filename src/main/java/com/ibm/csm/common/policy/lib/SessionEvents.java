/*
 * Defines the string event names that session policy code uses, both as constants and as builders
 * that compose the same text at run time. Role-pair identifiers such as "H1-H2" are the building
 * blocks. Single-pair state events take the form "ALL " + pair + state, and multi-pair events take
 * "Sequences " + pairs joined by "/" + " " + state. Shadowing, unexpected-suspend and hyperswap
 * events each have their own fixed forms. The static builders return strings equal to the matching
 * constants, so a constant and a built label compare equal with equals.
 */
package com.ibm.csm.common.policy.lib;

/**
 * Every member is static, so callers use the class name and need no instance. Events are plain
 * strings compared by value, so a constant and a built label must match character for character.
 */
public class SessionEvents extends SessionOperations {

    // default volume role-pair-identifiers
    public static final String SEQUENCE_H1H2           = "H1-H2";
    /**
     * Each identifier joins two volume roles with a hyphen. The builders copy ids into the label
     * unchanged, so an id in any other form produces a label that matches none of the constants.
     */
    public static final String SEQUENCE_H1H3           = "H1-H3";
    public static final String SEQUENCE_H2H3           = "H2-H3";
    public static final String SEQUENCE_H1I2           = "H1-I2";
    public static final String SEQUENCE_H2I1           = "H2-I1";
    public static final String SEQUENCE_H1J2           = "H1-J2";
    public static final String SEQUENCE_H2I2           = "H2-I2";
    public static final String SEQUENCE_H1I3           = "H1-I3";
    public static final String SEQUENCE_H2I3           = "H2-I3";
    public static final String SEQUENCE_H1J3           = "H1-J3";
    public static final String SEQUENCE_H2J3           = "H2-J3";
    public static final String SEQUENCE_H3J3           = "H3-J3";
    public static final String SEQUENCE_H3I3           = "H3-I3";
    public static final String SEQUENCE_I3J3           = "I3-J3";
    public static final String SEQUENCE_H3J1           = "H3-J1";
    public static final String SEQUENCE_H3J2           = "H3-J2";
    public static final String SEQUENCE_H1J1           = "H1-J1";
    public static final String SEQUENCE_H2J2           = "H2-J2";
    public static final String SEQUENCE_H2J1           = "H2-J1";
    public static final String SEQUENCE_H3H4           = "H3-H4";
    public static final String SEQUENCE_H1H4           = "H1-H4";
    public static final String SEQUENCE_H4J1           = "H4-J1";
    public static final String ONLY                    = "_ONLY";


    // events based on sequence states
    public static final String ALL_H1H2_PREPARING = "ALL H1-H2Preparing";

    /**
     * Single-pair state events put no space between the pair and the state, as in "ALL " + "H1-H3"
     * + "Preparing". This is exactly what getSequenceStateEvent("Preparing", SEQUENCE_H1H3)
     * builds, so the two forms must stay in step.
     */
    public static final String ALL_H1H3_PREPARING = "ALL H1-H3Preparing";

    public static final String ALL_H2H3_PREPARING = "ALL H2-H3Preparing";

    public static final String ALL_H1H2_PREPARED = "ALL H1-H2Prepared"; 
   
    public static final String ALL_H1H3_PREPARED = "ALL H1-H3Prepared";

    public static final String ALL_H2H3_PREPARED = "ALL H2-H3Prepared";

    /**
     * Unlike the "ALL ..." state events, these toggle and first-pass events start with the bare
     * pair and an underscore suffix, giving "H1-H3_MT_TOGGLE_COMPLETE". No builder in this class
     * produces them.
     */
    public static final String ALL_H1H3_MT_TOGGLE_COMPLETE = SEQUENCE_H1H3 + "_MT_TOGGLE_COMPLETE";

    public static final String ALL_H2H3_MT_TOGGLE_COMPLETE = SEQUENCE_H2H3 + "_MT_TOGGLE_COMPLETE";
    
    public static final String ALL_H1H2_FIRST_PASS_COMPLETE = SEQUENCE_H1H2 + "_FIRST_PASS_COMPLETE";

    public static final String ALL_H1H3_FIRST_PASS_COMPLETE = SEQUENCE_H1H3 + "_FIRST_PASS_COMPLETE";
    
    public static final String ALL_H1I3_FIRST_PASS_COMPLETE = SEQUENCE_H1I3 + "_FIRST_PASS_COMPLETE";
    
    public static final String ALL_H1I2_PREPARING = "ALL H1-I2Preparing";

    public static final String ALL_H1I2_PREPARED = "ALL H1-I2Prepared";
    
    public static final String ALL_H1I2_FIRST_PASS_COMPLETE = SEQUENCE_H1I2 + "_FIRST_PASS_COMPLETE";

    public static final String ALL_H1H2_DEFINED           = "ALL H1-H2Defined";
  
    public static final String ALL_H1H3_DEFINED           = "ALL H1-H3Defined";

    public static final String ALL_H2H3_DEFINED           = "ALL H2-H3Defined";

    public static final String ALL_H1H2_SUSPENDED        = "ALL H1-H2Suspended";  

    public static final String ALL_H1H2_TARGET_AVAILABLE = "ALL H1-H2Target Available";      

    public static final String ALL_H1H3_TARGET_AVAILABLE = "ALL H1-H3Target Available";      

    public static final String ALL_H2H3_TARGET_AVAILABLE = "ALL H2-H3Target Available";      

    public static final String ALL_H1H2_TGT_AVAIL_OR_DEFINED = "ALL H1-J2 TGT AVAIL OR DEFINED";      

    public static final String ALL_H2I1_SUSPENDED        = "ALL H2-I1Suspended";  

    public static final String ALL_H2I1_TARGET_AVAILABLE = "ALL H2-I1Target Available";      

    public static final String ALL_H2I1_PREPARING = "ALL H2-I1Preparing";

    public static final String ALL_H1I2_SUSPENDED        = "ALL H1-I2Suspended";  

    public static final String ALL_H1I2_DEFINED           = "ALL H1-I2Defined";

    public static final String ALL_H1I2_TARGET_AVAILABLE = "ALL H1-I2Target Available";   
    
    public static final String ALL_H1I2_TGT_AVAIL_OR_DEFINED = "ALL H1-I2 TGT AVAIL OR DEFINED";      
    
    public static final String ALL_H1I2_UNKNOWN          = "ALL H1-I2Unknown";
    
    /**
     * Here the state is separated from the pair by a leading space, giving "ALL H1-I2 COPYING BUT
     * NOT RECOVERABLE". getSequenceStateEvent yields this only if the state passed in begins with
     * that space.
     */
    public static final String ALL_H1I2_CPYING_NOT_RECOVERABLE = "ALL H1-I2" + " COPYING BUT NOT RECOVERABLE";   

    public static final String ALL_H1H2_UNKNOWN          = "ALL H1-H2Unknown";
    
    public static final String ALL_H1H2_CPYING_NOT_RECOVERABLE = "ALL H1-H2" + " COPYING BUT NOT RECOVERABLE"; 
    
    public static final String ALL_H1H3_CPYING_NOT_RECOVERABLE = "ALL H1-H3" + " COPYING BUT NOT RECOVERABLE";  
    
    public static final String ALL_H2H3_CPYING_NOT_RECOVERABLE = "ALL H2-H3" + " COPYING BUT NOT RECOVERABLE";
    
    public static final String ALL_H1H4_CPYING_NOT_RECOVERABLE = "ALL H1-H4" + " COPYING BUT NOT RECOVERABLE";  
    
    public static final String ALL_H3H4_CPYING_NOT_RECOVERABLE = "ALL H3-H4" + " COPYING BUT NOT RECOVERABLE";

    public static final String ALL_H1J2_DEFINED          = "ALL H1-J2Defined";
    
    public static final String ALL_H2J1_DEFINED          = "ALL H2-J1Defined";
    
    public static final String ALL_H1J2_PREPARED         = "ALL H1-J2Prepared";
    
    public static final String ALL_H2J1_PREPARED         = "ALL H2-J1Prepared";
    
    public static final String ALL_H1J2_CPYING_NOT_RECOVERABLE = "ALL H1-J2" + " COPYING BUT NOT RECOVERABLE";  
    
    public static final String ALL_H2J1_CPYING_NOT_RECOVERABLE = "ALL H2-J1" + " COPYING BUT NOT RECOVERABLE";  

    public static final String ALL_H1J2_SUSPENDED       = "ALL H1-J2Suspended";  
    
    public static final String ALL_H2J1_SUSPENDED       = "ALL H2-J1Suspended";  


    public static final String ALL_H1J2_TARGET_AVAILABLE = "ALL H1-J2Target Available";   
    
    public static final String ALL_H2J1_TARGET_AVAILABLE = "ALL H2-J1Target Available";    

    public static final String ALL_H1J2_UNKNOWN          = "ALL H1-J2Unknown";  
    
    public static final String ALL_H2J1_UNKNOWN          = "ALL H2-J1Unknown";

    /**
     * This value has no "ALL " prefix, so getSequenceStateEvent cannot produce it.
     */
    public static final String ALL_H2I2_FC_COPY_COMPLETE = "H2-I2_FC_COPY_COMPLETE";

    public static final String ALL_H1H3_SUSPENDED       = "ALL H1-H3Suspended";  
    
    public static final String ALL_H2H3_SUSPENDED       = "ALL H2-H3Suspended";  

    public static final String ALL_H1I3_SUSPENDED       = "ALL H1-I3Suspended";  
    
    public static final String ALL_H2I3_SUSPENDED       = "ALL H2-I3Suspended";
    
    public static final String ALL_H1H4_DEFINED           = "ALL H1-H4Defined";
    
    public static final String ALL_H1H4_PREPARING = "ALL H1-H4Preparing";
    
    public static final String ALL_H1H4_PREPARED = "ALL H1-H4Prepared";

    public static final String ALL_H1H4_SUSPENDED       = "ALL H1-H4Suspended";
    
    public static final String ALL_H3H4_DEFINED           = "ALL H3-H4Defined";
    
    public static final String ALL_H3H4_PREPARING = "ALL H3-H4Preparing";
    
    public static final String ALL_H3H4_PREPARED = "ALL H3-H4Prepared";

    public static final String ALL_H3H4_SUSPENDED       = "ALL H3-H4Suspended";
    
    public static final String ALL_H1H4_TARGET_AVAILABLE = "ALL H1-H4Target Available";   
    
    public static final String ALL_H3H4_TARGET_AVAILABLE = "ALL H3-H4Target Available";
    
    // events based on sequence state combinations
    public static final String H1H2_H1H3_SUSPENDED      = "Sequences H1-H2/H1-H3 Suspended"; 

    /**
     * Two-pair events use the "Sequences " form, with the pairs joined by "/" and a space before
     * the state. getSequenceStateEvent("Suspended", SEQUENCE_H1H2, SEQUENCE_H2H3) returns this
     * same string.
     */
    public static final String H1H2_H2H3_SUSPENDED      = "Sequences H1-H2/H2-H3 Suspended"; 
    
    public static final String H1H3_H2H3_SUSPENDED      = "Sequences H1-H3/H2-H3 Suspended";
    
    public static final String H1H3_H3H4_SUSPENDED      = "Sequences H1-H3/H3-H4 Suspended";
    
    public static final String H3H4_H1H4_SUSPENDED      = "Sequences H3-H4/H1-H4 Suspended";
    
    public static final String H1H2_H1H3_PREPARED      = "Sequences H1-H2/H1-H3 Prepared";
    
    public static final String H1H2_H2H3_PREPARED      = "Sequences H1-H2/H2-H3 Prepared";
    
    public static final String H1H3_H2H3_PREPARED      = "Sequences H1-H3/H2-H3 Prepared";
    
    public static final String H1H3_H3H4_PREPARED      = "Sequences H1-H3/H3-H4 Prepared";
    
    public static final String H3H4_H1H4_PREPARED      = "Sequences H3-H4/H1-H4 Prepared";
    
    public static final String H1H2_H1H3_PREPARING     = "Sequences H1-H2/H1-H3 Preparing";

    public static final String H1H2_H2H3_PREPARING     = "Sequences H1-H2/H2-H3 Preparing";
    
    public static final String H1H3_H2H3_PREPARING     = "Sequences H1-H3/H2-H3 Preparing";
    
    public static final String H1H3_H3H4_PREPARING     = "Sequences H1-H3/H3-H4 Preparing";
    
    public static final String H3H4_H1H4_PREPARING     = "Sequences H3-H4/H1-H4 Preparing";
    
    /**
     * SHADOWING and NOT_SHADOWING are the state words the shadowing builders append after a space.
     */
    public static final String SHADOWING = "SHADOWING";
    
    public static final String NOT_SHADOWING = "NOT_SHADOWING";
    
    /**
     * A single pair still takes the "Sequences " prefix here, unlike the "ALL " state events.
     * getShadowingEvent(SEQUENCE_H1H2) returns "Sequences H1-H2 SHADOWING", which equals this
     * constant.
     */
    public static final String H1H2SHADOWING = "Sequences H1-H2 "+SHADOWING;  

    public static final String H1H3SHADOWING = "Sequences H1-H3 "+SHADOWING; 

    public static final String H2H3SHADOWING = "Sequences H2-H3 "+SHADOWING; 
    
    public static final String H1H4SHADOWING = "Sequences H1-H4 "+SHADOWING;
    
    public static final String H3H4SHADOWING = "Sequences H3-H4 "+SHADOWING;
    
    
    /**
     * getShadowingEvent(SEQUENCE_H1H2, SEQUENCE_H1H3) yields this value. The argument order sets
     * the order in the label, so H1-H3/H1-H2 would be a different event.
     */
    public static final String H1H2_H1H3_SHADOWING      = "Sequences H1-H2/H1-H3 " + SHADOWING;

    public static final String H1H2_H2H3_SHADOWING      = "Sequences H1-H2/H2-H3 " + SHADOWING;
    
    public static final String H1H3_H2H3_SHADOWING      = "Sequences H1-H3/H2-H3 " + SHADOWING;
    
    public static final String H1H3_H3H4_SHADOWING      = "Sequences H1-H3/H3-H4 " + SHADOWING;
    
    public static final String H1H2_H1I3_SHADOWING      = "Sequences H1-H2/H1-I3 " + SHADOWING;
    
    public static final String H1H2_H2I3_SHADOWING      = "Sequences H1-H2/H2-I3 " + SHADOWING;
    
    public static final String H1I3_H2I3_SHADOWING      = "Sequences H1-I3/H2-I3 " + SHADOWING;

    public static final String H3H4_H1H4_SHADOWING = "Sequences H3-H4/H1-H4 " + SHADOWING;
    
    /**
     * Mixed-state events repeat the "Sequences " prefix for each pair, as
     * getEventForTwoSeqDifferentStates builds them. The arguments ("H1-H2", "Prepared", "H1-H3",
     * "Suspended") give this value.
     */
    public static final String H1H2_PREPARED_H1H3_SUSPENDED = "Sequences H1-H2 Prepared/Sequences H1-H3 Suspended";

    public static final String H1H3_PREPARED_H1H2_SUSPENDED = "Sequences H1-H3 Prepared/Sequences H1-H2 Suspended";

    public static final String H1H2_PREPARED_H2H3_SUSPENDED = "Sequences H1-H2 Prepared/Sequences H2-H3 Suspended";

    public static final String H2H3_PREPARED_H1H2_SUSPENDED = "Sequences H2-H3 Prepared/Sequences H1-H2 Suspended";

    public static final String H1H3_PREPARED_H2H3_SUSPENDED = "Sequences H1-H3 Prepared/Sequences H2-H3 Suspended";

    public static final String H2H3_PREPARED_H1H3_SUSPENDED = "Sequences H2-H3 Prepared/Sequences H1-H3 Suspended";

    public static final String H1H3_PREPARED_H3H4_SUSPENDED = "Sequences H1-H3 Prepared/Sequences H3-H4 Suspended";

    public static final String H3H4_PREPARED_H1H3_SUSPENDED = "Sequences H3-H4 Prepared/Sequences H1-H3 Suspended";

    public static final String H3H4_PREPARED_H1H4_SUSPENDED = "Sequences H3-H4 Prepared/Sequences H1-H4 Suspended";

    public static final String H1H4_PREPARED_H3H4_SUSPENDED = "Sequences H1-H4 Prepared/Sequences H3-H4 Suspended";

    /**
     * These whole-session events name no pair, and none of the builders produce them.
     */
    public static final String ALL_SEQS_DEFINED          = "ALL SEQUENCES DEFINED";   

    public static final String ALL_SEQS_PREPARED         = "ALL SEQUENCES PREPARED";   

    public static final String ALL_SEQ_NOT_SHADOWING     = "ALL SEQUENCES NOT SHADOWING"; 

    public static final String ALL_SEQS_UNKNOWN          = "ALL H1-H2Unknown";      


    /**
     * Unexpected-suspend events append the pair with no separator, so "UNEXPECTED Suspend" +
     * "H1-H2" gives "UNEXPECTED SuspendH1-H2". This is the same text
     * getUnexpectedSuspendEvent(SEQUENCE_H1H2) returns.
     */
    public static final String UNEXPECTED_SUSPEND           = "UNEXPECTED Suspend";  

    public static final String UNEXPECTED_SUSPENDH1H2       = UNEXPECTED_SUSPEND+SEQUENCE_H1H2;

    public static final String UNEXPECTED_SUSPENDH2H3       = UNEXPECTED_SUSPEND+SEQUENCE_H2H3;

    public static final String UNEXPECTED_SUSPENDH1H3       = UNEXPECTED_SUSPEND+SEQUENCE_H1H3;
    
    public static final String UNEXPECTED_SUSPENDH1H4       = UNEXPECTED_SUSPEND+SEQUENCE_H1H4;
    
    public static final String UNEXPECTED_SUSPENDH3H4       = UNEXPECTED_SUSPEND+SEQUENCE_H3H4; 


    // generic HyperSwap event
    public static final String HYPERSWAP_EVENT            = "hyperswap event";
    // hyperswap event associated with a particular volume role pair
    public static final String HYPERSWAP_H1H2_EVENT       = "hyperswap h1h2 event";

    /**
     * The pair-specific hyperswap labels are lower case and omit the hyphen. isValidHyperSwapEvent
     * compares them ignoring case.
     */
    public static final String HYPERSWAP_H1H3_EVENT       = "hyperswap h1h3 event";

    public static final String HYPERSWAP_H2H3_EVENT       = "hyperswap h2h3 event";
    
    public static final String HYPERSWAP_H3H4_EVENT       = "hyperswap h3h4 event";
    
    public static final String HYPERSWAP_H1H4_EVENT       = "hyperswap h1h4 event";

    /**
     * The switch events are not part of the hyperswap set, and isValidHyperSwapEvent returns false
     * for them.
     */
    public static final String SWITCH_H1H2                = "Switch to H1H2";

    public static final String SWITCH_H2H1                = "Switch to H2H1";
    /**
     * check for valid hyperswap events
     * @param label event name, compared ignoring case
     * @return true if the label is one of the hyperswap events
     */
    public static final boolean isValidHyperSwapEvent(String label) {
        // equalsIgnoreCase returns false for a null argument, so a null label fails every test and
        // the method returns false. "HYPERSWAP H1H2 EVENT" matches despite its case, while
        // "hyperswap-h1h2 event" does not.
        if (HYPERSWAP_EVENT.equalsIgnoreCase(label) ||
                HYPERSWAP_H1H2_EVENT.equalsIgnoreCase(label) ||
                HYPERSWAP_H1H3_EVENT.equalsIgnoreCase(label) ||
                HYPERSWAP_H2H3_EVENT.equalsIgnoreCase(label) || 
                HYPERSWAP_H3H4_EVENT.equalsIgnoreCase(label) || 
                HYPERSWAP_H1H4_EVENT.equalsIgnoreCase(label)
                ) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Get the Sequence state event for one or more sequences
     * @param stateStr state appended to the event name
     * @param sequenceIds sequence identifiers
     * @return the event name
     */
    public static final String getSequenceStateEvent(String stateStr, String... sequenceIds) {
        StringBuilder eventLabelSb = new StringBuilder();
        // One id gives the "ALL " form with the state appended without a space, so ("Prepared",
        // "H1-H2") returns "ALL H1-H2Prepared". A null array throws NullPointerException on
        // length.
        if (sequenceIds.length == 1) {
            eventLabelSb.append("ALL ").append(sequenceIds[0]).append(stateStr);
        } else {
            // Any other count, including zero, takes the "Sequences " form. With no ids the result
            // is "Sequences " followed by a space and the state, leaving two spaces before the
            // state.
            eventLabelSb.append("Sequences ");
            int iCnt = 0;
            for (String id : sequenceIds) {
                // The counter puts a "/" before every id except the first, so ("Prepared",
                // "H1-H3", "H2-H3") gives "Sequences H1-H3/H2-H3 Prepared".
                if (iCnt != 0) eventLabelSb.append("/");
                eventLabelSb.append(id);
                iCnt++;
            }         
            eventLabelSb.append(" ").append(stateStr);
        }
        return eventLabelSb.toString();
    }

    /**
     * Get an event name for two volume roles that are in different states
     * @param seq1 first sequence
     * @param state1 state of the first sequence
     * @param seq2 second sequence
     * @param state2 state of the second sequence
     * @return the event name
     */
    public static final String getEventForTwoSeqDifferentStates(String seq1, String state1, String seq2, String state2) {
        StringBuilder eventLabelSb = new StringBuilder();
        // Each pair gets its own "Sequences " prefix and state, and the halves are joined by a
        // single "/" with no spaces around it. StringBuilder appends a null argument as the text
        // "null".
        eventLabelSb.append("Sequences ").append(seq1).append(" ").append(state1).append("/");
        eventLabelSb.append("Sequences ").append(seq2).append(" ").append(state2);
        return eventLabelSb.toString();
    }
    
    /**
     * Get an event name for one or more role pairs shadowing  
     * @param roleNames role pair names
     * @return the event name
     */
    public static final String getShadowingEvent(String... roleNames) {
        StringBuilder eventLabelSb = new StringBuilder();
        // The single-name branch yields the same text the loop would for one name. With zero names
        // the label is "Sequences  SHADOWING", with two spaces.
        if (roleNames.length == 1) {
            eventLabelSb.append("Sequences ").append(roleNames[0]).append(" ").append(SHADOWING);
        } else {
            
            eventLabelSb.append("Sequences ");
            int iCnt = 0;
            for (String name : roleNames) {
                // A "/" goes before every name but the first, so ("H1-I3", "H2-I3") gives
                // "Sequences H1-I3/H2-I3 SHADOWING", which equals H1I3_H2I3_SHADOWING.
                if (iCnt != 0) eventLabelSb.append("/");
                eventLabelSb.append(name);
                iCnt++;
            }           
            eventLabelSb.append(" ").append(SHADOWING);
        }
        return eventLabelSb.toString();
    }

    /**
     * Get an event name for one or more role pairs not_shadowing  
     * @param roleNames role pair names
     * @return the event name
     */
    public static final String getNotShadowingEvent(String... roleNames) {
        StringBuilder eventLabelSb = new StringBuilder();
        // Same layout as getShadowingEvent with NOT_SHADOWING as the state word, so ("H1-H2")
        // gives "Sequences H1-H2 NOT_SHADOWING". No argument list produces ALL_SEQ_NOT_SHADOWING,
        // whose prefix and wording differ.
        if (roleNames.length == 1) {
            eventLabelSb.append("Sequences ").append(roleNames[0]).append(" ").append(NOT_SHADOWING);
        } else {
            eventLabelSb.append("Sequences ");
            int iCnt = 0;
            for (String name : roleNames) {
                if (iCnt != 0) eventLabelSb.append("/");
                eventLabelSb.append(name);
                iCnt++;
            }           
            eventLabelSb.append(" ").append(NOT_SHADOWING);
        }
        return eventLabelSb.toString();
    }

    /**
     * Appends the role directly after "UNEXPECTED Suspend" with no separator. Only a role pair in
     * the form "H1-H3" reproduces the UNEXPECTED_SUSPEND constants.
     */
    public static final String getUnexpectedSuspendEvent(String role) {
        StringBuilder eventLabelSb = new StringBuilder();
        eventLabelSb.append(UNEXPECTED_SUSPEND).append(role);
        return eventLabelSb.toString();
    }
}
