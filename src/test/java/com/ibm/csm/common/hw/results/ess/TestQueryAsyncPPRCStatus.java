package com.ibm.csm.common.hw.results.ess;

import com.ibm.csm.util.ByteArrayConverter;

import junit.framework.Assert;

import org.junit.Test;

public class TestQueryAsyncPPRCStatus {
    private static final int[] queryResult51WithSubordinates = { 186, 16793602, 17563648, 3276830, 0, 1256682036, 0,
        1256682036, 0, 1677721600, 1462, 0, 0, 0, 0, 0, 0, 0, 0, 0, -252579593, -170535438, -101646080, 68864,
        -252579593, -170535438, -101646080, 69376, -252579593, -170535438, -101646080, -62208, -252579593,
        -170535438, -101645818, 0, 0, 0, 0, 16777218, -252579593, -170535438, -101646336, 16777216, 0, 0, 0 };

    private static final int[] queryResultsWrongCluster = { 170, 16777218, 83890193, 320083222, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -252579593, -170535438, -101646080, 0, 0,
            0, 0, 0 };

    private static final int[] queryResultsRecoverInProgress = { 170, 16777218, 100667409, 320083222, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -252579593, -170535438, -101646080,
            0, 0, 0, 0, 0 };

	@Test
	public void testBasicSuccess() {
        QueryAsyncPPRCStatusResult result = new QueryAsyncPPRCStatusResult(TestQueryAsyncPPRCStatus.queryResult51WithSubordinates);

        Assert.assertNotNull(result.getMasterInformation());
        Assert.assertTrue(result.getMasterInformation().length > 0);
        Assert.assertEquals(1, result.getMasterInformation().length);
        Assert.assertEquals(186, result.getTotalDataLengthInBytes());

        for (QueryAsyncPPRCStatusResult.AsyncMasterInformation masterInfo : result.getMasterInformation()) {
            Assert.assertTrue(masterInfo.isAllDataAvailable());
            Assert.assertEquals(2, masterInfo.getSessionID());
            Assert.assertEquals(2, masterInfo.getSlaveAssociationCount());
            Assert.assertEquals(167, masterInfo.getTotalNumberOfBytes());

            Assert.assertEquals(masterInfo.getTotalNumberOfBytes(),
                    masterInfo.getSlaveAssociationCount() * 16 + 135);
        }
        Assert.assertEquals(1, result.getNumberOfAsyncMasterSlaveAssociations());

        //test that the size is the sum of all the sections
        int totalSize = 5; // PSF header
        for (QueryAsyncPPRCStatusResult.AsyncMasterInformation master : result.getMasterInformation()) {
            totalSize += master.getTotalNumberOfBytes();
        }
        totalSize += 2; // Slave association count
        totalSize += result.getNumberOfAsyncMasterSlaveAssociations() * 12;

        Assert.assertEquals(result.getTotalDataLengthInBytes(), totalSize);
	}

	@Test
	public void testWrongCluster() {
        QueryAsyncPPRCStatusResult result = new QueryAsyncPPRCStatusResult(TestQueryAsyncPPRCStatus.queryResultsWrongCluster);

        QueryAsyncPPRCStatusResult.AsyncMasterInformation masterInfo = result.getMasterInformation()[0];
        Assert.assertFalse(masterInfo.isAllDataAvailable());
        Assert.assertEquals(5, masterInfo.getAsyncPeerToPeerRemoteCopyState());
        Assert.assertTrue(masterInfo.getSessionID() != 0);
        Assert.assertTrue(masterInfo.getTheConsistencyGroupIntervalTime() != 0);
        Assert.assertTrue(masterInfo.getTheXDConsistencyMaximumCoordinationInterval() != 0);
        Assert.assertTrue(masterInfo.getTheMaximumConsistencyGroupDrainTime() != 0);
        Assert.assertTrue(masterInfo.getMasterCUSequenceNumber() != 0);
        Assert.assertTrue(masterInfo.getSlaveAssociationCount() != 0);
	}

	@Test
	public void testRecoverInProgress() {
	    QueryAsyncPPRCStatusResult result = new QueryAsyncPPRCStatusResult(TestQueryAsyncPPRCStatus.queryResultsRecoverInProgress);

	    QueryAsyncPPRCStatusResult.AsyncMasterInformation masterInfo = result.getMasterInformation()[0];
	    Assert.assertFalse(masterInfo.isAllDataAvailable());
	    Assert.assertEquals(6, masterInfo.getAsyncPeerToPeerRemoteCopyState());
	    Assert.assertTrue(masterInfo.getSessionID() != 0);
	    Assert.assertTrue(masterInfo.getTheConsistencyGroupIntervalTime() != 0);
	    Assert.assertTrue(masterInfo.getTheXDConsistencyMaximumCoordinationInterval() != 0);
	    Assert.assertTrue(masterInfo.getTheMaximumConsistencyGroupDrainTime() != 0);
	    Assert.assertTrue(masterInfo.getMasterCUSequenceNumber() != 0);
	    Assert.assertTrue(masterInfo.getSlaveAssociationCount() != 0);
	}

