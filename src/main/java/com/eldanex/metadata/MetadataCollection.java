/*
 * Holds an ordered list of metadata elements and treats any element that reports isContainer as a
 * nested MetadataCollection, casting it so that the collections form a tree. Lookup, replacement
 * and removal check the current level first and then descend into sub-collections in list order.
 * The field gatherers walk the tree depth-first. Methods that change the collection call
 * verifyObjectIsMutable first, so an immutable collection throws IllegalStateException. The list
 * starts null and is created only when needed, and every reader treats null as empty.
 */
package com.eldanex.metadata;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Metadata collection java bean
 * 
 */
@XmlSeeAlso({MetadataModel.class,MetadataTable.class, MetadataCategory.class})
public class MetadataCollection extends MetadataElement implements Cloneable, Serializable
{
    // Null until it is set or first added to. The setters store the caller's list and
    // getMetadataElementList hands back this same instance, so edits made through either reference
    // change this collection.
    protected List<MetadataElement> _elementList;
    


    public MetadataCollection() {
    	super(new TeamsIdentifier(""));
    }

    public MetadataCollection(TeamsIdentifier id, String name)
    {
        super(id,name);
    }
    
    
    @XmlTransient
    public boolean isField() {
    	return false;
    }
    
    // Returning true here makes parent collections cast this object to MetadataCollection and
    // recurse into it.
    @XmlTransient
    public boolean isContainer() {
    	return true;
    }
    
    
    @XmlTransient
    @Override
	public boolean isTabular() {
		return false;
	}
    
	// Object.clone makes a shallow copy, so the clone shares this _elementList instance and also
	// copies the immutability flag.
	public Object clone()
    {
        return super.clone();
    }

   
	// Searches the whole tree. The criteria is the identifier's toString text, which is compared
	// with each element's getId().asString().
	public MetadataElement findElementById(TeamsIdentifier fieldId)
	{
		return findElement(fieldId.toString(),true,true);
		
	}
    
	 public MetadataElement findElementById(TeamsIdentifier fieldId, boolean traverseSubCollections)
	 {
		 return findElement(fieldId.toString(),true,traverseSubCollections);
	 }
    
    

	/**
	 * Search for an element either by name or by id
	 * based on a boolean flag.
	 */
	private MetadataElement findElement(String criteria, boolean byId, boolean traverseSubCollections)
	{
		MetadataElement ret = null;
	    
		// A null list finds nothing and the method returns null.
		if (_elementList != null)
		{
		 // Every element at this level is checked before any descent. Each sub-collection is then
		 // searched depth-first in list order, so a match here wins over a deeper element with the
		 // same key.
		 ArrayList<MetadataCollection> containers = null;
		 Iterator<MetadataElement> elements = _elementList.iterator();
		 MetadataElement element = null;
		 String evalString = null;
		 while (elements.hasNext())
		 {
			element = elements.next();
			if (byId)
				evalString =  element.getId().asString();
			else
				evalString = element.getName();
			// An element whose name or id text is null throws NullPointerException here.
			if (evalString.equals(criteria))
			{
				ret = element;
				break;
			}
			else if (element.isContainer() && traverseSubCollections)
			{
				if (containers == null)
					containers = new ArrayList<MetadataCollection>();
				containers.add((MetadataCollection) element);      
	
			}
		 }
		 
		 // Recursion happens only when nothing at this level matched.
		 if (ret == null && traverseSubCollections && containers != null)
		 {
	       Iterator<MetadataCollection> containerIterator = containers.iterator();
	       MetadataCollection col;
	       // Stops at the first sub-collection that returns a non-null match.
	       while (ret == null && containerIterator.hasNext())
	       {
	          col = containerIterator.next();
	          ret = col.findElement(criteria,byId,traverseSubCollections);
	       }
		 }
		}
	     return ret;
	  
	}
	
    public MetadataElement findElementByName(String fieldName)
    {
        return findElement(fieldName, false, true);
    }


