package com.eldanex.entity;

import com.eldanex.xml.jaxb.TeamsNumberIdentifierAdapter;

import java.io.Serializable;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A TeamsIdentifier based on an internal identifier of type Long.
 * <p>
 * Creating an instance of the identifier object is as follows:
 * 
 * <pre>
 * Long assetIdentifier = new Long(&quot;75&quot;);
 * TeamsNumberIdentifier newAssetId = new TeamsNumberIdentifier(assetIdentifier);
 * </pre>
 * 
 * Null can be used as id:
 * 
 * <pre>
 * TeamsNumberIdentifier newAssetId = new TeamsNumberIdentifier(null);
 * </pre>
 */
@XmlJavaTypeAdapter(TeamsNumberIdentifierAdapter.class)
public class TeamsNumberIdentifier  extends TeamsIdentifier implements Serializable, Cloneable {

	/** The id. */
	protected Long _id;

    /**
     * Default constructor for JAXB
     */
    public TeamsNumberIdentifier(){

    }
	/**
	 * Instantiates a new teams identifier.
	 * 
	 * @param id
	 *            the id
	 */
	public TeamsNumberIdentifier(Long id) {
		// The parent keeps the string form, so the Long and the string must always change
		// together.
		super((id != null) ? id.toString() : null);
		_id = id;
	}
	
	/**
	 * Sets the number id and the string id of the parent.
	 * 
	 * @param id
	 *            the id
	 */
	protected void setTeamsId(Long id) {
		_id = id;
		super.setTeamsId((id != null) ? id.toString() : null);
	}

	/**
	 * Gets the teams number id.
	 * 
	 * @return the teams number id
	 */
	public Long getTeamsNumberId() {
		return _id;
	}

	/**
	 * Sets the teams number id.
	 * 
	 * @param id
	 *            the new teams number id
	 */
	public void setTeamsNumberId(Long id) {
		// Only the Long changes here, unlike setTeamsId, so the parent string can drift out of
		// sync with it.
		_id = id;
	}

    /**
     * Return this teams number id as a Long.
     */
    public Long asLong(){
        return _id;
    }

	@Override
	public String toString() {
		// Returns null, not the text "null", when the id is unset.
		return (_id != null ? _id.toString() : null);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null) {
		    return false;
        }
         if (o instanceof TeamsNumberIdentifier) {
             TeamsNumberIdentifier other = (TeamsNumberIdentifier) o;
             // Two null number ids are treated as equal.
             return other.getTeamsNumberId() == null ? getTeamsNumberId() == null
                     : other.getTeamsNumberId().equals(getTeamsNumberId());
         } else if(o instanceof TeamsIdentifier){
             // Comparison with a plain TeamsIdentifier goes through the parent's string id.
             return super.equalsId((TeamsIdentifier)o);
         }
        return false;
	}

    /**
     * Returns true if the teams number identifiers have the same number id field.
     * @param teamsNumberIdenitifer
     * @return
     */
	public boolean equals(TeamsNumberIdentifier teamsNumberIdenitifer) {
		if (teamsNumberIdenitifer == null) {
            return false;
        }
		// This overload is chosen over equals(Object) only when the static type is
		// TeamsNumberIdentifier.
		return teamsNumberIdenitifer.getTeamsNumberId() == null ? getTeamsNumberId() == null
				: teamsNumberIdenitifer.getTeamsNumberId().equals(getTeamsNumberId());
	}

	@Override
	public int hashCode() {
		// Hashing defers to the parent, whose id string is kept in step with the Long by the
		// constructor and setTeamsId.
		return super.hashCode();
	}
}
