/*
 * Exercises the static helpers in MetadataUtils, along with the comparators, validation messages
 * and XML adapter around them. Each test builds small models from the field and keywords helpers.
 * No test shares state with another. The keywords helper links its column back to the table before
 * adding it, and the clone test relies on that link to check that parent links are rebuilt in the
 * copy.
 */
package com.eldanex.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.admin.LookupDomain;
import com.eldanex.metadata.validation.MetadataValidationMessage;

import java.math.BigDecimal;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.DatatypeFactory;

import org.junit.Test;

/**
 * The metadata rules: clone, merge, immutability, pruning, required fields per model, the domain
 * comparators and the validation message texts.
 */
public class MetadataUtilsTest {

	/**
	 * Builds a field whose id and name are the same string; the editable flag decides whether the
	 * pruning test keeps it.
	 */
	private static MetadataField field(String id, Object value, boolean editable) {
		MetadataField f = new MetadataField(new TeamsIdentifier(id), id);
		f.setValue(value);
		f.setEditable(editable);
		return f;
	}

	/**
	 * Builds a one-column table whose column gets the table as parent before it is added. Called
	 * with no values, it gives an empty table. The column's editable flag is never set here.
	 */
	private static MetadataTable keywords(String... values) {
		MetadataTable table = new MetadataTable(new TeamsIdentifier("T.KEYWORDS"), "Keywords");
		MetadataTableField keyword = new MetadataTableField(new TeamsIdentifier("F.KEYWORD"), "Keyword");
		keyword.setParentTable(table);
		for (String v : values)
			keyword.addValue(v);
		table.addMetadataElement(keyword);
		return table;
	}

	@Test
	public void deepCloneOfAnImmutableModelIsMutableAndIndependent() throws Exception {
		MetadataModel model = new MetadataModel(new TeamsIdentifier("M1"), "Model");
		model.addMetadataElement(field("F.TITLE", "Coast", true));
		model.addMetadataElement(keywords("sea", "sky"));
		// From here on the model refuses setters with IllegalStateException, as the next block
		// checks.
		MetadataUtils.makeElementObjectImmutable(model);
		try {
			((MetadataField) model.findElementById(new TeamsIdentifier("F.TITLE"))).setValue("x");
			fail("an immutable element must refuse changes");
		}
		catch (IllegalStateException e) {
			// expected
		}

		// The clone must come back mutable even though its source is immutable, since its title is
		// set below.
		MetadataModel clone = (MetadataModel) MetadataUtils.createDeepClone(model);
		MetadataField title = (MetadataField) clone.findElementById(new TeamsIdentifier("F.TITLE"));
		title.setValue("Harbour");
		// The source keeps its old title, so the clone's fields are separate objects, not shared
		// ones.
		assertEquals("Coast", model.getValueForField(new TeamsIdentifier("F.TITLE")).getStringValue());
		MetadataTableField keyword = (MetadataTableField) clone.findElementById(new TeamsIdentifier("F.KEYWORD"));
		assertNotSame(model.findElementById(new TeamsIdentifier("F.KEYWORD")), keyword);
		// The copied column's parent is the copied table at index 1, not the source table, so
		// parent links are rewired during cloning.
		assertSame(clone.getMetadataElementList().get(1), keyword.getParentTable());
		// Row values survive the copy in order: index 1 holds the second keyword.
		assertEquals("sky", keyword.getValueAt(1).getStringValue());
	}

