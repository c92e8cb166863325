/*
 * Checks that the media analysis builder loads its JSON configuration and maps the two configured
 * field ids. It also checks that the helper, given a metadata collection, an analysis result, that
 * mapping and a session, fills the matching fields and sends the job details to DamServer. The
 * builder comes from getInstance and is initialized again before each test, so its loaded mapping
 * carries over between tests and calls. DamServer is reset before each test, and the details test
 * then reads what the helper sent through lastCall. The reload test changes the configuration
 * file's modification time and restores it in a finally block.
 */
package com.weldero.mediaanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.MetadataCollection;
import com.eldanex.metadata.MetadataField;
import com.eldanex.metadata.MetadataTableField;
import com.eldanex.security.SecuritySession;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import standin.server.DamServer;

/**
 * The shipped media analysis configuration, parsed by the builder, maps an analysis result onto the
 * asset's metadata fields.
 */
public class MediaAnalysisMetadataTest {

	/**
	 * Field id that the shipped configuration maps; the tests build their metadata fields under
	 * this id and the description id below, and expect the helper to write into those fields.
	 */
	private static final String TAG = "ELDANEX.FIELD.MEDIA_ANALYSIS.TAG";
	private static final String DESCRIPTION = "ELDANEX.FIELD.MEDIA_ANALYSIS.DESCRIPTION";

	private SecuritySession session;
	private MediaAnalysisMetadataBuilder builder;

	@Before
	public void setUp() throws Exception {
		DamServer.reset();
		// The same session object is later expected as the second argument of the server call, so
		// the helper must pass it through unchanged.
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
		builder = MediaAnalysisMetadataBuilder.getInstance();
		// Runs before every test; the reload test relies on repeated initialize calls keeping the
		// already parsed mapping while the file is unchanged.
		builder.initialize();
	}

	@Test
	public void builderCollectsTheFieldIdsOfTheConfiguration() throws Exception {
		Map<String, TeamsIdentifier> map = builder.getFieldsToAttributesMap();
		// Exactly two ids are expected, the tag and the description entries; adding a mapping to
		// the shipped configuration changes this count.
		assertEquals(2, builder.getFieldIds().length);
		assertEquals(TAG, map.get(TAG).asString());
		assertEquals(DESCRIPTION, map.get(DESCRIPTION).asString());
	}

	@Test
	public void configurationIsReloadedOnlyWhenTheFileChanges() throws Exception {
		// Paths.get throws a NullPointerException when TEAMS_HOME is not set, so this test fails
		// here without that property.
		Path config = Paths.get(System.getProperty("TEAMS_HOME"), "data", "mediaanalysis", "MediaAnalysis_Configuration.json");
		FileTime modified = Files.getLastModifiedTime(config);
		try {
			builder.initialize();
			JSONObject loaded = builder.getFieldsMappingJsonObj();
			builder.initialize();
			// The same instance after a second initialize shows that an unchanged modification
			// time does not cause a new parse.
			assertSame(loaded, builder.getFieldsMappingJsonObj());

			// Pushing the time one minute forward, for example from 1000 ms to 61000 ms, is enough
			// for initialize to load a new object.
			Files.setLastModifiedTime(config, FileTime.fromMillis(modified.toMillis() + 60000));
			builder.initialize();
			assertNotSame(loaded, builder.getFieldsMappingJsonObj());
			// The freshly loaded mapping must still resolve the tag id.
			assertEquals(TAG, builder.getFieldsToAttributesMap().get(TAG).asString());
		} finally {
			// Restores the original time so later tests and runs start from the real file state.
			Files.setLastModifiedTime(config, modified);
		}
	}

