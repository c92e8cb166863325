package com.eldanex.content;

import com.eldanex.common.ResourceUtils;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.Preferences;

import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ContentInfoUtil
{
    private static final Log log = LogFactory.getLog( ContentInfoUtil.class );

    /**
     * Url query/post parameter for the assset id
     */
    public static final String OBJECT_ID_PARAMETER = "object_id";
    /**
     * Url query/post parameter for the ContentUniqueObjectIdentifier (UOI) Id
     */
    public static final String UOI_PARAMETER = "uoi_id";
    /**
     * Url query/post parameter for the content kind (e.g. master, preview, etc.)
     */
    public static final String CONTENT_KIND_PARAMETER = "content_kind";
    /**
     * Url query/post parameter for a mime type 
     */
    public static final String MIME_TYPE_PARAMETER = "mimetype";

    
    /**
     * Parse the Url for the {@link #OBJECT_ID_PARAMETER} and return the value.
     * 
     * @param request
     * @return
     */
    public static String parseObjectId( HttpServletRequest request )
    {
        return request.getParameter( OBJECT_ID_PARAMETER ); 
    }

    /**
     * Parse the Url for the {@link #UOI_PARAMETER} and return the value.
     * 
     * @param request
     * @return
     */
    public static String parseUoiId( HttpServletRequest request )
    {
        return request.getParameter( UOI_PARAMETER ); 
    }

    /**
     * Parse the Url for the {@link #CONTENT_KIND_PARAMETER} and return the value.
     * 
     * @param request
     * @return
     */
    public static String parseContentKind( HttpServletRequest request )
    {
        return request.getParameter( CONTENT_KIND_PARAMETER ); 
    }

    /**
     * Parse the Url for the {@link #MIME_TYPE_PARAMETER} and return the value.
     * 
     * @param request
     * @return
     */
    public static String parseMimeType( HttpServletRequest request )
    {
        return request.getParameter( MIME_TYPE_PARAMETER ); 
    }

    /**
     * Create a URL back to the GetContent servlet for the specified ContentInfo.
     * 
     * @param contentInfo
     * @return
     * @throws MalformedURLException
     */
    public static URL createUrl( ContentInfo contentInfo )
        throws MalformedURLException
    {
        StringBuilder url = new StringBuilder();
        // The base URL is taken as it is. A missing preference appends the text "null", which then
        // usually fails in new URL.
        url.append( Preferences.getPreference( "WEB_APPLICATIONS", "CONFIG", "WEB_APPS_BASE_URL" ) );
        url.append( "/GetContent?" );
        // The content id must be non-null, or this throws NullPointerException. Parameters with
        // null or empty values are skipped; for example, id abc, kind MASTER and no MIME type give
        // base/GetContent?uoi_id=abc&content_kind=MASTER.
        addUrlParameter( url, UOI_PARAMETER, contentInfo.getId().getTeamsId() );
        addUrlParameter( url, CONTENT_KIND_PARAMETER, contentInfo.getContentKind() );
        addUrlParameter( url, MIME_TYPE_PARAMETER, contentInfo.getMimeType() );
        
        return new URL(url.toString());
    }

    
    /**
     * Validate the given ContentInfo to be either not MASTER content, or it is within the size allowed to be downloaded.
     * @param contentInfo
     * @throws BaseTeamsException
     */
    public static void validateContentDownloadable(ContentInfo contentInfo)
        throws BaseTeamsException
    {
        //validate the size from prefs
        String maxContentSizePref = Preferences.getPreference("WEB", "GENERAL", "MAX_CONTENT_VIEW_SIZE");
        // A missing or blank preference gives -1, meaning no limit. A non-numeric value throws
        // NumberFormatException.
        long maxContentSize =  (maxContentSizePref != null && maxContentSizePref.trim().length() > 0) ? 
            Long.valueOf(maxContentSizePref) : -1;
        // Only MASTER content is limited. The content kind must be non-null, and the size must be
        // non-null whenever a limit applies. With a limit of 1000, a size of 1001 is rejected and
        // a size of 1000 passes.
        if (ContentConstants.CONTENT_KIND_MASTER.toLowerCase().equals(contentInfo.getContentKind().toLowerCase()) 
                &&  maxContentSize >= 0 && contentInfo.getContentSize() > maxContentSize)
        {   
            log.error("Max content size exceeded: " + contentInfo.getContentSize() + " > " + maxContentSize  );
            throw new BaseTeamsException("message.warning.too.large.for.download", ResourceUtils.getResourceString("com.eldanex.common.resources.MessageResources", "message.warning.too.large.for.download"));
        }        
    }

    /**
     * Validate the given filename and mime type, either may not be null.
     * @param filename
     * @param mimeType
     * @throws BaseTeamsException
     */
    public static void validateFilenameAndMimeType(String filename, String mimeType)            
        throws BaseTeamsException
    {
        if(filename == null) {
            throw new BaseTeamsException("message.error.file.streaming.exception", "Unable to determine filename of asset to stream.");
        }

        if(mimeType == null) {
            throw new BaseTeamsException("message.error.file.streaming.exception", "Unable to determine mime type of asset to stream.");
        }
    }
    
    /**
     * Add a parameter and it's value to the URL string.  Safely checks for the '?'
     * and will add 'p' as 'p=v' if 'v' has some length to it.
     * @param url
     * @param p
     * @param v
     */
    private static void addUrlParameter( StringBuilder url, String p, String v )
    {
        // Parameters are joined with '&'. No separator is added right after '?',
        // and values are appended without URL encoding.
        if ( null != v && v.length() > 0 )
        {
            if ( url.length() - 1 != url.lastIndexOf( "?" ) )
            {
                url.append( "&" );
            }
            url.append( p );
            url.append( "=" );
            url.append( v );
        }
    }
}
