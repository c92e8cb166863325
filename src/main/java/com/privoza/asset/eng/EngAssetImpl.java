package com.privoza.asset.eng;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetContentInfo;
import com.eldanex.asset.AssetIdMap;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.BulkAssetResult;
import com.eldanex.asset.content.services.AssetContentServices;
import com.eldanex.asset.imprt.AssetImportResult;
import com.eldanex.asset.imprt.ImportAsset;
import com.eldanex.asset.imprt.ImportJob;
import com.eldanex.asset.imprt.services.AssetImportServices;
import com.eldanex.asset.metadata.legacy.services.LegacyAssetMetadataServices;
import com.eldanex.asset.services.AssetServices;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.utils.LogUtils;
import com.eldanex.content.ContentInfo;
import com.eldanex.content.ContentTransferInfo;
import com.eldanex.content.services.ContentTransferServices;
import com.eldanex.security.AccessControlDescriptor;
import com.eldanex.security.SecuritySession;
import com.privoza.asset.AssetCollectionImpl;
import com.privoza.asset.AssetEnumeratorImpl;
import com.privoza.asset.AssetImpl;
import com.privoza.common.eng.EngEnclosedFilenamesImpl;
import com.privoza.common.eng.EngObjectImpl;
import com.privoza.exportlist.eng.EngExportListImpl;
import com.privoza.link.LinkTypeImpl;
import com.privoza.link.eng.EngLinkTypeImpl;
import com.privoza.meta.ContentTypePropertyListImpl;
import com.privoza.meta.MutablePropertyListImpl;
import com.privoza.meta.PrefetchPropertyListImpl;
import com.privoza.meta.PropertyImpl;
import com.privoza.meta.PropertyListImpl;
import com.privoza.meta.eng.EngMetaCache;
import com.privoza.meta.eng.EngMutablePropertyListImpl;
import com.privoza.meta.eng.EngPropertyListImpl;
import com.privoza.meta.eng.EngScalarPropertyImpl;
import com.privoza.meta.eng.EngTabularPropertyImpl;
import com.privoza.vocabulary.Term;
import com.privoza.vocabulary.TermImpl;
import com.privoza.vocabulary.VocabularyFactory;
import com.privoza.vocabulary.eng.EngTermImpl;

import java.io.File;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.common.xdr.StatMsg;
import evsara.fielded.data.Field;
import evsara.fielded.data.RegularField;
import evsara.fielded.data.TabularField;
import evsara.fielded.engine.FieldEngine;
import evsara.imprt.parser.UniformResourceIdentifierEscapeSequence;
import evsara.uoi.engine.CategoryData;
import evsara.uoi.engine.DeletedUoiInfo;
import evsara.uoi.engine.DisplayPrefsForModel;
import evsara.uoi.engine.NodeData;
import evsara.uoi.engine.PreviewFiles;
import evsara.uoi.engine.TUoiException;
import evsara.uoi.engine.UoiEngine;
import evsara.uoi.engine.UoiManagement;
import evsara.uoi.engine.UoiMetaCommonFields;
import evsara.uoi.engine.UoiMetaFields;
import evsara.uoi.engine.UoiMetaValueHash;
import evsara.uoi.engine.UoiMetadata;
import evsara.uoi.engine.UoiScalarMetaValue;
import evsara.uoi.engine.link.DestInfo;
import evsara.uoi.engine.link.LinkEndpt;
import evsara.uoi.engine.link.LinkType;
import evsara.uoi.engine.link.LinkedItemsRequest;
import evsara.uoi.engine.link.RelInfo;
import evsara.uoi.engine.link.SrcLinksReply;
import evsara.uoi.engine.link.SrcLinksRequest;
import evsara.uoi.engine.link.SrcRelation;

/**
 * Engine-based implementation of an asset.
 */
