/*
 * Pairs an integer id with a name, plus a description that only setDescription fills in and that
 * stays null until then.
 */
package evsara.common.xdr;

import java.io.Serializable;

public class IdName implements Serializable {

	public static final String NAME_IDNAME = "idName";
	public static final String NAME_NAME = "name";
	public static final String NAME_ID = "id";

	String name;
	int id;
	String description;

	public IdName(String name_, int id_) {
		this.name = name_;
		this.id = id_;
	}

	public String toString() {
		StringBuilder strBld = new StringBuilder();
		// Prints only name and id, for example IdName[name:Sales,id:7], and leaves out the
		// description.
		strBld.append("IdName" + "[" + NAME_NAME + ":" + this.getName());
		strBld.append("," + NAME_ID + ":" + this.getId() + "]");
		return strBld.toString();
	}

	public String getName() {
		return this.name;
	}

	public int getId() {
		return this.id;
	}

	public void setName(String name_) {
		this.name = name_;
	}

	public void setId(int id_) {
		this.id = id_;
	}

	public void setDescription(String p_s_description) {
		this.description = p_s_description;
	}

	public String getDescription() {
		return description;
	}
}
