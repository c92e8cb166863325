/*
 * Forwards container type administration calls to the shared BaseServices dispatcher, with one
 * public method per operation. Each method packs its arguments into an Object array in parameter
 * order. It hands that array and an operation name string to executeEjbMethod, then casts the
 * returned Object to its declared result type; void operations drop the result. The class is a
 * singleton built when the class loads, and its constructor gives the base class the local and
 * remote service interface classes before any call can be made. No exception is caught here, so
 * every BaseTeamsException reaches the caller unchanged.
 */
package com.eldanex.container.admin;

import com.eldanex.asset.Asset;
import com.eldanex.asset.content.services.RenditionLoadRequest;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.container.Container;
import com.eldanex.container.ContainerConstants;
import com.eldanex.container.ContainerType;
import com.eldanex.container.ContainerTypeRequest;
import com.eldanex.container.NestedTreeUtils;
import com.eldanex.container.admin.interfaces.ContainerTypeAdminService;
import com.eldanex.container.admin.interfaces.ContainerTypeAdminServiceLocal;
import com.eldanex.content.ContentDataRequest;
import com.eldanex.content.ContentInfo;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.inherited.InheritedMetadataField;
import com.eldanex.security.SecuritySession;

import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Client-side facade that delegates container type administration calls to the EJB service.
 */
public class ContainerTypeAdminServices extends BaseServices {
    /**
     * Shared logger for entry and exit markers around each dispatch. Methods up to
     * removeAllowedChildren log at trace level, and methods from addInheritedFields on log at
     * debug level, so each group needs its own level enabled to show.
     */
    private static final Log log = LogFactory.getLog(ContainerTypeAdminServices.class);

    /**
     * Created eagerly during class initialization, which the JVM runs once, so every caller shares
     * this object and no locking is needed.
     */
    private static final ContainerTypeAdminServices _instance = new ContainerTypeAdminServices();

    /**
     * Private, so _instance is the only instance. The local interface goes first and the remote
     * interface second; these two classes are all the base constructor receives from this class.
     */
    private ContainerTypeAdminServices() {
        super(ContainerTypeAdminServiceLocal.class, ContainerTypeAdminService.class);
    }

    /**
     * Never returns null, because _instance is assigned during class initialization, before any
     * static method can run.
     */
    public final static ContainerTypeAdminServices getInstance() {
        return _instance;
    }

    /**
     * @param pContainer
     * @param pChild
     * @param session
     * @throws BaseTeamsException
     */
    public void addChildContainerType(TeamsIdentifier pContainer,
                                      TeamsIdentifier pChild, SecuritySession session)
            throws BaseTeamsException {
        // Entry marker only; if executeEjbMethod throws, the exit marker below is skipped because
        // nothing here catches the exception.
        log.trace(">>addChildContainerType");

        // Parent, then child, then session: the array is untyped, so swapping two elements would
        // still compile and only change what the dispatcher receives.
        Object[] params = {pContainer, pChild, session};
        // The result is discarded; this operation reports failure only by throwing
        // BaseTeamsException.
        super.executeEjbMethod("addChildContainerType", params);

        log.trace("<<addChildContainerType");
    }

    /**
     * @param pContainerTypeUoi
     * @param session
     * @return
     * @throws BaseTeamsException
     */
    public ContainerType getContainerType(String pContainerTypeUoi, SecuritySession session)
            throws BaseTeamsException {
        ContainerType retType = null;

        // Only an entry marker is logged in this method, so trace output for a lookup has no
        // matching exit line.
        log.trace(">>getContainerType ");
        Object[] params = {pContainerTypeUoi, session};
        // The cast is checked at run time. A result of any other class throws ClassCastException,
        // while a null result passes the cast and is returned as null.
        retType = (ContainerType) super.executeEjbMethod("getContainerType", params);

        return retType;
    }

    /**
     * @param pContainerType
     * @param session
     * @return
     * @throws BaseTeamsException
     */
    public ContainerType updateContainerType(
            ContainerType pContainerType, SecuritySession session) throws BaseTeamsException {

        log.trace(">>updateContainerType");
        ContainerType retType = null;

        Object[] params = {pContainerType, session};
        // The returned value comes from the dispatcher's result rather than from pContainerType,
        // so the two objects can differ; this method does not copy anything back into the
        // argument.
        retType = (ContainerType) super.executeEjbMethod("updateContainerType", params);

        log.trace("<<updateContainerType");
        return retType;
    }

