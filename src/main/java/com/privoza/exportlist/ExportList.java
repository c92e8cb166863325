package com.privoza.exportlist;

import com.privoza.asset.Asset;
import com.privoza.asset.AssetCollection;
import com.privoza.common.Loader;
import com.privoza.link.LinkType;
import com.privoza.query.Query;
import com.privoza.set.Set;
import com.privoza.transformer.AssetTransformer;
import com.privoza.transformer.PostProcessTransformer;
import com.privoza.transformer.TransformerImpl;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * Thin wrapper that delegates every call to an ExportListImpl chosen by Loader.
 */
@Deprecated
public class ExportList
{
    private ExportListIdentifier _id = null;
    private ExportListImpl _impl = null;


    public ExportList(String name, int accessType, String description, TSecCtx secCtx)
        throws TeamsException
    {
        // The implementation must be loaded before initExportList can be called on it.
        initImpl();
        _impl.initExportList(name, accessType, description, secCtx);
    }

    /**
     * A null impl makes the wrapper load its own; a load failure is swallowed, leaving _impl null
     * so later calls throw NullPointerException.
     */
    public ExportList(ExportListImpl impl)
    {
        try
        {
            _impl = impl;

            if (impl == null)
            {
                initImpl();
            }
        }
        catch(TeamsException te) {}
    }

   public ExportListIdentifier getId()
    {
        // Cached on first use; a later change to the implementation's id is not seen.
        if(_id == null)
            _id = new ExportListIdentifier(_impl.getId());

        return _id;
    }

    public String getName()
    {
        return _impl.getName();
    }

    /**
     * @return Returns the description.
     */
    public String getDescription()
    {
        return _impl.getDescription();
    }

    /**
     * @param newDescription The description to set.
     */
    public void setDescription(String newDescription)
    {
        _impl.setDescription(newDescription);
    }

    public boolean isPublic()
    {
        return _impl.isPublic();
    }

    public ExportListImpl getImpl()
    {
        return _impl;
    }

    /**
     * Adds an asset object.
     */
    public ExportList addAsset(final Asset asset)
    {
        _impl.addAsset(asset.getImpl());
        return this;
    }
    /**
     * Adds an asset collection object.
     */
    public ExportList addAssets(final AssetCollection coll)
    {
        _impl.addAssets(coll.getImpl());
        return this;
    }

    /**
     * Add an asset collection to this list and specify an optional
     * transformer for these objects
     *
     * @param coll is the collection.
     * @param transformer is the transformer.
     */
    public ExportList addAssets(
            final AssetCollection coll, final AssetTransformer transformer)
    {
        // A null transformer falls back to the overload without one, so the transformer is
        // optional in every add method.
        if (transformer == null)
        {
            _impl.addAssets(coll.getImpl());
        }
        else
        {
            _impl.addAssets(coll.getImpl(), transformer.getImpl());
        }
        return this;
    }
    /**
     * add an asset to this export list and specify an optional transformer for
     * this object
     *
     * @param asset is the asset.
     * @param transformer is the transformer.
     */
    public ExportList addAsset(final Asset asset,
                                       final AssetTransformer transformer)
    {
        if (transformer == null)
        {
            _impl.addAsset(asset.getImpl());
        }
        else
        {
            _impl.addAsset(asset.getImpl(),
                    transformer.getImpl());
        }
        return this;
    }

    /**
     * add a query to this export list.
     *
     * @param query is the query.
     */
    public ExportList addQuery(final Query query)
    {
        _impl.addQuery(query.getImpl());
        return this;
    }

    /**
     * add a query to this export list and specify an optional transformer for
     *  these objects.
     *
     * @param query is the query.
     * @param transformer is the transformer.
     */
    public ExportList addQuery(final Query query,
                                       final AssetTransformer transformer)
    {
        if (transformer == null)
        {
            _impl.addQuery(query.getImpl());
        }
        else
        {
            _impl.addQuery(query.getImpl(),
                    transformer.getImpl());
        }
        return this;
    }
    /**
     * add a set to this export list.
     *
     * @param set is a set.
     */
    public ExportList addSet(final Set set)
    {
        _impl.addSet(set.getImpl());
        return this;
    }
    /**
     * add a set to this export list and specify an optional transformer for
     *  these objects..
     *
     * @param set is a set.
     * @param transformer is a transformer
     */
    public ExportList addSet(final Set set,
                                     final AssetTransformer transformer)
    {
        if (transformer == null)
        {
            _impl.addSet(set.getImpl());
        }
        else
        {
            _impl.addSet(set.getImpl(),
                    transformer.getImpl());
        }
        return this;
    }

   /**
    * add another export list.
    *
    * @param exportList is another export list
    */
   public ExportList addExportList(final ExportList exportList)
   {
       _impl.addExportList(exportList.getImpl());
       return this;
   }