	@Test
	public void testCountOfAsyncMasterToSlaveAssociations() {
	    byte[] bytes = new byte[8];
	    bytes[3] = 5;
	    int[] arr = ByteArrayConverter.buildIntArrayFromByteArray(bytes);
	    QueryAsyncPPRCStatusResult result = new QueryAsyncPPRCStatusResult(arr);
	    Assert.assertEquals(5, result.getTotalDataLengthInBytes());
	    Assert.assertEquals(0, result.getNumberOfAsyncPeerToPeerRemoteCopyMasters());

	    // One session
	    bytes = new byte[172];
	    bytes[3] = (byte) 0xAA;
	    bytes[4] = (byte) 1;
	    bytes[156] = (byte) 1;

	    arr = ByteArrayConverter.buildIntArrayFromByteArray(bytes);
	    result = new QueryAsyncPPRCStatusResult(arr);
	    Assert.assertEquals(1, result.getNumberOfAsyncPeerToPeerRemoteCopyMasters());
	    Assert.assertEquals(1, result.getNumberOfAsyncMasterSlaveAssociations());
	    Assert.assertEquals(calculateExpectedSize(result), result.getTotalDataLengthInBytes());
	    Assert.assertEquals(calculateExpectedSize(result), 170);

	    // One session
	    bytes = new byte[172];
        bytes[3] = (byte) 0xAA;
        bytes[4] = (byte) 1;
        bytes[138] = (byte) 1;
        bytes[156] = (byte) 1;

        arr = ByteArrayConverter.buildIntArrayFromByteArray(bytes);
        result = new QueryAsyncPPRCStatusResult(arr);
        Assert.assertEquals(1, result.getNumberOfAsyncPeerToPeerRemoteCopyMasters());
        Assert.assertEquals(1, result.getMasterInformation()[0].getSlaveAssociationCount());
        Assert.assertEquals(1, result.getNumberOfAsyncMasterSlaveAssociations());
        Assert.assertEquals(calculateExpectedSize(result), result.getTotalDataLengthInBytes());
        Assert.assertEquals(calculateExpectedSize(result), 170);

        // One session with two slave associations
        bytes = new byte[188];
        bytes[3] = (byte) 0xBA;
        bytes[4] = (byte) 1;
        bytes[138] = (byte) 2;
        bytes[172] = (byte) 1;

        arr = ByteArrayConverter.buildIntArrayFromByteArray(bytes);
        result = new QueryAsyncPPRCStatusResult(arr);
        Assert.assertEquals(1, result.getNumberOfAsyncPeerToPeerRemoteCopyMasters());
        Assert.assertEquals(2, result.getMasterInformation()[0].getSlaveAssociationCount());
        Assert.assertEquals(1, result.getNumberOfAsyncMasterSlaveAssociations());
        Assert.assertEquals(calculateExpectedSize(result), result.getTotalDataLengthInBytes());
        Assert.assertEquals(calculateExpectedSize(result), 186);

        // 2 sessions
        bytes = new byte[338];
        bytes[2] = (byte) 1;
        bytes[3] = (byte) 0x4D;
        bytes[4] = (byte) 2;
        bytes[307] = (byte) 2;

        arr = ByteArrayConverter.buildIntArrayFromByteArray(bytes);
        result = new QueryAsyncPPRCStatusResult(arr);
        Assert.assertEquals(2, result.getNumberOfAsyncPeerToPeerRemoteCopyMasters());
        Assert.assertEquals(0, result.getMasterInformation()[0].getSlaveAssociationCount());
        Assert.assertEquals(0, result.getMasterInformation()[1].getSlaveAssociationCount());
        Assert.assertEquals(2, result.getNumberOfAsyncMasterSlaveAssociations());
        Assert.assertEquals(calculateExpectedSize(result), result.getTotalDataLengthInBytes());
        Assert.assertEquals(calculateExpectedSize(result), 333);

        // 2 sessions + 3 slaves
        bytes = new byte[364];
        bytes[2] = (byte) 1;
        bytes[3] = (byte) 0x69;
        bytes[4] = (byte) 2;
        bytes[138] = (byte) 2;
        bytes[305] = (byte) 1;
        bytes[323] = (byte) 3;

        arr = ByteArrayConverter.buildIntArrayFromByteArray(bytes);
        result = new QueryAsyncPPRCStatusResult(arr);
        Assert.assertEquals(2, result.getNumberOfAsyncPeerToPeerRemoteCopyMasters());
        Assert.assertEquals(2, result.getMasterInformation()[0].getSlaveAssociationCount());
        Assert.assertEquals(1, result.getMasterInformation()[1].getSlaveAssociationCount());
        Assert.assertEquals(3, result.getNumberOfAsyncMasterSlaveAssociations());
        Assert.assertEquals(calculateExpectedSize(result), result.getTotalDataLengthInBytes());
        Assert.assertEquals(calculateExpectedSize(result), 361);
	}

