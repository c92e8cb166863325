/*
 * Gives callers one shared client object for link-type operations. Each method packs its
 * arguments, in interface parameter order, into an Object array and passes it with the method name
 * to the inherited executeEjbMethod. The constructor registers both the local and the remote
 * interface classes with BaseServices. Only retrieveLinkTypes uses the call's result, cast to
 * LinkType[]; every call is bracketed by entry and exit trace logging.
 */
package com.eldanex.links.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.links.LinkType;
import com.eldanex.links.interfaces.LinkTypeService;
import com.eldanex.links.interfaces.LinkTypeServiceLocal;
import com.eldanex.security.SecuritySession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LinkTypeServices extends BaseServices
{
   /**
    * The Log object for this class.
    */
   private static final Log log = LogFactory.getLog(LinkTypeServices.class);

   /**
    * Built once when the class loads and handed out by getInstance.
    */
   private static final LinkTypeServices _instance = new LinkTypeServices ( ) ;

    protected LinkTypeServices ( )
   {
      // The string method names used below match the methods declared on these two interfaces.
      super ( LinkTypeServiceLocal.class, LinkTypeService.class  ) ;
   }

   /**
    * Get the singleton instance of LinkTypeServices
    * @return LinkTypeServices
    */
   public static final LinkTypeServices getInstance ( )
   {
      return (  _instance ) ;
   }

   public void  saveNewLinkType(LinkType linkType, SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>saveNewLinkType()");

      //execute the ejb method
      Object[] params = {linkType, session};
      // The array order (linkType, session) matches the parameter order of the interface method
      // with the same name.
      super.executeEjbMethod("saveNewLinkType", params);

      log.trace("<<saveNewLinkType()");
   }

   public void updateLinkType(LinkType linkType, SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>updateLinkType()");

      //execute the ejb method
      Object[] params = {linkType, session};
      super.executeEjbMethod("updateLinkType", params);

      log.trace("<<updateLinkType()");
   }

   public void deleteLinkTypeById(TeamsIdentifier linkTypeId, SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>deleteLinkTypeById()");

      //execute the ejb method
      Object[] params = {linkTypeId, session};
      // The exit trace is skipped when executeEjbMethod throws, so an entry trace with no matching
      // exit trace marks a failed call.
      super.executeEjbMethod("deleteLinkTypeById", params);

      log.trace("<<deleteLinkTypeById()");
   }

   public LinkType[] retrieveLinkTypes( SecuritySession session) throws BaseTeamsException
   {
      log.trace(">>retrieveLinkTypes()");

      //execute the ejb method
      Object[] params = {session};
      // The untyped result is cast to LinkType[]; a result of any other type would raise
      // ClassCastException here.
      LinkType[] ret = (LinkType[]) super.executeEjbMethod("retrieveLinkTypes", params);

      log.trace("<<retrieveLinkTypes()");
      return ret;
   }

}
