/*
 * Links a category to a model with a Float sequence number. The category and model ids are kept in
 * a composite ModelCategoryMapId key. The id accessors delegate to that key, and both constructors
 * create it, so those accessors depend on the key not being replaced with null.
 */
package com.eldanex.metadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlTransient;

public class MetadataModelCategoryMap implements Cloneable, Serializable
{
	private ModelCategoryMapId _modelCategoryMapId;
	private Float _categorySequence;
	
	public MetadataModelCategoryMap()
	{
		_modelCategoryMapId = new ModelCategoryMapId();
	}
	
	public MetadataModelCategoryMap(String categoryId, String modelId, Float fieldSequence)
	{
		_modelCategoryMapId = new ModelCategoryMapId(categoryId, modelId);
		_categorySequence = fieldSequence;
	}

	
	public ModelCategoryMapId getModelCategoryMapId()
	{
		return _modelCategoryMapId;
	}

	public void setModelCategoryMapId(ModelCategoryMapId modelCategoryMapId)
	{
		_modelCategoryMapId = modelCategoryMapId;
	}

	/**
	 * XmlTransient keeps these delegating ids out of the XML, so JAXB binds them only through the
	 * composite key property.
	 */
	@XmlTransient
	public String getCategoryId()
	{
		return _modelCategoryMapId.getCategoryId();
	}

	public void setCategoryId(String categoryId)
	{
		this._modelCategoryMapId.setCategoryId(categoryId);
	}

	@XmlTransient
	public String getModelId()
	{
		return _modelCategoryMapId.getModelId();
	}

	public void setModelId(String modelId)
	{
		this._modelCategoryMapId.setModelId(modelId);
	}

	public Float getCategorySequence()
	{
		return _categorySequence;
	}

	public void setCategorySequence(Float fieldSequence)
	{
		this._categorySequence = fieldSequence;
	}

}
