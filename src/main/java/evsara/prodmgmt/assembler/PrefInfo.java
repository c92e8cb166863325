/*
 * Export preferences that travel with an export list in ExportExportListRequest: metadata
 * preference, a UOI-or-original choice, prefix and suffix values, a location, overwrite and
 * what-to-export codes, link depth and relationships, and post-processing steps. Choices are kept
 * as int codes or strings with no checks here, so any value passes through unchanged. The
 * no-argument constructor gives empty strings, zeros and null arrays, while the full one stores
 * its arguments as given. toString renders every field, including each nested PostProcess, for
 * logging.
 */
package evsara.prodmgmt.assembler;

public class PrefInfo
{
    private String metadataPref;
    private String uoiOrOriginal;
    private String prefixValue;
    private String suffixValue;
    private String location;
    /**
     * An int rather than a boolean, with no range check, so any value is stored.
     */
    private int overwriteLastVersion;
    /**
     * Its meaning per value is not defined in this class; it is 0 after the no-argument
     * constructor.
     */
    private int whatToExport;
    /**
     * Shares its name with ItemInfo's per-item setting, but the two are separate fields and
     * nothing here relates them.
     */
    private int linkLevelsToFollow;
    private String [] linkRelationships;
    /**
     * Null, not empty, after the no-argument constructor; toString then prints "postProcesses is
     * null." in place of the entries.
     */
    private PostProcess [] postProcesses;
    
    public PrefInfo ()
    {
	metadataPref = "";
	uoiOrOriginal = "";
	prefixValue = "";
	suffixValue = "";
	location = "";
	overwriteLastVersion = 0;
	whatToExport = 0;
	linkLevelsToFollow = 0;
	linkRelationships = null;
	postProcesses = null;

    }
    
    /**
     * Argument order must match the parameter list exactly; the four leading strings and the three
     * ints are easy to swap by mistake.
     */
    public PrefInfo (String metadataPref_, String uoiOrOriginal_,
		     String prefixValue_, String suffixValue_,
		     String location_, int overwriteLastVersion_, 
		     int whatToExport_, int linkLevelsToFollow_, 
		     String [] linkRelationships_, PostProcess [] postProcesses_)
    {
	metadataPref = metadataPref_;
	uoiOrOriginal = uoiOrOriginal_;
	prefixValue = prefixValue_;
	suffixValue = suffixValue_;
	location = location_;
	overwriteLastVersion = overwriteLastVersion_;
	whatToExport = whatToExport_;
	linkLevelsToFollow = linkLevelsToFollow_;
	linkRelationships = linkRelationships_;
	postProcesses = postProcesses_;
    }
        
    public String getMetadataPref () 
    {
	return metadataPref;
	
    }
    
    public void setMetadataPref (String metadataPref_)
    {
	metadataPref = metadataPref_;
    }
    
    public String getUoiOrOriginal () 
    {
	return uoiOrOriginal;
	
    }
    
    public void setUoiOrOriginal (String uoiOrOriginal_)
    {
	uoiOrOriginal = uoiOrOriginal_;
    }
    
    public String getPrefixValue () 
    {
	return prefixValue;
	
    }
    
    public void setPrefixValue (String prefixValue_)
    {
	prefixValue = prefixValue_;
    }
    
    public String getSuffixValue () 
    {
	return suffixValue;
	
    }
    
    public void setSuffixValue (String suffixValue_)
    {
	suffixValue = suffixValue_;
    }
    
    public String getLocation () 
    {
	return location;
	
    }
    
    public void setLocation (String location_)
    {
	location = location_;
    }    
       
    public int getOverwriteLastVersion () 
    {
	return overwriteLastVersion;
	
    }
    
    public void setOverwriteLastVersion (int overwriteLastVersion_)
    {
	overwriteLastVersion = overwriteLastVersion_;
    }

    
    public int getWhatToExport () 
    {
	return whatToExport;
	
    }
    
    public void setWhatToExport (int whatToExport_)
    {
	whatToExport = whatToExport_;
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
    
    public PostProcess [] getPostProcesses () 
    {
	return postProcesses;
	
    }
    
    public void setPostProcesses (PostProcess [] postProcesses_)
    {
	postProcesses = postProcesses_;
    }

    @Override
    public String toString()
    {
        // Emits a newline and an opening bracket, the scalar fields separated by " | ", then each
        // array element on its own line. Example: with one link relationship x and postProcesses
        // null, the output ends "linkRelationships[0]: x | postProcesses is null.]".
        StringBuffer s = new StringBuffer();
        s.append("\n[metadataPref: " + metadataPref + " | ");
        s.append("uoiOrOriginal: " + uoiOrOriginal + " | ");
        s.append("prefixValue: " + prefixValue + " | ");
        s.append("suffixValue: " + suffixValue + " | ");
        s.append("location: " + location + " | ");
        s.append("overwriteLastVersion: " + String.valueOf(overwriteLastVersion) + " | ");
        s.append("whatToExport: " + String.valueOf(whatToExport) + " | ");
        s.append("linkLevelsToFollow: " + String.valueOf(linkLevelsToFollow) + " | ");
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

        if (postProcesses != null)
        {
            for (int i = 0; i < postProcesses.length; i++)
            {
                // Each PostProcess supplies its own toString, which itself begins with a newline,
                // so an entry shows as "postProcesses[0]: " followed by a line break and "[id:
                // ...". A null element prints as null.
                s.append("\npostProcesses["+i+"]: " + postProcesses[i] + " | ");
            }
        }
        else
        {
            s.append("postProcesses is null.");
        }
        s.append("]");

        return s.toString();
    }

}
