package com.privoza.common;

/**
 *
 * MsgId defines the ranges for all message ids in the model.
 */
public interface MsgID
{
	/**
	 * Each base is a multiple of 0x10000. That leaves 65535 ids per area before the next base
	 * starts.
	 */
	public static final int ID_BASE             = 65536; //10000 hex
	public static final int ASSET_BASE          = 131072; //20000 hex
	public static final int QUERY_BASE          = 196608; //30000 hex
	public static final int VOCABULARY_BASE     = 262144; //40000 hex
	public static final int LINK_BASE           = 327680; //50000 hex
	public static final int SECURITY_BASE       = 393216; //60000 hex
	public static final int EXPORTLIST_BASE       = 458752; //70000 hex
	public static final int SET_BASE            = 524288; //80000 hex
	public static final int TRANSFORMER_BASE    = 589824; //90000 hex
	/**
	 * A0000 hex is 10 * 65536 = 655360.
	 */
	public static final int METADATA_BASE       = 655360; //A0000 hex
	/**
	 * This is the highest base defined here. MsgToken derives the C0000 and D0000 ranges from
	 * ID_BASE directly.
	 */
	public static final int EVENT_BASE          = 720896; //B0000 hex

}
