/*
 * Name and id pair with a string id, whose toString returns only the name, so the object shows as
 * its name wherever it is rendered as text.
 */
package evsara.search.simple;

import java.io.Serializable;

public class IdNameNode implements Serializable {
String name;
String id;

public IdNameNode(String name_, String id_) {
    name = name_;
    id = id_;
	}

public IdNameNode() {
	name = null;
	id = null;	
}

public String toString() {
	return name;
}

public String getName() {
    return name;
}

public String getId() {
    return id;
}

public void setName(String name_) {
    name = name_;
}

public void setId(String id_) {
    id = id_;
}   
}
