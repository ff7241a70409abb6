/*
 * Holds the user commands available to a session and renders them as names, text or a JSON map.
 * The command array is set through setAvailCmdObjs, which swaps null for an empty array, and is
 * then read by the name list, the lookup and the JSON builder. toString chooses, by result type,
 * between itemized sub-results with a formatted message and a numbered command list.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.util.SystemConstants;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Class containing a list of RM commands that are available for the session.
 */
public final class AvailableCmds extends RMCmdResult
{

    private static final long serialVersionUID = 17168131981100501L;
    /**
     * Starts empty rather than null so the loops below can iterate before any setter call.
     */
    private UserCommand[] availCmdObjs = new UserCommand[0];

    public AvailableCmds()
    {
        super();
    }

    public AvailableCmds(final String msgKey, final String[] inserts, final Date date)
    {
        super(msgKey, inserts, date);
    }

    /**
     * Builds a new array of command names in array order; the null branch returns null instead of
     * an empty array.
     */
    public String[] getAvailCmds()
    {
        if (availCmdObjs != null)
        {
            final ArrayList<String> cmdNames = new ArrayList<String>(availCmdObjs.length);
            for (int i = 0; i < availCmdObjs.length; i++)
            {
                cmdNames.add(availCmdObjs[i].getName());
            }
            return cmdNames.toArray(new String[0]);
        }
        return null;
    }

    public UserCommand[] getAvailCmdObects()
    {
        return availCmdObjs;
    }

    public void setAvailCmdObjs(final UserCommand[] availCmdObjs)
    {
        // Null is stored as an empty array, so callers can pass null to clear the list.
        if (availCmdObjs == null)
        {
            this.availCmdObjs = new UserCommand[0];
        }
        else
        {
            this.availCmdObjs = availCmdObjs;
        }
    }

    /**
     * Equality and hash come from the parent only; the command array plays no part in them.
     */
    @Override
    public boolean equals(final Object o)
    {
        return super.equals(o);
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }

    @Override
    public String toString()
    {
        final StringBuffer text = new StringBuffer("");
        final String eol = System.getProperty("line.separator");
        // When the result type is positive, sub-results and the message are printed; otherwise
        // only the numbered command list.
        if (getResultType() > 0)
        {
            // Print the itemized results with the resource bundle.
            boolean haveBundle = false;
            ResourceBundle resBndl = null;
            try
            {
                resBndl = ResourceBundle.getBundle("RMMessages");
                haveBundle = true;
            }
            catch (final MissingResourceException mre)
            {
                // Processing continues without the bundle; the message then falls back to
                // getMissingBundleString below.
                text.append("Error accessing resource bundle: Message text cannot be printed");
            }

            final CmdResult results[] = getResults();
            if (results != null)
            {
                for (int i = 0; i < results.length; i++)
                {
                    final CmdResult result = results[i];
                    text.append(result.toString());
                }
            }

            if (getMsgKey() != null)
            {
                if (haveBundle)
                {
                    // The array from RMUtil.insertDate, built from the inserts and the common
                    // date, fills the placeholders of the bundle text for the message key.
                    text.append(
                        MessageFormat.format(resBndl.getString(getMsgKey()),
                            (Object[])RMUtil.insertDate(getInserts(), getCommonDate())) + eol);
                }
                else
                {
                    text.append(getMissingBundleString()).append(SystemConstants.LINE_SEPARATOR);
                }
            }
        }
        else
        {
            text.append("Available commands: " + System.getProperty("line.separator"));
            final String[] cmds = getAvailCmds();
            if (cmds != null)
            {
                for (int i = 0; i < cmds.length; i++)
                {
                    final String cmd = cmds[i];
                    // Numbering is zero-based: commands "start" and "stop" print as "\t0. start"
                    // and "\t1. stop", each followed by the line separator.
                    text.append("\t" + i + ". " + cmd + System.getProperty("line.separator"));
                }
            }
        }

        return text.toString();
    }

    @Override
    public Map<String, Object> buildJSONMap()
    {
        final Map<String, Object> map = super.buildJSONMap();

        final List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (final UserCommand cmd : availCmdObjs)
        {
            list.add(cmd.buildJSONMap());
        }

        // Each command's own JSON map goes into the list under "usercmds", in array order.
        map.put("usercmds", list);

        return map;
    }
    
    /**
     * Exact, case-sensitive name match over the array, stopping at the first hit; command must not
     * be null since equals is called on it.
     */
    public boolean containsCommand(String command){
    	boolean contained = false;
    	UserCommand[] availableCmds = this.getAvailCmdObects();
    	for(UserCommand cmd : availableCmds){
    		if(command.equals(cmd.getName())){
    			contained=true;
    			break;
    		}
    	}
    	return contained;
    }
}
