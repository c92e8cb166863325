package com.eldanex.links;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.xml.jaxb.LinkIdentifierAdapter;

import java.io.Serializable;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The LinkIdentifier uniquely identifies an Link. This class wraps up the uniqueness of an link which
 * is source id, destination id, and link type id.
 * </P>
 */
@XmlJavaTypeAdapter(LinkIdentifierAdapter.class)
public class LinkIdentifier extends TeamsIdentifier implements Serializable, Cloneable
{
    //the source identifier of the link.
    protected TeamsIdentifier _sourceId;
    //the destination identifier of the link.
    protected TeamsIdentifier _destinationId;
    //the link type identifier of the link.
    protected TeamsIdentifier _linkTypeId;
    
    /**
     * No-argument constructor for XML binding; all three ids stay null.
     */
    public LinkIdentifier() {
    }

    /**
     * Initializes all values to the given values.
     * <P>
     * @param sourceId The source id of the link.
     * @param destId The destination id of the link.
     * @param linkTypeId The reference type id of the link.
     */
    public LinkIdentifier(TeamsIdentifier sourceId, TeamsIdentifier destId, TeamsIdentifier linkTypeId) {

        setSourceId(sourceId);
        setDestinationId(destId);
        setLinkTypeId(linkTypeId);
    }

    public Object clone() {
        // Relies on TeamsIdentifier.clone returning a LinkIdentifier without throwing a checked
        // exception. Each id is then deep-copied so that the copy can be changed on its own.
        LinkIdentifier ret = (LinkIdentifier)super.clone();
        if (_sourceId != null) {
            ret._sourceId = (TeamsIdentifier)_sourceId.clone();    
        }
        if (_destinationId != null) {
            ret._destinationId = (TeamsIdentifier)_destinationId.clone();    
        }
        if (_linkTypeId != null) {
            ret._linkTypeId = (TeamsIdentifier)_linkTypeId.clone();    
        }
        return ret;
    }

    /**
     * Returns the id of the destination entity in the link.
     * <P>
     * @return The destination entity id.
     */
    public TeamsIdentifier getDestinationId()
    {
        return _destinationId;
    }

    /**
     * Set the id of the destination entity.
     * <P>
     * @param destId The destination entity identifier.
     */
    public void setDestinationId(TeamsIdentifier destId)
    {
        _destinationId = destId;
    }

    /**
     * Returns the link type identifier.
     * <P>
     * @return The link type id specified at instantiation.
     */
    public TeamsIdentifier getLinkTypeId()
    {
        return _linkTypeId;
    }

    /**
     * Set the referene type identifier.
     * <P>
     * @param linkTypeId The link type id.
     */
    public void setLinkTypeId(TeamsIdentifier linkTypeId)
    {
        _linkTypeId = linkTypeId;
    }

    /**
     * Returns the source id of the link. The source id is always the source asset who's link collection is being modified.
     * <P>
     * @return The source id.
     */
    public TeamsIdentifier getSourceId()
    {
        return _sourceId;
    }

    /**
     * Sets the source asset id of the link.
     * <P>
     * @param sourceId The source id.
     */
    public void setSourceId(TeamsIdentifier sourceId)
    {
        _sourceId = sourceId;
    }
    
    /**
     * These private string accessors have no caller in this class; the getters throw
     * NullPointerException when their id is null.
     */
    private void setSourceIdString(String sourceId)
    {
        setSourceId( new TeamsIdentifier(sourceId));
    }

    private String getSourceIdString()
    {
        return _sourceId.asString();
    }

    private void setDestIdString(String destId)
    {
        setDestinationId( new TeamsIdentifier(destId));
    }

    private String getDestIdString()
    {
        return _destinationId.asString();
    }

    private void setLinkTypeIdString(String linkTypeId)
    {
        setLinkTypeId( new TeamsIdentifier(linkTypeId));
    }

    private String getLinkTypeIdString()
    {
        return _linkTypeId.asString();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        // Uses the same three fields as equals, so equal identifiers always hash alike. A null
        // field adds a fixed value, so null ids are allowed.
        return (new HashCodeBuilder(5, 11).append(_sourceId).append(_destinationId).append(_linkTypeId)).toHashCode();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        // Also accepts subclasses, and the inherited TeamsIdentifier value is ignored; only
        // source, destination and type decide equality.
        if(!(o instanceof LinkIdentifier))
            return false;

        LinkIdentifier rhs = (LinkIdentifier)o;
        return (new EqualsBuilder())
                                .append(_sourceId, rhs._sourceId)
                                .append(_destinationId, rhs._destinationId)
                                .append(_linkTypeId, rhs._linkTypeId)
                                .isEquals();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }
}
