package com.privoza.workflow.eng;

import com.eldanex.common.bulk.BulkProcessingResult;
import com.privoza.asset.Asset;
import com.privoza.asset.AssetCollection;
import com.privoza.asset.AssetEnumerator;
import com.privoza.asset.AssetImpl;
import com.privoza.asset.eng.EngAssetImpl;
import com.privoza.common.ObjectImpl;
import com.privoza.link.LinkType;
import com.privoza.meta.MutablePropertyList;
import com.privoza.meta.Property;
import com.privoza.meta.PropertyList;
import com.privoza.meta.ScalarProperty;
import com.privoza.meta.TabularProperty;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * <code>WorkflowAssetWrapper</code> is a wrapper class around the <code>Asset</code>
 * object. It provides a set of convenience methods that operate directly on T.EAMS assets:
 * 
 *    -- lock and unlock the asset
 *    -- read and update its metadata properties
 *    -- create and remove links to other assets
 */
@SuppressWarnings("unchecked")
public class WorkflowAssetWrapper implements Serializable {

    /** The <code>Log</code> instance for this application. */
    private static final Log log = 
           LogFactory.getLog(WorkflowAssetWrapper.class);

    public static final String LINK_PROJECT_INCLUDES_ASSET = "project.includes-asset";
    public static final String LINK_ASSET_IN_PROJECT = "project.asset-included-in";
    public static final String LINK_ACTIVE_ASSET = "project.active-asset";
    public static final String LINK_PROJECT_INCLUDES_PARTICIPANT = "project.has-participant-of";
    public static final String LINK_PARTICIPANT_IN_PROJECT = "project.participates-in";
    public static final String LINK_PROJECT_INCLUDES_OWNER = "project.owned-by";
    public static final String LINK_OWNER_OF_PROJECT = "project.owner-of";
    
    /**
     * The wrapped <code>Asset</code>.
     */
    protected Asset m_asset = null;
    
    /** 
     * The <code>PropertyList</code> containing metadata for the wrapped asset.
     */
    protected PropertyList m_propertyList = null;
    
    /**
     * Cache of LinkType lookups keyed by link type name, filled on first use by getLinkType so
     * each name hits the server at most once per wrapper; misses that return null are cached too.
     */
    private Hashtable m_linkTypes = new Hashtable();
    
	/**
	 * Creates a wrapper based on the input asset and logs its current lock state.
	 *
	 * @param asset - the <code>Asset</code> to wrap.
	 */
	public WorkflowAssetWrapper(Asset asset) throws TeamsException {
		// Only logs the lock state; the wrapper neither locks the asset nor loads m_propertyList
		// here, so refresh() must run before any property accessor or they fail on a null list.
		m_asset = asset;
        boolean isLocked = m_asset.getImpl().isLocked();
        if (isLocked) {
            if (m_asset.getImpl().isLockedByCurrentUser()) {
                if (log.isDebugEnabled()) log.debug("WFAssetWrapper constructor: m_asset.isLockedByCurrentUser = true!");
            } else {
                log.debug("WFAssetWrapper constructor: m_asset.isLockedByCurrentUser = false!");
            }
        } else {
            log.debug("WFAssetWrapper constructor: m_asset.isLockedByCurrentUser = unlocked!");
        }
	}
    
	/**
	 * Reloads <code>m_propertyList</code> from the T.EAMS repository.
     *
     * @exception TeamsException if the properties cannot be retrieved
     */
    public void refresh() throws TeamsException {
        // Replaces the cached list wholesale; property edits made through setScalarValue are saved
        // to the server but this list is what later reads see.
        m_propertyList = m_asset.retrieveModelProperties();
	}

    
    /**
     * Return the value of a scalar property by name.
     */
    protected String getScalarStringValue(String propertyName) {
        // Depends on refresh() having been called; a missing property yields null and an error log
        // rather than an exception.
        Property xprop = m_propertyList.getProperty(propertyName);
        if (xprop != null)
            return xprop.getValue();
        log.error("WorkflowAssetWrapper::getScalarStringValue(): property is null");
        return null;
     }
    
