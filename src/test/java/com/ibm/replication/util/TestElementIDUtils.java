/*
 * Checks that element ID uppercasing keeps the case of XIV volume names and fully uppercases
 * DS8000 and SVC volume IDs.
 */
package com.ibm.replication.util;

import org.junit.Assert;
import org.junit.Test;

public class TestElementIDUtils
{
    @Test
    public void testXIVVolumeIsProperlyUpperCased()
    {
        // The last segment keeps its lowercase letters because the prefix marks an XIV entity.
        String upperCased = ElementIDUtils.elementStringToUpperCase( "xiv:vol:7803441:tpcr_dev_2" );
        Assert.assertEquals( "XIV:VOL:7803441:tpcr_dev_2", upperCased );
    }

    @Test
    public void testDSVolumeIsProperlyUpperCased()
    {
        String upperCased = ElementIDUtils.elementStringToUpperCase( "ds8000:2107.fx101:vol:000f" );
        Assert.assertEquals( "DS8000:2107.FX101:VOL:000F", upperCased );
    }

    @Test
    public void testSVCVolumeIsProperlyUpperCased()
    {
        // Every segment is uppercased, even though SVC entities keep the case of their last
        // segment, because "0001" has no letters.
        String upperCased = ElementIDUtils.elementStringToUpperCase( "svc:vol:clusterName:0:0001" );
        Assert.assertEquals( "SVC:VOL:CLUSTERNAME:0:0001", upperCased );        
    }
}
