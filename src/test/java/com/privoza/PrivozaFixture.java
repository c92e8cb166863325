package com.privoza;

import com.eldanex.common.AssetContentType;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.MetadataCategory;
import com.eldanex.metadata.MetadataField;
import com.eldanex.metadata.MetadataModel;
import com.eldanex.metadata.admin.DatabaseColumn;
import com.eldanex.metadata.admin.DatabaseTable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import evsara.admin.security.TSecCtx;
import evsara.common.xdr.StatMsg;
import evsara.uoi.engine.CategoryData;
import evsara.uoi.engine.MetaScalar;
import evsara.uoi.engine.UoiData;
import evsara.uoi.engine.UoiMetaCommonFields;
import evsara.uoi.engine.UoiMetadata;
import evsara.uoi.engine.UoiMetaFields;
import evsara.uoi.engine.UoiMetaValueHash;
import evsara.uoi.engine.UoiScalarMetaValue;
import standin.server.DamServer;

/**
 * What the server stand-in answers for the object API's tests: a session, the content types and
 * the metadata of assets.
 */
public final class PrivozaFixture {

	public static final TSecCtx CTX = new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom");

	private PrivozaFixture() {
	}

	/** Forgets earlier calls and answers; the server knows the content types BITMAP and SHORTCUT. */
	public static void reset() {
		DamServer.reset();
		DamServer.answer("retrieveAllAssetContentTypes", Arrays.asList(
				new AssetContentType("BITMAP", "Bitmap", "Bitmap image"),
				new AssetContentType("SHORTCUT", "Shortcut", "No content")));
	}

	/**
	 * Makes the server know one metadata model, "Photo" (legacy id 7), whose category (legacy id 1)
	 * holds the scalar CHAR property "Caption" (legacy id 101, column PHOTO_TAB.CAPTION).
	 */
	public static void photoModel() {
		TeamsIdentifier modelId = new TeamsIdentifier("MODEL.PHOTO");
		TeamsIdentifier captionId = new TeamsIdentifier("FIELD.PHOTO.CAPTION");
		MetadataField caption = new MetadataField(captionId, "CAPTION");
		caption.setPrompt("Caption");
		caption.setDataType("CHAR");
		caption.setDataLength(40);
		caption.setTableName("PHOTO_TAB");
		caption.setColumnName("CAPTION");
		caption.setEditable(true);
		caption.setSearchable(true);
		caption.setSortable(true);
		caption.setEnabled(true);
		MetadataCategory category = new MetadataCategory(new TeamsIdentifier("CATEGORY.PHOTO"), "Photo");
		category.setLegacyId(1);
		category.addMetadataElement(caption);
		MetadataModel model = new MetadataModel(modelId, "Photo");
		model.setLegacyId(7);
		model.addMetadataElement(category);

		Map<Integer, TeamsIdentifier> legacyModelIds = new HashMap<Integer, TeamsIdentifier>();
		legacyModelIds.put(Integer.valueOf(7), modelId);
		Map<TeamsIdentifier, Integer> legacyFieldIds = new HashMap<TeamsIdentifier, Integer>();
		legacyFieldIds.put(captionId, Integer.valueOf(101));
		DatabaseColumn column = new DatabaseColumn();
		column.setColumnName("CAPTION");
		column.setNullable(true);
		DatabaseTable table = new DatabaseTable();
		table.setTableName("PHOTO_TAB");
		table.setColumns(new DatabaseColumn[] { column });

		DamServer.answer("retrieveAllModels", new MetadataModel[] { model });
		DamServer.answer("retrieveModelById", model);
		DamServer.answer("retrieveAllFields", new MetadataField[] { caption,
				uoisField("IS_LATEST_VERSION"), uoisField("CONTENT_STATE") });
		DamServer.answer("retrieveLegacyIdToModelIdMap", legacyModelIds);
		DamServer.answer("getMetadataFieldIdToLegacyIdMapForModel", legacyFieldIds);
		DamServer.answer("retrieveAllPotentialMetadataTables", Arrays.asList(table));
	}

	/** A field of the UOIS table, which the query filters (latest version, deleted) search on. */
	private static MetadataField uoisField(String column) {
		MetadataField field = new MetadataField(new TeamsIdentifier("FIELD.UOIS." + column), column);
		field.setPrompt(column);
		field.setDataType("CHAR");
		field.setTableName("UOIS");
		field.setColumnName(column);
		field.setSearchable(true);
		return field;
	}

	/** The metadata the server returns for an asset in normal state. */
	public static UoiMetaFields metaFields(String id, String name) {
		UoiMetaCommonFields common = new UoiMetaCommonFields(id, id, "1", 7, name, "BITMAP", "NORMAL", "user1",
				null, null, null, null, null, null, null, "Y");
		return new UoiMetaFields(new StatMsg("", 0), common, null, null);
	}

	/**
	 * Makes the server know the asset with this Caption value (see photoModel), both in its model
	 * properties and in its metadata fields.
	 */
	public static void caption(String assetId, String caption) {
		UoiData data = new UoiData();
		data.setScalarData(new MetaScalar(101, caption));
		CategoryData category = new CategoryData();
		category.setName("Photo");
		category.setLegacyId(1);
		category.setUoiData(new UoiData[] { data });
		UoiMetaFields fields = metaFields(assetId, assetId);
		DamServer.answer("retrieveAssetMetadata", new UoiMetadata(fields.getCommonFields(), new CategoryData[] { category }, null));
		UoiMetaValueHash values = new UoiMetaValueHash();
		values.put(101, new UoiScalarMetaValue(caption));
		fields.setMetaValueHash(values);
		assets(fields);
	}

	/** Makes the server answer asset metadata lookups with these assets. */
	public static void assets(UoiMetaFields... assets) {
		DamServer.answer("retrieveAssetMetadataFieldsForIds", assets);
	}
}
