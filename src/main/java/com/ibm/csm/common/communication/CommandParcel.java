package com.ibm.csm.common.communication;

/**
 * A CommandParcel provides information to perform
 * a specific command.  This class extends BaseParcel
 * (which implements Serializable) so that it may be
 * transported on an ObjectOutputStream.
 */
public class CommandParcel extends BaseParcel { 
	
	private static final long serialVersionUID = 1L;

	private final Class<?> componentInterface;
	private final String cmd;
	private final CommandParameter[] parameters;

	/**
	 * componentInterface and cmd must be non-null or IllegalArgumentException is thrown;
	 * parameters may be null.
	 */
	public CommandParcel(Class<?> componentInterface, String cmd, CommandParameter... parameters) {
		super();
		if (componentInterface != null) {
			this.componentInterface = componentInterface;
		} else {
			throw new IllegalArgumentException("componentInterface cannot be null");
		}
		
		if (cmd != null) {
			this.cmd = cmd;
		} else {
			throw new IllegalArgumentException("cmd cannot be null");
		}
		this.parameters = parameters;
	}

	public String getCmd() { 
		return this.cmd; 
	}
	
	public CommandParameter[] getParameters() { 
		// An explicit null array reads as empty; otherwise the stored array itself is returned,
		// not a copy.
		if (this.parameters == null) return new CommandParameter[0];
		return this.parameters; 
	}
	
	public Class<?> getComponent() { 
		return this.componentInterface; 
	}

	@Override
	public String getTraceInfo() {
		return "Command: " + this.componentInterface.getName() + " " + this.cmd;
	}
	
}
