/*
 * Checks that each asset facade, reached through getInstance(), forwards its arguments to the
 * server method of the same or a near name and returns the answer unchanged. Some facades add
 * logic, which is checked as well: only HTTP transfers are forwarded, server failures come back as
 * TUoiException, and per-asset lookups pick one entry out of a map answer. A JAXB round trip also
 * shows that a bulk edit job keeps its nested id lists through XML.
 */
package com.eldanex.asset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.eldanex.asset.admin.services.AssetAdminServices;
import com.eldanex.asset.content.services.AssetContentServices;
import com.eldanex.asset.imprt.AssetImportResult;
import com.eldanex.asset.imprt.ImportJob;
import com.eldanex.asset.imprt.services.AssetImportServices;
import com.eldanex.asset.links.services.AssetLinksServices;
import com.eldanex.asset.metadata.legacy.services.LegacyAssetMetadataServices;
import com.eldanex.asset.metadata.services.AssetMetadataServices;
import com.eldanex.asset.notifier.AssetEventNotifier;
import com.eldanex.asset.notifier.services.AssetEventNotifierServices;
import com.eldanex.asset.security.services.AssetSecurityServices;
import com.eldanex.asset.vocabulary.services.AssetVocabularyServices;
import com.eldanex.common.bulk.BulkProcessingResult;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.links.Link;
import com.eldanex.security.AccessControlDescriptor;
import com.eldanex.security.SecuritySession;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import evsara.uoi.engine.CodeName;
import evsara.uoi.engine.TUoiException;
import evsara.uoi.engine.UoiMetadata;
import standin.server.Call;
import standin.server.DamServer;

/**
 * The asset facades besides AssetServices, each through JNDI to the server stand-in.
 */
public class AssetFacadesTest {

	/**
	 * The legacy metadata facade takes this context directly, while the others take the session
	 * built from it in setUp.
	 */
	private TSecCtx ctx = new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom");
	private SecuritySession session;
	private AssetIdentifier id = new AssetIdentifier("a1");

	@Before
	public void setUp() {
		DamServer.reset();
		session = new SecuritySession(ctx);
	}

	@Test
	public void bulkEditJobKeepsTheSuccessfulIdsThroughXml() throws Exception {
		// One inner list of two ids, so the XML must keep both nesting levels.
		List<List<TeamsIdentifier>> successful = Collections.singletonList(Arrays.asList(new TeamsIdentifier("a1"), new TeamsIdentifier("a2")));
		BulkProcessingResult<List<TeamsIdentifier>> result = new BulkProcessingResult<List<TeamsIdentifier>>();
		result.setSuccessfulObjects(successful);
		BulkEditJob job = new BulkEditJob();
		job.setResult(result);
		// The context is built for BulkEditJob alone; the classes it refers to are bound with it.
		JAXBContext context = JAXBContext.newInstance(BulkEditJob.class);
		StringWriter xml = new StringWriter();
		context.createMarshaller().marshal(job, xml);
		// Unmarshalled from the text just written, so equality proves nothing was lost on the way.
		BulkEditJob read = (BulkEditJob) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
		assertEquals(successful, read.getResult().getSuccessfulObjects());
	}

	@Test
	public void adminListsLockedAssetsBySortOptions() throws Exception {
		List<Asset> locked = Collections.singletonList(new Asset(id));
		DamServer.answer("retrieveCurrentUserPagedLockedAssetsBySortOptions", locked);
		LockedAssetsCriteria criteria = new LockedAssetsCriteria();
		// The sort order is passed as the enum's int value.
		criteria.setLockedAssetsSortOptions("name", LockedAssetsCriteria.SORT_ORDER.DESC.getSortOrder());
		assertSame(locked, AssetAdminServices.getInstance().retrieveCurrentUserPagedLockedAssetsBySortOptions(session,
				criteria.getLockedAssetsSortOptions(), 2, 25));
		Call c = DamServer.lastCall("retrieveCurrentUserPagedLockedAssetsBySortOptions");
		LockedAssetsSortOptions options = (LockedAssetsSortOptions) c.args[1];
		assertEquals("name", options.getSortBy());
		// DESC arrives as 1.
		assertEquals(1, options.getSortOrder());
		// Page 2 with 25 rows per page, passed on unchanged as the last two arguments.
		assertEquals(Arrays.<Object>asList(2, 25), Arrays.asList(c.args[2], c.args[3]));
	}

	@Test
	public void contentRotationPassesDegreesAndFlags() throws Exception {
		List<AssetIdentifier> rotated = Collections.singletonList(id);
		DamServer.answer("rotateRenditionContent", rotated);
		assertSame(rotated, AssetContentServices.getInstance().rotateRenditionContent(rotated, 90, true, false, session));
		// Degrees and both flags keep their order, with the session last.
		assertEquals(Arrays.<Object>asList(rotated, 90, true, false, session), Arrays.asList(DamServer.lastCall("rotateRenditionContent").args));
	}

