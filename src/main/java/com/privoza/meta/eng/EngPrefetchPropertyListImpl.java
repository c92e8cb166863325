/*
 * Tracks which fields to prefetch for each model, and which content types to retrieve. Mutators
 * that take a TSecCtx store it first. Names are resolved through EngMetaCache using engines that
 * are released in finally blocks. Fields are stored as RegularField vectors keyed by model ID.
 * getProperties later turns each vector into a DisplayPrefsForModel of field IDs, expanding
 * tabular fields into their columns. The content type names sit in a separate ordered list, which
 * getContentTypesForRetrieval returns as an array. clear empties both collections.
 */
package com.privoza.meta.eng;

import com.privoza.common.eng.EngObjectImpl;
import com.privoza.meta.ContentTypePropertyListImpl;
import com.privoza.meta.PrefetchPropertyListImpl;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.fielded.data.Field;
import evsara.fielded.data.RegularField;
import evsara.fielded.data.TabularField;
import evsara.fielded.engine.FieldEngine;
import evsara.prodmgmt.engine.ProdMgmtEngine;
import evsara.uoi.engine.DisplayPrefsForModel;
import evsara.uoi.engine.UoiEngine;

public class EngPrefetchPropertyListImpl extends EngObjectImpl
implements PrefetchPropertyListImpl, Serializable 
{
    //
    // Properties are kept per model, keyed by the model ID; each value
    // is a Vector of RegularField.
    //
    private Hashtable m_modelPropertiesByIdHash = new Hashtable();
    
    /**
     * Content type names in the order they were added; addContentTypeProperties appends without a
     * contains check, so one name can appear more than once.
     */
    private Vector m_contentTypeList = new Vector();
    
    
    
    public EngPrefetchPropertyListImpl()
    {
        super();
    }


    @Override
    public void clear()
    {
        m_modelPropertiesByIdHash.clear();
        m_contentTypeList.removeAllElements();
    }

    
    /**
     * @see com.privoza.meta.PrefetchPropertyListImpl#addAll(String, TSecCtx)
     */
    @Override
    public void addAll(String modelName, TSecCtx secCtx)
    throws TeamsException
    {
        // Stored before any engine is fetched, so the lookup and every per-property add below run
        // under this context.
        setTSecCtx(secCtx);
        
        UoiEngine uoiEng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
        FieldEngine fieldEng = (FieldEngine)getEngine("evsara.fielded.engine.FieldEngine");
        Hashtable ht = null;
        try
        {
            // Only the keys of the returned table are used; each one is treated as a property name
            // of the model.
            ht = EngMetaCache.getModelPropertiesByName(uoiEng, fieldEng, modelName);
        }
        finally
        {
            releaseEngine(uoiEng);
            releaseEngine(fieldEng);
        }
        
        Enumeration e = ht.keys();
        // Each name goes back through add, which resolves the field again and skips fields the
        // model already has, so calling addAll twice adds nothing new.
        while (e.hasMoreElements())
        {
            String propertyName = (String)e.nextElement();
            add(modelName, propertyName, secCtx);
        }
    }
    
    
    /**
     * @see com.privoza.meta.PrefetchPropertyListImpl#add(String, String[], TSecCtx)
     */
    @Override
    public void add(String modelName, String[] propertyNames, TSecCtx secCtx)
    throws TeamsException
    {
        // Names are added one at a time, so if one is unknown the exception stops the loop and the
        // names before it stay added.
        for (int i = 0; i < propertyNames.length; i++)
        {
            add(modelName, propertyNames[i], secCtx);
        }
    }
    
    

    
    /**
     * @see com.privoza.meta.PrefetchPropertyListImpl#add(String, String, TSecCtx)
     */
    @Override
    public void add(String modelName, String propertyName, TSecCtx secCtx) 
    throws TeamsException
    {
        setTSecCtx(secCtx);
        
        // Throws TeamsException for an unknown property before anything is stored, so a failed add
        // leaves the table unchanged.
        RegularFieldWithModel rfwm = getProperty(modelName, propertyName);
        Integer key = rfwm.getModelId();

        Vector propertyList = (Vector)m_modelPropertiesByIdHash.get(key);
        // The new vector is only put into the table once a field is actually added, so no model is
        // stored with an empty list by add.
        if (propertyList == null)
            propertyList = new Vector();
            
        RegularField rf = rfwm.getRegularField();
        
        // Uses RegularField.equals, so adding the same property twice is a no-op.
        if (propertyList.contains(rf) == false)
        {
            propertyList.addElement(rf);
            m_modelPropertiesByIdHash.put(key, propertyList);
        }
    }
    

    /**
     * @see com.privoza.meta.PrefetchPropertyListImpl#remove(String, String, TSecCtx)
     */
    @Override
    public boolean remove(String modelName, String propertyName, TSecCtx secCtx) 
    throws TeamsException
    {
        setTSecCtx(secCtx);
        
        RegularFieldWithModel rfwm = getProperty(modelName, propertyName);
        Integer key = rfwm.getModelId();

        Vector propertyList = (Vector)m_modelPropertiesByIdHash.get(key);
        if (propertyList == null)
            return false;

        // removeElement drops the first equal entry; an emptied vector stays in the table, so
        // getProperties still returns an entry for that model with an empty ID array.
        boolean bRemoved = propertyList.removeElement(rfwm.getRegularField());
        m_modelPropertiesByIdHash.put(key, propertyList);
        
        return bRemoved;
    }
    
    
    /**
     * @see com.privoza.meta.PrefetchPropertyListImpl#removeAll(String, TSecCtx)
     */
    @Override
    public boolean removeAll(String modelName, TSecCtx secCtx) 
    throws TeamsException
    {
        setTSecCtx(secCtx);
        
        UoiEngine uoiEng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
        int modelId = -1;
        try
        {
            // If the model name cannot be resolved the exception propagates, so the -1 default
            // reaches the removal below only if getModelId returns it.
            modelId = EngMetaCache.getModelId(uoiEng, modelName);
        }
        finally
        {
            releaseEngine(uoiEng);
        }
        
        // Drops the whole vector for the model; returns true only if the model had an entry.
        Object o = m_modelPropertiesByIdHash.remove(new Integer(modelId));
        return (o != null);
    }
    
    
    /**
     * @see com.privoza.meta.PrefetchPropertyListImpl#addAllContentTypeProperties(TSecCtx)
     */
    @Override
    public void addAllContentTypeProperties(TSecCtx secCtx) 
    throws TeamsException
    {
        setTSecCtx(secCtx);
        
        // Every type is validated and appended in turn; types already in the list are appended
        // again.
        String[] contentTypes = getAllContentTypes();

        for (int i = 0; i < contentTypes.length; i++)
        {
            addContentTypeProperties(contentTypes[i], secCtx);
        }
    }


    /**
     * @see com.privoza.meta.PrefetchPropertyListImpl#addContentTypeProperties(String, TSecCtx)
     */
    @Override
    public void addContentTypeProperties(String contentType, TSecCtx secCtx) 
    throws TeamsException
    {
        setTSecCtx(secCtx);
        
        // Validation runs before the append, so a type that fails validation never enters the
        // list.
        validateContentType(contentType);
        m_contentTypeList.addElement(contentType);
    }


    /**
     * @see com.privoza.meta.PrefetchPropertyListImpl#removeContentTypeProperties(String, TSecCtx)
     */
    @Override
    public boolean removeContentTypeProperties(String contentType, TSecCtx secCtx) 
    throws TeamsException
    {
        setTSecCtx(secCtx);
        // Removal also validates, so removing an unknown type throws instead of returning false.
        validateContentType(contentType);
        return m_contentTypeList.removeElement(contentType);
    }


    @Override
    public void removeAllContentTypeProperties(TSecCtx secCtx) 
    throws TeamsException
    {
        setTSecCtx(secCtx);
        
        m_contentTypeList.removeAllElements();
    }

    
    @Override
    public DisplayPrefsForModel[] getProperties() 
    {
        // One result per model entry; the order follows Hashtable enumeration, not the order of
        // the add calls.
        int numModels = m_modelPropertiesByIdHash.size();
        DisplayPrefsForModel[] prefList = new DisplayPrefsForModel[numModels];
        int prefIndex = 0;

        Enumeration e = m_modelPropertiesByIdHash.keys();
        while (e.hasMoreElements())
        {
            Integer modelID = (Integer)e.nextElement();
            Vector propertyVector = (Vector)m_modelPropertiesByIdHash.get(modelID);
            int[] fmcIdArray = getFMCIDs(propertyVector);
            prefList[prefIndex++] = new DisplayPrefsForModel(modelID.intValue(), fmcIdArray);
        }
        return prefList;
    }
    

    @Override
    public String[] getContentTypesForRetrieval() 
    {
        // Returns a new array, so changes to it do not alter the stored list.
        String[] contentList = new String[m_contentTypeList.size()];
        m_contentTypeList.copyInto(contentList);
        return contentList;
    }

    
    //////////////////////////////////////////////////////////////
    //            Private methods below                         //
    //////////////////////////////////////////////////////////////
    
    
    private int[] getFMCIDs(Vector propertyVector)
    {
        // Collects fields first and converts to IDs afterward. For example, a scalar field with ID
        // 10 plus a tabular field with columns 21 and 22 yields [10, 21, 22]; the tabular field's
        // own ID is not included.
        Vector fmcIdVector = new Vector();
        
        for (Enumeration e = propertyVector.elements(); e.hasMoreElements();)
        {
            RegularField rf = (RegularField)e.nextElement();

            if (rf.isScalar())
            {
                fmcIdVector.addElement(rf);
            }
            else if (rf.isTabular())
            {
                TabularField tf = (TabularField)rf;
                Field[] fields = tf.getFields();
                for (int i = 0; i < fields.length; i++)
                {
                    fmcIdVector.addElement(fields[i]);
                }
            }
            else
            {
                // Should not happen, but fail visibly if it does.
                throw new IllegalStateException("Field " + rf.getName() + " is neither " + 
                "scalar nor tabular.");
            }
        }
        
        int numPropertiesForModel = fmcIdVector.size();
        int[] fmcIdArray = new int[numPropertiesForModel];
        for (int i = 0; i < numPropertiesForModel; i++)
        {
            // The cast holds because Field is a subtype of RegularField, as the casts in
            // EngPropertyFactoryImpl show.
            fmcIdArray[i] = ((RegularField)fmcIdVector.elementAt(i)).getId();
        }

        return fmcIdArray;
    }
    

    private RegularFieldWithModel getProperty(String modelName, String propertyName) 
    throws TeamsException
    {
        RegularFieldWithModel retObj = null;
        UoiEngine uoiEng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
        FieldEngine fieldEng = (FieldEngine)getEngine("evsara.fielded.engine.FieldEngine");
        RegularField rf = null;
        try
        {
            // Resolving the model ID first makes an unknown model name fail before the field
            // lookup.
            int modelID = EngMetaCache.getModelId(uoiEng, modelName);
            rf = EngMetaCache.getField(uoiEng, fieldEng, modelName, propertyName);
            if (rf == null)
            {
                throw new TeamsException(5, 
                                         "ComponentMsg655364",
                                         "Property [" + propertyName + "] does not exist in model [" + modelName + "]");
            }
            // Pairs the field with its model ID so add and remove can key the table by ID.
            retObj = new RegularFieldWithModel(rf, modelID);
        }
        finally
        {
            releaseEngine(uoiEng);
            releaseEngine(fieldEng);
        }
        return retObj;
    }
    
    
    private void validateContentType(String contentType) 
    throws TeamsException
    {
        // A throwaway EngContentTypePropertyListImpl is initialized for the type with the current
        // context; any TeamsException from init reaches the caller, and the object is then
        // discarded.
        ContentTypePropertyListImpl ctImpl = new EngContentTypePropertyListImpl();
        ctImpl.init(contentType, getTSecCtx(), null);
    }
    
    
    private String[] getAllContentTypes() 
    throws TeamsException
    {
        ProdMgmtEngine prodEng = (ProdMgmtEngine)getEngine("evsara.prodmgmt.engine.ProdMgmtEngine");
        String[] retVal = null;
        try
        {
            retVal = EngMetaCache.getContentTypes(prodEng);
        }
        finally
        {
            releaseEngine(prodEng);
        }
        return retVal;
    }

    
    /**
     * Non-static holder returned by getProperty, pairing a resolved RegularField with its model ID
     * boxed as the Integer key used by m_modelPropertiesByIdHash.
     */
    private class RegularFieldWithModel 
    {
        RegularField im_rf;
        Integer im_modelID;
        
        public RegularFieldWithModel(RegularField rf, int modelID)
        {
            im_rf = rf;
            im_modelID = new Integer(modelID);
        }
        
        public RegularField getRegularField()
        {
            return im_rf;
        }
        
        public Integer getModelId()
        {
            return im_modelID;
        }
    }

}
