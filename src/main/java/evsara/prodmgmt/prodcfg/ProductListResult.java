/*
 * Holds a status message, a status number and an array of ProductSummary entries, fixed at
 * construction; getProducts hands back the same array reference, not a copy.
 */
package evsara.prodmgmt.prodcfg;

/**
 * Contains results for products request.
 * 
 */
public class ProductListResult {
	
	private String statMsg;
	private int statNum;
	private ProductSummary[] products;
	
	public ProductListResult(String statMsg_, int statNum_, ProductSummary[] prodsumarr_) {
		statMsg = statMsg_;
		statNum = statNum_;
		products = prodsumarr_;
	}

	public String getStatMsg() {
		return statMsg;
	}

	public int getStatNum() {
		return statNum;
	}

	public ProductSummary[] getProducts() {
		return products;
	}

}