	@Test
	public void importForwardsOnlyHttpTransfers() throws Exception {
		AssetImportResult result = new AssetImportResult();
		DamServer.answer("importIntoFolder", result);
		ImportJob job = new ImportJob();
		assertSame(result, AssetImportServices.getInstance().importIntoFolder(job, id, session));
		// The job object itself is forwarded, not a copy.
		assertSame(job, DamServer.lastCall("importIntoFolder").args[0]);

		TeamsNumberIdentifier jobId = new TeamsNumberIdentifier(5L);
		// An FTP transfer makes no server call at all, so lastCall stays null.
		AssetImportServices.getInstance().initiateFileTransfer(jobId, "FTP", "f1", session);
		assertNull(DamServer.lastCall("initiateFileTransfer"));
		// Only the HTTP variant reaches the server, with all four arguments in order.
		AssetImportServices.getInstance().initiateFileTransfer(jobId, "HTTP", "f1", session);
		assertEquals(Arrays.<Object>asList(jobId, "HTTP", "f1", session), Arrays.asList(DamServer.lastCall("initiateFileTransfer").args));
	}

	@Test
	public void linksAndMetadataFacadesPassTheirIds() throws Exception {
		Link[] links = { new Link(id, new AssetIdentifier("a2"), new TeamsIdentifier("RELATED")) };
		DamServer.answer("retrieveLinksFromSourceAssetsForLinkTypes", links);
		TeamsIdentifier[] types = { new TeamsIdentifier("RELATED") };
		// asAssetIdArray wraps the single id into an array for the call.
		assertSame(links, AssetLinksServices.getInstance().retrieveLinksFromSourceAssetsForLinkTypes(id.asAssetIdArray(), types, session));
		assertSame(types, DamServer.lastCall("retrieveLinksFromSourceAssetsForLinkTypes").args[1]);

		List<TeamsIdentifier> models = Collections.singletonList(new TeamsIdentifier("M1"));
		DamServer.answer("retrieveMetadataModelIdsForAssets", models);
		List<TeamsIdentifier> assets = Collections.<TeamsIdentifier>singletonList(id);
		assertSame(models, AssetMetadataServices.getInstance().retrieveMetadataModelIdsForAssets(assets, session));
		// The asset list is passed on as the same object.
		assertSame(assets, DamServer.lastCall("retrieveMetadataModelIdsForAssets").args[0]);
	}

	@Test
	public void legacyMetadataWrapsServerFailuresAsEngineExceptions() throws Exception {
		UoiMetadata metadata = new UoiMetadata();
		// The legacy call takes the plain string id and the context.
		DamServer.answer("retrieveAssetMetadata", metadata);
		assertSame(metadata, LegacyAssetMetadataServices.getInstance().getUoiMetadata("a1", ctx));
		assertEquals(Arrays.<Object>asList("a1", ctx), Arrays.asList(DamServer.lastCall("retrieveAssetMetadata").args));

		CodeName[] codes = { new CodeName() };
		DamServer.answer("getMetadataStatusCodes", codes);
		assertSame(codes, LegacyAssetMetadataServices.getInstance().getMetadataStatusCodes("UOIS", ctx));

		// An exception registered as the answer is expected to be thrown by the call, which the
		// facade must turn into a TUoiException.
		DamServer.answer("retrieveAssetMetadata", new BaseTeamsException("message.error.asset.not-found", "gone"));
		try {
			LegacyAssetMetadataServices.getInstance().getUoiMetadata("a1", ctx);
			fail("a server failure must come back as a TUoiException");
		}
		catch (TUoiException e) {
			// expected
		}
	}

	@Test
	public void securityAndVocabularyFacadesResolveThePerAssetEntry() throws Exception {
		AccessControlDescriptor acd = new AccessControlDescriptor(true);
		AssetIdMap<AccessControlDescriptor> map = new AssetIdMap<AccessControlDescriptor>();
		// The answered map holds one descriptor, for a1 only.
		map.putAssetIdAndAssociatedObject(id, acd);
		DamServer.answer("retrieveAssetAccessControlDescriptors", map);
		assertSame(acd, AssetSecurityServices.getInstance().retrieveAssetAccessControlDescriptor(id, session));
		// The facade asks for a one-element array and takes a1's entry out of the answer.
		assertArrayEquals(new AssetIdentifier[] { id }, (AssetIdentifier[]) DamServer.lastCall("retrieveAssetAccessControlDescriptors").args[0]);
		// a9 is not in the answered map, so the lookup yields null.
		assertNull(AssetSecurityServices.getInstance().retrieveAssetAccessControlDescriptor(new AssetIdentifier("a9"), session));

		TeamsIdentifier[] terms = { new TeamsIdentifier("T1") };
		AssetVocabularyServices.getInstance().assignVocabularyTermsToAssets(id.asAssetIdArray(), terms, session);
		// Assigning returns nothing, so only the forwarded terms are checked.
		assertSame(terms, DamServer.lastCall("assignVocabularyTermsToAssets").args[1]);
	}

	@Test
	public void eventNotifiersByIdReachTheDeclaredBeanMethod() throws Exception {
		List<AssetEventNotifier> notifiers = Collections.singletonList(new AssetEventNotifier());
		DamServer.answer("retrieveEventNotifiersByID", notifiers);
		List<TeamsIdentifier> ids = Collections.singletonList(new TeamsIdentifier("N1"));
		// The facade's ById method reaches the server method spelled ByID, passing ids, flag and
		// session in that order.
		assertSame(notifiers, AssetEventNotifierServices.getInstance().retrieveEventNotifiersById(ids, true, session));
		assertEquals(Arrays.<Object>asList(ids, true, session), Arrays.asList(DamServer.lastCall("retrieveEventNotifiersByID").args));
	}
}
