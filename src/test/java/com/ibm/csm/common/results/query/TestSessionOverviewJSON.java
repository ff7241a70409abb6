/*
 * Builds a SessionOverview for a GMRules session whose only progress entry is a DataExposure over
 * a detailed async master status, and checks that its JSON map carries that status's result text
 * and type.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.hw.results.ess.QueryAsyncMasterStatusResultDetailed;
import com.ibm.csm.common.policy.rules.GMRules;
import com.ibm.csm.common.progress.DataExposure;
import com.ibm.csm.common.progress.Progress;

import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class TestSessionOverviewJSON {

	@Test
	public void testDataExposureResultTextAndTypeKeys() {
		QueryAsyncMasterStatusResultDetailed gmStatus = new QueryAsyncMasterStatusResultDetailed(1, "2107.X1", 0x10, 0x1000);
		SessionOverview overview = new SessionOverview("gm", new GMRules(), "Prepared", SessionOverview.NORMAL_STATUS, "",
				false, true, false, 1, new String[0], "H1", SessionOverview.PRACTICE_NA, "", new String[0],
				new SessionSite[0], "H1", false, null, SessionOverview.HYPERSWAP_TURNEDOFF,
				new Progress[] { new DataExposure(gmStatus) });

		// The "sessionprogress" list holds one map per Progress entry; the first one's "gmStatus"
		// map must carry "resultText" and "resultType" equal to the status's own values.
		List<?> progress = (List<?>) overview.buildJSONMap(true).get("sessionprogress");
		Map<?, ?> gm = (Map<?, ?>) ((Map<?, ?>) progress.get(0)).get("gmStatus");
		Assert.assertEquals(gmStatus.getResultText(), gm.get("resultText"));
		Assert.assertEquals(gmStatus.getResultType(), gm.get("resultType"));
	}
}
