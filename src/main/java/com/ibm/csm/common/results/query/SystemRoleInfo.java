package com.ibm.csm.common.results.query;

import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * SystemRoleInfo holds an ArrayList of SystemRoles, each pairing a system name with a role. This is handy for parsing just the name of systems with a specific role or for getting the roles of specific systems
 */
public final class SystemRoleInfo extends RMCmdResult
{
  private static final long serialVersionUID = -1020937118827333783L;
  private ArrayList<SystemRole> systemRoles = new ArrayList<SystemRole>();

  /**
   * Default construction which sets the base time to "now"
   */
  public SystemRoleInfo()
  {
    super(new Date());
  }

  /**
   * Set system roles
   * @param sysRoles the list of systems and their roles
   * @param roles the list of roles: should map to the systems
   */
  public void setSystemRoles(ArrayList<SystemRole> sysRoles, String[] roles)
  {
    // Any earlier list is dropped first, so an early return below leaves the object with an empty
    // list rather than stale roles.
    this.systemRoles = new ArrayList<SystemRole>();

    if (sysRoles == null || sysRoles.size() == 0)
    {
      return;
    }

    if (roles == null || roles.length == 0)
    {
      return;
    }

    for (SystemRole element : sysRoles)
    {
      // Each element's role number indexes into roles; a number outside 0..roles.length-1 throws
      // ArrayIndexOutOfBoundsException and stops the loop part way, keeping only the elements
      // already added. The elements are changed in place, so the caller's objects get their role
      // set too.
      element.setRole(roles[element.getRoleNumber().intValue()]);
      this.systemRoles.add(element);
    }
  }

  /**
   * get a clone of the list of system roles
   * @return clone of the list of system roles
   */
  public ArrayList<SystemRole> getDevices()
  {
    // Shallow clone: callers can add or remove entries without touching this list, but the
    // SystemRole objects are shared.
    return (ArrayList<SystemRole>) this.systemRoles.clone();
  }

  /**
   * Return all of the system names with the specified role
   * @param role the role to search for
   * @return an Array of component names as specified by the requested role
   */
  public String[] getSystemsByRole(String role)
  {
    Vector<String> result = new Vector<String>();

    Iterator<SystemRole> i = this.systemRoles.iterator();
    while (i.hasNext())
    {
      SystemRole element = i.next();
      // Matching is exact and case-sensitive; an element whose role was never set fails here with
      // a NullPointerException.
      if (element.getRole().equals(role))
      {
        result.add(element.getSystemName());
      }
    }

    // With no matches this returns an empty array, never null.
    String[] nameArray = new String[result.size()];
    if (!result.isEmpty())
    {
      nameArray = result.toArray(nameArray);
    }

    return nameArray;
  }

  /**
   * Return the system roles associated with the specified component
   * @param name the component to search for
   * @return an Array of Strings that represent all of the roles associated with the specified component.
   */
  public String[] getSystemRoles(String name)
  {
    Vector<String> result = new Vector<String>();
    String[] nameArray =
    {};

    // A null or empty name yields an empty array instead of scanning.
    if (this.systemRoles == null || name == null || name.equals(""))
    {
      return nameArray;
    }

    for (SystemRole element : this.systemRoles)
    {
      if (element.getSystemName().equals(name))
      {
        result.add(element.getRole());
      }
    }

    nameArray = new String[result.size()];
    if (!result.isEmpty())
    {
      nameArray = result.toArray(nameArray);
    }

    return nameArray;
  }

  public String toString()
  {
    StringBuffer text = new StringBuffer("");
    // A positive result type means a command outcome, printed as sub-results plus the formatted
    // message; otherwise the roles are listed, comma-separated.
    if (getResultType() > 0)
    {
      ResourceBundle resBndl = null;
      boolean haveBundle = false;

      try
      {
        resBndl = ResourceBundle.getBundle("RMMessages");
        haveBundle = true;
      }
      catch (MissingResourceException mre)
      {
        // Without the bundle, the message key itself is printed below in place of the formatted
        // text.
        text.append("Error accessing resource bundle: Message text cannot be printed");
      }

      CmdResult[] results = getResults();
      if (results != null)
      {
        for (int i = 0; i < results.length; i++)
        {
          CmdResult result = results[i];
          text.append(result.toString());
        }
      }

      if (this.getMsgKey() != null)
      {
        if (haveBundle)
        {
          // The base date is the only insert passed to the message pattern, as {0}.
          text.append(MessageFormat.format(resBndl.getString(getMsgKey()), this.getBaseDate()));
          text.append(System.getProperty("line.separator"));
        }
        else
        {
          text.append("MsgKey = ");
          text.append(this.getMsgKey());
          text.append(System.getProperty("line.separator"));
        }
      }
    }
    else
    {
      if (this.systemRoles != null)
      {
        boolean isFirst = true;
        Iterator<SystemRole> i = this.systemRoles.iterator();
        while (i.hasNext())
        {
          SystemRole element = i.next();

          if (isFirst)
          {
            isFirst = false;
          }
          else
          {
            text.append(",");
          }
          text.append(element);
        }
      }
    }

    return text.toString();
  }

}
