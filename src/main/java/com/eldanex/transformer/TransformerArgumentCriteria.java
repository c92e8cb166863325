/*
 * Holds the parameters for looking up transformer arguments: which key to search by, the
 * identifier value and an optional list of sort options. The constructor ties the identifier to
 * the chosen criteria, but the setters afterwards replace each field on its own with no check.
 */
package com.eldanex.transformer;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;
import java.util.List;

public class TransformerArgumentCriteria implements Serializable {
	
	public static enum RetrivalCriteria {
		TRANSFORMER_ID, TRANSFORMER_ARGUMENT_ID
	}
	
	/**
	 * The constructor always overwrites this default, so passing a null criteria leaves the field
	 * null rather than TRANSFORMER_ARGUMENT_ID.
	 */
	private RetrivalCriteria retrievalCriteria = TransformerArgumentCriteria.RetrivalCriteria.TRANSFORMER_ARGUMENT_ID;
	private TeamsIdentifier id = null;
	private List<TransformerArgumentSortOptions> sortOptions = null;
	   
	/**
	 * Creates a new instance of TransformerArgumentCriteria
	 */
	public TransformerArgumentCriteria(RetrivalCriteria retrivalCriteria, TeamsIdentifier id, List<TransformerArgumentSortOptions> sortOptions) {
		
		
		retrievalCriteria = retrivalCriteria;
		// When the criteria is null, neither branch matches and id stays null even if one was
		// given.
		if(retrivalCriteria  == RetrivalCriteria.TRANSFORMER_ARGUMENT_ID){
			// For argument-id lookups the id must be a TeamsNumberIdentifier; any other subtype
			// throws ClassCastException here, while a null id passes through.
			this.id = (TeamsNumberIdentifier)id;
		}
		else if(retrivalCriteria  == RetrivalCriteria.TRANSFORMER_ID){
			this.id = id;
		}
		
		this.sortOptions = sortOptions;
	}
	
    /**
     * Get the value of RetrievalBy.
     *
     * @return value of RetrievalBy.
     */
    public RetrivalCriteria getRetrievalCriteria()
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
	public TeamsIdentifier getId() {
		return id;
	}
	/**
	 * Unlike the constructor, this setter does no cast, so an argument-id criteria can hold any
	 * TeamsIdentifier once set this way.
	 */
	public void setId(TeamsIdentifier id) {
		this.id = id;
	}
	public List<TransformerArgumentSortOptions> getSortOptions() {
		return sortOptions;
	}
	public void setSortOptions(List<TransformerArgumentSortOptions> sortOptions) {
		this.sortOptions = sortOptions;
	}
	
	
}
