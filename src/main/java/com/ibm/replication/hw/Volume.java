package com.ibm.replication.hw;

import com.ibm.csm.client.CLog;
import com.ibm.csm.common.Element;
import com.ibm.csm.common.hw.base.svc.SVCUtils;
import com.ibm.csm.common.hw.ec.ECConstants;
import com.ibm.csm.common.hw.ec.ess.ESSECConstants;
import com.ibm.csm.common.hw.ec.svc.SVCECConstants;
import com.ibm.csm.common.hw.ec.xiv.XIVECConstants;

import java.io.Serializable;

/**
 * 
 * A <code>Volume</code> object is a representation of a single volume in any
 * supported storage system.
 * To initiate a Volume object, first create a {@link StorageSystem} object using one of the
 * <code>com.ibm.replication.hw.*</code> classes, for example the 
 * {@link SANVolumeController} class, then call the appropriate constructor 
 * with parameters specific to the storage system type to generate
 * the <code>Volume</code>
 * 
 *
 */
public class Volume implements Serializable
{
        private static final long serialVersionUID = 1L;
        private String identifier = null;
        
        /**
         * 
         * Initializes the <code>Volume</code> object with 
         * the correct identifier for the specific
         * storage system types.
         * @param system A <code>StorageSystem</code> object
         * generated using classes in the 
         * <code>com.ibm.replication.hw</code> package.
         * @param subsystem The I/O group that contains the volume for SVC.
         * It is ignored for other storage system types.
         * @param volumeSerial The identifier for the volume.  The following
         * formats will be utilized depending on the storage
         * system type:
         * For SVC:
         * A valid SVC I/O group is required that is either a numeric
         * I/O group ID, of the form io_grpX where X is a number,
         * or the string "recovery_io_grp" (case-insensitive).
         * For DS8000:
         * The <i>volumeSerial</i> must utilize zero padding.
         * @exception IOGroupNameFormatException when the I/O group 
         * name is not of the correct format 
         * @exception NumberFormatException when the <i>volumeSerial</i>
         * string is not parsable in hex format.
         * @throws VolumeIdentifierFormatException, when a DS8000 <i>volumeSerial</i>
         * format is incorrect
         */
        public Volume(StorageSystem system, String subsystem, String volumeSerial) 
        		throws IOGroupNameFormatException, NumberFormatException, VolumeIdentifierFormatException
        {
                // Dispatches on the runtime type. Anything that is neither XIV nor
                // SANVolumeController is cast to Shark, so any other StorageSystem causes a
                // ClassCastException.
                if (system instanceof XIV)
                {
                        XIV xiv = (XIV)system;
                        initXIVDisk(xiv, volumeSerial);
                }
                else if (system instanceof SANVolumeController)
                {
                        SANVolumeController svc = (SANVolumeController)system;
                        initSVCVDisk(svc, subsystem, volumeSerial);
                }
                else
                {
                        // A null system reaches this branch, and casting null succeeds, so
                        // initSharkDisk raises the NullPointerException.
                        Shark shark = (Shark)system;
                        initSharkDisk(shark, volumeSerial);
                }
        }

        /**
         * For use with SVC Volumes only.
         * Initializes the <code>Volume</code> object with
         * the correct identifier for the SAN Volume Controller
         * @param svc A <code>SANVolumeController</code> object
         * generated using classes in the
         * <code>com.ibm.replication.hw</code> package.
         * @param ioGroup The io group for this Volume
         * @param volid The SVC Volume ID
         * @throws IOGroupNameFormatException This exception will be thrown if the
         * ioGroup is not correct.
         * @throws NumberFormatException This exception will be thrown if the volid
         * is not specified in hex format.
         * @see #Volume(StorageSystem, String, String)
         */
        public Volume(SANVolumeController svc, String ioGroup, String volid) 
        	throws IOGroupNameFormatException, NumberFormatException
        {
                initSVCVDisk(svc, ioGroup, volid);
        }
        
