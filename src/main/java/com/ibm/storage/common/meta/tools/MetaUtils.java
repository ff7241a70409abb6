package com.ibm.storage.common.meta.tools;

/**
 * Aids in transformation operations.
 */
public class MetaUtils {


    /**
     *  Reports if there are any duplicates
     */
    public static void isDuplicate(String[] strArr) throws ValidationException {
        // Compares every pair, so the cost is quadratic; the first duplicate found is thrown,
        // carrying the repeated value as its message.
        String strCheck = "";
        int    y = 0;
        boolean retVal = false;

        // Arrays with zero or one entry can have no duplicates.
        if (strArr.length > 1) {
            for ( int x=0; x< strArr.length; x++) {
                if (x != strArr.length - 1) {
                    strCheck = strArr[x];
                    for(y=x+1; y < strArr.length; y++) {
                        if (strCheck.compareTo(strArr[y]) == 0) {
                            throw new ValidationException(strArr[y], ValidationException.VE_DUP);
                        }
                    }
                }
            } // End of for x
        }

    } // End of isDuplicate

    /**
     * Verifies that val is contained in vallist
     */
    public static boolean isValueDefined(String val, String[] vallist) {
        // Exact, case-sensitive comparison; an empty vallist always gives false.
        boolean bRet = false;
        for ( int x=0; x< vallist.length; x++) {
            if (val.compareTo(vallist[x]) == 0) {
                bRet = true;
                break;
            }
        }
        return bRet;
    } // End of isValueDefined

} // TERM: MetaUtils
