package com.ibm.csm.common.csv;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.client.InternalClient;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.Element;
import com.ibm.csm.common.hw.ec.ECConstants;
import com.ibm.csm.common.hw.ec.svc.SVCECConstants;
import com.ibm.csm.common.hw.ec.xiv.XIVECConstants;
import com.ibm.csm.common.iface.SessionMgrInterface;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.query.CopysetInfo;
import com.ibm.csm.common.results.query.SessionInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CSVCopySetExporter {
    
    /**
     * Exports copysets for given session as CSV to given OutputStream.
     * @param client The client.
     * @param sessionName Session to export copysets to CSV for.
     * @param output OutputStream to output copyset CSV data to.
     * @param newlineChars Characters to use for newlines in the CSV, or null to use the underlying OS line separator.
     * @param locale Locale to generate output file date-stamp in. If <i>null</i>, then the default locale will be used.
     * @throws CSMException Failed to retrieve sessionInfo or copyset matches from server. 
     * @throws IOException Failure writing data to the OutputStream.
     */
    public static CmdResult exportCSVToStream(InternalClient client, String sessionName, OutputStream output, String newlineChars,
            Locale locale) throws CSMException, IOException {
        return exportCSVToStream(client.getSessionMgr(), sessionName, output, newlineChars, locale);
    }
    
    /**
     * Exports copysets for given session as CSV to given OutputStream.
     * @param sessionMgr The session manager.
     * @param sessionName Session to export copysets to CSV for.
     * @param output OutputStream to output copyset CSV data to.
     * @param newlineChars Characters to use for newlines in the CSV, or null to use the underlying OS line separator.
     * @param locale Locale to generate output file date-stamp in. If <i>null</i>, then the default locale will be used.
     * @throws CSMException Failed to retrieve sessionInfo or copyset matches from server. 
     * @throws IOException Failure writing data to the OutputStream.
     */
    public static CmdResult exportCSVToStream(SessionMgrInterface sessionMgr, String sessionName, OutputStream output, String newlineChars,
            Locale locale) throws CSMException, IOException {

        //make sure the session exists and we can open and find it
        SessionInfo sessionInfo = sessionMgr.getSessionInfo(sessionName);

        // if communications error then result is not SUCCESS
        // if incorrect state then result in userMessage set IWNR1598E
        if ( (sessionInfo.getResultType() != 0) 
                && !sessionInfo.getMsgKey().equals("IWNR1598E")) {
            // On every early return the caller's stream is closed, so the caller must not write to
            // it again.
            output.close();
            return sessionInfo;
        }
 
        CopysetInfo copysetInfo = sessionMgr.getAllCopysetsMinimal(sessionName);
        
        if (copysetInfo.getResultType() != 0) {
            output.close();
            return copysetInfo;
        }
        
        // ERROR: null copysets
        CopySet[] copysets = copysetInfo.getCopysets();
        if (copysets == null ) {
            output.close();
            return new CmdResult("IWNR1302E", sessionName);    // i18n - in messages.properties
        }
        // Rows come out ordered by copy set ID; null entries sort first.
        Arrays.sort(copysets, new CopySetComparator());
        
        CSVWriter writer = new CSVWriter(output, newlineChars);
        
        // A null locale falls back to the JVM default for the date stamp.
        if (locale == null) locale = Locale.getDefault();
        
        // Print CSV header
        writer.writeComment(sessionName);
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
        String date = df.format(new Date());
        writer.writeComment(sessionInfo.getCopyRules().getName());
        writer.writeComment(date);
        writer.writeEmptyRow();
        
        String[] roles = sessionInfo.getCopyRules().getRoles();
        writer.writeRow(roles);
        
        int len = copysets.length;
        for (int i=0; i < len ; i++) {
            String[] row = buildStringArrayFromCopySet(copysets[i]);
            writer.writeRow(row);
        }
        
        // Closes the writer and the caller's stream; an empty copy set list still produces a
        // header-only file.
        writer.close();
        return new CmdResult("IWNR1301I", sessionName);    // i18n - Successfully wrote CSV file for {0}.
    }
    
    /**
     * Prints the copysets of the given session as CSV to standard output.
     */
    public static CmdResult outputCSVToStream(CSMClient client, 
            String sessionName, Locale locale) throws CSMException, IOException 
    {
        // See if there is a session  
        SessionMgrInterface sessionMgr = client.getSessionMgr();
        SessionInfo sessionInfo = sessionMgr.getSessionInfo(sessionName);
        // if communications error then result is not SUCCESS
        // if incorrect state then result in userMessage set IWNR1598E
        if ( (sessionInfo.getResultType() != 0) 
                && !sessionInfo.getMsgKey().equals("IWNR1598E")) {
            
            return sessionInfo;
        }       
        
        CopysetInfo copysetInfo = sessionMgr.getAllCopysetsMinimal(sessionName);
        
        if (copysetInfo.getResultType() != 0) {
            return copysetInfo;
        }
        
        // ERROR: null copysets
        CopySet[] copysets = copysetInfo.getCopysets();
        if (copysets == null ) {    
            return new CmdResult("IWNR1302E", sessionName); // i18n - CSMClientMessages.properties   
        }
        // Unlike the stream export, an empty copy set list produces a warning and prints nothing.
        if (copysets.length == 0) {    
            return new CmdResult("IWNR1303W", sessionName);    // i18n - CSMClientMessages.properties  
        }
        
        
     
        // print CSV header
        System.out.println('#' + sessionName);
        
        // A null locale is not replaced here as it is in the stream export.
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
        String date = df.format(new Date());  
        System.out.println('#' + sessionInfo.getCopyRules().getName());
        System.out.println('#' + date);
        System.out.println();
        
        String[] roles = sessionInfo.getCopyRules().getRoles();
        
        System.out.println(arrayToString(roles));
        int len = copysets.length;
        for (int i=0; i < len ; i++) {
            String[] row = buildStringArrayFromCopySet(copysets[i]);
            System.out.println(arrayToString(row));
        }
        System.out.println();
        
        return new CmdResult("IWNR1301I", sessionName);    // i18n - Successfully wrote CSV file for {0}.
    }
    
    /**
     * Builds a  string array (1 row) by obtaining the element ids of the elements of a copyset
     * @param copyset CopySet
     * @return String[] containing the element ids of the elements
     */
    public static String[] buildStringArrayFromCopySet(CopySet copyset){
        List<Element> elements = copyset.getElements();
        String row[] = new String[elements.size()];
        String seperator = ECConstants.stringSeparator();
        
        int len = elements.size();
        for (int i=0; i < len ; i++) {
            Element element = elements.get(i);
            // For XIV and SVC elements, the last separator-delimited part of the element ID is
            // replaced with the nickname. An ID without a separator gives lastIndexOf of -1, and
            // substring then throws.
            if (XIVECConstants.deviceSpecificTypeConstant().equals(element.getSpecificType()) ||
                SVCECConstants.deviceSpecificTypeConstant().equals(element.getSpecificType())) {
                String nickname = element.getElementID();
                int lastSemicolon = nickname.lastIndexOf(seperator);
                nickname = nickname.substring(0, lastSemicolon);
                nickname = nickname + seperator + element.getNickname();
                row[i] = nickname;
            } else {
                row[i] = element.getElementID(); 
            }
        }
        
        return row;
    }

    

    /**
     * Converts an array of strings to a string which will be used when printing a line to screen. This method adds a ',' right after an element or empty string and before the next element or empty string. Example with String[2],
     * Element 1 would be Tom, Element 2 would be Smith (will not work if space is assumed as delimiter): String arrayToString(array) would return Tom,Smith I wouldn't recommend using space as a delimiter since part of the copyset role may contain space.
     * 
     * @param array
     *            String[] contains string elements (Examples elementid, copyset role etc.)
     * @return String with appropriate delimiters
     */
    private static String arrayToString( String[] array) {
        // Joins with commas and no quoting, so a value that contains a comma shifts the columns.
        // An empty array gives "".
        StringBuffer row = new StringBuffer("");
          int len = array.length -1;
          for (int i=0; i < len; i++)
          {
            row.append(array[i]).append(CSVConstants.CSV_COLUMN_DELIMETER);
          }
          if(array.length > 0)
          {
            row.append(array[array.length-1]);
          }
        return row.toString();    
    }
    
    private static class CopySetComparator implements Comparator<CopySet> {

        public int compare(CopySet o1, CopySet o2) {
            // Nulls sort first, giving a total order for Arrays.sort.
            if (null == o1 && null == o2) return 0;
            if (null == o1) return -1;
            if (null == o2) return 1;
            return o1.getCopySetID().compareTo(o2.getCopySetID());
        }
    }

}