	@Test
	public void analysisResultIsWrittenIntoTheFieldsAndDetailsGoToTheServer() throws Exception {
		MetadataTableField tags = new MetadataTableField(new TeamsIdentifier(TAG), "Tags");
		tags.setDataType("CHAR");
		// A row already in the table; the expected result holds only cat and dog, so the helper
		// replaces existing rows rather than appending.
		tags.addValue("old tag");
		MetadataField description = new MetadataField(new TeamsIdentifier(DESCRIPTION), "Description");
		description.setDataType("CHAR");
		MetadataCollection collection = new MetadataCollection(new TeamsIdentifier("MA"), "Media Analysis");
		collection.addMetadataElement(tags);
		collection.addMetadataElement(description);

		// rawData is a JSON string holding "{}" rather than an object, and features is the
		// bracketed text "[tags]".
		JSONObject result = (JSONObject) new JSONParser().parse("{"
				+ "\"job_id\":\"j-9\","
				+ "\"summary\":{\"tags\":[\"cat\",\"dog\"],\"description\":\"A cat and a dog\"},"
				+ "\"rawData\":\"{}\","
				+ "\"status\":{\"code\":\"200\",\"message\":\"done\"},"
				+ "\"provider\":{\"name\":\"analyser\",\"features\":\"[tags]\"}}");

		MediaAnalysisMetadataHelper helper = new MediaAnalysisMetadataHelper(collection, result,
				builder.getFieldsMappingJsonObj(), session, builder.getFieldsToAttributesMap());
		helper.setMediaAnalysisMetadata();

		List<Object> tagValues = new ArrayList<Object>();
		// Rows are read one by one through getValueAt, so the list order is the row order the
		// helper wrote.
		for (int i = 0; i < tags.getRowCount(); i++) {
			tagValues.add(tags.getValueAt(i).getValue());
		}
		assertEquals("[cat, dog]", tagValues.toString());
		assertEquals("A cat and a dog", description.getValue().getValue());

		// The details are checked through the arguments of the last addorUpdateJobDetails call:
		// the details object first, the session second.
		helper.updateMADetailsTable(null);
		MediaAnalysisDetails details = (MediaAnalysisDetails) DamServer.lastCall("addorUpdateJobDetails").args[0];
		assertEquals("j-9", details.getJobId());
		assertEquals("200", details.getStatusCode());
		assertEquals("done", details.getStatusDetails());
		assertEquals("analyser", details.getProviderName());
		// The bracketed feature text "[tags]" from the result arrives as "tags".
		assertEquals("tags", details.getProviderReqDetails());
		assertSame(session, DamServer.lastCall("addorUpdateJobDetails").args[1]);
	}

	@Test
	public void resultPartWithoutConfigurationIsSkippedAndTheRestIsWritten() throws Exception {
		MetadataTableField tags = new MetadataTableField(new TeamsIdentifier(TAG), "Tags");
		tags.setDataType("CHAR");
		MetadataField description = new MetadataField(new TeamsIdentifier(DESCRIPTION), "Description");
		description.setDataType("CHAR");
		MetadataCollection collection = new MetadataCollection(new TeamsIdentifier("MA"), "Media Analysis");
		collection.addMetadataElement(tags);
		collection.addMetadataElement(description);
		// A mapping with only a rawData entry, caption to the description id, and no entry for
		// summary.
		JSONObject config = (JSONObject) new JSONParser().parse("{\"rawData\":{\"caption\":\"" + DESCRIPTION + "\"}}");
		// rawData is an escaped JSON string, so the helper must parse it to reach caption.
		JSONObject result = (JSONObject) new JSONParser().parse("{"
				+ "\"summary\":{\"tags\":[\"cat\"]},"
				+ "\"rawData\":\"{\\\"caption\\\":\\\"A cat\\\"}\"}");

		new MediaAnalysisMetadataHelper(collection, result, config, session, builder.getFieldsToAttributesMap())
				.setMediaAnalysisMetadata();

		// The summary tags have no mapping, so the tag table stays empty while the caption is
		// still written.
		assertEquals(0, tags.getRowCount());
		assertEquals("A cat", description.getValue().getValue());
	}
}
