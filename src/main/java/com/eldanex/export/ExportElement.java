package com.eldanex.export;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.content.ContentDataRequest;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.transformer.TransformerArguments;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlSeeAlso;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Lists the concrete subclasses so JAXB can bind them when an ExportElement is marshalled.
 */
@XmlSeeAlso({AssetExportElement.class, SearchExportElement.class, SetExportElement.class})
public abstract class ExportElement implements Serializable
{
    // Null unless set; then no export transformer is attached to this element.
    protected TransformerArguments _exportTransformer;
    protected String _description;
    protected ContentDataRequest _contentDataRequest;
    
    /**
     * Constructor
     */
    public ExportElement()
    {
        super();
    }

    /**
     * Returns a ContentDataRequest specifying details of what content to export.
     * @return a ContentDataRequest
     */
    public ContentDataRequest getContentDataRequest()
	{
		return _contentDataRequest;
	}

    /**
     * Sets a ContentDataRequest specifying details of what content to export and how to export it.
     * @param contentDataRequest a ContentDataRequest
     */
    public void setContentDataRequest(ContentDataRequest contentDataRequest)
	{
		this._contentDataRequest = contentDataRequest;
	}

    /**
     * @return the exportTransformer
     */
    public TransformerArguments getExportTransformer()
    {
        return _exportTransformer;
    }

    /**
     * @param exportTransformer the exportTransformer to set
     */
    public void setExportTransformer(TransformerArguments exportTransformer)
    {
        this._exportTransformer = exportTransformer;
    }

    /**
     * Returns the ID of this element
     *
     * @return the ID of this element
     */
    public abstract TeamsIdentifier getElementId();

    /**
     * @return the description
     */
    public String getDescription()
    {
        return _description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description)
    {
        this._description = description;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }
}