    /**
     * Returns the wrapped <code>Asset</code> instance.
     */
    protected Asset getAsAsset() {
        return m_asset;
    }
    
    /**
     * Gets the properties of the wrapped asset.
     */
    protected PropertyList getProperties() {
        return m_propertyList;
    }
    
    
    /**
     * Locks the asset for the current user unless already locked by them,
     * and returns the resulting lock state.
     */
    public int lock() {
        
        // Lock states used throughout this class: 1 = locked by current user, 2 = unlocked, 3 =
        // locked by another user.
        int lockState = getLockState();
        if (lockState == 1) {
            if (log.isDebugEnabled()) 
                log.debug("WorkflowAssetWrapper.lock() no-op because already locked by user.");
            //no-op, but we're done!
            return lockState;
        }
    
        //otherwise the asset is locked by another user or unlocked
        if (log.isDebugEnabled()) 
            log.debug("WorkflowAssetWrapper.lock() calling server to obtain lock...");
        // A failed server lock is logged and swallowed; callers learn the outcome only from the
        // returned state, typically 3.
        try {
            m_asset.lock();
            if (log.isDebugEnabled()) 
                log.debug("WorkflowAssetWrapper.lock() successfully locked by current user.");
            //we were successful in locking the asset!
        } catch (TeamsException xe) {
            log.error("Unable to lock for unknown reasons: " +
                    xe.getStackTraceString());
        }
        
        // Re-reads the state instead of assuming success, so the return value reflects what the
        // server actually holds.
        return getLockState();
	}

    
    /**
     * Unlocks the asset unless it is already unlocked.
     */
    public int unlock() {
    	return unlock(false);
    }
    
    
    /**
     * Unlocks the asset and returns the resulting lock state. Without force,
     * an already unlocked asset is left alone.
     */
    public int unlock(boolean force) {
        if (log.isDebugEnabled()) 
            log.debug("WorkflowAssetWrapper.unlock() called...");
        // With force set, unlock is attempted even when the asset appears unlocked, for cases
        // where the local lock flag may be out of step.
        if (!force) {
            if (getLockState() == 2) {
                //already unlocked, nothing to do
                return 2;
            }
        }
        
        // Unlock failures are swallowed; the returned state, e.g. 3 when another user holds the
        // lock, tells the caller what happened.
        try {
            m_asset.unlock();
            if (log.isDebugEnabled()) 
                log.debug("WorkflowAssetWrapper.unlock(): successful");
        } catch (TeamsException xe) {
            if (log.isDebugEnabled()) 
                log.debug("WorkflowAssetWrapper.unlock() failed -- set state to locked by other...");
        }
              
        return getLockState();
    }
    
    
    /**
     * Returns 1 if locked by the current user, 3 if locked by another user, 2 if unlocked.
     */
    public int getLockState() {
        // Checked before isLocked so that a lock held by the current user reports 1 rather than 3.
        if (m_asset.getImpl().isLockedByCurrentUser()) {
            return 1;
        }
        if (m_asset.getImpl().isLocked()) {
            return 3;
        } else {
            return 2;
        }
    }
    
    protected TSecCtx getTSecCtx() {
        return ((ObjectImpl)m_asset.getImpl()).getTSecCtx();
    }
    
    /**
     * Returns an <code>EntryCollection</code>. 
	 * 
	 * @param propertyName the TEAMS model property name for this 
	 * 		<code>EntryCollection</code>.
	 */
	public EntryCollection getEntryCollectionForProperty(String propertyName) {

        if (log.isDebugEnabled()) 
            log.debug("WorkflowAssetWrapper: Creating entry collection for " + propertyName);
        
        // The cast fails with ClassCastException if the named property is scalar; a missing name
        // passes null into the EntryCollection.
        TabularProperty xprop = (TabularProperty)m_propertyList.getProperty(propertyName);
    
        return new EntryCollection(xprop, m_asset);
	}
	