    /**
     * @param pContainer
     * @param nuchildType
     * @param session
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public void addContainerType(TeamsIdentifier pContainer,
                                 ContainerType nuchildType, SecuritySession session)
            throws BaseTeamsException {
        log.trace(">>addContainerType");

        // Unlike addChildContainerType, the second element is a whole ContainerType object rather
        // than an identifier of an existing type.
        Object[] params = {pContainer, nuchildType, session};
        super.executeEjbMethod("addContainerType", params);

        log.trace("<<addContainerType");
    }

    /**
     * @param containerType
     * @param session
     * @return
     * @throws BaseTeamsException
     */
    public ContainerType createContainerType(ContainerType containerType, SecuritySession session)
            throws BaseTeamsException {
        log.trace(">> createContainerType");

        ContainerType containerTypeInfo = null;

        Object[] params = {containerType, session};
        // containerTypeInfo starts as null and is replaced only by the cast result, so a null from
        // the dispatcher is returned as it is.
        containerTypeInfo = (ContainerType) super.executeEjbMethod("createContainerType", params);

        log.trace("<< createContainerType");

        return containerTypeInfo;
    }

    /**
     * @param pUoiList
     * @param session
     * @return
     * @throws BaseTeamsException
     */
    public Map<String, ContainerType> getContainerTypes(
            List<String> pUoiList, SecuritySession session) throws BaseTeamsException {
        log.trace("<<getContainerTypes");

        Map<String, ContainerType> retMap = null;

        Object[] params = {pUoiList, session};
        // The generic cast is unchecked, so only the Map class itself is verified here. A map
        // holding other key or value types fails later, with ClassCastException, when an entry is
        // read as String or ContainerType.
        retMap = (Map<String, ContainerType>) super.executeEjbMethod("getContainerTypes", params);

        log.trace(">>getContainerTypes");
        return retMap;
    }

    /**
     * @param deletedCT
     * @param session
     * @throws BaseTeamsException
     */
    public void removeContainerType(TeamsIdentifier deletedCT, SecuritySession session)
            throws BaseTeamsException {

        log.trace(">>removeContainerType");

        Object[] params = {deletedCT, session};
        // The identifier is forwarded as given; this method makes no null or existence check
        // before dispatching.
        super.executeEjbMethod("removeContainerType", params);

        log.trace("<<removeContainerType");
    }

    /**
     * @param pContainerType
     * @param thumbnailContentInfo
     * @param dataRequest
     * @param thumbnailSize
     * @param session
     * @throws BaseTeamsException
     */
    public void setThumbnail(TeamsIdentifier pContainerType,
                             ContentInfo thumbnailContentInfo, ContentDataRequest dataRequest,
                             ContainerTypeAdminConstants.ThumbnailSize thumbnailSize, SecuritySession session)
            throws BaseTeamsException {

        log.trace(">>setThumbnail()");

        // The size enum travels in the fourth slot unchanged, so THUMBNAIL and PREVIEW reach the
        // dispatcher as the enum constant itself, not as a string or number.
        Object[] params = {pContainerType, thumbnailContentInfo, dataRequest, thumbnailSize, session};
        super.executeEjbMethod("setThumbnail", params);

        log.trace("<<setThumbnail()");
    }

    /**
     * @param pContainerType
     * @param thumbnailSize
     * @param renditionLoadRequest
     * @param ciRequest
     * @param session
     * @return
     * @throws BaseTeamsException
     */
    public ContentInfo getThumbnail(TeamsIdentifier pContainerType,
                                    ContainerTypeAdminConstants.ThumbnailSize thumbnailSize, RenditionLoadRequest renditionLoadRequest,
                                    ContentDataRequest ciRequest, SecuritySession session)
            throws BaseTeamsException {

        log.trace(">>getThumbnail()");

        ContentInfo retContentInfo = null;

        // The order differs from setThumbnail: the size is second here, and a RenditionLoadRequest
        // comes before the ContentDataRequest.
        Object[] params = {pContainerType, thumbnailSize, renditionLoadRequest, ciRequest, session};
        retContentInfo = (ContentInfo) super.executeEjbMethod("getThumbnail", params);

        log.trace("<<getThumbnail()");

        return retContentInfo;
    }

