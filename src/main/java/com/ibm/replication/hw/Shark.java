/*
 * Base for serial-numbered box devices. The constructor strips a dotted prefix from serials of
 * certain lengths, and getSerial trims seven-character serials when read. getUniqueIdentifier
 * combines the subclass's storage system type with the box constant, the machine type and the
 * serial. buildJSONMap adds the machine type to the parent's map.
 */
package com.ibm.replication.hw;

import com.ibm.csm.common.hw.ec.ECConstants;
import com.ibm.csm.common.hw.ec.ess.ESSECConstants;

import java.util.Map;

/**
 * This class represents all Shark Devices.
 *
 */
public abstract class Shark extends StorageSystem {
    private static final long serialVersionUID = 1L;
    private String machineType;

    public Shark(String serial, String machineType) {
        super(serial);
        this.machineType = machineType;
        // Only 10- and 12-character serials are split: "2107.ABC12" keeps "ABC12", while
        // "2107-ABC12" splits into one piece and throws. Shorter serials such as "ABC12" pass
        // through unchanged.
        if (this.serial.length() == 10 || this.serial.length() == 12) {
            String[] pieces = this.serial.split("[.]");
            if (pieces.length != 2) {
                throw new IllegalArgumentException("Invalid Serial Number specified: " + serial);
            }
            this.serial = pieces[1];
        }
    }

    @Override
    public String getSerial() {
        /*
         * A seven-character serial has its first two characters dropped
         */
        if (this.serial == null || "".equals(this.serial)) {
            return this.serial;
        } else if (this.serial.length() == 7) {
            return this.serial.substring(2);
        }

        return this.serial;

    }

    /**
     * @return Returns the machineType.
     */
    public String getMachineType() {
        return machineType;
    }

    @Override
    public String getUniqueIdentifier() {
        StorageSystemType storageSystemType = this.getStorageSystemType();
        // With machine type "2107" and serial "ABC12" this gives "DS8000:BOX:2107.ABC12", which is
        // what the DS8000 test expects.
        return storageSystemType.getType() + ECConstants.stringSeparator() + ESSECConstants.deviceBoxConstant()
                + ECConstants.stringSeparator() + getMachineType() + "." + getSerial();
    }

    @Override
    public Map<String, Object> buildJSONMap() {
        Map<String, Object> map = super.buildJSONMap();
        map.put("machinemodelnumber", getMachineType());
        return map;
    }

}