    /**
     * Update a scalar property by name with the String value specified.
     */
    public void setScalarValue(String propertyName, String value) throws TeamsException {
        
        if (log.isDebugEnabled()) 
            log.debug("WorkflowAssetWrapper.setScalarValue for: " + propertyName + " = " + value);
        // A missing property name gives null here and a NullPointerException below; the cast also
        // requires a scalar property.
        ScalarProperty xprop = (ScalarProperty) m_propertyList.getProperty(propertyName);
        if (log.isDebugEnabled()) 
            log.debug("WorkflowAssetWrapper.setScalarValue got property object: " + propertyName + " = " + xprop);
        
        // Set the value of the property
        if (value == null || value.trim().length() < 1) {
            xprop.clear();
        } else {
            xprop.setString(value);
        }
        
        // Add the newly-updated property to a property list
        MutablePropertyList xMPL = MutablePropertyList.createMutablePropertyList(this.getModel(), getTSecCtx());
        xMPL.addProperty(xprop);
    
        // Set the T.EAMS Asset through the native API
        m_asset.saveModelProperties(xMPL);
        
    }
    
	/**
	 * Method getModel returns the modelName of this asset
	 * @return String
	 */
	public String getModel() throws TeamsException {
		return m_asset.getModel();
	}
    
    /****************************************************************************************
     * LINKING-RELATED OPERATIONS
     ****************************************************************************************/


    protected synchronized LinkType getLinkType(String linkTypeName) throws TeamsException {
        // Synchronized because the link type cache is shared by all callers of this wrapper.
        TSecCtx secCtx = getTSecCtx();
      
        if (log.isDebugEnabled()) 
            log.debug("WorkflowAssetWrapper checking cache for linktype: " + linkTypeName);
        LinkType xlinkType = (LinkType)m_linkTypes.get(linkTypeName);
        if (log.isDebugEnabled()) 
            log.debug("WorkflowAssetWrapper got linktype from cache: " + xlinkType);
        if (xlinkType == null) {
            
            if (log.isDebugEnabled()) 
                log.debug("WorkflowAssetWrapper hitting server to get linktype: " + linkTypeName);
            xlinkType = LinkType.findLinkType(linkTypeName, secCtx);
            if (log.isDebugEnabled()) 
                log.debug("WorkflowAssetWrapper hit server and got: " + xlinkType);
            
            m_linkTypes.put(linkTypeName, xlinkType);
            if (log.isDebugEnabled()) 
                log.debug("WorkflowAssetWrapper put into cache: " + linkTypeName + "/" + xlinkType);
        }
        return xlinkType;
    }
    
    /**
     * Links the wrapped asset to a collection of assets using a T.EAMS linktype.
     */
	protected void linkThisToAnother(String linkType,
                                     AssetCollection destinationAssets) throws TeamsException {    
        if (log.isDebugEnabled()) 
            log.debug("WorkflowAssetWrapper.linkThisToAnother(collection) start... linktype=" + linkType);
        // An empty destination set is rejected up front, since the helpers below return null for
        // empty input.
        if (destinationAssets == null || destinationAssets.size() == 0) {
            throw new TeamsException(5, "ComponentMsg65540");
        }
        
        EngAssetImpl xassetAsImpl = (EngAssetImpl)m_asset.getImpl(); 
        Asset[] xassets = getAssetsFromAssetCollection(destinationAssets);
        AssetImpl[] xdestImpls = getAssetImplsFromAssets(xassets);
        // Links are added on the engine implementation in a single bulk call rather than once per
        // destination.
        xassetAsImpl.addLinks(xdestImpls, getLinkType(linkType).getImpl(), true);
	}
    
