package com.eldanex.xml.jaxb;

import com.eldanex.user.UserIdentifier;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * An XmlAdapter for UserIdentifier classes which avoids requiring any schema
 * type.
 */
public class UserIdentifierAdapter extends XmlAdapter<String, UserIdentifier> {


	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#marshal(java.lang.Object)
	 */
	@Override
	public String marshal(UserIdentifier id) throws Exception {
		// Null marshals to null. Otherwise the identifier is written as asString() and rebuilt
		// from that string.
		if(id==null)
			return null;
		return id.asString();
	}

	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#unmarshal(java.lang.Object)
	 */
	@Override
	public UserIdentifier unmarshal(String id) throws Exception {
		return new UserIdentifier(id);
	}

}