    @Test
    public void testSlaveAssociationInformation() {
        byte[] bytes = new byte[364];
        bytes[2] = (byte) 1;
        bytes[3] = (byte) 0x69;
        bytes[4] = (byte) 2;
        bytes[138] = (byte) 2;
        bytes[305] = (byte) 1;
        bytes[323] = (byte) 3;

        bytes[325] = (byte) 0xF5;
        bytes[326] = (byte) 0xF6;
        bytes[327] = (byte) 0xF7;
        bytes[328] = (byte) 0xF8;
        bytes[329] = (byte) 0xF9;
        bytes[330] = (byte) 0xF0;
        bytes[331] = (byte) 0xF1;
        bytes[332] = (byte) 0xF2;
        bytes[333] = (byte) 0xF3;
        bytes[334] = (byte) 0xF4;
        bytes[335] = (byte) 0xF5;
        bytes[336] = (byte) 0xF6;

        bytes[338] = (byte) 4;
        bytes[350] = (byte) 5;

        int[] arr = ByteArrayConverter.buildIntArrayFromByteArray(bytes);
        QueryAsyncPPRCStatusResult result = new QueryAsyncPPRCStatusResult(arr);
        Assert.assertEquals(2, result.getNumberOfAsyncPeerToPeerRemoteCopyMasters());
        Assert.assertEquals(2, result.getMasterInformation()[0].getSlaveAssociationCount());
        Assert.assertEquals(1, result.getMasterInformation()[1].getSlaveAssociationCount());
        Assert.assertEquals(3, result.getNumberOfAsyncMasterSlaveAssociations());
        Assert.assertEquals(calculateExpectedSize(result), result.getTotalDataLengthInBytes());
        Assert.assertEquals(calculateExpectedSize(result), 361);

        Assert.assertEquals(246, result.getSlaveAssociationInformation()[0].getSessionID());

        Assert.assertEquals(4, result.getSlaveAssociationInformation()[1].getSessionID());
        Assert.assertEquals(5, result.getSlaveAssociationInformation()[2].getSessionID());

    }

    private int calculateExpectedSize(QueryAsyncPPRCStatusResult result) {

        // Session count and PSF header
        int count = 5 + 2;
        //Subsequent info
        if (result.getNumberOfAsyncPeerToPeerRemoteCopyMasters() == 0) {
            return 5;
        }
        if (result.getNumberOfAsyncPeerToPeerRemoteCopyMasters() < 0) {
            Assert.fail("Negative # of masters");
        }

        count += 135 * result.getNumberOfAsyncPeerToPeerRemoteCopyMasters();

        for (QueryAsyncPPRCStatusResult.AsyncMasterInformation masterInfo : result.getMasterInformation()) {

            if (masterInfo.getSlaveAssociationCount() < 0) {
                Assert.fail("Negative # of slaves");
            }

            String masterCuSeqNum = QueryAsyncPPRCStatusResult.getEBCDICFromLong(masterInfo.getMasterCUSequenceNumber())
                    .replaceAll("\u0000", " ");
            Assert.assertTrue("the value of the MCU sequence # is not equal. Got " + masterInfo.getMasterCUSequenceNumber(), ("075PD501".equals(masterCuSeqNum)
                    || "        ".equals(masterCuSeqNum)));

            count += Math.max(1, masterInfo.getSlaveAssociationCount()) * 16;
        }

        if (result.getSlaveAssociationInformation() == null) {
            Assert.fail("null slaves");
        }

        count += Math.max(1, result.getSlaveAssociationInformation().length) * 12;
        return count;
    }

