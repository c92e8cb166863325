/*
 * Holds six String values (order, table, prompt, column, id and hasDomain), which the constructor
 * sets together and each setter replaces one at a time. No value is checked, so null and empty
 * strings are stored as given.
 */
package evsara.search.simple;

public class SrchSort {
	private String order;
	private String table;
	private String prompt;
	private String column;	
	private String id;
	private String hasDomain;	
	
	/**
	 * All six parameters are Strings, so the compiler cannot catch swapped arguments. Callers must
	 * pass them exactly in this order: order, table, prompt, column, id, hasDomain.
	 */
	public SrchSort( String order,  
					 String table,
					 String prompt, 
					 String column,
					 String id,
					 String hasDomain ){
			this.order = order;
			this.table = table;
			this.prompt = prompt;
			this.column = column;
			this.id = id;
			this.hasDomain = hasDomain;	
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHasDomain() {
		return hasDomain;
	}

	public void setHasDomain(String hasDomain) {
		this.hasDomain = hasDomain;
	}

	public String getTable() {
		return table;
	}

	public void setTable(String table) {
		this.table = table;
	}

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public String getColumn() {
		return column;
	}

	public void setColumn(String column) {
		this.column = column;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}
}
