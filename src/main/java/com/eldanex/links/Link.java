package com.eldanex.links;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifiable;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * An object which represents a link between a source and destination entity. Links must be unique, because the
 * LinkIdentifier shall be made up of the source id, destination id, and link type Ids. Any optional attributes of the
 * LinkIdentifier must not be included in the uniqueness of the link in the LinkCollection for a given source.
 * </P>
 * @see LinkIdentifier
 * @see LinkCollection
 */
@XmlRootElement(name="Link")
public class Link implements Serializable, TeamsIdentifiable, Cloneable
{
    protected LinkIdentifier _linkId;
    protected int _sequence = 0;
    protected boolean _followLatestVersionOfDestination = false;
    private TeamsIdentifier containmentLinkTypeId;

    /**
     * No-argument constructor for XML binding; it leaves the link identifier null, so the source,
     * destination and type getters throw until setLinkId or setId is called.
     */
    protected Link() {
    }

    /**
     * Create a link from a source id to some destination id. The link type id will represent the type of relationship between the source id and destination
     * id. All unspecified values for this link will be assumed default values for a Java primitive, or the property will remain empty.
     * <P>
     * @param sourceLinkId The source entity which this link references.
     * @param destLinkId The destination entity to which the link references.
     * @param linkTypeId The reference type describing the source and destination.
     */
    public Link(TeamsIdentifier sourceLinkId, TeamsIdentifier destLinkId, TeamsIdentifier linkTypeId) {

        setLinkId( new LinkIdentifier(sourceLinkId, destLinkId, linkTypeId) );
    }

    /**
     * Create a link from a uniquely identified source to a destination asset by link identifier. All other properties will be assumed
     * default values for Java primitives or of the Id identifiers will remain empty.
     * @param linkId The link identifier.
     */
    public Link(LinkIdentifier linkId)
    {
        setLinkId(linkId);
    }

    public Object clone() {
        try {
            // The shallow copy shares containmentLinkTypeId with this link, while the link
            // identifier is cloned so that editing the copy's identifier leaves this link
            // unchanged.
            Link ret = (Link)super.clone();
            if (_linkId != null) {
                ret._linkId = (LinkIdentifier)_linkId.clone();
            }
            return ret;
        } catch (CloneNotSupportedException e) {
        }
        // Reached only if the superclass clone throws, which cannot happen while this class
        // implements Cloneable.
        return null;
    }

    /**
     * Returns the link type id.
     * <P>
     * @return The link type id.
     */
    @XmlTransient
    public TeamsIdentifier getLinkTypeId() {
        // Delegates to the link identifier; throws NullPointerException when no identifier has
        // been set.
        return _linkId.getLinkTypeId();
    }

    /**
     * Returns the source id.
     * <P>
     * @return The source id.
     */
    @XmlTransient
    public TeamsIdentifier getLinkSourceId()
    {
        return _linkId.getSourceId();
    }

    /**
     * Returns the destination id.
     * <P>
     * @return The destination id.
     */
    @XmlTransient
    public TeamsIdentifier getLinkDestinationId()
    {
        return _linkId.getDestinationId();
    }

    /**
     * <p>Returns the state of follow latest version of destination</p>
     * <dl>
     * <dt>true</dt>
     * <dd>Destination is latest version of the asset</dd>
     * <dt>false</dt>
     * <dd>Destination is to a specific version of the asset</dd>
     * </dl>
     * @return true if tracking latest version of a destination asset, false otherwise.
     */
    public boolean getFollowLatestVersionOfDestination()
    {
        return _followLatestVersionOfDestination;
    }

    /**
     * Returns the sequence number of the link.
     * <P>
     * @return The sequence number.
     */
    public int getSequence()
    {
        return _sequence;
    }

    /**
     * <p>Sets the state of follow latest version of destination</p>
     * <dl>
     * <dt>true</dt>
     * <dd>Destination is latest version of the asset</dd>
     * <dt>false</dt>
     * <dd>Destination is to a specific version of the asset</dd>
     * </dl>
     * <P>
     * @param follow boolean value.
     */
    public void setFollowLatestVersionOfDestination(boolean follow)
    {
        _followLatestVersionOfDestination = follow;
    }

    /**
     * Sets the sequence for the link.
     * <P>
     * @param seq The sequence number.
     */
    public void setSequence(int seq)
    {
        _sequence = seq;
    }

    /**
     * Set the source entity's link identifiy. All former properties of the link identifier will be lost as they would be
     * overwritten by the updated link identifier.
     * <P>
     * @param id The source entity's link identifier.
     */
    public void setLinkId(LinkIdentifier id)
    {
        _linkId = id;
    }


    /**
     * Return the source entity's LinkIdentifier. The LinkIdentifier uniquely identifies this link by its
     * source id, destination id, and link type id.
     * <P>
     * @return The link identifier.
     */
    @XmlElement(required=true)
    public LinkIdentifier getLinkId()
    {
        return _linkId;
    }

    public void setId(TeamsIdentifier id)
    {
        if(id instanceof LinkIdentifier)
        {
            // Replaces the whole identifier, as setLinkId does, so the source, destination and
            // type values all change together.
            _linkId = ((LinkIdentifier)id);
        }
        else
        {
            // Only a LinkIdentifier can carry the source, destination and type, so a plain
            // TeamsIdentifier is rejected rather than stored.
            throw new IllegalArgumentException("Id must be of type LinkIdentifier");
        }
    }

    @XmlTransient
    public TeamsIdentifier getId()
    {
        return _linkId;
    }

    /*
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Reflection prints every field, including the nested identifier and the containment link
        // type id.
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }

    @XmlTransient
    public TeamsIdentifier getContainmentLinkTypeId() {
        return containmentLinkTypeId;
    }

    public void setContainmentLinkTypeId(TeamsIdentifier containmentLinkTypeId) {
        this.containmentLinkTypeId = containmentLinkTypeId;
    }
    
    /**
     * Private accessor with no caller in this class; throws NullPointerException when no
     * containment link type id is set.
     */
    private String getContainmentLinkTypeIdString()
    {
        return containmentLinkTypeId.asString();
    }
    
    private void setContainmentLinkTypeIdString(String containmentLinkTypeId)
    {
        // Wraps the string in a new identifier, so the value stored is never the string itself.
        setContainmentLinkTypeId(new TeamsIdentifier(containmentLinkTypeId));
    }
}