    private AssetImpl[] getAssetImplsFromAssets(Asset[] col) {

        // Returns null instead of an empty array for empty input; callers passing the result to
        // addLinks must allow for that.
        if (col == null || col.length < 1)
            return null;
        
        AssetImpl[] ximpls = new AssetImpl[col.length];
        for (int i=0; i<col.length; i++) {
            ximpls[i] = col[i].getImpl();
        }
        
        return ximpls; 
        
    }
    private Asset[] getAssetsFromAssetCollection(AssetCollection col) throws TeamsException {
        if (col == null || col.size() < 1)
            return null;
        
        // Reads the whole collection in one batch of size() assets from a fresh enumerator.
        return col.getEnumerator().nextAssets(col.size());
        
        
    }

    
    protected void linkThisToAnother(String linkType,
                                     AssetImpl[] destinationAssets) throws TeamsException {

        if (log.isDebugEnabled()) 
            log.debug("WorkflowAssetWrapper.linkThisToAnother(collection) start... linktype=" + linkType);

        ((EngAssetImpl)m_asset.getImpl()).addLinks(destinationAssets, getLinkType(linkType).getImpl(), true);            
        
        if (log.isDebugEnabled()) 
            log.debug("WorkflowAssetWrapper.linkThisToAnother(collection) end... linktype=" + linkType);
    }

    
    /**
     * Link this asset to one other for the given linktype.
     */
    protected void linkThisToAnother(String linkType,
                                     Asset destinationAsset) throws TeamsException {
        
        if (log.isDebugEnabled()) 
            log.debug("WorkflowAssetWrapper.linkThisToAnother(asset) start... linktype=" + linkType);

        LinkType xlinkType = getLinkType(linkType);
        
        m_asset.addLink(destinationAsset, xlinkType, true);
        
        if (log.isDebugEnabled()) 
            log.debug("WorkflowAssetWrapper.linkThisToAnother(asset) end... linktype=" + linkType);
    }
    
    
    
    /**
     * Links another asset to this one; the source asset is locked for the
     * operation and unlocked afterwards.
     */
    protected void linkAnotherToThis(String linkType,
                                     Asset sourceAsset) throws TeamsException {
        
        if (log.isDebugEnabled()) 
            log.debug("WorkflowAssetWrapper.linkAnotherToThis(asset) start... linktype=" + linkType);

        // The source asset must be locked by us before a link can be added from it; a lock failure
        // aborts before any change.
        try {
            sourceAsset.lock();
        } catch (TeamsException xe) {
            log.debug("WorkflowAssetWrapper.linkAnotherToThis(asset): unable to lock source asset");
            throw xe;
        }
        
        try {
            LinkType xlinkType = getLinkType(linkType);
            sourceAsset.addLink(m_asset, xlinkType, true);
        } catch (TeamsException xe) {
            log.debug("WorkflowAssetWrapper.linkAnotherToThis(asset): unable to link assets");
            throw xe;
        } finally {
            // Runs even when linking failed, so the source is not left locked; an unlock failure
            // here replaces any earlier exception.
            try {
                sourceAsset.unlock();
            } catch (TeamsException xe) {
                log.debug("WorkflowAssetWrapper.linkAnotherToThis(asset): unable to unlock asset");
                throw xe;
            }
        } // try
 
        if (log.isDebugEnabled()) 
            log.debug("WorkflowAssetWrapper.linkAnotherToThis(asset) end... succesfully created link with linktype=" + linkType);
    
    }
    
    
    
    /**
     * Unlink this asset from another for the given linktype.
     */
    protected void unlinkThisToAnother(String linkType,
                                       Asset destinationAsset) throws TeamsException {
        
        if (log.isDebugEnabled()) 
            log.debug("WorkflowAssetWrapper.unlinkThisToAnother(asset) start... linktype=" + linkType);

        LinkType xlinkType = getLinkType(linkType);
        
        m_asset.removeLinks(destinationAsset, xlinkType);
        
        if (log.isDebugEnabled()) 
            log.debug("WorkflowAssetWrapper.unlinkThisToAnother(asset) end... linktype=" + linkType);
    }
    
