/*
 * Answers metadata queries by model and property name: a new property list for a model, enumerated
 * values of a scalar property or of one column of a tabular property, the content type names, and
 * the model names in a scope. Each public method stores its TSecCtx first, then fetches the
 * engines it needs and releases them in a finally block, so they are returned even when a check
 * throws. The four enum methods share one pattern: resolve the model ID, fetch the field by ID,
 * check scalar versus tabular, check isHasDomain, then ask EngMetaCache for the values.
 */
package com.privoza.meta.eng;

import com.privoza.common.eng.EngObjectImpl;
import com.privoza.meta.InvalidColumnException;
import com.privoza.meta.PropertyFactoryImpl;
import com.privoza.meta.PropertyListImpl;

import java.util.Hashtable;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.common.xdr.IdName;
import evsara.fielded.data.Field;
import evsara.fielded.data.RegularField;
import evsara.fielded.data.TabularField;
import evsara.fielded.engine.FieldEngine;
import evsara.prodmgmt.engine.ProdMgmtEngine;
import evsara.uoi.engine.UoiEngine;

public class EngPropertyFactoryImpl extends EngObjectImpl
implements PropertyFactoryImpl
{

    public EngPropertyFactoryImpl()
    {
        super();
    }
    
    
    /**
     * @see com.privoza.meta.PropertyFactoryImpl#retrieveAllProperties(String, TSecCtx)
     */
    @Override
    public PropertyListImpl retrieveAllProperties(String model_name, TSecCtx sec_ctx) 
    throws TeamsException 
    {
        setTSecCtx(sec_ctx);
        UoiEngine eng   = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
        // The zero default is never used when getModelId throws, because the exception leaves the
        // method before the list is built.
        int model_id    = 0;
        
        try
        {
            model_id = EngMetaCache.getModelId(eng, model_name);
        }
        finally
        {
            releaseEngine(eng);
        }
        
        // The list is built after the engine is released and gets the same context, so its own
        // calls run under the caller's TSecCtx.
        EngPropertyListImpl pimpl = new EngPropertyListImpl();
        pimpl.setTSecCtx(sec_ctx);
        // init must come before setupEmptyPropertyList, since the list needs its model ID to know
        // which fields it holds.
        pimpl.init(model_id);
        pimpl.setupEmptyPropertyList();
        
        return pimpl;
    }


    /**
     * @see com.privoza.meta.PropertyFactoryImpl#retrieveValuesForEnumProperty(String, String, TSecCtx)
     */
    @Override
    public String[] retrieveValuesForEnumProperty(String model_name, String property_name, TSecCtx sec_ctx) 
    throws TeamsException 
    {
        setTSecCtx(sec_ctx);
        UoiEngine ueng   = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
        FieldEngine feng = (FieldEngine)getEngine("evsara.fielded.engine.FieldEngine");

        try {
            int model_id = EngMetaCache.getModelId(ueng, model_name);
            // This overload looks the field up by model ID rather than by model name, so the ID
            // must be resolved first.
            RegularField rf = EngMetaCache.getField(feng, model_id, property_name);
            // Tabular properties are refused here because their values belong to a column; callers
            // use retrieveValuesForEnumColumn instead.
            if (rf.isTabular())
            {
                throw new TeamsException(5, "ComponentMsg655366", "Property: " + property_name + " is tabular. "
                + "Column name is needed." );
            }
            // Safe after the tabular check because Field is the scalar subtype of RegularField.
            Field f = (Field)rf;
            
            // Only fields with a value domain have enumerated values to look up.
            if (!f.isHasDomain())
            {
                throw new TeamsException(5, "ComponentMsg655370", "Property: " 
                        + property_name + " is not enumerated.");
            }
            
            return EngMetaCache.lookupValuesForEnum(feng, f, model_id);
        }
        finally {
            releaseEngine(ueng);
            releaseEngine(feng);
        }
    }


    /** 
     * @see com.privoza.meta.PropertyFactoryImpl#retrieveValuesForEnumColumn(String, 
     *                                                                           String, 
     *                                                                           String, 
     *                                                                           TSecCtx)
     */
    @Override
    public String[] retrieveValuesForEnumColumn(String model_name, String property_name, String columnName, TSecCtx sec_ctx) 
    throws TeamsException, InvalidColumnException 
    {
        setTSecCtx(sec_ctx);
        UoiEngine ueng   = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
        FieldEngine feng = (FieldEngine)getEngine("evsara.fielded.engine.FieldEngine");

        try {
            int model_id = EngMetaCache.getModelId(ueng, model_name);
            RegularField rf = EngMetaCache.getField(feng, model_id, property_name);
            // A scalar property has no columns, so it is refused with the same message code used
            // for a missing column, but as TeamsException rather than InvalidColumnException.
            if (rf.isScalar())
                throw new TeamsException(5, "ComponentMsg655365", "Property: " + property_name + " is scalar. "
                + "Invalid Column specification." );

            TabularField tf = (TabularField)rf;
            Field f = findColumn(tf, columnName);
            // A missing column raises InvalidColumnException, which callers can catch apart from
            // the other TeamsException failures.
            if (f == null)
            {
                throw new InvalidColumnException(5, "ComponentMsg655365", "Property: " + property_name + 
                        " does not have a column named: " + columnName);
            }

            if (!f.isHasDomain())
            {
                throw new TeamsException(5, "ComponentMsg655370", "Property: " + property_name + 
                ", Column: " + columnName + " is not enumerated.");
            }
            return EngMetaCache.lookupValuesForEnum(feng, f, model_id);
        } finally 
        {
            releaseEngine(ueng);
            releaseEngine(feng);            
    	}
    }


    /**
     * Returns the column of the tabular field with the given name, or null if there is none.
     */
    private Field findColumn(TabularField tf, String columnName) 
    {
        // Exact, case-sensitive match on the column name; the first match wins, and a null
        // columnName matches nothing, so null is returned.
        Field[] fields = tf.getFields();
        for (int i = 0; i < fields.length; i++)
        {
            if (fields[i].getName().equals(columnName))
            {
                return fields[i];
            }
        }
        return null;
    }
   
    
    /**
     * @see com.privoza.meta.PropertyFactoryImpl#getAllContentTypes(TSecCtx)
     */
    @Override
    public String[] getAllContentTypes(TSecCtx ctx) 
    throws TeamsException
    {
        setTSecCtx(ctx);
        ProdMgmtEngine prodEng = (ProdMgmtEngine)getEngine("evsara.prodmgmt.engine.ProdMgmtEngine");
        String[] retVal = null;
        try
        {
            // Same lookup as the private getAllContentTypes in EngPrefetchPropertyListImpl, but
            // under the context passed in here.
            retVal = EngMetaCache.getContentTypes(prodEng);
        }
        finally
        {
            releaseEngine(prodEng);
        }
        return retVal;
    }
    

    /**
     * @see com.privoza.meta.PropertyFactoryImpl#retrieveLookupValuesForEnumProperty(String, 
     *                                                                                  String, 
     *                                                                                  TSecCtx)
     */
    @Override
    public Hashtable retrieveLookupValuesForEnumProperty(String model_name, String property_name, TSecCtx sec_ctx) 
    throws TeamsException 
    {
        setTSecCtx(sec_ctx);
        UoiEngine ueng   = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
        FieldEngine feng = (FieldEngine)getEngine("evsara.fielded.engine.FieldEngine");

        try 
        {
            int model_id = EngMetaCache.getModelId(ueng, model_name);
            RegularField rf = EngMetaCache.getField(feng, model_id, property_name);
            // Same checks as retrieveValuesForEnumProperty; only the final lookup differs.
            if (rf.isTabular())
            {
                throw new TeamsException(5, "ComponentMsg655366", "Property: " + property_name
                + " is tabular. "
                + "Column name is needed." );
            }
            Field f = (Field)rf;
            
            if (!f.isHasDomain())
            {
                throw new TeamsException(5, "ComponentMsg655370", "Property: " 
                        + property_name + " is not enumerated.");
            }
            // Returns the Hashtable built by lookupCodeAndValuesForEnum instead of the plain
            // string array.
            return EngMetaCache.lookupCodeAndValuesForEnum(feng, f, model_id);
        }
        finally 
        {
            releaseEngine(ueng);
            releaseEngine(feng);
        }
    }


    /**
     * @see com.privoza.meta.PropertyFactoryImpl#retrieveLookupValuesForEnumColumn(
     *                  String, String, String, TSecCtx)
     */
    @Override
    public Hashtable retrieveLookupValuesForEnumColumn(String model_name, String property_name, String column_name, TSecCtx sec_ctx)
    throws TeamsException, InvalidColumnException 
    {
        setTSecCtx(sec_ctx);
        UoiEngine ueng   = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
        FieldEngine feng = (FieldEngine)getEngine("evsara.fielded.engine.FieldEngine");

        try {
            int model_id = EngMetaCache.getModelId(ueng, model_name);
            RegularField rf = EngMetaCache.getField(feng, model_id, property_name);
            // Mirrors retrieveValuesForEnumColumn step for step, including the
            // InvalidColumnException for an unknown column, and differs only in the final lookup.
            if (rf.isScalar())
                throw new TeamsException(5, "ComponentMsg655365", "Property: " + property_name + 
                " is scalar. Invalid Column specification." );

            TabularField tf = (TabularField)rf;
            Field f = findColumn(tf, column_name);
            if (f == null)
            {
                throw new InvalidColumnException(5, "ComponentMsg655365", 
                        "Property: " + property_name + " does not have a column named: " + column_name);
            }

            if (!f.isHasDomain())
            {
                throw new TeamsException(5, 
                        "ComponentMsg655370", 
                        "Property: " + property_name + ", Column: " + column_name + " is not enumerated.");
            }
            return EngMetaCache.lookupCodeAndValuesForEnum(feng, f, model_id);
        } 
        finally
        {
            releaseEngine(ueng);
            releaseEngine(feng);            
        }
    }


    /**
     * @see com.privoza.meta.PropertyFactoryImpl#retrieveModels(String, TSecCtx)
     */
    @Override
    public String[] retrieveModels(String scope, TSecCtx sec_ctx) 
    throws TeamsException
    {
        setTSecCtx(sec_ctx);
        FieldEngine feng = (FieldEngine)getEngine("evsara.fielded.engine.FieldEngine");
        try
        {
            IdName[] idnames = feng.retrieveModels(scope);
            // A null result from the engine becomes a TeamsException; an empty array passes
            // through as an empty name array.
            if (idnames == null)
            {
                throw new TeamsException(5, "ComponentMsg655373", "No models configured in " 
                + "TEAMS");
            }
            String[] modelNames = new String[idnames.length];

            for (int i = 0; i < idnames.length; i++)
            {
                // Only names are kept, in the order the engine returned them; the IDs are dropped.
                modelNames[i] = idnames[i].getName();
            }

            return modelNames;
        }
        finally
        {
            releaseEngine(feng);
        }
    }


}
