package com.privoza.meta.eng;

import com.privoza.meta.MutablePropertyListImpl;
import com.privoza.meta.NotEditableException;
import com.privoza.meta.PropertyImpl;
import com.privoza.meta.PropertyListImpl;

import java.io.Serializable;
import java.util.Enumeration;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.fielded.data.RegularField;
import evsara.uoi.engine.UoiEngine;

/**
 *  Engine implementation of a mutable property list.
 *
 */
public class EngMutablePropertyListImpl extends EngPropertyListImpl
	implements MutablePropertyListImpl, Serializable
{
	/**
	 * The following method creates a new mutable property list
	 * based on the template of an existing (instantiated) property list.
	 * Only the editable properties of the template are added to the
	 * new list.
	 *
	 * @param  pList                    The given template property list.
	 * @param  sec_ctx                  The current security context.
	 * @return The new mutable property object.
	 * @throws TeamsException           An API error.
	 */
	public MutablePropertyListImpl createMutablePropertyList(
    PropertyListImpl pList,
		TSecCtx sec_ctx
  )
		throws TeamsException
	{
		// The template must be an EngPropertyListImpl; any other implementation fails this cast.
		EngPropertyListImpl impl = (EngPropertyListImpl) pList;
		EngMutablePropertyListImpl pimpl = new EngMutablePropertyListImpl();
		pimpl.setTSecCtx(sec_ctx);
		pimpl.init(impl.getCurrentModelId());

		// Retrieve the properties list from the property object.
		Enumeration e = impl.getEnumeration();

		// Add all the properties that are editable only (no noneditable properties).
		while(e.hasMoreElements()) {
			PropertyImpl p = (PropertyImpl) e.nextElement();
			// Editability is checked here and checked again inside addProperty, so only editable
			// properties are copied.
			if (p.isEditable()) pimpl.addProperty(p);
		}

		// Return the new mutable property object.
		return pimpl;
	}


	/**
	 * This method creates an empty mutable property list based on the name of a
	 * model that is stored in TFA.
	 *
	 * @param  model_name               The name of the model.
	 * @param  sec_ctx                  The current security context.
	 * @return The new mutable property object.
	 * @throws TeamsException           An API error.
	 */
	public MutablePropertyListImpl createMutablePropertyList(
    String model_name,
		TSecCtx sec_ctx
  )
		throws TeamsException
	{
		setTSecCtx(sec_ctx);
    
		// First, we will retrieve the id of the model associated to this name.
		// For this we will use an UoiEngine object.
		UoiEngine eng = (UoiEngine)getEngine("evsara.uoi.engine.UoiEngine");
		int model_id = 0;
		try {
			model_id = EngMetaCache.getModelId(eng, model_name);
		} finally {
			releaseEngine(eng);
		}

		// Create the new property list.
		EngMutablePropertyListImpl pimpl = 
      new EngMutablePropertyListImpl();
    
		pimpl.setTSecCtx(sec_ctx);
		// The new list starts empty; properties are added later through addProperty.
		pimpl.init(model_id);
		return pimpl;
	}


	/**
	 * The following method adds an untyped property to ths property list.
	 *
	 * @param  propertyName          The property-name in question.
	 */
	public PropertyImpl addProperty(String propertyName)
		throws TeamsException,
           NotEditableException
	{
		// Quick check to see if the property has already been instantiated.
		PropertyImpl p = (PropertyImpl)properties_.get(propertyName);
		// An existing entry is returned as is, so a repeat call never replaces an instance that
		// already holds values.
		if (p != null) {
			return p;
		}

		// Retrieve the field corresponding to the property name.
		RegularField rf = (RegularField)currentModelPropertiesByName_.get(propertyName);
		if (rf == null) {
			throw new TeamsException(5, "ComponentMsg655364", "No such property: " + propertyName);
		}

		// If the property is not editable, throw an exception.
		if (! rf.isEditable()) {
			// Editability is checked before the property is created, so a non-editable field is
			// never added.
			throw new NotEditableException(5, "ComponentMsg655362", "Property: " + rf.getName() + " is not editable!");
		}

    // Determine whether this is a scalar or a tabular property.
    if (rf.isScalar()) p = new EngScalarPropertyImpl(rf);
    else if (rf.isTabular()) p = new EngTabularPropertyImpl(rf);
			
		// If a field is neither scalar nor tabular, p stays null and null is stored under this
		// name.
		properties_.put(propertyName, p);
		return p;
	}


	/**
	 * The following method adds a property instance to the list.
	 *
	 * @param  pimpl                    The property to add.
	 * @throws TeamsException           An API error.
	 */
	public void addProperty(PropertyImpl pimpl)
		throws TeamsException,
           NotEditableException
	{
		// A null argument is ignored silently.
		if (pimpl != null) {
			if (! pimpl.isEditable()) {
				throw new NotEditableException(5, "ComponentMsg655362", "Property: " + pimpl.getName() + " is not editable!");
			}

			// Make sure the property to be added belongs to the list. Avoid contaminating the property list with properties that are not attached to it.
			RegularField rf = (RegularField)currentModelPropertiesByName_.get(pimpl.getName());
			// Properties must belong to this list's model; a same-named property from another
			// model passes this check.
			if (rf == null) {
				throw new TeamsException(5, "ComponentMsg655364", "Property: " + pimpl.getName() + " cannot be added to this list.");
			}

			// This replaces any property already stored under the same name.
			properties_.put(pimpl.getName(), pimpl);
		}
	}


	/**
	 * The following method removes a property from the list based on its name.
	 * If the property is not contained in the list, then nothing happens.
	 *
	 * @param  propertyName             The name of the property to delete.
	 */
	public void removeProperty(String propertyName)
	{
		// Removing a name that is not in the list does nothing.
		properties_.remove(propertyName);
	}


	/**
	 * The following method removes a property from the list based on
	 * an instance to the property.
	 *
	 * @param  pimpl                    The property to remove.
	 */
	public void removeProperty(PropertyImpl pimpl)
	{
		if (pimpl != null) properties_.remove(pimpl.getName());
	}
}
