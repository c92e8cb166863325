/*
 * Holds a content type and its property name/value hash once the content type has been checked
 * against the content types that EngMetaCache retrieves for the caller's user id through a
 * product-management engine. init stores the security context, validates, and only then records
 * both values, so the getters return null until a call succeeds. Each instance copies the valid
 * types into a Vector once and reuses it on later init calls.
 */
package com.privoza.meta.eng;

import com.privoza.common.eng.EngObjectImpl;
import com.privoza.meta.ContentTypePropertyListImpl;

import java.io.Serializable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.prodmgmt.engine.ProdMgmtEngine;
import evsara.uoi.engine.ContentTypePropertyValueHash;

/**
 * The engine implementation of a content-type property list.
 */
public class EngContentTypePropertyListImpl extends EngObjectImpl 
	implements ContentTypePropertyListImpl, Serializable
{
	public EngContentTypePropertyListImpl() { super();  }
	
	private static final Log log = LogFactory.getLog(EngContentTypePropertyListImpl.class);
  
  private String m_contentType;
  private ContentTypePropertyValueHash m_nameValueHash;
  private Vector m_allContentTypes = null;
	
    /**
	 * The following method sets up the basic properties of this instance.
	 *
	 * @param  contentType             The content-type.
	 * @param  ctx					   The security context.
	 * @param  nameValueHash           The property name/value pairs.
	 * @throws TeamsException          An API error.
	 */
	public void init(
		String                 contentType,
		TSecCtx                ctx,
    ContentTypePropertyValueHash nameValueHash
    )
		throws TeamsException
	{
		setTSecCtx(ctx);
    
    // Validate the content-type
    validateContentType(contentType);
    
    // Both fields are assigned only after validation passes, so a rejected content type leaves any
    // earlier values unchanged.
    m_contentType = contentType;
    m_nameValueHash = nameValueHash;
	}

  
  public String getProperty(String propertyName) { 
    // A null hash passed to init, or no init call at all, gives null for every property name.
    if (m_nameValueHash == null)
      return null;
    
    return m_nameValueHash.getProperty(propertyName);
  }
  
  public String getContentType() { return m_contentType; }

  public ContentTypePropertyValueHash getNameValueHash() { return m_nameValueHash; }

  private void validateContentType(String contentType)
    throws TeamsException
  {
    if (m_allContentTypes == null) 
    {
      ProdMgmtEngine prodEng = 
        (ProdMgmtEngine) getEngine("evsara.prodmgmt.engine.ProdMgmtEngine");
      
      try 
      {
        String[] contentTypes = EngMetaCache.getContentTypes(prodEng);
        // The Vector is created only after getContentTypes returns, so if that call throws, the
        // list stays null and the next validation retries.
        m_allContentTypes = new Vector();
        
        for (int i = 0; i < contentTypes.length; i++) {
          m_allContentTypes.addElement(contentTypes[i]);
        }

      }
      finally 
      {
        // Releasing in finally returns the engine even when retrieving the content types throws.
        releaseEngine(prodEng);
      }
    }
    
    // Vector.contains compares with equals, so only an exact, case-sensitive match is accepted.
    if (!m_allContentTypes.contains(contentType)) {
      String errMsg = "Invalid content type = [" + contentType + "]";
      log.error("errMsg=" + errMsg);
      throw new TeamsException(5, 
                          "ComponentMsg655372", 
                          "Invalid content type: [" + contentType + "]");
    }
    
  }
}
