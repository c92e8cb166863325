package com.eldanex.xml.asset;

import com.eldanex.common.SystemProperty;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URI;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * TassetDtdResolver is a class used to resolve legacy Teams DTD references 
 * to actual file paths.
 * It returns the DTD from the local file found using the supplied
 * system ID, falling back to the installed DTD.
 *
 */
public class TassetDtdResolver implements EntityResolver
{
	private static final Log log = LogFactory.getLog(TassetDtdResolver.class);
	
	// DTD location within the install location
	private static final String DTD_PATH = SystemProperty.getTeamsHome()+"/data/Tasset.dtd";
	
	
	/**
	 * Default constructor
	 */
	public TassetDtdResolver()
	{
	}

	/**
 * 
 * A SAX EntityResolver method to locate the entity by system ID for a legacy 
 *   Teams XML asset or metadata document.
 * This method attempts to return an input source from the supplied
 * systemId parameter first.  Failing that, it attempts to load
 * a local version of the legacy DTD.
 * @param publicId
 * @param systemId
 * @return
 * @throws SAXException
 * @throws IOException
 */
	@Override
	public InputSource resolveEntity (String publicId, String systemId)
	  throws SAXException, IOException
	 {
		// attempt to get the file system reference from the systemId parameter
		//   .if this cannot be located then we instead return the installed Tasset.dtd
		//   as the input source.
		InputSource src = null;
		// Only the legacy Teams DTD public ID is loaded from disk; everything else ends up as the
		// empty source below.
		if(publicId!=null 
				&& publicId.equals("-//TEAMS//DTD asset and link file//EN"))
		{
			// The system ID is first tried as a plain file path.
			File f = new File(systemId);
			if(f.exists())
			{
				// if the file exists, we return this as the DTD
				if(log.isDebugEnabled())
					log.debug("Returning DTD from "+systemId);
				src = new InputSource(new InputStreamReader(
						new	FileInputStream(f), "UTF-8"));
			}
			else
			{
				// file not found, check URI spec format
				try
				{
					URI x = new URI(systemId);
					// If that fails, the scheme-specific part of the URI is tried, e.g.
					// "file:/x/Tasset.dtd" gives "/x/Tasset.dtd".
					f = new File(x.getSchemeSpecificPart());
					if(f.exists())
					{
						if(log.isDebugEnabled())
							log.debug("Returning DTD from "+systemId);
						src = new InputSource(new InputStreamReader(
									new	FileInputStream(f), "UTF-8"));
					}
				}
				catch(Exception e)
				{
					// ignore
					src = null;
				}


				// lastly, we fall back to the DTD_PATH property		
				if (src == null) {
					// If the installed DTD is also missing, the FileNotFoundException passes to
					// the parser.
					src = new InputSource(new InputStreamReader(
							new	FileInputStream(DTD_PATH), "UTF-8"));
				}
			}
		}
		else if(log.isDebugEnabled())
		{
			log.debug("Unexpected entity reference: "+publicId+" : "+systemId);
		}
		
		// An empty source gives unexpected entities no content, so nothing is read from disk or
		// the network.
		if(src==null)
		{
			// entities other than the legacy Teams DTD are resolved to empty content
			//   rather than being loaded from the file system or network.
			src = new InputSource(new StringReader(""));
		}


		// Every source is read as UTF-8, matching the readers built above.
		src.setEncoding("UTF-8");
		return src;
	   
 }
}
