/*
 * Command-line run of the CSV import: given a session name and a CSV path, it connects a client
 * using the server and credentials from system properties, runs the add-mode parse, then prints
 * the result and each copy set it holds before shutting the client down.
 */
package com.ibm.csm.common.csv;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.results.query.CopySetMatches;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class CSVImporterTester {

    public static void main(String[] args) {
        
        // Exactly two arguments are needed, the session name and then the file path; otherwise it
        // prints usage and returns.
        if (args.length != 2)
        {
            System.out.println("Specify sessionname and filename");
            return;
        }
        
        try {
            
            // The host and credentials are settings: -Dcsm.server, -Dcsm.user and -Dcsm.password.
            CSMClient client = new CSMClient(System.getProperty("csm.server", "203.0.113.10"),
                    System.getProperty("csm.user", "exampleuser"), System.getProperty("csm.password", "PASSWORD_PLACEHOLDER"));
            CSVCopySetImporter csi = new CSVCopySetImporter(client,args[0],new FileInputStream(args[1]));
            com.ibm.csm.common.results.query.CopySetMatches csm =  csi.parseAndValidateCopySetsFromCSV();
            System.out.println(csm);
            if (csm != null)
            {
                CopySet[] cs = csm.getCopySets();
                for (int i=0; i < cs.length;i++)
                {
                    System.out.println(cs[i]);
                }
            }
            // the client's threads keep the program running until it is shut down
            client.shutdown();
        }catch (CSMClientException e) {
            // Each checked failure, from connecting, opening the file or importing, is only
            // reported as a stack trace.
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (CSMException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        
    }

}
