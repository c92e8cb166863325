/*
 * Wraps a LinkTypeImpl for one link type and offers static lookup, creation, listing and deletion
 * of link types. The static methods all go through one shared LinkTypeImpl that Loader supplies
 * the first time any of them runs. Each implementation they return is wrapped in a new LinkType.
 */
package com.privoza.link;

import com.privoza.common.Loader;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * LinkType represents a type of <code>Link</code> between two <code>Asset</code> objects.
 *
 */
@Deprecated
public class LinkType {
    /**
     * Used only by the static operations; null until static_instance first loads it.
     */
    private static LinkTypeImpl _staticImpl = null;
    private LinkTypeImpl _impl = null;

    public LinkType(LinkTypeImpl impl) { _impl = impl; }

    public String getName() { return _impl.getName(); }
    
    public String getDescription() { return _impl.getDescription(); }
    
    public LinkTypeImpl getImpl() { return _impl; }
    
    //Static Methods

    public static LinkType findLinkType(String linkTypeName, TSecCtx secCtx) throws TeamsException {
        static_instance();
        LinkTypeImpl impl = _staticImpl.findLinkType(linkTypeName, secCtx);
        // A null from the implementation means no such link type and is passed on as null.
        if (impl != null) return new LinkType(impl);
        else return null;
    }
    
    public static LinkType createLinkType(String linkTypeName, String description, TSecCtx secCtx) throws TeamsException {
        static_instance();
        LinkTypeImpl impl = _staticImpl.createLinkType(linkTypeName, description, secCtx);
        return new LinkType(impl);
    }

    public static LinkType[] retrieveLinkTypes(TSecCtx secCtx) throws TeamsException {
        static_instance();
        // Wrapped in order, so types[i] matches impls[i]; an empty array gives an empty array.
        LinkTypeImpl impls[] = _staticImpl.retrieveLinkTypes(secCtx);
        int size = impls.length;
        LinkType types[] = new LinkType[size];
        for (int i=0;i<size;i++) {
            types[i] = new LinkType(impls[i]);
        }
        return types;
    }
    
    public static void deleteLinkType(String linkTypeName, TSecCtx secCtx) throws TeamsException {
        static_instance();
        _staticImpl.deleteLinkType(linkTypeName, secCtx);
    }
    
    private static void static_instance() {
        // Loaded once, then reused by every later static call.
        if (_staticImpl == null) {
            _staticImpl = (LinkTypeImpl) Loader.loadImplementation(LinkType.class);
        }
    }
}
