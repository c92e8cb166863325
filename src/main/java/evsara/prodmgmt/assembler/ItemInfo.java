/*
 * Describes one export list item along with its transformer, notes, external utility and
 * link-following settings. An item is built with defaults, from every field, or by converting a
 * builder's BuildListElement. That conversion maps the element type onto a type string of UOI,
 * SET, SEARCH, STXT or EXTPROG and copies only the type-specific fields that type uses. toString
 * renders the fields on a line for logging. The include-original-asset-content flag starts false,
 * no constructor sets it, and only its setter changes it.
 */
package evsara.prodmgmt.assembler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.prodmgmt.builder.BuildListElement;

public class ItemInfo
{
    /**
     * Shared logger used only to report element types the conversion constructor does not
     * recognise.
     */
    private static final Log log = LogFactory.getLog(ItemInfo.class);
    private int id;
    private String name;
    private int exportListId;
    /**
     * Set to UOI, SET, SEARCH, STXT or EXTPROG by the conversion constructor, or left null there
     * for an unknown element type; other constructors and setType accept any text.
     */
    private String type;
    private int seqNum;
    private String description;
    private String uoiId;
    private String logicalUoiId;
    private String isLatestVersion;
    private String contentType;
    private int setId;
    private int searchId;
    private int transformerId;
    private String transformerArgs;
    private String externalUtility;
    private String externalUtilityFilename;
    private String notes;
    private String memo;
    private int linkLevelsToFollow;
    /**
     * Null, not an empty array, unless supplied; toString prints a null note in that case.
     */
    private String [] linkRelationships;

    //Whether the original asset content should be included.
    private boolean _includeOriginalAssetContent=false;
    
    /**
     * Ids and counters start at 0 and strings empty, but linkRelationships starts null.
     */
    public ItemInfo ()
    {
		id = 0;
		name = "";
		exportListId = 0;
		type = "";
		seqNum = 0;
		description = "";
		uoiId = "";
		logicalUoiId = "";
		isLatestVersion = "";
		contentType = "";
		setId = 0;
		searchId = 0;
		transformerId = 0;
		transformerArgs = "";
		externalUtility = "";
		externalUtilityFilename = "";
		notes = "";
		memo = "";
		linkLevelsToFollow = 0;
		linkRelationships = null;
    }
    
    /**
     * Stores every argument as given, null included; the include-original-content flag is not a
     * parameter and keeps its false default.
     */
    public ItemInfo (int id_, String name_, int exportListId_, String type_,
            int seqNum_, String description_, String uoiId_,
            String logicalUoiId_, String isLatestVersion_, String contentType_,
            int setId_, int searchId_, int transformerId_,
            String transformerArgs_, String externalUtility_,
            String externalUtilityFilename_, String notes_, String memo_,
            int linkLevelsToFollow_, String [] linkRelationships_)
    {
		id = id_;
		name = name_;
		exportListId = exportListId_;
		type = type_;
		seqNum = seqNum_;
		description = description_;
		uoiId = uoiId_;
		logicalUoiId = logicalUoiId_;
		isLatestVersion = isLatestVersion_;
		contentType = contentType_;
		setId = setId_;
		searchId = searchId_;
		transformerId = transformerId_;
		transformerArgs = transformerArgs_;
		externalUtility = externalUtility_;
		externalUtilityFilename = externalUtilityFilename_;
		notes = notes_;
		memo = memo_;
		linkLevelsToFollow = linkLevelsToFollow_;
		linkRelationships = linkRelationships_;
    }
    
