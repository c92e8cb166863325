/*
 * Holds a status message, a status number and one Product, all set once in the constructor with no
 * setters; the Product itself stays mutable through its own setters.
 */
package evsara.prodmgmt.prodcfg;

/**
 * Contains results for product details request.
 * 
 */
public class ProductDetailResult {
	
	private String statMsg;
	private int statNum;
	private Product product;
	
	public ProductDetailResult(String statMsg_, int statNum_, Product prod_) {
		statMsg = statMsg_;
		statNum = statNum_;
		product = prod_;
	}

	public String getStatMsg() {
		return statMsg;
	}

	public int getStatNum() {
		return statNum;
	}

	public Product getProduct() {
		return product;
	}

}
