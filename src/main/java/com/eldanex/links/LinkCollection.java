package com.eldanex.links;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A collection of link is a set of links which apply to a given source asset, folder, or category.
 * Typically the LinkCollection is contained in an asset, category, or folder object. The LinkCollection
 * also provides a convenient way to group links according to link type id.
 * <P>
 * This class and all such analogous containers were provided to avoid having complex datatypes
 * and Maps held in containers like the Asset object.
 * </P>
 */
public class LinkCollection implements Serializable
{
    //the source identifier for which this link collection applies.
    protected TeamsIdentifier _sourceId;
    //references to all the links offered by this collection.
    //the map of link type ids to list of links which have a source of _sourceId
    protected HashMap<TeamsIdentifier, List<Link>> _linkTypeIdToLinkFromSourceLinksMap;
    //the map of link type ids to list of links which have a destination of _sourceId
    protected HashMap<TeamsIdentifier, List<Link>> _linkTypeIdToLinkToSourceLinksMap;

    /**
     * No-argument constructor for XML binding; _sourceId stays null until setSourceId, and addLink
     * throws NullPointerException until then.
     */
    protected LinkCollection()
    {
    }

    /**
     * Constructs a link collection for the given source identifier.
     * </P>
     * @param sourceId The source entity identifier which this link collection applies.
     */
    public LinkCollection(TeamsIdentifier sourceId)
    {
        _sourceId = sourceId;
    }

    public TeamsIdentifier getSourceId()
    {
        return _sourceId;
    }

    /**
     * Add a link to the collection.
     * </P>
     * @param link The link to add.
     */
    public void addLink(Link link)
    {
        if(link==null)
        {
            throw new IllegalArgumentException("Cannot add null link.");
        }

        // Any link whose source differs from this collection's source is filed as pointing to the
        // source, even if its destination is some other entity. Duplicate links are stored again,
        // not merged.
        if(_sourceId.equals(link.getLinkSourceId()))
        {
            addFromSourceLink(link);
        }
        else
        {
            addToSourceLink(link);
        }
    }

    /**
     * Add each of the given links to the collection.
     * </P>
     * @param links The links to add.
     */
    public void addLinks(Collection<Link> links)
    {
        if (links == null) {
            return;
        }

        Iterator<Link> linkIterator = links.iterator();
        while (linkIterator.hasNext()) {
            addLink(linkIterator.next());
        }
    }

    private void addFromSourceLink(Link link)
    {
        // The map is created lazily, so a null map and an empty map must both be read as "no
        // links" by every reader.
        if(_linkTypeIdToLinkFromSourceLinksMap==null)
        {
            _linkTypeIdToLinkFromSourceLinksMap = new HashMap<TeamsIdentifier, List<Link>>();
            // Seeds the list for this type; the lookup below then finds it, so no list is created
            // twice.
            _linkTypeIdToLinkFromSourceLinksMap.put(link.getLinkTypeId(), new ArrayList<Link>());
        }

        List<Link> links = _linkTypeIdToLinkFromSourceLinksMap.get(link.getLinkTypeId());

        if(links==null)
        {
            _linkTypeIdToLinkFromSourceLinksMap.put(link.getLinkTypeId(), new ArrayList<Link>());
            links = _linkTypeIdToLinkFromSourceLinksMap.get(link.getLinkTypeId());
        }
        links.add(link);
    }

    private void addToSourceLink(Link link)
    {
        if(_linkTypeIdToLinkToSourceLinksMap==null)
        {
            _linkTypeIdToLinkToSourceLinksMap = new HashMap<TeamsIdentifier, List<Link>>();
            _linkTypeIdToLinkToSourceLinksMap.put(link.getLinkTypeId(), new ArrayList());
        }

        // Raw list type, so the compiler does not check that only Link objects are added here.
        List links = _linkTypeIdToLinkToSourceLinksMap.get(link.getLinkTypeId());

        if(links==null)
        {
            _linkTypeIdToLinkToSourceLinksMap.put(link.getLinkTypeId(), new ArrayList<Link>());
            links = _linkTypeIdToLinkToSourceLinksMap.get(link.getLinkTypeId());
        }
        links.add(link);
    }

    /**
     * Removes all of the links from this collection.
     * </P>
     */
    public void clear()
    {
        if(_linkTypeIdToLinkFromSourceLinksMap!=null)
        {
            // Clearing keeps the maps non-null but empty; the contains and isEmpty checks treat
            // this the same as a null map.
            _linkTypeIdToLinkFromSourceLinksMap.clear();
        }
        if(_linkTypeIdToLinkToSourceLinksMap!=null)
        {
            _linkTypeIdToLinkToSourceLinksMap.clear();
        }
    }