        /**
         * Initializes the <code>Volume</code> object with the 
         * correct identifier for the specified DS8000.
         * @param shark A <code>Shark</code> object 
         * generated using classes in the <code>com.ibm.replication.hw</code>
         * package.
         * @param identifier The LUN ID for the DS8000 volume using a modified hex format.  Zero can be used for padding so
         * all digits are used to represent the volume.  The first two digits comprise the LSS and the second two digits 
         * comprise the cca to represent the Volume.  The whole identifier must be hex.    
         * @see #Volume(StorageSystem, String, String)
         */
        public Volume(Shark shark, String identifier)
        {
                initSharkDisk(shark, identifier);
        }
        
        /**
         * Initializes the <code>Volume</code> object with the 
         * correct identifier for the specified XIV.
         * @param xiv A <code>XIV</code> object 
         * generated using classes in the <code>com.ibm.replication.hw</code>
         * package.
         * @param volid The volume ID for the XIV volume.
         * @see #Volume(StorageSystem, String, String)
         */
        public Volume(XIV xiv, String volid)    {
        	initXIVDisk(xiv, volid);
        }
        
        /**
         * Initializes the <code>Volume</code> object from the
         * specified <code>Element</code> object.
         * @param element A volume element.
         * @exception IllegalArgumentException when the specified element
         * is null or is not of type volume.
         */
        public Volume (Element element)
        {
                // Takes the identifier from the element unchanged, without rebuilding or
                // normalizing it.
                if (element != null)
                {
                        if (ECConstants.volumeConstant().equals(element.getBaseType()))
                        {
                                this.identifier = element.getElementID();
                        }
                        else
                        {
                                throw new IllegalArgumentException
                                        ("Element is not of type volume");
                        }
                }
                else
                {
                        throw new IllegalArgumentException
                                ("Element specified cannot be null");
                }
        }
        
        private void initXIVDisk(XIV xiv, String volid) throws IllegalArgumentException
    {
                // Empty IDs are rejected together with nulls. The volume ID is appended as given,
                // not normalized.
                if (xiv == null || volid == null || "".equals(volid))
                {
                        throw new IllegalArgumentException
                                ("parameters cannot be null");
                }
                StringBuffer identifier = new StringBuffer();
                identifier.append(XIVECConstants.deviceSpecificTypeConstant()).
                        append(XIVECConstants.stringSeparator()).
                append(XIVECConstants.volumeConstant()).
                append(XIVECConstants.stringSeparator()).
                append(xiv.getSerial().toUpperCase()).
                append(XIVECConstants.stringSeparator()).
                append(volid);
                
                this.identifier = identifier.toString();
    }

        private void initSVCVDisk(SANVolumeController svc, String ioGroup, String volid) 
        	throws IOGroupNameFormatException, NullPointerException, NumberFormatException
        {
                // A null check comes before any parsing, so null input raises
                // NullPointerException, never NumberFormatException.
                if (svc == null || ioGroup == null || volid == null)
                {
                        throw new NullPointerException
                                ("parameters cannot be null");
                }
                // Parsing the I/O group first means a bad group name is reported even when the
                // volume ID is also bad.
                int ioGrpID = getIOGroupIDFromName(ioGroup);
                // The volume ID is parsed as hex but written out in decimal by
                // normalizeVolumeIdentifier. For example, "ABCDEF" becomes 11259375.
                int volumeID = Integer.parseInt(volid, 16);
                StringBuffer identifier = new StringBuffer();
                identifier.append(SVCECConstants.deviceTypeConstantDefault()).
                        append(SVCECConstants.stringSeparator()).
                append(SVCECConstants.volumeConstant()).
                append(SVCECConstants.stringSeparator()).
                append(svc.getSerial().toUpperCase()).
                append(SVCECConstants.stringSeparator());

        // Validates the I/O group range (-1 or 0 to 4) even though only the volume number ends up
        // in the identifier.
        String normalized = normalizeVolumeIdentifier(svc.getStorageSystemType(), ioGrpID, volumeID);
        this.identifier = identifier.append(normalized).toString();
        }
        
