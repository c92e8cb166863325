/*
 * Checks that a post-process transformer is found by name among the JOB transformer infos
 * DamServer returns, and that an unknown name yields null. An export list with that transformer as
 * post-processor must send its identifier among the export job transformers of the export request.
 * setUp answers both the transformer info list and the map from legacy id 9 to the Zip identifier.
 */
package com.privoza.transformer;

import static com.privoza.PrivozaFixture.CTX;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.export.ExportRequest;
import com.eldanex.export.ExportResult;
import com.eldanex.transformer.TransformerInfo;
import com.eldanex.transformer.TransformerProperties;
import com.privoza.PrivozaFixture;
import com.privoza.asset.AssetFactory;
import com.privoza.asset.AssetIdentifier;
import com.privoza.exportlist.ExportList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.server.DamServer;

public class TransformerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void setUp() {
		PrivozaFixture.reset();
		TransformerInfo zip = new TransformerInfo();
		zip.setId(new TeamsIdentifier("ELDANEX.TRANSFORMER.ZIP"));
		zip.setLegacyId(9);
		zip.setName("Zip");
		zip.setTransformerType("JOB");
		zip.setExportJobTransformer(true);
		DamServer.answer("retrieveTransformerInfoByProperty", Arrays.asList(zip));
		Map<Integer, TeamsIdentifier> legacyIds = new HashMap<Integer, TeamsIdentifier>();
		legacyIds.put(Integer.valueOf(9), zip.getId());
		// The map links 9, the Zip info's legacy id, back to its identifier.
		DamServer.answer("retrieveLegacyTransformerIdMap", legacyIds);
	}

	@Test
	public void postProcessTransformerIsFoundByNameAndRunsWithTheExport() throws Exception {
		PostProcessTransformer zip = Transformer.findPostProcessTransformer("Zip", CTX);
		assertEquals("Zip", zip.getName());
		TransformerProperties asked = (TransformerProperties) DamServer.lastCall("retrieveTransformerInfoByProperty").args[0];
		// The lookup asks for transformers of type JOB, the type set on Zip in setUp.
		assertEquals("JOB", asked.getTransformerType().name());
		// Tar is not in the answered list, so the lookup returns null instead of throwing.
		assertNull(Transformer.findPostProcessTransformer("Tar", CTX));

		PrivozaFixture.assets(PrivozaFixture.metaFields("a1", "Sunset"));
		ExportResult result = new ExportResult();
		result.setExportDir(tmp.getRoot());
		result.setExportedContentPaths(new ArrayList<String>());
		DamServer.answer("performLegacyExport", result);
		ExportList list = new ExportList("Holiday", 1, "Holiday export", CTX);
		list.addAsset(AssetFactory.getAssetFactory().findAsset(AssetIdentifier.fromString("a1"), CTX));
		list.setPostProcessor(zip);
		list.exportContent("holiday", true);

		// args[1] of performLegacyExport is the ExportRequest, and its first export job
		// transformer must be Zip.
		ExportRequest request = (ExportRequest) DamServer.lastCall("performLegacyExport").args[1];
		assertEquals(new TeamsIdentifier("ELDANEX.TRANSFORMER.ZIP"), request.getExportJobTransformers().iterator().next().getTransformerId());
	}
}
