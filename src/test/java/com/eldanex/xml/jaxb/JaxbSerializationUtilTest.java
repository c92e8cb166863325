/*
 * Round-trips API beans through JaxbSerializationUtil, serializing each to an XML string and
 * deserializing it with the expected class. The first test covers a metadata model holding a table
 * with a multi-value field, plus a plain field. The second covers a bulk result carrying one
 * exception per asset id, and a container node whose asset identifiers must become UOI_ID
 * attributes.
 */
package com.eldanex.xml.jaxb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.BulkAssetResult;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.MetadataField;
import com.eldanex.metadata.MetadataModel;
import com.eldanex.metadata.MetadataTable;
import com.eldanex.metadata.MetadataTableField;
import com.eldanex.metadata.MetadataValue;
import com.eldanex.xml.asset.AssetNode;
import com.eldanex.xml.asset.ContainerNode;
import com.eldanex.xml.jaxb.util.JaxbSerializationUtil;

import org.junit.Test;

/**
 * API beans to XML and back through JaxbSerializationUtil and the adapters of xml.jaxb.
 */
public class JaxbSerializationUtilTest {

	@Test
	public void metadataModelWithTableFieldRoundTrips() throws Exception {
		MetadataModel model = new MetadataModel(new TeamsIdentifier("M1"), "Model");
		MetadataTable table = new MetadataTable(new TeamsIdentifier("T1"), "KEYWORDS");
		MetadataTableField keyword = new MetadataTableField(new TeamsIdentifier("F.KEYWORD"), "Keyword");
		// The parent table is set on the field. After the round trip the test reads the parent
		// table's name and id from the field itself, so the XML must carry them and not only the
		// nesting.
		keyword.setParentTable(table);
		keyword.setValues(new MetadataValue[] { new MetadataValue("sea"), new MetadataValue("sky") });
		table.addMetadataElement(keyword);
		model.addMetadataElement(table);
		MetadataField title = new MetadataField(new TeamsIdentifier("F.TITLE"), "Title");
		title.setValue("Coast");
		model.addMetadataElement(title);

		String xml = JaxbSerializationUtil.serializeObjectToString(model);
		MetadataModel back = (MetadataModel) JaxbSerializationUtil.deserializeObjectFromString(xml, MetadataModel.class);

		// Index 0 holds at both levels: the table was added to the model before the title field,
		// and the keyword is the table's only element.
		MetadataTableField keywordBack = (MetadataTableField) ((MetadataTable) back.getMetadataElementList().get(0)).getMetadataElementList().get(0);
		assertEquals("sky", keywordBack.getValues()[1].getStringValue());
		assertEquals("KEYWORDS", keywordBack.getParentTableName());
		assertEquals(new TeamsIdentifier("T1"), keywordBack.getParentTableId());
		// The title is found by field id through getValueForField, not by its position.
		assertEquals("Coast", back.getValueForField(new TeamsIdentifier("F.TITLE")).getStringValue());
	}

	@Test
	public void identifiersAndExceptionsPassThroughTheirAdapters() throws Exception {
		BulkAssetResult result = new BulkAssetResult(BulkAssetResult.RESULT_PARTIAL_SUCCESS);
		result.addSuccessfulAsset(new AssetIdentifier("a1"));
		// The exception is stored under a2 and later looked up with a new, equal AssetIdentifier.
		// Identifier equality must therefore survive the adapter, and so must the message id.
		result.addFailedAsset(new AssetIdentifier("a2"), new BaseTeamsException("message.error.asset.locked", "locked"));
		String xml = JaxbSerializationUtil.serializeObjectToString(result);
		BulkAssetResult back = (BulkAssetResult) JaxbSerializationUtil.deserializeObjectFromString(xml, BulkAssetResult.class);
		assertEquals(BulkAssetResult.RESULT_PARTIAL_SUCCESS, back.getResultCode());
		assertEquals("message.error.asset.locked", back.getExceptionForAssetId(new AssetIdentifier("a2")).getMessageId());

		ContainerNode folder = new ContainerNode();
		folder.setAssetIdentifier(new AssetIdentifier("f1"));
		AssetNode photo = new AssetNode();
		photo.setAssetIdentifier(new AssetIdentifier("a1"));
		photo.setName("photo");
		folder.getAssets().add(photo);
		xml = JaxbSerializationUtil.serializeObjectToString(folder);
		// The exact text is required: the identifier is written as attribute UOI_ID, the AssetNode
		// name as element text, and no whitespace appears between elements.
		assertTrue(xml, xml.contains("<ContainerNode UOI_ID=\"f1\"><AssetNode UOI_ID=\"a1\">photo</AssetNode></ContainerNode>"));
		ContainerNode folderBack = (ContainerNode) JaxbSerializationUtil.deserializeObjectFromString(xml, ContainerNode.class);
		assertEquals(new AssetIdentifier("a1"), folderBack.getAssets().get(0).getAssetIdentifier());
	}
}
