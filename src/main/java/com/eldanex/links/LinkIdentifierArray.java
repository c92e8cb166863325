package com.eldanex.links;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Wrapper object which is used to send and receive an array of LinkIdentifier objects.
 *
 * @see LinkIdentifier
 */
@XmlRootElement(name="LinkIdentifierArray")
public class LinkIdentifierArray
{
    /**
     * JAXB wrapper; the array is stored and returned as is, without a copy, and may be null.
     */
    private LinkIdentifier [] linkIdentifiers;
    
    public LinkIdentifierArray() {
    }

    public LinkIdentifier[] getLinkIdentifiers()
    {
        return linkIdentifiers;
    }
    
    public void setLinkIdentifiers(LinkIdentifier [] linkIdentifiers)
    {
        this.linkIdentifiers = linkIdentifiers;
    }
}