	@Test
	public void mergeOverwritesOnlyWhenAskedAndAddsMissingFields() throws Exception {
		MetadataCollection dest = new MetadataCollection();
		dest.addMetadataElement(field("F.TITLE", "Old", true));
		dest.addMetadataElement(keywords("a", "b", "c"));
		MetadataCollection src = new MetadataCollection();
		src.addMetadataElement(field("F.TITLE", "New", true));
		src.addMetadataElement(field("F.CITY", "Oslo", true));
		src.addMetadataElement(keywords("x"));

		// With overwrite false, a field already in dest keeps its value, and only fields missing
		// from dest, such as F.CITY, are added.
		MetadataUtils.mergeMetadataCollections(dest, src, false);
		assertEquals("Old", dest.getValueForField(new TeamsIdentifier("F.TITLE")).getStringValue());
		assertEquals("Oslo", dest.getValueForField(new TeamsIdentifier("F.CITY")).getStringValue());

		// With overwrite true, the title is replaced and the keyword table takes the source's
		// single row, so table rows are replaced rather than appended: three rows become one.
		MetadataUtils.mergeMetadataCollections(dest, src, true);
		assertEquals("New", dest.getValueForField(new TeamsIdentifier("F.TITLE")).getStringValue());
		assertEquals(1, ((MetadataTableField) dest.findElementById(new TeamsIdentifier("F.KEYWORD"))).getRowCount());
	}

	@Test
	public void pruningRemovesNonEditableEmptyAndNullValuedElements() throws Exception {
		MetadataCollection mc = new MetadataCollection();
		mc.addMetadataElement(field("F.KEEP", "v", true));
		mc.addMetadataElement(field("F.LOCKED", "v", false));
		mc.addMetadataElement(field("F.NULL", null, true));
		MetadataField multilingual = field("F.ML", null, true);
		// The plain value is null, but the field holds a multilingual value, and the expected list
		// shows that it survives null pruning.
		multilingual.getValue().addMultilingualValue(new MultilingualMetadataValue("fr_FR", "bonjour"));
		mc.addMetadataElement(multilingual);
		mc.addMetadataElement(keywords());
		MetadataCategory emptyCategory = new MetadataCategory(new TeamsIdentifier("C.EMPTY"), "Empty");
		// The category holds only an empty collection, and it must also be gone at the end.
		emptyCategory.addMetadataElement(new MetadataCollection(new TeamsIdentifier("C.INNER"), "Inner"));
		mc.addMetadataElement(emptyCategory);

		// The passes run in this order: non-editable elements go first, then null values, then
		// collections left empty by the first two passes.
		MetadataUtils.removeNonEditableFieldsFromCollection(mc);
		MetadataUtils.removeFieldsWithNullValuesFromCollection(mc);
		MetadataUtils.removeEmptyCollectionsFromCollection(mc);

		List<String> left = new ArrayList<String>();
		for (MetadataElement e : mc.getMetadataElements())
			left.add(e.getId().asString());
		// the keyword column is not editable, so its table is left empty and goes too
		assertEquals(Arrays.asList("F.KEEP", "F.ML"), left);
	}

	@Test
	public void requiredFieldsComeFromTheModelsPreference() {
		// The required fields per model come from the test settings, and only the default model
		// has an entry.
		assertTrue(MetadataUtils.isRequiredFieldsByModelConfigured());
		assertEquals(Arrays.asList(new TeamsIdentifier("ELDANEX.FIELD.ASSET NAME"), new TeamsIdentifier("ELDANEX.FIELD.ASSET DESCRIPTION")),
				MetadataUtils.retrieveRequiredMetadataFieldIdsByModel(new TeamsIdentifier("ELDANEX.MODEL.DEFAULT")));
		// A model with no entry gives null, not an empty list.
		assertNull(MetadataUtils.retrieveRequiredMetadataFieldIdsByModel(new TeamsIdentifier("OTHER.MODEL")));
	}