    /**
     * Unlink this asset from a collection of assets for the given linktype.
     */
    protected void unlinkThisToAnother(String linkType,
                                       AssetCollection destinationAssets) throws TeamsException {
        
        if (log.isDebugEnabled()) 
            log.debug("WorkflowAssetWrapper.unlinkThisToAnother(assetCollection) start... linktype=" + linkType);

        LinkType xlinkType = getLinkType(linkType);
        
        m_asset.removeLinks(destinationAssets, xlinkType);
        
        if (log.isDebugEnabled()) 
            log.debug("WorkflowAssetWrapper.unlinkThisToAnother(assetCollection) end... linktype=" + linkType);
    }

    
    /**
     * Unlink another asset from this one for the given linktype.
     */
    protected void unlinkAnotherToThis(String linkType,
                                       Asset destinationAsset) throws TeamsException {
        
        if (log.isDebugEnabled()) 
            log.debug("WorkflowAssetWrapper.unlinkThisToAnother(asset) start... linktype=" + linkType);

        LinkType xlinkType = getLinkType(linkType);
        
        // As in linkAnotherToThis, the destination asset is unlocked even if removeLinks throws.
        destinationAsset.lock();
        try {
            destinationAsset.removeLinks(m_asset, xlinkType);
        } finally {
            destinationAsset.unlock();
        }
        
        if (log.isDebugEnabled()) 
            log.debug("WorkflowAssetWrapper.unlinkThisToAnother(asset) end... linktype=" + linkType);
    }
    