    @XmlTransient
    public MetadataField[] getAllMetadataFields()
    {
        ArrayList fields = new ArrayList();
        // Adds every element reporting isField, depth-first in list order. Containers contribute
        // their fields but not themselves, and elements that are neither are skipped.
        addMetadataFieldsToList(fields, 0);
    	// The typed array throws ArrayStoreException if an element reporting isField is not a
    	// MetadataField.
    	return (MetadataField[])(MetadataField[])fields.toArray(new MetadataField[fields.size()]);
     }
    
    
    private void addMetadataFieldsToList(List fieldList, int level)
    {
        if (_elementList != null)
        {
            Iterator<MetadataElement> elements = _elementList.iterator();
            MetadataElement element = null;
            while (elements.hasNext())
            {
            	element = elements.next();
            	if (element.isField())
            		fieldList.add(element);
            	else if  (element.isContainer())	
            		((MetadataCollection)element).addMetadataFieldsToList(fieldList, level+1);
        	}
        }
    }
    
    
    
    public boolean replaceElement(MetadataElement newElement, boolean traverseSubCollections)
    {
		verifyObjectIsMutable();
        // Replaces only the first element, in findElement's search order, whose id equals the new
        // element's id.
        return replaceElementInCollection(this, newElement, traverseSubCollections);
    }

    private static boolean replaceElementInCollection(MetadataCollection mc, MetadataElement newElement, boolean traverseSubCollections)
    {
        boolean replaced = false;
        List<MetadataElement> elementList = mc._elementList;
        if (elementList != null && !elementList.isEmpty())
        {
		    // Each non-empty collection that is reached is checked before it is searched. At most
		    // one slot is ever set and the walk stops right after it, so a throw here leaves the
		    // tree unchanged.
		    mc.verifyObjectIsMutable();
            ArrayList<MetadataCollection> containers = null;
            int size = elementList.size();
            MetadataElement element = null;
            for (int i=0; i<size; i++)
            {
                element = (MetadataElement)elementList.get(i);    
                // Matches by TeamsIdentifier.equals. A null id on newElement throws
                // NullPointerException.
                if (newElement.getId().equals(element.getId()))
                {
                    // The new element keeps the old position. If the replaced element was a
                    // container, its whole subtree leaves the tree.
                    elementList.set(i, newElement);
                    replaced = true;
                    break;
                }
                else if (element.isContainer() && traverseSubCollections)
                {
                	if (containers == null)
                        containers = new ArrayList<MetadataCollection>();
                        // This runs for every container, and only the allocation is guarded by the
                        // null check.
                        containers.add((MetadataCollection)element);
                }
            }
            
            if (!replaced && traverseSubCollections && containers != null)
            {
               Iterator<MetadataCollection> containerIterator = containers.iterator();
               MetadataCollection col;
               while (!replaced && containerIterator.hasNext())
               {
                  col = containerIterator.next();
                  replaced = replaceElementInCollection(col, newElement, traverseSubCollections);
               }
            }
        }
        
        return replaced;
    }


    public void setMetadataElements(List elementList)
    {
    verifyObjectIsMutable();
        // The caller's list is stored as is and is not copied.
        _elementList = elementList;
    }

    public void setMetadataElementList(List<MetadataElement> elementList) {
    	verifyObjectIsMutable();
        _elementList = elementList;
    }
    
    public MetadataValue getValueForField(TeamsIdentifier fieldId)
    {
        MetadataValue value = null;
        // Throws ClassCastException if the id matches an element that is not a MetadataField, such
        // as a sub-collection. Returns null when nothing matches.
        MetadataField field = (MetadataField)findElementById(fieldId);
        if (field != null)
            value = field.getValue();
        
        return value;
    }

    
    public MetadataValue[] getValuesForTabularField(TeamsIdentifier fieldId)
    {
        MetadataValue[] values = null;
        // Same lookup as getValueForField, but the match must be a MetadataTableField.
        MetadataTableField field = (MetadataTableField)findElementById(fieldId);
        if (field != null)
        	values = (MetadataValue[])field.getValues();
        
        return values;
    }
    
