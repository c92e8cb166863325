package com.privoza.link;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * LinkTypeImpl represents a <code>LinkType</code> and is the interface all implementers of
 * LinkType must inherit.
 * 
 *
 */
public interface LinkTypeImpl {
	
    public String getName();
    
    public String getDescription();

    public LinkTypeImpl createLinkType(String linkTypeName, String description, TSecCtx secCtx) throws TeamsException;
    
    /**
     * LinkType.findLinkType treats a null return as not found.
     */
    public LinkTypeImpl findLinkType(String linkTypeName, TSecCtx secCtx) throws TeamsException;
    
    public LinkTypeImpl[] retrieveLinkTypes(TSecCtx secCtx) throws TeamsException;
    
    public void deleteLinkType(String linkTypeName, TSecCtx secCtx) throws TeamsException;
}