    //Convert a BuildListElement into an ItemInfo
    public ItemInfo (BuildListElement bl)
    {
		// id and exportListId are never assigned in this constructor and stay 0, and contentType
		// stays null unless the element is a UOI.
		name = bl.getName();
        seqNum = bl.getSeqNum();
		description = bl.getDesc();
		isLatestVersion = bl.getIsLatestVersion();
        notes = bl.getNotes();
        memo = bl.getMemo();
		
		//Set default values to unused elements
		setId = 0;
        searchId = 0;
		// Here the ids are null, not empty as in the no-argument constructor, and they stay null
		// for every type except UOI.
		uoiId = null;
		logicalUoiId = null;
		linkLevelsToFollow = 0;
		linkRelationships = null;
		
		//Values common to all types
		transformerId = bl.getTransformerId();
		transformerArgs = bl.getTransformerArgs();
		externalUtility = bl.getExternalUtility();
		externalUtilityFilename = bl.getExternalUtilityFilename();
		
		//Values dependent on the type of element
		if (bl.getElementType().equals("UOI"))
		{
            // Only the UOI branch fills uoiId, logicalUoiId and contentType. getElementType is
            // called for each comparison, so a null element type throws NullPointerException at
            // the first equals call.
            type = "UOI";
			uoiId = bl.getUoiId();
			logicalUoiId= bl.getLogicalUoiId();
			contentType = bl.getUoiContentType();
		}
		else if (bl.getElementType().equals("SET"))
		{
			type = "SET";
            setId = bl.getSetId();
		}
		else if (bl.getElementType().equals("PDL"))
		{
			// PDL elements become type SET with their set id, so the resulting ItemInfo cannot be
			// told apart from one built from a SET element.
			type = "SET";
			//should pdl have its own type?
            setId = bl.getSetId();
		}
		
		else if (bl.getElementType().equals("SEARCH"))
		{
			// searchId is only filled in this branch; every other type keeps the 0 assigned above.
			type = "SEARCH";
            searchId = bl.getSrchId();
		}
        else if (bl.getElementType().equals("STXT"))
        {
            type = "STXT";
            // Repeats the notes copy made at the top, so STXT items end up with the same notes as
            // any other type; the branch's effect is setting type.
            notes = bl.getNotes();
        }
        else if (bl.getElementType().equals("EXTPROG"))
        {
            type = "EXTPROG";
            // These repeat the common-field copies above with the same getters, so the branch only
            // changes type.
            externalUtility = bl.getExternalUtility();
            externalUtilityFilename = bl.getExternalUtilityFilename();
        }
		else
		{
			// For an unrecognised element type, type keeps its null default. The common fields,
			// name, notes and the zero and null defaults above are still filled, and no exception
			// is raised.
			log.error("UNKNOWN TYPE! Didn't populate type with " + bl.getElementType());
		}
		
    }
    
    
    public int getId () 
    {
	return id;
	
    }
    
    public void setId (int id_)
    {
	id = id_;
    }
    
    
    public String getName () 
    {
	return name;
	
    }
    
    public void setName (String name_)
    {
	name = name_;
    }
    
    public int getExportListId () 
    {
	return exportListId;
	
    }
    
    public void setExportListId (int exportListId_)
    {
	exportListId = exportListId_;
    }
    
    
    public String getType () 
    {
	return type;
	
    }
    
    public void setType (String type_)
    {
	type = type_;
    }
    
    public int getSeqNum () 
    {
	return seqNum;
	
    }
    
    public void setSeqNum (int seqNum_)
    {
	seqNum = seqNum_;
    }
    
    public String getDescription () 
    {
	return description;
	
    }
    
    public void setDescription (String description_)
    {
	description = description_;
    }
	
    public String getUoiId () 
    {
	return uoiId;
	
    }
    
    public void setUoiId (String uoiId_)
    {
	uoiId = uoiId_;
    }
    
    public String getLogicalUoiId () 
    {
	return logicalUoiId;
	
    }
    
    public void setLogicalUoiId (String logicalUoiId_)
    {
	logicalUoiId = logicalUoiId_;
    }
    
    public String getIsLatestVersion () 
    {
	return isLatestVersion;
	
    }
    
    public void setIsLatestVersion (String isLatestVersion_)
    {
	isLatestVersion = isLatestVersion_;
    }
    
    public String getContentType () 
    {
	return contentType;
	
    }
    
    public void setContentType (String contentType_)
    {
	contentType = contentType_;
    }
    
    public int getSetId () 
    {
	return setId;
	
    }
    
    public void setSetId (int setId_)
    {
	setId = setId_;
    }
    
    public int getSearchId () 
    {
	return searchId;
	
    }
    
    public void setSearchId (int searchId_)
    {
	searchId = searchId_;
    }
    