   @XmlTransient
   public MetadataField[] getAllTriggerFields()
   {
        MetadataField[] fields = null;
        ArrayList<MetadataField> triggerFields = new ArrayList<MetadataField>();
        fields = getAllMetadataFields();
        // Keeps the tree order of getAllMetadataFields and keeps only the fields whose
        // isTriggerField is true.
        for (MetadataField metadataField : fields)
        {
            if (metadataField.isTriggerField())
                triggerFields.add(metadataField);
        }
        return (MetadataField[])triggerFields.toArray(new MetadataField[triggerFields.size()]);
   }
   
   
    public void addMetadataElement(MetadataElement element)
    {
    	verifyObjectIsMutable();
        // The list is created on the first add.
        if (_elementList == null)
            _elementList = new ArrayList();
        
        _elementList.add(element);
    }


    
    public void addAll(MetadataCollection col) {
    	verifyObjectIsMutable();
        if (_elementList == null)
        	//default capacity of array list is 10, here can set to number of elements.
            _elementList = new ArrayList(col.size());
        // Calling getMetadataElementList on col creates col's list when it is null. Only
        // references are appended, so both collections then hold the same element objects. A null
        // col throws NullPointerException.
        _elementList.addAll(col.getMetadataElementList());
        
    }

    
    /**
     * 
     * removeMetadataElement
     * Removes the given metadata element, if it exists in the list.
     * Returns true if the element is successfully removed.
     */
    public boolean removeMetadataElement(MetadataElement element)
    {
      // Searches only the direct children.
      return removeMetadataElement(element,false);
    }


    public boolean removeMetadataElement(MetadataElement element, boolean searchSubCollections)
    {
    	verifyObjectIsMutable();
        if (_elementList == null)
            return false;
        
        // List.remove matches by equals, which MetadataElement itself does not override, and
        // removes only the first occurrence.
        if (_elementList.remove(element))
            return true;
        
        if (searchSubCollections)
        {
        	// Reached only when this level had no match. Each sub-collection checks its own
        	// mutability, and the first successful removal ends the search.
        	for (MetadataElement elem : _elementList) {
        		if (elem.isContainer())
        		{
        			MetadataCollection mc = (MetadataCollection)elem;
        			if (mc.removeMetadataElement(element,true))
        				return true;
        		}
        	}
        }
        
        // we didn't find anything
        return false;
     }    
    
    
    public int size()
    {
        // Counts only the direct children. Nested elements are not included.
        return (_elementList == null) ? 0 : _elementList.size();
    }


    @XmlTransient
    public boolean isEmpty()
    {
        return size() == 0;
    }


    public boolean containsFields()
    {
        // Returns true only if some level holds a field. Empty sub-collections, or those holding
        // only other containers, do not count.
        return doesColHaveAField(this);
    }
    
    private boolean doesColHaveAField(MetadataCollection mc) {
    	Iterator<MetadataElement> elements = mc.getMetadataElementIterator();
    	MetadataElement elem = null;
    	while (elements.hasNext())
    	{
    		elem = elements.next();
    		if (elem.isField())
    			return true;
    		else if (elem.isContainer() && doesColHaveAField((MetadataCollection) elem))
    			return true;
    	}
		
		return false;
	}

    @XmlTransient
    public Iterator<MetadataElement> getMetadataElementIterator()
    {
        // A null list yields an empty iterator. Otherwise the method returns the live iterator of
        // the stored list.
        if (_elementList == null)
            return new ArrayList<MetadataElement>(0).iterator();
        
        
        return _elementList.iterator();
    }


