package com.privoza;

import com.eldanex.common.AssetContentType;

import java.util.Arrays;

import evsara.admin.security.TSecCtx;
import evsara.common.xdr.StatMsg;
import evsara.uoi.engine.UoiMetaCommonFields;
import evsara.uoi.engine.UoiMetaFields;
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

	/** The metadata the server returns for an asset in normal state. */
	public static UoiMetaFields metaFields(String id, String name) {
		UoiMetaCommonFields common = new UoiMetaCommonFields(id, id, "1", 7, name, "BITMAP", "NORMAL", "user1",
				null, null, null, null, null, null, null, "Y");
		return new UoiMetaFields(new StatMsg("", 0), common, null, null);
	}

	/** Makes the server answer asset metadata lookups with these assets. */
	public static void assets(UoiMetaFields... assets) {
		DamServer.answer("retrieveAssetMetadataFieldsForIds", assets);
	}
}