   /**
    * Returns the path of the XML properties file produced after the download.
    */
   public String download(final String localDir,
            final boolean overwrite)
            throws TeamsException
   {
       _impl.download(localDir, overwrite);
       return _impl.getXMLPropertiesFile();
   }

   public String download(final String localDir,
           final boolean overwrite, final boolean compress)
           throws TeamsException
   {
      _impl.download(compress, localDir, overwrite);
      return _impl.getXMLPropertiesFile();
   }

    /**
     * sets up a PostProcessTransformer for the export list.
     *
     * @param transformer is a PostProcessTransformer.
     */
    public void setPostProcessor(final PostProcessTransformer transformer)
    {
        // Null is passed through to clear the post processor.
        if (transformer == null)
        {
            _impl.setPostProcessor(null);
        }
        else
        {
            _impl.setPostProcessor(transformer.getImpl());
        }
    }
    public void setPostProcessors(final PostProcessTransformer[] transformers)
    {
        if (transformers == null)
        {
            _impl.setPostProcessors(null);
        }
        else
        {
            // Each element's getImpl is called, so a null element in the array throws
            // NullPointerException.
            TransformerImpl[] transformerImpls = new TransformerImpl[transformers.length];
            for (int i = 0; i < transformers.length; i++)
            {
                transformerImpls[i] = transformers[i].getImpl();
            }
            _impl.setPostProcessors(transformerImpls);
        }
    }

    public void setLinkLevelsForTraversal(final int level)
    {
        _impl.setLinkLevelsForTraversal(level);
    }

    public void includeLinkType(final LinkType link_type)
    {
        _impl.includeLinkType(link_type.getImpl());
    }

    /**
    * @param transformer the default transformer, must not be null
    */
   public void addDefaultTransformer(final AssetTransformer transformer)
   throws TeamsException
   {
       // Unlike the add methods, a null default transformer is rejected instead of being ignored.
       if (transformer == null)
       {
           throw new TeamsException(
                5,
                "ComponentMsg65540", //$NON-NLS-1$
                "Transformer cannot be null.");
       }
       _impl.addDefaultTransformer(transformer.getImpl());
   }

    /**
     * Locks the export list.
     */
    public void lock()
            throws TeamsException
    {
        _impl.lock();
    }

    /**
     * Releases the lock on the export list.
     */
    public void unlock()
            throws TeamsException
    {
        _impl.unlock();
    }

    /**
     * Saves the export list.
     */
    public void save()
            throws TeamsException
    {
        _impl.save();
    }

    /**
     * Does nothing if an implementation is already set.
     */
    private void initImpl() throws TeamsException
    {
        if( _impl == null)
            _impl = (ExportListImpl)Loader.loadImplementation(ExportList.class);
    }
    /*
     * Exports the properties of the list members for the given models.
     *
     * @param models models to export
     */
    public void exportProperties(String[] models) throws TeamsException
    {
        _impl.exportProperties(models);
    }

    /*
     * Exports the properties of the list members to the given location.
     *
     * @param models models to export
     * @param location target location, must not be empty
     * @param overwrite true to overwrite existing files
     */
    public String exportProperties(String[] models, String location, boolean overwrite) throws TeamsException
    {
        // A null, empty or whitespace-only location is rejected before delegating; the same check
        // guards the other location-based exports.
        if(location == null || location.trim().length() == 0)
        {
            throw new TeamsException(
                    5,
                    "ComponentMsg458765", //$NON-NLS-1$
                    "no location specified"); //$NON-NLS-1$
        }
        return _impl.exportProperties(models, location, overwrite);
    }

    /*
     * Exports the content of the list members.
     */
    public void exportContent() throws TeamsException
    {
        _impl.exportContent();
    }

    /*
     * Exports the content of the list members to the given location.
     *
     * @param location target location, must not be empty
     * @param overwrite true to overwrite existing files
     */
    public String[] exportContent(String location, boolean overwrite) throws TeamsException
    {
        if(location == null || location.trim().length() == 0)
        {
            throw new TeamsException(
                    5,
                    "ComponentMsg458765", //$NON-NLS-1$
                    "no location specified"); //$NON-NLS-1$
        }

        return _impl.exportContent(location, overwrite);
    }

    /*
     * Exports the properties and content of the list members.
     *
     * @param models models to export
     */
    public void exportPropertiesAndContent(String[] models) throws TeamsException
    {
        _impl.exportPropertiesAndContent(models);
    }

    /*
     * Exports the properties and content of the list members to the given
     * location.
     *
     * @param models models to export
     * @param location target location, must not be empty
     * @param overwrite true to overwrite existing files
     */
    public String[] exportPropertiesAndContent(String[] models, String location, boolean overwrite) throws TeamsException
    {
        if(location == null || location.trim().length() == 0)
        {
            throw new TeamsException(
                    5,
                    "ComponentMsg458765", //$NON-NLS-1$
                    "no location specified"); //$NON-NLS-1$
        }
        return _impl.exportPropertiesAndContent(models, location, overwrite);
    }
}
