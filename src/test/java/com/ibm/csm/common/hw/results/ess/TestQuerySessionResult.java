package com.ibm.csm.common.hw.results.ess;

import com.ibm.csm.util.ByteArrayConverter;

import org.junit.Assert;
import org.junit.Test;

/**
 * Test methods for QuerySessionResult
 */
public class TestQuerySessionResult {

    /**
     * Bytes 4 and 5 are 0xFF and all others zero, so a two-byte read at offset 4 gives 0xFFFF.
     */
    byte someData[] = {0,0,0,0,(byte)0xFF, (byte)0xFF, 0,0};

    @Test
    public void TestQuerySessionResult_getByteValue() {
        // make a test object since underlying object is abstract
        QuerySessionResult querySessionResult = new QuerySessionResult() {
            private static final long serialVersionUID = 1L;

            @Override
            protected void buildBitmapResult(int[] bitmapStream){ /* do nothing */}
        };

        // The bytes are packed into ints here, because the result reads its bitmap from an int
        // stream.
        querySessionResult.setBitmapStream(ByteArrayConverter.buildIntArrayFromByteArray(someData));

        // shift over 4 bytes, and pick up 2 bytes
        int value = querySessionResult.getByteValue(4, 2);

        // The two bytes come back as an unsigned 0xFFFF, not sign-extended to -1.
        Assert.assertEquals(0x0000FFFFL, value);

        Assert.assertNotSame(0xFFFFFFFF, value);

    }

}
