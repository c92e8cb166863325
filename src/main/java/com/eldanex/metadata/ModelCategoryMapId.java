/*
 * Composite key that pairs a category id with a model id. equals and hashCode are both built from
 * the two strings, so instances with the same ids match as map or set keys.
 */
package com.eldanex.metadata;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ModelCategoryMapId implements Serializable
{
    private String _categoryId;
    private String _modelId;
    
    public ModelCategoryMapId() {}
    
    public ModelCategoryMapId(String categoryId, String modelId)
    {
        _categoryId = categoryId;
        _modelId = modelId;
    }
    
    public String getCategoryId() {
        return _categoryId;
    }
    public void setCategoryId(String categoryId) {
        this._categoryId = categoryId;
    }
    public String getModelId() {
        return _modelId;
    }
    public void setModelId(String modelId) {
        this._modelId = modelId;
    }

    public boolean equals(Object other)
    {        
        // EqualsBuilder treats two null ids as equal, so two empty keys compare equal.
        if ( ( other != null ) && (other instanceof ModelCategoryMapId) )
        {
            ModelCategoryMapId actualId = (ModelCategoryMapId) other;
            return new EqualsBuilder().append( this.getCategoryId(), actualId.getCategoryId() )
                                      .append(this.getModelId(), actualId.getModelId())
                                      .isEquals();
        }
        return false;
    }
        
    public int hashCode()
    {
        // Appends the same fields in the same order as equals, so equal keys hash alike; changing
        // an id after the key goes into a hash collection leaves it under its old bucket.
        return new HashCodeBuilder().append( getCategoryId() )
                                    .append( getModelId() )
                                    .toHashCode();
    }
}