    /**
     * Returns all link type ids of links that have this collection's source asset as the source; an empty set if there's none.
     * </P>
     * @return The link type ids of links that have this collection's source as the source; an empty set if there's none.
     */
    @XmlTransient
    public Set<TeamsIdentifier> getLinkTypeIdSetForLinksFromSource()
    {
        if(_linkTypeIdToLinkFromSourceLinksMap==null)
        {
            // Raw shared empty set; callers must not try to add to it.
            return Collections.EMPTY_SET;
        }

        // The live key set is returned, so removing a key from it also drops that link type's
        // links from the collection.
        return _linkTypeIdToLinkFromSourceLinksMap.keySet();
    }

    /**
     * Returns all link type ids of links that reference this collection's source asset as the destination; an empty set if there's none.
     * </P>
     * @return The link type ids of links that reference this collection's source as the destination; an empty set if there's none.
     */
    @XmlTransient
    public Set<TeamsIdentifier> getLinkTypeIdSetForLinksToSource()
    {
        if(_linkTypeIdToLinkToSourceLinksMap==null)
        {
            return Collections.EMPTY_SET;
        }
        return _linkTypeIdToLinkToSourceLinksMap.keySet();
    }

    /**
     * Returns true if the collection contains any links from the source.
     * </P>
     * @return True if there exists links.
     */
    public boolean containsLinksFromSource()
    {
        // A type whose list is empty still counts, but addLink never leaves an empty list behind.
        return (_linkTypeIdToLinkFromSourceLinksMap!=null && !_linkTypeIdToLinkFromSourceLinksMap.isEmpty());
    }

    /**
     * Returns true if the collection contains any links to the source.
     * </P>
     * @return True if there exists links.
     */
    public boolean containsLinksToSource()
    {
        return (_linkTypeIdToLinkToSourceLinksMap!=null && !_linkTypeIdToLinkToSourceLinksMap.isEmpty());
    }

    /**
     * Returns an array of all links for which this collection's source id
     * is the source.
     * </P>
     * @return Array of matching links.
     */
    @XmlTransient
    public Link[] getAllLinksFromSource()
    {
        if(_linkTypeIdToLinkFromSourceLinksMap==null)
        {
            // Returns null, not an empty array, when no link from the source was ever added; after
            // clear it returns an empty array.
            return null;
        }

        ArrayList<Link> linkList = new ArrayList<Link>();
        for(Iterator<List<Link>> linkArrays = _linkTypeIdToLinkFromSourceLinksMap.values().iterator(); linkArrays.hasNext();)
        {
            linkList.addAll(linkArrays.next());
        }

        return (Link [])linkList.toArray(new Link[linkList.size()]);
    }

    /**
     * Returns an array of all links for which this collection's source id
     * is the destination.
     * </P>
     * @return Array of matching links.
     */
    @XmlTransient
    public Link[] getAllLinksToSource()
    {
        if(_linkTypeIdToLinkToSourceLinksMap==null)
        {
            return null;
        }

        ArrayList<Link> linkList = new ArrayList<Link>();
        for(Iterator<List<Link>> linkArrays = _linkTypeIdToLinkToSourceLinksMap.values().iterator(); linkArrays.hasNext();)
        {
            linkList.addAll(linkArrays.next());
        }
        return (Link [])linkList.toArray(new Link[linkList.size()]);
    }

    /**
     * Returns an array of links having this collection's source id as the source id and a specific link type id.
     * </P>
     * @param typeId The link type id for matching links.
     * @return Array of matching links.
     */
    public Link[] getLinksFromSourceForLinkType(TeamsIdentifier typeId)
    {
        // Null when the type has no links; otherwise a copy, so changing the array leaves the
        // collection unchanged.
        Link [] ret = null;
        if(_linkTypeIdToLinkFromSourceLinksMap!=null)
        {
            List<Link> links = _linkTypeIdToLinkFromSourceLinksMap.get(typeId);
            if(links!=null)
            {
                ret = (Link [])links.toArray(new Link[links.size()]);
            }
        }
        return ret;
    }

