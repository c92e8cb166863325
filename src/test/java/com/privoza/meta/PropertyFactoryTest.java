/*
 * Checks that PropertyFactory reports the models and content types of the fixture photo model, and
 * that a retrieved property list holds an editable Caption scalar with no value. It also checks
 * that a MutablePropertyList created for the same model accepts a new Caption value.
 */
package com.privoza.meta;

import static com.privoza.PrivozaFixture.CTX;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.privoza.PrivozaFixture;

import org.junit.Before;
import org.junit.Test;

public class PropertyFactoryTest {

	@Before
	public void setUp() {
		PrivozaFixture.reset();
		PrivozaFixture.photoModel();
	}

	@Test
	public void modelsAndTheirPropertiesComeFromTheServersModels() throws Exception {
		PropertyFactory factory = PropertyFactory.getPropertyFactory();
		assertArrayEquals(new String[] { "Photo" }, factory.retrieveModels(CTX));
		assertArrayEquals(new String[] { "BITMAP", "SHORTCUT" }, factory.getAllContentTypes(CTX));

		PropertyList properties = factory.retrieveAllProperties("Photo", CTX);
		Property caption = properties.getProperty("Caption");
		assertTrue(caption instanceof ScalarProperty);
		assertTrue(caption.isEditable());
		// A freshly retrieved property has no value yet, so getValue gives null.
		assertNull(caption.getValue());

		MutablePropertyList changes = MutablePropertyList.createMutablePropertyList("Photo", CTX);
		// addProperty returns the new property, cast to ScalarProperty because Caption is scalar;
		// the value set on it is then read back through the list.
		ScalarProperty newCaption = (ScalarProperty) changes.addProperty("Caption");
		newCaption.setString("Evening sky");
		assertEquals("Evening sky", changes.getProperty("Caption").getValue());
	}
}
