/*
 * Checks the three validity results of session options. An RPO at its maximum is valid, one above
 * it gives an invalid range carrying bounds and name, and FULL_COPY with NO_COPY together is an
 * invalid combination naming both.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ESSFCFlashCmdOption;

import org.junit.Assert;
import org.junit.Test;

/**
 * The validation results of session options: valid, out of range with its bounds, bad combination.
 */
public class TestOptionsValidity {

	@Test
	public void testValidationResults() {
		// 300 with maximum 300 is valid, so the upper bound is inclusive; 301 below is the first
		// value rejected.
		RPOOption atMax = new RPOOption(300);
		atMax.setMax(300);
		Assert.assertEquals(OptionsValidity.VALID, atMax.validateOptions().getValidity());

		RPOOption overMax = new RPOOption(301);
		overMax.setMax(300);
		OptionsInvalidRange range = (OptionsInvalidRange) overMax.validateOptions();
		Assert.assertEquals(OptionsValidity.INVALID_RANGE, range.getValidity());
		// The minimum is reported as 0 though no minimum was set.
		Assert.assertEquals(0, range.getMin());
		Assert.assertEquals(300, range.getMax());
		Assert.assertEquals(RPOOption.RPO_TYPE, range.getOptionName());

		// Both flags go in the first CmdFlags and the second is empty, so the clash lies within
		// one set.
		ESSFCOptions fc = new ESSFCOptions(new CmdFlags(ESSFCFlashCmdOption.FULL_COPY, ESSFCFlashCmdOption.NO_COPY), new CmdFlags());
		OptionsInvalidCombination combination = (OptionsInvalidCombination) fc.validateOptions();
		Assert.assertEquals(OptionsValidity.INVALID_COMBINATION, combination.getValidity());
		Assert.assertArrayEquals(new String[] { ESSFCFlashCmdOption.FULL_COPY.getText(), ESSFCFlashCmdOption.NO_COPY.getText() },
				combination.getInvalidOptions());
	}
}
