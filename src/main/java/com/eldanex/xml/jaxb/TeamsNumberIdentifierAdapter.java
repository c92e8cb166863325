/*
 * Converts TeamsNumberIdentifier to and from a Long, so no extra schema type is needed.
 */
package com.eldanex.xml.jaxb;

import com.eldanex.entity.TeamsNumberIdentifier;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * An XmlAdapter which allows TeamsNumberIdentifiers to be serialized.
 */
public class TeamsNumberIdentifierAdapter extends XmlAdapter<Long, TeamsNumberIdentifier> {


	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#marshal(java.lang.Object)
	 */
	@Override
	public Long marshal(TeamsNumberIdentifier id) throws Exception {
		// Null marshals to null, but unmarshal has no such check and passes any Long, including
		// null, to the constructor.
		if(id==null)
			return null;
		return id.asLong();
	}

	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#unmarshal(java.lang.Object)
	 */
	@Override
	public TeamsNumberIdentifier unmarshal(Long id) throws Exception {
		return new TeamsNumberIdentifier(id);
	}

}
