/*
 * Holds string keys for the results of checking whether volumes can be paired and for exporting
 * and setting port pairings. The constants are compile-time literals in the IWNR5 range, grouped
 * by number: general results near 5000, compatibility checks from 5200, port pairing from 5300,
 * and one key at 5599. The class is final, so these keys cannot be extended through a subclass.
 */
package com.ibm.csm.common.msgs;

/**
 * Message keys for volume compatibility and port pairing results.
 */
public final class PairingGeneratorMsgs extends RMMsg
{
	public static final String VOLUMES_ARE_COMPATIBLE             		= "IWNR5006I"; 
	public static final String ERROR_CONTACTING_SERVICE           		= "IWNR5010E";

	// ALTERNATE
	public static final String COMPATIBLE_BUT_NO_PATH  				 	= "IWNR5200W";
	/**
	 * Keys 5201 to 5206 each name one property that made two volumes incompatible and end in E,
	 * after COMPATIBLE_BUT_NO_PATH at 5200, which ends in W.
	 */
	public static final String NOT_COMPATIBLE_DEVTYPE              		= "IWNR5201E";
	public static final String NOT_COMPATIBLE_CAPACITY             		= "IWNR5202E";
	public static final String NOT_COMPATIBLE_ESS                  		= "IWNR5203E";
	public static final String NOT_COMPATIBLE_LSS                  		= "IWNR5204E";
	public static final String NOT_COMPATIBLE_CLUSTER              		= "IWNR5205E";
	public static final String NOT_COMPATIBLE_PARTNER              		= "IWNR5206E";

	// COPY SET
	public static final String NOT_COMPATIBLE_LSS_W_CPYSET         		= "IWNR5207E";
	/**
	 * The copy set keys 5207 to 5210 repeat the LSS, ESS, device type and capacity checks of 5201
	 * to 5204, in a different order.
	 */
	public static final String NOT_COMPATIBLE_ESS_W_CPYSET         		= "IWNR5208E";
	public static final String NOT_COMPATIBLE_DEVTYPE_W_CPYSET     		= "IWNR5209E";
	public static final String NOT_COMPATIBLE_CAPACITY_W_CPYSET    		= "IWNR5210E";

	// ALTERNATE WITH COPY SET SVC
	public static final String NOT_COMPATIBLE_SVC_W_CPYSET         		= "IWNR5211E";
	/**
	 * SVC_COMPATIBLE_BUT_NO_PATH ends in E, unlike the W on COMPATIBLE_BUT_NO_PATH at 5200.
	 */
	public static final String SVC_COMPATIBLE_BUT_NO_PATH          		= "IWNR5212E";
	public static final String NOT_COMPATIBLE_SETUP_IS_INTERCLUSTER		= "IWNR5213E";
	public static final String NOT_COMPATIBLE_SETUP_IS_INTRACLUSTER		= "IWNR5214E";
	public static final String NOT_COMPATIBLE_SETUP_IS_INTRACLUSTER_NOT_SAME_IOGROUP	= "IWNR5215E";
	public static final String NOT_COMPATIBLE_SRC_ON_DIFF_CLUSTER_THAN_EXISTING_RELS = "IWNR5216E";
	public static final String NOT_COMPATIBLE_TGT_ON_DIFF_CLUSTER_THAN_EXISTING_RELS = "IWNR5217E";
	public static final String NOT_COMPATIBLE_CS_ON_DIFF_CLUSTER_THAN_EXISTING_CS	= "IWNR5218E";

	public static final String NOT_COMPATIBLE_VOLUME_IN_DIFFERENT_POOL = "IWNR5220E";
	public static final String VOLUME_COMPATIBLE_W_SESSION             = "IWNR5221I";
	public static final String NOT_COMPATIBLE_VOLUME_IN_DIFFERENT_BOX  = "IWNR5222E";
	public static final String NOT_COMPATIBLE_SAME_VOLUME              = "IWNR5223E";
	public static final String NOT_COMPATIBLE_LESSTHAN_MIN_MICROCODE_LEVEL = "IWNR5224E";
	public static final String NOT_COMPATIBLE_FOR_BACKUP_RECOVERY          = "IWNR5225E";

	/**
	 * Port pairing keys 5300 to 5307 keep file-level results apart from per-line ones at 5306 and
	 * 5307.
	 */
	public static final String EXPORT_PORT_PAIRING_SUCESS         	   	= "IWNR5300I";
	public static final String EXPORT_PORT_PAIRING_ERROR          	   	= "IWNR5301E";
	public static final String SET_PORT_PAIRING_SUCCESS           	   	= "IWNR5302I";
	public static final String SET_PORT_PAIRING_ERROR             	   	= "IWNR5303E";
	public static final String SET_PORT_PAIRING_EXCEPTION         	   	= "IWNR5304E";
	public static final String SET_PORT_PAIRING_WARNING           	   	= "IWNR5305W";
	public static final String SET_PORT_PAIRING_LINE_WARNING      	   	= "IWNR5306W";
	public static final String SET_PORT_PAIRING_LINE_ERROR        	   	= "IWNR5307E";

	/**
	 * EXCEPTION_ENCOUNTERED stands apart at 5599, the highest key in the class.
	 */
	public static final String EXCEPTION_ENCOUNTERED         		  	= "IWNR5599E";
}
