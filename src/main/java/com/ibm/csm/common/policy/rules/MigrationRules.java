/*
 * Defines a global-copy-only rule set on top of MMRules for ESS and DS8000 hardware, with two
 * volumes per copy set. The constructor first lets the parent build its standard model. It then
 * runs the override hooks in a fixed order: additionalOptions, modifyOperations, modifyStates and
 * modifySequences. Next it registers the property-enabled options and sets both types of the H1-H2
 * sequence to GC. The hooks edit the parent's shared states and sequences tables, so they depend
 * on the parent having filled them.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.State;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class MigrationRules  extends com.ibm.csm.common.policy.rules.MMRules {
	
	private static final long     serialVersionUID 		  = 1 ;

	public static final String 	  NAME 						 = "Migration" ;
	public static final String 	  SHORT_NAME 			   = "Migration" ;

	private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_FREE ;
	
    /**
     * Public, static and mutable, and the constructor hands this same list object to
     * setListOfPropertyEnabledOptions for every instance.
     */
    public static ArrayList<String> PROP_ENABLED_OPTIONS = new ArrayList<String>() {{
        add( "Hardware Reserves" ) ;
        add( "Hardened Freeze" ) ;
    	add( "HYPERSWAP" ) ;
    	add( "OPENSWAP" ) ;
    } } ;

	public static final	  String[] hwSupported  = {"ESS", "DS8000"}  ; 

	public MigrationRules( 
            String                      name,
            String                      shortName,
            String                      timeOrientation,
            int                         numVolsPerCopyset,
            String[]                    validCmds,
            String[]                    hardwareSupported,
            SessionSiteRoleMap[]        sessionSites,
            String[]                    productionRoles,
            String                      category,
            List<String>                defaultParticipatingSequences ) 
	{		
	    super( name, 
	           shortName, 
	           timeOrientation, 
	           numVolsPerCopyset, 
	           validCmds, 
	           hardwareSupported, 
	           sessionSites, 
	           productionRoles,
	           category,
	           defaultParticipatingSequences ) ;
	    
	    // A failure in any hook, such as a missing "H1", "H2" or "H2*GC" entry, is printed and
	    // ignored, so the later steps are skipped but construction still completes.
	    try {

    		additionalOptions() ;
    		modifyOperations() ;
    		modifyStates() ;
    		modifySequences() ;
    		setListOfPropertyEnabledOptions( PROP_ENABLED_OPTIONS ) ;
    		
    		// Runs after modifySequences has already fetched this sequence; the name stays "H1-H2"
    		// and both sequence types become "GC".
    		Sequence h1h2 =  sequences.get( "H1-H2" );
    		h1h2.setNameAndSeqType( "H1-H2", "GC", "GC", -1 );
	    }
	    catch( Throwable t ) {
	      t.printStackTrace();	      
	    }
	}
	
	/**
	 * Uses time orientation "GC", two volumes per copy set, category "Asynchronous" and the
	 * parent's shared site, role and default sequence tables.
	 */
	public MigrationRules () {
	    this( MigrationRules.NAME,
	          MigrationRules.SHORT_NAME,
	          "GC", 
	          2, 
	          CSRCvalidCmds, 
	          hwSupported, 
	          MMRules.sessionSites, 
	          MMRules.roles,
	          "Asynchronous",
	          MMRules.defpartSeqs ) ;
	}
	
	protected void buildLicense() {
	    super.setLicense( LICENSE ) ;
	}

	/* Allow for overrides. */
	protected void additionalOptions(){
			;
	}//end method
		
	/**
	 * Restricts H1-H2 to global copy mode; if the parent built no H1-H2 sequence, the null lookup
	 * throws and the constructor's catch absorbs it.
	 */
	protected void modifySequences(){
		Sequence            sequence = sequences.get( "H1-H2" );
		sequence.setGcModeOnly( true ); 
	}//end method
	
	/**
	 * Removes "Enable Copy to Site 1" from H1 Defined and from Target Available under both H2*GC
	 * and H2, so none of these states offers that command. It also drops the "UNEXPECTED Suspend"
	 * event from H1 Prepared.
	 */
	protected void modifyStates(){

		Hashtable<String, State>  statesH1 ;
		State  stateDefined ;
		State  stateTgtAvail_H2GC ;
		State  stateTgtAvail_H2 ;
		State  statePrepared ;

		statesH1 = states.get( "H1"  ) ;
				
		stateDefined = statesH1.get( "Defined" ) ;
		stateDefined.removeCommand( "Enable Copy to Site 1" ) ;

		stateTgtAvail_H2GC = states.get( "H2*GC"   ).get( "Target Available");
		stateTgtAvail_H2GC.removeCommand( "Enable Copy to Site 1" ) ;

		stateTgtAvail_H2   = states.get( "H2"  ).get( "Target Available") ;
		stateTgtAvail_H2.removeCommand( "Enable Copy to Site 1" ) ;

		statePrepared = statesH1.get( "Prepared" ) ;
		statePrepared.removeEvent( "UNEXPECTED Suspend" ) ;
	}//end modifyStates	
	
	protected void modifyOperations() throws CopyRulesFormationException {
		// nothing additional.    				
	}
	
}//end class