public class EngAssetImpl extends EngObjectImpl implements
      com.privoza.asset.AssetImpl, Serializable
{
    private static final Log log = LogFactory.getLog(EngAssetImpl.class);

    private static final String ASSET_LINK_SRC_TYPE = "UOI";
    private static final String XML_FILE_NAME = "assetProperties.xml";
    private static final int MASTERFILE_PROXY_INDEX = -1; //indicates master file should be in proxy spot
    
    // The meta fields for this asset.
    private UoiMetaFields  meta_fields_;

    // The meta common fields for this asset
    private UoiMetaCommonFields m_metaCommonFields;

    // The model name.
    private String         model_ = null;

    // Any metadata values that were loaded from a search.  This is null if
    // there is no prefetched data
    private PrefetchPropertyListImpl m_prefetchPropertyList;

    // Any ContentType properties that were loaded from a search.
    private ContentTypePropertyListImpl  m_contentTypeProperties;

    /**
     * Locally tracked content state and the user associated with it.
     */
    private String  m_contentUser = null;
    private String  m_contentState = null;

    private AssetContentInfo _contentInfo;

    /**
     * Constructor.
     */
    public EngAssetImpl( UoiMetaFields meta,
                     PrefetchPropertyListImpl prefetchProperties, ContentTypePropertyListImpl contentTypeProperties)
    {
        meta_fields_ = meta;

        m_metaCommonFields = meta.getCommonFields();

        m_prefetchPropertyList = prefetchProperties;
        m_contentTypeProperties = contentTypeProperties;

        // Cache the content state and its user.
        m_contentState = getState();
        // This makes a server round trip for the Content Editor property on every construction,
        // and read errors leave the user null.
        m_contentUser = getStateUsername();
    }

   /**
    * Constructor.
    */
   public EngAssetImpl( UoiMetaFields meta, TSecCtx ctx,
                    PrefetchPropertyListImpl prefetchProperties, ContentTypePropertyListImpl contentTypeProperties)
   {
       meta_fields_ = meta;

       m_metaCommonFields = meta.getCommonFields();

       setTSecCtx( ctx );

       m_prefetchPropertyList = prefetchProperties;
       m_contentTypeProperties = contentTypeProperties;

       // Cache the content state and its user.
       m_contentState = getState();
       m_contentUser = getStateUsername();
   }

    // Helper function
    private void verifyNotPurged()
    {
        // The meta fields are null only after setStatePurged, so this is the single test for a
        // purged asset.
        if( meta_fields_ == null ) {
            throw new IllegalStateException( "Asset has already been purged.  The asset's state is invalid.");
        }
    }

    /**
     * Returns the asset id (UOI ID).
     @return The Asset ID
    */
    public String getId()
    {
        verifyNotPurged();

        return m_metaCommonFields.getUoiId();

    } // end-getId

    /**
    * Returns the content type name.
    @return Content Type Name
    */
    public String getContentType()
    {
        verifyNotPurged();

        return m_metaCommonFields.getContentType();

    } // end-getContentType

    /**
    * Returns the MIME type.
    @return MIME type
    */
    public String getMimeType()
    {
        verifyNotPurged();

        return m_metaCommonFields.getMasterFields().getMimeType();

    } // end-getMimeType

    /**
     * Returns the model associated with this asset.
     @return model name
     */
    public String retrieveModel()
        throws TeamsException
    {
        verifyNotPurged();

        // The model name is cached after the first lookup; the engine is acquired only on a cache
        // miss and always released.
        if( model_ == null ) {
            UoiEngine eng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
            try {
                model_ = EngMetaCache.getModelName(eng, m_metaCommonFields.getModelId() );
            } finally {
                releaseEngine( eng );
            }
        }
        return model_;

    } // end-getModel

    /**
     * Returns the theme associated with this asset.
     @return theme name
     */
    public String retrieveTheme()
        throws TeamsException
    {
        verifyNotPurged();

        UoiEngine eng = (UoiEngine) getEngine("evsara.uoi.engine.UoiEngine");
        UoiMetaFields meta = null;

        try
        {
            // The theme is read from freshly fetched meta fields rather than the cached ones, so
            // it reflects the server's current value.
            meta = EngToAssetMapper.getMetaFieldsForAsset(eng,
                    m_metaCommonFields.getUoiId(), null);
        } finally
        {
            releaseEngine( eng );
        }

        if ( meta != null )
        {
            return meta.getCommonFields().getTheme();
        }

        return null;
    } // end-getTheme

    /**
     * Returns the thumbnail for this asset.
     @return the thumbnail bytes
     */
    public byte[] getThumbnail()
    {
        verifyNotPurged();

        return m_metaCommonFields.getThumbnail();

    } // end-getThumbnail

    /**
     * Returns the gist associated with this asset.
     @return The gist
     */
    public String retrieveGist()
        throws TeamsException
    {
        verifyNotPurged();

        UoiEngine eng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
        PreviewFiles preview = null;
        try {
            // Gist and preview come from the same preview files; a null result returns null
            // instead of throwing.
            preview = eng.getPreviewFiles(m_metaCommonFields.getUoiId());
        } catch( TUoiException exp ) {
            throw new TeamsException(exp.getMessage());
        } finally {
            releaseEngine( eng );
        }

        if( preview != null )
            return preview.getGist();
        return null;

    } // end-getGist

    /**
     * Returns the preview associated with this asset.
     @return byte[] containing the asset's preview bytes.
     */
    public byte[] retrievePreview()
        throws TeamsException
    {
        verifyNotPurged();

        UoiEngine eng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
        PreviewFiles preview = null;
        try {
            preview = eng.getPreviewFiles(m_metaCommonFields.getUoiId());
        } catch( TUoiException exp ) {
            throw new TeamsException(exp.getMessage());
        } finally {
            releaseEngine( eng );
        }

        if( preview != null )
            return preview.getScreenRes();
        return null;
    } // end-getPreview

    /**
     * @see com.privoza.asset.AssetImpl#lock
     */
    public void lock() throws TeamsException
    {
        log.debug("EngAssetImpl.lock() called...");

        verifyNotPurged();

        UoiEngine eng = (UoiEngine) getEngine("evsara.uoi.engine.UoiEngine");

        try
        {
            StatMsg stat = eng.lockUoi( getId() );
            if ( stat.getStatNum() != 0 )
            {
                throw new TeamsException( 5,
                        "ComponentMsg131075",
                        "Lock asset failed." );
            }

            // The lock state is tracked locally; update it only after a successful lock.
            log.debug("EngAssetImpl updating content/meta state info after lock...");
            // The local state is set only after the engine reports status 0, so isLocked reflects
            // only locks this object saw succeed or fail.
            m_contentState = "LOCKED";
            m_contentUser = getTSecCtx().getUserId();
        }
        catch (TUoiException exp)
        {
            // Locking failed; record the asset as locked by an unknown user.
            m_contentState = "LOCKED";
            m_contentUser = "---";
            throw new TeamsException(exp.getMessage());
        }
        finally
        {
            releaseEngine( eng );
        }
    } //end-lock

    /**
     * @see com.privoza.asset.AssetImpl#unlock
     */
    public void unlock() throws TeamsException
    {
        log.debug("EngAssetImpl.unlock() called...");

        verifyNotPurged();

        UoiEngine eng = (UoiEngine) getEngine("evsara.uoi.engine.UoiEngine");

        try
        {
            StatMsg stat = eng.unlockUoi( getId() );
            if ( stat.getStatNum() != 0 )
            {
                throw new TeamsException( 5,
                        "ComponentMsg131076",
                        "Unlock asset failed." );
            }

            // The lock state is tracked locally; update it only after a successful unlock.
            log.debug("EngAssetImpl updating content/meta state info for unlock...");
            // After a successful unlock the state user is the caller, not null.
            m_contentState = "NORMAL";
            m_contentUser = getTSecCtx().getUserId();
        }
        catch (TUoiException exp)
        {
            // Unlocking failed; record the asset as still locked by an unknown user.
            m_contentState = "LOCKED";
            m_contentUser = "---";
            throw new TeamsException(exp.getMessage());
        }
        finally
        {
            releaseEngine( eng );
        }
    } //end-unlock

    /**
     * Returns the appropriate SrcRelation instance for the given arguments.  The
     * destination assets are sorted in the current order (i.e., as found in the
     * collection).
     */
    private SrcRelation toSrcRelation
    (
       AssetCollectionImpl col,
       LinkTypeImpl type,
       boolean follow_latest
    ) throws TeamsException
    {
      AssetImpl[] xassetImpls = null;
      if(col != null)
      {
        AssetEnumeratorImpl assetEnum = col.getEnumerator();
        // Get all of the elements...
        xassetImpls = assetEnum.nextAssets( col.size());
      }
      return toSrcRelation(xassetImpls, type, follow_latest);
    } // end-toSrcRelation(AssetCollection ...)

    /**
     * Returns the appropriate SrcRelation instance for the given arguments.  The
     * destination assets are sorted in the current order (i.e., as found in the
     * collection).
     */
    private SrcRelation toSrcRelation
    (
       AssetImpl[] col,
       LinkTypeImpl type,
       boolean follow_latest
    ) throws TeamsException
    {
        verifyNotPurged();

        LinkType engLinkType = null;

        // Get link type (or the wild card if need be).
        if (type == null)
            engLinkType = new LinkType("-1");
        else
         {
            // Look up the link type again by name
            EngLinkTypeImpl typeImpl
            = (EngLinkTypeImpl)type.findLinkType
               (type.getName(), super.getTSecCtx());

            engLinkType = new LinkType(typeImpl.getCodeName());
            engLinkType.setName( typeImpl.getName());
            engLinkType.setDescr( typeImpl.getDescription());
         }

        DestInfo[] destInfos = null;

        // Get the destination assets.  If the col is null, use the wild card.
        if ( col  == null )
        {
            destInfos = new DestInfo[1];
            // A null destination list becomes a single "-1" wild-card destination, so the relation
            // covers every linked asset; an empty collection instead gives zero destinations.
            destInfos[0] = new DestInfo("-1");
        }
        else
        {
            Vector holder = new Vector();
            for( int i = 0 ; i < col.length ; i++ )
            {
               AssetImpl ast = col[i];
               holder.addElement( ast );
            }
            int num_assets = holder.size();
            destInfos = new DestInfo[num_assets];
            String followLatest = null;
            if ( follow_latest )
                followLatest = "Y";
            else
                followLatest = "N";
            for( int i = 0 ; i < num_assets ; i++ )
            {
                AssetImpl ast = (AssetImpl)holder.elementAt(i);
                UoiMetaFields meta_fields = ((EngAssetImpl)ast).getMetaFields();

                // The array index doubles as the destination's sequence number, which keeps the
                // destinations in collection order.
                destInfos[i] = new DestInfo ( ast.getId(), ASSET_LINK_SRC_TYPE,
                      meta_fields.getCommonFields().getAssetName(), i, followLatest, meta_fields.getCommonFields().getContentState(), meta_fields.getCommonFields().getContentType(), meta_fields.getCommonFields().getProperties() );
             }
       }

       RelInfo[] rels = new RelInfo[1];
       rels[0] = new RelInfo( engLinkType, destInfos);
       SrcRelation srcRelation = new SrcRelation(getId(), ASSET_LINK_SRC_TYPE, rels);

       return srcRelation;

    } //end-toSrcRelation( Array ...)

    /**
     * Link this asset with the given assets using the given link type.
     * @param assets The assets to link to.
     * @param type The type of link.  The asset must have this link type or an exception is thrown.
     * @param follow_latest If true, then the destination asset follows the "latest version".  If false,
     *   then the destination asset doesn't follow the latest version.
     * @exception TeamsException thrown if the engine fails.
     */
    public void linkAssets( AssetCollectionImpl assets, LinkTypeImpl type, boolean follow_latest )
       throws TeamsException
    {

        verifyNotPurged();

        // The link type is looked up again by name and converted to the engine's LinkType; a
        // null type fails here with NullPointerException rather than a TeamsException.
        EngLinkTypeImpl typeImpl = (EngLinkTypeImpl)type.findLinkType
        (type.getName(), super.getTSecCtx());
        LinkType linkType = new LinkType(typeImpl.getCodeName());
        linkType.setName( typeImpl.getName());
        linkType.setDescr( typeImpl.getDescription());

        // Create the assets array -- in the order they arrive
        Vector holder = new Vector(); // Can't get the size
        AssetEnumeratorImpl assetEnum = assets.getEnumerator();
        while( assetEnum.hasMoreAssets())
        {
           AssetImpl ast = assetEnum.nextAsset();
           holder.addElement( ast );
        }



        int num_assets = holder.size();
        DestInfo[] destInfos = new DestInfo[num_assets];
        String followLatest = null;
        if ( follow_latest )
            followLatest = "Y";
        else
            followLatest = "N";
        for( int i = 0 ; i < num_assets ; i++ )
        {
            AssetImpl ast = (AssetImpl)holder.elementAt(i);
            UoiMetaFields meta_fields = ((EngAssetImpl)ast).getMetaFields();

            int assetC2 = meta_fields.getCommonFields().getProperties();

            destInfos[i] = new DestInfo ( ast.getId(), ASSET_LINK_SRC_TYPE,
            meta_fields.getCommonFields().getAssetName(), i, followLatest,
            meta_fields.getCommonFields().getContentState(),
            meta_fields.getCommonFields().getContentType(),assetC2);
       }

       RelInfo[] rels = new RelInfo[1];
       rels[0] = new RelInfo( linkType, destInfos );
       SrcRelation srcRelation = new SrcRelation( getId(), ASSET_LINK_SRC_TYPE, rels );

       UoiEngine eng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");

       try
       {
           // Saving replaces this asset's links of the type with exactly these destinations, so
           // links of that type not in the collection are dropped, unlike addLinks.
           StatMsg stat = eng.saveLinkInfo( srcRelation );
           if( stat.getStatNum() != 0 )
           {
               throw new TeamsException(5,
                                        "ComponentMsg131077",
                                        "Unable to link assets.");
           }
       }
       catch( TUoiException exp )
       {
           throw new TeamsException(5,
                                    "ComponentMsg131077",
                                    exp.getMessage());
       }
       finally
       {
           releaseEngine(eng);
       }
  }

    /**
     * Link this asset with the given assets using the given link type.
     * @param asset The asset to link to.
     * @param type The type of link.  The asset must have this link type or an exception is thrown.
     * @param follow_latest If true, then the destination asset follows the "latest version".  If false,
     *   then the destination asset doesn't follow the latest version.
     * @exception TeamsException thrown if the engine fails.
     */
    public void linkAsset( AssetImpl asset, LinkTypeImpl type, boolean follow_latest )
        throws TeamsException
    {
        verifyNotPurged();

        EngAssetCollectionImpl col = new EngAssetCollectionImpl();
        col.addAsset( asset );
        linkAssets( col, type, follow_latest );
    }

    /**
     * Add links to this asset with the given assets using the given link type.
     * Any links that existed before this call but are not in the collection will not be affected.
     * Cannot be used when link type is null
     * @param col The assets to link to.
     * @param type The type of link.  The asset must have this link type or an exception is thrown.
     * @param follow_latest If true, then the destination asset follows the "latest version".  If false,
     *   then the destination asset doesn't follow the latest version.
     * @exception TeamsException thrown if the engine fails.
     */
    public void addLinks(AssetCollectionImpl col, LinkTypeImpl type, boolean follow_latest)
      throws TeamsException
    {
        AssetImpl[] xassetImpls = null;
        if(col != null)
        {
          AssetEnumeratorImpl assetEnum = col.getEnumerator();
          // Get all of the elements...
          xassetImpls = assetEnum.nextAssets( col.size());
        }
        addLinks(xassetImpls, type, follow_latest);
    }

    public void addLinks(AssetImpl[] col, LinkTypeImpl type, boolean follow_latest)
       throws TeamsException
    {
        verifyNotPurged();

        if ((col == null) || (type == null))
          throw new TeamsException(5,
              "ComponentMsg131089",
              "required argument is null");

        UoiEngine eng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");

        try
        {
            StatMsg stat = eng.addLinkInfo( toSrcRelation( col, type, follow_latest ));
            // Status 458857 is accepted as success alongside 0, so adding a link is not treated as
            // an error when the engine returns that code.
            if( stat.getStatNum() != 0 && stat.getStatNum() != 458857)
            {
                throw new TeamsException(5,
                                         "ComponentMsg131077",
                                         "Unable to link assets.");
            }
        }
        catch( TUoiException exp )
        {
            throw new TeamsException(5,
                                     "ComponentMsg131077",
                                     exp.getMessage());
        }
        finally
        {
            releaseEngine(eng);
        }
    }

    /**
     * Adds a link to this asset with the given asset using the given link type.
     * @param asset The asset to link to.
     * @param type The type of link.  The asset must have this link type or an exception is thrown.
     * @param follow_latest If true, then the destination asset follows the "latest version".  If false,
     *   then the destination asset doesn't follow the latest version.
     * @exception TeamsException thrown if the engine fails.
     */
    public void addLink( AssetImpl asset, LinkTypeImpl type, boolean follow_latest )
        throws TeamsException
    {
        verifyNotPurged();

        EngAssetCollectionImpl col = new EngAssetCollectionImpl();
        col.addAsset( asset );
        addLinks( col, type, follow_latest );
    }

    /**
     * Retrieve the assets that are linked to this asset.
     * @return The linked assets.
     */
    public AssetCollectionImpl retrieveLinkedAssets()
        throws TeamsException
    {
        verifyNotPurged();

        // Mode 3 with an empty link type code asks for links of every type; the typed overload
        // uses mode 4 with the link type's code name.
        return retrieveLinkedAssets( new SrcLinksRequest(getId(), ASSET_LINK_SRC_TYPE, "", 3 ));
    }

    /**
     * Retrieve the assets that are linked to this asset with the given link type.
     * @param linkType The link type.
     * @return The linked assets.
     */
    public AssetCollectionImpl retrieveLinkedAssets( LinkTypeImpl linkType )
        throws TeamsException
    {
        verifyNotPurged();

        if ( linkType == null )
          throw new TeamsException(5,
              "ComponentMsg131089",
              "required argument is null");

        return retrieveLinkedAssets( new SrcLinksRequest(getId(), ASSET_LINK_SRC_TYPE,
                        ((EngLinkTypeImpl)linkType).getCodeName(), 4));
    }

    /**
     * Retrieve the linked assets based on the request.
     */
    private AssetCollectionImpl retrieveLinkedAssets( SrcLinksRequest request ) throws TeamsException
    {
        verifyNotPurged();

        UoiEngine eng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
        try
        {
            try
            {

                SrcLinksReply reply = eng.getSrcLinks( request );
                // The reply must echo the requested operation mode; a different mode means the
                // reply does not describe this request and is rejected before its contents are
                // read.
                if ( reply.getOperMode() != request.getOperMode() )
                    throw new TeamsException(5,
                                             "ComponentMsg131091",
                                             "Mismatch between the input and return retrieval mode.");
                if ( reply.getStatMsg().getStatNum() != 0)
                    throw new TeamsException(5,
                                             "ComponentMsg131090",
                                             "Retrieve failed with status: "+ reply.getStatMsg());

                RelInfo[] relInfoList = reply.getSrc().getRelInfo();
                EngUniqueAssetCollectionImpl assets = new EngUniqueAssetCollectionImpl();

                for (int i = 0; i < relInfoList.length; i++)
                {
                    DestInfo[] destInfoList = relInfoList[i].getDestInfo();
                    int len = destInfoList.length;
                    String[] uoiIDlist = new String[len];
                    for (int j = 0; j < destInfoList.length; j++)
                    {
                        uoiIDlist[j] = destInfoList[j].getDestValue();
                    }
                    AssetImpl[] retrievedAssets =
                        EngToAssetMapper.getAssets(eng, uoiIDlist, getTSecCtx(), m_prefetchPropertyList);
                    for (int j = 0; j < retrievedAssets.length; j++)
                    {
                        assets.addAsset(retrievedAssets[j]);
                    }
                }

                return assets;
            }
            catch ( TUoiException exp )
            {
                throw new TeamsException( exp.getMessage() );
            }
        }
        finally
        {
            releaseEngine( eng );
        }
    }

    /**
     * Retrieve the links assoicated with this asset.
     */
    public LinkTypeImpl[] retrieveLinkTypes() throws TeamsException
    {
        verifyNotPurged();

        UoiEngine eng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
        try
        {
            try
            {
                // Mode 1 asks for the link types present on this asset; each returned type is
                // looked up again by name, and an unknown name aborts the whole call.
                final int myOperMode = 1;
                SrcLinksRequest request = new SrcLinksRequest(getId(), ASSET_LINK_SRC_TYPE, "", myOperMode );
                SrcLinksReply reply = eng.getSrcLinks( request );

                if ( reply.getOperMode() != myOperMode )
                    throw new TeamsException(5,
                                             "ComponentMsg131091",
                                             "Mismatch between the input and return retrievel mode!");
                if ( reply.getStatMsg().getStatNum() != 0 )
                    throw new TeamsException(5,
                                             "ComponentMsg131090",
                                             "Retrieve failed with status: "+ reply.getStatMsg());

                RelInfo[]  relInfoList = reply.getSrc().getRelInfo();
                int numTypes = relInfoList.length;

                LinkTypeImpl[] linkTypes = new LinkTypeImpl[numTypes];

                for ( int i = 0; i < numTypes; i++ )
                {
                    com.privoza.link.LinkType  theType
                        = com.privoza.link.LinkType.findLinkType( relInfoList[i].getLinkInfo().getName(), getTSecCtx() );

                    if ( theType == null )
                    {
                      throw new TeamsException(5,
                                               "ComponentMsg131090",
                                               "Link Type retrieved is null! ");
                    }

                    linkTypes[i] = theType.getImpl();
                }

                return linkTypes;
            }
            catch( TUoiException exp )
            {
                throw new TeamsException( exp.getMessage() );
            }
        }
        finally
        {
            releaseEngine( eng );
        }

    } //end-retrieveLinkTypes()

    /**
     * Removes the assets that are linked to this asset with the given link
     * type.  The type must not be null.
     */
    public void removeLinkedAssets( LinkTypeImpl  type)  throws TeamsException
    {
        verifyNotPurged();

        if ( type == null )
          throw new TeamsException(5,
              "ComponentMsg131089",
              "required argument is null");
        // An empty collection yields a relation with zero destinations; saving it replaces the
        // links of this type with nothing, which removes them.
        EngAssetCollectionImpl col = new EngAssetCollectionImpl();

       UoiEngine eng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
        try
        {
            // saveLinkInfo replaces the stored links of the type, while addLinks and removeLinks
            // change only the listed destinations.
            StatMsg stat = eng.saveLinkInfo( toSrcRelation( col, type, true ));
            if( stat.getStatNum() != 0 )
            {
                throw new TeamsException(5,
                                         "ComponentMsg131088",
                                         "Unable to remove links.");
            }
        }
        catch( TUoiException exp )
        {
            throw new TeamsException(5,
                                     "ComponentMsg131088",
                                     exp.getMessage());
        }
        finally
        {
            releaseEngine(eng);
        }
    }

    /**
     * Removes all of the links with the given type that are in the collection.  If the type is
     * null, then all of the links to the assets in the collection are removed.
     */
    public void removeLinks( AssetCollectionImpl col, LinkTypeImpl type )
        throws TeamsException
    {
        verifyNotPurged();

        UoiEngine eng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");

        try {
            StatMsg stat = eng.removeLinkInfo( toSrcRelation( col, type, true ));
            if( stat.getStatNum() != 0 )
                throw new TeamsException(5,
                     "ComponentMsg131088",
                     "Unable to remove links.");
        } catch( TUoiException exp ) {
            throw new TeamsException(5,
                  "ComponentMsg131088",
             exp.getMessage());
        } finally {
            releaseEngine(eng);
        }
    }

    /**
     * Removes all links of this asset with the given type.
     */
    public void removeLinks( LinkTypeImpl type )
        throws TeamsException
    {
        verifyNotPurged();

        removeLinks((AssetCollectionImpl)null, type );
    }

    /**
     * Removes all links between this asset and the given asset with the given
     * type.  If type is null, then all links between the two assets are
     * removed.
     */
    public void removeLinks( AssetImpl asset, LinkTypeImpl type  ) throws TeamsException
    {
        verifyNotPurged();

        if ( asset == null )
          throw new TeamsException(5,
              "ComponentMsg131089",
              "required argument is null");

        EngAssetCollectionImpl col = new EngAssetCollectionImpl();
        col.addAsset( asset );
        removeLinks( col, type );
    }

    /**
     * Removes all links of any type between this asset and the assets in the
     * collection.
     */
    public void removeLinks( AssetCollectionImpl col )
        throws TeamsException
    {
        verifyNotPurged();

        removeLinks( col, null );
    }

    /**
     * Removes all links between this asset and the given asset.
     */
    public void removeLinks( AssetImpl asset )
        throws TeamsException
    {
        verifyNotPurged();

        removeLinks( asset, null );
    }

    public UoiMetaFields getMetaFields() {
        verifyNotPurged();

        return meta_fields_;
    }

    /**
     * Retrieves the metadata associated with this asset.  The returned property
     * list shall contain all of the properties that are in the model associated
     * with this asset.
     */
    public PropertyListImpl retrieveModelProperties()
        throws TeamsException
    {
        verifyNotPurged();

        UoiEngine eng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
        String[] uois = new String[1];
        uois[0] = m_metaCommonFields.getUoiId();
        UoiMetadata[] meta4Uoi = null;

        try
        {
            meta4Uoi = eng.getUoiMetadata(uois);
        } catch( TUoiException exp ) {
            throw new TeamsException(exp.getMessage());
        } finally {
            releaseEngine( eng );
        }

        // Only the first metadata record is used, since exactly one id was requested.
        if ( (meta4Uoi != null) && (meta4Uoi[0] != null) )
        {
            EngPropertyListImpl impl = new EngPropertyListImpl();
            impl.setTSecCtx(getTSecCtx());
            impl.init(m_metaCommonFields.getModelId());
            impl.setupPropertyList(meta4Uoi[0].getCategoryData());

            return impl;
        }

        return null;
    }

    /**
     * Retrieves the metadata associated with this asset.  The returned property
     * list shall contain all the properties that is listed in the given String
     * array and belong to the model associated with this asset.
     */
    public PropertyListImpl retrieveModelProperties( String[] properties )
        throws TeamsException
    {
        verifyNotPurged();

        UoiEngine uoiEngine = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
        FieldEngine fieldEngine = (FieldEngine)getEngine("evsara.fielded.engine.FieldEngine");
        UoiMetaFields retrievedMetadataFields = null;
        // A null property array throws NullPointerException here before any engine work.
        int numProperties = properties.length;
        try
        {
            // Construct the field*category id's
            Vector fmcIdVector = new Vector();
            for (int i = 0; i < numProperties; i ++)
            {
                RegularField rf = EngMetaCache.getField(fieldEngine,
                                                        m_metaCommonFields.getModelId(), properties[i]);
                if (rf == null)
                {
                    throw new TeamsException(5,
                                             "ComponentMsg655364",
                                             "Property [" + properties[i] + "] does not exist for Asset [" + getId() + "]");
                }
                // A tabular property adds all of its column field ids, while a scalar adds just
                // its own id.
                int[] idList = getFieldsForRetrieval(rf);
                for (int j = 0; j < idList.length; j ++)
                {
                    fmcIdVector.addElement(new Integer(idList[j]));
                }
            }

            int vecLength = fmcIdVector.size();
            int[] fmcIdList = new int[vecLength];
            int i = 0;
            for (Enumeration e = fmcIdVector.elements() ; e.hasMoreElements() ; )
            {
                fmcIdList[i++] = ((Integer)e.nextElement()).intValue();
            }

            // The requested field ids restrict what the server returns, so the list holds only the
            // named properties.
            DisplayPrefsForModel[] prefs =
            {
                new DisplayPrefsForModel(m_metaCommonFields.getModelId(), fmcIdList)
            };
            retrievedMetadataFields = EngToAssetMapper.getMetaFieldsForAsset(uoiEngine,
                                                                             m_metaCommonFields.getUoiId(), prefs, true, null);
        }
        catch(TUoiException ex)
        {
          throw new TeamsException(ex.getMessage());
        }
        finally
        {
            // Both engines are released whichever step fails, including an unknown property name.
            releaseEngine(uoiEngine);
            releaseEngine(fieldEngine);
        }

        if (retrievedMetadataFields != null)
        {
            EngPropertyListImpl impl = new EngPropertyListImpl();
            impl.setTSecCtx(getTSecCtx());
            impl.init(retrievedMetadataFields.getCommonFields().getModelId());
            impl.createPartialPropertyList(retrievedMetadataFields);

            return impl;
        }

        return null;
    }


    /**
     * Save the metadata values associated with this asset.  The properties in the
     * property list are the only ones that are saved.  The property list shall
     * belong to the model associated with this asset; otherwise an exception is
     * thrown.
     */
    public void saveModelProperties( MutablePropertyListImpl  impl )
       throws TeamsException
    {
        verifyNotPurged();

        EngMutablePropertyListImpl p = (EngMutablePropertyListImpl)impl;
        int model_id = m_metaCommonFields.getModelId();
        // A list built for a different model is rejected before anything is saved, since its field
        // ids would not match this asset's model.
        if(model_id != p.getCurrentModelId())
        {
            throw new TeamsException(5,
                "ComponentMsg131083",
                "Mismatch in the model associated with Asset and PropertyList!");
        }

        UoiEngine eng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
        FieldEngine feng = (FieldEngine)getEngine("evsara.fielded.engine.FieldEngine");

        try {
            // A null category list means there is nothing to save, and the engine is not called.
            CategoryData[] c = p.getCategoryData(feng);
            if( c != null )
            {
                eng.saveFieldedMetadata(m_metaCommonFields.getUoiId(), c);
            }
        } finally {
            releaseEngine( eng );
            releaseEngine( feng );
        }
    }

    /**
     * Adds the specified terms to this asset.
     * @param terms The terms to add to the asset.
     */
    public void addTerms( TermImpl[] terms )
            throws TeamsException
    {
        verifyNotPurged();

        NodeData[] ndata = new NodeData[terms.length];
        for (int i = 0; i < terms.length; i++)
        {
            EngTermImpl t = (EngTermImpl)terms[i];
            evsara.vocab.NodeData n = t.getNodeData();
            ndata[i] = new NodeData(
                    n.getNodeId(),
                    0, //node type is always 0 for vocabulary terms
                    n.getScopeNotes(),
                    n.getStatus(),
                    n.getPath()
                    );
        }

        UoiEngine eng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
        try {
            eng.addVocabMetadata(m_metaCommonFields.getUoiId(), ndata);
        } finally {
            releaseEngine( eng );
        }
    }

    /**
     * Removes the specified terms from this asset.
     * @param terms The terms to remove from the asset.
     */
    public void removeTerms( TermImpl[] terms )
            throws TeamsException
    {
        verifyNotPurged();

        NodeData[] ndata = new NodeData[terms.length];
        for (int i = 0; i < terms.length; i++)
        {
            EngTermImpl t = (EngTermImpl)terms[i];
            evsara.vocab.NodeData n = t.getNodeData();
            ndata[i] = new NodeData(
                    n.getNodeId(),
                    0, //node type is always 0 for vocabulary terms
                    n.getScopeNotes(),
                    n.getStatus(),
                    n.getPath()
                    );
        }

        UoiEngine eng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
        try {
            eng.removeVocabMetadata(m_metaCommonFields.getUoiId(), ndata);
        } finally {
            releaseEngine( eng );
        }
    }

    /**
     * Retrieve a property and the assocaited value for this asset.  If the property doesn't exist for
     * the asset, then a "notice" exception is thrown.
     */
    public PropertyImpl retrieveModelProperty(String propertyName)
    throws TeamsException
    {
        verifyNotPurged();

        PropertyImpl p = null;

        FieldEngine eng = (FieldEngine)getEngine("evsara.fielded.engine.FieldEngine");

        try
        {
            RegularField rf = EngMetaCache.getField( eng, m_metaCommonFields.getModelId(), propertyName );
            if ( rf == null )
                throw new TeamsException(5,
                                         "ComponentMsg655364",
                                         "Property: "+propertyName +" does not exist for Asset "+getId());

            // The value is read from the server rather than from the cached meta fields.
            UoiEngine ueng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
            try
            {
                DisplayPrefsForModel[] dispPrefs =
                { new DisplayPrefsForModel( m_metaCommonFields.getModelId(), getFieldsForRetrieval( rf )) };

                UoiMetaFields meta = EngToAssetMapper.getMetaFieldsForAsset (ueng,
                m_metaCommonFields.getUoiId(), dispPrefs, true, null);

                if( rf.isScalar() )
                {
                    p = new EngScalarPropertyImpl( rf );
                    UoiMetaValueHash valueHash = meta.getMetaValueHash( );
                    // The value hash is keyed by the field id; a missing entry leaves the scalar
                    // value null rather than failing.
                    UoiScalarMetaValue msv = (UoiScalarMetaValue)valueHash.get(new Integer(rf.getId()) );
                    String stringValue = null;
                    if ( msv != null )
                    {
                        stringValue = msv.getValue();
                    }
                    ((EngScalarPropertyImpl)p).setupScalarValue( stringValue );
                }
                else
                {
                    p = new EngTabularPropertyImpl( rf );
                    ((EngTabularPropertyImpl)p).setupTabularValues(meta);
                }
            }
            finally
            {
                releaseEngine(ueng);
            }
        } finally {
            releaseEngine( eng );
        }
        return p;
    }

    /**
     * Save a property and the assocaited value for this asset.  If the property doesn't exist for
     * the asset, then a "notice" exception is thrown.
     */
    public void saveModelProperty(PropertyImpl p)
       throws TeamsException
    {
       verifyNotPurged();

       FieldEngine feng = (FieldEngine)getEngine("evsara.fielded.engine.FieldEngine");
       try
       {
           // The model check happens first so that an unknown property fails before the property
           // list is built and saved.
           if ( !EngMetaCache.isPropertyInModel( feng, m_metaCommonFields.getModelId(),p.getName() ) )
               throw new TeamsException(5,
                       "ComponentMsg655364",
                       "Property: " + p.getName() +" does not belong to the model: "+model_+" of this Asset.");

           EngMutablePropertyListImpl pList = new EngMutablePropertyListImpl();
           pList.setTSecCtx(getTSecCtx());
           pList.init(m_metaCommonFields.getModelId());
           pList.addProperty(p);
           saveModelProperties( pList );
       } finally {
           releaseEngine( feng );
       }
   } // end-saveModelProperty

    // Helper function. Returns the list of fields that should be requested from the server.
    private int[] getFieldsForRetrieval(RegularField rf)
    {
        int[] retList = null;
        if( rf.isScalar() )
        {
            retList = new int[1];
            retList[0] = rf.getId();
        }
        else if( rf.isTabular())
        {
            TabularField tf = (TabularField)rf;
            Field[] fields = tf.getFields();
            retList = new int[fields.length];
            for( int i = 0 ; i < fields.length ; i++ )
            {
                retList[i] = fields[i].getId();
            }
        }
        return retList;
    } // end-getFieldsForRetrieval(RegularField)


    private boolean isValidDir(String local_dir)
   {
      File f = new File(local_dir);
      // The directory must exist, be a directory and be writable; any one failing rejects the
      // checkout.
      if (f.exists()  &&  f.isDirectory()  &&  f.canWrite())
         return true;
      return false;
   }

    /***********************************************************************
     * Creates a timestamped unique subdirectory in the given parent
     *  directory and returns that subdirectory's name.
     *
     * @param local_dir The parent directory
     *
     * @return The name of the newly created unique subdirectory
     *
     * @throws TeamsException if the subdirectory cannot be created
     ***********************************************************************/
    private static synchronized String createDestinationDir
        (String local_dir) throws TeamsException
    {   boolean xuniqueDirFound = false;
        File dest = null;
        String destPath = null, xtime = null;

        // Spins until a timestamp-named directory does not exist; because the stamp has one-second
        // resolution, a collision makes this loop busy-wait until the clock ticks into the next
        // second.
        while (!xuniqueDirFound)
        {   xtime = getTimeStamp();
            destPath = local_dir + File.separator + xtime;
            dest = new File(destPath);
            if (!dest.exists())
            {   //good, it is unique
                xuniqueDirFound = true;
            }
        }

        // The existence check and mkdir are separate steps, so a directory created between them by
        // another process makes mkdir return false and the checkout fails.
        boolean success = dest.mkdir();
        if (!success)
        {
            if (log.isErrorEnabled())
            {   log.error("Could not create subdirectory: '"
                    + destPath + "'");
            }
            throw new TeamsException( 5,
                 "ComponentMsg131096",
                 "Cannot create destination directory for checkout." );
        }
        return xtime;
    }

    private static String getTimeStamp()
    {   //Create a Date and SimpleDateFormat object.
        Date date = new Date( System.currentTimeMillis() );
        SimpleDateFormat formatter = (SimpleDateFormat)
            DateFormat.getDateTimeInstance( DateFormat.LONG, DateFormat.LONG );

        //Apply a date/time format to the formatter.
        formatter.applyPattern("yyMMdd-HHmmss");
        return formatter.format( date );
    }


    /**
     * Locks the asset content and exports this asset into a new timestamped
     * subdirectory of the given directory.  The export is aborted if any file
     * collides with an existing one.
     * @param local_dir The local directory to export the content to.  It must
     *   exist and be writable.
     * @return The path of the XML properties file that covers the asset.
     */
    public String checkout( String local_dir )
        throws TeamsException
    {
        verifyNotPurged();

        if( !isValidDir (local_dir) ) {
            if (log.isErrorEnabled()) {
                log.error("The local_dir does not exist or cannot write into it: '"
                           + local_dir + "'");
            }
            throw new TeamsException(5,
                 "ComponentMsg131103",
                 "The specified local directory is invalid for checkout.");
        }

        UoiEngine engine = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");

        try
        {
            // The content lock is taken before the export, and every later failure path tries to
            // release it.
            StatMsg stat = engine.lockUoiContent( getId() );

            if( stat.getStatNum() != 0 )
                throw new TeamsException(5,
                     "ComponentMsg131075",
                     "Check out lock asset content failed.");
        }
        catch( TUoiException exp )
       {
            throw new TeamsException(5,
                 "ComponentMsg131075",
                 "Check out: "+ exp.getMessage());
        }
        finally
       {
            releaseEngine( engine );
        }

        String timeStamp = null;
        try
        {
            timeStamp = createDestinationDir (local_dir);
        }
        catch (TeamsException te)
        {
            abandonCheckout();
            throw te;
        }
        // the above call will return a destination dir unique for this session;
        //  if it was not created, the content lock is released and an exception is thrown...


        String xmlName = "asset_" + timeStamp;
        String destination_dir = local_dir + File.separator + timeStamp;

        EngExportListImpl exp_list = new EngExportListImpl();
        exp_list.setName(xmlName);

        exp_list.addAsset( this );

        try
        {
          exp_list.export(getTSecCtx());
        }
        catch (TeamsException te)
        {
            engine = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
            try
            {
                // A fresh engine is acquired here to unlock, since the one used for locking was
                // released.
                StatMsg stat = engine.unlockUoiContent( getId() );

                if( stat.getStatNum() != 0 )
                   throw new TeamsException(5,
                        "ComponentMsg131076",
                                 "checkout: Error during export. Attempt to release asset content lock also failed." );
                else
                {
                    // When the unlock succeeds the export error is rethrown unchanged, so callers
                    // see the original cause.
                    throw te; // rethrow the original error
                }
            }
            catch (TUoiException exp)
            {
                throw new TeamsException(5,
                                         "ComponentMsg131076",
                                         "checkout: exception in releasing lock. "+ exp.getMessage());
            }
            finally
            {
                releaseEngine( engine );
            }
        }

        // Existing files are never overwritten; any collision aborts the download.
        boolean xoverwriteFiles = false;
        boolean xabortIfAnyColissions = true;

        try
        {
            exp_list.download(destination_dir, xoverwriteFiles,
               xabortIfAnyColissions, getTSecCtx());

            String xlocalXML = destination_dir+ File.separator +"assetProperties.xml";
            // The exported XML uses '/' separators, which are rewritten to the local separator so
            // the file paths resolve on this machine.
            correctForRemoteSeparatorInXML(
                            xlocalXML, '/', File.separatorChar);

            return xlocalXML;
        }
        catch (TeamsException te)
        {
            // on error, remove the staging directory
            if( log.isDebugEnabled() )
            {
                log.debug("EngAssetImpl.checkout failed -- removing staging-area"
                                    + " directory: " + destination_dir);
            }

            // File.delete removes only an empty directory, so a partly filled staging directory
            // stays behind; a failed delete is logged at debug level only.
            File xdirToKill = new File( destination_dir );
            boolean xworked = xdirToKill.delete();
            if( !xworked )
            {
                String xmsg = "Warning: deletion of staging-area directory failed...";
                if( log.isDebugEnabled() )
                {
                    log.debug(xmsg);
                }
            }

            abandonCheckout();
            //re-throw original exception...
            throw te;
        }
    }


    // Rewrites the file path separators in the exported XML properties file
    //  from the remote separator to the local one and writes the file back
    //  with its original entity references.
    private void correctForRemoteSeparatorInXML(
              String _xmlFilepath, char _remoteSep, char _localSep)
       throws TeamsException
    {
        try
        {
            ImportXMLTool xtool = new ImportXMLTool(_xmlFilepath, getTSecCtx());
            xtool.correctFileEntitySeparators(_remoteSep, _localSep);

            //this will create the asset-properties file using original entities
            xtool.writeXMLFileWithOriginalEntities(_xmlFilepath);
        }
        catch(Exception e)
        {
            TeamsException te
            = new TeamsException(5,
                  "ComponentMsg131099",
                  "Likely reason for exception: user is exporting a metadata-only asset. "
                   + "=>Exception location -- EngAssetImpl.correctForRemoteSeparatorInXML::"
                   +e);
            te.initCause(e);
            throw te;
        }
    }

    /**
    * Returns the absolute filepath of the given path relative to the given default
    *       dir.  If the path does not start with '.', then it is returned as is.
    @param _defaultDir The default directory string -- a separator will be inserted after this
    *       string if it does not end with one
    @param _origPath The subpath of the file
    @return The absolute subpath of the file
    */
   private String getAbsoluteFilepath( String _defaultDir, String _origPath )
   {
       verifyNotPurged();

      if( _origPath == null ) {
          return null;
      }
      if (_defaultDir == null) _defaultDir = "";

      StringBuffer xabsPath = new StringBuffer( _defaultDir );
      // A default directory of length 0 or 1, such as "" or "/", gets no separator appended, so
      // "./a" becomes "/./a" under "/" and stays "./a" under "".
      if( _defaultDir.length() > 1  &&  !_defaultDir.endsWith(File.separator) )
           xabsPath.append( File.separator );

      // if the filepath starts with file://, remove that portion
      if( _origPath.trim().toLowerCase().indexOf("file://") == 0 ){
        _origPath = _origPath.substring(7);
      }

      // unescape the path if need be
      _origPath = (UniformResourceIdentifierEscapeSequence.decode(_origPath));
      // A path that does not start with '.' is returned unchanged and the default directory is
      // ignored; an empty string after decoding throws StringIndexOutOfBoundsException here.
      if ( _origPath.charAt(0) != '.' ) {
         return _origPath; //simple_path form -- not relative... nothing to resolve
      }
      xabsPath.append( _origPath );
      return xabsPath.toString();
   } // end-getAbsoluteFilepath(String,String)


    /**
     * Checkin the asset with the updated content.  The XML file is the one that was checked out with
     * the content updated, added, and/or deleted.
     * @param local_dir_xml The XML file name of the content with any updates made to the
     *   contents.
     * @return The AssetImpl
     */
    public AssetImpl checkin(String local_dir_xml)
        throws TeamsException
    {
        verifyNotPurged();

        File f = new File( local_dir_xml );
        if( !f.exists() || !f.canRead() ) {
            if (log.isErrorEnabled()) {
                log.error("Unable to access XML file for read: '"
                          + local_dir_xml + "'");
            }
            throw new TeamsException(5,
                 "ComponentMsg131092",
                 "Cannot access the XML file.");
        }

        EngEnclosedFilenamesImpl xEnclosedFilenames
            = new EngEnclosedFilenamesImpl(local_dir_xml);

        // Get the absolute subpath of the files using the directory of the xml file as
        //  the start directory.
        int xpos = local_dir_xml.lastIndexOf( File.separatorChar);
        // With no separator in the path, relative files resolve against an empty directory,
        // meaning the current working directory.
        String xdir
            = ( xpos == -1 ? "" : local_dir_xml.substring(0, xpos) );

        String sMasterFile = getAbsoluteFilepath
          ( xdir, xEnclosedFilenames.getMasterfile() );
        // A null master path means the XML named no master file; checkin cannot proceed without
        // one.
        if( sMasterFile == null )
        {
            if (log.isErrorEnabled()) {
                log.error("No master file");
            }
            throw new TeamsException(5,
                     "ComponentMsg131093", "No master file.");
        }

        final AssetIdentifier newAssetId;
        try
        {
            // Create an import job to perform the import
            SecuritySession session = new SecuritySession(super.getTSecCtx());
            ImportJob job = AssetImportServices.getInstance().createImportJob(session);
            if (log.isDebugEnabled())
                log.debug("Created import job " + job);

            // Import file names are based on the import job ID, so create a relative path prefix
            // for all asset files
            String jobRelPath = "" + job.getImportJobId().asString() + '/';

            // Create an import asset to specify the checkin of the new version
            AssetContentInfo assetContentInfo = new AssetContentInfo();
            ImportAsset impAsset = new ImportAsset("checkinAsset", new Asset());
            impAsset.getAsset().setAssetContentInfo(assetContentInfo);

            // mark this as a checkin
            impAsset.setCheckinAssetId(new AssetIdentifier(getId()));

            // Specify the replacement asset files
            ArrayList<ContentTransferInfo> transferList = new ArrayList<ContentTransferInfo>();

            // Add content transfer instructions for the master file
            ContentTransferInfo masterTransInfo = buildTransferInfo(jobRelPath, sMasterFile);
            ContentInfo masterInfo = new ContentInfo();
            masterInfo.setContentPath(masterTransInfo.getRemoteRelativePath());
            assetContentInfo.setMasterContent(masterInfo);
            transferList.add(masterTransInfo);

            // Add any supporting content transfer instructions
            if (xEnclosedFilenames.getSubfiles() != null)
            {
                int idx = 0;
                for (String subPath : (Vector<String>)xEnclosedFilenames.getSubfiles())
                {
                    // Construct an absolute path for the supporting content file
                    String path = getAbsoluteFilepath(xdir, subPath);

                    // Determine the destination relative path for the file based on the import job
                    ContentTransferInfo transInfo = buildTransferInfo(jobRelPath, path);
                    transferList.add(transInfo);

                    // Add the content info for this supporting content to the transfer list
                    ContentInfo subInfo = new ContentInfo();
                    subInfo.setContentPath(transInfo.getRemoteRelativePath());
                    assetContentInfo.addSupportingContent(subInfo);

                    // Save off the new proxy file path, if this is the proxy file
                    if (idx == xEnclosedFilenames.getProxyIndex())
                        impAsset.setProxyContentFilePath(subInfo.getContentPath());
                    idx++;
                }
            }

            // Perform the transfer of the content to the import working area
            ContentTransferServices.getInstance().putContent(transferList, session);

            // Setup the relative named area for the transferred files to the
            // import working area, and submit the import job
            job.setRootContentNamedArea("IMPORT_WORKING_AREA");
            job.addImportAsset(impAsset);
            AssetImportResult result = AssetImportServices.getInstance().submitImportJob(job, session);
            // Takes the first successful id from the import result; an import with no successful
            // asset throws NoSuchElementException rather than a TeamsException.
            newAssetId = (AssetIdentifier)result.getSuccessfulAssetIdMap().values().iterator().next();
        }
        catch (BaseTeamsException e)
        {
            log.error("Checkin failed: " + e.getDebugMessage());
            throw new TeamsException(e);
        }

        AssetImpl xRtnAsset
            = EngAssetFactoryImpl.getInstance().findAsset( newAssetId.asString(), getTSecCtx() );

        return xRtnAsset;
    }

    // Create a ContentTransferInfo for a file to transfer from a local location to the
    // import work area path, using a common directory prefix for all files
    private ContentTransferInfo buildTransferInfo(String jobRelPath, String filePath)
    {
        ContentTransferInfo info = new ContentTransferInfo();
        info.setLocalFilePath(filePath);
        info.setRemoteNamedArea("IMPORT_WORKING_AREA");
        // Only the file's base name is kept remotely, so subdirectory structure in the local path
        // is dropped; for example "./sub/a.jpg" maps to "<jobId>/a.jpg".
        info.setRemoteRelativePath(jobRelPath + new File(filePath).getName());
        return info;
    }

    /**
     * Marks the asset as deleted.
     */
     public void delete()
        throws TeamsException
    {
        verifyNotPurged();

        UoiEngine eng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");

        DeletedUoiInfo[] deletedUoi = new DeletedUoiInfo[1];
        deletedUoi[0] = new DeletedUoiInfo();
        deletedUoi[0].setUoiId( getId() );
        UoiManagement result = null;
        UoiManagement uoiMgmt = new UoiManagement();
        uoiMgmt.setUserId(getTSecCtx().getUserId());
        uoiMgmt.setUoiList(deletedUoi);
        try
        {
            result = eng.deleteUois( uoiMgmt );
            // A non-zero engine code becomes the exception's message key, as text, rather than a
            // component message id.
            if( result.getErrorCode() != 0 )
                throw new TeamsException(5,
                     Integer.toString(result.getErrorCode()),
                     "Could not delete the asset:"+ getId() );
        }
        catch( TUoiException exp )
        {
            throw new TeamsException(5,
                  "ComponentMsg131104",
                  "Could not delete the asset:"+ getId() );
        }
        finally
        {
            releaseEngine( eng );
        }
    } // end-delete()

    /**
     * Undelete the asset and all its versions.
     */
    public void undelete()
        throws TeamsException
    {
        verifyNotPurged();

        UoiEngine eng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
        DeletedUoiInfo[] deletedUoi = new DeletedUoiInfo[1];
        deletedUoi[0] = new DeletedUoiInfo( );
        deletedUoi[0].setUoiId( getId() );
        UoiManagement result = null;

        UoiManagement uoiMgmt = new UoiManagement();
        uoiMgmt.setUserId(getTSecCtx().getUserId());
        uoiMgmt.setUoiList(deletedUoi);

        try
        {
            result = eng.undeleteUois( uoiMgmt );
            if( result.getErrorCode() != 0 )
                throw new TeamsException(5,
                 Integer.toString(result.getErrorCode()),
                 "Could not undelete the asset: "+ getId() );
        }
        catch( TUoiException exp )
        {
            throw new TeamsException(5,
                  "ComponentMsg131105",
                  "Could not undelete the asset: "+ getId() );
        }
        finally
        {
            releaseEngine( eng );
        }
    } // end-undelete()

    /**
     * Purge the asset completey.  After a purge, the asset can never be retrieved again and is gone.
     */
    public void purge()
        throws TeamsException
    {
        verifyNotPurged();

        UoiEngine eng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
        DeletedUoiInfo[] deletedUoi = new DeletedUoiInfo[1];
        deletedUoi[0] = new DeletedUoiInfo( );
        deletedUoi[0].setUoiId( getId() );
        UoiManagement result = null;
        UoiManagement uoiMgmt = new UoiManagement();
        uoiMgmt.setUserId(getTSecCtx().getUserId());
        uoiMgmt.setUoiList(deletedUoi);
        try {
            result = eng.purgeUois( uoiMgmt );
            if( result.getErrorCode() != 0 )
                throw new TeamsException(5,
                 Integer.toString(result.getErrorCode()),
                 "Could not purge the asset: "+ getId() );
        } catch( TUoiException exp ) {
            throw new TeamsException(5,
                  "ComponentMsg131106",
                  "Could not purge the asset: "+ getId() );
        } finally {
            releaseEngine( eng );
        }

        // Set the state to purged;
        setStatePurged();
    }  // end-purge()

/**
 * Retrieve the assets that are linked to this asset with the given link types up to the level
 * given.
 */
    public AssetCollectionImpl retrieveLinkedAssets(
                      LinkTypeImpl[] linkTypes, int level)
    throws TeamsException
    {
        verifyNotPurged();

        // An empty type list or level zero returns an empty collection without contacting the
        // server; a null array throws NullPointerException.
        if (linkTypes.length == 0) return new EngAssetCollectionImpl();
        if (level == 0)            return new EngAssetCollectionImpl();

        UoiEngine eng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
        try
        {
        String[] linkTypeNames = new String[linkTypes.length];

        for (int i = 0; i < linkTypes.length; i++)
        {
                linkTypeNames[i] = ((EngLinkTypeImpl)linkTypes[i]).getCodeName();
            }

           try
           {
               TSecCtx ctx = getTSecCtx();
               LinkedItemsRequest linkReq =
                   new LinkedItemsRequest(String.valueOf(ctx.getSessionId()),
                                        ASSET_LINK_SRC_TYPE, getId(), level,
                                        linkTypeNames, 1);

               LinkEndpt[] linkpts
                = LegacyAssetMetadataServices.getInstance().getLinkedItems(
                   linkReq, new SecuritySession(ctx));

               // No endpoints at all means nothing is linked, and returning here also keeps the
               // length-minus-one array below from having a negative size.
               if ((linkpts == null) || (linkpts.length == 0))
               {
                   return new EngAssetCollectionImpl();
               }

               // 1st one will always be the asset so one less
               String[] uoi_ids = new String[ linkpts.length - 1];

               // make sure asset is not included
               String thisId = getId();
               // The filter compares against this asset's id rather than assuming position zero,
               // so the id list holds exactly length minus one entries only when this asset
               // appears once; if it is absent the last write overflows, and if it appears twice
               // the final slot stays null.
               for (int linkpts_index = 0, uois_index = 0;
                    linkpts_index < linkpts.length; linkpts_index++)
               {
                   String curId = linkpts[linkpts_index].getEndptValue();
                   if (!thisId.equals(curId))
                   {
                       uoi_ids[uois_index++] = curId;
                   }
               }

               EngAssetImpl[] assets =
                EngToAssetMapper.getAssets(eng, uoi_ids,
                   getTSecCtx(), m_prefetchPropertyList);

               EngAssetCollectionImpl assetCollectionImpl =
                   new EngAssetCollectionImpl();

               for (int i = 0; i < assets.length; i++)
               {
                   assetCollectionImpl.addAsset(assets[i]);
               }
               return assetCollectionImpl;
           } // end-try
           catch (TUoiException exp)
           {
               TeamsException te
                 = new TeamsException(exp.getMessage());
               te.initCause(exp);
               throw te;
           }
           catch (BaseTeamsException e)
           {
               throw new TeamsException(e);
           }
        }
        finally
        {
            releaseEngine(eng);
        }
    }

/**
 * Retrieve all of the assets that are linked to this asset at all levels with any link types.
 */
    public AssetCollectionImpl retrieveAllLinkedAssets()
       throws TeamsException
   {
        // An empty type array is passed through as-is; the all-levels request then carries no type
        // filter.
        LinkTypeImpl[] linkTypes = new LinkTypeImpl[0];

        return retrieveAllLinkedAssets(linkTypes );
   }

    /**
     * A purged asset reports "PURGED" instead of throwing, unlike most accessors.
     */
    public String getState()
    {
        if ( meta_fields_ == null )
            return "PURGED";

        return m_metaCommonFields.getContentState();

    } // end-getState

    public boolean isLocked()
    {
        // This uses the cached state set at construction or by lock and unlock, not the server
        // value; a null state from getState throws NullPointerException here.
        boolean xret = m_contentState.equals("LOCKED");
        return xret;
    } // end-isLocked

    public boolean isLockedByCurrentUser()
    {
        // The user id match ignores case; if the state user is null, for example when the Content
        // Editor property could not be read, the result is false.
        if (isLocked() &&
            getTSecCtx().getUserId().equalsIgnoreCase(m_contentUser))
        {
            if (log.isDebugEnabled())
            {
                log.debug("EngAssetImpl: is locked by current user ("
                          + getTSecCtx().getUserId() + ") returning true");
            }
            return true ;
        }
        else
        {
            if (log.isDebugEnabled())
            {
                log.debug("EngAssetImpl: is locked by current user ("
                          + getTSecCtx().getUserId() + ") returning false; is "
                          +  "locked by: " + m_contentUser);
            }
            return false ;
        }
    }

    public boolean isDeleted()
    {
        String state = getState();
        // getState never returns null once purged, but a null state from the meta fields throws
        // NullPointerException here.
        if (state.equals("DELETED") )
            return true;
        else
            return false;
    }

    public String getStateUsername()
    {
        verifyNotPurged();

        // Returns the value of the "Content Editor" property, or null if it cannot be read.
        String xret = null;
        try
        {
            // Reads the Content Editor property from the server through retrieveModelProperty; a
            // missing property or any engine error gives null instead of an exception.
            xret = ((EngScalarPropertyImpl)(retrieveModelProperty("Content Editor"))).getDataValue();
        }
        catch (TeamsException te)
        {
            xret = null;
        }
        return xret;
    } // end-getStateUsername()


    public String getStateUserID()
    {
        verifyNotPurged();

        return m_metaCommonFields.getContentStateUserId();
    } // end-getState


    /**
     * Retrieves the state date from the meta fields; returns null if
     *  it is not available there.
     */
    public Date getStateDate()
    {
        verifyNotPurged();

        String sDate;
        sDate = m_metaCommonFields.getContentStateDate();
        // try for a date from contentStateDate first, otherwise
        // fall back to the metadata state date
        if (sDate == null)
        {
            sDate = m_metaCommonFields.getMetadataStateDate();
        }

        if (sDate == null)
        {
            return null;
        }
        else
        {
           return oracleDateToJavaDate(sDate);
        }
    } // end-getStateDate


    public int getVersionNumber()
    {
        verifyNotPurged();

        String  sVersion = m_metaCommonFields.getVersion();
        // The version string must parse as an integer; null or non-numeric values throw
        // NumberFormatException.
        return  Integer.valueOf(sVersion).intValue();
    } //end-getVersionNumber

    public boolean isLatestVersion()
    {
        verifyNotPurged();

        String s = m_metaCommonFields.getIsLatestVersion();
        // Only "Y", in any case, counts as latest; a null flag throws NullPointerException.
        return s.equalsIgnoreCase("Y");
    }

    public static Date oracleDateToJavaDate( String oDate )
    {   // expects dates in the form MM/dd/yy HH:mm:ss
        // A new formatter is made per call because SimpleDateFormat is not thread-safe; two-digit
        // years follow its default century window, so "01/02/03 04:05:06" is 2 Jan 2003.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy HH:mm:ss");

        try
        {   Date jDate = sdf.parse(oDate);
            return jDate;
        }
        catch(ParseException ex)
        {
            // Parse failures become an unchecked IllegalArgumentException so callers of
            // getStateDate need not declare ParseException.
            throw new IllegalArgumentException("Invalid date format: " + ex);
        }
    }

    public PropertyListImpl getPrefetchedProperties() throws TeamsException
    {
        verifyNotPurged();

        EngPropertyListImpl impl = new EngPropertyListImpl();
        impl.setTSecCtx(getTSecCtx());
        impl.init(m_metaCommonFields.getModelId());
        impl.createPartialPropertyList(meta_fields_);

        return impl;
    }

    // Retrieve the latest content type properties
    public ContentTypePropertyListImpl retrieveContentTypeProperties() throws TeamsException
    {
        verifyNotPurged();

        UoiEngine uoiEng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
        try
        {
            String[] contentTypeList = new String[] {getContentType()};
            // Passing the content type asks the server for that content type's properties as well
            // as the asset fields.
            UoiMetaFields metaFields = EngToAssetMapper.getMetaFieldsForAsset(uoiEng, getId(), null, true, contentTypeList);
            return EngToAssetMapper.getContentTypePropertyListImpl(metaFields, getTSecCtx());
        }
        finally
        {
            releaseEngine(uoiEng);
        }
    }

    // Retrieve the cached content type properties: avoids a server roundtrip
    public ContentTypePropertyListImpl getPrefetchedContentTypeProperties()
    {
        // Returns the search-time values without contacting the server; these may be stale or null
        // if the search did not fetch them.
        return m_contentTypeProperties;
    }

    // Retrieve the cached metadata properties: avoids a server roundtrip
    public PrefetchPropertyListImpl getPrefetchPropertyList()
    {
        return m_prefetchPropertyList;
    }

    /**
     * Locks the asset content and exports it to the given location.
     * Returns the path of the first exported file.
     */
    public String checkoutLocal( String location )
        throws TeamsException
    {
      UoiEngine engine = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");

      try
      {
          StatMsg stat = engine.lockUoiContent( getId() );

          if ( stat.getStatNum() != 0 )
              throw new TeamsException(5,
                   "ComponentMsg131075",
                   "Checkoutlocal: lock asset content failed.");
      }
      catch( TUoiException exp )
      {
          throw new TeamsException(5,
                "ComponentMsg131075",
                "Check out: "+ exp.getMessage());
      }
      finally
      {
          releaseEngine( engine );
      }

      String xmlName = "asset_" + getTimeStamp();

      EngExportListImpl exp_list = new EngExportListImpl();
      exp_list.setName(xmlName);
      exp_list.setTSecCtx(getTSecCtx());

      exp_list.addAsset( this );

      try
      {
        String[] files = exp_list.exportContent(location, false);
        // Only the first exported path is returned; an empty result throws
        // ArrayIndexOutOfBoundsException.
        return files[0];
      }
      catch (TeamsException te)
      {
          engine = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
          try
          {
              // As in checkout, the content lock is released when the export fails, and the
              // original error is rethrown if that succeeds.
              StatMsg stat = engine.unlockUoiContent( getId() );

              if( stat.getStatNum() != 0 )
                 throw new TeamsException(5,
                      "ComponentMsg131076",
                               "checkoutlocal: Error during export. Attempt to release asset content lock also failed." );
              else
              {
                  throw te; // rethrow the original error
              }
          }
          catch (TUoiException exp)
          {
              throw new TeamsException(5,
                                       "ComponentMsg131076",
                                       "checkoutlocal: exception in releasing lock. "+ exp.getMessage());
          }
          finally
          {
              releaseEngine( engine );
          }
      }
    } //end-checkoutLocal(String)

    /**
     * Checkin the asset content back to the server.  The name of the masterfile and subfiles are given.
     * A new asset is returned.
     */
    public AssetImpl checkinLocal( String masterFile, String[] subFiles )
    throws TeamsException
    {
        return checkinLocal(masterFile, subFiles, MASTERFILE_PROXY_INDEX);
    } // end-checkinLocal(String,String[])

    /**
     * Checkin the asset content back to the server.  The name of the masterfile and subfiles are given.
     * A new asset is returned.
     */
    public AssetImpl checkinLocal( String masterFile, String[] subFiles, int proxyIndex  )
    throws TeamsException
    {
        if (masterFile == null)
        {
        	throw new TeamsException(5,
                    "ComponentMsg131093", "No master file specified");
        }
        
    	// The master-file marker is left as is; with no subfiles any requested index falls back to
    	// the master, otherwise it must name an existing subfile.
    	if (proxyIndex != MASTERFILE_PROXY_INDEX) 
    	{
    		if (subFiles == null || subFiles.length == 0) 
    		{
    			proxyIndex = MASTERFILE_PROXY_INDEX;
    		} 
    		else if (proxyIndex < 0 || proxyIndex >= subFiles.length)
    		{
    			throw new TeamsException(5, "ComponentMsg65537", "proxyIndex " + proxyIndex + " is out of bound");
    		} // else legal and nothing to do
    	}

    	verifyNotPurged();

        // create a checkin import asset
        ImportAsset checkinAsset= new ImportAsset( "checkin", new Asset() );
        checkinAsset.setCheckinAssetId( new AssetIdentifier( getId() ));

        // setup the asset content info
        AssetContentInfo assetContentInfo = new AssetContentInfo();
        checkinAsset.getAsset().setAssetContentInfo(assetContentInfo);

        // setup the masterfile content from the file
        ContentInfo masterInfo = new ContentInfo(new File(masterFile));
        assetContentInfo.setMasterContent(masterInfo);

        // Setup the supporting content list
        if( subFiles != null && subFiles.length > 0) {
            for (int i = 0; i < subFiles.length; i++) {
                    ContentInfo subInfo    = new ContentInfo(new File(subFiles[i]));
                    //select the proxy if it is declared
                    if (i == proxyIndex) {
                    	checkinAsset.setProxyContentFilePath(subFiles[i]);
                    }
                    assetContentInfo.addSupportingContent(subInfo);
            }
        }

        // create an import job from the check in asset
        ImportJob job = new ImportJob( checkinAsset );

        // submit the job for processing
        AssetImportResult result;
        final AssetIdentifier newAssetId;
        try
        {
            result = AssetImportServices.getInstance().submitImportJob
                                     ( job, new SecuritySession(super.getTSecCtx()) );

            // As in checkin, an import with no successful asset makes next() throw
            // NoSuchElementException instead of a TeamsException.
            newAssetId = (AssetIdentifier) result.getSuccessfulAssetIdMap()
                               .values().iterator().next();
        }
        catch (BaseTeamsException e)
        {
            throw new TeamsException(e);
        }

        AssetImpl xRtnAsset
           = EngAssetFactoryImpl.getInstance().findAsset
              ( newAssetId.asString(), getTSecCtx() );

        return xRtnAsset;
    } //end-checkinLocal(String,String[])


    /**
     * @return All versions (assets) for this asset
     */
    public AssetCollectionImpl retrieveAllVersions(boolean sortAscending)
                               throws TeamsException
    {
        final String smid = "retrieveAllVersions()";
        if (log.isTraceEnabled()){log.trace(">>"+smid);}
        AssetCollectionImpl ret;
        try
        {
            TSecCtx ctx = getTSecCtx();
            log.debug("Retrieving asset history...");

            // get the ids of all versions first
            AssetIdentifier assetId = new AssetIdentifier(getId());
            final BulkAssetResult result
                    = AssetServices.getInstance().retrieveAssetHistory(assetId,
                                   false, sortAscending, new SecuritySession(ctx));
            log.debug("History retrieved.");
            boolean debug = log.isDebugEnabled();
            List idList = result.getListOfSuccessfulAssetId();
            com.privoza.asset.AssetIdentifier[] legacyIds
                = new com.privoza.asset.AssetIdentifier[idList.size()];

            for (int i = 0; i < legacyIds.length; i++)
            {
                legacyIds[i] = com.privoza.asset.AssetIdentifier
                    .fromString(((AssetIdentifier)idList.get(i)).asString());
                if (debug)
                {
                    log.debug("Found asset " + legacyIds[i]);
                }
            }

            log.debug("Retrieving assets...");

            // then obtain the full assets
            ret =  EngAssetFactoryImpl.getInstance().retrieveAssetsByAssetIds(legacyIds, null, ctx);
        }
        catch (BaseTeamsException e)
        {
            LogUtils.logException(e);
            throw new TeamsException(e);
        }
        if (log.isTraceEnabled()){log.trace("<<"+smid);}
        return ret;
    } //end-retrieveAllVersions(Boolean)


    /**
     * Clearing the meta fields is what verifyNotPurged tests, so every guarded method throws
     * IllegalStateException after this.
     */
    protected void setStatePurged() {
        meta_fields_ = null;
        model_       = null;
        m_metaCommonFields      = null;

        m_prefetchPropertyList   = null;
        m_contentTypeProperties = null;
    }

    /**
     * This abandons this check out of the canonical form. This does not delete
     * the local checked out directory that contains the canonical form. That
     * must be done through normal file deletion mechanisms.
     * @throws TeamsException
     */
    public void abandonCheckout() throws TeamsException
    {
        verifyNotPurged();

        UoiEngine engine = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");

        try
        {
            StatMsg stat = engine.unlockUoiContent( getId() );

            if( stat.getStatNum() != 0 )
                throw new TeamsException(5,
                     "ComponentMsg131076",
                     "Abandon checkout unlock asset content failed.");
        }
        catch( TUoiException exp )
       {
            throw new TeamsException(5,
                 "ComponentMsg131076",
                 "Check out: "+ exp.getMessage());
        }
        finally
       {
            releaseEngine( engine );
        }
    } // end-abandonCheckout

    public Term[] retrieveAllTerms()
    throws TeamsException
    {
      verifyNotPurged();

      UoiEngine eng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
      try
      {
          String[] uois = new String[1];
          uois[0] = getId();
          UoiMetadata[] metaData = eng.getUoiMetadata(uois);
          // Exactly one record is expected for the single id; zero records also fail here despite
          // the message.
          if (metaData.length != 1)
          {
              throw new TeamsException("More than one metadata records was "
                  + "found");
          }

          UoiMetadata uoiMetadata = metaData[0];
          NodeData[] currentNodeData = uoiMetadata.getNodeData();

          Term[] currentTerms = null;

          // Null node data means the asset has no terms, and an empty array is returned.
          if (currentNodeData != null)
          {
              currentTerms = new Term[currentNodeData.length];
              VocabularyFactory vf = VocabularyFactory.getVocabularyFactory();
              for (int i = 0; i<currentNodeData.length; i++)
              {
                  String currentPath = currentNodeData[i].getPath();
                  log.debug("AddVocabAction::createTermsFromNodeData - get category "
                      + "for category: "+ currentPath );
                  Term nextTerm = vf.findTerm(currentPath, getTSecCtx());
                  currentTerms[i] = nextTerm;
              }
          }
          else
          {
              currentTerms = new Term[0];
          }
          return currentTerms;
       }
       finally
       {
        releaseEngine( eng );
       }
  } //end-retrieveAllTerms()

    /**
     * Retrieve all of the assets that are linked to this asset at all levels with a specified list of link types.
     */
    public AssetCollectionImpl retrieveAllLinkedAssets( LinkTypeImpl[] linkTypes ) throws TeamsException
    {
        verifyNotPurged();

        UoiEngine uoiEngine = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
        try
        {
            try
            {
                String[] linkTypeNames = new String[linkTypes.length];

                for (int i = 0; i < linkTypes.length; i++)
                {
                    linkTypeNames[i] = ((EngLinkTypeImpl)linkTypes[i]).getCodeName();
                }

                TSecCtx ctx = getTSecCtx();
                LinkedItemsRequest linkReq =new LinkedItemsRequest(
                    String.valueOf(ctx.getSessionId()), ASSET_LINK_SRC_TYPE,
                    getId(), -1,linkTypeNames, 1);

                LinkEndpt[] linkpts = LegacyAssetMetadataServices.getInstance()
                                              .getLinkedItems(linkReq, new SecuritySession(ctx));

                EngAssetCollectionImpl assetCollectionImpl = new EngAssetCollectionImpl();

                // See if any linked items were found
                if ((linkpts != null) && (linkpts.length > 0))
                {
                    // 1st one will always be the asset so one less
                    String[] uoi_ids = new String[ linkpts.length - 1];

                    // make sure asset is not incuded
                    String thisId = getId();
                    // The output array is sized length minus one, so this copy relies on this
                    // asset's id appearing exactly once among the endpoints; any other count
                    // either overflows the array or leaves a trailing null slot.
                    for(int linkpts_index = 0, uois_index = 0; linkpts_index < linkpts.length; linkpts_index++)
                    {
                        String curId = linkpts[linkpts_index].getEndptValue();
                        if(!thisId.equals(curId))
                        {
                            uoi_ids[uois_index++] = curId;
                        }
                    }

                    EngAssetImpl[] assets = EngToAssetMapper.getAssets(uoiEngine, uoi_ids,
                                                                       getTSecCtx(), m_prefetchPropertyList);


                    for(int i = 0; i < assets.length; i++)
                    {
                        assetCollectionImpl.addAsset(assets[i]);
                    }
                }
                return assetCollectionImpl;
            } // end-try
            catch (TUoiException exp)
            {
                TeamsException te = new TeamsException(exp.getMessage());
                te.initCause(exp);
                throw te;
            }
            catch (BaseTeamsException e)
            {
                throw new TeamsException(e);
            }
         }
         finally
         {
            releaseEngine(uoiEngine);

         }
    } //end-retrieveAllLinkedAssets(Array)


    public AccessControlDescriptor getAccessControlDescriptor()
    {
        return m_metaCommonFields.getAccessControlDescriptor();
    } //end-getAccessControlDescriptor

    public AssetContentInfo retrieveAssetContentInfo()
    throws TeamsException
    {
        AssetIdentifier assetId = new AssetIdentifier( m_metaCommonFields.getUoiId() );
        try
        {
            AssetIdMap map =
                AssetContentServices.getInstance().
                    retrieveAssetContentInfo( assetId.asAssetIdArray(), new SecuritySession( super.getTSecCtx() )  );
            // The fetched info is kept so that updateAssetContentInfo can send it back; retrieval
            // must happen first.
            _contentInfo = (AssetContentInfo)map.getAssociatedObjectForAssetId( assetId );
        }
        catch (BaseTeamsException e)
        {
            throw new TeamsException(e);
        }
        return _contentInfo;
    } //end-retrieveAssetContentInfo


    public void updateAssetContentInfo()
    throws TeamsException
    {
        AssetIdentifier assetId = new AssetIdentifier( m_metaCommonFields.getUoiId() );

        // Updating needs content info fetched by retrieveAssetContentInfo on this object; it may
        // have been changed by the caller in between.
        if ( _contentInfo == null )
            throw new TeamsException( "Content info has not been retrieved for this asset" );

        AssetIdMap map = new AssetIdMap( 1 );
        map.putAssetIdAndAssociatedObject( assetId, _contentInfo );

        try
        {
            AssetContentServices.getInstance().updateAssetContentInfo( map, new SecuritySession( super.getTSecCtx()) );
        }
        catch (BaseTeamsException e)
        {
            throw new TeamsException(e);
        }
    } //end-updateAssetContentInfo

    public void setThumbnail(byte[] thumbnailBytes, String mimeType)
    throws TeamsException
    {
        ContentInfo thumbInfo = new ContentInfo();
        thumbInfo.setContentBytes( thumbnailBytes );
        thumbInfo.setMimeType( mimeType );

        AssetIdentifier assetId = new AssetIdentifier( m_metaCommonFields.getUoiId() );
        try
        {
            AssetContentServices.getInstance().replaceRenditionPreviewContent( assetId, thumbInfo, null, null,
                                                                               new SecuritySession( super.getTSecCtx())  );
            // The cached thumbnail is updated only after the server accepts the new one, so
            // getThumbnail stays in step with the server.
            m_metaCommonFields.setThumbnail( thumbnailBytes );
        }
        catch (BaseTeamsException e)
        {
            throw new TeamsException(e);
        }
    } //end-setThumbnail

    public void setPreview(byte[] previewBytes, String mimeType)
    throws TeamsException
    {
        ContentInfo prevInfo = new ContentInfo();
        prevInfo.setContentBytes( previewBytes );
        prevInfo.setMimeType( mimeType );

        AssetIdentifier assetId = new AssetIdentifier( m_metaCommonFields.getUoiId() );
        try
        {
            AssetContentServices.getInstance().replaceRenditionPreviewContent( assetId, null,prevInfo, null,
                                                                               new SecuritySession( super.getTSecCtx())  );
        }
        catch (BaseTeamsException e)
        {
            throw new TeamsException(e);
        }
    } //end-setPreview
}
