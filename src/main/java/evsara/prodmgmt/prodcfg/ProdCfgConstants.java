package evsara.prodmgmt.prodcfg;

/**
 * Constants for Product Configuration module
 * 
 * 
 */
public interface ProdCfgConstants {
	
	/**
	 * Mode values; only these two are defined here.
	 */
	public static final int OPEN_FOR_OPEN = 0;
	public static final int OPEN_FOR_DELETE = 1;

}
