package com.eldanex.xml.jaxb;

import com.eldanex.role.RoleIdentifier;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * A XmlAdapter for RoleIdentifiers which avoids the need for other schema
 * types.
 */
public class RoleIdentifierAdapter extends XmlAdapter<Long, RoleIdentifier> {


	
	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#marshal(java.lang.Object)
	 */
	@Override
	public Long marshal(RoleIdentifier id) throws Exception {
		if(id==null)
			return null;
		// Role identifiers are written as their numeric value, so the schema needs only a long.
		return id.asLong();
	}

	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#unmarshal(java.lang.Object)
	 */
	@Override
	public RoleIdentifier unmarshal(Long id) throws Exception {
		return new RoleIdentifier(id);
	}

}
