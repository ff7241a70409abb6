/*
 * Reads a CSV whose first data row names the session's copy-set roles and whose later rows give
 * one volume ID per role, and asks the EC manager which copy sets each row matches, either for
 * adding or for removing. parseAndValidateCopySetsFromCSV fetches the session's roles, maps each
 * role to a header column, then for each row builds an ID array in role order, rewriting SVC
 * device type prefixes through parseVolumeID. Matches and malformed-row warnings are gathered
 * separately and returned together in one CopySetMatches. The reader is built on each call from
 * the stream given to the constructor, so a second call goes on from wherever the stream was left.
 */
package com.ibm.csm.common.csv;

import com.ibm.csm.client.InternalClient;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.hw.ec.svc.SVCECConstants;
import com.ibm.csm.common.iface.ECMgrInterface;
import com.ibm.csm.common.iface.SessionMgrInterface;
import com.ibm.csm.common.results.query.CopySetMatches;
import com.ibm.csm.common.results.query.SessionInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * This class will generate and return a list of CopySets[] that are found in a CSV file that is passed in
 * as an InputStream.
 */
public class CSVCopySetImporter {

    protected InternalClient client = null;
    protected String session = null;
    protected AbstractCSVReader reader;
    protected InputStream is = null;

    /**
     * No reading happens here; the stream is wrapped in a CSVReader only when a parse method runs.
     */
    public CSVCopySetImporter(InternalClient _client, String _session, InputStream _is) {
        client = _client;
        session = _session;
        is = _is;
    }

    /**
     * Same parse as the add variant, but each row is matched with getRemoveCopySetMatches, and
     * warnings are tagged with add set to false.
     */
    public com.ibm.csm.common.results.query.CopySetMatches parseAndValidateRemoveCopySetsFromCSV() throws CSMException,
            IOException {
        return parseAndValidateCopySetsFromCSV(false);
    }

    public com.ibm.csm.common.results.query.CopySetMatches parseAndValidateCopySetsFromCSV() throws CSMException,
            IOException {
        return parseAndValidateCopySetsFromCSV(true);
    }