    @Test
    public void testFailingErrorReason() {
        final int[] arr = { 321, 33570820, 16777216, 3276830, 0, 1259130003, 0, 1259130003, 0, 1677721600, 4028, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -252579593, -170408715, -252641166, 0, 0,
                0, 0, 4195077, 0, 838868480, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 240, -235866123, -674957840, -251628288, 0, 0, 0, 0, 0, 0, 0 };

        QueryAsyncPPRCStatusResult result = new QueryAsyncPPRCStatusResult(arr);
        Assert.assertEquals(result.getNumberOfAsyncMasterSlaveAssociations(), 0);

        Assert.assertEquals(321, result.getTotalDataLengthInBytes());
        Assert.assertEquals(321, calculateExpectedSize(result));

        Assert.assertEquals(2, result.getNumberOfAsyncPeerToPeerRemoteCopyMasters());
        Assert.assertEquals(result.getMasterInformation()[0], result.getMasterInformation(4));

        QueryAsyncPPRCStatusResult.AsyncMasterInformation masterInfo = result.getMasterInformation(4);
        QueryAsyncPPRCStatusResult.ConsistencyGroupFailure cgFailure = masterInfo.getMostRecentConsistencyGroupFailure();

        Assert.assertEquals(0, cgFailure.getFailingErrorReason());
        Assert.assertEquals(151, masterInfo.getTotalNumberOfBytes());

        masterInfo = result.getMasterInformation(3);
        cgFailure = masterInfo.getMostRecentConsistencyGroupFailure();

        Assert.assertEquals(151, masterInfo.getTotalNumberOfBytes());
        Assert.assertEquals(0, cgFailure.getFailingErrorReason());
    }

    @Test
    public void testActualResultsThreeSessions() {
        final int[] arr = { 472, 50348036, 16777216, 3276830, 0, 1259666412, 0, 1259666412, 0, 1660944384, 1284, 1,
                0, 0, 0, 0, 0, 0, 0, 0, -252579593, -170408715, -252615680, 265028608, 0, 0, 0, 0, -252579593,
                -170408715, -252615680, 265028608, -252579593, -170408715, -252641180, 0, 0, 0, 0, 4195585, 0,
                838868480, 75, 352054272, 75, 352054272, 100, 0, 43008, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 240, -235866123, -674957840, -251629056, 0, 0, 0, 0, 1073939712, 50, 1966080, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 61681, -252185129,
                -990514959, 6488064, 0, 0, 0, 0, 0, 0, 0 };

        QueryAsyncPPRCStatusResult result = new QueryAsyncPPRCStatusResult(arr);
        QueryAsyncPPRCStatusResult.AsyncMasterInformation masterInfo = result.getMasterInformation(5);

        Assert.assertEquals(3, result.getMasterInformation().length);
        Assert.assertEquals(0, result.getNumberOfAsyncMasterSlaveAssociations());
        Assert.assertEquals(0, masterInfo.getSlaveAssociationCount());
        Assert.assertEquals(1, masterInfo.getAsyncPeerToPeerRemoteCopyState());
        Assert.assertEquals(0, masterInfo.getTheFatalReasonCode());
        Assert.assertEquals(0, masterInfo.getTheConsistencyGroupIntervalTime());
        Assert.assertEquals(50, masterInfo.getTheXDConsistencyMaximumCoordinationInterval());
        Assert.assertEquals(30, masterInfo.getTheMaximumConsistencyGroupDrainTime());
        Assert.assertEquals(168, masterInfo.getTotalNumberOfSuccessfulConsistencyGroups());
    }

    @Test
    public void testActualResults_ZeroMastersOneSubordinate() throws Exception {
        final int[] arr = { 170, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 16793603, -252645136, -135137035, -101318656, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

        QueryAsyncPPRCStatusResult result = new QueryAsyncPPRCStatusResult(arr);
        Assert.assertEquals(0, result.getMasterInformation().length);

        QueryAsyncPPRCStatusResult.AsyncSlaveAssociation[] subordinates = result.getSlaveAssociationInformation();

        Assert.assertNotNull(subordinates);
        Assert.assertEquals(1, result.getSlaveAssociationInformation().length);
        Assert.assertEquals(3, result.getSlaveAssociationInformation()[0].getSessionID());
    }

    @Test
    public void testPseudoResults_ZeroMastersMultipleSubordinate() throws Exception {
        final int[] arr = { 182, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 33570819, -252645136, -135137035, -101302268, -252645136, -135137035,
        -101318656, 0, 0, 0, 0, 0, 0 };

        QueryAsyncPPRCStatusResult result = new QueryAsyncPPRCStatusResult(arr);
        Assert.assertEquals(0, result.getMasterInformation().length);

        QueryAsyncPPRCStatusResult.AsyncSlaveAssociation[] subordinates = result.getSlaveAssociationInformation();

        Assert.assertNotNull(subordinates);
        Assert.assertEquals(2, result.getSlaveAssociationInformation().length);
        Assert.assertEquals(3, result.getSlaveAssociationInformation()[0].getSessionID());
        Assert.assertEquals(4, result.getSlaveAssociationInformation()[1].getSessionID());

    }
}