    public int getTransformerId () 
    {
	return transformerId;
	
    }
    
    public void setTransformerId (int transformerId_)
    {
	transformerId = transformerId_;
    }
    
    public String getTransformerArgs () 
    {
	return transformerArgs;
	
    }
    
    public void setTransformerArgs (String transformerArgs_)
    {
	transformerArgs = transformerArgs_;
    }
    
    public String getExternalUtility () 
    {
	return externalUtility;
	
    }
    
    public void setExternalUtility (String externalUtility_)
    {
	externalUtility = externalUtility_;
    }
    
    public String getExternalUtilityFilename () 
    {
	return externalUtilityFilename;
	
    }
    
    public void setExternalUtilityFilename (String externalUtilityFilename_)
    {
	externalUtilityFilename = externalUtilityFilename_;
    }
    
    public String getNotes () 
    {
	return notes;
	
    }
    
    public void setNotes (String notes_)
    {
	notes = notes_;
    }
    
    public String getMemo () 
    {
	return memo;
	
    }
    
    public void setMemo (String memo_)
    {
	memo = memo_;
    }
    
    public int getLinkLevelsToFollow () 
    {
	return linkLevelsToFollow;
	
    }
    
    public void setLinkLevelsToFollow (int linkLevelsToFollow_)
    {
	linkLevelsToFollow = linkLevelsToFollow_;
    }
    
    public String [] getLinkRelationships () 
    {
	return linkRelationships;
	
    }
    
    public void setLinkRelationships (String [] linkRelationships_)
    {
	linkRelationships = linkRelationships_;
    }

    //For debugging and logging
    @Override
    public String toString()
    {
        // Builds one bracketed record starting with a newline, with fields separated by " | ".
        // Null strings print as the text null, and the include-original-content flag is not
        // included. Example: with linkLevelsToFollow 2 and linkRelationships {"a","b"}, the tail
        // reads "linkLevelsToFollow: 2 | ", then on new lines "linkRelationships[0]: a | " and
        // "linkRelationships[1]: b | ", then "]".
        StringBuffer s = new StringBuffer();
        s.append("\n[id: " + String.valueOf(id)  + " | ");
        s.append("name: " + name + " | ");
        s.append("exportListId: " + String.valueOf(exportListId) + " | ");
        s.append("type: " + type + " | ");
        s.append("seqNum: " + String.valueOf(seqNum) + " | ");
        s.append("description: " + description + " | ");
        s.append("uoiId: " + uoiId + " | ");
        s.append("logicalUoiId: " + logicalUoiId + " | ");
        s.append("isLatestVersion: " + isLatestVersion + " | ");
        s.append("contentType: " + contentType + " | ");
        s.append("setId: " + String.valueOf(setId) + " | ");
        s.append("searchId: " + String.valueOf(searchId) + " | ");
        s.append("transformerId: " + String.valueOf(transformerId) + " | ");
        s.append("transformerArgs: " + transformerArgs + " | ");
        s.append("externalUtility: " + externalUtility + " | ");
        s.append("externalUtilityFilename: " + externalUtilityFilename + " | ");
        s.append("notes: " + notes + " | ");
        s.append("memo: " + memo + " | ");
        s.append("linkLevelsToFollow: " + String.valueOf(linkLevelsToFollow) + " | ");
        
        // An empty array adds nothing, so the output goes straight to the closing bracket, while a
        // null array adds a note instead.
        if (linkRelationships != null)
        {
            for (int i = 0; i < linkRelationships.length; i++)
            {
                s.append("\nlinkRelationships["+i+"]: " + linkRelationships[i] + " | ");
            }
        }
        else
        {
            s.append("linkRelationships is null.");
        }
        s.append("]");
        
        return s.toString();
    }


	/**
	 * @return Returns the _includeOriginalAssetContent.
	 */
	public boolean isIncludeOriginalAssetContent() {
		return _includeOriginalAssetContent;
	}
	/**
	 * @param includeOriginalAssetContent The _includeOriginalAssetContent to set.
	 */
	public void setIncludeOriginalAssetContent(
			boolean includeOriginalAssetContent) {
		this._includeOriginalAssetContent = includeOriginalAssetContent;
	}
}
