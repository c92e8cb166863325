package com.privoza.exportlist;

import com.privoza.asset.AssetCollectionImpl;
import com.privoza.asset.AssetImpl;
import com.privoza.link.LinkTypeImpl;
import com.privoza.query.QueryImpl;
import com.privoza.set.SetImpl;
import com.privoza.transformer.TransformerImpl;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * Backend contract behind ExportList; the add methods return the list so calls can be chained.
 */
public interface ExportListImpl
{
    /**
     * Gets the ExportList identifier
     */
    String getId();

    /**
     * Gets the name
     */
    String getName();

    /**
     * Gets the description
     */
    String getDescription();

    /**
     * Sets the description
     */
    void setDescription(final String newDescription);

    /**
     * Sets the name
     */
    void setName(final String newName);

    /**
     * Gets the is public status
     */
    boolean isPublic();

    /**
     * Adds the asset to the list
     */
    ExportListImpl addAsset(AssetImpl asset);

    /**
     * Adds the asset to the list and sets up a transformer for it also
     */
    ExportListImpl addAsset(AssetImpl asset,
                       TransformerImpl transformer);

    /**
     * Adds the asset collection to the list
     */
    ExportListImpl addAssets(AssetCollectionImpl coll);

    /**
     * Adds the asset collection to the list and sets up a transformer for
     *  it also
     */
    ExportListImpl addAssets(AssetCollectionImpl coll,
                        TransformerImpl transformer);

    /**
     * Adds the query to the list
     */
    ExportListImpl addQuery(QueryImpl query);

    /**
     * Adds the query to the list and sets up a transformer for it also
     */
    ExportListImpl addQuery(QueryImpl query,
                       TransformerImpl transformer);

    /**
     * Adds the set to the list
     */
    ExportListImpl addSet(SetImpl set);

    /**
     * Adds the set to the list and sets up a transformer for it also
     */
    ExportListImpl addSet(SetImpl set,
                     TransformerImpl transformer);


    /**
     * Adds the exportList to this list.
     */
    ExportListImpl addExportList(ExportListImpl exportList);

    /**
     * Sets up the post processor
     */
    void setPostProcessor(TransformerImpl transformer);

    /**
     * Sets up the post processors
     */
    void setPostProcessors(TransformerImpl[] transformers);

    /**
     * Exports the assets within the export list
     */
    void export(TSecCtx secCtx)
            throws TeamsException;

    /**
     * Saves the export list object
     */
    void save()
            throws TeamsException;

    /**
     * Obtains the export
     *
     * @param localDir The local directory.
     */
    void download(String localDir, boolean overwrite, final TSecCtx secCtx)
            throws TeamsException;

    /**
     * The wrapper's two-argument download calls this variant, without a security context.
     */
    void download(String localDir, boolean overwrite)
        throws TeamsException;

    /**
     * The flag comes first here, unlike ExportList.download, which takes it last.
     */
    void download(boolean compress, String localDir, boolean overwrite)
    throws TeamsException;
    /**
     * The recursion level to traverse links
     */
    void setLinkLevelsForTraversal(final int level);

    /**
     * Adds in the link type that needs to be exported
     */
    void includeLinkType(LinkTypeImpl linkType);

    /**
     * Adds in the transformer that should be used by default.
     */
    void addDefaultTransformer(TransformerImpl transformer)
            throws TeamsException;

    /**
     * Locks the export list.
     */
    void lock()
            throws TeamsException;

    /**
     * Releases the lock on the export list.
     */
    void unlock()
            throws TeamsException;

    /**
     * Initializes a new export list.
     */
    void initExportList(String name, int access_type, String description, TSecCtx secCtx) throws TeamsException;
    /*
     * Exports the properties of the list members for the given models.
     *
     * @param models models to export
     */
    void exportProperties(String[] models) throws TeamsException;
    /*
     * Exports the content of the list members.
     */
    void exportContent() throws TeamsException;

    /*
     * Exports the properties and content of the list members.
     *
     * @param models models to export
     */
    void exportPropertiesAndContent(String[] models) throws TeamsException;

    /*
     * Exports the properties and content of the list members to the given
     * location.
     *
     * @param models models to export
     * @param location target location
     * @param overwrite true to overwrite existing files
     */
    String[] exportPropertiesAndContent(String[] models, String location, boolean overwrite) throws TeamsException;
    /*
     * Exports the properties of the list members to the given location.
     *
     * @param models models to export
     * @param location target location
     * @param overwrite true to overwrite existing files
     */
    String exportProperties(String[] models, String location, boolean overwrite) throws TeamsException;

    /*
     * Exports the content of the list members to the given location.
     *
     * @param location target location
     * @param overwrite true to overwrite existing files
     */
    String[] exportContent(String location, boolean overwrite) throws TeamsException;
    /**
     * Gets the XML properties file.
     */
    String getXMLPropertiesFile() throws TeamsException;

}
