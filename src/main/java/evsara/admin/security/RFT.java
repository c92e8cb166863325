package evsara.admin.security;

import java.io.InvalidObjectException;
import java.io.Serializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import evsara.application.menubarbuilder.ElementExt;

/**
 * This class is used to encapsulate an RFT (Restricted FuncTionality) in TEAMS.
 * An RFT has a name and an enabled flag.
 *
 */
public class RFT implements Serializable  {

    /**The node to use for the root of this object when written to/read from XML*/
    public static final String XML_NODE = "functionality";

    /**The attribute that defines whether the RFT is enabled*/
    public static final String XML_ATTRIB_ENABLED = "enabled";

    /**The actual String name of this RFT*/
    public String NAME;
    
    /**is this RFT enabled, ie, does it show up in menus, etc.*/
    private boolean m_enabled;

    /**
     * 
     * @param name -- The name of the RFT
     */
    public RFT(String name) {
        if (name == null) {
            name = "";
        }
        // A null name becomes "" and surrounding blanks are removed, so " Print " and "Print" give
        // equal RFTs.
        NAME = name.trim();
        m_enabled = true;
    }
    
    /**
     * Clone-type constructor
     * @param rft
     */
    public RFT (RFT rft) {
        // The name passes through the trimming constructor again, and then the enabled flag is
        // carried over. rft must be non-null.
        this (rft.NAME);
        setEnabled(rft.isEnabled());
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return NAME;
    }

    /**
     * Return the key
     * @return the name of this RFT
     */
    public Object getKey() {
        return NAME;
    }

    /**
     * 
     * @param enabled should this RFT be enabled, ie, should it show up in menus, etc.
     */
    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }
    
    /**
     * 
     * @return should this RFT be enabled, ie, should it show up in menus, etc.
     */
    public boolean isEnabled() {
        return m_enabled;
    }
    
    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj)
    {
        if (obj instanceof RFT == false) {
            return false;
        }
        
        // Equality and hashCode depend only on the name. An enabled RFT and a disabled RFT with
        // the same name count as the same key in sets and maps.
        return ((RFT)obj).getKey().equals(getKey()); 
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        return getKey().hashCode();
    }
    
    /**
     * 
     * @return an XML representation of this restriction
     */
    public Element toXML(Document document) {
        Element rootNode = document.createElement(XML_NODE);
        // The name is written as the element's text, and the enabled flag is written as an
        // attribute holding "true" or "false".
        ElementExt.setNodeValue(document, rootNode, NAME);
        rootNode.setAttribute(XML_ATTRIB_ENABLED, String.valueOf(isEnabled()));
        return rootNode;
    }

    /**
     * Give-me-a-Restriction from its xml!
     * @param rootNode
     */
    public static RFT fromXML(Element rootNode)
    throws InvalidObjectException {
        // A null element gives null rather than an exception.
        if (rootNode == null) {
            return null;
        }
        String val = ElementExt.getNodeValue(rootNode);
        if (val == null) {
            throw new InvalidObjectException("Node " + rootNode.getNodeName() + " has no node value.");
        }
        RFT rft = new RFT(val);
        // With no attribute the RFT stays enabled. Boolean.valueOf treats any value other than a
        // case-insensitive "true" as false.
        if (rootNode.hasAttribute(XML_ATTRIB_ENABLED)) {
            rft.setEnabled(Boolean.valueOf(rootNode.getAttribute(XML_ATTRIB_ENABLED)).booleanValue());
        }
        return rft;
    }
}
