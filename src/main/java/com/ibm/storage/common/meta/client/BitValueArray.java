package com.ibm.storage.common.meta.client;

import com.ibm.storage.common.meta.tools.MetaUtils;
import com.ibm.storage.common.meta.tools.ValidationException;

import java.util.Vector;

/**
 * This class is used to handle properties of type <code> BITMAP</code>.
 */
public class BitValueArray extends ValueArray {

    /**
     * States reported by BitValue.getState for each bitmap entry.
     */
    public static final int BV_OFF = 0;
    public static final int BV_ON = 1;

    /**
     * Create a BitValue array for parameters  of type BITARRAY.
     */
    public BitValueArray(MetaElement parent) {
        super(parent);
    }

    /**
     * Return a complete representation of the give bitmap value
     * <code>
     * int current = desiredObject.getZoneType ();
     * BitValue dza[] = zoneAuditProps.getDefinedZoneTypes (current);
     * for (ix=0 ; ix < dza.length ; ix++) {
     *     MetaOut.println (dza[ix].getName());
     *  }
     * </code>
     */
    public BitValue[] getBitMap(int mapvalue) {
        // Decodes one raw value, e.g. 5 against items named 1, 2 and 4 gives ON, OFF, ON.
        return (new bitvalueCollection(mapvalue)).getMap();
    }

    /**
     * Return the raw bitmap value of the strVal. Providing mm reports
     * bad values as MetaProcessExceptions for that method.
     */
    public int getValue(String strVal, MetaMethod mm)
            throws MetaProcessException {
        // Parses a comma list of CLI names into the sum of their numeric item names, e.g. names
        // whose items are 1 and 4 give 5.
        int nRet = -1;

        String[] vals = MetaElement.breakString(strVal, ",");

        // Quick validation
        int x;
        // Every value must be in the value array; with mm the error is a MetaProcessException,
        // without it a RuntimeException.
        for (x = 0; x < vals.length; x++) {
            if (!inValueArray(vals[x])) {
                if (mm != null) {
                    MetaElement mpBad = mm.getParamByName(this.getParent()
                            .getName());

                    if (mpBad == null) {
                        mpBad = this.getParent();
                    }

                    throw new MetaProcessException(
                            mm,
                            "syntax.parameterincorrecttype",
                            new Object[] { "-" + getParent().getCLIName(),
                                    vals[x] });
                } else {
                    throw new RuntimeException(
                            "BitValueArray.getValue. Illegal value passed:"
                                    + vals[x]);
                }
            }
        }

        String[] exclusiveSettings = new String[] { "all", "none" };

        // "all" and "none" may not be combined with other values; this is only enforced when mm is
        // given.
        if (vals.length > 1) {
            for (x = 0; x < exclusiveSettings.length; x++) {
                if (MetaUtils.isValueDefined(exclusiveSettings[x], vals)) {
                    if (mm != null) {
                        throw new MetaProcessException(
                                mm,
                                "syntax.exclusivebitmapvalue",
                                new Object[] { exclusiveSettings[x],
                                        getParent().getCLIName() });
                    }
                }
            }
        }

        // Only a VE_DUP validation error is reported here; any other type is dropped and parsing
        // continues.
        if (vals.length > 1)
            try {
                MetaUtils.isDuplicate(vals);
            } catch (ValidationException vde) {
                if (vde.getType() == ValidationException.VE_DUP) {
                    throw new MetaProcessException(mm,
                            "syntax.duplicatevalue", new Object[] {
                                    vde.getMessage(),
                                    getParent().getCLIName() });
                }
            }

        int value = 0;
        nRet = 0;

        for (x = 0; x < vals.length; x++) {
            // Each item's name is its bit value as a decimal string; a non-numeric name throws
            // NumberFormatException.
            value = Integer.parseInt(MetaElement
                    .getElementByCLIName(vals[x], m_valueArray)
                    .getName());
            nRet += value;
        }

        return nRet;
    }

    /** Inner class to collect and hold the BitValues for this BitValueArray */
    class bitvalueCollection {
        /** Build and save a BitMap of current */
        bitvalueCollection(int value) {
            ValueArrayItem vItems[] = (ValueArrayItem[]) m_valueArray
                    .toArray(new ValueArrayItem[m_valueArray.size()]);
            int x, bitVal, state;

            // The first and last items are skipped; only the items between them are tested as
            // bits.
            for (x = 1; x < vItems.length - 1; x++) {
                bitVal = Integer.parseInt(vItems[x].getName());
                // Any overlap between the value and the item's bit turns the entry on.
                state = value & bitVal;
                state = (state == 0) ? BitValueArray.BV_OFF : BitValueArray.BV_ON;
                vBitList.add(new BitValue(vItems[x].getDisplayName(), state));
            }
        }

        /**
         * Returns the map as an array of <code>BitValue</code>
         * 
         * @return the map as an array
         */
        BitValue[] getMap() {
            return (BitValue[]) vBitList.toArray(new BitValue[vBitList.size()]);
        }

        Vector vBitList = new Vector();
    }
}
