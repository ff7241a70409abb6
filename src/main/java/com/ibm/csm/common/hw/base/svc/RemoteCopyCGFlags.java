package com.ibm.csm.common.hw.base.svc;

/**
 * A <code>RemoteCopyCGFlags</code> object extends the <code>CGFlags</code> class
 * with IBM SVC specific commands, options and attributes so that the RemoteCopy 
 * consistency group can be managed.
 */
public class RemoteCopyCGFlags
extends CGFlags {
	private static final long serialVersionUID = -6993205324965318063L;
	
    /**
     * These are the cycle mode strings passed through setCycle_mode.
     */
    public static String CYCLE_MODE_MULTI = "multi";
    public static String CYCLE_MODE_NONE = "none";
    /**
     * -1 marks a cycle period that was never set.
     */
    private static int CYCLE_PERIOD_NOT_SPECIFIED = -1;
	
    //The commands used to manage RemoteCopy consistency groups  
    public static final int COMMAND_FRACTURE_ALL = 3;
    /**
     * Command numbers here repeat values used by other flag classes (4, 6 and so on), so a number
     * only has meaning together with its flags class.
     */
    public static final int COMMAND_RESYNC_ALL = 4;
    public static final int COMMAND_CHANGE_CYCLE_MODE = 5;
    public static final int COMMAND_CHANGE_CYCLE_PERIOD = 6;
    /**
     * This option has the same value, 502, as CGFlags.OPTION_FORCE_DELETE_CG, so its meaning
     * depends on the flags class.
     */
    public static final int COMMAND_SWITCH_ALL = 32768;

    //The options used to manage RemoteCopy consistency groups
    public static final int OPTION_AUXILIARY_PRIMARY = 502;
    public static final int OPTION_CLEAN_SECONDARY = 504;
    public static final int OPTION_ACCESS_SECONDARY = 505;
    public static final int OPTION_COPY_IS_SYNCHRONIZED = 506;

    //The command-specific attributes used  
    private String cycle_mode = null;
    /**
     * The period stays at -1 until setCycle_period is called.
     */
    private int cycle_period = CYCLE_PERIOD_NOT_SPECIFIED;

   /**
    * Full constructor
    * @param command The command to execute on the consistency group.
    * @param options The options for the consistency group command.
    */
    public RemoteCopyCGFlags(int command, int[] options) {
       super(command, options);
   }

   /**
    * Partial constructor, passing one flag value.
    * @param command The consistency group command to issue. 
    */
   public RemoteCopyCGFlags(int command) {
       super(command);
   }
   
   /**
    * Return the mode used for the consistency group.
    */
   public String getCycle_mode() {
	   return cycle_mode;
   }
   
   /**
    * Set the mode used for the consistency group.
    */   
   public void setCycle_mode(String cycleMode) {
	   this.cycle_mode = cycleMode;
   }
   
   /**
    * Return the period for the cycle in which the consistency group is running.
    */
   public int getCycle_period() {
	   return cycle_period;
   }
   
   /**
    * Set the period for the cycle in which the consistency group is running.
    */   
   public void setCycle_period(int cyclePeriod) {
	   this.cycle_period = cyclePeriod;
   }



}
