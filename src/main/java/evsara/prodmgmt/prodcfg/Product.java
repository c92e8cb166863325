/*
 * Mutable record of one product: eight scalar fields plus an array of ListSummary build lists and
 * an array of ProductInstanceSummary instances. The constructor assigns every field as given, and
 * each field has a plain getter and setter with no validation. ProductDetailResult carries one of
 * these as its payload.
 */
package evsara.prodmgmt.prodcfg;

/**
 * Represents a Product with its build lists and instances.
 * 
 *
 */
public class Product {
	
	private int id;
	private String name;
	/**
	 * The dates are kept as strings exactly as supplied; nothing here parses, checks or orders
	 * them.
	 */
	private String createDt;
	private String updateDt;
	private String userId;
	private String status;
	private String desc;
	private String notes;
	
	/**
	 * Both arrays are held by reference, because the constructor, getters and setters never copy
	 * them. Changes to an array a caller passes in or gets back therefore show through this
	 * object, and either array may be null.
	 */
	private ListSummary[] buildLists;
	private ProductInstanceSummary[] instances;
	
	public Product (int id_, String name_, String createDt_, String updateDt_, String userId_, 
			String status_, String desc_, String notes_, ListSummary[] buildLists_, 
			ProductInstanceSummary[] instances_) {
		id = id_;
		name = name_;
		createDt = createDt_;
		updateDt = updateDt_;
		userId = userId_;
		status = status_;
		desc = desc_;
		notes = notes_;
		buildLists = buildLists_;
		instances = instances_;
	}

	public int getId() {
		return id;
	}

	public void setId(int id_) {
		this.id = id_;
	}

	public String getName() {
		return name;
	}

	public void setName(String name_) {
		this.name = name_;
	}
	
	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes_) {
		this.notes = notes_;
	}

	public String getCreateDt() {
		return createDt;
	}

	public void setCreateDt(String createDt_) {
		this.createDt = createDt_;
	}

	public String getUpdateDt() {
		return updateDt;
	}

	public void setUpdateDt(String updateDt_) {
		this.updateDt = updateDt_;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId_) {
		this.userId = userId_;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status_) {
		this.status = status_;
	}
	
	public ListSummary[] getBuildLists() {
		return buildLists;
	}

	public void setBuildLists(ListSummary[] buildLists_) {
		this.buildLists = buildLists_;
	}

	public ProductInstanceSummary[] getInstances() {
		return instances;
	}

	public void setInstances(ProductInstanceSummary[] instances_) {
		this.instances = instances_;
	}

}