    /**
     * @param session
     *            - the current users security session
     * @return List<ContainerType> - returns all container types in teams
     * @throws BaseTeamsException
     */
    public List<ContainerType> getAllContainerTypes(SecuritySession session) throws BaseTeamsException {
        log.trace(">>getAllContainerTypes()");

        Object[] params = {session};
        // The session is the only argument, so the result depends on nothing but the caller's
        // session. The element type of the list is not checked by the cast.
        List<ContainerType> list = (List<ContainerType>) super.executeEjbMethod("getAllContainerTypes", params);

        log.trace("<<getAllContainerTypes()");

        return list;
    }

    /**
     * @param containerTypeRequest
     * @param session
     * @return List<ContainerType> - creatable container types
     * @throws BaseTeamsException
     */
    public List<ContainerType> getCreatableContainerTypes(ContainerTypeRequest containerTypeRequest, SecuritySession session) throws BaseTeamsException {

        log.trace(">>getCreatableContainerTypes");

        Object[] params = {containerTypeRequest, session};
        // The request object is passed whole, so any filtering on what may be created happens
        // beyond this method. An empty or null list is handed back untouched.
        List<ContainerType> containerTypeList = (List<ContainerType>) super.executeEjbMethod("getCreatableContainerTypes", params);

        log.trace("<<getCreatableContainerTypes");

        return containerTypeList;
    }

    /**
     * @param containerTypeName
     * @param session
     * @throws BaseTeamsException
     */
    public ContainerType getContainerTypeByName(String containerTypeName, SecuritySession session) throws BaseTeamsException {

        log.trace(">>getContainerTypeByName()");
        Object[] params = {containerTypeName, session};
        // The lookup key is the raw name string, with no trimming or case change here. Whether an
        // unknown name gives null or an exception is decided by the dispatcher, and either outcome
        // reaches the caller.
        ContainerType ct = (ContainerType) super.executeEjbMethod("getContainerTypeByName", params);
        log.trace("<<getContainerTypeByName()");
        return ct;
    }

    /**
     * @param containerTypeId
     * @param allowedContainerTypeIds
     * @param session
     * @throws BaseTeamsException
     */
    public ContainerType removeAllowedChildren(TeamsIdentifier containerTypeId, List<TeamsIdentifier> allowedContainerTypeIds, SecuritySession session) throws BaseTeamsException {
        log.trace(">>removeAllowedChildren()");
        Object[] params = {containerTypeId, allowedContainerTypeIds, session};
        // Returns a ContainerType rather than void. The list of child identifiers is passed as one
        // array element, not spread out one per slot.
        ContainerType ct = (ContainerType) super.executeEjbMethod("removeAllowedChildren", params);
        log.trace("<<removeAllowedChildren()");
        return ct;
    }

    /**
     * @param containerTypeId
     * @param addOneLevelFields
     * @param addAllLevelFields
     * @param forceSet
     * @param session
     * @return List<InheritedMetadataField>
     * @throws BaseTeamsException
     */
    public List<InheritedMetadataField> addInheritedFields(TeamsIdentifier containerTypeId, List<TeamsIdentifier> addOneLevelFields, List<TeamsIdentifier> addAllLevelFields, boolean forceSet, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>addInheritedFields");
        // forceSet is autoboxed to Boolean when placed in the array, since Object array elements
        // must be objects. The one-level and all-level lists keep separate slots, second and
        // third.
        Object[] params = {containerTypeId, addOneLevelFields, addAllLevelFields, forceSet, session};
        // As with the other list casts, a wrong element type shows up only when the caller reads
        // an element as InheritedMetadataField.
        List<InheritedMetadataField> addedFields = (List<InheritedMetadataField>) super.executeEjbMethod("addInheritedFields", params);
        log.debug("<<<addInheritedFields");
        return addedFields;
    }

    /**
     * @param containerTypeId
     * @param addOneLevelFields
     * @param addAllLevelFields
     * @param forceSet
     * @param session
     * @return List<InheritedMetadataField>
     * @throws BaseTeamsException
     */
    public List<InheritedMetadataField> updateInheritedFields(TeamsIdentifier containerTypeId, List<TeamsIdentifier> addOneLevelFields, List<TeamsIdentifier> addAllLevelFields, boolean forceSet, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>updateInheritedFields");
        // Same five-element layout as addInheritedFields; the operation name string is the only
        // thing that tells the two calls apart at the dispatcher.
        Object[] params = {containerTypeId, addOneLevelFields, addAllLevelFields, forceSet, session};
        List<InheritedMetadataField> addedFields = (List<InheritedMetadataField>) super.executeEjbMethod("updateInheritedFields", params);
        log.debug("<<<updateInheritedFields");
        return addedFields;
    }

