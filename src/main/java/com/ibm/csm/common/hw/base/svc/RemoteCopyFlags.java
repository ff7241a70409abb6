package com.ibm.csm.common.hw.base.svc;

/**
 * A <code>RemoteCopyFlags</code> object extends the <code>SVCCopyTypeFlags</code> class
 * with SVC specific commands, copy types, options and attributes so that the RemoteCopy 
 * volume pairs can be managed.
 */

public class RemoteCopyFlags 
  extends SVCCopyTypeFlags {
    private static final long serialVersionUID = 1333181865400001L;
    
    /**
     * These are the cycle mode strings passed through setCycle_mode.
     */
    public static String CYCLE_MODE_MULTI = "multi";
    public static String CYCLE_MODE_NONE = "none";
    /**
     * -1 marks a cycle period that was never set.
     */
    private static int CYCLE_PERIOD_NOT_SPECIFIED = -1;

    //RemoteCopy Copy Types
    public static final int COPY_TYPE_SYNC_COPY = 3;
    public static final int COPY_TYPE_ASYNC_COPY = 2;

    //The commands to manage the Remote Copy volume pairs
    public static final int COMMAND_CREATE = 101;
    public static final int COMMAND_DETACH = 2;
    public static final int COMMAND_FRACTURE = 3;
    public static final int COMMAND_RESYNC = 4;
    public static final int COMMAND_CHANGE_CYCLE_MODE = 5;
    public static final int COMMAND_CHANGE_CYCLE_PERIOD = 6;
    public static final int COMMAND_CHANGE_MASTERCHANGEVOLUME = 7;
    public static final int COMMAND_CHANGE_AUXCHANGEVOLUME = 8;
    /**
     * COMMAND_SWITCH has the value 32768, one less than the FlashCopy stop commands.
     */
    public static final int COMMAND_SWITCH = 32768;

    //The options which can be used to manage Remote Copy volume pairs
    public static final int OPTION_AUXILLARY_PRIMARY = 502;
    public static final int OPTION_CLEAN_SECONDARY = 504;
    public static final int OPTION_ACCESS_SECONDARY = 505;
    public static final int OPTION_COPY_IS_SYNCHRONIZED = 506;
    public static final int OPTION_ISSUE_SECONDARY = 507;

    //The attributes used when creating a Remote Copy pair
    private int copyType = COPY_TYPE_SYNC_COPY;
    private String cycle_mode = null;
    private int cycle_period = CYCLE_PERIOD_NOT_SPECIFIED;

    //The attributes used when changing a Remote Copy pair
    private String[] changeNames = null;

   /**
    * Partial constructor - creates RemoteCopy pair.
    */
    public RemoteCopyFlags() {
        super(COMMAND_CREATE);
    }

   /**
    * Full constructor
    * @param command The command to execute.
    * @param copyType The type of copy which should be executed. 
    * @param options The options for the command.
    */
    public RemoteCopyFlags(int command, int copyType, int[] options) {
        // The copy type is set after the superclass constructor runs, replacing the sync default.
        super(command, options);
        setCopyType(copyType);
    }

    /**
     * Partial constructor, passing the command  and the copy type value.
     * @param command The command to issue, which can have one of the values from  RemoteCopyFlags. 
     * @param copyType The type of copy which should be executed.
     */
    public RemoteCopyFlags(int command, int copyType) {
        super(command);
        setCopyType(copyType);
    }

 
    /**
     * Partial constructor, passing the command and options.
     * @param command The copy service command to issue, which can have one of the values from RemoteCopyFlags.
     * @param options The array of options for that command.
     */
    public RemoteCopyFlags(int command, int [] options) {
        // This constructor leaves the copy type at the sync default.
        super(command, options);
    }
    
    /**
     * Partial constructor, passing one flag value.
     * @param command The command to issue, which can have one of the values from  RemoteCopyFlags. 
     */
    public RemoteCopyFlags(int command) {
        super(command);
    }

    /**
     * Return the copy type of the pair.
     */
    public int getCopyType() {
       return this.copyType;
    }

    /**
     * Set the copy type of the pair.
     */
    public void setCopyType( int copyType) {
       this.copyType = copyType;
    }

    /**
     * Return the mode of the pair if the pair is part of the consistency group.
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
     * Return the period for the cycle in which the pair is running.
     */
    public int getCycle_period() {
 	   return cycle_period;
    }
    
    /**
     * Set the period for the cycle in which the consistency pair is running.
     */   
     public void setCycle_period(int cyclePeriod) {
 	   this.cycle_period = cyclePeriod;
    }

    
    /**
     * Return the names of the volume pairs changed.
     */
    public String [] getChangeNames() {
 	   // The array itself is returned, so changes the caller makes to it also change these flags.
 	   return changeNames;
    }
   
    
    /**
     * Set the names of the changed volume pairs.
     */
    public void setChangeNames(String [] changeNames) {
 	   this.changeNames = changeNames;
     }
}