        private void initSharkDisk(Shark shark, String volid)
                throws NullPointerException, VolumeIdentifierFormatException,
                NumberFormatException
    {
                if (shark == null || volid == null)
                {
                        throw new NullPointerException
                                ("parameters cannot be null");
                }
                // The length check comes before parsing, so leading zeros are required. "00fc"
                // passes, while "fc" is rejected with VolumeIdentifierFormatException.
                if (volid.length() != 4)
                {
                        throw new VolumeIdentifierFormatException
                                ("Identifier must be of format LLVV where LL "
                                + "indicates the LSS(0-ff) and VV indicates the cca(0-ff).  "
                                + "Leading zeroes must be included.  "
                                + "Input was: " + volid);
                }
                // Four hex digits give at most 0xFFFF. The high byte is the LSS and the low byte
                // is the CCA. For example, 0x0FFC gives LSS 0x0F and CCA 0xFC.
                int lssVol = Integer.parseInt(volid, 16);
                int lss = lssVol >> 8;
                int cca = lssVol & 0xff;
        // No field is written when the input is invalid, because every check runs before the
        // assignment at the end of generateIdentifier.
        generateIdentifier(shark, lss, cca);
    }
        
    /**
     * Builds the prefix for the type's identifier format and then appends the normalized subsystem
     * and volume.
     */
    private void generateIdentifier(StorageSystem system, int subsystem, int volid)
    {
                StorageSystemType type = system.getStorageSystemType();
                String identifier = null;
                
        if (SVCUtils.isSVCStorageSystemType(type))
        {
                identifier = new StringBuffer(
                                        SVCECConstants.deviceTypeConstantDefault()).
                                        append(SVCECConstants.stringSeparator()).
                                        append(SVCECConstants.volumeConstant()).
                                        append(SVCECConstants.stringSeparator()).
                                        append(system.getSerial().toUpperCase()).
                                        append(SVCECConstants.stringSeparator()).
                                        toString();
        }
        else
        {
                // The DS8000 format is type:model.serial:VOL:, with the serial in upper case.
                identifier = new StringBuffer(
                                        type.getType()).
                                        append(ESSECConstants.stringSeparator()).
                                        append(system.getStorageSystemType().getModel()).
                                        append(".").
                                        append(system.getSerial().toUpperCase()).
                                        append(ESSECConstants.stringSeparator()).
                                        append(ESSECConstants.volumeConstant()).
                                        append(ESSECConstants.stringSeparator()).
                                        toString();

        }
        
        String normalized = normalizeVolumeIdentifier(type, subsystem, volid);
        this.identifier = identifier + normalized;
    }
        
        /**
         * Returns the identifier for this <code>Volume</code>.
         * This identifier will be of the following format for SVC:
         * 'SVC:VOL:&lt;cluster serial&gt;:&lt;decimal volume ID&gt;'
         * For DS8000:
         * 'DS8000:&lt;model&gt;.&lt;serial&gt;:VOL:&lt;LSS&gt;&lt;CCA&gt;'
         * For XIV:
         * 'XIV:VOL:&lt;serial&gt;:&lt;Volume ID&gt;'
         * @return the identifier for this <code>Volume</code>
         */
        public String
                getIdentifier()
        {
                return this.identifier;
        }
        