    /**
     * @param containerTypeId
     * @param session
     * @return List<InheritedMetadataField>
     * @throws BaseTeamsException
     */
    public List<InheritedMetadataField> getInheritedFields(TeamsIdentifier containerTypeId, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>getInheritedFields");
        // Read-only counterpart to the add and update calls, sending only the type identifier and
        // the session.
        Object[] params = {containerTypeId, session};
        List<InheritedMetadataField> fields = (List<InheritedMetadataField>) super.executeEjbMethod("getInheritedFields", params);
        log.debug("<<<getInheritedFields");
        return fields;
    }

    /**
     * @param containerTypeId
     * @param removeFields
     * @param session
     * @throws BaseTeamsException
     */
    public void removeInheritedFields(TeamsIdentifier containerTypeId, List<TeamsIdentifier> removeFields, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>removeInhertedFields");
        Object[] params = {containerTypeId, removeFields, session};
        // The operation string is spelled removeInhertedFields, as are the log markers. The
        // dispatcher receives this string, not the Java method name removeInheritedFields.
        super.executeEjbMethod("removeInhertedFields", params);
        log.debug("<<<removeInhertedFields");
    }

    /**
     * @param containerTypeId
     * @param session
     * @return List<Container>
     * @throws BaseTeamsException
     */
    public List<Container> getAssociatedContainers(TeamsIdentifier containerTypeId, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>getAssociatedContainers");
        Object[] params = {containerTypeId, session};
        // Returns containers of the given type, as the cast result, without further checks.
        List<Container> containers = (List<Container>) super.executeEjbMethod("getAssociatedContainers", params);
        log.debug("<<<getAssociatedContainers");
        return containers;
    }

    /**
     * @param containerTypeId
     * @param session
     * @return List<Asset>
     * @throws BaseTeamsException
     */
    public List<Asset> getContainedAssets(TeamsIdentifier containerTypeId, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>getContainedAssets");
        Object[] params = {containerTypeId, session};
        // Same two-element argument layout as getAssociatedContainers; only the operation name and
        // the element type of the result differ.
        List<Asset> assets = (List<Asset>) super.executeEjbMethod("getContainedAssets", params);
        log.debug("<<<getContainedAssets");
        return assets;
    }

    /**
     * @param containerTypeId
     * @param session
     * @return List<Container>
     * @throws BaseTeamsException
     */
    public List<Container> getRootContainerLinksForContainerType(TeamsIdentifier containerTypeId, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>getRootContainerLinksForContainerType");
        Object[] params = {containerTypeId, session};
        // The result is cast to a list of Container, like getAssociatedContainers, although it is
        // fetched under a different operation name.
        List<Container> containers = (List<Container>) super.executeEjbMethod("getRootContainerLinksForContainerType", params);
        log.debug("<<<getRootContainerLinksForContainerType");
        return containers;
    }

    public boolean isRelationExistingForContainer(TeamsIdentifier parentTypeId, TeamsIdentifier childTypeId, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>getRootContainerLinksForContainerType");
        Object[] params = {parentTypeId, childTypeId, session};
        // The result is cast to Boolean and then unboxed to boolean, so a null result would throw
        // NullPointerException here instead of yielding false.
        boolean relationExist = (Boolean) super.executeEjbMethod("isRelationExistingForContainer", params);
        log.debug("<<<getRootContainerLinksForContainerType");
        return relationExist;
    }


    /**
     * @param filter
     * @param session
     * @return
     * @throws BaseTeamsException
     */
    public List<TeamsIdentifier> getContainerTypeIds(ContainerConstants.ContainerTypeFilter filter, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>getContainerTypeIds");
        Object[] params = {filter, session};
        // The filter enum constant is passed unchanged. The identifiers come back as a list of
        // TeamsIdentifier, not as full ContainerType objects.
        List<TeamsIdentifier> identifiers = (List<TeamsIdentifier>) super.executeEjbMethod("getContainerTypeIds", params);
        log.debug("<<<getContainerTypeIds");
        return identifiers;
    }

