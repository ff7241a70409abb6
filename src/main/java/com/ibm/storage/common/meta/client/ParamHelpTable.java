package com.ibm.storage.common.meta.client;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Responsible for building a table of parameter help items
 */
public class ParamHelpTable extends Vector {

    /**
     * The method whose CLI name decides, in getSyntax, which parameters count as local and which
     * as inherited.
     */
    private MetaMethod m_metaMethod;


    /**
     * Creates a Parameter Help Object to aid in user oriented UIs.
     *
     * @param mm the meta method that this helper object is for
     */
    public ParamHelpTable(MetaMethod mm) {
        if ( mm == null ) {
            throw new RuntimeException("ParamHelpTable.constructor: Nice try, but you need to supply a valid MetaMethod object here");
        }
        m_metaMethod = mm;
    }


    /**
     * Creates a Parameter Help Object to aid in user oriented UIs.  Parameters of the supplied
     * enumeration that belong to a set are skipped.
     *
     * @param mm          the meta method that this helper object is for
     * @param eParams     enumeration of meta parameters to add to the table
     */
    public ParamHelpTable(MetaMethod mm,Enumeration eParams) {
        if ( mm == null ) {
            throw new RuntimeException("ParamHelpTable.constructor: Nice try, but you need to supply a valid MetaMethod object here");
        }

        m_metaMethod = mm;

        // Parameters in a set are left out here, so they never appear as separate items in the
        // table or its syntax.
        while ( eParams.hasMoreElements()) {
            MetaParameter mP = (MetaParameter) eParams.nextElement();
            if ( !(mP.isInSet())) {
                // This goes through add(MetaParameter), so a CLI name already in the table is
                // reported and dropped, not stored twice.
                add(mP);
            }
        }
    }


    /**
     * Find the help object
     */
    public ParamHelpTableItem getParamHelpObj(String paramName) {
        // The scan does not stop at a match; because add() rejects duplicates, at most one item
        // can match. Returns null when none does.
        ParamHelpTableItem retHlpObj = null;
        Enumeration e = super.elements();
        while ( e.hasMoreElements() ) {
            ParamHelpTableItem mho = (ParamHelpTableItem) e.nextElement();
            if (mho.getParameter().getCLIName().compareTo(paramName) == 0) {
                retHlpObj = mho;
            }
        }

        return retHlpObj;
    }

    /**
     * Builds the command syntax as the method's CLI name followed by inherited sets, inherited
     * params, local sets and local params, each after one space.
     */
    public String getSyntax() {


        int INHERITED_PARAMS=0;
        int LOCAL_PARAMS=1;

        Vector[] params = new Vector[2];

        params[INHERITED_PARAMS] = new Vector();
        params[LOCAL_PARAMS] = new Vector();

        for (int x = 0; x < this.size(); x++) {

			// A parameter is local only when its parent's CLI name equals this method's; every
			// other parameter counts as inherited.
			if (((ParamHelpTableItem)this.elementAt(x)).getParameter().
				getParent().getCLIName().equals(m_metaMethod.getCLIName())){

				// this is a param at current level
				params[LOCAL_PARAMS].add(((ParamHelpTableItem)this.elementAt(x)).getParameter());

			} else {

				// this is an inherited param
				params[INHERITED_PARAMS].add(((ParamHelpTableItem)this.elementAt(x)).getParameter());
			}
        } // for x



		StringBuffer strBuff = new StringBuffer( m_metaMethod.getCLIName());

		MetaParameter[] inheritedParams = (MetaParameter[]) params[INHERITED_PARAMS].toArray( new MetaParameter[params[INHERITED_PARAMS].size()]);
		MetaParameter[] localParams = (MetaParameter[]) params[LOCAL_PARAMS].toArray( new MetaParameter[params[LOCAL_PARAMS].size()]);

		ExclusiveParamSet[] localExclusiveSets = null;
		ExclusiveParamSet[] inheritedExclusiveSets = null;

		// Exclusive sets are only read when the method reports having them; either list may still
		// be null and is then skipped.
		if (m_metaMethod.hasExclusiveParamSets()) {

			if ( m_metaMethod.getLocalExclusiveParamSets() != null){
				localExclusiveSets = (ExclusiveParamSet[]) ((m_metaMethod.getLocalExclusiveParamSets()).toArray( new ExclusiveParamSet[ m_metaMethod.getLocalExclusiveParamSets().size()]));
			}
			if ( m_metaMethod.getGlobalExclusiveParamSets() != null){
				inheritedExclusiveSets = (ExclusiveParamSet[]) ((m_metaMethod.getGlobalExclusiveParamSets()).toArray( new ExclusiveParamSet[ m_metaMethod.getGlobalExclusiveParamSets().size()]));
			}
		}

		// syntax pulled out of this array should look like this
		//
		// [glbl param choices 1-n]+ [glbl params 1-n]+ [local param choices 1-n]+ [local params 1-n]+
		//


		// Let's put in the inherited exclusive sets first

		if (inheritedExclusiveSets != null) {
			for ( int y=0; y< inheritedExclusiveSets.length; y++){
				strBuff.append( " " + inheritedExclusiveSets[y].getSyntax());
			}
		}

		// next, let's put in the inherited params (non-sets)
		if (inheritedParams.length != 0) {
			for ( int y=0; y< inheritedParams.length; y++){
				strBuff.append( " " + inheritedParams[y].getSyntax());
			}
		}

		// now, local exclusive param sets
		if (localExclusiveSets != null) {
			for ( int y=0; y< localExclusiveSets.length; y++)	{
				strBuff.append( " " + localExclusiveSets[y].getSyntax());
			}
		}

		// now, the local params (non-sets)
		if (localParams.length != 0) {
			for ( int y=0; y< localParams.length; y++)		{
				strBuff.append( " " + localParams[y].getSyntax());
			}
		}


		return strBuff.toString();

    }


    /**
     * Add an object to the table.
     */
    public void add(MetaParameter metaparam) {
        // CLI names must be unique within the table; a duplicate is only logged to stderr and
        // otherwise ignored.
        if ( getParamHelpObj(metaparam.getCLIName()) == null) {
                super.add(new ParamHelpTableItem(metaparam));
        } else {
                System.err.println("ParamHelpTable.add(): "+metaparam.getCLIName()+" already defined");
        }
    } // End of add


} // End of class ParamHelpTable
