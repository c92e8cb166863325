/*
 * Describes the object an event concerns or a subscription targets, as an optional name, an
 * optional id and an integer type code paired with a type name string. Instances come only from
 * the makeObject factories. parseType and getTypeString convert between codes and names, giving 0
 * and "UNKNOWN" for anything unrecognised. equals compares two objects field by field, while match
 * treats this object as a pattern in which type 0 and a null or empty name or id act as wildcards.
 */
package evsara.admin.eventlog.subscr;

import evsara.common.common.Data;

public class OnObject implements Data
{
	public static final String ASSET_STR = "ASSET";
	public static final String SET_STR = "SET";
	public static final String BUILDLIST_STR = "BUILDLIST";
	public static final String PRODUCT_STR = "PRODUCT";
	public static final String JOB_STR = "JOB";
	public static final String SEARCH_STR = "SEARCH";
	public static final String USER_STR = "USER";
	public static final String TEAMSSERVER_STR = "TEAMSSERVER";
	public static final String LINK_STR = "LINK";
	public static final String TERM_STR = "TERM";
	public static final String BULKASSET_STR = "BULKASSET";
	public static final String CONTENT_STR = "CONTENT";
	public static final String BULKCONTENT_STR = "BULKCONTENT";
	public static final String METADATA_STR = "METADATA";
	public static final String BULKMETADATA_STR = "BULKMETADATA";
	public static final String TASK_STR = "TASK";
	/**
	 * Type codes run 1 to 16, each paired with the name string above; 0 is left for no type, which
	 * parseType returns for unknown input and match treats as a wildcard.
	 */
	public static final int ASSET = 1;
	public static final int SET = 2;
	public static final int BUILDLIST = 3;
	public static final int PRODUCT = 4;
	public static final int JOB = 5;
	public static final int SEARCH = 6;
	public static final int USER = 7;
	public static final int TEAMSSERVER = 8;
	public static final int LINK = 9;
	public static final int TERM = 10;
	public static final int BULKASSET = 11;
	public static final int CONTENT = 12;
	public static final int BULKCONTENT = 13;
	public static final int METADATA = 14;
	public static final int BULKMETADATA = 15;
	public static final int TASK = 16;

	private String name_ = null;
	private String id_ = null;
	private int  type_ = 0;
	
	/**
	 * Private, so the makeObject overloads are the only way to build one; any of the string
	 * arguments may be null.
	 */
	private OnObject(String name, String id, int type)
	{
		name_ = name;
		id_ = id;
		type_ = type;
	}
	
	public String toString()
	{
		String val = "NAME: " + name_ + ", ID: " + id_ + ", TYPE: " + type_;
		return val;
	}
	
	/**
	 * Compares typestr case-sensitively against every name with no early exit; at most one can be
	 * equal, so the result is that code, or 0 for null or unmatched input such as "asset".
	 */
	public static int parseType(String typestr)
	{
		int type = 0;
		
		if (typestr == null)
		{
		    return type;
		}

		if (typestr.equals(ASSET_STR))
		{
		    type = ASSET;
		}

		if (typestr.equals(SET_STR))
		{
		    type = SET;
		}

		if (typestr.equals(BUILDLIST_STR))
		{
		    type = BUILDLIST;
		}

		if (typestr.equals(PRODUCT_STR))
		{
		    type = PRODUCT;
		}

		if (typestr.equals(JOB_STR))
		{
		    type = JOB;
		}
		
		if (typestr.equals(SEARCH_STR))
		{
		    type = SEARCH;
		}

		if (typestr.equals(USER_STR))
		{
		    type = USER;
		}

		if (typestr.equals(TEAMSSERVER_STR))
		{
		    type = TEAMSSERVER;
		}

		if (typestr.equals(LINK_STR))
		{
		    type = LINK;
		}

		if (typestr.equals(TERM_STR))
		{
		    type = TERM;
		}

		if (typestr.equals(BULKASSET_STR))
		{
		    type = BULKASSET;
		}

		if (typestr.equals(CONTENT_STR))
		{
		    type = CONTENT;
		}

		if (typestr.equals(BULKCONTENT_STR))
		{
		    type = BULKCONTENT;
		}

		if (typestr.equals(METADATA_STR))
		{
		    type = METADATA;
		}
		
		if (typestr.equals(BULKMETADATA_STR))
		{
		    type = BULKMETADATA;
		}

		if (typestr.equals(TASK_STR))
		{
		    type = TASK;
		}

		return type;
	}
	
	public static OnObject makeObject(String name, String id, int type)
	{
		return new OnObject(name, id, type);
	}

	/**
	 * Shorthands that leave name, id or both null; a null field acts as a wildcard in match.
	 */
	public static OnObject makeObject(String name, int type)
	{
		return new OnObject(name, null, type);
	}

