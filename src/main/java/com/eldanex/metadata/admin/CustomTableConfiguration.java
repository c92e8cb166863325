/*
 * JAXB root that groups, in one document, the metadata table, lookup table and cascading mapping
 * table descriptions together with the lookup domains. Each list is written inside its own wrapper
 * element, starts null and is stored by reference.
 */
package com.eldanex.metadata.admin;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="CustomTableConfiguration")
public class CustomTableConfiguration implements Serializable
{    
    /**
     * Typed as the base table class, so plain table descriptions are kept apart from the lookup
     * and cascading lists below.
     */
    private List<DatabaseTable> _metadataTables;    
    private List<LookupTable> _lookupTables;
    private List<CascadingLookupTable> _cascadingMappingTables;
    private List<LookupDomain> _lookupDomains;
    
    
    /**
     * The wrapper annotations sit on the getters, so JAXB maps these lists through the public
     * getter and setter pairs and not through the private fields.
     */
    @XmlElementWrapper(name="metadataDatabaseTableContainer")
    public List<DatabaseTable> getMetadataTables() { return _metadataTables; }
    public void setMetadataTables(List<DatabaseTable> metadataTables) { this._metadataTables = metadataTables; }
    
    @XmlElementWrapper(name="lookupDatabaseTableContainer")
    public List<LookupTable> getLookupTables() { return _lookupTables; }
    public void setLookupTables(List<LookupTable> lookupTables) { this._lookupTables = lookupTables; }
    @XmlElementWrapper(name="cascadingMappingTableContainer")
    public List<CascadingLookupTable> getCascadingMappingTables() { return _cascadingMappingTables; }
    public void setCascadingMappingTables(List<CascadingLookupTable> cascadingMappingTables) { _cascadingMappingTables = cascadingMappingTables; }
    
    @XmlElementWrapper(name="lookupDomainsContainer")
    public List<LookupDomain> getLookupDomains() { return _lookupDomains; }
    public void setLookupDomains(List<LookupDomain> domains) { this._lookupDomains = domains; }
}
