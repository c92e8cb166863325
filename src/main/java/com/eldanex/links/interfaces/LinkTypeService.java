/*
 * Declares the remote session-bean contract for link types: save a new one, update one, delete one
 * by identifier and list all of them. Every call takes a SecuritySession and may throw
 * BaseTeamsException.
 */
package com.eldanex.links.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.links.LinkType;
import com.eldanex.security.SecuritySession;

public interface LinkTypeService extends TeamsSessionBean
{
   void saveNewLinkType(LinkType linkType, SecuritySession session) throws BaseTeamsException ;
   void updateLinkType(LinkType linkType, SecuritySession session) throws BaseTeamsException ;
   void deleteLinkTypeById(TeamsIdentifier id, SecuritySession session) throws BaseTeamsException ;
   LinkType[] retrieveLinkTypes(SecuritySession session) throws BaseTeamsException ;
}
