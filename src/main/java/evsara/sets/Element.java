package evsara.sets;

import evsara.common.common.Data;

/**
 * One member of a set: the member's id and its element type ({@link Constants#UOI} for assets).
 */
@Deprecated
public class Element implements Data {
	private String id;
	private String type;

	/**
	 * Leaves id and type null until setId and setType fill them.
	 */
	public Element() {
	}

	public Element(String id, String type) {
		this.id = id;
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setType(String type) {
		this.type = type;
	}
}
