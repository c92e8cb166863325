/*
 * Holds a status message, a status number and an array of ProductInstanceSummary entries, set once
 * in the constructor with no setters. The array is stored and returned by reference, so its
 * elements can still be changed.
 */
package evsara.prodmgmt.prodcfg;

/**
 * Contains results for product instances request.
 * 
 */
public class ProductInstancesResult {
	
	private String statMsg;
	private int statNum;
	private ProductInstanceSummary[] productInstances;
	
	public ProductInstancesResult(String statMsg_, int statNum_, ProductInstanceSummary[] productInstancearr_) {
		statMsg = statMsg_;
		statNum = statNum_;
		productInstances = productInstancearr_;
	}

	public String getStatMsg() {
		return statMsg;
	}

	public int getStatNum() {
		return statNum;
	}

	public ProductInstanceSummary[] getProductInstances() {
		return productInstances;
	}

}
