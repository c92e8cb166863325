package com.eldanex.transformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 
 * Criteria for retrieving sets of Transformer instances.
 */
public class TransformerInstanceCriteria implements Serializable
{
    public   static enum RetrivalCriteria{TRANSFORMER_INSTANCE_ID, TRANSFORMER_ID, PROPERTY };
    private RetrivalCriteria    retrievalCriteria = TransformerInstanceCriteria.RetrivalCriteria.TRANSFORMER_INSTANCE_ID;
    private Object retrievalDataObject = null;
    private List<TransformerInstanceSortOptions>  sortOptions;

    /**
     * Create a new TransformerInstanceCriteria. When retrieving by transformer id and no sort options
     * are given, a default sort option is used.
     */
    public TransformerInstanceCriteria(RetrivalCriteria RetrivalCriteria, Object obj, List<TransformerInstanceSortOptions> sortOption)
    {
        super();

        retrievalCriteria = RetrivalCriteria;
        retrievalDataObject = obj;
        
        // Only TRANSFORMER_ID gets sort options here. For other criteria the sortOption argument
        // is dropped and sortOptions stays null.
        if(RetrivalCriteria==TransformerInstanceCriteria.RetrivalCriteria.TRANSFORMER_ID){
        if(sortOption == null){
            // The default is a single entry ordering by name, ascending.
            TransformerInstanceSortOptions sortOptions = new TransformerInstanceSortOptions();
            List<TransformerInstanceSortOptions> listsortOptions = new ArrayList<TransformerInstanceSortOptions>();
            listsortOptions.add(sortOptions);
            this.sortOptions = listsortOptions;
        }
        else{
            this.sortOptions = sortOption;
        }
        }
        
    }  
    
   

	/**
     * Get the value of RetrievalBy.
     *
     * @return value of RetrievalBy.
     */
    public TransformerInstanceCriteria.RetrivalCriteria getRetrievalCriteria()
    {
        return retrievalCriteria;
    }

    /**
     * Set the value of RetrievalBy.
     *
     * @param retrieveBy  Value to assign to RetrievalBy.
     */
    public void setRetrievalCriteria(RetrivalCriteria  retrieveBy)
    {
    	this.retrievalCriteria  = retrieveBy;
    }
    
    public List<TransformerInstanceSortOptions> getSortOptions() {
        return sortOptions;
    }

    /**
     * The setter applies no default, so null can be set here for any criteria.
     */
    public void setSortOptions(List<TransformerInstanceSortOptions > sortOptions) {
        this.sortOptions = sortOptions;
    }
    
    /**
     * Get the value of retrievalDataObject.
     *
     * @return value of retrievalDataObject.
     */
    public Object getRetrievalDataObject()
    {
        return retrievalDataObject;
    }  
    
    /**
     * Set the value of retrievalDataObject.
     *
     * @param obj Value to assign to retrievalDataObject.
     */
    public void setRetrievalDataObject(Object obj)
    {
    	retrievalDataObject =obj;
    }
    
}
