package com.eldanex.entity;

import com.eldanex.xml.jaxb.TeamsIdentifierAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Identifies any TEAMS entity by its string id. Subclasses name the kind of entity; two
 * identifiers are equal when their ids are equal, so they can be used as map keys.
 */
@XmlJavaTypeAdapter(TeamsIdentifierAdapter.class)
public class TeamsIdentifier implements Serializable, Cloneable
{
	/** The id. */
	private String _teamsId;

	/**
	 * Default constructor for JAXB
	 */
	public TeamsIdentifier()
	{
	}

	public TeamsIdentifier(String id)
	{
		_teamsId = id;
	}

	public String getTeamsId()
	{
		return _teamsId;
	}

	/**
	 * Changing the id changes equals and hashCode. Never change it while the identifier is a map
	 * key or set member.
	 */
	public void setTeamsId(String id)
	{
		_teamsId = id;
	}

	public String getId()
	{
		return getTeamsId();
	}

	public void setId(String id)
	{
		setTeamsId(id);
	}

	/**
	 * The string form of this identifier, the one the String constructor takes back.
	 */
	public String asString()
	{
		return getTeamsId();
	}

	/**
	 * True when the other identifier has the same id, whatever its class.
	 */
	public boolean equalsId(TeamsIdentifier other)
	{
		if (other == null)
			return false;
		String id = getTeamsId();
		// Two null ids count as equal.
		return id == null ? other.getTeamsId() == null : id.equals(other.getTeamsId());
	}

	public TeamsIdentifier[] asTeamsIdArray()
	{
		return new TeamsIdentifier[] {this};
	}

	public List<TeamsIdentifier> asTeamsIdList()
	{
		List<TeamsIdentifier> ret = new ArrayList<TeamsIdentifier>(1);
		ret.add(this);
		return ret;
	}

	@Override
	public Object clone()
	{
		try
		{
			// A shallow copy. The id is an immutable String, so the copies share nothing mutable.
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			// Cannot happen while this class implements Cloneable.
			throw new InternalError(e.toString());
		}
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		// Any subclass passes this check. Identifiers of different kinds with the same id are
		// equal unless a subclass overrides equals.
		if (!(o instanceof TeamsIdentifier))
			return false;
		return equalsId((TeamsIdentifier)o);
	}

	@Override
	public int hashCode()
	{
		String id = getTeamsId();
		// Hashes the id alone, matching equals; a null id gives 0.
		return id == null ? 0 : id.hashCode();
	}

	@Override
	public String toString()
	{
		// Null when no id is set.
		return getTeamsId();
	}
}
