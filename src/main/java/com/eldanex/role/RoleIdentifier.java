package com.eldanex.role;

import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.xml.jaxb.RoleIdentifierAdapter;

import java.io.Serializable;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Provides an identifier for a Role object, holding a long value.
 * This class extends the TeamsNumberIdentifier class.
 *
 */
@XmlJavaTypeAdapter(RoleIdentifierAdapter.class)
public class RoleIdentifier extends TeamsNumberIdentifier implements Serializable
{
	
    /**
     * Constructor that accepts a long value.
     *
     * @param l
     *        the Long value.
     */
    public RoleIdentifier(Long l) {
        // The Long is passed to TeamsNumberIdentifier unchanged; Role stores only this number, for
        // example 0 for No Access and 1 for administrator.
        super(l);
    }

	/**
	 * Default constructor.
	 */
    public RoleIdentifier() {
        // Leaves the value unset; the XML adapter on this class handles marshalling.
        super();
    }
}