	public static OnObject makeObject(int type, String id)
	{
		return new OnObject(null, id, type);
	}

	public static OnObject makeObject(int type)
	{
		return new OnObject(null, null, type);
	}


	/**
	 * Overloads equals with an OnObject parameter, so obj must not be null. Type codes must agree,
	 * then names and then ids are compared: two non-null strings by String.equals, two nulls as
	 * equal, and null against "" as equal.
	 */
	public boolean equals(OnObject obj)
	{
	    boolean equal = false;

		equal = (type_ == obj.type_);
		
		if (equal)
		{
			if ((name_ != null) && (obj.name_ != null))
		    {
				equal = name_.equals(obj.name_);
		    }
			else if ((name_ == null) && (obj.name_ == null))
			{
				equal = true;
			}
			else if ((name_ == null) && (obj.name_ != null))
			{
				if (obj.name_.equals(""))
				{
					equal = true;
				}
			}
			else if ((name_ != null) && (obj.name_ == null))
			{
				if (name_.equals(""))
				{
					equal = true;
				}
			}
			else
			{
				equal = false;
			}
		}

		if (equal)
		{
			if ((id_ != null) && (obj.id_ != null))
		    {
				equal = id_.equals(obj.id_);
		    }
			else if ((id_ == null) && (obj.id_ == null))
			{
				equal = true;
			}
			else if ((id_ == null) && (obj.id_ != null))
			{
				if (obj.id_.equals(""))
				{
					equal = true;
				}
			}
			else if ((id_ != null) && (obj.id_ == null))
			{
				if (id_.equals(""))
				{
					equal = true;
				}
			}
			else
			{
				equal = false;
			}
		}

		return equal;
	}

	/**
	 * Treats this object as a pattern and obj as the candidate; obj must not be null. Type 0 or
	 * less, a null or empty id, and a null or empty name each match anything. Example: pattern
	 * (name "doc", id null, type 0) matches ("doc", "7", ASSET), while a pattern with id "7" fails
	 * against a candidate whose id is null.
	 */
	public boolean match(OnObject obj)
	{
		boolean type_match = true;
		boolean id_match = false;
		boolean name_match = false;

		if (type_ > 0)
		{
			type_match = (type_ == obj.type_);
		}

		if (id_ != null)
		{
			if (!id_.equals(""))
			{
				if (obj.id_ != null)
				{
					id_match = id_.equals(obj.id_);
				}
			}
			else
			{
				id_match = true;
			}
		}
		else
		{
			id_match = true;
		}

		if (name_ != null)
		{
			if (!name_.equals(""))
			{
				if (obj.name_ != null)
				{
					name_match = name_.equals(obj.name_);
				}
			}
			else
			{
				name_match = true;
			}
		}
		else
		{
			name_match = true;
		}


		return ( (type_match) && (id_match) && (name_match) );
	}
	
	public String getName()
	{
		return name_;
	}
	
	public String getID()
	{
		return id_;
	}
	
	public int getType()
	{
		return type_;
	}
	
	/**
	 * Concatenates type code, name and id with no separator; nulls print as "null", so type 1,
	 * name "a", id null gives "1anull".
	 */
	public String toToken()
	{
		return (type_ + name_ + id_);
	}	

	/**
	 * Inverse of parseType; 0 and any code outside 1 to 16 give "UNKNOWN".
	 */
	public String getTypeString()
	{
		String retVal = "UNKNOWN";

		 if (type_ == ASSET) {retVal = ASSET_STR;}
		 else if (type_ == SET) {retVal = SET_STR;}
		 else if (type_ == BUILDLIST) {retVal = BUILDLIST_STR;}
		 else if (type_ == PRODUCT) {retVal = PRODUCT_STR;}
		 else if (type_ == JOB) {retVal = JOB_STR;}
		 else if (type_ == SEARCH) {retVal = SEARCH_STR;}
		 else if (type_ == USER) {retVal = USER_STR;}
		 else if (type_ == TEAMSSERVER) {retVal = TEAMSSERVER_STR;}
		 else if (type_ == LINK) {retVal = LINK_STR;}
		 else if (type_ == TERM) {retVal = TERM_STR;}
		 else if (type_ == BULKASSET) {retVal = BULKASSET_STR;}
		 else if (type_ == CONTENT) {retVal = CONTENT_STR;}
		 else if (type_ == BULKCONTENT) {retVal = BULKCONTENT_STR;}
		 else if (type_ == METADATA) {retVal = METADATA_STR;}
		 else if (type_ == BULKMETADATA) {retVal = BULKMETADATA_STR;}
		 else if (type_ == TASK) {retVal = TASK_STR;}

		 return retVal;
	}
}
