/*
 * Declares the local session-bean counterpart of LinkTypeService, with the same four link-type
 * operations and identical signatures. LinkTypeServices passes this interface and the remote one
 * to its base class.
 */
package com.eldanex.links.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.links.LinkType;
import com.eldanex.security.SecuritySession;

public interface LinkTypeServiceLocal extends TeamsSessionBeanLocal
{
   void saveNewLinkType(LinkType linkType, SecuritySession session) throws BaseTeamsException ;
   void updateLinkType(LinkType linkType, SecuritySession session) throws BaseTeamsException ;
   void deleteLinkTypeById(TeamsIdentifier id, SecuritySession session) throws BaseTeamsException ;
   LinkType[] retrieveLinkTypes(SecuritySession session) throws BaseTeamsException ;
}