    /**
     * @param fieldId
     * @param session
     * @return List<InheritedMetadataField>
     * @throws BaseTeamsException
     */
    public List<InheritedMetadataField> getInheritedMetadataFieldsForFieldId(TeamsIdentifier fieldId, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>getInheritedMetadataFieldsForFieldId");
        Object[] params = {fieldId, session};
        // Looks up by field identifier rather than by container type, so the result can span
        // several container types.
        List<InheritedMetadataField> inheritedFields = (List<InheritedMetadataField>) super.executeEjbMethod("getInheritedMetadataFieldsForFieldId", params);
        log.debug("<<<getInheritedMetadataFieldsForFieldId");
        return inheritedFields;
    }

    /**
     * @param modelId
     * @param session
     * @return List<TeamsIdentifier> containerTypeIds
     * @throws BaseTeamsException
     */
    public List<TeamsIdentifier> getAssoicatedContainerTypesForModelId(TeamsIdentifier modelId, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>getAssoicatedContainerTypesForModelId");
        Object[] params = {modelId, session};
        // The operation string keeps the spelling getAssoicatedContainerTypesForModelId, matching
        // this method's name exactly.
        List<TeamsIdentifier> containerTypeIds = (List<TeamsIdentifier>) super.executeEjbMethod("getAssoicatedContainerTypesForModelId", params);
        log.debug("<<<getAssoicatedContainerTypesForModelId");
        return containerTypeIds;
    }

    /**
     * @param containerTypeId
     * @param session
     * @return List<TeamsIdentifier> containerIds
     * @throws BaseTeamsException
     */
    public List<TeamsIdentifier> getContainerIdsForContainerType(TeamsIdentifier containerTypeId, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>getContainerIdsForContainerType");
        Object[] params = {containerTypeId, session};
        // Returns identifiers only. Callers needing Container objects use getAssociatedContainers,
        // which takes the same arguments.
        List<TeamsIdentifier> containerIds = (List<TeamsIdentifier>) super.executeEjbMethod("getContainerIdsForContainerType", params);
        log.debug("<<<getContainerIdsForContainerType");
        return containerIds;
    }

    /**
     * @param rootContainers
     * @param inheritedFields
     * @param session
     * @throws BaseTeamsException
     */
    public void updateContainerTypeInheritanceMDForContainers(NestedTreeUtils.UoiList rootContainers, List<TeamsIdentifier> inheritedFields, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>updateContainerTypeInheritanceMDForContainers");
        // The whole UoiList is one array element and is not expanded into separate identifiers.
        // Only the operation name differs from the delete variant below.
        Object[] params = {rootContainers, inheritedFields, session};
        super.executeEjbMethod("updateContainerTypeInheritanceMDForContainers", params);
        log.debug("<<<updateContainerTypeInheritanceMDForContainers");
    }

    /**
     * @param rootContainers
     * @param inheritedFields
     * @param session
     * @throws BaseTeamsException
     */
    public void deleteContainerTypeInheritanceMDForContainers(NestedTreeUtils.UoiList rootContainers, List<TeamsIdentifier> inheritedFields, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>deleteContainerTypeInheritanceMDForContainers");
        Object[] params = {rootContainers, inheritedFields, session};
        // Same three-element layout as updateContainerTypeInheritanceMDForContainers, so the two
        // calls differ only in the operation string sent.
        super.executeEjbMethod("deleteContainerTypeInheritanceMDForContainers", params);
        log.debug("<<<deleteContainerTypeInheritanceMDForContainers");
    }

    /**
     * @param containerTypeId
     * @param addOneLevelFields
     * @param addAllLevelFields
     * @param forceSet
     * @param doNotUpdateCache
     * @param session
     * @return List<InheritedMetadataField>
     * @throws BaseTeamsException
     */
    public List<InheritedMetadataField> updateInheritedFieldsWithOutCache(TeamsIdentifier containerTypeId, List<TeamsIdentifier> addOneLevelFields, List<TeamsIdentifier> addAllLevelFields, boolean forceSet, boolean doNotUpdateCache, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>updateInheritedFieldsWithOutCache");
        // Six elements: the five of updateInheritedFields, with doNotUpdateCache inserted before
        // the session. Both booleans are autoboxed, and session stays last, as in every method of
        // this class.
        Object[] params = {containerTypeId, addOneLevelFields, addAllLevelFields, forceSet, doNotUpdateCache, session};
        List<InheritedMetadataField> inheritedFields = (List<InheritedMetadataField>) super.executeEjbMethod("updateInheritedFieldsWithOutCache", params);
        log.debug("<<<updateInheritedFieldsWithOutCache");
        return inheritedFields;
    }

}