	@Test
	public void domainComparatorsOrderByTypeAndLevel() {
		List<DomainValue> values = new ArrayList<DomainValue>(Arrays.asList(new DomainValue("a", "10"), new DomainValue("b", "9"), new DomainValue("c", "x")));
		// Only the first two values are sorted, and they are sorted as numbers: 9 comes before 10,
		// where text order would put 10 first.
		Collections.sort(values.subList(0, 2), new DomainValueComparator(DomainValueComparator.DataTypes.INTEGER));
		assertEquals("9", values.get(0).getDisplayValue());
		// a value that is no number falls back to the text order
		assertTrue(new DomainValueComparator(DomainValueComparator.DataTypes.INTEGER).compare(values.get(2), values.get(0)) > 0);
		// The default comparator does not use raw char order: with it, apple sorts before Banana,
		// while String.compareTo would put Banana first.
		assertTrue(new DomainValueComparator().compare(new DomainValue("a", "apple"), new DomainValue("b", "Banana")) < 0);

		LookupDomain level1 = new LookupDomain();
		level1.setDatatype("NUMBER");
		level1.setQueryJoinColumnName("ID");
		level1.setQueryDisplayColumnName("NAME");
		level1.setQuerySortColumnName("ID");
		// The entries have ids 2 and 11 and display names s and b, so sorting by id and sorting by
		// name give opposite orders.
		Map.Entry<Object, CascadingDomainValue> small = entry("s", BigDecimal.valueOf(2));
		Map.Entry<Object, CascadingDomainValue> big = entry("b", BigDecimal.valueOf(11));
		CascadingDomainValuesComparator byLevel = new CascadingDomainValuesComparator(Collections.singletonList(level1));
		// With the sort column set to the join column, level 1 compares the numeric ids: 2 < 11.
		assertTrue(byLevel.compare(small, big) < 0);
		// The comparator reads the sort column at compare time, so changing it on the same
		// LookupDomain flips the result: by name, s sorts after b.
		level1.setQuerySortColumnName("NAME");
		assertTrue(byLevel.compare(small, big) > 0);
	}

	@Test
	public void dateDomainValuesOrderNoonAfterMorning() {
		// Both values share the same day and differ only in time, so the DATE comparator must read
		// hours and minutes as well as the day.
		assertTrue(new DomainValueComparator(DomainValueComparator.DataTypes.DATE).compare(
				new DomainValue("n", "2021-03-15 12:30:00"), new DomainValue("m", "2021-03-15 09:00:00")) > 0);
	}

	/**
	 * Makes a map entry keyed by the id, whose cascading value has a single level, 1, holding the
	 * display name.
	 */
	private static Map.Entry<Object, CascadingDomainValue> entry(String display, BigDecimal id) {
		Map<Integer, DomainValue> levels = new HashMap<Integer, DomainValue>();
		levels.put(1, new DomainValue(id, display));
		return new AbstractMap.SimpleEntry<Object, CascadingDomainValue>(id, new CascadingDomainValue(id, levels));
	}

	@Test
	public void validationMessagesReadTheirTextsFromTheBundle() {
		// The text for this code is looked up in the message bundle, using the code written as a
		// string as the key.
		MetadataValidationMessage message = new MetadataValidationMessage(MetadataValidationMessage.ID_TABLE_NOT_IN_DATABASE,
				MetadataValidationMessage.getString(String.valueOf(MetadataValidationMessage.ID_TABLE_NOT_IN_DATABASE)),
				MetadataValidationMessage.Severity.ERROR);
		// toString joins the ELDANEX- prefix with the code, then the severity, then the text,
		// separated by colons.
		assertEquals("ELDANEX-300: ERROR: Error that occurs when the defined database table does not exist.", message.toString());

		MetadataValidationMessage withParams = new MetadataValidationMessage(402, "Domain {0} of field {1} is unknown", MetadataValidationMessage.Severity.WARNING);
		// When the message is rendered, the parameters fill the {0} and {1} placeholders in order.
		withParams.setMessageParams(new Object[] { "D1", "F1" });
		assertEquals("ELDANEX-402: WARNING: Domain D1 of field F1 is unknown", withParams.toString());
		// A key that is not in the bundle yields a marker text instead of an exception.
		assertTrue(MetadataValidationMessage.getString("no.such.key").startsWith("** no.such.key IS MISSING"));
	}

	@Test
	public void anXmlDateWithoutTimeIsReadAsMidnight() throws Exception {
		// A date-only XML calendar has no time fields, so the adapter must give midnight local
		// time, matching a GregorianCalendar built from year, month and day.
		Object date = new MetadataValueAdapter().unmarshal(DatatypeFactory.newInstance().newXMLGregorianCalendar("2021-03-15"));
		assertEquals(new GregorianCalendar(2021, Calendar.MARCH, 15).getTime(), date);
	}
}