    @XmlTransient
    public MetadataElement[] getMetadataElements()
    {
        if (_elementList == null)
            return new MetadataElement[0];
         
        // Returns a new array, so changing the array does not change the list.
        return _elementList.toArray(new MetadataElement[_elementList.size()]);
    }

    
    public List<MetadataElement> getMetadataElementList()
    {
        // Creates and stores an empty list when none exists. The stored list itself is returned,
        // so edits to it change this collection directly.
        if (_elementList == null)
            _elementList = new ArrayList<MetadataElement>(0);
         
        return _elementList;
    }
        

    // Returns an iterator of MetadataElements that contain only MetadataFields 
    //  or MetadataTables.  MetadataTables are treated similar to a field.
    @XmlTransient
    public Iterator getScalarFieldsAndMetadataTables()
    {
    // Builds a fresh list on every call.
    return getScalarFieldsAndMetadataTablesList().iterator();
    }
    
    @XmlTransient
    public List<MetadataElement> getScalarFieldsAndMetadataTablesList() {
        
    	List<MetadataElement> scalarFieldsAndMetadataTables = new ArrayList();
        addScalarFieldsAndMetadataTablesToList(scalarFieldsAndMetadataTables);
        return scalarFieldsAndMetadataTables;
    }


   /**
    * Collects the editable fields of this collection and its sub-collections.
    * Editable tabular fields are represented by their parent table.
    *     
    * @return an iterator over the editable scalar fields and metadata tables.
    */
    @XmlTransient
    public Iterator getEditableScalarFieldsAndMetadataTables()
    {
        ArrayList scalarFieldsAndMetadataTables = new ArrayList<MetadataElement>();
        addEditableScalarFieldAndMetadataTablesToList(scalarFieldsAndMetadataTables);
        return scalarFieldsAndMetadataTables.iterator();
    }


   /**
    * Recursively adds all editable fields, or the parent tables of editable
    * tabular fields, to the list.
    */
    private void addEditableScalarFieldAndMetadataTablesToList(List list)
    {
        if (_elementList != null)
        {
            Iterator<MetadataElement> elements = _elementList.iterator();
            MetadataElement element = null;
            while (elements.hasNext())
            {
            	element = elements.next();
            	if (element.isField())
            	{
                	MetadataField field = (MetadataField) element;
            	    
            	    // Non-editable fields are skipped entirely, tabular ones included.
            	    if (field.isEditable())
            	    {
            	    	if (element.isTabular())
            	    	{
            	    		// The cast requires that every tabular field is a MetadataTableField.
            	    		MetadataTable metadataTable = ((MetadataTableField)element).getParentTable();
            	    		// The contains check keeps each table once. For example, two editable
            	    		// fields of table T add T a single time, at the first field's
            	    		// position.
            	    		if (!list.contains(metadataTable))
            	    			list.add(metadataTable);
            	    	}
            	    	else
            	    	{
            	    	    list.add(field);
            	    	}
            	    	
            	    }
                }
                else if  (element.isContainer())	
                	((MetadataCollection)element).addEditableScalarFieldAndMetadataTablesToList(list);
            }
        }
    }
    
    
    
    private void addScalarFieldsAndMetadataTablesToList(List list)
    {
        if (_elementList != null)
        {
            Iterator<MetadataElement> elements = _elementList.iterator();
            MetadataElement element = null;
            while (elements.hasNext())
            {
            	element = elements.next();
            	if (element.isField())
            	{
            	    // Works like the editable walk, except that no editability filter is applied.
            	    if (element.isTabular())
            	    {
            	    	MetadataTable metadataTable = ((MetadataTableField)element).getParentTable();
            	    	if (!list.contains(metadataTable))
            	    		list.add(metadataTable);
            	    }
            	    else
            	        list.add(element);
            	}
                else if  (element.isContainer())	
                	((MetadataCollection)element).addScalarFieldsAndMetadataTablesToList(list);
            }
        }
    }

    
    public String toString()
    {
        // Fields are listed by reflection, so the output includes the whole element list.
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }



}