    protected BulkProcessingResult unlinkAnotherToThis(String linkTypeToThis,
            AssetCollection assetsToUnlink) throws TeamsException {

        if (assetsToUnlink == null || assetsToUnlink.size() < 1)
            throw new TeamsException(5, "ComponentMsg65540"); 
        
        
        AssetEnumerator enumer = assetsToUnlink.getEnumerator();
        if (log.isDebugEnabled()) 
            log.debug("WorkflowAssetWrapper: unlinking remote assets to this one...");
        
        BulkProcessingResult xres = new BulkProcessingResult();
        Vector successfulAssets = new Vector();
        Vector failedAssets = new Vector();
        Asset asset = null;
        // Each asset is unlinked independently; a failure is recorded by asset id and the loop
        // goes on with the rest.
        for (int i=0; i<enumer.size(); i++) {
            asset = enumer.nextAsset();
            try {
                unlinkAnotherToThis(linkTypeToThis, asset);
                successfulAssets.add(asset.getId().toString());
            } catch (TeamsException xe) {
                if (log.isDebugEnabled()) 
                    log.debug("Could not create link from remote asset->this one for remote asset: " + 
                              asset.getId() + " so we'll keep going with the others...");
                //we'll keep going with the other assets
                failedAssets.add(asset.getId().toString());
            }
        }

        xres.setSuccessfulObjects(successfulAssets);
        xres.setFailedObjects(failedAssets);
        
        int numOfSuccessAssets = successfulAssets.size();
        
        // 0 = all succeeded, 1 = some succeeded, 2 = none succeeded
        if (numOfSuccessAssets == enumer.size()) {
            xres.setResultCode(0);
        } else if (numOfSuccessAssets > 0) {
            xres.setResultCode(1);
        } else {
            xres.setResultCode(2);
        }
    
        return xres;
    }
    
    
	/**
	 * Create bidirectional links. Each asset is first linked to this one; the assets for which
	 * that succeeded are then linked from this one. The wrapped asset must already be locked by
	 * the current user.
	 * @param assetsToLink AssetCollection
	 * @param linkTypeFromThis String
	 * @param linkTypeToThis String
	 */
	public BulkProcessingResult createBidirectionalLinks(AssetCollection assetsToLink,
			String linkTypeFromThis,
			String linkTypeToThis) throws TeamsException {

        if (assetsToLink == null || assetsToLink.size() < 1)
			throw new TeamsException(5, "ComponentMsg65540"); 
        
        //the project must already be locked by the current user, so we know they
        //really can add links to this project
        int state = getLockState();
        // Requiring our own lock first shows the user may modify this asset before any remote
        // asset is touched.
        if (state != 1) {
        	throw new TeamsException(5, "ComponentMsg851970", "You must lock the project before performing the link operations."); 
        }
        
        AssetEnumerator enumer = assetsToLink.getEnumerator();
        if (log.isDebugEnabled()) 
            log.debug("WFAssetWrapper: linking remote assets to this one...");
        
        BulkProcessingResult xres = new BulkProcessingResult();
        Vector successfulAssets = new Vector();
        Vector failedAssets = new Vector();
        Asset asset = null;
        for (int i=0; i<enumer.size(); i++) {
            asset = enumer.nextAsset();
            try {
                linkAnotherToThis(linkTypeToThis, asset);
                // Whole Asset objects are kept here, not ids as in the other bulk methods, because
                // they are linked back below.
                successfulAssets.add(asset);
            } catch (TeamsException xe) {
                if (log.isDebugEnabled()) 
                    log.debug("Could not create link from remote asset->this one for remote asset: " + 
                              asset.getId() + " so we'll keep going with the others...");
                //we'll keep going with the other assets
                failedAssets.add(asset);
            }
        }
        
        if (log.isDebugEnabled()) 
            log.debug("Linking this asset to many...");
        // If no asset succeeded the impl array is null, which is passed on to addLinks as is.
        Asset[] xassets = (Asset[])successfulAssets.toArray(new Asset[0]);
        AssetImpl[] xsuccessesAsImpls = getAssetImplsFromAssets(xassets);
        try {
            //this might fail for whatever reason..
            linkThisToAnother(linkTypeFromThis, xsuccessesAsImpls);
            xres.setSuccessfulObjects(successfulAssets);
        } catch (TeamsException xe) {
        	// If the reverse link fails, the links already made toward this one are removed and
        	// those assets are reported as failed.
        	log.error("Could not link this asset to the remote assets: " + xe.getStackTraceString());
        	for (int j=0; j<xassets.length; j++) {
        	    try {
        	        unlinkAnotherToThis(linkTypeToThis, xassets[j]);
        	    } catch (TeamsException ue) {
        	        log.error("Could not remove link from remote asset->this one for remote asset: " + xassets[j].getId());
        	    }
        	}
        	failedAssets.addAll(successfulAssets);
        	successfulAssets.clear();
        }
        xres.setFailedObjects(failedAssets);

        if (log.isDebugEnabled()) 
            log.debug("WFAssetWrapper: done linking project to participant assets...");
    
        int numOfSuccessAssets = successfulAssets.size();
        
        if (numOfSuccessAssets == enumer.size()) {
            xres.setResultCode(0);
        } else if (numOfSuccessAssets > 0) {
            xres.setResultCode(1);
        } else {
            xres.setResultCode(2);
        }
                
        return xres;
    }

   
    protected BulkProcessingResult linkAnotherToThis(String linkTypeToThis,
                                                   AssetCollection assetsToLink) throws TeamsException {

        if (assetsToLink == null || assetsToLink.size() < 1)
			throw new TeamsException(5, "ComponentMsg65540"); 
        
        AssetEnumerator enumer = assetsToLink.getEnumerator();
        if (log.isDebugEnabled()) 
            log.debug("WFAssetWrapper: linking remote assets to this one...");
        
        BulkProcessingResult xres = new BulkProcessingResult();
        Vector successfulAssets = new Vector();
        Vector failedAssets = new Vector();
        Asset asset = null;
        for (int i=0; i<enumer.size(); i++) {
            asset = enumer.nextAsset();
            try {
                linkAnotherToThis(linkTypeToThis, asset);
                successfulAssets.add(asset.getId().toString());
            } catch (TeamsException xe) {
                if (log.isDebugEnabled()) 
                    log.debug("Could not create link from remote asset->this one for remote asset: " + 
                              asset.getId() + " so we'll keep going with the others...");
                //we'll keep going with the other assets
                failedAssets.add(asset.getId().toString());
            }
        }

        xres.setSuccessfulObjects(successfulAssets);
        xres.setFailedObjects(failedAssets);
        
        int numOfSuccessAssets = successfulAssets.size();
        
        if (numOfSuccessAssets == enumer.size()) {
            xres.setResultCode(0);
        } else if (numOfSuccessAssets > 0) {
            xres.setResultCode(1);
        } else {
            xres.setResultCode(2);
        }
            
        
        return xres;
    }

    
    
    
};