    /**
     * Returns an array of links having this collection's source id as the destination id and a specific link type id.
     * </P>
     * @param typeId The link type id for matching links.
     * @return Array of matching links.
     */
    public Link[] getLinksToSourceForLinkType(TeamsIdentifier typeId)
    {
        Link [] ret = null;
        if(_linkTypeIdToLinkToSourceLinksMap!=null)
        {
            List<Link> links = _linkTypeIdToLinkToSourceLinksMap.get(typeId);
            if(links!=null)
            {
                ret = (Link [])links.toArray(new Link[links.size()]);
            }
        }
        return ret;
    }

    /**
     * Returns true if no links are contained in the collection.
     * </P>
     * @return True if no links are in the collection.
     */
    @XmlTransient
    public boolean isEmpty()
    {
        return (_linkTypeIdToLinkFromSourceLinksMap==null || _linkTypeIdToLinkFromSourceLinksMap.isEmpty()) &&
                (_linkTypeIdToLinkToSourceLinksMap==null || _linkTypeIdToLinkToSourceLinksMap.isEmpty());
    }

    /**
     * Sets the source entity.
     * </P>
     * @param sourceId The source entity identifier.
     */
    @XmlElement(required=true)
    public void setSourceId(TeamsIdentifier sourceId)
    {
        _sourceId = sourceId;
    }

    /**
     * Returns true if the link from this collection's source id to the destination id for the
     * link type id exists in the collection.
     * </P>
     * @param destId The destination of the link from this collection's source id.
     * @param linkTypeId The type of the link.
     * @return True if the link exists in the collection.
     */
    public boolean containsLinkFromSource(TeamsIdentifier destId, TeamsIdentifier linkTypeId)
    {
        boolean foundLink = false;
        if(_linkTypeIdToLinkFromSourceLinksMap!=null)
        {
            List<Link> linkList = _linkTypeIdToLinkFromSourceLinksMap.get(linkTypeId);
            if(linkList!=null)
            {
                for(Iterator linkIterator = linkList.iterator(); linkIterator.hasNext();)
                {
                    Link link = (Link)linkIterator.next();
                    // Throws NullPointerException when a stored link has no destination id.
                    if(link.getLinkDestinationId().equals(destId))
                    {
                        foundLink = true;
                        break;
                    }
                }
            }
        }
        return foundLink;
    }

    /**
     * Returns  true if the link to this collection's source id from some destination id for the
     * link type exists in the collection.
     * </P>
     * @param destId The destination of the link from this collection's source id.
     * @param linkTypeId The type of the link.
     * @return True if the link exists in the collection.
     */
    public boolean containsLinkToSource(TeamsIdentifier destId, TeamsIdentifier linkTypeId)
    {
        boolean foundLink = false;
        if(_linkTypeIdToLinkToSourceLinksMap!=null)
        {
            List<Link> linkList = _linkTypeIdToLinkToSourceLinksMap.get(linkTypeId);
            if(linkList!=null)
            {
                for(Iterator linkIterator = linkList.iterator(); linkIterator.hasNext();)
                {
                    Link link = (Link)linkIterator.next();
                    if(link.getLinkSourceId().equals(destId))
                    {
                        foundLink = true;
                        break;
                    }
                }
            }
        }
        return foundLink;
    }

    /**
     * Used for XML binding. Links from the source come first, then links to the source; the order
     * within each group follows the HashMap.
     */
    public Link[] getLinks()
    {
        ArrayList<Link> linkList = new ArrayList<Link>();
        if(_linkTypeIdToLinkFromSourceLinksMap!=null)
        {
            for(List<Link> links : _linkTypeIdToLinkFromSourceLinksMap.values())
            {
                linkList.addAll(links);
            }
        }
        if(_linkTypeIdToLinkToSourceLinksMap!=null)
        {
            for(List<Link> links : _linkTypeIdToLinkToSourceLinksMap.values())
            {
                linkList.addAll(links);
            }
        }
        return linkList.toArray(new Link[linkList.size()]);
    }

    /**
     * Replaces the whole contents; each link is re-sorted by its source id, so _sourceId must be
     * set before this is called.
     */
    public void setLinks(Link[] links)
    {
        if(_linkTypeIdToLinkFromSourceLinksMap!=null)
        {
            _linkTypeIdToLinkFromSourceLinksMap.clear();
        }
        if(_linkTypeIdToLinkToSourceLinksMap!=null)
        {
            _linkTypeIdToLinkToSourceLinksMap.clear();
        }
        if (links != null) {
            for (int i = 0; i < links.length; i++) {
                addLink(links[i]);
            }
        }
    }
}