    private CopySetMatches parseAndValidateCopySetsFromCSV(boolean add) throws CSMException, IOException {
        // Without a client or a stream nothing is read, and the result carries IWNE9419E with no
        // copy sets.
        if (client != null && is != null) {
            com.ibm.csm.common.results.query.SessionInfo si = null;
            String[] roles = null;
            String[] columns = null;
            int[] indices = null;
            reader = new CSVReader(is);
            SessionMgrInterface smi = this.client.getSessionMgr();
            ECMgrInterface ecmi = this.client.getECMgr();
            if (reader != null && smi != null && ecmi != null && this.session != null && !this.session.equals("")
                    && reader != null) {
                // obtain copysetrules of this session
                try {
                    si = smi.getSessionInfo(this.session);
                } catch (CSMException e) {
                    throw e;
                }
                // An error key, one ending in E, stops the import, except IWNE1598E, which still
                // carries usable copy rules, so the roles are read anyway.
                if (si.getMsgKey().endsWith("E") && !si.getMsgKey().equals("IWNR1598E")) {
                    return new CopySetMatches(new CopySet[0], "IWNE9423E", new String[0]);
                } else {
                    roles = si.getCopyRules().getRoles();
                }

                // read first row value for roles
                try {
                    // The first data row is taken as the header; blank and comment lines were
                    // already skipped by the reader.
                    columns = reader.readRow();
                    if (columns == null) {
                        return new CopySetMatches(new CopySet[0], "IWNE9453E", new String[0]);
                    }
                } catch (IOException e1) {
                    throw e1;
                }

                indices = new int[roles.length];

                // A header with fewer columns than the session has roles cannot name every role,
                // so it is rejected before any matching.
                if (roles.length > columns.length) {
                    return new CopySetMatches(new CopySet[0], "IWNE9454E", new String[0]);
                } else {
                    // this loop will ensure case-insensitive matching.
                    // index[i] contains index of column corresponding to role[i]
                    for (int i = 0; i < roles.length; i++) {
                        // Matching ignores case and the first matching column wins. Example: roles
                        // [H1, H2] and header [h2, h1, x] give indices [1, 0], so column order in
                        // the file is free.
                        indices[i] = -1; // indicate not found

                        for (int j = 0; j < columns.length; j++) {
                            // Break out of loop if indices[i] is assigned the same role as roles[i]
                            if (roles[i].equalsIgnoreCase(columns[j])) {
                                indices[i] = j;
                                break;
                            }

                        }

                        // this role doesn't exist in the current session
                        if (indices[i] == -1) {
                            // A role with no header column ends the import, with that role name as
                            // the message insert.
                            return new CopySetMatches(new CopySet[0], "IWNE9450E", new String[] { roles[i] });
                        }
                    }

                }

            } else {
                return new CopySetMatches(new CopySet[0], "IWNE9419E", new String[0]);
            }

            // Holds one row's IDs in session role order, whatever order the columns had in the
            // file.
            String ids[] = new String[roles.length];
            ArrayList<com.ibm.csm.common.results.query.CopySetMatches> matchesVec 
                = new ArrayList<com.ibm.csm.common.results.query.CopySetMatches>();
            ArrayList<com.ibm.csm.common.results.query.CopySetMatches> csvErrorList 
                = new ArrayList<com.ibm.csm.common.results.query.CopySetMatches>();
            boolean allCopySetsInSession = true;

            try {
                while ((columns = reader.readRow()) != null) {
                    // A row too short for the roles, or missing a column one of the mapped indices
                    // points at, is not sent to the server; it becomes an IWNE9451W warning whose
                    // insert is its cells, each preceded by a space, and reading goes on.
                    if (columns.length < roles.length || lacksRoleColumn(columns, indices)) {
                        StringBuffer sb = new StringBuffer("");
                        for (int i = 0; i < columns.length; i++) {
                            sb.append(" ").append(columns[i]);
                        }
                        CopySetMatches temp = new CopySetMatches(new CopySet[0], 
                                "IWNE9451W", new String[] { sb.toString() });
                        temp.setAdd(add);
                        csvErrorList.add(temp);
                        continue;
                    }

                    for (int i = 0; i < ids.length; i++) {
                        // indices[i] picks the file column for role i, so ids[i] always lines up
                        // with roles[i].
                        ids[i] = parseVolumeID(columns[indices[i]]);
                    }

                    try {
                        CopySetMatches m = null;

                        if (add) {
                            m = ecmi.getCopySetMatches(this.session, ids);
                        } else {
                            m = ecmi.getRemoveCopySetMatches(this.session, ids);
                        }

                        if (m != null) {
                            matchesVec.add(m);
                            // One match result with a key other than IWNE9436I clears the flag;
                            // results that come back null are skipped and leave it unchanged.
                            if (!m.getMsgKey().equals("IWNE9436I")) {
                                allCopySetsInSession = false;
                            }
                        }
                    } catch (CSMException e3) {

                        throw e3;
                    }
                }
            } catch (IOException e2) {
                throw e2;
            }

            CopySetMatches[] matchesArray = matchesVec.toArray(new CopySetMatches[matchesVec.size()]);
            CopySetMatches[] csvErrorArray = csvErrorList.toArray(new CopySetMatches[csvErrorList.size()]);
            CopySetMatches returnTheseMatches = new CopySetMatches(matchesArray, csvErrorArray);
            
            // The flag starts true, so it also stays true when the file has no data rows after the
            // header; in both cases the combined result is given IWNE9425E with no inserts.
            if (allCopySetsInSession == true) {
                returnTheseMatches.setMsgKey("IWNE9425E");
                returnTheseMatches.setInserts(new String[0]);
            }
            return returnTheseMatches;

        } else {
            return new CopySetMatches(new CopySet[0], "IWNE9419E",
                    new String[0]);
        }
    }
    
    /**
     * Separator between the device type and the rest of a volume ID.
     */
    private static final String COLON=":";
    
    // True when the row is too short to hold every role column
    private static boolean lacksRoleColumn(String[] row, int[] indices) {
        // Example: indices [1, 3] and a row of three cells; index 3 is not below 3, so the row
        // lacks a role column.
        for (int index : indices) {
            if (index >= row.length) {
                return true;
            }
        }
        return false;
    }
    
    // Rewrites a non-default SVC device type prefix to the default one
    private String parseVolumeID(String idFromColumn){
        if (idFromColumn != null){
            try{
                // The text before the first colon is taken as the device type.
                String[] splitStr = idFromColumn.split(COLON);
                String devType = splitStr[0];
                
                if (devType != null && 
                        SVCECConstants.deviceTypeConstants().contains(devType)){
                    // An ID already using the default SVC type is returned unchanged; another SVC
                    // type is replaced by the default and the remaining pieces are joined back
                    // with colons. IDs of any other device type fall through unchanged.
                    if (devType.equalsIgnoreCase(SVCECConstants.deviceTypeConstantDefault())){
                        return idFromColumn;
                    } else {
                        StringBuilder newIdBuffer = new StringBuilder(SVCECConstants.deviceTypeConstantDefault());
                        for (int i=1; i < splitStr.length; i++){
                            newIdBuffer.append(COLON).append(splitStr[i]);
                        }
                        return newIdBuffer.toString();
                    }
                } 
                
                
            } catch(Exception e){
                // fall back to the id as given
            }
            // Reached when the type is not an SVC type or when any exception was raised while
            // splitting; the ID is used as given.
            return idFromColumn;
        }
        
        return idFromColumn;
    }
}
