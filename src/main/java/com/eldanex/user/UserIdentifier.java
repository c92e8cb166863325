/*
 * Wraps a user UUID string as a TeamsIdentifier subtype, which JAXB converts through
 * UserIdentifierAdapter.
 */
package com.eldanex.user;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.xml.jaxb.UserIdentifierAdapter;

import java.io.Serializable;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlJavaTypeAdapter(UserIdentifierAdapter.class)
public class UserIdentifier extends TeamsIdentifier implements Serializable
{
	public UserIdentifier(String uuid) {
		super(uuid);
	}
	public UserIdentifier() {
		super();
	}
}
