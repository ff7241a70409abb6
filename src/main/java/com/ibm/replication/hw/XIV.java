/*
 * An XIV-family storage system whose reported type, and with it the unique identifier, depends on
 * the product ID given at construction; only the XIV connection type is offered.
 */
package com.ibm.replication.hw;

import com.ibm.csm.common.hw.ec.xiv.XIVECConstants;
import com.ibm.replication.hw.conn.ConnectionType;

public class XIV extends StorageSystem {
    private static final long serialVersionUID = 1L;

    private final String productID;

    /**
     * @param productID the product ID of the element; "415" is a FlashSystem A9000, any other
     *            (or none) an XIV
     */
    public XIV(String serial, String name, String productID) {
        super(serial, name);
        this.productID = productID;
    }

    public String getProductID() {
        return productID;
    }

    @Override
    public StorageSystemType getStorageSystemType() {
        return XIVECConstants.PRODUCT_ID_A9000.equals(productID) ? StorageSystemType.FLASHSYSTEM_A9000
                : StorageSystemType.XIV;
    }

    @Override
    public String getUniqueIdentifier() {
        // Built as type, separator, device-box constant, separator and upper-cased serial, so
        // serials differing only in letter case give the same identifier; serial must be non-null
        // here.
        return getStorageSystemType().getType() + XIVECConstants.stringSeparator() + XIVECConstants.deviceBoxConstant()
                + XIVECConstants.stringSeparator() + serial.toUpperCase();
    }

    public static ConnectionType[] getAvailableConnectionTypes() {
        return new ConnectionType[] { ConnectionType.XIV };
    }
}