        /**
         * Range rules: non-SVC types need a subsystem and volume each in 0 to 0xFF. SVC allows a
         * subsystem of -1 to 4 and any volume of 0 or more.
         */
        private String normalizeVolumeIdentifier(StorageSystemType type, int subsystem, int volid) throws IllegalArgumentException
        {
                // SVC allows -1 for the recovery I/O group
                if (subsystem < 0 && (!SVCUtils.isSVCStorageSystemType(type) || subsystem != -1))
                {
                        throw new IllegalArgumentException
                                ("Subsystem specified cannot be less than 0 for "
                                + type.getType());
                }
                // Non-SVC output is two hex digits per field, so values above 0xFF would break the
                // fixed-width form.
                if (subsystem > 255 && !SVCUtils.isSVCStorageSystemType(type))
                {
                        throw new IllegalArgumentException
                                ("Subsystem specified cannot be greater than 0xFF for "
                                + type.getType());
                }
                if (subsystem > 4 && SVCUtils.isSVCStorageSystemType(type))
                {
                        throw new IllegalArgumentException
                                ("Subsystem specified cannot be greater than 4 for "
                                + type.getType());
                }
                if (volid < 0)
                {
                        throw new IllegalArgumentException
                                ("Volume identifier specified cannot be less than 0.");
                }
                if (volid > 255 && !SVCUtils.isSVCStorageSystemType(type))
                {
                        throw new IllegalArgumentException
                                ("Volume identifier specified cannot be greater than 0xFF");
                }
                String normalized = null;
                if (SVCUtils.isSVCStorageSystemType(type))
                {
                        // For SVC the subsystem is not part of the output, only the volume in
                        // decimal.
                        normalized = Integer.toString(volid);
                }
                else
                {
                        // Each field is zero-padded to two hex digits and then upper-cased. For
                        // example, subsystem 0 and volume 0xFC give "00FC".
                        String hexString = fillZeroes( Integer.toHexString(subsystem), 2 )
                                + fillZeroes( Integer.toHexString(volid), 2 );
                        normalized = hexString.toUpperCase();
                }
                return normalized;
        }
        
        /**
         * Given a string, preface it with leading zeros
         * until the String is <tt>length</tt> characters long.
         * Strings already at least that long are returned unchanged.
         * @param str
         * @param length
         * @return a <tt>String</tt> that is at least <tt>length</tt> characters long, prefaced
         * with zeroes.
         */
        private String fillZeroes(String str, int length) throws IllegalArgumentException
        {
                // Strings that are already as long as, or longer than, the target length come back
                // unchanged, never truncated.
                if (str.length() == length)
                {
                        return str;
                }
                if (str.length() > length)
                {
                        return str;
                }
                
                StringBuffer ret = new StringBuffer("");
                ret.append(str);
                while (ret.length() < length)
                {
                        ret.insert(0, "0");
                }
                return ret.toString();
        }
        
        /**
         * A plain integer is tried first. Named forms go to the legacy parser, and an error is
         * logged each time they are used.
         */
        private int getIOGroupIDFromName(String ioGroupName)
                throws IOGroupNameFormatException
    {
                try {
                        return Integer.parseInt(ioGroupName);
                } catch (NumberFormatException e) {
                        CLog.error(this, "getIOGroupIDFromName", "Format is either incorrect or deprecated: "+ioGroupName);
                        return legacyGetIOGroupIDFromName(ioGroupName);
                }
        }
        private int legacyGetIOGroupIDFromName(String ioGroupName)
                throws IOGroupNameFormatException
    {
                final String IO_GRP_PREFIX = "io_grp";
        final String RECOVERY_IO_GRP = "recovery_io_grp";
                // The prefix match ignores case, so "Io_GrP0" is accepted. The remainder is
                // trimmed before parsing.
                if (ioGroupName.toLowerCase().startsWith(IO_GRP_PREFIX))
                {
                        String idString = ioGroupName.substring(
                                        IO_GRP_PREFIX.length()).trim();
                        try
                        {
                                return Integer.parseInt(idString);
                        }
                        catch (NumberFormatException nfe)
                        {
                                throw new IOGroupNameFormatException
                                ("IO Group Name is not of the correct format: "
                                                + "expected " + IO_GRP_PREFIX + "# got "
                                                + ioGroupName, nfe);
                        }
                }
                
                // The recovery group maps to -1, which normalizeVolumeIdentifier accepts only for
                // SVC types.
                if (ioGroupName.equalsIgnoreCase(RECOVERY_IO_GRP))
                {
                        return -1;
                }
                
                throw new IOGroupNameFormatException
                ("IO Group Name is not of the correct format: "
                                + "expected # or " + IO_GRP_PREFIX + "# got "
                                + ioGroupName);
    }
}
