package com.eldanex.xml.jaxb;

import com.eldanex.entity.TeamsIdentifier;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * An XmlAdapter for TeamsIdentifier types so that no other schema types are
 * required.
 */
@XmlRootElement(name = "TeamsIdentifierAdapter")
public class TeamsIdentifierAdapter extends XmlAdapter<String, TeamsIdentifier> {


	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#marshal(java.lang.Object)
	 */
	@Override
	public String marshal(TeamsIdentifier id) throws Exception {
		// Null marshals to null. Otherwise the identifier is written in its asString() form and
		// rebuilt through the String constructor.
		if(id==null)
			return null;
		return id.asString();
	}

	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#unmarshal(java.lang.Object)
	 */
	@Override
	public TeamsIdentifier unmarshal(String id) throws Exception {
		return new TeamsIdentifier(id);
	}

}
