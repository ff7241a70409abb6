/*
 * Acts as ESSFCOptions for a sequence, but reports PERSISTENT as the only end-user settable
 * option.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.common.policy.flags.CmdFlagOption;
import com.ibm.csm.common.policy.flags.ESSFCFlashCmdOption;

/** Variant of ESSFCOptions whose only end-user settable
	option is PERSISTENT.
*/
public class ESSFCPersistentOptions extends ESSFCOptions
{

	private static final long serialVersionUID = 1L;
	
	/**
	 * The no-argument super call keeps the default flags and list; the sequence name is then set
	 * directly.
	 */
	public ESSFCPersistentOptions(String seqName) {
		super();
		this.sequenceName = seqName;
	}
	
	@Override
	public CmdFlagOption[] getPossibleEndUserCmdOptions() {

		return new CmdFlagOption[]
			{
				ESSFCFlashCmdOption.PERSISTENT
			};

	
	}


}
